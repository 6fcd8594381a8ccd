/*
 * Declares course book endpoints whose replies come back as a raw JsonObject instead of a typed
 * envelope, so each caller reads the fields it needs itself. The Retrofit instance must have a
 * converter that can produce JsonObject.
 */
package com.drarero.network.api

import com.google.gson.JsonObject
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface App3wJsonObjApiService {

    /**
     * Uses teacher/Course without the v1 segment that the other paths here carry.
     */
    @FormUrlEncoded
    @POST("teacher/Course/teacher_book_edit")
    suspend fun changeTeacherBookPostCampus(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): JsonObject

    @FormUrlEncoded
    @POST("teacher/v1.course/editCourseBookTeacherSum")
    suspend fun changeTeacherUsedBookCount(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): JsonObject

    /**
     * Posts to deleteBook; the caller has to read the outcome from the JsonObject.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/deleteBook")
    suspend fun delSelectBook4CourseDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): JsonObject

    @FormUrlEncoded
    @POST("teacher/v1.course/getBookDetails")
    suspend fun getBookSelectCourseDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): JsonObject

    /**
     * Posts to submitBook; the result has to be read from the raw JsonObject.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/submitBook")
    suspend fun submitCurrentCourseSelectBookInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): JsonObject
}
