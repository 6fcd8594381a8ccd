package com.fenvonix.teacher.bean

/**
 * 资源库一级列表数据model
 */
data class ResourceTypeBean(val id: String, val title: String, var selectedStatus: Boolean = false)
