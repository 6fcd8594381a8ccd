package com.fenvonix.teacher.data.repository

import com.fenvonix.teacher.data.api.PbApiService
import com.fenvonix.teacher.data.bean.LogisticsInfoBean
import javax.inject.Inject

class PbRepository @Inject constructor(private val service: PbApiService) {

    suspend fun getLogisticsInfo(no: String): LogisticsInfoBean {

        // The endpoint URL goes in as an argument with no. Moving the host or path means editing
        // only GET_LOGISTICS_URL.
        return service.getLogisticsInfo(GET_LOGISTICS_URL,no)

    }

    companion object{

        private const val GET_LOGISTICS_URL = "https://pb-api.example/api/1i/logistics/getLogisticsInfo"

    }
}
