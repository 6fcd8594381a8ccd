/*
 * Fetches one page of e-books of a given type from the repository and posts the result into a
 * LiveData that the activity observes.
 */
package com.fenvonix.student.ui.activity.ebook

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.EbookListItemBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EBookMoreViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    /**
     * Each loadBook call posts a new result here, replacing the previous value.
     */
    var data = MutableLiveData<ResultModel<CxListBean<EbookListItemBean>>>()

    fun loadBook(type: Int, page: Int) {
        requestIO {
            data.postV(repository.getMoreBookByType(type, page))
        }
    }
}
