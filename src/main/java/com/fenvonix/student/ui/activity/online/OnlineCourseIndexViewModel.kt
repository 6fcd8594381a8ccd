/*
 * Loads the online course home page: getHomepageData passes the caller's query map to the
 * repository inside requestIO, and postV delivers the ResultModel into indexData for observers.
 */
package com.fenvonix.student.ui.activity.online

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.OnlineCourseHomePageBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnlineCourseIndexViewModel @Inject constructor(private val cxRepository: CxApiRepository) :
    BaseViewModel() {

    /**
     * Has no value until the first request posts one.
     */
    val indexData = MutableLiveData<ResultModel<OnlineCourseHomePageBean>>()
    fun getHomepageData(
        map: Map<String, Any>)
    {
        requestIO {
            postV(indexData, cxRepository.getOnlineCourseList(map))
        }
    }


}
