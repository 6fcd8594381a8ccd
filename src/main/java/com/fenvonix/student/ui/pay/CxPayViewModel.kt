/*
 * Connects a payment screen to CxApiRepository. Each public method starts a coroutine in
 * viewModelScope on Dispatchers.IO, makes one repository request and hands the result to its own
 * MutableLiveData through postV. Screens observe these fields instead of getting return values, so
 * a caller triggers a method and then waits for the matching field to change. The methods share no
 * state beyond the repository and enforce no call order, so sequencing such as submitting before
 * fetching pay info is left to the caller.
 */
package com.fenvonix.student.ui.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.CheckOrderPayStateBean
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.data.bean.GiftBagSubmitOrderBean
import com.fenvonix.student.data.bean.GiftBagTempInfo
import com.fenvonix.student.data.bean.GoodInfoBean
import com.drarero.model.PayBean
import com.fenvonix.student.data.bean.ReserveGiftBagBean
import com.fenvonix.teacher.data.bean.SubmitOrderBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CxPayViewModel @Inject constructor(private val repository: CxApiRepository): BaseViewModel() {

    /**
     * Each of these fields is written by exactly one method below, and a failed request leaves the
     * field's previous value in place.
     */
    val couponsData = MutableLiveData<ResultModel<CxListBean<CxCoupons>>>()
    val submitOrderData = MutableLiveData<ResultModel<SubmitOrderBean>>()
    val submitGiftBagOrderData = MutableLiveData<ResultModel<GiftBagSubmitOrderBean>>()
    val reserveGiftBagData = MutableLiveData<ResultModel<ReserveGiftBagBean>>()
    val payInfo = MutableLiveData<ResultModel<PayBean>>()
    val orderPayStakeData = MutableLiveData<ResultModel<CheckOrderPayStateBean>>()
    val goodDetailsData = MutableLiveData<ResultModel<GoodInfoBean>>()
    val giftBagTempInfoData = MutableLiveData<ResultModel<GiftBagTempInfo>>()


    fun getGiftBagTempInfo(map:Map<String,Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from the request is printed and swallowed, so observers get neither an
            // update nor an error signal for that call; every method below follows the same
            // pattern.
            try {
                giftBagTempInfoData.postV(repository.getGiftBagGoodInfo(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取商品详情
     */
    fun getGoodDetails(userId: Int, roleType: Int, goodId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                goodDetailsData.postV(repository.getGoodDetails(userId, roleType, goodId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadCouponsData(goodId: Int,goodType:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The first argument is fixed at 1, so callers choose only goodId and goodType.
                val response = repository.getMyCoupons(1, goodId,goodType)
                couponsData.postV(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取支付信息
     * @param orderId    订单ID
     */
    fun getPayInfo(orderId: Int, payType: Int,deviceType: Int,isGiftBagPay: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // isGiftBagPay defaults to false, so ordinary orders can omit it, and it is
                // forwarded unchanged.
                payInfo.postV(repository.getPayInfo(orderId, payType,deviceType,isGiftBagPay))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 提交订单
     */
    fun submitOrders(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.submitOrder(map)
                submitOrderData.postV(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun checkOrderPayStake(orderId:Int,isGiftBagPay: Boolean = false) {
        // Each call starts a new coroutine, so repeated checks can overlap and their results may
        // be posted in any order.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The second argument is fixed at 2, so only the order id and the gift-bag flag
                // vary per call.
                orderPayStakeData.postV(repository.checkPayState(orderId,2,isGiftBagPay))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun submitGiftBagOrders(map:Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO){
            try{
                // Gift-bag orders go through getGiftBagOrder and post to submitGiftBagOrderData
                // rather than submitOrderData, so a screen must observe the field that matches the
                // order kind.
                val response = repository.getGiftBagOrder(map)
                submitGiftBagOrderData.postV(response)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun reserveGiftBag(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                reserveGiftBagData.postV(repository.reserveGiftBag(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
