package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.mvvm.data.api.CxApiService
import com.fenvonix.student.mvvm.data.bean.BookOrderDetails
import com.fenvonix.student.mvvm.data.bean.BookOrderItemBean
import com.fenvonix.student.data.bean.MessagePushSetting
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.fenvonix.teacher.data.bean.MsgBookListBean
import com.drarero.model.UserUnReadMsgListItemBean
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.safeApiCall

// Message and book-order requests: each calls the API service and passes
// the response to the shared network result helper.
class CxApiRepository(private val service: CxApiService) {

    suspend fun getBookOrderDetails(userId: Int,roleType:Int,orderId:Int): ResultData<BookOrderDetails>{
        return safeApiCall {
            // The trailing 2 is fixed here, so callers cannot choose it. getBookOrderList sends
            // the same value, so change both together.
            val data = service.getBookOrderDetails(userId,roleType,orderId, 2)
            doNet(data)
        }
    }

    suspend fun getBookOrderList(userId: Int, roleType:Int,page:Int): ResultData<CxListBean<BookOrderItemBean>>{
        return safeApiCall {
            // Same fixed 2 as the details request. Only page varies between list calls, and it is
            // forwarded without a range check.
            val data = service.getBookOrderList(userId, roleType,page,2)
            doNet(data)
        }
    }

    suspend fun getBookByMsgId(userId: Int,roleType: Int,msgId:Int): ResultData<MsgBookListBean>{
        return safeApiCall {
            val data = service.getBookByMsgId(userId, roleType,msgId)
            doNet(data)
        }
    }

    //获取消息中心数据列表
    suspend fun getMsgCenterList(userId: Int,roleType: Int,page:Int): ResultData<CxListBean<UserUnReadMsgListItemBean>>{
        return safeApiCall {
            val data = service.getMsgCenterList(userId, roleType,page)
            doNet(data)
        }
    }
    suspend fun changeMessagePushSetting(userId: Int,roleType: Int,msgType:Int, switch:Int): ResultData<MessagePushSetting>{
        return safeApiCall {
            // switch is forwarded as an Int rather than a Boolean, and nothing here limits which
            // values are sent.
            val data = service.changeMessagePushSwitch(userId, roleType, msgType,switch)
            doNet(data)
        }
    }
    suspend fun alterMessageReceiveTag(userId: Int,roleType: Int,id:Int, title:String): ResultData<MessageReceiveTag>{
        return safeApiCall {
            // title is passed as given, with no trim or empty check, so a blank title reaches the
            // service.
            val data = service.alterMessageReceiveTag(userId, roleType,id,title)
            doNet(data)
        }
    }
    suspend fun deleteMessageReceiveTag(userId: Int,roleType: Int,id:Int): ResultData<Any>{
        return safeApiCall {
            // The result is typed ResultData<Any>, so callers get no typed payload back from a
            // delete.
            val data = service.deleteMessageReceiveTag(userId, roleType,id)
            doNet(data)
        }
    }
    suspend fun addMessageReceiveTag(userId: Int,roleType: Int,title:String): ResultData<MessageReceiveTag>{
        return safeApiCall {
            val data = service.addUserMessageReceiveTag(userId, roleType,title)
            doNet(data)
        }
    }


}
