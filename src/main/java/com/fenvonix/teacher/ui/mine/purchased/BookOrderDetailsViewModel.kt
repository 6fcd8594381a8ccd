/*
 * Loads, cancels, pays for and checks the payment state of one book order, and looks up parcel
 * tracking, each as a coroutine in viewModelScope that publishes into its own LiveData field. The
 * four order calls run on Dispatchers.IO and hand their target LiveData and repository call to the
 * inherited doNet. Tracking uses a second repository and posts its result directly. No call
 * depends on another; each writes only its own field.
 */
package com.fenvonix.teacher.ui.mine.purchased

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.BookOrderDetails
import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.fenvonix.teacher.data.bean.LogisticsInfoBean
import com.drarero.model.PayBean
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.data.repository.PbRepository
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookOrderDetailsViewModel @Inject constructor(
    private val repository: CxApiRepository,
    private val pbRepository: PbRepository
):BaseViewModel() {

    private val _orderDetails = MutableLiveData<ResultModel<BookOrderDetails>>()
    /**
     * Exposes the same instance as the private field, still typed as MutableLiveData, so observers
     * can also set values on it.
     */
    val orderDetails: MutableLiveData<ResultModel<BookOrderDetails>> = _orderDetails

    private val _cancelBookOrderData = MutableLiveData<ResultModel<Any>>()
    val cancelBookOrderData: MutableLiveData<ResultModel<Any>> = _cancelBookOrderData

    /**
     * Receives the result of getPayInfo; unlike orderDetails it has no private backing field.
     */
    val payInfo = MutableLiveData<ResultModel<PayBean>>()

    val orderPayStakeData = MutableLiveData<ResultModel<CheckOrderPayStateBean>>()

    private val _logisticsInfoBean = MutableLiveData<LogisticsInfoBean>()
    val logisticsInfoBean: MutableLiveData<LogisticsInfoBean> = _logisticsInfoBean

    /**
     * 获取图书订单详情
     */
    fun getBookOrderDetails(userId:Int, roleType:Int, orderId:Int)  {
        viewModelScope.launch(Dispatchers.IO) {
            // Exceptions that escape doNet are printed and swallowed, so the coroutine ends
            // without rethrowing; the other three IO methods use the same pattern.
            try {
                doNet(orderDetails) {
                    repository.getBookOrderDetails(userId, roleType, orderId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 取消订单
     */
    fun cancelBookOrder(userId:Int, roleType:Int, orderId:Int)  {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(cancelBookOrderData) {
                    repository.cancelBookOrder(userId, roleType, orderId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 获取支付信息
     *
     * @param orderId Int
     * @param payType Int
     * @param deviceType Int
     * @param isGiftBagPay Boolean
     */
    fun getPayInfo(orderId: Int, payType: Int, deviceType: Int,isGiftBagPay: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(payInfo) {
                    repository.getPayInfo(orderId, payType, deviceType,isGiftBagPay)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 检测订单是否支付
     */
    fun checkOrderPayStake(orderId: Int, isGiftBagPay: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(orderPayStakeData) {
                    // The second argument is always 2 whatever the caller does; isGiftBagPay is
                    // forwarded unchanged.
                    repository.checkPayState(orderId, 2,isGiftBagPay)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取物流信息
     *
     * @param no String
     * @return Job
     */
    fun getLogisticsInfo(no: String) =
        viewModelScope.launch {
            // Runs on the scope's default dispatcher with no try/catch; postValue lets the result
            // be published from any thread, and the returned Job lets the caller cancel or join
            // the lookup.
            val postRepository = pbRepository.getLogisticsInfo(no)
            logisticsInfoBean.postValue(postRepository)
        }
}
