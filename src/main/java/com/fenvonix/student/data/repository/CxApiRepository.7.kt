package com.fenvonix.student.data.repository

import com.fenvonix.student.data.api.CxApiService
import com.fenvonix.student.data.bean.BookOrderDetails
import com.fenvonix.student.data.bean.BookOrderItemBean
import com.fenvonix.student.data.bean.FinishTaskBean
import com.fenvonix.teacher.data.bean.MsgBookListBean
import com.fenvonix.student.data.bean.TempInfoBean
import com.fenvonix.student.data.bean.UnCollectBookListBean
import com.fenvonix.teacher.data.bean.UserAllBooklistData
import com.fenvonix.student.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.CxObjResponse
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.safeApiCall

// Book-list and book-order requests: each sends a call through the API service
// and passes the raw response to doNet.
class CxApiRepository constructor(private val service: CxApiService) {

    /**
     * The map goes to the service as given. Its keys and values are not checked here, so an empty
     * or wrong map reaches the request unchanged.
     */
    suspend fun modBookList(map: Map<String, Any>): ResultData<FinishTaskBean> = safeApiCall {
        doNet(service.modBookList(map))
    }

    suspend fun delMyBookList(map: Map<String, Any>): ResultData<Any> = safeApiCall {
        doNet(service.delMyBookList(map))
    }

    suspend fun unCollectBookList(map: Map<String, Any>): ResultData<UnCollectBookListBean> =
        safeApiCall {
            doNet(service.unCollectBookList(map))
        }

    suspend fun getUserAllBooklist(map: Map<String, Any>): ResultData<UserAllBooklistData> =
        safeApiCall {
            doNet(service.getUserAllBooklist(map))
        }

    suspend fun getBooklistInfo(map: Map<String, Any>): ResultData<TempInfoBean> = safeApiCall {
        doNet(service.getBooklistInfo(map))
    }

    /**
     * 取消订单
     */
    suspend fun cancelBookOrder(userId: Int, roleType: Int, orderId: Int): ResultData<Any> =
        safeApiCall {
            // platform is always sent as 2 for order requests. Callers cannot choose another
            // value.
            doNet(
                service.cancelBookOrder(
                    userId = userId,
                    role = roleType,
                    orderId = orderId,
                    platform = 2
                )
            )
        }

    suspend fun getBookOrderDetails(
        userId: Int,
        roleType: Int,
        orderId: Int
    ): ResultData<BookOrderDetails> = safeApiCall {
        // roleType reaches the service under the name role, as in the other order calls.
        doNet(
            service.getBookOrderDetails(
                userId = userId,
                role = roleType,
                orderId = orderId,
                platform = 2
            )
        )
    }

    suspend fun getBookOrderList(
        userId: Int,
        roleType: Int,
        page: Int
    ): ResultData<CxListBean<BookOrderItemBean>> = safeApiCall {
        // page is forwarded without any range check, so zero or negative values go through as they
        // are.
        doNet(
            service.getBookOrderList(
                userId = userId,
                role = roleType,
                page = page,
                platform = 2
            )
        )
    }

    suspend fun getBookByMsgId(
        userId: Int,
        roleType: Int,
        msgId: Int
    ): ResultData<MsgBookListBean> = safeApiCall {
        // Unlike the order requests, this call sends no platform value. The message id is sent
        // under the parameter name id.
        doNet(
            service.getBookByMsgId(
                userId = userId,
                role = roleType,
                id = msgId
            )
        )
    }

}
