/*
 * Declares a Retrofit POST that form-encodes the given fields, sends them to a URL the caller
 * supplies, and emits the parsed upload result as an RxJava Observable.
 */
package com.fenvonix.student.network

import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.personal.UpLoadImgBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface App3wService {

    @FormUrlEncoded
    @POST
    fun upLoadUserHeadImg(@Url url: String, @FieldMap map: Map<String, Any?>?): Observable<BaseObjectBean<UpLoadImgBean>>


}
