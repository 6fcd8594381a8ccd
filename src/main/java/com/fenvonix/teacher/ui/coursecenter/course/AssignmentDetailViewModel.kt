/*
 * Backs a teacher's assignment-detail screen by turning repository requests into observable
 * results. Every public method passes its query map unchanged to one TeacherAppApiRepository call
 * and hands that call to the inherited doNet along with one dedicated LiveData field. Observers
 * subscribe to the field that matches the request they trigger. No state is shared between
 * requests, and no call order is required.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.AssignmentStudentItemBean
import com.drarero.model.AssignmentUnFinishStudentItemBean
import com.drarero.model.ClassItemBean
import com.drarero.model.CourseDigitalAssignmentDetailHeadInfoBean
import com.drarero.model.CxResponseBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.model.TempList
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 * The repository arrives through constructor injection, so this class never builds it.
 */
class AssignmentDetailViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    val headInfoData = MutableLiveData<ResultModel<CourseDigitalAssignmentDetailHeadInfoBean?>>()
    /**
     * Unfinished and finished students are held in separate fields with different item types, so
     * each list needs its own observer.
     */
    val unFinishStudentListData = MutableLiveData<ResultModel<PagingBean<AssignmentUnFinishStudentItemBean>?>>()
    val finishedStudentListData = MutableLiveData<ResultModel<PagingBean<AssignmentStudentItemBean>?>>()
    val classList = MutableLiveData<ResultModel<TempList<ClassItemBean>>>()
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean?>>()
    val redoResultData = MutableLiveData<ResultModel<CxResponseBean<Any?>?>>()

    //获取课后练习详情头部信息
    fun getAssignmentHeadInfo(map: Map<String, Any>) {
        doNet(headInfoData) {
            repository.getAssignmentHeadInfo(map)
        }
    }


    //获取未完成的学生列表
    fun getUnFinishStudentList(map: Map<String, Any>) {
        doNet(unFinishStudentListData) {
            repository.getAssignmentUnFinishedStudentList(map)
        }
    }

    //获取已完成的学生列表
    fun getFinishedStudentList(map: Map<String, Any>) {
        doNet(finishedStudentListData) {
            repository.getAssignmentFinishedStudentList(map)
        }
    }


    /**
     * Unlike the other methods, this one accepts a map whose values may be null.
     */
    fun loadClassList(map: Map<String, Any?>) {
        doNet(classList) {
            repository.getClassList(map)
        }
    }

    /**
     * 获取数字教材token
     */
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        doNet(tokenData) {
            repository.getDigitalBookPlatformToken(map)
        }
    }

    /**
     * 重做试卷
     */
    fun studentRedoPaper(map: Map<String, Any>) {
        doNet(redoResultData) {
            repository.studentRedoPaper(map)
        }
    }

}
