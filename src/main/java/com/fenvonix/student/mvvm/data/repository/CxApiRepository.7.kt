package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.fenvonix.student.mvvm.data.bean.CollectionStakeBean
import com.fenvonix.student.mvvm.data.bean.InvitationCodeBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseDetailsBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseHomePageBean
import com.fenvonix.teacher.data.bean.SubmitOrderBean
import com.drarero.model.UserInfoBean
import com.fenvonix.student.mvvm.data.bean.YunPayBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.safeApiCall

/**
 * Holds no state; each method hands its arguments unchanged to a request call inside safeApiCall
 * and returns that call's ResultData.
 */
class CxApiRepository {
    /** 获取用户信息  */
    suspend fun getUserInfo(map: Map<String, Any>): ResultData<UserInfoBean> = safeApiCall {
        requestUserInfo(map)
    }

    /** 加入/退出课程课程  */
    suspend fun joinOnlineCourse(userId: Int, roleType: Int, courseId: Int): ResultData<Any> = safeApiCall {
        // No argument says join or leave, so the direction is decided outside this method. userId,
        // roleType and courseId are all Int and go by position, so swapping two still compiles.
        requestJoinOnlineCourse(userId, roleType, courseId)
    }

    /** 收藏课程  */
    suspend fun collectOnlineCourse(userId: Int, roleType: Int, courseId: Int): ResultData<CollectionStakeBean> =
        safeApiCall {
            requestCollectOnlineCourse(userId, roleType, courseId)
        }

    /** 获取课程的详情  */
    suspend fun getOnlineDetails(userId: Int, roleType: Int, courseId: Int): ResultData<OnlineCourseDetailsBean> =
        safeApiCall {
            requestOnlineDetails(userId, roleType, courseId)
        }

    /** 获取课程的列表  */
    suspend fun getOnlineCourseList(map: Map<String, Any>): ResultData<OnlineCourseHomePageBean> = safeApiCall {
        requestOnlineList(map)
    }

    /**
     * 获取课程目录列表
     */
    suspend fun getOnlineCatalog(
        userId: Int, roleType: Int, courseId: Int
    ): ResultData<List<OnlineCourseCatalogItemBean>> = safeApiCall {
        requestOnlineCatalog(userId, roleType, courseId)
    }

    /**
     * 检测快付通开通状态
     */
    suspend fun checkOpenYunPay(userId: Int, roleType: Int): ResultData<YunPayBean> = safeApiCall {
        requestOpenYunPay(userId, roleType)
    }

    /**
     * 查询支付状态
     */
    suspend fun checkPayState(
        userId: Int, roleType: Int, orderId: Int, deviceType: Int, isGiftBagPay: Boolean
    ): ResultData<CheckOrderPayStateBean> = safeApiCall {
        requestCheckPayState(userId, roleType, orderId, deviceType, isGiftBagPay)
    }

    /**
     * 获取我的邀请码
     */
    suspend fun getMyInvitationCode(userId: Int, roleType: Int): ResultData<InvitationCodeBean> = safeApiCall {
        requestMyInvitationCode(userId, roleType)
    }

    /**
     * 提交订单
     */
    suspend fun submitOrder(map: Map<String, Any>): ResultData<SubmitOrderBean> = safeApiCall {
        // The map is passed as is, with no key checked or added here, so callers must supply every
        // order field themselves.
        requestSubmitOrder(map)
    }
}
