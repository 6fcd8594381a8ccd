/*
 * Loads an online course list on the IO dispatcher and hands the repository result to
 * classifyList, so callers pass a query map to getCourseList and observe classifyList for the
 * answer.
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

class OnlineCourseListByClassifyViewModel @Inject constructor(private val cxRepository: CxApiRepository) : BaseViewModel() {
    val classifyList = MutableLiveData<ResultModel<OnlineCourseHomePageBean>>()
    fun getCourseList(map:Map<String,Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the repository call throws, nothing is posted, so observers keep whatever
                // value they last saw.
                classifyList.postV(cxRepository.getOnlineCourseList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
