package com.fenvonix.teacher.bean.live

/**
 * 排序方式: the label shown and the sort value sent to the server.
 */
data class SortBean(val sortName: String, val sortId: String)
