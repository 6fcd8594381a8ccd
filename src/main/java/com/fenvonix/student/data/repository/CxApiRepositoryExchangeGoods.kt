/*
 * Requests a goods exchange through exchangeRealityGoods, adding the goods id and the address id
 * to the shared default parameters, and returns doNet's result typed as an exchange-success bean.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.drarero.model.ExchangeGoodsSuccessBean
import com.fenvonix.student.data.bean.base.ResultData

private suspend fun CxApiRepository.exchangeGoods(
    goodsId: Int,
    addressId: Int
): ResultData<ExchangeGoodsSuccessBean> {
    val paramMap = KtSettings.defaultParamMap.plus(
        mapOf(
            "goods_id" to goodsId,
            "address_id" to addressId
        )
    )
    return doNet(service.exchangeRealityGoods(paramMap))
}
