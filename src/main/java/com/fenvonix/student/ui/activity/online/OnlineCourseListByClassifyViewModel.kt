/*
 * Fetches a course list for a classification: getCourseList passes the caller's query map to the
 * same repository call the home page uses, and postV puts the ResultModel into classifyList.
 */
package com.fenvonix.student.ui.activity.online

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.OnlineCourseHomePageBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class OnlineCourseListByClassifyViewModel @Inject constructor(private val cxRepository: CxApiRepository) :
    BaseViewModel() {
    /**
     * Shares the home page bean type because both requests go through getOnlineCourseList.
     */
    val classifyList = MutableLiveData<ResultModel<OnlineCourseHomePageBean>>()
    fun getCourseList(
        map: Map<String, Any>
    ) {
        requestIO {
            postV(classifyList, cxRepository.getOnlineCourseList(map))
        }
    }


}
