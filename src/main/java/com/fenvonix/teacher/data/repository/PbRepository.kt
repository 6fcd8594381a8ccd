package com.fenvonix.teacher.data.repository

import com.fenvonix.teacher.data.api.PbApiService
import com.fenvonix.teacher.data.bean.LogisticsInfoBean
import com.drarero.network.NetworkInitializer
import javax.inject.Inject

class PbRepository @Inject constructor(private val service: PbApiService) {

    suspend fun getLogisticsInfo(no: String): LogisticsInfoBean {

        // The endpoint URL goes in as an argument with no; it lives on the statistics host the
        // network layer holds.
        return service.getLogisticsInfo(NetworkInitializer.statisticsUrl + GET_LOGISTICS_PATH,no)

    }

    companion object{

        private const val GET_LOGISTICS_PATH = "api/1i/logistics/getLogisticsInfo"

    }
}
