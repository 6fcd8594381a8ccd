/*
 * Fetches the online-course home page with a query map from the caller on an IO coroutine in
 * viewModelScope, and passes the repository result into indexData through postV.
 */
package com.fenvonix.student.ui.online

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.OnlineCourseHomePageBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineCourseIndexViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {

    val indexData: MutableLiveData<ResultModel<OnlineCourseHomePageBean>> = MutableLiveData()

    fun getHomepageData(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            // If the repository throws, the error is only printed and indexData is left unchanged,
            // so observers see no failure state.
            try {
                indexData postV cxRepository.getOnlineCourseList(map)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
