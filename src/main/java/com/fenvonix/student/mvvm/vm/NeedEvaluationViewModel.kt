/*
 * Fetches the user's list of pending evaluations on Dispatchers.IO and publishes it through
 * needData.
 */
package com.fenvonix.student.mvvm.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.mvvm.data.api.GlobalCoroutineExceptionHandler
import com.fenvonix.student.mvvm.data.bean.SemesterAllEvaluationBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NeedEvaluationViewModel @Inject constructor(private val repository: CxApiRepository):BaseViewModel() {

    /**
     * Holds the bean from the last successful fetch. It is null before the first success.
     */
    var needData = MutableLiveData<SemesterAllEvaluationBean>()
    fun getNeedEvaluationList(userId: Int, roleId:Int, schoolId: Int){
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            val dataValue = repository.getUserNeedEvaluationList(userId,roleId,schoolId)
            // Only ResultData.Success updates needData. Any other result is only logged, so
            // observers keep the previous list, or none, and get no failure signal.
            when (dataValue) {
                is ResultData.Success -> {
                    needData.postValue(dataValue.data)
                }
                else -> {
                    Log.e(TAG, "获取数据失败: ")
                }
            }
        }
    }
}
