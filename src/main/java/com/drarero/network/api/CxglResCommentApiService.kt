/*
 * Declares the resource comment endpoints as a Retrofit interface: paged lists of top-level
 * comments and their replies, plus posting, liking and deleting. Writes go to app/flash, while the
 * two list reads use app/v4.flash.
 */
package com.drarero.network.api

import com.drarero.model.CxResponseBean
import com.drarero.model.CxgResourceCommentReplyItemBean
import com.drarero.model.FinishTaskBean
import com.drarero.model.PagingBean
import com.fenvonix.teacher.bean.CxgResourceCommentParentItemBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CxglResCommentApiService {

    @FormUrlEncoded
    @POST("app/flash/editComment")
    suspend fun addComment(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<FinishTaskBean>

    @FormUrlEncoded
    @POST("app/flash/likeComment")
    suspend fun changeCxgResourceCommentLike(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/flash/deleteComment")
    suspend fun delCxgResourceComment(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/v4.flash/getFlashChildCommentList")
    suspend fun getCommentReplyList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<CxgResourceCommentReplyItemBean>>

    @FormUrlEncoded
    @POST("app/v4.flash/getFlashCommentList")
    suspend fun getCxgResourceCommentList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<CxgResourceCommentParentItemBean>>

    /**
     * Posts to the same editComment path as addComment, so only the fields in the map tell the
     * server a reply from a new comment; this method reads the reply as Any instead of
     * FinishTaskBean.
     */
    @FormUrlEncoded
    @POST("app/flash/editComment")
    suspend fun replyComment(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>
}
