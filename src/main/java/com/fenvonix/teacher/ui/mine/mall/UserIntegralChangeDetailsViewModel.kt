/*
 * Fetches one page of a user's integral change records for a given model value and publishes the
 * result through changeList, which screens observe; each call to getUserIntegralChangeList sends a
 * new request through doNet.
 */
package com.fenvonix.teacher.ui.mine.mall

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.drarero.network.repository.teacher.CxglPointsShopApiRepository
import javax.inject.Inject

class UserIntegralChangeDetailsViewModel @Inject constructor(
    private val cxglPointsShopApiRepository: CxglPointsShopApiRepository
) : BaseViewModel() {
    private val _changeList = 
        MutableLiveData<ResultModel<PagingBean<UserIntegralChangeListItemBean>>>()
    val changeList: MutableLiveData<ResultModel<PagingBean<UserIntegralChangeListItemBean>>>
        get() = _changeList

    fun getUserIntegralChangeList(page: Int,model: Int) {
        // Kotlin's map plus lets AppSettings.defaultParamMap override page or model if it holds
        // the same keys; page 2 and model 1 become those two entries plus every default parameter.
        val map = mapOf(
            "page" to page,
            "model" to model
        ) + AppSettings.defaultParamMap
        doNet(changeList) {
            cxglPointsShopApiRepository.getUserIntegralChangeDetails(map)
        }
    }
}
