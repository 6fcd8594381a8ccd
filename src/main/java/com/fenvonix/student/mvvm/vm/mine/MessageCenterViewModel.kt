/*
 * Loads one page of the user's messages through the repository inside requestIO and hands the
 * ResultModel to msgList with postV.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.drarero.model.UserUnReadMsgListItemBean
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class MessageCenterViewModel @Inject constructor(
        private val cxRepository: CxApiRepository
) : BaseViewModel() {

    private val _msgList = MutableLiveData<ResultModel<CxListBean<UserUnReadMsgListItemBean>>>()

    /**
     * A LiveData holds one value at a time, so each loaded page supersedes the previous one unless
     * the observer keeps the earlier pages itself.
     */
    val msgList: MutableLiveData<ResultModel<CxListBean<UserUnReadMsgListItemBean>>>
        get() = _msgList

    /**
     *  加载消息
     */
    fun loadMessage(userId: Int, roleType: Int, page: Int) {
        requestIO {
            msgList postV cxRepository.getMsgCenterList(userId, roleType, page)
        }
    }
}
