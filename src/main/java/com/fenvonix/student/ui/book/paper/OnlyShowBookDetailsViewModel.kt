/*
 * Fetches book details on a background coroutine and exposes them through one LiveData that
 * observers watch. The LiveData is handed to the use case, which fills it itself.
 */
package com.fenvonix.student.ui.book.paper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.BookDetailsParentBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.repository.BookDetailsUserCase
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlyShowBookDetailsViewModel @Inject constructor(
    private val case: BookDetailsUserCase,
) : BaseViewModel() {

    /**
     * Written only by the use case.
     */
    val data = MutableLiveData<ResultModel<BookDetailsParentBean>>()

    fun getBookDetails(linkType: String, linkUuid: String, flashId:String){
        // Runs on the IO dispatcher so the call stays off the main thread, and is cancelled when
        // the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                case.getBookDetails(linkType, linkUuid, flashId, data)
            } catch (e: Exception) {
                // Errors are only printed; nothing is posted to data from here.
                e.printStackTrace()
            }
        }
    }
}
