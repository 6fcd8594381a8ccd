/*
 * Loads one completed evaluation's details on the IO dispatcher and publishes them through data.
 * postValue is used because the work runs off the main thread. Failures are only logged, so
 * observers never hear of them.
 */
package com.fenvonix.student.ui.student.evaluation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.HaveEvaluationDetailsBean
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.toResultData
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HaveEvaluationDetailsViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {

    val data = MutableLiveData<HaveEvaluationDetailsBean>()

    fun getData(batchId: Int, bookId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only Success updates data. Error and ErrorMessage are logged, and any other
                // result is ignored, so data keeps its previous value.
                when (val result = repository.getHaveEvaluationDetails(batchId, bookId).toResultData()) {
                    is ResultData.Success -> data.postValue(result.data)
                    is ResultData.Error -> Log.e(TAG, "${result.exception.message} ")
                    is ResultData.ErrorMessage -> Log.e(TAG, "getData: ${result.message}")
                    else -> Unit
                }
            } catch (e: Exception) {
                // Exceptions thrown by the repository call end here, and observers are not
                // notified.
                e.printStackTrace()
            }
        }

    }
}
