/*
 * Forwards five message-receive requests (loading the settings, adding, deleting and renaming a
 * tag, and switching a push setting) to CxApiRepository. Each public method runs its repository
 * call inside requestIO and hands the returned ResultModel to postV on a LiveData reserved for
 * that one operation. Because every operation has its own stream, an observer of one never
 * receives another's results. The operations share no state and call no other method, so the code
 * needs no call order.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.data.bean.MessagePushSetting
import com.fenvonix.student.data.bean.MessageReceiveSetting
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class MessageReceiveSettingViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    private val _data = MutableLiveData<ResultModel<MessageReceiveSetting>>()
    /**
     * The inferred type is MutableLiveData, the same object as _data, so observers subscribe
     * directly to the stream postV fills.
     */
    val data = _data

    fun getMessageReceiveSetting(userId: Int, roleType: Int) {
        requestIO {
            // userId and roleType are forwarded unchanged, without checks.
            _data.postV(repository.getMessageReceiveSetting(userId, roleType))
        }
    }

    private val _addTagData = MutableLiveData<ResultModel<MessageReceiveTag>>()
    val addTagData = _addTagData

    fun addTag(userId: Int, roleType: Int, tag: String) {
        requestIO {
            // The tag text is passed as given, so an empty or duplicate tag is left for the
            // repository to judge.
            _addTagData.postV(repository.addMessageReceiveTag(userId, roleType, tag))
        }
    }

    /**
     * Typed as Any because nothing here reads the payload of a delete result.
     */
    private val _deleteTagData = MutableLiveData<ResultModel<Any>>()
    val deleteTagData = _deleteTagData

    fun deleteTag(userId: Int, roleType: Int, id: Int) {
        requestIO {
            // Named arguments keep the two Int values, roleType and id, from being swapped.
            _deleteTagData.postV(
                repository.deleteMessageReceiveTag(
                    userId = userId,
                    roleType = roleType,
                    id = id,
                )
            )
        }
    }

    private val _alterTagData = MutableLiveData<ResultModel<MessageReceiveTag>>()
    val alterTagData = _alterTagData

    //更改标签
    fun alterTag(userId: Int, roleType: Int, id: Int, tag: String) {
        requestIO {
            // The result arrives as a MessageReceiveTag and is posted on its own stream, separate
            // from addTagData.
            _alterTagData.postV(
                repository.alterMessageReceiveTag(
                    userId = userId,
                    roleType = roleType,
                    id = id,
                    tag = tag
                )
            )
        }
    }

    private val _changePushData = MutableLiveData<ResultModel<MessagePushSetting>>()
    val changePushData = _changePushData

    /**
     * type and switch are plain Ints, and nothing here checks their range.
     */
    fun changePush(userId: Int, roleType: Int, type: Int, switch: Int) {
        requestIO {
            _changePushData.postV(
                repository.changeMessagePushSetting(userId, roleType, type, switch)
            )
        }
    }

}
