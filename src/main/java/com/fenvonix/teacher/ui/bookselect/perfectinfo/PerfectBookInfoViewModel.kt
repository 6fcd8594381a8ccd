/*
 * Exposes two book-attribute requests to the screen. Each public method hands a repository call
 * and its own MutableLiveData to the inherited doNet, so fetched params and submit results arrive
 * separately; the code imposes no order between the calls.
 */
package com.fenvonix.teacher.ui.bookselect.perfectinfo

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.AddBookAttributeParamsBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class PerfectBookInfoViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
): BaseViewModel() {

    val addBookAttributeParamsData = MutableLiveData<ResultModel<AddBookAttributeParamsBean>>()

    val addBookAttributeResultData  = MutableLiveData<ResultModel<Any>>()

    /**
     *  录入图书时获取图书属性的信息
     */
    fun getParamsOfAddBookAttribute(map: Map<String, Any>) {
        doNet(
            addBookAttributeParamsData,
            {repository.getParamsOfAddBookAttribute(map)}
        )
    }

    /**
     * The map goes to the repository unchanged, with no checks here.
     */
    fun addBookAttribute(map: Map<String, Any>) {
        doNet(
            addBookAttributeResultData,
            {repository.addBookAttribute(map)}
        )
    }
}
