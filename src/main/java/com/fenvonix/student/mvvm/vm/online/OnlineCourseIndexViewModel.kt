/*
 * Loads the online-course home page: getHomepageData passes the caller's query map unchanged to
 * CxApiRepository.getOnlineCourseList inside requestIO and publishes the ResultModel to indexData.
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
 * 课程ViewModel
 */
class OnlineCourseIndexViewModel @Inject constructor(private val cxRepository: CxApiRepository) : BaseViewModel() {
    val indexData = MutableLiveData<ResultModel<OnlineCourseHomePageBean>>()
    /**
     * The map's keys and values go through exactly as given; this class adds no defaults or paging
     * of its own.
     */
    fun getHomepageData(map: Map<String, Any>) {
        requestIO {
            indexData.postV(cxRepository.getOnlineCourseList(map))
        }
    }

}
