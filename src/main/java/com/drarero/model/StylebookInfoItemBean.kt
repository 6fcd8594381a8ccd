package com.drarero.model

import com.fenvonix.teacher.bean.quickbook.MyApplyStyleBookItemBean

/** A sample-book application of the user's list: the list's items are MyApplyStyleBookItemBean. */
typealias StylebookInfoItemBean = MyApplyStyleBookItemBean
