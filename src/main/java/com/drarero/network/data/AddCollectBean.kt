package com.drarero.network.data

import com.drarero.model.InterfaceDataResultOnlyIntBean

/** The collect toggle's reply: the services answer it with InterfaceDataResultOnlyIntBean. */
typealias AddCollectBean = InterfaceDataResultOnlyIntBean
