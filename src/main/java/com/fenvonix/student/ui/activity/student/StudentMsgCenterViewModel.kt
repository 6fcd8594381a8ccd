/*
 * Loads the student's message list through the injected repository inside requestIO and hands the
 * ResultModel to msgList with postV, where the message center screen observes it.
 */
package com.fenvonix.student.ui.activity.student

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.StudentMsgItemBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.TempList
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class StudentMsgCenterViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {


    val msgList = MutableLiveData<ResultModel<TempList<StudentMsgItemBean>>>()

    /**
     * 消息列表
     */
    fun loadMsgList(map: Map<String, Any>) {
        /*网络请求*/
        requestIO {
            msgList.postV(
                repository.getStudentMsgList(map)
            )
        }
    }
}
