package com.fenvonix.student.data.repository

import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.api.CxApiService
import com.fenvonix.student.data.bean.base.safeApiCall

/**
 * Every call runs inside safeApiCall and returns what doNet yields for the service response.
 */
class CxApiRepository(val service: CxApiService) {
    suspend fun getOnlineDetails(courseId: Int) = safeApiCall {
        // Map plus builds a new map, so defaultParamMap is left untouched and the added key wins
        // on a clash.
        val resp = service.getOnlineCourseDetails(KtSettings.defaultParamMap + mapOf("bizGoodsId" to courseId.toString()))
        // When the server leaves mediaUrl empty, it is filled in place from videoInfo.hlsUrl.
        // Nothing changes if data or videoInfo is null.
        doNet(resp).also { it.data?.let { data -> if (data.mediaUrl.isEmpty()) data.videoInfo?.let { v -> data.mediaUrl = v.hlsUrl } } }
    }

    /**
     * 获取在线课堂列表
     */
    suspend fun getOnlineCourseList(map: Map<String, Any>) = safeApiCall {
        // The map is sent as given with no default params merged in, so the caller must include
        // them.
        val result = service.getOnlineCourseList(map)
        doNet(result)
    }

    suspend fun getOnlineCatalog(courseId: Int) = safeApiCall {
        val resp = service.getOnlineCourseCatalog(KtSettings.defaultParamMap + mapOf("courseId" to courseId.toString()))
        doNet(resp)
    }

    suspend fun checkPayState(
        orderId: Int,
        deviceType: Int,
        isGiftBagPay: Boolean
    ) = safeApiCall {
        // Gift bag orders are checked by "orderId" and online course orders by "courseOrderId".
        // Both send deviceType under the "payType" key.
        val resp = if (isGiftBagPay) {
            service.checkPayState(KtSettings.defaultParamMap + mapOf("orderId" to orderId.toString(), "payType" to deviceType))
        } else {
            service.checkOnlinePayState(
                KtSettings.defaultParamMap + mapOf(
                    "courseOrderId" to orderId.toString(),
                    "payType" to deviceType
                )
            )
        }
        doNet(resp)
    }

    /**
     * 提交订单
     */
    suspend fun submitOrder(map: Map<String, Any>) = safeApiCall {
        // The caller's map is sent unchanged, and defaultParamMap is not added here.
        doNet(service.submitOrders(map))
    }

    /**
     * 获取支付参数
     */
    suspend fun getPayInfo(orderId: Int, payType: Int, deviceType: Int, isGiftBagPay: Boolean = false) = safeApiCall {
        val resp = if (isGiftBagPay) {
            // payType only decides whether "source" = 2 is added, and the "payType" key carries
            // deviceType. For example, payType 2 with deviceType 1 sends payType=1 and source=2.
            val map = if (payType == 2) {
                KtSettings.defaultParamMap + mapOf("orderId" to orderId.toString(), "payType" to deviceType, "source" to 2)
            } else {
                KtSettings.defaultParamMap + mapOf("orderId" to orderId.toString(), "payType" to deviceType)
            }
            service.getBookPayInfo(map)
        } else {
            service.getPayInfo(KtSettings.defaultParamMap + mapOf("courseOrderId" to orderId.toString(), "payType" to deviceType))
        }
        doNet(resp)
    }

    suspend fun getMyCoupons(type: Int, goodId: Int, goodType: Int) = safeApiCall {
        val resp = service.getMyCoupons(
            KtSettings.defaultParamMap + mapOf(
                "type" to type,
                "goodsId" to goodId,
                "goodsType" to goodType
            )
        )
        doNet(resp)
    }

    suspend fun getEquities() = safeApiCall {
        doNet(service.getEquities(KtSettings.defaultParamMap))
    }

    suspend fun getEbookDownloadUrl(bookId: String) = safeApiCall {
        val resp = service.getEbookDownloadUrl(KtSettings.defaultParamMap + mapOf("bizGoodsId" to bookId))
        doNet(resp)
    }

    suspend fun loadBuyEbookList(page: Int, type: Int) = safeApiCall {
        doNet(
            service.getEbookOrderList(
                KtSettings.defaultParamMap + mapOf(
                    "goodsType" to type, "mobileOsType" to 3, "page" to page, "pageSize" to 20
                )
            )
        )
    }

    suspend fun cancelOrderById(orderId: Int, mobileType: String) = safeApiCall {
        doNet(
            service.cancelOrderById(
                KtSettings.defaultParamMap + mapOf("id" to orderId, "orderType" to mobileType)
            )
        )
    }

    suspend fun getAllCourseOrder(page: Int, mobileType: String, orderStatus: String) = safeApiCall {
        val resp = service.getAllCourseOrder(
            KtSettings.defaultParamMap + mapOf(
                "pageSize" to 20,
                "orderStatus" to mobileType,
                "isExchangeOrder" to orderStatus,
                "page" to page
            )
        )
        doNet(resp)
    }

    suspend fun collectionEbook(bookId: String) = safeApiCall {
        doNet(service.collectionEbook(KtSettings.defaultParamMap + mapOf("bookId" to bookId)))
    }

    suspend fun getEBookDetails(bookId: String) = safeApiCall {
        doNet(service.getEBookDetails(KtSettings.defaultParamMap + mapOf("bookId" to bookId)))
    }

    /**
     * 获取所有分类(在线课程/电子书)
     */
    suspend fun getAllClassify(type: Int = 1) = safeApiCall {
        // Type 1 loads e-book categories, and any other value loads online course categories.
        val resp = if (type == 1) service.getEbookAllClassify() else service.getOnlineCourseAllClassify()
        doNet(resp)
    }

    /**
     * 获取更多电子书
     */
    suspend fun getMoreBookByType(type: Int, page: Int) = safeApiCall {
        doNet(
            service.getMoreBookByType(
                KtSettings.defaultParamMap + mapOf(
                    "goodsId" to type,
                    "page" to page,
                    "pageSize" to 20
                )
            )
        )
    }

    /**
     * 获取电子书列表
     */
    suspend fun getEBookList(map: Map<String, Any>) = safeApiCall {
        // As with the course list, the caller must supply the default params in the map.
        val result = service.getEBookList(map)
        doNet(result)
    }

    /**
     * 首页电子书
     */
    suspend fun getEBookIndex() = safeApiCall {
        doNet(service.getEBookIndex(KtSettings.defaultParamMap))
    }

    suspend fun getHotBook() = safeApiCall {
        val param = KtSettings.defaultParamMap + mapOf("request" to 2)
        val result = service.getHotBook(param)
        doNet(result)
    }

    suspend fun setPassword(password: String, vCode: String, mobile: String) = safeApiCall {
        val resp = service.setPassword(KtSettings.defaultParamMap + mapOf("mobile" to mobile, "pwd" to password, "vCode" to vCode))
        doNet(resp)
    }

}
