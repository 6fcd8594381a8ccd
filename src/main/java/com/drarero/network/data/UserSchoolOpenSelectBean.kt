package com.drarero.network.data

import com.drarero.model.InterfaceDataResultOnlyIntBean

/** Whether the user's school has book selection open: the services answer it with InterfaceDataResultOnlyIntBean. */
typealias UserSchoolOpenSelectBean = InterfaceDataResultOnlyIntBean
