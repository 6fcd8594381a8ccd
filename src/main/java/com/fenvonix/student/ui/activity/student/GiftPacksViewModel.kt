/*
 * Handles three gift-pack order calls through the injected repository: loading an order's details
 * by id, confirming consumption, and cancelling an order. Each call runs inside requestIO and
 * hands its ResultModel to its own LiveData field with postV. A screen therefore observes
 * orderDetails, confirmData or canCelData to react to the call it started.
 */
package com.fenvonix.student.ui.activity.student

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class GiftPacksViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {

    /**
     * A LiveData field keeps only its latest value, so a later getOrderDetails result replaces the
     * earlier one for observers.
     */
    val orderDetails = MutableLiveData<ResultModel<HuaTuGiftPacksMyOrderDetailsBean>>()


    /**
     * 根据id获取服务订单详情
     */
    fun getOrderDetails(dataId: Int) {
        /*网络请求*/
        requestIO {
            orderDetails.postV(repository.getMyOrderDetailsByHuaTuGiftPacks(dataId))
        }
    }


    val confirmData = MutableLiveData<ResultModel<Any>>()

    /**
     * 确认消耗
     */
    fun confirmMyGiftPacksList(dataId: Int) {
        /*网络请求*/
        requestIO {
            confirmData.postV(repository.confirmMyGiftPacks(dataId))
        }
    }


    val canCelData = MutableLiveData<ResultModel<Any>>()

    /**
     * 取消订单
     */
    fun canCelOrder(orderId: Int) {
        /*网络请求*/
        requestIO {
            canCelData.postV(repository.cancelGiftPacksOrder(orderId))
        }
    }

}
