/*
 * Loads the supplementary resources of a book from the repository and publishes the paged result
 * in resourceListData, which the activity observes.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.BookSupportResourceItemBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class BookSupportResourceViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {
    val resourceListData = MutableLiveData<ResultModel<PagingBean<BookSupportResourceItemBean>>>()

    /**
     * The map is passed unchanged to the repository, and doNet delivers the call's result into
     * resourceListData.
     */
    fun getBookSupportResource(map: Map<String, Any>) = doNet(resourceListData) {
        repository.getBookSupportResource(map)
    }
}
