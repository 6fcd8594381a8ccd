/*
 * Fetches one class's detail from the repository inside requestIO and publishes the result through
 * detailsInfo, which the detail activity observes.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.ClassDetailBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class CourseCenterClassDetailViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {
    val detailsInfo = MutableLiveData<ResultModel<ClassDetailBean>>()
    fun loadCourseDetailInfo(map: Map<String, Any>) {
        requestIO {
            // The whole ResultModel is published, so its success and error fields reach observers
            // together.
            detailsInfo.postV(repository.getCourseCenterClassDetailInfo(map))
        }
    }
}
