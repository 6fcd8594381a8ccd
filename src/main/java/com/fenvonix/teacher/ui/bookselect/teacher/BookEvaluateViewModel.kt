/*
 * Fetches a book's details and submits a book evaluation through the teacher repository, handing
 * each call together with its own LiveData to BaseViewModel's doNet. The two calls share no state
 * and need no fixed order, and each caller's map is passed to the repository unchanged.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.BookDetailsParentBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class BookEvaluateViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {
    val bookDetailData = MutableLiveData<ResultModel<BookDetailsParentBean>>()
    val evaluateData = MutableLiveData<ResultModel<Any>>()
    fun getBookDetails(map: Map<String, Any>) {
        doNet(bookDetailData) {
            repository.getBookDetails(map)
        }

    }


    fun evaluateBook(map: Map<String, Any>) {
        doNet(evaluateData) {
            repository.bookSelectSuccessEvaluate(map)
        }
    }


}
