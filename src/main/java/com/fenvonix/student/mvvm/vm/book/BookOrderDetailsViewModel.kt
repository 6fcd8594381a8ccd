/*
 * Backs a book order detail screen: each public method makes one repository call and publishes the
 * result into its own LiveData holder for the UI to observe. Order details, cancellation, payment
 * info and pay-state checks call CxApiRepository inside requestIO and store a ResultModel with
 * postV. The logistics lookup calls PbRepository inside viewModelScope and posts the bean as
 * returned. No call order is enforced, so each result arrives on its own and overwrites only its
 * own holder.
 */
package com.fenvonix.student.mvvm.vm.book

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.BookOrderDetails
import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.fenvonix.student.mvvm.data.bean.LogisticsInfoBean
import com.drarero.model.PayBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.data.repository.PbRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class BookOrderDetailsViewModel @Inject constructor(
    private val repository: CxApiRepository,
    private val pbRepository : PbRepository
) : BaseViewModel() {
    private val _orderDetails = MutableLiveData<ResultModel<BookOrderDetails>>()
    /**
     * This public property is the same instance as the private one and is typed MutableLiveData,
     * so outside code can write to it as well as observe it.
     */
    val orderDetails: MutableLiveData<ResultModel<BookOrderDetails>> = _orderDetails

    private val _cancelBookOrderData = MutableLiveData<ResultModel<Any>>()
    val cancelBookOrderData: MutableLiveData<ResultModel<Any>> = _cancelBookOrderData

    /**
     * There is no private backing field here; getPayInfo writes into this holder directly.
     */
    val payInfo = MutableLiveData<ResultModel<PayBean>>()
    val orderPayStakeData = MutableLiveData<ResultModel<CheckOrderPayStateBean>>()
    private val _logisticsInfoBean = MutableLiveData<LogisticsInfoBean>()
    val logisticsInfoBean: MutableLiveData<LogisticsInfoBean> = _logisticsInfoBean

    fun getBookOrderDetails(userId: Int, roleType: Int, orderId: Int) {
        requestIO {
            orderDetails.postV(repository.getBookOrderDetails(userId, roleType, orderId))
        }
    }

    fun cancelBookOrder(userId: Int, roleType: Int, orderId: Int) {
        requestIO {
            cancelBookOrderData.postV(
                repository.cancelBookOrder(
                    userId,
                    roleType, orderId
                )
            )
        }
    }

    /**
     * isGiftBagPay defaults to false and is passed to the repository unchanged.
     */
    fun getPayInfo(
        userId: Int,
        roleType: Int,
        orderId: Int,
        payType: Int,
        deviceType: Int,
        isGiftBagPay: Boolean = false
    ) {
        requestIO {
            payInfo.postV(
                repository.getPayInfo(
                    userId,
                    roleType,
                    orderId,
                    payType,
                    deviceType,
                    isGiftBagPay
                )
            )
        }
    }

    fun checkOrderPayStake(
        userId: Int,
        roleType: Int,
        orderId: Int,
        isGiftBagPay: Boolean = false
    ) {
        requestIO {
            // The fourth argument is fixed at 2, so callers cannot choose it.
            orderPayStakeData.postV(
                repository.checkPayState(
                    userId,
                    roleType,
                    orderId,
                    2,
                    isGiftBagPay
                )
            )
        }
    }

    /**
     * This returns the launched Job, so a caller can cancel or join it.
     */
    fun getLogisticsInfo(no: String) = viewModelScope.launch {
        val bean =  pbRepository.getLogisticsInfo(no)
        // postValue hands the value to the main thread, so observers receive it later, and several
        // quick posts may merge into the last one.
        logisticsInfoBean.postValue(bean)
    }
}
