/*
 * Declares the book-list endpoints under app/v5.BookList as a Retrofit interface. Each method
 * form-encodes the caller's map as POST fields and suspends until the reply arrives. The reply is
 * returned decoded as a CxResponseBean around a payload type chosen per endpoint. The interface
 * keeps no state; Retrofit generates its implementation, so every path resolves against the base
 * URL of whichever Retrofit instance creates it.
 */
package com.drarero.network.api

import com.drarero.model.AddBook2BookListData
import com.drarero.model.BookListIndexBean
import com.drarero.model.BooklistParentInfoBean
import com.drarero.model.CommonBookListItemBean
import com.drarero.model.CxResponseBean
import com.drarero.model.FinishTaskBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.JoinBooklistBookItemBean
import com.drarero.model.PagingBean
import com.drarero.model.PhpInterfaceTempEntity
import com.fenvonix.teacher.data.bean.UserAllBooklistData
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CxglBooklistApiService {

    @FormUrlEncoded
    @POST("app/v5.BookList/addBookToList")
    suspend fun addBookToList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.BookList/collectBookList")
    suspend fun changeCollectBooklistStatus(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<InterfaceDataResultOnlyIntBean>

    @FormUrlEncoded
    @POST("app/v5.BookList/modBookList")
    suspend fun createBooklistResult(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<FinishTaskBean>

    @FormUrlEncoded
    @POST("app/v5.BookList/delMyBookList")
    suspend fun delMyBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v5.BookList/booksRecommend")
    suspend fun getAddBook2BookListData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<AddBook2BookListData>

    @FormUrlEncoded
    @POST("app/v5.BookList/moreIndex")
    suspend fun getBooklistIndexResult(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<BookListIndexBean>

    @FormUrlEncoded
    @POST("app/v5.BookList/getBookListInfo")
    suspend fun getBooklistInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<BooklistParentInfoBean>

    /**
     * myBookList and getCxgBookList wrap their items in PhpInterfaceTempEntity, while userBookList
     * and searchBookList wrap the same CommonBookListItemBean in PagingBean, so paging code cannot
     * treat the four alike.
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/myBookList")
    suspend fun getMyCreateBooklist(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PhpInterfaceTempEntity<CommonBookListItemBean>>

    @FormUrlEncoded
    @POST("app/v5.BookList/getCxgBookList")
    suspend fun getNewBatchSynthesizeBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PhpInterfaceTempEntity<CommonBookListItemBean>>

    @FormUrlEncoded
    @POST("app/v5.BookList/userBookList")
    suspend fun getTeacherBookListMore(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<CommonBookListItemBean>>

    @FormUrlEncoded
    @POST("app/v5.BookList/allBookList")
    suspend fun getUserAllBooklist(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<UserAllBooklistData>

    @FormUrlEncoded
    @POST("app/v5.BookList/searchBooks")
    suspend fun searchBook2BookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<JoinBooklistBookItemBean>>

    @FormUrlEncoded
    @POST("app/v5.BookList/searchBookList")
    suspend fun searchBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<CommonBookListItemBean>>
}
