/*
 * Bridges the book-reply screens to TeacherAppApiRepository by pairing each request with its own
 * MutableLiveData of ResultModel. Each load method passes a repository call and its target
 * LiveData to the inherited doNet, and observers read the outcome from that LiveData. No state is
 * shared between requests. Only loadBatchInfo adds its own coroutine and error handling around
 * doNet.
 */
package com.raldebex.reply.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
import com.cyronia.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository through constructor injection, so this class is not built by hand.
 */
@HiltViewModel
class BookReplyManagerViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

     /**
      * Holds the result of getReplyScreen, which takes no parameters, unlike the other requests
      * here.
      */
     val screenParentData: MutableLiveData<ResultModel<BookReplyScreenParentBean>> =
         MutableLiveData()

    fun getReplyScreen() {
        doNet(screenParentData) {
            repository.getBookReplyScreenData()
        }
    }

    val userSchoolBatchListData: MutableLiveData<ResultModel<PhpInterfaceTempEntity<DefaultBatchInfoBean>>> =
        MutableLiveData()

    fun loadBatchInfo(map: Map<String, Any>) {
        // The catch block must rethrow CancellationException because it is an Exception subclass.
        // If it were swallowed, clearing viewModelScope would not stop this coroutine cleanly.
        viewModelScope.launch(Dispatchers.IO) {
            // Errors are only logged; cancellation is passed on
            try {
                doNet(userSchoolBatchListData) {
                    repository.getUserBatchList(map)
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                } else {
                    e.printStackTrace()
                 }
            }
        }
    }

    /**
     * Holds one page of reply items, wrapped in PagingBean. The caller's map carries the request
     * parameters.
     */
    val bookReplyListData = MutableLiveData<ResultModel<PagingBean<BookReplyListItemBean>>>()
    fun loadBookReplyList(map: Map<String, Any>) {
        doNet(bookReplyListData) {
            repository.getBookReplyList(map)
        }
    }

    val bookReplyDetailsData = MutableLiveData<ResultModel<BookReplyDetailsParentBean>>()
    fun loadBookReplyDetails(map: Map<String, Any>) {
        doNet(bookReplyDetailsData) {
            repository.getBookReplyDetails(map)
        }
    }

    val getParamsOfAddBookData =
        MutableLiveData<ResultModel<BookReplyAddBookParamsBean>>()
    fun getParamsOfAddBook(map: Map<String, Any>) {
        doNet(getParamsOfAddBookData) {
            repository.getParamsOfAddBook(map)
        }
    }


    val addBookData =
        MutableLiveData<ResultModel<BookReplyAddBookResultBean>>()
    fun addBook(map: Map<String, Any>) {
        doNet(addBookData) {
            repository.addBook(map)
        }
    }

    /**
     * The payload is typed as Any, so observers of this LiveData get no specific result type.
     */
    val handleBookReplyData =
        MutableLiveData<ResultModel<Any>>()
    fun handleBookReply(map: Map<String, Any>) {
        doNet(handleBookReplyData) {
            repository.handleBookReply(map)
        }
    }

    /**
     * Search results are paged like the reply list but use their own LiveData, so the two never
     * overwrite each other.
     */
    val searchBookResultData =
        MutableLiveData<ResultModel<PagingBean<BookReplySearchBookItemBean>>>()
    fun searchBook(map: Map<String, Any>) {
        doNet(searchBookResultData) {
            repository.searchBook(map)
        }
    }

}
