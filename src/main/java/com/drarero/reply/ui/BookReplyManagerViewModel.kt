/*
 * Drives book-reply screens by turning each request into a repository call whose result goes to
 * its own LiveData. Every public method passes doNet from BaseViewModel one of the fields below,
 * plus a lambda that calls the matching TeacherAppApiRepository method. Observers read results
 * only through those fields. The methods share no other state, no call order is enforced, and
 * request maps are forwarded unchanged.
 */
package com.drarero.reply.ui

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.BookReplyAddBookParamsBean
import com.drarero.model.BookReplyAddBookResultBean
import com.drarero.model.BookReplyDetailsParentBean
import com.drarero.model.BookReplyListItemBean
import com.drarero.model.BookReplyScreenParentBean
import com.drarero.model.BookReplySearchBookItemBean
import com.drarero.model.DefaultBatchInfoBean
import com.drarero.model.PagingBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 * The injected repository is the only data source the methods call.
 */
class BookReplyManagerViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {
    val screenParentData: MutableLiveData<ResultModel<BookReplyScreenParentBean>> =
        MutableLiveData()
    val userSchoolBatchListData: MutableLiveData<ResultModel<PhpInterfaceTempEntity<DefaultBatchInfoBean>>> =
        MutableLiveData()
    /**
     * Every list request is passed to doNet with this same LiveData, whichever page its map asks
     * for.
     */
    val bookReplyListData = MutableLiveData<ResultModel<PagingBean<BookReplyListItemBean>>>()
    val bookReplyDetailsData =
        MutableLiveData<ResultModel<BookReplyDetailsParentBean>>()
    val getParamsOfAddBookData: MutableLiveData<ResultModel<BookReplyAddBookParamsBean>> =
        MutableLiveData()
    val addBookData: MutableLiveData<ResultModel<BookReplyAddBookResultBean>> = MutableLiveData()
    /**
     * Typed as ResultModel<Any>, so observers get no specific payload type back from handling a
     * reply.
     */
    val handleBookReplyData: MutableLiveData<ResultModel<Any>> = MutableLiveData()
    val searchBookResultData: MutableLiveData<ResultModel<PagingBean<BookReplySearchBookItemBean>>> =
        MutableLiveData()

    /**
     * Unlike the other loaders, it takes no parameters and calls the repository with none.
     */
    fun getReplyScreen() {
        doNet(screenParentData) {
            repository.getBookReplyScreenData()
        }
    }

    fun loadBatchInfo(map: Map<String, Any>) {
        doNet(userSchoolBatchListData) {
            repository.getUserBatchList(map)
        }
    }

    fun loadBookReplyList(map: Map<String, Any>) {
        doNet(bookReplyListData) {
            repository.getBookReplyList(map)
        }
    }

    fun loadBookReplyDetails(map: Map<String, Any>) {
        doNet(bookReplyDetailsData) {
            repository.getBookReplyDetails(map)
        }
    }

    fun getParamsOfAddBook(map: Map<String, Any>) {
        doNet(getParamsOfAddBookData) {
            repository.getParamsOfAddBook(map)
        }
    }

    /**
     * The only method whose map allows null values; these are passed to the repository as given.
     */
    fun addBook(map: Map<String, Any?>) {
        doNet(addBookData) {
            repository.addBook(map)
        }
    }

    fun handleBookReply(map: Map<String, Any>) {
        doNet(handleBookReplyData) {
            repository.handleBookReply(map)
        }
    }

    fun searchBook(map: Map<String, Any>) {
        doNet(searchBookResultData) {
            repository.searchBook(map)
        }
    }
}
