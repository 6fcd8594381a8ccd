/*
 * Backs the detail page for a pending evaluation. It keeps the overall rating picked on screen and
 * asks EvaluationUserCase to load the details and submit the evaluation. The use case is given the
 * target LiveData and fills it itself, so this class never posts results.
 */
package com.fenvonix.student.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.mvvm.data.api.GlobalCoroutineExceptionHandler
import com.fenvonix.student.mvvm.data.bean.NeedEvaluationDetailsBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.repository.EvaluationUserCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 待评价的详情
 * */
class NeedEvaluationDetailsViewModel @Inject constructor(private val case: EvaluationUserCase):BaseViewModel() {

    /**
     * Starts at 0.0f. setCurrentScore writes value synchronously, so it must be called on the main
     * thread.
     */
    var allRatingScore = MutableLiveData(0.0f)
    fun setCurrentScore(score:Float){
        allRatingScore.value = score
    }
    val data = MutableLiveData<ResultModel<NeedEvaluationDetailsBean>>()
    val confirmData = MutableLiveData<ResultModel<String>>()

    fun getNeedEvaluationDetails(userId: Int, roleType: Int, schoolId: Int, batch_id: Int, book_id: Int, courseId: Int){
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            case.getNeedEvaluationDetails(userId, roleType, schoolId, batch_id, book_id, courseId, data)
        }

    }

    fun confirmEvaluation(map: Map<String,Any>){

        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
        // The map goes to the use case as given, and confirmData receives whatever the use case
        // posts back.
        case.submitEvaluation(map,confirmData)
        }

    }
}
