/*
 * Fetches an e-book list for the given query map on the IO dispatcher. It hands both the
 * repository call and the data LiveData to the base class's doNet, so observers read the outcome
 * from data.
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

class EpubBookChildClassifyViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {
    /**
     * Holds the latest list result. It stays unset until a loadData request has run.
     */
    var data: MutableLiveData<ResultModel<CxListBean<EbookListItemBean>?>> = MutableLiveData()

    fun loadData(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(data) {
                    repository.getEBookList(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
