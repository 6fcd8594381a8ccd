/*
 * Fetches one page of points-shop goods and hands the repository call to doNet, which targets
 * goodsList.
 */
package com.fenvonix.teacher.ui.mine.mall

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglPointsShopApiRepository
import javax.inject.Inject

class IntegralMallViewModel @Inject constructor(private val cxglPointsShopApiRepository: CxglPointsShopApiRepository) :
    BaseViewModel() {
    private val _goodsList = MutableLiveData<ResultModel<IntegralMallPageData>>()
    val goodsList: MutableLiveData<ResultModel<IntegralMallPageData>>
        get() = _goodsList

    fun getIntegralMallGoods(page: Int) {
        // With map plus, the right-hand map wins, so a "page" key in the defaults would override
        // this one.
        val map = mapOf(
            "page" to page
        ) + AppSettings.getDefaultParamMap()
        doNet(goodsList) {
            cxglPointsShopApiRepository.getIntegralMallGoods(map)
        }
    }
}
