/*
 * Loads the online course home page from the repository on a background coroutine, handing
 * indexData and the fetch call to doNet.
 */
package com.drarero.online.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.OnlineCourseHomePageBean
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineViewModel  @Inject constructor(
    private val cxRepository: CxApiRepository
)  : BaseViewModel(){

    /**
     * Filled only through doNet; nothing in this class sets it directly.
     */
    val indexData = MutableLiveData<ResultModel<OnlineCourseHomePageBean>>()

    fun getHomepageData(map: Map<String, Any>){
        // Runs on the IO dispatcher inside viewModelScope, so the request is cancelled when this
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO){
            try {
                doNet(indexData,{
                    cxRepository.getOnlineCourseList(map)
                })
            }catch (e: Exception) {
                // A failure here is only printed; this catch does not update indexData.
                e.printStackTrace()
            }
        }

    }
}
