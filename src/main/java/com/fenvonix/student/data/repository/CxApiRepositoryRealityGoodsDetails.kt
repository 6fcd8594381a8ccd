/*
 * Loads the details of one physical goods item. The goods id is added to the shared default
 * parameters, and doNet's result for that request is returned unchanged.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.drarero.model.RealityGoodsDetailsBean
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.realityGoodsDetails(
    goodsId: Int
): ResultData<RealityGoodsDetailsBean> {
    val map = KtSettings.defaultParamMap + mapOf("goods_id" to goodsId)
    return doNet(service.realityGoodsDetails(map))
}
