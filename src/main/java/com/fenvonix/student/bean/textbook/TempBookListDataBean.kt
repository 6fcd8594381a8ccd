/*
 * Wraps the items of a homepage recommendation book list, held in list.
 */
package com.fenvonix.student.bean.textbook

import com.fenvonix.student.bean.homepage.RecommendBookListItemBean

data class TempBookListDataBean(
    val list: List<RecommendBookListItemBean>
)
