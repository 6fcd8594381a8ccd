/*
 * Requests evaluation details for one book and posts only a successful payload to data. Both
 * failure branches just log, so data keeps its previous value and observers receive no update when
 * a request fails.
 */
package com.fenvonix.student.mvvm.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.HaveEvaluationDetailsBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import javax.inject.Inject

class HaveEvaluationDetailsViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    val data = MutableLiveData<HaveEvaluationDetailsBean>()

    /**
     * All five ids are passed to getHaveEvaluationDetails in this order inside requestIO.
     */
    fun getData(userId: Int, roleType: Int, schoolId: Int, batchId: Int, bookId: Int) {
        requestIO {
            val result =
                repository.getHaveEvaluationDetails(userId, roleType, schoolId, batchId, bookId)
            when(result){
                is ResultData.Success ->{
                    data.postValue(result.data)
                }
                is ResultData.ErrorMessage->{
                    Log.e(TAG, "getData: "+result.message )
                }
                is ResultData.Error ->{
                    // The exception message is nullable, and Kotlin string concatenation turns a
                    // null message into the text "null" followed by a space.
                    Log.e(TAG, result.exception.message+" " )
                }
            }
        }
    }
}
