/*
 * Fetches one page of a user's integral change records on a background coroutine and hands the
 * repository result to changeList through postV for the UI to observe. Each call to
 * getUserIntegralChangeList starts its own request, passing page and model through unchanged.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserIntegralChangeDetailsViewModel @Inject constructor(private val cxRepository: CxApiRepository): BaseViewModel() {

    private val _changeList = MutableLiveData<ResultModel<CxListBean<UserIntegralChangeListItemBean>?>>()
    val changeList: MutableLiveData<ResultModel<CxListBean<UserIntegralChangeListItemBean>?>> = _changeList

    fun getUserIntegralChangeList(page: Int, model: Int){
        // Runs on Dispatchers.IO inside viewModelScope, so the request is cancelled once the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                changeList.postV(cxRepository.getUserIntegralChangeDetails(page, model))
            } catch (e: Exception) {
                // A failed request is only printed, and changeList gets no new value, so observers
                // see no update for that page.
                e.printStackTrace()
            }
        }
    }
}
