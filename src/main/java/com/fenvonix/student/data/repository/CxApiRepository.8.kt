package com.fenvonix.student.data.repository

import com.fenvonix.student.data.api.CxApiService
import com.fenvonix.student.data.bean.base.safeApiCall

/**
 * Each method makes exactly one service call, through doNet inside safeApiCall.
 */
class CxApiRepository(private val service: CxApiService) {

    //region 双向通讯
    suspend fun addMessageReceiveTag(
        userId: Int,
        roleType: Int,
        title: String
    ) = safeApiCall {
        doNet(
            service.addUserMessageReceiveTag(
                userId, roleType, title
            )
        )
    }

    suspend fun changeMessagePushSetting(
        msgType: Int,
        value: Int
    ) = safeApiCall {
        // The third argument is always 0 here, so callers set only the message type and its value.
        doNet(
            service.changeUserMessagePushSetting(msgType, value, 0)
        )
    }

    suspend fun alterMessageReceiveTag(
        id: Int,
        title: String
    ) = safeApiCall {
        doNet(
            service.alterMessageReceiveTag(id, title)
        )
    }

    suspend fun deleteMessageReceiveTag(
        userId: Int,
        roleType: Int,
        id: Int
    ) = safeApiCall {
        doNet(
            service.deleteMessageReceiveTag(userId, roleType, id)
        )
    }

    suspend fun getMessageReceiveSetting(
        userId: Int,
        roleType: Int
    ) = safeApiCall {
        doNet(
            service.getMessageReceiveSetting(userId, roleType)
        )
    }

    suspend fun getMsgCenterList(
        userId: Int,
        roleType: Int,
        page: Int
    ) = safeApiCall {
        doNet(
            service.getMsgCenterList(userId, roleType, page)
        )
    }
    //endregion

    //region 积分购
    /**
     * 商品详情
     */
    suspend fun getGoodDetails(
        userId: Int,
        roleType: Int,
        goodsId: Int
    ) = safeApiCall {
        // The third argument is fixed at 2 for every goods-details request; only user, role and
        // goods id come from the caller.
        doNet(
            service.getGoodDetails(userId, roleType, 2, goodsId)
        )
    }

    suspend fun getGiftBagGoodInfo(
        map: Map<String, Any>
    ) = safeApiCall {
        // The map goes to the service as given; no keys or values are checked here.
        doNet(
            service.getGiftBagGoodInfo(map)
        )
    }

    /**
     * 预约礼包
     */
    suspend fun reserveGiftBag(
        map: Map<String, Any>
    ) = safeApiCall {
        doNet(
            service.reserveGiftBag(map)
        )
    }

    /**
     *  创建礼包订单
     */
    suspend fun getGiftBagOrder(
        map: Map<String, Any>
    ) = safeApiCall {
        // Despite the get prefix, this calls the order-creation endpoint, not a lookup.
        doNet(
            service.createGiftBagOrder(map)
        )
    }
    //endregion
}
