/*
 * Loads the data for a digital book screen: the book's details by ISBN, a token for entering
 * reading or listening, and the result of an add-to-bookshelf operation. Each public method starts
 * a coroutine on the IO dispatcher in viewModelScope, makes one repository call and hands its
 * result to postV on its own LiveData. Any exception is caught and printed, so on failure nothing
 * is posted and observers keep the previous value. The three calls share no state beyond their own
 * LiveData, so they can be called in any order.
 */
package com.fenvonix.student.ui.book.digital

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.bean.quickbook.BookDetailsEntity
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.student.data.bean.OptionsBookJoinBookSelfListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DigitalBookDetailsViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {
    //数字化书详情
    val data = MutableLiveData<ResultModel<BookDetailsEntity>>()

    //进入阅读或听书的Token
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()

    //加入该阅读或听书到书架操作
    val controlsDigitalBook2BookShelfData =
        MutableLiveData<ResultModel<OptionsBookJoinBookSelfListBean>>()

    //获取图书详情
    fun getBookDetails(isbn: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If getDigitalBookDetail throws, postV is skipped, so data is not updated for
                // this ISBN.
                data.postV(repository.getDigitalBookDetail(isbn))
            } catch (e: Exception) {
                // This catch also swallows the cancellation exception raised when viewModelScope
                // is cancelled.
                e.printStackTrace()
            }
        }
    }

    //获取进入阅读或听书的Token
    fun getDigitalBookPlatformToken(map: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The map is passed to the repository unchanged, so the caller decides which
                // parameters the token request carries.
                tokenData.postV(repository.getDigitalBookPlatformToken(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //加入该阅读或听书到书架操作
    fun controlsDigitalBook2BookShelf(map: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The result of operateDigital4BookShelf is stored in
                // controlsDigitalBook2BookShelfData, so observers of that field see each
                // operation's outcome.
                controlsDigitalBook2BookShelfData.postV(repository.operateDigital4BookShelf(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
