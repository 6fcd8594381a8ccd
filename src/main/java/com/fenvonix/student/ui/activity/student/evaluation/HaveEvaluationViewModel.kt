/*
 * Keeps the completed-evaluation list and the semester list as LiveData for a screen to observe.
 * Each fetch runs inside requestIO and passes the matching LiveData to EvaluationUserCase, so
 * results come back through that LiveData and neither method returns anything.
 */
package com.fenvonix.student.ui.activity.student.evaluation

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.data.bean.SemesterInfoBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.repository.EvaluationUserCase
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

/**
 * 已考核列表
 */
class HaveEvaluationViewModel @Inject constructor(
    private val case: EvaluationUserCase
) : BaseViewModel() {
    /**
     * 已考核数据列表
     *
     */
    val data = MutableLiveData<ResultModel<HaveEvaluationSemesterBean>>()

    /**
     * 学期列表数据
     */
    var semesterData = MutableLiveData<ResultModel<List<SemesterInfoBean>>>()

    /**
     * 获取已考核数据
     * @param batch_id Int 学期ID
     */
    fun getHaveEvaluationData(batch_id: Int) {
        requestIO {
            // The call is given data itself rather than returning a value. Repeated calls
            // therefore feed the same LiveData that observers already hold.
            case.getHaveList(batch_id, data)
        }
    }

    /**
     * 获取学期列表
     */
    fun getSemesterList() {
        requestIO {
            // Results for this call go into semesterData, which is kept apart from data.
            case.getSemester(semesterData)
        }
    }
}
