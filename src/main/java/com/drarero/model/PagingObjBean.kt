package com.drarero.model

/**
 *  支持data为对象，分页数据返回通用数据
 *
 * @property total Int
 * @property current_page Int
 * @property pageSize Int
 * @property last_page Int
 * @property data T
 * @constructor
 */
data class PagingObjBean<T>(
    val total: Int,
    val current_page: Int,
    val pageSize: Int,
    val last_page: Int,
    val data: T
)
