package com.fenvonix.student.mvvm.data.api

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HelperService {
    /** GETs the given url with the map as its query and returns the body as it came (scalars converter). */
    @GET
    suspend fun getData(@Url url: String, @QueryMap map: Map<String, @JvmSuppressWildcards Any>): String
}
