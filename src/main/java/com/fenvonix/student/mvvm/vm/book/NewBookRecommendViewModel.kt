/*
 * Loads the books attached to a message: getBook passes the user, role and message id to
 * CxApiRepository inside requestIO, and postV stores the ResultModel in bookList. Each call
 * replaces the earlier value, and bookList is the same instance as the private _bookList.
 */
package com.fenvonix.student.mvvm.vm.book

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.teacher.data.bean.MsgBookListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class NewBookRecommendViewModel @Inject constructor(
    private val repository: CxApiRepository,
) : BaseViewModel() {
    private val _bookList = MutableLiveData<ResultModel<MsgBookListBean>>()
    val bookList: MutableLiveData<ResultModel<MsgBookListBean>> = _bookList
    fun getBook(userId: Int, roleType: Int, msgId: Int) {
        requestIO {
            bookList.postV(repository.getBookByMsgId(userId, roleType, msgId))
        }
    }
}
