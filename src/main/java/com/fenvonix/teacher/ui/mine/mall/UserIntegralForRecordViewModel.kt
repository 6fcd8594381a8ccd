/*
 * Requests one page of the user's integral for-record items: loadForRecord builds the query
 * parameters and passes forRecordList, with the repository call, to doNet from BaseViewModel, and
 * observers read results from forRecordList.
 */
package com.fenvonix.teacher.ui.mine.mall

import androidx.lifecycle.MutableLiveData

import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglPointsShopApiRepository

import javax.inject.Inject

class UserIntegralForRecordViewModel @Inject constructor(
    private val cxglPointsShopApiRepository: CxglPointsShopApiRepository
) : BaseViewModel() {
    private val _forRecordList =
        MutableLiveData<ResultModel<PagingBean<IntegralGoodsForRecordItem>>>()
    val forRecordList: MutableLiveData<ResultModel<PagingBean<IntegralGoodsForRecordItem>>>
        get() = _forRecordList

    fun loadForRecord(page: Int) {
        // Kotlin map plus keeps the right-hand entry on a duplicate key, so a "page" key in the
        // default parameter map would replace the page argument.
        val map = mapOf(
            "page" to page
        ) + AppSettings.getDefaultParamMap()
        doNet(forRecordList) { cxglPointsShopApiRepository.getUserIntegralForRecord(map) }
    }
}
