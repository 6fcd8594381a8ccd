/*
 * Fetches a gift-pack order's details, confirms gift packs and cancels orders through the
 * repository, each in its own coroutine. Each result is handed to postV for its own LiveData
 * (orderDetails, confirmData or canCelData), which observers read. If a call throws, the stack
 * trace is printed and that call publishes nothing.
 */
package com.fenvonix.student.ui.student

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GiftPacksViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {

    val orderDetails = MutableLiveData<ResultModel<HuaTuGiftPacksMyOrderDetailsBean>>()

    fun getOrderDetails(dataId: Int) {
        // The IO dispatcher keeps the repository call off the main thread, and viewModelScope
        // cancels the coroutine when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                orderDetails.postV(repository.getMyOrderDetailsByHuaTuGiftPacks(dataId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Calls are not deduplicated, so calling twice launches two coroutines, and either one may
     * publish last.
     */
    val confirmData = MutableLiveData<ResultModel<Any>>()

    fun confirmMyGiftPacksList(dataId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                confirmData.postV(repository.confirmMyGiftPacks(dataId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val canCelData = MutableLiveData<ResultModel<Any>>()
    /**
     * This takes an order id, whereas the other two methods take a data id.
     */
    fun canCelOrder(orderId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                canCelData.postV(repository.cancelGiftPacksOrder(orderId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
