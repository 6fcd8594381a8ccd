/*
 * Requests integral goods details for one goods id, which is added as goods_id over the default
 * parameters and sent through doNet.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

suspend fun CxApiRepository.getIntegralGoodsDetails(goodsId: Int) =
    doNet(
        service.getIntegralGoodsDetails(
            KtSettings.getDefaultParamMap() +
                    mapOf("goods_id" to goodsId)
        )
    )
