/*
 * Fetches and edits a teacher's message-receive settings: it reads the settings, adds, renames and
 * deletes tags, and switches push per message type. Each method builds a parameter map and merges
 * in the shared AppSettings defaults. It then passes a repository call to doNet together with that
 * action's own LiveData field, so no two requests share an output field.
 */
package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.fenvonix.student.data.bean.MessagePushSetting
import com.fenvonix.student.data.bean.MessageReceiveSetting
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class MessageReceiveSettingViewModel @Inject constructor(private val teacherAppApiRepository: TeacherAppApiRepository) : BaseViewModel() {

    /**
     * Each action has its own field, so an observer can tell which request a ResultModel came
     * from.
     */
    val data: MutableLiveData<ResultModel<MessageReceiveSetting?>> = MutableLiveData()
    val addTagData: MutableLiveData<ResultModel<MessageReceiveTag?>> = MutableLiveData()
    val deleteTagData: MutableLiveData<ResultModel<Any?>> = MutableLiveData()
    val alterTagData: MutableLiveData<ResultModel<MessageReceiveTag?>> = MutableLiveData()
    val changePushData: MutableLiveData<ResultModel<MessagePushSetting?>> = MutableLiveData()

    fun getMessageReceiveSetting() {
        doNet(data) {
            teacherAppApiRepository.getMessageReceiveSetting(
                AppSettings.defaultParamMap
            )
        }
    }

    fun addTag(tag: String) {
        // Map + keeps the right-hand entry on equal keys, so a label_title in the default map
        // would replace the given tag.
        val params = mapOf("label_title" to tag) + AppSettings.defaultParamMap
        doNet(addTagData) {
            teacherAppApiRepository.addUserMessageReceiveTag(params)
        }
    }

    fun deleteTag(id: Int) {
        val params = mapOf("user_label_id" to id) + AppSettings.defaultParamMap
        doNet(deleteTagData) {
            teacherAppApiRepository.deleteMessageReceiveTag(params)
        }
    }

    fun alterTag(id: Int, tag: String) {
        // user_label_id selects the existing tag, and label_title carries its new text.
        val params = mapOf("user_label_id" to id, "label_title" to tag) + AppSettings.defaultParamMap
        doNet(alterTagData) {
            teacherAppApiRepository.alterMessageReceiveTag(params)
        }
    }

    fun changePush(type: Int, msgSwitch: Int) {
        // type and msgSwitch are sent unchecked as msg_type and msg_switch.
        val params = mapOf("msg_type" to type, "msg_switch" to msgSwitch) + AppSettings.defaultParamMap
        doNet(changePushData) {
            teacherAppApiRepository.changeMessagePushSwitch(params)
        }
    }
}
