/*
 * Wraps calls to W3ApiService in safeApiCall and turns each reply envelope into a ResultData.
 * Every public method passes its query map unchanged to the service method of the same name. It
 * then hands the reply to one of two doNet overloads. The compiler picks the overload by whether
 * that service method returns an object envelope or an array envelope.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.student.data.api.W3ApiService
import com.fenvonix.student.data.bean.base.CxArrResponse
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.CxObjResponse
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.safeApiCall
import javax.inject.Inject

class W3ApiRepository @Inject constructor(private val service: W3ApiService) {

    suspend fun getStudentCourseList(map: Map<String, Any>) = safeApiCall {
        doNet(service.getStudentCourseList(map))
    }

    suspend fun getDefaultBatchInfo(map: Map<String, Any>) = safeApiCall {
        doNet(service.getDefaultBatchInfo(map))
    }

    suspend fun getSystemCourseList(map: Map<String, Any>) = safeApiCall {
        doNet(service.getSystemCourseList(map))
    }

    suspend fun createCourse(map: Map<String, Any>) = safeApiCall {
        doNet(service.createCourse(map))
    }

    suspend fun getClassifyEmphasisRecommendList(map: Map<String, Any>) = safeApiCall {
        doNet(service.getClassifyEmphasisRecommendList(map))
    }

    suspend fun addRes2Course(map: Map<String, Any>) = safeApiCall {
        doNet(service.addRes2Course(map))
    }

    suspend fun courseDetails(map: Map<String, Any>) = safeApiCall {
        doNet(service.courseDetails(map))
    }

    suspend fun delRes4Course(map: Map<String, Any>) = safeApiCall {
        doNet(service.delRes4Course(map))
    }

    suspend fun getUserVipInfo(map: Map<String, Any>) = safeApiCall {
        doNet(service.getUserVipInfo(map))
    }

    // 200 means success; an empty payload is reported as NoResult
    private fun <T : Any> doNet(data: CxObjResponse<out T>): ResultData<T> {
        return if (data.error == 200) {
            // Emptiness is judged by the payload's string form, so a payload whose toString() is
            // "" becomes NoResult rather than Success.
            if (data.data.toString().isNotEmpty()) {
                ResultData.Success(data.data)
            } else {
                ResultData.NoResult
            }
        } else {
            // Any non-200 code, for example 500, yields ErrorMessage carrying the server's msg.
            ResultData.ErrorMessage(data.msg)
        }
    }

    /**
     * The array form follows the same 200, empty and error rules, but returns its payload typed as
     * CxListBean<T>.
     */
    private fun <T> doNet(data: CxArrResponse<T>): ResultData<CxListBean<T>> {
        return if (data.error == 200) {
            if (data.data.toString().isNotEmpty()) {
                ResultData.Success(data.data)
            } else {
                ResultData.NoResult
            }
        } else {
            ResultData.ErrorMessage(data.msg)
        }
    }

}
