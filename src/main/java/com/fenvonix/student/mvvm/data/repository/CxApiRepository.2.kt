package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.mvvm.data.api.CxApiService
import com.fenvonix.student.mvvm.data.bean.AliyunOssTokenBean
import com.drarero.model.FinishTaskBean
import com.fenvonix.teacher.data.bean.PressBookData
import com.fenvonix.teacher.data.bean.PressHomePageData
import com.fenvonix.student.mvvm.data.bean.TempInfoBean
import com.fenvonix.student.mvvm.data.bean.UnCollectBookListBean
import com.fenvonix.teacher.data.bean.UserAllBooklistData
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.safeApiCall

// Suspend calls that fetch and change book and booklist data through the API service,
// each wrapped in a safe API call and converted with doNet.
class CxApiRepository private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first accesses still build a
         * single repository. The private constructor makes this the only way to get one.
         */
        val instance by lazy {
            CxApiRepository()
        }
    }

    /**
     * Built once with the repository, so every call shares this service instance.
     */
    private val service =
        CxRetrofit.initCxApi().create(CxApiService::class.java)

    /**
     * Only the two press calls accept null map values. The other calls require non-null values.
     */
    suspend fun getPressBookData(map: Map<String, Any?>): ResultData<PressBookData> {
        return safeApiCall {
            doNet(service.getPressBookData(map))
        }
    }

    suspend fun getPressHomepageData(map: Map<String, Any?>): ResultData<PressHomePageData> {
        return safeApiCall {
            doNet(service.getPressHomepageData(map))
        }
    }

    suspend fun delMyBookList(map: Map<String, Any>): ResultData<Any> {
        return safeApiCall {
            doNet(service.delMyBookList(map))
        }
    }

    suspend fun unCollectBookList(map: Map<String, Any>): ResultData<UnCollectBookListBean> {
        return safeApiCall {
            doNet(service.unCollectBookList(map))
        }
    }

    suspend fun getUserAllBooklist(map: Map<String, Any>): ResultData<UserAllBooklistData> {
        return safeApiCall {
            doNet(service.getUserAllBooklist(map))
        }
    }

    suspend fun getAliyunOssToken(): ResultData<AliyunOssTokenBean> {
        return safeApiCall {
            doNet(service.getAliyunOssToken())
        }
    }

    suspend fun modBookList(map: Map<String, Any>): ResultData<FinishTaskBean> {
        return safeApiCall {
            doNet(service.modBookList(map))
        }
    }

    suspend fun getBooklistInfo(map: Map<String, Any>): ResultData<TempInfoBean> {
        return safeApiCall {
            doNet(service.getBooklistInfo(map))
        }
    }

    suspend fun cancelBookOrder(
        userId: Int,
        roleType: Int,
        orderId: Int
    ): ResultData<Any> {
        return safeApiCall {
            // The fourth argument is fixed at 2 for every call. Callers supply only the user, role
            // and order ids.
            doNet(service.cancelBookOrder(userId, roleType, orderId, 2))
        }
    }

}
