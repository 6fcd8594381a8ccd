/*
 * A city with an id and a name, holding its AreaListBean children.
 */
package com.drarero.model

data class CityListBean(
    val id: Int,
    val name: String,
    val areaList: MutableList<AreaListBean>
)
