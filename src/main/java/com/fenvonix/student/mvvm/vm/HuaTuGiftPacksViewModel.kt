/*
 * Loads, confirms and cancels a gift-pack order, each with a single repository call started in
 * viewModelScope on Dispatchers.IO. Each call's result goes to its own LiveData, which the page
 * observes. The three requests share no state and can run in any order.
 */
package com.fenvonix.student.mvvm.vm

import com.cyronia.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.mvvm.data.api.GlobalCoroutineExceptionHandler
import com.fenvonix.student.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.teacher.data.repository.CxApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 华图考研礼包页面vm类
 */
class HuaTuGiftPacksViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel(){

    /**
     * Holds the details from the latest getOrderDetails call. It stays empty until the first
     * request finishes.
     */
    val orderDetails = MutableLiveData<ResultModel<HuaTuGiftPacksMyOrderDetailsBean>>()
    val confirmData = MutableLiveData<ResultModel<Any>>()
    val canCelData = MutableLiveData<ResultModel<Any>>()

    fun getOrderDetails(userId: Int, roleType: Int, schoolId: Int, dataId: Int){
        // This block runs off the main thread, so the result is handed over through postV instead
        // of a direct value assignment. Uncaught exceptions go to GlobalCoroutineExceptionHandler.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)){
            orderDetails.postV(repository.getMyOrderDetailsByHuaTuGiftPacks(dataId))
        }
    }

    /**
     *  确认礼包订单
     * */
    fun confirmMyGiftPacksList(userId: Int, roleType: Int, schoolId: Int, dataId: Int){
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)){
            confirmData.postV(repository.confirmMyGiftPacks(dataId))
        }
    }

    /**
     *  取消订单
     * */
    fun canCelOrder(userId: Int, roleType: Int, schoolId: Int, orderId: Int){
        // Only orderId reaches the repository. The outcome lands in canCelData.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            canCelData.postV(repository.cancelGiftPacksOrder(orderId))
        }
    }
}
