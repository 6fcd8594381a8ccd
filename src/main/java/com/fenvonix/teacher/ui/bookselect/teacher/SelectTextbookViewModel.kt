/*
 * Backs textbook selection for a teacher. Each public method passes a caller-built parameter map
 * to one TeacherAppApiRepository call and hands that call, with its target LiveData, to the base
 * class's doNet. Browsing and searching share one result LiveData, while book selection, the
 * school-only student book query and the completeness check each have their own.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.BookSelectBookParentBean
import com.drarero.model.BookSelectCompleteBookBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.ResultModel
import com.drarero.model.SelectCurrentBookResultBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class SelectTextbookViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {

    /**
     * Filled by both getSelectBookData and getSelectBookBySearch, so its value alone does not show
     * which request supplied it.
     */
    val bookListData = MutableLiveData<ResultModel<BookSelectBookParentBean>>()
    val selectCurrentBookData = MutableLiveData<ResultModel<SelectCurrentBookResultBean>>()
    val userSchoolOnlyStudentUseBookData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()
    val checkNeedCompleteBookResultData = MutableLiveData<ResultModel<BookSelectCompleteBookBean>>()

    fun getSelectBookData(map: Map<String, Any>) {
        doNet(bookListData) {
            repository.getSelectBookData(map)
        }
    }


    /**
     * Takes Map<String, Any?>, unlike the browse request, so search parameters may carry null
     * values.
     */
    fun getSelectBookBySearch(map: Map<String, Any?>) {
        doNet(bookListData) {
            repository.getSelectBookSearchData(map)
        }
    }

    fun selectCurrentBook(map: Map<String, Any>) {
        doNet(selectCurrentBookData) {
            repository.selectCurrentBook(map)
        }
    }

    fun getSchoolOnlyStudentUseBook(map: Map<String, Any>) {
        doNet(userSchoolOnlyStudentUseBookData) {
            repository.getSchoolOnlyStudentUseBook(map)
        }
    }

    fun checkNeedCompleteBook(map: Map<String, Any?>) {
        doNet(checkNeedCompleteBookResultData) {
            repository.checkNeedCompleteBook(map)
        }
    }
}
