/*
 * Event object carrying only an integer id, declared alongside the SubmitEvaluationRefresh id
 * constant.
 */
package com.fenvonix.student.data.bean.base

data class EventBusData(val id: Int)
const val SubmitEvaluationRefresh = 1005
