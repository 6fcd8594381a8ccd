/*
 * Fetches the details of one points-goods order by id and exposes them as LiveData for a screen to
 * observe. getDetails runs the repository call in a viewModelScope coroutine on the IO dispatcher,
 * so the request is cancelled with the ViewModel, and hands the ResultModel to postV on
 * _detailsData.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//积分商品订单详情 viewmodel
class IntegralGoodsOrderDetailsViewModel @Inject constructor(private val cxRepository: CxApiRepository) :
    BaseViewModel() {

    //详情
    private val _detailsData = MutableLiveData<ResultModel<IntegralGoodsOrderDetailsBean>>()
    val detailsData: MutableLiveData<ResultModel<IntegralGoodsOrderDetailsBean>>
        get() = _detailsData


    fun getDetails(orderId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _detailsData.postV(cxRepository.getIntegralGoodsOrderDetails(orderId))
            } catch (e: Exception) {
                // Any exception is only printed, so observers get no update when the request
                // fails.
                e.printStackTrace()
            }
        }
    }

}
