/*
 * Fetches a teacher's batch list, the course-center course list and a digital-book platform token,
 * each on request from the screen. Each loader hands doNet, inherited from BaseViewModel, a target
 * LiveData and a repository call. The screen reads results by observing those LiveData fields,
 * with no ordering required between loads.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.drarero.model.DefaultBatchInfoBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 *
 * Des:备课中心课程中心viewModel
 */
class CourseCenterViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository,
    private val courseCenterApiRepository: CxglTeacherCourseCenterApiRepository
) : BaseViewModel() {

    /**
     * The batch list arrives wrapped in PhpInterfaceTempEntity inside ResultModel, and
     * loadBatchInfo writes it here.
     */
    val batchInfo = MutableLiveData<ResultModel<PhpInterfaceTempEntity<DefaultBatchInfoBean>>>()
    val courseList = MutableLiveData<ResultModel<CourseCenterIndexBean>>()
    val addDigitalBook2Course = MutableLiveData<ResultModel<Any>>()
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()
    /**
     * The caller's map is forwarded unchanged as request parameters.
     */
    fun loadBatchInfo(map: Map<String, Any>) {
        doNet(batchInfo) {
            teacherAppApiRepository.getUserBatchList(map)
        }
    }


    /**
     * This loader uses the course-center repository, while the other two use
     * teacherAppApiRepository.
     */
    fun loadCourseList(map: Map<String, Any>) {
        doNet(courseList) {
            courseCenterApiRepository.getCourseCenterCourseList(map)
        }
    }

    /**
     * The token result lands in tokenData for observers.
     */
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        doNet(tokenData) {
            teacherAppApiRepository.getDigitalBookPlatformToken(map)
        }
    }
}
