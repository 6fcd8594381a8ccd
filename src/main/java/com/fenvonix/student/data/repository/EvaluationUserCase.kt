/*
 * Wraps four CxApiRepository calls for student course evaluation so that a caller passes in a
 * MutableLiveData and the call's result is handed to postV on it. Each public suspend function
 * forwards its arguments unchanged to a private helper. The helper awaits the repository call and
 * then passes the ResultModel to postV, so nothing is returned to the caller. The calls are
 * independent and share no state beyond the injected repository.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import androidx.lifecycle.MutableLiveData

import com.fenvonix.student.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.data.bean.NeedEvaluationDetailsBean
import com.fenvonix.student.data.bean.SemesterInfoBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV

import javax.inject.Inject

class EvaluationUserCase @Inject constructor(private val repository: CxApiRepository) {
    suspend fun getNeedEvaluationDetails(
        batchId: Int, bookId: Int, courseId: Int,
        data: MutableLiveData<ResultModel<NeedEvaluationDetailsBean>>
    ) = needEvaluationDetails(batchId, bookId, courseId, data)

    /**
     * The map goes to repository.confirmEvaluation as given, with no default parameters merged in
     * here, unlike studentSavePostAddress.
     */
    suspend fun submitEvaluation(
        map: Map<String, Any>,
        data: MutableLiveData<ResultModel<String>>
    ) = confirmEvaluation(map, data)

    suspend fun getHaveList(
        batchId: Int,
        data: MutableLiveData<ResultModel<HaveEvaluationSemesterBean>>
    ) = getHaveEvaluationList(batchId, data)

    suspend fun getSemester(
        data: MutableLiveData<ResultModel<List<SemesterInfoBean>>>
    ) = getSemesterList(data)


    private suspend fun getHaveEvaluationList(
        batchId: Int,
        data: MutableLiveData<ResultModel<HaveEvaluationSemesterBean>>
    ) {
        // postV runs only after the suspending request returns, so observers get no update while
        // it is in flight.
        data.postV(repository.getUserHaveEvaluationList(batchId))
    }

    private suspend fun getSemesterList(
        data: MutableLiveData<ResultModel<List<SemesterInfoBean>>>
    ) {
        data.postV(repository.getSemesterList())
    }

    private suspend fun needEvaluationDetails(
        batchId: Int, bookId: Int, courseId: Int,
        data: MutableLiveData<ResultModel<NeedEvaluationDetailsBean>>
    ) {
        data.postV(repository.getNeedEvaluationDetails(batchId, bookId, courseId))
    }

    private suspend fun confirmEvaluation(
        map: Map<String, Any>,
        data: MutableLiveData<ResultModel<String>>
    ) {
        data.postV(repository.confirmEvaluation(map))
    }

}
