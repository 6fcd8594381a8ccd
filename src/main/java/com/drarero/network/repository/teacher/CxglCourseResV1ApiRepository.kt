/*
 * Forwards course-resource calls to the injected service one to one, passing each parameter map
 * through untouched and returning each result, or throwing each error, as the service does.
 */
package com.drarero.network.repository.teacher

import com.drarero.network.api.CxglCourseResV1ApiService
import javax.inject.Inject

class CxglCourseResV1ApiRepository @Inject constructor(
    private val cxglCourseResV1ApiService: CxglCourseResV1ApiService
) {

    /**
     * Return types are inferred from the service methods, so a change to a service signature
     * changes the matching method here without an edit.
     */
    suspend fun addResourceViewNum(map: Map<String, Any?>) =
        cxglCourseResV1ApiService.addResourceViewNum(map)

    suspend fun applyResource(map: Map<String, Any?>) = cxglCourseResV1ApiService.applyResource(map)

    suspend fun getApplyList(map: Map<String, Any?>) = cxglCourseResV1ApiService.getApplyList(map)

    suspend fun getApplyResourceDetails(map: Map<String, Any?>) =
        cxglCourseResV1ApiService.getApplyResourceDetails(map)

    suspend fun getBookResourceList(map: Map<String, Any?>) =
        cxglCourseResV1ApiService.getBookResourceList(map)

    suspend fun getCxgResourceDetails(map: Map<String, Any?>) =
        cxglCourseResV1ApiService.getCxgResourceDetails(map)

    suspend fun sendCxgResource2Email(map: Map<String, Any?>) =
        cxglCourseResV1ApiService.sendCxgResource2Email(map)
}
