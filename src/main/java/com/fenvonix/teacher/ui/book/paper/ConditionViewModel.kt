/*
 * Loads the filter condition groups for ConditionActivity. getCondition runs the repository call
 * through doNet, which delivers the result to conditionData.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.fenvonix.student.bean.textbook.ConditionBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class ConditionViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    val conditionData: MutableLiveData<ResultModel<MutableList<ConditionBean>>> = MutableLiveData()

    fun getCondition(map: Map<String, Any>) {
        doNet(conditionData) {
            repository.getCondition(map)
        }
    }

}
