/*
 * Forwards stylebook calls to the injected service and returns their results as is, except
 * getPressRequire, which takes a press id and parses the raw reply into a JSONObject.
 */
package com.drarero.network.repository.teacher

import com.drarero.network.api.CxglStylebookApiService
import javax.inject.Inject
import org.json.JSONObject

class CxglStylebookApiRepository @Inject constructor(
    private val cxglStylebookApiService: CxglStylebookApiService
) {

    suspend fun applyStyleBook(map: Map<String, Any?>) = cxglStylebookApiService.applyStyleBook(map)

    suspend fun getApplyStyleBookDetail(map: Map<String, Any?>) =
        cxglStylebookApiService.getApplyStyleBookDetail(map)

    suspend fun getMyApplyStyleBookList(map: Map<String, Any?>) =
        cxglStylebookApiService.getMyApplyStyleBookList(map)

    /**
     * Reads the whole reply as text, then parses it; JSONObject throws JSONException when that
     * text is not a JSON object, and the declared type Any means callers must cast.
     */
    suspend fun getPressRequire(pressId: Int): Any =
        JSONObject(cxglStylebookApiService.getPressRequire(pressId).string())

    suspend fun getStyleBookDetail(map: Map<String, Any?>) =
        cxglStylebookApiService.getStyleBookDetail(map)

    suspend fun revokeMyStylebook(map: Map<String, Any?>) =
        cxglStylebookApiService.revokeMyStylebook(map)
}
