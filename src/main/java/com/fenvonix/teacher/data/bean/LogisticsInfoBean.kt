/*
 * Wraps a logistics response whose result, carrier name, trace list and trace fields may each be
 * null.
 */
package com.fenvonix.teacher.data.bean

data class LogisticsInfoBean(
    val message:String,
    val result: Result?,
    val status:Int,
    val timestamp:Long
) {
    /** 快递公司与物流轨迹 */
    data class Result(val expName: String?, val list: List<Trace>?)

    /** 一条物流轨迹: when and what */
    data class Trace(val time: String?, val status: String?)
}
