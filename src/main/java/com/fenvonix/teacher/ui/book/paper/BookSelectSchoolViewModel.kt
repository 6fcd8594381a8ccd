/*
 * Holds the result of the used-school request in LiveData that the activity observes, and runs
 * that request through doNet, which is given schoolListData along with the repository call.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.model.SchoolItemBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class BookSelectSchoolViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {
    val schoolListData = MutableLiveData<ResultModel<List<SchoolItemBean>>>()

    fun getUsedSchoolListData(map: Map<String, Any>) {
        doNet(schoolListData) {
            repository.getBookUsedSchoolList(map)
        }
    }
}
