/*
 * Runs two repository calls on the IO dispatcher within viewModelScope and hands each result to
 * its own LiveData through postV; a thrown exception is only printed, so observers see no new
 * value and keep the last one.
 */
package com.fenvonix.student.ui.book.paper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.SpecialBookParentBean
import com.fenvonix.student.bean.textbook.NationalPlanBookItemBean
import com.fenvonix.teacher.data.bean.IntegralFinishTaskBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextBookViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {

    val searchData = MutableLiveData<ResultModel<SpecialBookParentBean<NationalPlanBookItemBean>>>()
    val finishTaskData = MutableLiveData<ResultModel<IntegralFinishTaskBean>>()

    /**
     * The map is passed unchanged to the search request; each call starts its own coroutine, so
     * overlapping calls may deliver results in any order.
     */
    fun loadData(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO){
            try {
                searchData.postV(repository.searchNationalPlanBook(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun finishBrowseEbookTask(taskId: Int) {
        viewModelScope.launch(Dispatchers.IO){
            try {
                // This works like loadData, with the result going to finishTaskData for the given
                // task id.
                finishTaskData.postV(repository.finishIntegralTask(taskId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
