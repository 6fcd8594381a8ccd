package com.fenvonix.student.data.repository

import com.fenvonix.student.data.api.CxApiService
import com.fenvonix.student.data.bean.ActivateDigitalBookBean
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.bean.DigitalBookBaseInfoBean
import com.fenvonix.student.data.bean.DigitalBookChapterItemBean
import com.fenvonix.student.data.bean.LearnProgressByChapterItemBean
import com.fenvonix.student.data.bean.LearnProgressByStudentListItemBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.safeApiCall
import com.fenvonix.student.data.bean.base.TempList

// Each call runs its service request inside safeApiCall and unwraps the reply with doNet.
class CxApiRepository(private val service: CxApiService) {

    /**
     * The map goes to the service unchanged, so callers must supply every request parameter.
     * Nothing is added or checked here.
     */
    suspend fun getDigitalBookChapterList(map: Map<String, Any>): ResultData<TempList<DigitalBookChapterItemBean>> = safeApiCall { doNet(service.getDigitalBookChapterList(map)) }

    suspend fun getLearnProgressByStudentList(map: Map<String, Any>): ResultData<TempList<LearnProgressByStudentListItemBean>> = safeApiCall { doNet(service.getLearnProgressByStudentList(map)) }

    suspend fun getLearnProgressByChapter(map: Map<String, Any>): ResultData<TempList<LearnProgressByChapterItemBean>> = safeApiCall { doNet(service.getLearnProgressByChapter(map)) }

    suspend fun getCourseCenterDigitalBookInfo(map: Map<String, Any>): ResultData<DigitalBookBaseInfoBean> = safeApiCall { doNet(service.getCourseCenterDigitalBookInfo(map)) }

    /**
     * The result is typed as ResultData<*>, so callers can check the outcome but cannot read a
     * typed payload. The same holds for addDigitalBook2Course and createClass.
     */
    suspend fun syncSelectedClass(map: Map<String, Any>): ResultData<*> = safeApiCall { doNet(service.syncSelectedClass(map)) }
    /**
     * The class list comes wrapped in CxListBean, while the chapter and progress lists use
     * TempList.
     */
    suspend fun getSystemClassList(map: Map<String, Any>): ResultData<CxListBean<ClassItemBean>> = safeApiCall { doNet(service.getSystemClassList(map)) }
    suspend fun addDigitalBook2Course(map: Map<String, Any>): ResultData<*> = safeApiCall { doNet(service.addDigitalBook2Course(map)) }
    suspend fun activeDigitalBookByCdKey(map: Map<String, Any>): ResultData<ActivateDigitalBookBean> = safeApiCall { doNet(service.activeDigitalBookByCdKey(map)) }
    suspend fun createClass(map: Map<String, Any>): ResultData<*> = safeApiCall { doNet(service.createClass(map)) }

}
