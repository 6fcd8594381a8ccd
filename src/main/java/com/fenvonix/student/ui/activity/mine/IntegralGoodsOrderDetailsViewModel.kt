/*
 * Loads the details of one integral goods order by its id inside requestIO and puts the
 * repository's result model into a LiveData for the screen to observe.
 */
package com.fenvonix.student.ui.activity.mine

import androidx.lifecycle.MutableLiveData

import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO

import javax.inject.Inject

class IntegralGoodsOrderDetailsViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) :BaseViewModel(){
    private val _detailsData=MutableLiveData<ResultModel<IntegralGoodsOrderDetailsBean>>()
    /**
     * This is the same MutableLiveData object as the private field, so getDetails and outside
     * observers use one instance.
     */
    val detailsData=_detailsData
    /**
     * 获取详情
     */
    fun getDetails(orderId: Int){
        requestIO { detailsData postV cxRepository.getIntegralGoodsOrderDetails(orderId) }
    }
}
