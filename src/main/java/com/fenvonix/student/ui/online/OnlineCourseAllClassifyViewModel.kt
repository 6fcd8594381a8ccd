/*
 * Loads the full classify list from CxApiRepository on the IO dispatcher and passes it to the data
 * LiveData through postV. The screen calls loadData and observes data.
 */
package com.fenvonix.student.ui.online

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.CommonClassifyItemBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineCourseAllClassifyViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<List<CommonClassifyItemBean>>>()
    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                data.postV(repository.getAllClassify(2))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
