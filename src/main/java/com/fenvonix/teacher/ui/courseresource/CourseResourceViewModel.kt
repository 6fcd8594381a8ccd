/*
 * Wraps the course-resource requests so each screen call is one method that hands its response
 * holder to doNet. Every method names exactly one MutableLiveData field and one repository call,
 * and passes both to doNet from BaseViewModel. Most methods forward the caller's map unchanged.
 * finishTask builds its own map from a task id plus AppSettings.defaultParamMap, and it and
 * collectResource are the only calls routed through TeacherAppApiRepository.
 */
package com.fenvonix.teacher.ui.courseresource

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.ApplyResourceDetailBean
import com.drarero.model.ApplyResourceListItemBean
import com.drarero.model.BookResourceListItemBean
import com.drarero.model.CxgResourceDetailBean
import com.drarero.model.FinishTaskBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglCourseResV1ApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 * 课程资源相关的viewModel
 */
class CourseResourceViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository,
    private val cxglCourseResV1ApiRepository: CxglCourseResV1ApiRepository
) : BaseViewModel() {

    /**
     * Each of these holders is passed to doNet by exactly one method, so a field carries only the
     * result type of its own request. For example, applyResourceData and collectData share a type
     * but stay separate holders.
     */
    val applyResourceDetailData = MutableLiveData<ResultModel<ApplyResourceDetailBean>>()
    val applyListData = MutableLiveData<ResultModel<PagingBean<ApplyResourceListItemBean>>>()
    val bookResourceListData = MutableLiveData<ResultModel<PagingBean<BookResourceListItemBean>>>()
    val applyResourceData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()
    val finishTaskData = MutableLiveData<ResultModel<FinishTaskBean>>()
    val collectData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()
    val addResourceViewNumData = MutableLiveData<ResultModel<Any>>()
    val cxgResourceDetailData = MutableLiveData<ResultModel<CxgResourceDetailBean>>()
    val sendCxgResource2EmailData = MutableLiveData<ResultModel<Any>>()


    /**
     * 获取申请资源详情数据
     */
    fun getApplyDetails(map: Map<String, Any>) {
        // The map goes to the repository as given, with no default parameters added here, so
        // callers must supply every field the request needs.
        doNet(applyResourceDetailData) { cxglCourseResV1ApiRepository.getApplyResourceDetails(map) }
    }


    /**
     * 获取资源申请列表数据
     */
    fun getApplyList(map: Map<String, Any>) {
        doNet(applyListData) {
            cxglCourseResV1ApiRepository.getApplyList(map)
        }
    }

    /**
     * 获取图书资源列表数据
     */
    fun getBookResourceList(map: Map<String, Any>) {
        doNet(bookResourceListData) { cxglCourseResV1ApiRepository.getBookResourceList(map) }
    }

    /**
     * 申请资源
     */
    fun applyResource(map: Map<String, Any>) {
        doNet(applyResourceData) { cxglCourseResV1ApiRepository.applyResource(map) }
    }

    /**
     * 完成积分任务
     */
    fun finishTask(taskId: Int) {
        // With Kotlin map plus, the right-hand map wins on duplicate keys. For taskId 7, the map
        // holds task_id=7 plus the default entries, unless defaultParamMap has its own task_id,
        // which would replace the 7.
        val map = mapOf("task_id" to taskId) + AppSettings.defaultParamMap
        doNet(finishTaskData) { teacherAppApiRepository.finishIntegralTask(map) }
    }

    /**
     * 收藏资源
     */
    fun collectResource(map: Map<String, Any>) {
        // This uses teacherAppApiRepository, unlike the resource calls around it.
        doNet(collectData) { teacherAppApiRepository.collectCxgRes(map) }
    }

    /**
     * 添加资源浏览数
     */
    fun addResourceViewNum(map: Map<String, Any>) {
        doNet(addResourceViewNumData) { cxglCourseResV1ApiRepository.addResourceViewNum(map) }
    }

    /**
     * 获取资源详情
     */
    fun getCxgResourceDetail(map: Map<String, Any>) {
        doNet(cxgResourceDetailData) { cxglCourseResV1ApiRepository.getCxgResourceDetails(map) }
    }

    /**
     * 发送资源到邮箱
     */
    fun sendCxgResource2Email(map: Map<String, Any>) {
        doNet(sendCxgResource2EmailData) { cxglCourseResV1ApiRepository.sendCxgResource2Email(map) }
    }
}
