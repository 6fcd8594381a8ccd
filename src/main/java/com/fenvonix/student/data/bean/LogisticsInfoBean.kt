package com.fenvonix.student.data.bean

data class LogisticsInfoBean(
    val message:String,
    val result: Result?,
    val status:Int,
    val timestamp:Long
)
