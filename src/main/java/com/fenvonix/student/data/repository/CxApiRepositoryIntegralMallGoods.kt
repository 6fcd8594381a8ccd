/*
 * Requests one page of integral mall goods; the page number joins the default parameters before
 * doNet runs the call.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

suspend fun CxApiRepository.getIntegralMallGoods(page: Int) =
    doNet(
        service.getIntegralMallGoods(
            KtSettings.getDefaultParamMap() + mapOf("page" to page)
        )
    )
