/*
 * Fetches one page of books of a given type on the IO dispatcher and publishes the result through
 * a LiveData that the activity observes.
 */
package com.fenvonix.teacher.ui.epub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EpubBookMoreViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    /**
     * Shared by refresh and load-more requests; the activity tells them apart by its own page
     * counter, not by the result.
     */
    var data =
        MutableLiveData<ResultModel<CxListBean<EbookListItemBean>>>()

    fun loadBook(type: Int, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Exceptions escaping doNet are printed and swallowed here, so they never reach
            // viewModelScope's handler.
            try {
                doNet(data) {
                    repository
                        .getMoreBookByType(type, page)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
