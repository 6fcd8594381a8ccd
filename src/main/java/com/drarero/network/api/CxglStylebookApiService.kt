/*
 * Declares the style-book endpoints under app/style_book as a Retrofit interface. Most calls post
 * a field map and declare a nullable CxResponseBean payload, so callers must handle an absent
 * payload. The press requirements come back as a raw body.
 */
package com.drarero.network.api

import com.drarero.model.CxResponseBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.fenvonix.teacher.bean.quickbook.MyStyleBookListBean
import com.fenvonix.teacher.bean.quickbook.StyleBookApplyDetailEntity
import com.fenvonix.teacher.bean.quickbook.StyleBookDetail
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CxglStylebookApiService {

    @FormUrlEncoded
    @POST("app/style_book/appendStyleBook")
    suspend fun applyStyleBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<InterfaceDataResultOnlyIntBean?>

    @FormUrlEncoded
    @POST("app/style_book/getStyleBookDetail")
    suspend fun getApplyStyleBookDetail(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<StyleBookApplyDetailEntity>?>

    @FormUrlEncoded
    @POST("app/style_book/getMyStyleBook")
    suspend fun getMyApplyStyleBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<MyStyleBookListBean?>

    /**
     * Sends one press_id field instead of a map and returns the ResponseBody as received, with no
     * CxResponseBean wrapping, so the caller decodes it itself.
     */
    @FormUrlEncoded
    @POST("app/style_book/getPressRequire")
    suspend fun getPressRequire(@Field("press_id") pressId: Int): ResponseBody

    @FormUrlEncoded
    @POST("app/style_book/getBookDetail")
    suspend fun getStyleBookDetail(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<StyleBookDetail?>

    @FormUrlEncoded
    @POST("app/style_book/revokeMyStylebook")
    suspend fun revokeMyStylebook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>
}
