/*
 * Loads the book list for a message id through the repository and publishes it as LiveData that
 * the activity observes.
 */
package com.fenvonix.student.ui.activity.book

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.teacher.data.bean.MsgBookListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewBookRecommendViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {
    private val _bookList = MutableLiveData<ResultModel<MsgBookListBean>>()
    /**
     * This getter returns the same MutableLiveData instance as _bookList.
     */
    val bookList: MutableLiveData<ResultModel<MsgBookListBean>>
        get() = _bookList

    fun getBook(userId: Int, roleType: Int, msgId: Int) {
        requestIO {
            // The repository result is passed to postV inside the requestIO block.
            bookList.postV(repository.getBookByMsgId(userId, roleType, msgId))
        }
    }
}
