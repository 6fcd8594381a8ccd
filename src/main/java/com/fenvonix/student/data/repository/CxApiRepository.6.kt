package com.fenvonix.student.data.repository

import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.data.api.CxApiService
import com.drarero.model.AddBook2BookListData
import com.fenvonix.student.data.bean.BookListPageBean
import com.fenvonix.student.data.bean.NewBatchSynthesizeBookListBean
import com.fenvonix.teacher.data.bean.PressBookData
import com.fenvonix.student.data.bean.PressClassifyItem
import com.fenvonix.student.data.bean.PressHomePageData
import com.fenvonix.student.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.TempList
import com.fenvonix.student.data.bean.base.safeApiCall

/**
 * The constructor is private, so only code inside this class can create an instance around a given
 * CxApiService.
 */
class CxApiRepository private constructor(private val service: CxApiService) {
    /**
     * The map is passed to the service unchanged; its keys and values are not checked here.
     */
    suspend fun addBookToList(map: Map<String, Any>): ResultData<Any> = safeApiCall {
        doNet(service.addBookToList(map))
    }

    /**
     * 获取添加书籍到书单的页面数据
     * @param map
     */
    suspend fun getAddBook2BookListData(map: Map<String, Any>): ResultData<AddBook2BookListData> =
        safeApiCall {
            doNet(service.getAddBook2BookListData(map))
        }

    /**
     * 搜索书单
     * @param map
     */
    suspend fun searchBookList(
        map: Map<String, Any>
    ): ResultData<CxListBean<RecommendBookListItemBean>?> =
        safeApiCall {
            // The list type is nullable, so a successful result may still carry no list, and
            // callers must handle null as well as failure.
            doNet(service.searchBookList(map))
        }

    /**
     * 老师书单更多
     */
    suspend fun getTeacherBookListMore(map: Map<String, Any>): ResultData<CxListBean<RecommendBookListItemBean>?> =
        safeApiCall {
            doNet(service.getTeacherBookListMore(map))
        }

    /**
     * 书单首页数据
     * @param map
     */
    suspend fun getBookListIndexData(map: Map<String, Any>): ResultData<BookListPageBean> =
        safeApiCall {
            doNet(service.getBookListIndex(map))
        }

    /**
     * 获取新一批综合书单数据
     */
    suspend fun getNewBatchSynthesizeBookList(): ResultData<NewBatchSynthesizeBookListBean> =
        safeApiCall {
            doNet(service.getNewBatchSynthesizeBookList())
        }

    suspend fun getPressAllClassify(map: Map<String, Any>): ResultData<TempList<PressClassifyItem>> =
        safeApiCall {
            doNet(service.getPressAllClassify(map))
        }

    /**
     * 出版社图书数据
     */
    suspend fun getPressBookData(map: Map<String, Any>): ResultData<@JvmSuppressWildcards PressBookData> =
        safeApiCall {
            // @JvmSuppressWildcards keeps a wildcard off this type argument in the JVM signature.
            doNet(service.getPressBookData(map))
        }

    /**
     * 出版社首页数据
     * @param map
     */
    suspend fun getPressHomepageData(map: Map<String, Any>): ResultData<@JvmSuppressWildcards PressHomePageData> =
        safeApiCall {
            doNet(service.getPressHomepageData(map))
        }

}
