/*
 * Sends a grading request through the injected teacher repository and publishes the outcome on
 * gradeStudentsResult, which callers observe instead of getting a return value.
 */
package com.fenvonix.teacher.ui.coursecenter.helper

import androidx.lifecycle.MutableLiveData

import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository

import javax.inject.Inject

class TeacherReviewHomeworkFilesViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository
): BaseViewModel() {
    // 打分取得结果
    val gradeStudentsResult = MutableLiveData<ResultModel<Any>>()
    /**
     * 打分
     */
    fun gradeStudents(map: Map<String, Any>) {
        doNet(gradeStudentsResult) {
            // The map is passed unchanged to paperScore as the request payload.
            teacherAppApiRepository.paperScore(map)
        }
    }
}
