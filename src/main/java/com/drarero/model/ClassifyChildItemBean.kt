package com.drarero.model

import com.fenvonix.teacher.data.bean.EBookClassifyChildItemBean

/** A sub-category of a classification: the screens hand the children on as EBookClassifyChildItemBean. */
typealias ClassifyChildItemBean = EBookClassifyChildItemBean
