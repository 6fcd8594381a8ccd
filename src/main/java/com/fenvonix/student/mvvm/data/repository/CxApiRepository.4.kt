package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.bean.textbook.CourseListBean
import com.fenvonix.student.bean.textbook.RecommendBookWithCourseNameBean
import com.fenvonix.student.mvvm.data.api.CxApiService
import com.fenvonix.student.mvvm.data.bean.GiftBagSubmitOrderBean
import com.fenvonix.student.mvvm.data.bean.GiftBagTempInfo
import com.fenvonix.student.mvvm.data.bean.GoodInfoBean
import com.fenvonix.student.data.bean.MessageReceiveSetting
import com.fenvonix.student.mvvm.data.bean.MyGiftPacksItem
import com.fenvonix.student.mvvm.data.bean.ReserveGiftBagBean
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.safeApiCall

/**
 * Every method returns a ResultData produced by safeApiCall, so callers get one result type per
 * request.
 */
class CxApiRepository(private val service: CxApiService) {

    suspend fun getMessageReceiveSetting(
        userId: Int,
        roleType: Int
    ): ResultData<MessageReceiveSetting> = safeApiCall {
        doNet(
            service.getMessageReceiveSetting(
                userId,
                roleType
            )
        )
    }

    /**
     * The service call gets a fixed 2 between roleType and goodsId, so callers cannot choose that
     * argument.
     */
    suspend fun getGoodDetails(
        userId: Int,
        roleType: Int,
        goodsId: Int
    ): ResultData<GoodInfoBean> = safeApiCall {
        doNet(
            service.getGoodDetails(
                userId,
                roleType,
                2,
                goodsId
            )
        )
    }

    suspend fun test(
        userId: Int,
        roleType: Int
    ): ResultData<CxListBean<String>> = safeApiCall {
        doNet(
            service.test(
                userId,
                roleType
            )
        )
    }

    /**
     * Keys and values are not checked here; the map goes straight to requestGiftBagGoodInfo. The
     * same holds for reserveGiftBag, getGiftBagOrder and getRecommendBookByCourseName.
     */
    suspend fun getGiftBagGoodInfo(
        map: Map<String, Any>
    ): ResultData<GiftBagTempInfo> = safeApiCall { requestGiftBagGoodInfo(map) }

    suspend fun reserveGiftBag(
        map: Map<String, Any>
    ): ResultData<ReserveGiftBagBean> = safeApiCall { requestReserveGiftBag(map) }

    suspend fun getGiftBagOrder(
        map: Map<String, Any>
    ): ResultData<GiftBagSubmitOrderBean> = safeApiCall { requestGiftBagOrder(map) }

    suspend fun getTeacherCourseNameList(
        userId: Int,
        roleType: Int,
        schoolId: Int
    ): ResultData<CourseListBean> = safeApiCall {
        requestTeacherCourseList(userId, roleType, schoolId)
    }

    suspend fun getRecommendBookByCourseName(
        map: Map<String, Any>
    ): ResultData<RecommendBookWithCourseNameBean> = safeApiCall { requestRecommendBook(map) }

    /**
     * The page value is not range-checked here; it is passed unchanged to requestMyGiftPacksList.
     */
    suspend fun getMyGiftPacksList(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        page: Int
    ): ResultData<CxListBean<MyGiftPacksItem>> = safeApiCall {
        requestMyGiftPacksList(userId, roleType, schoolId, page)
    }
}
