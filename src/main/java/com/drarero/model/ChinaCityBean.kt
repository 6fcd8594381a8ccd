/*
 * A named entry with an id and its CityListBean children, each of which holds areas.
 */
package com.drarero.model

data class ChinaCityBean(
    val cityList: MutableList<CityListBean>,
    val id: Int,
    val name: String
)
