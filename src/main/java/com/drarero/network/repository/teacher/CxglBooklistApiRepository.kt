/*
 * Passes booklist requests to the injected service: each suspend method forwards its parameter map
 * unchanged and returns exactly what the matching service method returns. Nothing is cached,
 * retried or transformed, so request keys, response types and error behaviour are all set by the
 * service interface.
 */
package com.drarero.network.repository.teacher

import com.drarero.network.api.CxglBooklistApiService
import javax.inject.Inject

/**
 * Dagger fills the constructor with the singleton service from TeacherApiServiceModel; the class
 * holds no state beyond it, so any number of instances behave alike.
 */
class CxglBooklistApiRepository @Inject constructor(
    private val cxglBooklistApiService: CxglBooklistApiService
) {

    /**
     * Exceptions from the service are not caught, so a failed request surfaces in the coroutine
     * that called this.
     */
    suspend fun addBookToList(map: Map<String, Any?>) = cxglBooklistApiService.addBookToList(map)

    suspend fun changeCollectBooklistStatus(map: Map<String, Any?>) =
        cxglBooklistApiService.changeCollectBooklistStatus(map)

    suspend fun createBooklistResult(map: Map<String, Any?>) =
        cxglBooklistApiService.createBooklistResult(map)

    suspend fun delMyBookList(map: Map<String, Any?>) = cxglBooklistApiService.delMyBookList(map)

    suspend fun getAddBook2BookListData(map: Map<String, Any?>) =
        cxglBooklistApiService.getAddBook2BookListData(map)

    suspend fun getBooklistIndexResult(map: Map<String, Any?>) =
        cxglBooklistApiService.getBooklistIndexResult(map)

    suspend fun getBooklistInfo(map: Map<String, Any?>) =
        cxglBooklistApiService.getBooklistInfo(map)

    suspend fun getMyCreateBooklist(map: Map<String, Any?>) =
        cxglBooklistApiService.getMyCreateBooklist(map)

    suspend fun getNewBatchSynthesizeBookList(map: Map<String, Any?>) =
        cxglBooklistApiService.getNewBatchSynthesizeBookList(map)

    suspend fun getTeacherBookListMore(map: Map<String, Any?>) =
        cxglBooklistApiService.getTeacherBookListMore(map)

    suspend fun getUserAllBooklist(map: Map<String, Any?>) =
        cxglBooklistApiService.getUserAllBooklist(map)

    suspend fun searchBook2BookList(map: Map<String, Any?>) =
        cxglBooklistApiService.searchBook2BookList(map)

    suspend fun searchBookList(map: Map<String, Any?>) = cxglBooklistApiService.searchBookList(map)
}
