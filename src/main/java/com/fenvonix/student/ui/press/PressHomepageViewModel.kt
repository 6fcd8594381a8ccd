/*
 * Fetches press homepage, book and classification data from the repository and hands each result
 * to postV on its own LiveData. Each load method starts a separate coroutine on the IO dispatcher
 * within viewModelScope, so calls run independently and may finish in any order.
 */
package com.fenvonix.student.ui.press

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.PressBookData
import com.drarero.model.PressClassifyItem
import com.fenvonix.teacher.data.bean.PressHomePageData
import com.drarero.model.ResultModel
import com.drarero.model.TempList
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PressHomepageViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {

    /**
     * Observers of these three fields receive each repository result wrapped in a ResultModel.
     */
    val indexData = MutableLiveData<ResultModel<PressHomePageData>>()
    val bookData = MutableLiveData<ResultModel<PressBookData>>()
    val allClassifyData = MutableLiveData<ResultModel<TempList<PressClassifyItem>>>()


    /**
     * The map is passed unchanged to the repository as the request's parameters.
     */
    fun loadIndexData(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                indexData.postV(repository.getPressHomepageData(map))
            } catch (e: Exception) {
                // On an exception postV is skipped, so this call leaves indexData untouched and
                // observers are not notified.
                e.printStackTrace()
            }
        }
    }

    fun loadPressBookData(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                bookData.postV(repository.getPressBookData(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A repeated call starts another request instead of cancelling the earlier one.
     */
    fun loadPressAllClassify(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                allClassifyData.postV(repository.getPressAllClassify(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
