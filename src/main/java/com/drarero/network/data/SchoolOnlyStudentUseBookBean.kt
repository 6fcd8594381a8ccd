package com.drarero.network.data

import com.drarero.model.InterfaceDataResultOnlyIntBean

/** Whether the school lets only students use the book: the services answer it with InterfaceDataResultOnlyIntBean. */
typealias SchoolOnlyStudentUseBookBean = InterfaceDataResultOnlyIntBean
