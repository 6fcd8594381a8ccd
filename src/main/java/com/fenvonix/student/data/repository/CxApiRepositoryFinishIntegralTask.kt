/*
 * Reports an integral task as finished by sending its id as "task_id" on top of the shared default
 * parameters, and returns whatever doNet produces for that service call.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.data.bean.base.ResultData

private suspend fun CxApiRepository.finishIntegralTask(
    taskId: Int
): ResultData<IntegralFinishTaskBean> {
    return doNet(
        service.integralFinishTask(
            KtSettings.defaultParamMap.plus(
                mapOf(
                    "task_id" to taskId
                )
            )
        )
    )
}
