/*
 * Holds the network results for the ebook screens and writes search history. Each get method
 * passes a repository call to doNet together with the LiveData it targets. Observers such as
 * EbookIndexActivity then read success or errors from the ResultModel posted there.
 */
package com.fenvonix.teacher.ui.ebook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.base.BaseViewModel
import com.drarero.database.datasource.SearchHistoryDataSource
import com.drarero.database.entity.SearchHistory
import com.drarero.model.CommonClassifyItemBean
import com.drarero.model.ElectronicTextbookListItemBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EbookViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository,
    private val historyDataSource: SearchHistoryDataSource
) : BaseViewModel() {

    val classifyListData = MutableLiveData<ResultModel<List<CommonClassifyItemBean>>>()

    fun getEbookAllClassify(map: Map<String, Any>) {
        doNet(classifyListData) {
            repository.getEbookAllClassify(map)
        }
    }

    val ebookListData = MutableLiveData<ResultModel<PagingBean<ElectronicTextbookListItemBean>>>()

    fun getElectronicTextbookListBySubId(map: Map<String, Any>) {
        doNet(ebookListData) {
            repository.getElectronicTextbookListBySubId(map)
        }
    }


    /**
     * Launches in viewModelScope on the IO dispatcher, so the job is tied to this view model's
     * lifetime and nothing is posted back to observers.
     */
    fun insertHistory(searchStr: String, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            historyDataSource.addHistory(SearchHistory(searchStr, type))
        }
    }


}
