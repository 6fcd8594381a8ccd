/*
 * Fetches the HaveEvaluationSemesterBean data for one batch. It adds batch_id to the shared
 * default parameters and returns doNet's result for the getHaveEvaluationList call.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.getUserHaveEvaluationList(
    batchId: Int
): ResultData<HaveEvaluationSemesterBean> {
    val map = KtSettings.defaultParamMap + mapOf("batch_id" to batchId)
    return doNet(service.getHaveEvaluationList(map))
}
