/*
 * Fetches one page of the user's exchange records on the IO dispatcher. It hands the ResultModel
 * from the repository to the activity through LiveData.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserIntegralForRecordViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
): BaseViewModel() {
    private val _forRecordList = MutableLiveData<ResultModel<CxListBean<IntegralGoodsForRecordItem>>>()
    /**
     * Exposes the same MutableLiveData instance as the private field, so callers can also write to
     * it.
     */
    val forRecordList:MutableLiveData<ResultModel<CxListBean<IntegralGoodsForRecordItem>>>
        get() = _forRecordList

    fun loadForRecord(page:Int){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The repository result is passed to postV from a background thread. If an
                // exception is thrown, nothing is posted, so observers get no value for that page.
                _forRecordList.postV(cxRepository.getUserIntegralForRecord(page))
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
