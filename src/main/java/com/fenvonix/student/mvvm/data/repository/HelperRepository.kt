/*
 * Fetches a string from any URL with a parameter map by delegating to HelperService.getData.
 */
package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.mvvm.data.api.HelperService
import javax.inject.Inject

class HelperRepository @Inject constructor(private val helperService: HelperService) {
    suspend fun getStr(url:String,map:Map<String,Any>):String{
        return helperService.getData(url,map)
    }
}
