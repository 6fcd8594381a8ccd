/*
 * Passes comment calls straight to the injected service: each suspend method hands over its
 * parameter map unchanged and returns the service's result, and any exception from the service
 * propagates to the caller.
 */
package com.drarero.network.repository.teacher

import com.drarero.network.api.CxglResCommentApiService
import javax.inject.Inject

class CxglResCommentApiRepository @Inject constructor(
    private val cxglResCommentApiService: CxglResCommentApiService
) {

    /**
     * No keys are checked here; which entries the map needs is defined by the service interface.
     */
    suspend fun addComment(map: Map<String, Any?>) = cxglResCommentApiService.addComment(map)

    suspend fun changeCxgResourceCommentLike(map: Map<String, Any?>) =
        cxglResCommentApiService.changeCxgResourceCommentLike(map)

    suspend fun delCxgResourceComment(map: Map<String, Any?>) =
        cxglResCommentApiService.delCxgResourceComment(map)

    suspend fun getCommentReplyList(map: Map<String, Any?>) =
        cxglResCommentApiService.getCommentReplyList(map)

    suspend fun getCxgResourceCommentList(map: Map<String, Any?>) =
        cxglResCommentApiService.getCxgResourceCommentList(map)

    suspend fun replyComment(map: Map<String, Any?>) = cxglResCommentApiService.replyComment(map)
}
