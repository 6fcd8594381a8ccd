/*
 * Loads the details of one evaluated book for a given batch id and book id from the repository
 * inside requestIO, and publishes a success into the data LiveData.
 */
package com.fenvonix.student.ui.activity.student.evaluation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.HaveEvaluationDetailsBean
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class HaveEvaluationDetailsViewModel @Inject constructor(private val repository: CxApiRepository) :
	BaseViewModel() {

	val data = MutableLiveData<HaveEvaluationDetailsBean>()

	fun getData(batchId: Int, bookId: Int) {
		requestIO {
			val response = repository.getHaveEvaluationDetails(batchId, bookId)
			when (response) {
				is ResultData.Success -> {
					// postValue can be called off the main thread and hands the value over to the
					// observers, which only see the latest one posted.
					data.postValue(response.data)
				}
				is ResultData.ErrorMessage -> {
					// Neither failure branch touches data, so observers keep any earlier details
					// and get no error signal.
					Log.e(TAG, "getData: ${response.message}")
				}
				is ResultData.Error -> {
					Log.e(TAG, "${response.exception.message} ")
				}
			}
		}
	}
}
