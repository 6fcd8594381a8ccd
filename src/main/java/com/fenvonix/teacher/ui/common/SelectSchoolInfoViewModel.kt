/*
 * Holds three LiveData results, for schools, faculties and majors, each filled by passing a
 * parameter map to the matching repository call through BaseViewModel.doNet. Each load method
 * hands doNet the LiveData for its own list together with the repository call to run.
 */
package com.fenvonix.teacher.ui.common

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.model.SchoolFacultyItemBean
import com.drarero.model.SchoolMajorItemBean
import com.drarero.model.TempSchoolList
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class SelectSchoolInfoViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<TempSchoolList>>()

    val facultyData = MutableLiveData<ResultModel<PagingBean<SchoolFacultyItemBean>>>()

    val majorData = MutableLiveData<ResultModel<PagingBean<SchoolMajorItemBean>>>()

    /**
     * The map carries the page key and an optional search key, as built by
     * SelectSchoolActivity.getParamMap.
     */
    fun loadSchoolList(map: Map<String, Any>) {
        doNet(data) {
            repository.getSchoolList(map)
        }
    }

    fun loadSchoolFacultyData(map: Map<String, Any>) {
        doNet(facultyData) {
            repository.getFacultyList(map)
        }
    }

    fun loadSchoolMajorData(map: Map<String, Any>) {
        doNet(majorData) {
            repository.getSchoolMajor(map)
        }
    }
}
