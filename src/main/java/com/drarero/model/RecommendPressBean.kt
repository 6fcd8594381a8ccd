/*
 * Holds two press lists, browsed and recommended, either of which may be null.
 */
package com.drarero.model

import com.fenvonix.teacher.bean.homepage.HomepageRecommendPressItemBean

data class RecommendPressBean(
    val browsePressList: MutableList<HomepageRecommendPressItemBean>?,
    val recommendPressList: MutableList<HomepageRecommendPressItemBean>?
)
