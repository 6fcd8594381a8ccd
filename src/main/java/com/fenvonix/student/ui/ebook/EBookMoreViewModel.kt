/*
 * Fetches one page of e-books of a given type off the main thread and publishes either the result
 * or the caught exception, wrapped as an error, through one LiveData the screen observes.
 */
package com.fenvonix.student.ui.ebook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EBookMoreViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {

    /**
     * Holds only the latest page result, so each load replaces the previous value rather than
     * accumulating pages.
     */
    var data: MutableLiveData<ResultModel<CxListBean<EbookListItemBean>>> = MutableLiveData()

    fun loadBook(type: Int, page: Int) {
        // The IO dispatcher keeps the repository call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                data.postV(repository.getMoreBookByType(type, page))
            } catch (e: Exception) {
                // On failure the error is posted, so the screen ends a running refresh or load-more.
                e.printStackTrace()
                data.postV(ResultData.Error(e))
            }

        }
    }
}
