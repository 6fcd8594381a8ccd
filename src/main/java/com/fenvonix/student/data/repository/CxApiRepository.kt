package com.fenvonix.student.data.repository

import com.fenvonix.student.bean.SchoolOpenGiftBagActivityBean
import com.fenvonix.student.bean.homepage.HomeTrainLiveBean
import com.fenvonix.student.bean.textbook.NationalPlanBookListBean
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.api.CxApiService
import com.drarero.model.AddTaskCoreItemBean
import com.fenvonix.teacher.data.bean.EditTaskInfoBean
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.fenvonix.student.data.bean.TaskDetailsBean
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.TempList
import com.fenvonix.student.data.bean.base.safeApiCall
import javax.inject.Inject

class CxApiRepository @Inject constructor(
    private val service: CxApiService
) {

    /** 获取特供教材列表 */
    suspend fun searchNationalPlanBook(map: Map<String, Any>): ResultData<NationalPlanBookListBean> {
        // The map is passed on unchanged, and no default parameters are merged in. The same holds
        // for every method here that forwards map directly.
        return safeApiCall { doNet(service.searchSpecialBook(map)) }
    }

    /** 老师点评提交 */
    suspend fun submitTeacherEvaluationStudentTask(map: Map<String, Any>): ResultData<Any> {
        return safeApiCall { doNet(service.submitTeacherEvaluationStudentTask(map)) }
    }

    /** 老师修改作业布置需要的基本信息 */
    suspend fun getEditTaskBaseInfo(map: Map<String, Any>): ResultData<EditTaskInfoBean> {
        return safeApiCall { doNet(service.getEditTaskBaseInfo(map)) }
    }

    /** 老师布置作业需要的基本信息 */
    suspend fun getTaskBaseInfo(map: Map<String, Any>): ResultData<TaskDetailsBean> {
        return safeApiCall { doNet(service.getTaskBaseInfo(map)) }
    }

    /** 布置任务 or 编辑任务 */
    suspend fun saveOrEditTask(map: Map<String, Any>): ResultData<Any> {
        return safeApiCall { doNet(service.saveOrEditTask(map)) }
    }

    /** 试卷列表 */
    suspend fun getPaperList(map: Map<String, Any>): ResultData<TempList<AddTaskCoreItemBean>> {
        // Defaults go on the left so any key the caller also supplies replaces the default value,
        // because Kotlin's map plus keeps the right-hand entry on duplicate keys.
        return safeApiCall { doNet(service.getPaperList(KtSettings.getDefaultParamMap() + map)) }
    }

    /** 老师任务列表接口 */
    suspend fun getTeacherTaskList(map: Map<String, Any>): ResultData<TempList<TaskBaseInfoBean>> {
        return safeApiCall { doNet(service.getTeacherTaskList(map)) }
    }

    /** flag is sent to the server as the "position" parameter */
    suspend fun checkOpenGiftPacks(flag: Int): ResultData<SchoolOpenGiftBagActivityBean> {
        // Same merge order, so a "position" key among the defaults is always overwritten by flag.
        return safeApiCall { doNet(service.checkOpenGiftPacks(KtSettings.getDefaultParamMap() + mapOf("position" to flag))) }
    }

    suspend fun getStudentIndexData(): ResultData<HomeTrainLiveBean> {
        // Only the default parameters are sent, and no caller input reaches this request.
        return safeApiCall { doNet(service.getStudentIndexData(KtSettings.getDefaultParamMap())) }
    }

}
