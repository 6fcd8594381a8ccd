/*
 * Loads and edits a user's message-receive setting and tags, and changes push settings, by calling
 * the repository on the IO dispatcher inside viewModelScope. Each operation has its own LiveData
 * that the screen observes, and each result is handed to it with postV from the background
 * coroutine. Any exception is printed and dropped, so a failed call posts nothing and observers
 * keep their previous value. The operations share no state besides these LiveData fields, and they
 * need no order of calls.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.MessagePushSetting
import com.fenvonix.student.data.bean.MessageReceiveSetting
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Coroutines launched here are cancelled when viewModelScope is cleared, so a pending repository
 * call can end without posting.
 */
class MessageReceiveSettingViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    private val _data = MutableLiveData<ResultModel<MessageReceiveSetting>>()
    /**
     * This is the same object as _data under a public name, so observers and writers reach one
     * shared value.
     */
    val data: MutableLiveData<ResultModel<MessageReceiveSetting>> = _data
    /**
     * Each call starts its own request; if several overlap, observers see whichever result is
     * posted last.
     */
    fun getMessageReceiveSetting(userId: Int, roleType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _data.postV(repository.getMessageReceiveSetting(userId, roleType))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val _addTagData = MutableLiveData<ResultModel<MessageReceiveTag>>()
    val addTagData: MutableLiveData<ResultModel<MessageReceiveTag>> = _addTagData
    fun addTag(userId: Int, roleType: Int, tag: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _addTagData.postV(repository.addMessageReceiveTag(userId, roleType, tag))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val _deleteTagData = MutableLiveData<ResultModel<Any>>()
    /**
     * The payload type is Any, so observers can check only the ResultModel wrapper, not typed
     * fields.
     */
    val deleteTagData: MutableLiveData<ResultModel<Any>> = _deleteTagData
    fun deleteTag(userId: Int, roleType: Int, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _deleteTagData.postV(repository.deleteMessageReceiveTag(userId, roleType, id))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val _alterTagData = MutableLiveData<ResultModel<MessageReceiveTag>>()
    val alterTagData: MutableLiveData<ResultModel<MessageReceiveTag>> = _alterTagData
    /**
     * Only id and tag go to the repository; no userId or roleType is sent, unlike addTag and
     * deleteTag.
     */
    fun alterTag(id: Int, tag: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _alterTagData.postV(repository.alterMessageReceiveTag(id, tag))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 修改推送设置
    private val _changePushData = MutableLiveData<ResultModel<MessagePushSetting>>()
    val changePushData: MutableLiveData<ResultModel<MessagePushSetting>> = _changePushData
    /**
     * type and switch are passed on to the repository unchanged, with no range check here.
     */
    fun changePush(type: Int, switch: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _changePushData.postV(repository.changeMessagePushSetting(type, switch))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
