/*
 * Offers four independent requests for a teacher: load school courses, claim a chosen course, list
 * faculties, and list faculty rooms. Each forwards the caller's parameter map unchanged to one
 * TeacherAppApiRepository call via the inherited doNet helper, paired with its own LiveData field.
 * The class keeps no further state and enforces no call order, so chaining (for example, building
 * the room-list map from a loaded faculty) is left to the caller.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ClaimCourseParentBean
import com.drarero.model.ClaimCourseResultBean
import com.drarero.model.ResultModel
import com.drarero.model.SchoolFacultyItemBean
import com.drarero.model.SchoolFacultyRoomItemBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class ClaimCourseViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {
    val courseListData: MutableLiveData<ResultModel<ClaimCourseParentBean>> = MutableLiveData()

    val claimCourseData: MutableLiveData<ResultModel<ClaimCourseResultBean>> = MutableLiveData()

    val teacherFacultyListData: MutableLiveData<ResultModel<List<SchoolFacultyItemBean>>> = MutableLiveData()

    val facultyRoomListData: MutableLiveData<ResultModel<List<SchoolFacultyRoomItemBean>>> = MutableLiveData()


    /**
     * The method name differs from the repository call it wraps, getTeacherSchoolCourseData.
     */
    fun getCourseList(map: Map<String,Any>){
        doNet(
            courseListData
        ) {
            repository.getTeacherSchoolCourseData(map)
        }
    }

    fun claimSelectCourse(map: Map<String,Any>) {
        doNet(
            claimCourseData
        ) {
            repository.claimSelectCourse(map)
        }
    }

    /**
     * The faculty and room lists use separate LiveData fields, so one request's result never lands
     * in the other's observer.
     */
    fun getTeacherFacultyList(map: Map<String,Any>) {
        doNet(
            teacherFacultyListData
        ) {
            repository.getTeacherFacultyList(map)
        }
    }

    fun getFacultyRoomList(map: Map<String,Any>) {
        doNet(
            facultyRoomListData
        ) {
            repository.getFacultyRoomList(map)
        }
    }

}
