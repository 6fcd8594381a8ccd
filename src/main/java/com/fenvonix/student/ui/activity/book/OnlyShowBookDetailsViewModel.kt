/*
 * Loads book details for OnlyShowBookDetailActivity by running the use case inside requestIO and
 * handing it data, the LiveData the activity observes, so the use case posts its result there.
 */
package com.fenvonix.student.ui.activity.book

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.drarero.model.BookDetailsParentBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.repository.BookDetailsUserCase
import com.fenvonix.student.ext.requestIO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** 处理 OnlyShowBookDetailActivity 相关逻辑 */
@HiltViewModel
class OnlyShowBookDetailsViewModel @Inject constructor(private val case: BookDetailsUserCase): BaseViewModel() {
    val data = MutableLiveData<ResultModel<BookDetailsParentBean>>()

    fun getBookDetails(linkType: String, linkUuid: String, flashId: String) {
        // The arguments are passed through unchanged, and each call gives requestIO a new request.
        requestIO { case.getBookDetails(linkType, linkUuid, flashId, data) }
    }
}
