/*
 * Fetches one exchange order's details and turns the repository's ResultData into a ResultModel
 * for the view. A single LiveData carries success and every failure case alike, each distinguished
 * by which ResultModel field is set.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.fenvonix.student.mvvm.data.bean.base.CxRequestException
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

/**
 * 兑换商品订单详情
 */
class IntegralGoodsOrderDetailsViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {
    private val _detailsData = MutableLiveData<ResultModel<IntegralGoodsOrderDetailsBean>>()

    val detailsData: MutableLiveData<ResultModel<IntegralGoodsOrderDetailsBean>>
        get() = _detailsData

    fun getDetails(userId: Int, roleType: Int, orderId: Int) {
        requestIO {
            // The subject is bound as result so each branch can read its variant's fields after
            // the smart cast.
            when (val result = cxRepository.getIntegralGoodsOrderDetails(
                userId,
                roleType,
                orderId
            )) {
                is ResultData.Success -> {
                    // postValue hands the value to the main thread, so it can be called from this
                    // background block; if several posts land before dispatch, observers see only
                    // the latest.
                    _detailsData.postValue(ResultModel(data = result.data))
                }
                is ResultData.ErrorMessage -> {
                    _detailsData.postValue(ResultModel(errorMsg = result.message))
                }
                is ResultData.Error -> {
                    // The exception type picks the field: a CxRequestException is reported through
                    // errorMsg like a server message, while any other exception goes to netError,
                    // so the view can tell the two apart.
                    when (result.exception) {
                        is CxRequestException -> {
                            _detailsData.postValue(ResultModel(errorMsg = result.exception.message))
                        }
                        else -> {
                            _detailsData.postValue(ResultModel(netError = result.exception.message))
                        }
                    }
                }
                else -> _detailsData.postValue(ResultModel(errorMsg = "暂无数据"))
            }
        }
    }
}
