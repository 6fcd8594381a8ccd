package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.mvvm.data.api.CxApiService
import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.fenvonix.student.mvvm.data.bean.CourseOrderBean
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.mvvm.data.bean.EbookCollectItemBean
import com.fenvonix.student.mvvm.data.bean.EbookDownloadUrlBean
import com.fenvonix.student.mvvm.data.bean.EbookOrderBean
import com.fenvonix.student.mvvm.data.bean.GetEquitiesBean
import com.drarero.model.PayBean
import com.fenvonix.teacher.data.bean.SubmitOrderBean
import com.fenvonix.student.mvvm.data.bean.YunPayBean
import com.fenvonix.student.mvvm.data.bean.base.CxArrResponse
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.CxObjResponse
import com.fenvonix.student.mvvm.data.bean.base.ResultData

// Private request helpers of the repository that wrap the API service calls
// for payment, orders, coupons, equities and ebooks.
// Each helper calls one service method and maps its response to a ResultData.
class CxApiRepository(private val service: CxApiService) {

    /**
     * 启动支付列表
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @return ResultData<YunPayBean>
     */
    private suspend fun requestOpenYunPay(
        userId: Int,
        roleType: Int
    ): ResultData<YunPayBean> {
        // The call is not wrapped in a try, so a network or parsing exception from the service
        // propagates to the caller instead of becoming ErrorMessage.
        val response = service.checkUserOpenYunPay(userId, roleType)
        // The server reports its outcome in the error field, not the HTTP status, and only exactly
        // 200 counts as success. Any other code becomes ErrorMessage with the server's msg, and
        // data is then ignored. Every helper below repeats this check, so a change to the success
        // code has to be made in all of them.
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 获取订单支付状态
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param orderId Int 订单id
     * @param isGiftBagPay Boolean
     * @return ResultData<CheckOrderPayStateBean>
     */
    private suspend fun requestCheckPayState(
        userId: Int,
        roleType: Int,
        orderId: Int,
        deviceType: Int,
        isGiftBagPay: Boolean
    ): ResultData<CheckOrderPayStateBean> {
        // The flag only picks which state endpoint is queried, with the same four arguments. A
        // gift-bag order is checked on the gift-bag endpoint only if the caller passes true here
        // as it did for the pay info.
        val response = if (!isGiftBagPay) {
            service.checkOrderPayState(userId, roleType, orderId, deviceType)
        } else {
            service.checkGiftBagOrderPayState(userId, roleType, orderId, deviceType)
        }
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 提交订单
     * @param map Map<String, Any>
     * @return ResultData<SubmitOrderBean>
     */
    private suspend fun requestSubmitOrder(map: Map<String, Any>): ResultData<SubmitOrderBean> {
        // The map is forwarded unchanged, so the caller alone decides which keys are sent. An
        // empty map is passed through as is.
        val response = service.submitOrders(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 获取支付信息
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param orderId Int 订单ID
     * @param payType Int 支付方式
     * @return ResultData<PayBean>
     */
    private suspend fun requestPayInfo(
        userId: Int,
        roleType: Int,
        orderId: Int,
        payType: Int,
        deviceType: Int,
        isGiftBagPay: Boolean = false
    ): ResultData<PayBean> {
        // isGiftBagPay defaults to false here but has no default in requestCheckPayState. A
        // gift-bag caller that omits it gets the regular pay info endpoint.
        val response = if (!isGiftBagPay) {
            service.getPayInfo(userId, roleType, orderId, payType, deviceType)
        } else {
            service.getGiftBagPayInfo(userId, roleType, orderId, payType, deviceType)
        }
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 我的优惠券，查询供用户使用的优惠券
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param type Int
     * @param goodId Int 商品ID
     * @param goodType Int 商品类型
     * @return ResultData<CxListBean<CxCoupons>>
     */
    private suspend fun requestMyCoupons(
        userId: Int,
        roleType: Int,
        type: Int,
        goodId: Int,
        goodType: Int
    ): ResultData<CxListBean<CxCoupons>> {
        // The type, goodId and goodType values go to the service as given. No range or zero check
        // is made on them here.
        val response = service.getMyCoupon(userId, roleType, type, goodId, goodType)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestGetEquities(userId: Int, roleType: Int): ResultData<GetEquitiesBean> {
        val response = service.getEquities(userId, roleType)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    //region 电子书

    /**
     * 获取电子书下载链接
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param bookId
     * @return ResultData<EbookDownloadUrlBean>
     */
    private suspend fun requestEbookDownloadUrl(
        userId: Int,
        roleType: Int,
        bookId: String
    ): ResultData<EbookDownloadUrlBean> {
        val response = service.getEbookDownloadUrl(userId, roleType, bookId)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 我收藏的电子书
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param page Int 当前请求页
     * @param dataForm String
     * @return ResultData<CxListBean<EbookCollectItemBean>>
     */
    private suspend fun requestMyCollect(
        userId: Int,
        roleType: Int,
        page: Int,
        dataForm: String
    ): ResultData<CxListBean<EbookCollectItemBean>> {
        val response = service.getMyCollect(userId, roleType, page, dataForm)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 购买过的电子书
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param page Int 当前请求页
     * @param type Int
     * @return ResultData<CxListBean<EbookOrderBean>>
     */
    private suspend fun requestBuyEbookList(
        userId: Int,
        roleType: Int,
        page: Int,
        type: Int
    ): ResultData<CxListBean<EbookOrderBean>> {
        val response = service.getBuyEbookList(userId, roleType, page, type)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    //endregion

    /**
     * 取消订单
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param orderId Int 订单ID
     * @param mobileType String 手机类型
     * @return ResultData<String>
     */
    private suspend fun requestCancelOrderById(
        userId: Int, roleType: Int, orderId: Int, mobileType: String
    ): ResultData<String> {
        // This helper takes a mobileType String, while the payment helpers take an Int deviceType.
        // Each value is forwarded in the form its service method declares.
        val response = service.cancelOrderById(userId, roleType, orderId, mobileType)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 获取课程订单
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param page Int 页码
     * @param mobileType String
     * @param orderStatus String
     * @return ResultData<CxListBean<CourseOrderBean>>
     */
    private suspend fun requestAllCourseOrder(
        userId: Int, roleType: Int, page: Int, mobileType: String, orderStatus: String
    ): ResultData<CxListBean<CourseOrderBean>> {
        // orderStatus and page are passed straight through. The page value is whatever the caller
        // tracks; nothing here advances or validates it.
        val response =
            service.getUserAllOrder(userId, roleType, page, mobileType, orderStatus)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }
}
