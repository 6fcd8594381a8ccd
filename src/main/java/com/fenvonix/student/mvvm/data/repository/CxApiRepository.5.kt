package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.mvvm.data.bean.CurrentAddressBean
import com.fenvonix.student.mvvm.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.fenvonix.student.mvvm.data.bean.IntegralFinishTaskBean
import com.drarero.model.RealityGoodsDetailsBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.safeApiCall

/**
 * Each method forwards its arguments, in the same order, to a request function run inside
 * safeApiCall, and callers receive the ResultData it returns.
 */
class CxApiRepository {

    suspend fun getMyOrderDetailsByHuaTuGiftPacks(
        userId: Int, roleType: Int, schoolId: Int, dataId: Int
    ): ResultData<HuaTuGiftPacksMyOrderDetailsBean> = safeApiCall { requestMyOrderDetailsByHuaTuGiftPacks(userId, roleType, schoolId, dataId) }

    suspend fun confirmMyGiftPacks(
        userId: Int, roleType: Int, schoolId: Int, dataId: Int
    ): ResultData<Any> = safeApiCall { requestConfirmMyGiftPacks(userId, roleType, schoolId, dataId) }

    /**
     * This call takes an orderId, not the dataId used by the other gift-pack calls. All four
     * parameters are Int, so a swapped or mixed-up id still compiles.
     */
    suspend fun cancelGiftPacksOrder(
        userId: Int, roleType: Int, schoolId: Int, orderId: Int
    ): ResultData<Any> = safeApiCall { requestCancelGiftPacksOrder(userId, roleType, schoolId, orderId) }

    /*                          -------------------------- Integral --------------------------                                        */
    /**
     * 完成积分任务
     */
    suspend fun finishIntegralTask(
        userId: Int, roleType: Int, taskId: Int
    ): ResultData<IntegralFinishTaskBean> = safeApiCall { requestFinishTask(userId, roleType, taskId) }

    /*                          -------------------------- Ebook--------------------------                                        */
    /**
     * 获取电子书活动的优惠券
     */
    suspend fun getEbookActivityCoupons(
        userId: Int, roleType: Int, courseId: String
    ): ResultData<Any> = safeApiCall { requestEbookActivityCoupons(userId, roleType, courseId) }

    /*                          -------------------------- PostAddressViewModel --------------------------                                        */
    suspend fun studentDeletePostAddress(
        url: String, userId: Int, roleType: Int, schoolId: Int, addressId: Int
    ): ResultData<Any> = safeApiCall { requestStudentDeletePostAddress(url, userId, roleType, schoolId, addressId) }

    /**
     * The endpoint comes from the caller's url, and this repository adds no path of its own. The
     * delete and save address calls work the same way.
     */
    suspend fun studentGetPostAddress(
        url: String, userId: Int, roleType: Int, schoolId: Int
    ): ResultData<CurrentAddressBean> = safeApiCall { requestStudentGetPostAddress(url, userId, roleType, schoolId) }

    suspend fun studentSavePostAddress(
        url: String, userId: Int, roleType: Int, schoolId: Int, addressId: Int
    ): ResultData<Any> = safeApiCall { requestStudentSavePostAddress(url, userId, roleType, schoolId, addressId) }

    /*                          -------------------------- RealityGoods --------------------------                                        */
    suspend fun realityGoodsDetails(
        userId: Int, roleType: Int, goodsId: Int
    ): ResultData<RealityGoodsDetailsBean> = safeApiCall { requestRealityGoodsDetails(userId, roleType, goodsId) }

}
