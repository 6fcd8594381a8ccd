/*
 * Fetches an online course list for a caller-built query map on a background coroutine, handing
 * the repository call and the classifyList LiveData to the inherited doNet helper.
 */
package com.fenvonix.teacher.ui.online

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.OnlineCourseHomePageBean
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineCourseListByClassifyViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
):BaseViewModel() {
    val classifyList = MutableLiveData<ResultModel<OnlineCourseHomePageBean>>()

    fun getCourseList(map: Map<String, Any>){
        // Runs in viewModelScope on Dispatchers.IO, so the request is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch(Dispatchers.IO){
            try {
                doNet(classifyList,{
                    cxRepository.getOnlineCourseList(map)
                })
            }catch (e: Exception) {
                // Any exception escaping doNet is only printed, so the coroutine ends without
                // rethrowing.
                e.printStackTrace()
            }
        }
    }

}
