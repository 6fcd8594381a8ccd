/*
 * Fetches book details from the injected repository and hands the result to a caller-supplied
 * LiveData through postV. getBookDetails only forwards to requestDetails, which suspends on the
 * repository call and then posts, so callers must run it inside a coroutine.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import androidx.lifecycle.MutableLiveData
import com.drarero.model.BookDetailsParentBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import javax.inject.Inject

class BookDetailsUserCase @Inject constructor(
    private val repository: CxApiRepository
) {
    suspend fun getBookDetails(
        linkType: String?, linkUuid: String?,
        flashId: String?,
        data: MutableLiveData<ResultModel<BookDetailsParentBean>>?
    ) {
        requestDetails(linkType, linkUuid, flashId, data)
    }

    /**
     *获取图书详情
     */
    private suspend fun requestDetails(
        linkType: String?, linkUuid: String?,
        flashId: String?,
        data: MutableLiveData<ResultModel<BookDetailsParentBean>>?
    ) {
        // All three ids pass through unchecked, nulls included, and nothing here catches a thrown
        // error, so it reaches the caller.
        val result = repository.getBookDetails(linkType, linkUuid, flashId)
        // data may be null: then the result reaches no one.
        data?.postV(result)
    }

}
