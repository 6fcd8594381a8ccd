/*
 * Backs an evaluation details screen: loading details and submitting an evaluation each launch a
 * coroutine on the IO dispatcher, passing a LiveData to the use case as the target for its result.
 * A separate LiveData holds the current overall rating.
 */
package com.fenvonix.student.ui.student.evaluation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.NeedEvaluationDetailsBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.repository.EvaluationUserCase
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NeedEvaluationDetailsViewModel @Inject constructor(
    private val case: EvaluationUserCase
) :
    BaseViewModel() {

    /**
     * Starts at 0.0f, so observers see zero until setCurrentScore is called.
     */
    var allRatingScore = MutableLiveData<Float>(0.0f)

    val data = MutableLiveData<ResultModel<NeedEvaluationDetailsBean>>()
    val confirmData = MutableLiveData<ResultModel<String>>()

    fun getNeedEvaluationDetails(batch_id: Int, book_id: Int, courseId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                case.getNeedEvaluationDetails(
                    batch_id,
                    book_id,
                    courseId,
                    data
                )
            } catch (e: Exception) {
                // An exception is only printed and data gets no new value from here, so observers
                // receive no error result.
                e.printStackTrace()
            }
        }
    }

    fun confirmEvaluation(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                case.submitEvaluation(
                    map,
                    confirmData
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setCurrentScore(score: Float) {
        // Uses value rather than postValue, so callers must be on the main thread.
        allRatingScore.value = score
    }

}
