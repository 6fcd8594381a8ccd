/*
 * Delegates two loads to EvaluationUserCase: the evaluated list for a batch and the semester list.
 * Each public method only starts requestIO and passes its arguments to the use case, together with
 * one of this class's LiveData fields.
 */
package com.fenvonix.student.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.mvvm.data.bean.SemesterInfoBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.repository.EvaluationUserCase
import javax.inject.Inject

class HaveEvaluationViewModel @Inject constructor(
    private val case: EvaluationUserCase
) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<HaveEvaluationSemesterBean>>()

    /**
     * Declared var, so reassigning it would leave existing observers attached to the old instance.
     */
    var semesterData = MutableLiveData<ResultModel<List<SemesterInfoBean>>>()

    /**
     * 获取接口数据
     */
    fun getHaveEvaluationData(userId: Int, roleType: Int, schoolId: Int, batch_id: Int) {
        requestIO {
            // Passes data itself rather than a returned value, so whatever reaches observers
            // depends on getHaveList.
            case.getHaveList(userId, roleType, schoolId, batch_id, data)
        }
    }

    /**
     * 获取学期数据
     */
    fun getSemesterList(
        userId: Int, roleType: Int, schoolId: Int
    ) {
        requestIO {
            case.getSemester(userId, roleType, schoolId, semesterData)
        }
    }
}
