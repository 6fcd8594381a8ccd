package com.fenvonix.student.bean.base

/**
 * 通用列表返回数据
 *
 * @property list List<T>
 * @constructor
 */
data class CommonListBean<T>(val list: List<T>)
