package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.mvvm.data.api.CxApiService
import com.fenvonix.student.mvvm.data.bean.CurrentAddressBean
import com.fenvonix.student.mvvm.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.fenvonix.student.mvvm.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.mvvm.data.bean.InvitationCodeBean
import com.fenvonix.student.mvvm.data.bean.MyGiftPacksItem
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.safeApiCall

/**
 * Adapts CxApiService calls into ResultData. Each private request helper maps a 200 in the
 * response's error field to Success and any other value to ErrorMessage with the server's msg. The
 * helpers do not catch exceptions themselves.
 */
class CxApiRepository(private val service: CxApiService) {
    // 开放登录
    suspend fun openLogin(map: Map<String, Any>): ResultData<UserLoginInfoBean> = safeApiCall { requestOpenLogin(map) }

    // 验证码登录
    suspend fun authCodeLogin(roleType: Int, mobile: String, authCode: String): ResultData<UserLoginInfoBean> = safeApiCall { requestAuthCodeLogin(roleType, mobile, authCode) }

    // 请求学生我的礼包
    private suspend fun requestMyGiftPacksList(userId: Int, roleType: Int, schoolId: Int, page: Int): ResultData<CxListBean<MyGiftPacksItem>> {
        // The fixed 1 sits before page in the same position where the details and confirm calls
        // also pass 1.
        val response = service.getMyGiftPacksList(userId, roleType, schoolId, 1, page)
        // Success is judged by the body's error field equalling 200, not by the HTTP status.
        if (response.error == 200) {
            return ResultData.Success(response.data)
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 请求订单详情
    private suspend fun requestMyOrderDetailsByHuaTuGiftPacks(userId: Int, roleType: Int, schoolId: Int, dataId: Int): ResultData<HuaTuGiftPacksMyOrderDetailsBean> {
        val response = service.getMyOrderDetailsByHuaTuGiftPacks(userId, roleType, schoolId, 1, dataId)
        if (response.error == 200) {
            return ResultData.Success(response.data)
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 请求 订单详情 取消订单
    private suspend fun requestCancelGiftPacksOrder(userId: Int, roleType: Int, schoolId: Int, orderId: Int): ResultData<*> {
        // Here the fixed 2 comes after orderId, unlike the sibling calls that put 1 before the id.
        val response = service.cancelGiftPacksOrder(userId, roleType, schoolId, orderId, 2)
        if (response.error == 200) {
            // Cancel returns no payload, so Success carries an empty string and callers should
            // check only the result type.
            return ResultData.Success("")
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 请求 订单详情 确认收货
    private suspend fun requestConfirmMyGiftPacks(userId: Int, roleType: Int, schoolId: Int, dataId: Int): ResultData<*> {
        val response = service.confirmMyGiftPacks(userId, roleType, schoolId, 1, dataId)
        if (response.error == 200) {
            return ResultData.Success("")
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 请求优惠券
    private suspend fun requestEbookActivityCoupons(userId: Int, roleType: Int, courseId: String): ResultData<*> {
        val response = service.getEbookActivityCoupons(userId, roleType, courseId)
        if (response.error == 200) {
            // With a ResultData<*> return type, the coupon data's type is left for the caller to
            // cast.
            return ResultData.Success(response.data)
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 请求完成任务
    private suspend fun requestFinishTask(
        userId: Int,
        roleType: Int,
        taskId: Int
    ): ResultData<IntegralFinishTaskBean> {
        val response = service.integralFinishTask(userId, roleType, taskId)
        if (response.error == 200) {
            return ResultData.Success(response.data)
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 删除地址
    private suspend fun requestStudentDeletePostAddress(
        url: String,
        userId: Int,
        roleType: Int,
        schoolId: Int,
        addressId: Int
    ): ResultData<*> {
        // The endpoint url comes from the caller, so this helper is not tied to one path.
        val response = service.studentDeletePostAddress(url, userId, roleType, schoolId, addressId)
        if (response.error == 200) {
            return ResultData.Success("")
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 获取地址
    private suspend fun requestStudentGetPostAddress(
        url: String, userId: Int, roleType: Int, schoolId: Int
    ): ResultData<CurrentAddressBean> {
        val response = service.studentGetPostAddress(url, userId, roleType, schoolId)
        if (response.error == 200) {
            return ResultData.Success(response.data)
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 请求学生我的邀请码分享
    private suspend fun requestMyInvitationCode(userId: Int, roleType: Int): ResultData<InvitationCodeBean> {
        val response = service.getMyInvitationCode(userId, roleType)
        if (response.error == 200) {
            return ResultData.Success(response.data)
        }
        return ResultData.ErrorMessage(response.msg)
    }
}
