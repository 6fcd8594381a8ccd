package com.fenvonix.student.data.repository

import com.fenvonix.student.data.api.CxApiService
import com.fenvonix.student.data.bean.BatchItemEntity
import com.fenvonix.student.data.bean.BookItemBean
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.fenvonix.student.data.bean.MoreDigitalBookItemBean
import com.fenvonix.student.data.bean.OptionsBookJoinBookSelfListBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.SystemCourseItemBean
import com.fenvonix.student.data.bean.TeacherHomePageBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.PagingBean
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.safeApiCall
import com.fenvonix.student.data.bean.base.TempList

// Suspend calls to the course and book APIs. Each one fetches a response from the service
// and passes it through the shared response handler.
class CxApiRepository {

    /**
     * Read once when the repository is built; every call below goes through this one service
     * reference.
     */
    private val service: CxApiService = RetrofitClient.cxApiService

    /**
     * The query map is forwarded unchanged to the service. No key is added, checked or removed
     * here, so an empty map reaches the service as it is.
     */
    suspend fun getSystemCourseList(map: Map<String, Any>): ResultData<CxListBean<SystemCourseItemBean>> = safeApiCall {
        doNet(service.getSystemCourseList(map))
    }


    suspend fun searchBook2BookList(map: Map<String, Any>): ResultData<TempList<BookItemBean>> = safeApiCall {
        doNet(service.searchBook2BookList(map))
    }

    suspend fun getUserBatchList(map: Map<String, Any>): ResultData<PhpInterfaceTempEntity<BatchItemEntity>> =
        safeApiCall {
            doNet(service.getUserBatchList(map))
        }

    suspend fun getCourseCenterCourseList(map: Map<String, Any>): ResultData<CourseCenterIndexBean> =
        safeApiCall {
            doNet(service.getCourseCenterCourseList(map))
        }

    suspend fun getAllDigitalBookList(map: Map<String, Any>): ResultData<PagingBean<MoreDigitalBookItemBean>> =
        safeApiCall {
            // This method calls the service's getMoreDigitalBookList, so the two different names
            // refer to one endpoint.
            doNet(service.getMoreDigitalBookList(map))
        }

    suspend fun getTeacherIndex(map: Map<String, Any>): ResultData<TeacherHomePageBean> =
        safeApiCall {
            doNet(service.getTeacherIndex(map))
        }

    suspend fun operateDigital4BookShelf(map: Map<String, Any>): ResultData<OptionsBookJoinBookSelfListBean> =
        safeApiCall {
            doNet(service.operateDigital4BookShelf(map))
        }

    /**
     * The payload is typed Any, so nothing here reads a specific shape from the response body.
     */
    suspend fun delDigitalBook4CourseDetails(map: Map<String, Any>): ResultData<Any> =
        safeApiCall {
            doNet(service.delDigitalBook4CourseDetails(map))
        }

    /**
     * Typed Any like the delete call above, so no payload fields are read here.
     */
    suspend fun syncSelectedCourse4System(map: Map<String, Any>): ResultData<Any> =
        safeApiCall {
            doNet(service.syncSelectedCourse4System(map))
        }


}
