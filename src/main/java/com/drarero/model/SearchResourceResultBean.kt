/*
 * Holds the two resource result lists, cxRes and baiDuRes, either of which may be null.
 */
package com.drarero.model

import com.fenvonix.student.bean.BaiduResourceItemBean
import com.fenvonix.student.bean.CxResourceItemBean

data class SearchResourceResultBean(
    val cxRes: MutableList<CxResourceItemBean>?,
    val baiDuRes: MutableList<BaiduResourceItemBean>?
)
