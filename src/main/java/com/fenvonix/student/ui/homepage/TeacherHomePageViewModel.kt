/*
 * Fetches teacher home page data and a digital book platform token through the repository, each on
 * an IO coroutine, and hands results to postV on the matching LiveData. A failed call only prints
 * its stack trace, so observers get no new value.
 */
package com.fenvonix.student.ui.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.student.data.bean.TeacherHomePageBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeacherHomePageViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    //获取首页数据
    val indexData = MutableLiveData<ResultModel<TeacherHomePageBean>>()
    /**
     * Observed for the token result; keeps its previous value, or none, when the request throws.
     */
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()


    /**
     * 获取首页数据
     */
    fun getHomePageIndex(map: Map<String, Any>) {
        // viewModelScope cancels the request once the view model is cleared, and Dispatchers.IO
        // keeps the repository call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                indexData.postV(repository.getTeacherIndex(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Feeds tokenData the same way getHomePageIndex feeds indexData. Each call launches its own
     * coroutine, so overlapping calls may deliver results in either order.
     */
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                tokenData.postV(repository.getDigitalBookPlatformToken(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
