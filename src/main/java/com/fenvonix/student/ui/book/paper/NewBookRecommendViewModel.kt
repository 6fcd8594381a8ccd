/*
 * Loads the recommended books for a message from the repository on the IO dispatcher. It publishes
 * each result through bookList, which the activity observes.
 */
package com.fenvonix.student.ui.book.paper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.MsgBookListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewBookRecommendViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {
    private val _bookList = MutableLiveData<ResultModel<MsgBookListBean>>()
    val bookList: MutableLiveData<ResultModel<MsgBookListBean>>
        get() = _bookList

    /**
     * Each call starts a new coroutine, and repeated calls can post results in the order they
     * finish.
     */
    fun getBook(userId: Int, roleType: Int, msgId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _bookList.postV(repository.getBookByMsgId(userId, roleType, msgId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
