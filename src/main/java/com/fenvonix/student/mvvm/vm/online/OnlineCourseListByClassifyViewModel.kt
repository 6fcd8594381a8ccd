/*
 * Loads online courses for one classification. getCourseList passes the caller's map to the same
 * getOnlineCourseList call the home page uses and publishes the result through classifyList, so
 * the map alone decides which courses come back.
 */
package com.fenvonix.student.mvvm.vm.online

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.OnlineCourseHomePageBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

/**
 * 磨课课程分类
 */
class OnlineCourseListByClassifyViewModel @Inject constructor(private val cxRepository: CxApiRepository) : BaseViewModel() {
    /**
     * Private writer; classifyList exposes the same LiveData instance.
     */
    private val _classifyList = MutableLiveData<ResultModel<OnlineCourseHomePageBean>>()
    val classifyList : MutableLiveData<ResultModel<OnlineCourseHomePageBean>> = _classifyList

    fun getCourseList(map : Map<String, Any>) {
        requestIO {
            _classifyList.postV(cxRepository.getOnlineCourseList(map))
        }
    }
}
