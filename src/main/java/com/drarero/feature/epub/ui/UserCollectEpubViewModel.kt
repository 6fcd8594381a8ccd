/*
 * Holds the LiveData that the collection fragment observes, and fills each one through doNet with
 * a repository call. One call fetches a page of collected e-books and the other cancels a
 * collection, each passing the caller's parameter map straight through.
 */
package com.drarero.feature.epub.ui

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.data.UserCollectEbookItemBean
import com.fenvonix.teacher.data.repository.NewApiRepository
import javax.inject.Inject

/**
 * 收藏的电子书: the user's collected e-books, a page at a time, and cancelling a collection.
 */
class UserCollectEpubViewModel @Inject constructor(private val repository: NewApiRepository) : BaseViewModel() {

    /**
     * Each ResultModel posted here carries success or error fields, which the fragment's observer
     * checks in turn.
     */
    val collectEbookListData = MutableLiveData<ResultModel<PagingBean<UserCollectEbookItemBean>>>()

    val changeCollectEbookData = MutableLiveData<ResultModel<Any>>()

    fun getUserCollectEbookList(map: Map<String, Any>) {
        doNet(collectEbookListData) { repository.getUserCollectEbook(map) }
    }

    fun changeCollectEbook(map: Map<String, Any>) {
        doNet(changeCollectEbookData) { repository.changeCollectEbook(map) }
    }
}
