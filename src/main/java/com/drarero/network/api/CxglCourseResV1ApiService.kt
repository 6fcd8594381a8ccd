/*
 * Declares the app/v4.Resource endpoints as a Retrofit interface, covering resource lists and
 * details, view counting, access applications and sending a resource by email. Each call posts the
 * caller's map as form fields and suspends until a CxResponseBean arrives; the calls that only
 * perform an action declare CxResponseBean<Any>, with no specific payload type.
 */
package com.drarero.network.api

import com.drarero.model.ApplyResourceDetailBean
import com.drarero.model.ApplyResourceListItemBean
import com.drarero.model.BookResourceListItemBean
import com.drarero.model.CxResponseBean
import com.drarero.model.CxgResourceDetailBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.PagingBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CxglCourseResV1ApiService {

    @FormUrlEncoded
    @POST("app/v4.Resource/addViewNum")
    suspend fun addResourceViewNum(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * The path keeps the spelling applyRescource, which differs from the method name; the string,
     * not the name, decides the URL, so it has to stay exactly as the server expects.
     */
    @FormUrlEncoded
    @POST("app/v4.Resource/applyRescource")
    suspend fun applyResource(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<InterfaceDataResultOnlyIntBean>

    @FormUrlEncoded
    @POST("app/v4.Resource/applyList")
    suspend fun getApplyList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<ApplyResourceListItemBean>>

    @FormUrlEncoded
    @POST("app/v4.Resource/applyDetails")
    suspend fun getApplyResourceDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<ApplyResourceDetailBean>

    @FormUrlEncoded
    @POST("app/v4.Resource/resourceList")
    suspend fun getBookResourceList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<BookResourceListItemBean>>

    @FormUrlEncoded
    @POST("app/v4.Resource/resourceDetails")
    suspend fun getCxgResourceDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CxgResourceDetailBean>

    @FormUrlEncoded
    @POST("app/v4.Resource/sendToEmail")
    suspend fun sendCxgResource2Email(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>
}
