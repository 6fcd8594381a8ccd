/*
 * Wraps a list of NewBookRecommendItemBean entries read from the JSON key list.
 */
package com.fenvonix.teacher.data.bean

import com.drarero.model.NewBookRecommendItemBean

data class MsgBookListBean(
    val list: List<NewBookRecommendItemBean>
)
