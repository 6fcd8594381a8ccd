package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.model.UserUnReadMsgListItemBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 *    desc   : 消息中心
 */
class MessageCenterViewModel @Inject constructor(private val teacherAppApiRepository: TeacherAppApiRepository) :
    BaseViewModel() {

    private val _msgList = MutableLiveData<ResultModel<PagingBean<UserUnReadMsgListItemBean>>>()
    val msgList: MutableLiveData<ResultModel<PagingBean<UserUnReadMsgListItemBean>>>
        get() = _msgList

    fun loadMessage(page: Int) {
        // With Kotlin map plus, a default param with the key "page" would override the page
        // number.
        val map = mapOf("page" to page) + AppSettings.getDefaultParamMap()
        // doNet delivers its result to _msgList, which the activity observes.
        doNet(_msgList) {
            teacherAppApiRepository.getMsgCenterList(map)
        }
    }
}
