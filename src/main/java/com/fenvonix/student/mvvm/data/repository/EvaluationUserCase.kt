/*
 * Each public suspend method forwards its arguments unchanged to a private helper. The helper
 * awaits the matching CxApiRepository call and passes the result to postV together with the
 * caller's LiveData. The calls share no state besides the injected repository, and they can run in
 * any order.
 */
package com.fenvonix.student.mvvm.data.repository

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.mvvm.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.mvvm.data.bean.NeedEvaluationDetailsBean
import com.fenvonix.student.mvvm.data.bean.SemesterInfoBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import javax.inject.Inject

/**
 * @Description : 通过CxApiRepository获取评价相关数据，并将结果post到传入的LiveData中。
 */


class EvaluationUserCase @Inject constructor(private val repository: CxApiRepository) {
    /**
     * The return type is Unit, so callers get the details only by observing the data they pass in.
     */
    suspend fun getNeedEvaluationDetails(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        batchId: Int,
        bookId: Int,
        courseId: Int,
        data: MutableLiveData<ResultModel<NeedEvaluationDetailsBean>>,
    ) = needEvaluationDetails(userId, roleType, schoolId, batchId, bookId, courseId, data)

    /**
     * The map goes to repository.confirmEvaluation as it is, so its keys must match what that call
     * expects.
     */
    suspend fun submitEvaluation(map: Map<String, Any>, data: MutableLiveData<ResultModel<String>>) =
        confirmEvaluation(map, data)

    /**
     * This takes the same ids as getSemester plus batchId, and it reports its result only through
     * data.
     */
    suspend fun getHaveList(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        batchId: Int,
        data: MutableLiveData<ResultModel<HaveEvaluationSemesterBean>>,
    ) = getHaveEvaluationList(userId, roleType, schoolId, batchId, data)


    suspend fun getSemester(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        data: MutableLiveData<ResultModel<List<SemesterInfoBean>>>,
    ) = getSemesterList(userId, roleType, schoolId, data)


    /**
     * The result is posted only after the repository call returns. If that call throws, the
     * exception propagates and data receives nothing.
     */
    private suspend fun getHaveEvaluationList(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        batchId: Int,
        data: MutableLiveData<ResultModel<HaveEvaluationSemesterBean>>,
    ) {
        val have =
            repository.getUserHaveEvaluationList(userId, roleType, schoolId, batchId)
        postV(data, have)
    }


    private suspend fun getSemesterList(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        data: MutableLiveData<ResultModel<List<SemesterInfoBean>>>,
    ) {
        val semester =
            repository.getSemesterList(userId, roleType, schoolId)
        postV(data, semester)
    }

    private suspend fun needEvaluationDetails(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        batchId: Int,
        bookId: Int,
        courseId: Int,
        data: MutableLiveData<ResultModel<NeedEvaluationDetailsBean>>,
    ) {

        val evaluationDetails = repository.getNeedEvaluationDetails(
            userId,
            roleType,
            schoolId,
            batchId,
            bookId,
            courseId
        )
        postV(data, evaluationDetails)
    }


    /**
     * As in the other helpers, no post happens unless the repository call completes.
     */
    private suspend fun confirmEvaluation(map: Map<String, Any>, data: MutableLiveData<ResultModel<String>>) {
        val confirmEvaluation = repository.confirmEvaluation(map)
        postV(data, confirmEvaluation)
    }
}
