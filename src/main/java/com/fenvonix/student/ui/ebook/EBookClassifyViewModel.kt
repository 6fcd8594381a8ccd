/*
 * Fetches the complete category list from the repository on the IO dispatcher and publishes it
 * through data, which the classify activity observes.
 */
package com.fenvonix.student.ui.ebook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.CommonClassifyItemBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class EBookClassifyViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<List<CommonClassifyItemBean>>>()

    fun loadData(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The whole ResultModel is posted, so success and error fields reach the observer
                // together.
                data.postV(repository.getAllClassify())
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
