/*
 * A named, typed group of quick search items.
 */
package com.drarero.model

data class HomeSearchQuickBaseBean(
    val contents: MutableList<HomeSearchQuickItemBean>,
    val type: Int,
    val name: String
)
