package com.fenvonix.student.mvvm.data.repository

import com.drarero.model.ExchangeGoodsSuccessBean
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.drarero.model.IntegralMallGoodsDetailsData
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.fenvonix.student.data.bean.TaskCenterBean
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.drarero.model.UserSignInBean
import com.drarero.model.UserSignInSuccessBean
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.safeApiCall

// Public suspend wrappers that fetch integral mall, integral record, sign-in, task center
// and exchange data, each running its private request through safeApiCall.
class CxApiRepository {
    /**
     * page and model are passed through without checks. Any range rules for them are left to the
     * request and the server.
     */
    suspend fun getUserIntegralChangeDetails(
        userId: Int,
        roleType: Int,
        page: Int,
        model: Int
    ): ResultData<CxListBean<UserIntegralChangeListItemBean>> =
        safeApiCall { requestUserIntegralChangeDetails(userId, roleType, page, model) }

    suspend fun getUserIntegralForRecord(
        userId: Int,
        roleType: Int,
        page: Int
    ): ResultData<CxListBean<IntegralGoodsForRecordItem>> =
        safeApiCall { requestUserIntegralForRecord(userId, roleType, page) }

    /**
     * Unlike the two record lists, this returns IntegralMallPageData rather than CxListBean, so
     * callers cannot page it the same way.
     */
    suspend fun getIntegralMallGoods(
        userId: Int,
        roleType: Int,
        page: Int
    ): ResultData<IntegralMallPageData> =
        safeApiCall { requestIntegralMallGoods(userId, roleType, page) }

    suspend fun getIntegralGoodsDetails(
        userId: Int,
        roleType: Int,
        goodsId: Int
    ): ResultData<IntegralMallGoodsDetailsData> =
        safeApiCall { requestIntegralGoodsDetails(userId, roleType, goodsId) }

    suspend fun getIntegralGoodsOrderDetails(
        userId: Int,
        roleType: Int,
        orderId: Int
    ): ResultData<IntegralGoodsOrderDetailsBean> =
        safeApiCall { requestIntegralGoodsOrderDetails(userId, roleType, orderId) }

    /**
     * addressId is nullable and passed on unchanged, so a null reaches the exchange request as
     * null rather than being replaced by a default here.
     */
    suspend fun exchangeGoods(
        userId: Int,
        roleType: Int,
        goodsId: Int,
        addressId: Int?
    ): ResultData<ExchangeGoodsSuccessBean> =
        safeApiCall { requestExchangeGoods(userId, roleType, goodsId, addressId) }

    /**
     * Sign-in and the sign-in list are separate calls. Callers wanting fresh list data after
     * signing in must call getUserSignInList again.
     */
    suspend fun userSignIn(userId: Int, roleType: Int): ResultData<UserSignInSuccessBean> =
        safeApiCall { requestUserSignIn(userId, roleType) }

    suspend fun getUserSignInList(userId: Int, roleType: Int): ResultData<UserSignInBean> =
        safeApiCall { requestUserSignInList(userId, roleType) }

    suspend fun getTaskCenter(userId: Int, roleType: Int): ResultData<TaskCenterBean> =
        safeApiCall { requestTaskCenter(userId, roleType) }

}
