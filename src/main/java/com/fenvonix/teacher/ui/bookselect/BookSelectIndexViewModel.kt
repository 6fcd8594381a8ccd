/*
 * Backs the book-selection screens with one LiveData per server request. Each public function
 * takes a caller-built parameter map and hands a repository call, together with its target
 * LiveData, to doNet from BaseViewModel. That LiveData is the channel views observe for the
 * outcome. The functions keep no state of their own, so calling one again just issues a new
 * request into the same LiveData.
 */
package com.fenvonix.teacher.ui.bookselect

import androidx.lifecycle.MutableLiveData

import com.drarero.base.BaseViewModel
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.ResultModel
import com.drarero.model.TeacherSelectBookIndexBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository

import javax.inject.Inject

class BookSelectIndexViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {
    val teacherSwitchData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()

    val teacherSgsTipData = MutableLiveData<ResultModel<Any?>>()

    /**
     * Left and right lists come from the same getTeacherSelectBookList call. Keeping two LiveData
     * means each side's observer sees only the response it requested, and the difference between
     * them lies entirely in the map passed in.
     */
    val teacherSelectBookRightIndexData =
        MutableLiveData<ResultModel<TeacherSelectBookIndexBean?>>()

    val teacherSelectBookLeftIndexData =
        MutableLiveData<ResultModel<TeacherSelectBookIndexBean?>>()

    val delSelectBookCourseData = MutableLiveData<ResultModel<Any?>>()
    val setCurrentCourseNotBuyData = MutableLiveData<ResultModel<Any?>>()

    val applyReSelectBookData = MutableLiveData<ResultModel<Any?>>()

    /**
     * The map is forwarded unchanged, so the caller decides every request parameter, and nothing
     * here checks its keys or values.
     */
    fun checkTeacherSwitch(map: Map<String, Any?>) {
        doNet(teacherSwitchData) {
            repository.getTeacherSchoolSelectSwitch(map)
        }
    }

    fun checkTeacherSgsTip(map: Map<String, Any?>) {
        doNet(teacherSgsTipData) {
            repository.checkTeacherSgsMsg(map)
        }
    }

    fun getTeacherSelectBookRightIndexData(map: Map<String, Any?>) {
        doNet(teacherSelectBookRightIndexData) {
            repository.getTeacherSelectBookList(map)
        }
    }

    fun getTeacherSelectBookLeftIndexData(map: Map<String, Any?>) {
        doNet(teacherSelectBookLeftIndexData) {
            repository.getTeacherSelectBookList(map)
        }
    }

    /**
     * The delete, not-bought and re-select requests publish ResultModel<Any?>, so observers work
     * with the result wrapper rather than a typed payload.
     */
    fun delSelectBookCourse(map: Map<String, Any?>) {
        doNet(delSelectBookCourseData) {
            repository.delSelectBookCourse(map)
        }
    }

    fun setCurrentCourseNotBuy(map: Map<String, Any?>) {
        doNet(setCurrentCourseNotBuyData) {
            repository.setCurrentCourseNotBuy(map)
        }
    }

    fun applyReSelectBook(map: Map<String, Any?>) {
        doNet(applyReSelectBookData) {
            repository.applyReSelectBook(map)
        }
    }


}
