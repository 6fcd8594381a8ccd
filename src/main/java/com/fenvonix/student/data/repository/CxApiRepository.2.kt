package com.fenvonix.student.data.repository

import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.api.CxApiService
import com.drarero.model.ActivateDigitalBookStep1Bean
import com.drarero.model.ActivateDigitalBookStep2Bean
import com.fenvonix.student.data.bean.BookShelfItemBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.student.data.bean.FlashItemBean
import com.fenvonix.student.data.bean.HomepageBannerItemBean
import com.fenvonix.student.data.bean.StudentMsgItemBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.PagingBean
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.safeApiCall
import com.fenvonix.student.data.bean.base.TempList

/**
 * Methods that take a map pass it to the service unchanged. Only the two homepage calls add
 * KtSettings.defaultParamMap here, so any common parameters for the other calls have to be in the
 * caller's map.
 */
class CxApiRepository constructor(val service: CxApiService) {
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //::
    //::  API接口
    //::
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    

    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //::
    //::  首页
    //::
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    suspend fun getTop4Flash(): ResultData<CxListBean<FlashItemBean>> {
        return safeApiCall {
            doNet(
                service.getTop4Flash(
                    KtSettings.defaultParamMap
                        .plus(mapOf("page" to 1))
                )
            )
        }
    }

    suspend fun getSutdentHomePageBanner(): ResultData<MutableList<HomepageBannerItemBean>> {
        return safeApiCall {
            doNet(service.getSutdentHomePageBanner(KtSettings.defaultParamMap))
        }
    }

    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //::
    //::  数字课本
    //::
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    suspend fun getDigitalBookPlatformToken(map: Map<String, Any>): ResultData<DigitalBookPlatformTokenBean> {
        return safeApiCall {
            doNet(service.getDigitalBookPlatformToken(map))
        }
    }

    suspend fun getTeacherDigitalShelfList(map: Map<String, Any>): ResultData<PagingBean<BookShelfItemBean>> {
        return safeApiCall {
            doNet(service.getTeacherDigitalShelfList(map))
        }
    }

    /**
     * Step 1 and step 2 are separate requests. Nothing here links them, so any value step 2 needs
     * from step 1's result must be put into the step 2 map by the caller.
     */
    suspend fun activeDigitalBookByCdKeyStep1(map: Map<String, Any>): ResultData<ActivateDigitalBookStep1Bean> {
        return safeApiCall {
            doNet(service.activeDigitalBookByCdKeyStep1(map))
        }
    }

    suspend fun activeDigitalBookByCdKeyStep2(map: Map<String, Any>): ResultData<ActivateDigitalBookStep2Bean> {
        return safeApiCall {
            doNet(service.activeDigitalBookByCdKeyStep2(map))
        }
    }

    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //::
    //::  消息
    //::
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    suspend fun getStudentMsgList(map: Map<String, Any>): ResultData<TempList<StudentMsgItemBean>> {
        return safeApiCall {
            doNet(service.getStudentMsgList(map))
        }
    }

    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //::
    //::  杂项
    //::
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    
    suspend fun distributeDigitalBook2Class(map: Map<String, Any>): ResultData<Any> {
        return safeApiCall {
            doNet(service.distributeDigitalBook2Class(map))
        }
    }

    
    
}
