package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.mvvm.data.api.CxApiService
import com.drarero.model.AddBook2BookListData
import com.fenvonix.student.mvvm.data.bean.BookItemBean
import com.fenvonix.student.mvvm.data.bean.BookListPageBean
import com.fenvonix.student.mvvm.data.bean.NewBatchSynthesizeBookListBean
import com.drarero.model.PressClassifyItem
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.data.bean.TeacherHomePageBean
import com.fenvonix.student.mvvm.data.bean.base.TempList
import com.fenvonix.student.mvvm.data.bean.base.safeApiCall
import javax.inject.Inject

/**
 * Thin wrapper over CxApiService, supplied through the injected constructor, and holding no state
 * of its own. Every method is a suspend function, so it must be called from a coroutine. Each
 * method passes its request map to the matching service call unchanged, runs that call through
 * doNet inside safeApiCall, and returns the outcome as ResultData. A new endpoint should follow
 * the same pattern so callers get results in one shape.
 */
class CxApiRepository @Inject constructor(private val service: CxApiService) {

    /**
     * 教师首页数据
     */
    suspend fun getTeacherIndex(map: Map<String, Any>): ResultData<TeacherHomePageBean> =
        safeApiCall { doNet(service.getTeacherIndex(map)) }

    /**
     * 获取老师添加的图书  教师
     */
    suspend fun searchBook2BookList(map: Map<String, Any>): ResultData<TempList<BookItemBean>> =
        safeApiCall { doNet(service.searchBook2BookList(map)) }


    /**
     * 提交老师添加的图书  教师
     */
    suspend fun addBookToList(map: Map<String, Any>): ResultData<Any> =
        safeApiCall { doNet(service.addBookToList(map)) }

    /**
     * 获取老师添加书单数据  教师
     */
    suspend fun getAddBook2BookListData(map: Map<String, Any>): ResultData<AddBook2BookListData> =
        safeApiCall { doNet(service.getAddBook2BookListData(map)) }

    /**
     * 搜索收集书单
     */
    suspend fun searchBookList(map: Map<String, Any>): ResultData<CxListBean<RecommendBookListItemBean>> =
        safeApiCall { doNet(service.searchBookList(map)) }

    /**
     * 获取老师书单更多  教师
     */
    suspend fun getTeacherBookListMore(map: Map<String, Any>): ResultData<CxListBean<RecommendBookListItemBean>> =
        safeApiCall { doNet(service.getTeacherBookListMore(map)) }

    /**
     * 获取书单首页数据
     */
    suspend fun getBookListIndexData(map: Map<String, Any>): ResultData<BookListPageBean> =
        safeApiCall { doNet(service.getBookListIndex(map)) }

    /**
     * 获取书单加书的综合书单
     */
    suspend fun getNewBatchSynthesizeBookList(): ResultData<NewBatchSynthesizeBookListBean> =
        safeApiCall { doNet(service.getNewBatchSynthesizeBookList()) }

    /**
     * 获取出版社全部分类
     */
    suspend fun getPressAllClassify(map: Map<String, Any>): ResultData<TempList<PressClassifyItem>> =
        safeApiCall { doNet(service.getPressAllClassify(map)) }


}
