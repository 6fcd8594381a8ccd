/*
 * Fetches logistics information by passing a fixed endpoint constant and the given value to
 * PbApiService.
 */
package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.mvvm.data.api.PbApiService
import com.fenvonix.student.mvvm.data.bean.LogisticsInfoBean
import javax.inject.Inject

class PbRepository @Inject constructor(
    private val service: PbApiService
){

    companion object {
        private const val GET_LOGISTICS_URL = "https://pb-api.example/api/1i/logistics/getLogisticsInfo"
    }

    /**
     * Passes GET_LOGISTICS_URL as the first argument and no unchanged, and returns whatever
     * LogisticsInfoBean the service gives back.
     */
    suspend fun getLogisticsInfo(no: String) : LogisticsInfoBean {
        return service.getLogisticsInfo(GET_LOGISTICS_URL, no)
    }

}
