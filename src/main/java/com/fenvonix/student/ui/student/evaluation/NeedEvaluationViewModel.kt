/*
 * Loads the books awaiting evaluation from CxApiRepository on the IO dispatcher and publishes
 * successful results through needData. A failed result or a thrown exception posts nothing, so
 * observers keep the previous value.
 */
package com.fenvonix.student.ui.student.evaluation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.SemesterAllEvaluationBean
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.toResultData
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NeedEvaluationViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {

    var needData = MutableLiveData<SemesterAllEvaluationBean>()

    fun getNeedEvaluationList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getUserNeedEvaluationList().toResultData()
                if (result is ResultData.Success) {
                    // postValue is used because this runs on an IO thread rather than the main
                    // thread.
                    needData.postValue(result.data)
                } else {
                    // A non-success result is only logged; needData is not cleared.
                    Log.e(TAG, "获取数据失败: ")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
