/*
 * Loads a book order's details, cancels the order, requests payment data, checks payment state and
 * fetches logistics info, and publishes each result into its own LiveData for the UI to observe.
 * Each method starts a separate coroutine in viewModelScope, so pending calls are cancelled when
 * the ViewModel is cleared. The four order calls run on Dispatchers.IO through CxApiRepository and
 * catch any Exception by printing it, so a failed call posts nothing and observers keep the
 * previous value. Logistics goes through PbRepository without a dispatcher argument and without a
 * try/catch.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.BookOrderDetails
import com.fenvonix.student.data.bean.CheckOrderPayStateBean
import com.fenvonix.student.data.bean.LogisticsInfoBean
import com.drarero.model.PayBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.data.repository.PbRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookOrderDetailsViewModel @Inject constructor(
    private val repository: CxApiRepository,
    private val pbRepository: PbRepository
) : BaseViewModel() {
    private val _orderDetails = MutableLiveData<ResultModel<BookOrderDetails>>()
    /**
     * Points to the same instance as the private field, so a write through either name reaches the
     * same observers.
     */
    val orderDetails: MutableLiveData<ResultModel<BookOrderDetails>> = _orderDetails

    private val _cancelBookOrderData = MutableLiveData<ResultModel<Any>>()
    val cancelBookOrderData: MutableLiveData<ResultModel<Any>> = _cancelBookOrderData

    val payInfo = MutableLiveData<ResultModel<PayBean>>()

    val orderPayStakeData = MutableLiveData<ResultModel<CheckOrderPayStateBean>>()

    fun getBookOrderDetails(userId: Int, roleType: Int, orderId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The call suspends on the IO dispatcher, and postV hands the returned ResultModel
                // to the LiveData.
                orderDetails.postV(
                    repository.getBookOrderDetails(
                        userId = userId,
                        roleType = roleType,
                        orderId = orderId
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun cancelBookOrder(userId: Int, roleType: Int, orderId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                cancelBookOrderData.postV(
                    repository.cancelBookOrder(
                        userId = userId,
                        roleType = roleType,
                        orderId = orderId
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * isGiftBagPay defaults to false, and all four arguments go to the repository by position, so
     * their order must match its parameter order.
     */
    fun getPayInfo(
        orderId: Int,
        payType: Int,
        deviceType: Int,
        isGiftBagPay: Boolean = false,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                payInfo.postV(
                    repository.getPayInfo(orderId, payType, deviceType, isGiftBagPay)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * payType is always sent as 2, whatever payType was passed to getPayInfo.
     */
    fun checkOrderPayStake(
        orderId: Int,
        isGiftBagPay: Boolean = false,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                orderPayStakeData.postV(
                    repository.checkPayState(
                        orderId = orderId,
                        payType = 2,
                        isGiftBagPay = isGiftBagPay
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val _logisticsInfoBean = MutableLiveData<LogisticsInfoBean>()
    val logisticsInfoBean: MutableLiveData<LogisticsInfoBean> = _logisticsInfoBean
    /**
     * The expression body returns the launched Job, so a caller can cancel or join it.
     */
    fun getLogisticsInfo(no: String) = viewModelScope.launch {
        val bean = pbRepository.getLogisticsInfo(no)
        // postValue is used here, where the other methods use postV.
        _logisticsInfoBean.postValue(bean)
    }
}
