/*
 * Fetches digital-book platform tokens, paged order lists and single order details from the
 * teacher API repository. Each load method hands its repository call and the LiveData meant for
 * its ResultModel to doNet from BaseViewModel. Screens observe those LiveData fields.
 */
package com.fenvonix.teacher.ui.mine.purchased

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.DigitalBookDetailsBean
import com.drarero.model.DigitalBookOrderItemBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 * 我的订单viewModel
 *
 */
class UserOrderViewModel @Inject constructor(private val teacherAppApiRepository: TeacherAppApiRepository) :
    BaseViewModel() {
    val tokenData: MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>> = MutableLiveData()
    /**
     * Separate from tokenData, so observers of the order list are not fired by token loads. Which
     * page arrives depends only on the keys the caller puts in map.
     */
    val digitalBookOrderData: MutableLiveData<ResultModel<PagingBean<DigitalBookOrderItemBean>>> =
        MutableLiveData()
    val digitalBookOrderDetailsData: MutableLiveData<ResultModel<DigitalBookDetailsBean>> =
        MutableLiveData()

    /**
     * 获取电子教辅平台token
     */
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        // The map is passed on as-is. This class adds no parameters and checks none.
        doNet(tokenData) {
            teacherAppApiRepository.getDigitalBookPlatformToken(map)
        }
    }

    /**
     * 获取电子教辅订单列表
     */
    fun loadDigitalBookOrderList(map: Map<String, Any>) {
        doNet(digitalBookOrderData) {
            teacherAppApiRepository.getDigitalBookOrderList(map)
        }
    }

    /**
     * 获取数字教材订单详情
     */
    fun loadDigitalBookOrderDetails(map: Map<String, Any>) {
        doNet(digitalBookOrderDetailsData) {
            teacherAppApiRepository.getDigitalBookOrderDetails(map)
        }
    }
}
