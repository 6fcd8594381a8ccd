/*
 * Exposes teacher book-selection order operations to the UI. Each public method forwards a
 * caller-built map to one TeacherAppApiRepository call and passes that call, plus the
 * MutableLiveData declared just above it, to a BaseViewModel helper. Callers observe each LiveData
 * for outcomes. The methods share no other state and do not depend on call order.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.BookSelectCourseOrderInfoBean
import com.drarero.model.ResultModel
import com.drarero.model.ResultModelV2
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class BookSelectOrderStateViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    val courseDetailsData = MutableLiveData<ResultModelV2>()
    /**
     * The map is forwarded unchanged, so keys and null values are not checked here.
     */
    fun getCourseDetails(map: Map<String, Any?>) {
        doNetJsonObject(courseDetailsData) {
            repository.getBookSelectCourseDetails(map)
        }
    }

    val changeTeacherBooKPostCampusData = MutableLiveData<ResultModelV2>()
    fun changeTeacherBookPostCampus(map: Map<String, Any?>) {
        doNetJsonObject(changeTeacherBooKPostCampusData) {
            repository.changeTeacherBookPostCampus(map)
        }
    }

    val changeTeacherUsedBookCountData = MutableLiveData<ResultModelV2>()
    fun changeTeacherUsedBookCount(map: Map<String, Any?>) {
        doNetJsonObject(changeTeacherUsedBookCountData) {
            repository.changeTeacherUsedBookCount(map)
        }
    }

    val submitCurrentBookSelectData = MutableLiveData<ResultModelV2>()
    fun submitCurrentBookSelectInfo(map: Map<String, Any?>) {
        doNetJsonObject(submitCurrentBookSelectData) {
            repository.submitCurrentCourseSelectBookInfo(map)
        }
    }

    val delBookData = MutableLiveData<ResultModelV2>()
    fun delSelectBook4CourseDetails(map: Map<String, Any?>) {
        doNetJsonObject(delBookData) {
            repository.delSelectBook4CourseDetails(map)
        }
    }

    val courseOrderInfoData =
        MutableLiveData<ResultModel<BookSelectCourseOrderInfoBean>>()

    /**
     * Unlike the other operations, this one uses doNet and a typed ResultModel of
     * BookSelectCourseOrderInfoBean, rather than doNetJsonObject with ResultModelV2.
     */
    fun getCourseOrderInfo(map: Map<String, Any?>) {
        doNet(courseOrderInfoData) {
            repository.getBookSelectCourseOrderInfo(map)
        }
    }
}
