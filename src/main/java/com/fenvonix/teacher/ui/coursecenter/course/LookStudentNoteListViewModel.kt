/*
 * Loads one page of student notes: getStudentNoteList passes the query map to the repository call
 * inside doNet, which is also given noteList, the LiveData that observers read.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.model.StudentNoteItemBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class LookStudentNoteListViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {

    /**
     * Holds the paged result for the screen to observe.
     */
    val noteList = MutableLiveData<ResultModel<PagingBean<StudentNoteItemBean>>>()

    fun getStudentNoteList(map: Map<String, Any>) {
        doNet(noteList) {
            repository.getStudentNoteList(map)
        }
    }
}
