/*
 * Loads course details, changes a teacher book's post campus, changes the used book count, submits
 * the current book selection and deletes a selected book, all through the teacher repository. Each
 * method hands its repository call to BaseViewModel's doNetJsonObject together with its own
 * LiveData, so one call's result is never written to another call's field. The methods share no
 * state and need no set order.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModelV2
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class BookSelectCourseDetailsViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) :
    BaseViewModel() {

    /**
     * All five fields hold ResultModelV2 rather than a typed ResultModel, matching the
     * doNetJsonObject calls that fill them.
     */
    val courseDetailsData = MutableLiveData<ResultModelV2>()
    val changeTeacherBooKPostCampusData = MutableLiveData<ResultModelV2>()
    val changeTeacherUsedBookCountData = MutableLiveData<ResultModelV2>()
    val submitCurrentBookSelectData = MutableLiveData<ResultModelV2>()
    val delBookData = MutableLiveData<ResultModelV2>()


    fun getCourseDetails(map: Map<String, Any>) {
        doNetJsonObject(courseDetailsData) {
            repository.getBookSelectCourseDetails(map)
        }
    }

    fun changeTeacherBookPostCampus(map: Map<String, Any>) {
        doNetJsonObject(changeTeacherBooKPostCampusData) {
            repository.changeTeacherBookPostCampus(map)
        }
    }


    fun changeTeacherUsedBookCount(map: Map<String, Any>) {
        doNetJsonObject(changeTeacherUsedBookCountData) {
            repository.changeTeacherUsedBookCount(map)
        }
    }

    fun submitCurrentBookSelectInfo(map: Map<String, Any>) {
        doNetJsonObject(submitCurrentBookSelectData) {
            repository.submitCurrentCourseSelectBookInfo(map)
        }
    }

    fun delSelectBook4CourseDetails(map: Map<String, Any>) {
        doNetJsonObject(delBookData) {
            repository.delSelectBook4CourseDetails(map)
        }
    }
}
