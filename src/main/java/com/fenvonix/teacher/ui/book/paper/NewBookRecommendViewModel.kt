/*
 * Loads the book list for one message id and publishes it through `bookList`. The request map adds
 * `AppSettings.defaultParamMap` after `msg_id`, and with Kotlin's map `+` the right side wins. So
 * if the defaults also held `msg_id`, their value would replace the caller's.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.fenvonix.teacher.data.bean.MsgBookListBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class NewBookRecommendViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    private val _bookList = MutableLiveData<ResultModel<MsgBookListBean>>()
    val bookList: MutableLiveData<ResultModel<MsgBookListBean>> = _bookList

    fun getBook(msgId: Int) {
        val map = mapOf("msg_id" to msgId) + AppSettings.defaultParamMap
        doNet(bookList) {
            repository.getBookByMsgId(map)
        }
    }
}
