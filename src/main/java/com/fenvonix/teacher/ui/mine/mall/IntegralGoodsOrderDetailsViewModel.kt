/*
 * Loads one points-shop order's details from the repository and exposes the result as detailsData,
 * which the activity observes.
 */
package com.fenvonix.teacher.ui.mine.mall

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglPointsShopApiRepository
import javax.inject.Inject

class IntegralGoodsOrderDetailsViewModel @Inject constructor(
    private val cxglPointsShopApiRepository: CxglPointsShopApiRepository
) : BaseViewModel() {

    private val _detailsData = MutableLiveData<ResultModel<IntegralGoodsOrderDetailsBean>>()
    val detailsData: MutableLiveData<ResultModel<IntegralGoodsOrderDetailsBean>>
        get() = _detailsData

    fun getDetails(orderId: Int) {
        // The default parameters are added after order_id, so if they also contain an order_id
        // key, their value replaces the one passed in.
        val map = mapOf(
            "order_id" to orderId
        ) + AppSettings.getDefaultParamMap()

        doNet(detailsData) { cxglPointsShopApiRepository.getIntegralGoodsOrderDetails(map) }
    }
}
