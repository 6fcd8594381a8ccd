/*
 * Fetches e-book home data, hot books, task completion and coupon claims from the repository, each
 * on its own IO coroutine, and hands each result through postV to a separate LiveData for the
 * screen to observe. The calls share no state, so no order is required, and repeated calls just
 * launch another request.
 */
package com.fenvonix.student.ui.ebook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.EBookIndexBean
import com.fenvonix.teacher.data.bean.EBookIndexHotBookBean
import com.fenvonix.teacher.data.bean.GetEquitiesBean
import com.fenvonix.teacher.data.bean.IntegralFinishTaskBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EBookIndexViewModel @Inject
internal constructor(private val repository: CxApiRepository) : BaseViewModel() {

    // Only declared here; none of the shown methods fills it.
    val equitiesData = MutableLiveData<ResultModel<GetEquitiesBean>>()
    val data = MutableLiveData<ResultModel<EBookIndexBean>>()
    val hotData = MutableLiveData<ResultModel<EBookIndexHotBookBean>>()
    val finishTaskData = MutableLiveData<ResultModel<IntegralFinishTaskBean>>()
    val getEbookCouponsData = MutableLiveData<ResultModel<Any>>()


    fun loadIndexData() {
        // Runs off the main thread in viewModelScope, so the request is cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                data.postV(repository.getEBookIndex())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadNewHotBook() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                hotData.postV(repository.getHotBook())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun finishBrowseEbookTask(taskId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                finishTaskData.postV(repository.finishIntegralTask(taskId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // couponIds is passed to the repository unchanged as one string.
    fun getEbookCoupons(couponIds: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getEbookCouponsData.postV(repository.getEbookActivityCoupons(couponIds))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
