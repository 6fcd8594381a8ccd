/*
 * Fetches one course's online catalog by id on the IO dispatcher and passes the ResultModel to the
 * data LiveData through postV. The screen observes data.
 */
package com.fenvonix.student.ui.online

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.OnlineCourseCatalogItemBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineCourseCatalogViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<List<OnlineCourseCatalogItemBean>>>()

    /**
     * Each call launches its own coroutine, so quick repeated calls may post results in the order
     * they finish, not the order they were made.
     */
    fun getCatalog(courseId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                data.postV(repository.getOnlineCatalog(courseId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
