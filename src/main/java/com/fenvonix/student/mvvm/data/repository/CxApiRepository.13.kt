package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.bean.textbook.CourseListBean
import com.fenvonix.student.bean.textbook.RecommendBookWithCourseNameBean
import com.fenvonix.student.mvvm.data.api.CxApiService
import com.fenvonix.student.mvvm.data.bean.CollectionStakeBean
import com.fenvonix.student.mvvm.data.bean.GiftBagSubmitOrderBean
import com.fenvonix.student.mvvm.data.bean.GiftBagTempInfo
import com.fenvonix.student.mvvm.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseDetailsBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseHomePageBean
import com.fenvonix.student.mvvm.data.bean.ReserveGiftBagBean
import com.drarero.model.UserInfoBean
import com.fenvonix.student.mvvm.data.bean.base.CxObjResponse
import com.fenvonix.student.mvvm.data.bean.base.ResultData

/*
 * The private suspend helpers call the API service and wrap each response as a ResultData:
 * Success when the error code is 200, ErrorMessage with the server message otherwise.
 */
class CxApiRepository(private val service: CxApiService) {

    private suspend fun requestTeacherCourseList(
        userId: Int,
        roleType: Int,
        schoolId: Int
    ): ResultData<CourseListBean> {
        // Exceptions thrown by the service call, such as network failures, are not caught here.
        // They reach the caller of this suspend function instead of becoming ErrorMessage.
        val response = service.getTeacherCourseList(userId, roleType, schoolId)
        // Only exactly 200 counts as success. Any other code, including other 2xx values, becomes
        // ErrorMessage with the server's msg. Every helper below repeats this check, so a change
        // to the success rule must be made in each one.
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestGiftBagGoodInfo(map: Map<String, Any>): ResultData<GiftBagTempInfo> {
        // The map is forwarded unchanged. The caller supplies every request key, and nothing here
        // checks for missing or empty entries.
        val response = service.getGiftBagGoodInfo(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestReserveGiftBag(map: Map<String, Any>): ResultData<ReserveGiftBagBean> {
        val response = service.reserveGiftBag(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestGiftBagOrder(map: Map<String, Any>): ResultData<GiftBagSubmitOrderBean> {
        val response = service.createGiftBagOrder(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestRecommendBook(map: Map<String, Any>): ResultData<RecommendBookWithCourseNameBean> {
        val response = service.getRecommendBookByCourseName(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestUserInfo(map: Map<String, Any>): ResultData<UserInfoBean> {
        val response = service.getUserInfo(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestJoinOnlineCourse(
        userId: Int,
        roleType: Int,
        courseId: Int
    ): ResultData<Any?> {
        // Typed as Any?, so Success may carry null or whatever payload the service returns.
        val response = service.joinOnlineCourse(userId, roleType, courseId)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestCollectOnlineCourse(
        userId: Int,
        roleType: Int,
        courseId: Int
    ): ResultData<CollectionStakeBean> {
        // collectOnlineCourse takes courseId first, unlike the other course calls, which take
        // userId, roleType, courseId. All three are Int, so a swapped order still compiles; keep
        // this order matched to the service.
        val response = service.collectOnlineCourse(courseId, userId, roleType)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestOnlineDetails(
        userId: Int,
        roleType: Int,
        courseId: Int
    ): ResultData<OnlineCourseDetailsBean> {
        val response = service.getOnlineCourseDetails(userId, roleType, courseId)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestOnlineList(map: Map<String, Any>): ResultData<OnlineCourseHomePageBean> {
        val response = service.getOnlineCourseList(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestOnlineCatalog(
        userId: Int,
        roleType: Int,
        courseId: Int
    ): ResultData<List<OnlineCourseCatalogItemBean>> {
        // The list is passed through as returned, so an empty list with code 200 is still Success.
        val response = service.getOnlineCourseCatalog(userId, roleType, courseId)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }
}
