package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.mvvm.data.api.CxApiService
import com.drarero.model.ExchangeGoodsSuccessBean
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.drarero.model.IntegralMallGoodsDetailsData
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.drarero.model.RealityGoodsDetailsBean
import com.fenvonix.student.data.bean.TaskCenterBean
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.drarero.model.UserSignInBean
import com.drarero.model.UserSignInSuccessBean
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData

// The private suspend helpers of the repository call the API service and
// turn the response into a ResultData, success or error message.
class CxApiRepository private constructor(private val service: CxApiService) {
    @JvmName("requestStudentSavePostAddress")
    private suspend fun requestStudentSavePostAddress(
        url: String,
        userId: Int,
        roleType: Int,
        schoolId: Int,
        addressId: Int
    ): ResultData<Any> {
        // Nothing here catches exceptions. A network or parsing failure thrown by the service
        // reaches the calling coroutine instead of becoming an ErrorMessage.
        val response = service.studentSavePostAddress(url, userId, roleType, schoolId, addressId)
        // Only the status value 200 counts as success. Any other value, including other 2xx codes,
        // becomes an ErrorMessage carrying the server's msg. The response data is dropped and
        // callers get an empty string, so they can only learn whether the save worked.
        return if (response.error == 200) {
            ResultData.Success("")
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    // 获取订单详情
    @JvmName("requestIntegralGoodsOrderDetails")
    private suspend fun requestIntegralGoodsOrderDetails(
        userId: Int,
        roleType: Int,
        orderId: Int
    ): ResultData<IntegralGoodsOrderDetailsBean> {
        // The error field is a status code, not a thrown error. Its data is wrapped as it stands,
        // without checks.
        var res = service.getIntegralGoodsOrderDetails(userId, roleType, orderId)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    @JvmName("requestTaskCenter")
    private suspend fun requestTaskCenter(
        userId: Int,
        roleType: Int
    ): ResultData<TaskCenterBean> {
        var res = service.getTaskCenter(userId, roleType)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }


    //获取实物物品详情
    @JvmName("requestRealityGoodsDetails")
    private suspend fun requestRealityGoodsDetails(
        userId: Int,
        roleType: Int,
        goodsId: Int
    ): ResultData<RealityGoodsDetailsBean> {
        var res = service.realityGoodsDetails(userId, roleType, goodsId)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    // Without an address the goods are exchanged as virtual goods.
    @JvmName("requestExchangeGoods")
    private suspend fun requestExchangeGoods(
        userId: Int,
        roleType: Int,
        goodsId: Int,
        addressId: Int?
    ): ResultData<ExchangeGoodsSuccessBean> {
        // A null addressId selects the virtual-goods endpoint. Any non-null id, even 0, goes to
        // the reality-goods endpoint with that address. Both branches share the single status
        // check below.
        val res = if (addressId == null)
            service.exchangeVirtualGoods(userId, roleType, goodsId)
        else {
            service.exchangeRealityGoods(userId, roleType, goodsId, addressId)
        }
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    @JvmName("requestUserSignIn")
    private suspend fun requestUserSignIn(
        userId: Int,
        roleType: Int
    ): ResultData<UserSignInSuccessBean> {
        // Each call sends a sign-in request. Whether a repeated sign-in is refused is decided by
        // the server and surfaces only as its msg.
        var res = service.userSign(userId, roleType)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    @JvmName("requestUserSignInList")
    private suspend fun requestUserSignInList(
        userId: Int,
        roleType: Int
    ): ResultData<UserSignInBean> {
        var res = service.getUserSignInList(userId, roleType)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }


    @JvmName("requestIntegralGoodsDetails")
    private suspend fun requestIntegralGoodsDetails(
        userId: Int,
        roleType: Int,
        goodsId: Int
    ): ResultData<IntegralMallGoodsDetailsData> {
        var res = service.getIntegralGoodsDetails(userId, roleType, goodsId)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }


    @JvmName("requestUserIntegralChangeDetails")
    private suspend fun requestUserIntegralChangeDetails(
        userId: Int,
        roleType: Int,
        page: Int,
        model: Int
    ):
            ResultData<CxListBean<UserIntegralChangeListItemBean>> {
        // The page and model values are forwarded without checks, so zero, negative or
        // out-of-range values are left to the server.
        var res = service.getUserIntegralDetails(userId, roleType, page, model)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    @JvmName("requestUserIntegralForRecord")
    private suspend fun requestUserIntegralForRecord(
        userId: Int,
        roleType: Int,
        page: Int
    ): ResultData<CxListBean<IntegralGoodsForRecordItem>> {
        // The page is passed through unchanged, so the numbering base is whatever the server
        // expects.
        var res = service.getUserIntegralForRecord(userId, roleType, page)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    //获取积分商城商品列表
    @JvmName("requestIntegralMallGoods")
    private suspend fun requestIntegralMallGoods(
        userId: Int,
        roleType: Int,
        page: Int
    ): ResultData<IntegralMallPageData> {
        var res = service.getIntegralMallGoods(userId, roleType, page)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

}
