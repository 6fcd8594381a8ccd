/*
 * Issues three teacher-side repository requests through BaseViewModel's doNet, each with its own
 * LiveData holder. Each public method passes the caller's parameter map unchanged to the matching
 * repository call, alongside the holder for that request.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.BookDetailsParentBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.ResultModel
import com.drarero.model.SelectCurrentBookResultBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class AddBook2SelectCourseViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {

    /**
     * Holder paired with getBookDetails; the other two fields pair with the methods below in the
     * same way.
     */
    val bookDetailData = MutableLiveData<ResultModel<BookDetailsParentBean>>()
    val selectCurrentBookData = MutableLiveData<ResultModel<SelectCurrentBookResultBean>>()
    val userSchoolOnlyStudentUseBookData =
        MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()

    /**
     * The map's keys and values are not checked here, so the caller must supply whatever
     * parameters the repository expects.
     */
    fun getBookDetails(map: Map<String, Any>) {
        doNet(bookDetailData) { repository.getBookDetails(map) }
    }

    fun selectCurrentBook(map: Map<String, Any>) {
        doNet(selectCurrentBookData) { repository.selectCurrentBook(map) }
    }

    fun getSchoolOnlyStudentUseBook(map: Map<String, Any>) {
        doNet(userSchoolOnlyStudentUseBookData) { repository.getSchoolOnlyStudentUseBook(map) }
    }
}
