/*
 * Loads the student message list from the repository on a background coroutine and publishes each
 * result through msgList, which the activity observes.
 */
package com.fenvonix.student.ui.student

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenvonix.student.data.bean.StudentMsgItemBean
import com.drarero.model.ResultModel
import com.drarero.model.TempList
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudentMsgCenterViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    val msgList = MutableLiveData<ResultModel<TempList<StudentMsgItemBean>>>()

    fun loadMsgList(map: Map<String, Any>) {
        // The request runs on the IO dispatcher so the repository call stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                msgList.postV(repository.getStudentMsgList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
