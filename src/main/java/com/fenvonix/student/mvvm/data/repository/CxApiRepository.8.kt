package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.mvvm.data.bean.CollectionStakeBean
import com.fenvonix.student.mvvm.data.bean.CourseOrderBean
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.mvvm.data.bean.EbookCollectItemBean
import com.fenvonix.student.mvvm.data.bean.EbookDownloadUrlBean
import com.fenvonix.student.mvvm.data.bean.EbookOrderBean
import com.fenvonix.student.mvvm.data.bean.GetEquitiesBean
import com.drarero.model.PayBean
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.safeApiCall

/**
 * Stateless wrapper: every method passes its arguments unchanged and in the same order to the
 * matching request call inside safeApiCall, and hands back that call's ResultData. The class holds
 * no fields, so one instance can serve many callers. All methods suspend, so they must be called
 * from a coroutine. Paging values such as page, and filters such as type, dataForm and
 * orderStatus, are not checked or converted here. A change to a request function's parameter order
 * has to be mirrored in its wrapper.
 */
class CxApiRepository {
    /**
     * 支付信息
     */
    suspend fun getPayInfo(userId: Int,
                           roleType: Int,
                           orderId: Int,
                           payType: Int,
                           deviceType: Int,
                           isGiftBagPay: Boolean): ResultData<PayBean> =
        safeApiCall { requestPayInfo(userId, roleType, orderId, payType, deviceType, isGiftBagPay) }

    /**
     * 获取用户的优惠券
     */
    suspend fun getMyCoupons(userId: Int,
                             roleType: Int,
                             type: Int,
                             goodId: Int,
                             goodType: Int): ResultData<CxListBean<CxCoupons>> =
        safeApiCall { requestMyCoupons(userId, roleType, type, goodId, goodType) }

    /**
     * 获取用户的权益
     */
    suspend fun getEquities(userId: Int, roleType: Int): ResultData<GetEquitiesBean> =
        safeApiCall { requestGetEquities(userId, roleType) }

    /**
     * 获取电子书下载地址
     */
    suspend fun getEbookDownloadUrl(userId: Int, roleType: Int, bookId: String): ResultData<EbookDownloadUrlBean> =
        safeApiCall { requestEbookDownloadUrl(userId, roleType, bookId) }

    /**
     * 我的收藏列表
     */
    suspend fun getMyCollect(userId: Int, roleType: Int, page: Int, dataForm: String): ResultData<CxListBean<EbookCollectItemBean>> =
        safeApiCall { requestMyCollect(userId, roleType, page, dataForm) }

    /**
     * 购买的电子书列表
     */
    suspend fun loadBuyEbookList(userId: Int, roleType: Int, page: Int, type: Int): ResultData<CxListBean<EbookOrderBean>> =
        safeApiCall { requestBuyEbookList(userId, roleType, page, type) }

    /**
     * 取消订单
     */
    suspend fun cancelOrderById(userId: Int, roleType: Int, orderId: Int, mobileType: String): ResultData<String> =
        safeApiCall { requestCancelOrderById(userId, roleType, orderId, mobileType) }

    /**
     * 订单信息
     */
    suspend fun getAllCourseOrder(userId: Int,
                                  roleType: Int,
                                  page: Int,
                                  mobileType: String,
                                  orderStatus: String): ResultData<CxListBean<CourseOrderBean>> =
        safeApiCall { requestAllCourseOrder(userId, roleType, page, mobileType, orderStatus) }

    /**
     * 电子书收藏
     */
    suspend fun collectionEbook(bookId: String, userId: Int, roleType: Int): ResultData<CollectionStakeBean> =
        safeApiCall { requestCollectionEbook(bookId, userId, roleType) }
}
