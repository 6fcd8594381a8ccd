/*
 * Fetches one page of exchange records through the repository inside requestIO and posts the
 * ResultModel to forRecordList, which the activity observes.
 */
package com.fenvonix.student.ui.activity.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class UserIntegralForRecordViewModel  @Inject constructor(private val cxRepository: CxApiRepository): BaseViewModel() {

    private val _forRecordList = MutableLiveData<ResultModel<CxListBean<IntegralGoodsForRecordItem>>>()
    val forRecordList: MutableLiveData<ResultModel<CxListBean<IntegralGoodsForRecordItem>>>
        get() = _forRecordList

    fun loadForRecord(page:Int) {
        // The view model keeps no page state, so the caller must pass the page it wants and track
        // progress itself.
        requestIO { forRecordList.postV(cxRepository.getUserIntegralForRecord(page)) }
    }
}
