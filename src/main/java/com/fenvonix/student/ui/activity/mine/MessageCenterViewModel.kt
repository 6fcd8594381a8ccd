/*
 * Loads one page of the user's message-center list through CxApiRepository inside requestIO. It
 * hands the ResultModel to postV on msgList, which the message center screen observes.
 */
package com.fenvonix.student.ui.activity.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.drarero.model.UserUnReadMsgListItemBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class MessageCenterViewModel @Inject constructor(private val cxRepository: CxApiRepository) :
    BaseViewModel() {

    private val _msgList = MutableLiveData<ResultModel<CxListBean<UserUnReadMsgListItemBean>>>()
    val msgList: MutableLiveData<ResultModel<CxListBean<UserUnReadMsgListItemBean>>>
        get() = _msgList

    /**
     * userId, roleType and page pass straight through to getMsgCenterList; the caller tracks which
     * page comes next.
     */
    fun loadMessage(userId: Int, roleType: Int, page: Int) {
        requestIO {
            msgList.postV(cxRepository.getMsgCenterList(userId, roleType, page))
        }
    }
}
