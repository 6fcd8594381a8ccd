/*
 * Loads one page of the user's integral exchange records and publishes the repository result on
 * forRecordList through postV, for an observing screen.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

/**
 * 兑换积分记录
 */
class UserIntegralForRecordViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
): BaseViewModel() {

    private val _forRecordList = MutableLiveData<ResultModel<CxListBean<IntegralGoodsForRecordItem>>>()
    /**
     * The getter returns the same instance as _forRecordList, typed as MutableLiveData, so
     * observers see every result posted here.
     */
    val forRecordList: MutableLiveData<ResultModel<CxListBean<IntegralGoodsForRecordItem>>>
    get() = _forRecordList

    /**
     * Each call fetches only the requested page, and the view model keeps no page counter, so the
     * caller picks page numbers.
     */
    fun loadForRecord(userId: Int, roleType: Int, page: Int) {
        requestIO {
            forRecordList.postV(cxRepository.getUserIntegralForRecord(userId, roleType, page))
        }
    }

}
