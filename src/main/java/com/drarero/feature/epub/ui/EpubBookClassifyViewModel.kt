/*
 * Fetches the classify tree on a background dispatcher when loadData is called. It hands the
 * repository call and the data LiveData to doNet from the base class, and observers read the
 * result through data.
 */
package com.drarero.feature.epub.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyronia.base.BaseViewModel
import com.drarero.model.CommonClassifyItemBean
import com.drarero.model.ResultModel
import com.fenvonix.teacher.data.repository.CxApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 电子书分类: every e-book classify with its child classifies.
 */
class EpubBookClassifyViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<List<CommonClassifyItemBean>>>()

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            doNet(data) { repository.getAllClassify(1) }
        }
    }
}
