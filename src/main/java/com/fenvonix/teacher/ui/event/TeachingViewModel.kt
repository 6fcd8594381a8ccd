/*
 * Fetches the teaching school list from the repository with the given parameters, routing the call
 * through doNet together with schoolListData, the LiveData the activity observes.
 */
package com.fenvonix.teacher.ui.event

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.model.SchoolItemBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class TeachingViewModel  @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {

    val schoolListData = MutableLiveData<ResultModel<List<SchoolItemBean>>>()

    fun getTeachingSchoolList(map: Map<String,Any>) {
        doNet(schoolListData) { repository.getTeachingSchoolList(map)}
    }
}
