/*
 * Forwards each call, with its parameter map unchanged, to the same-named method of the injected
 * points-shop service and returns that result; it keeps no state and catches nothing, so failures
 * reach the caller.
 */
package com.drarero.network.repository.teacher

import com.drarero.network.api.CxglPointsShopApiService
import javax.inject.Inject

class CxglPointsShopApiRepository @Inject constructor(
    private val cxglPointsShopApiService: CxglPointsShopApiService
) {

    /**
     * Each call invokes the service once; nothing here guards against repeats, so calling this
     * twice issues the exchange twice.
     */
    suspend fun exchangeRealityGoods(map: Map<String, Any?>) =
        cxglPointsShopApiService.exchangeRealityGoods(map)

    suspend fun getIntegralGoodsDetails(map: Map<String, Any?>) =
        cxglPointsShopApiService.getIntegralGoodsDetails(map)

    suspend fun getIntegralGoodsOrderDetails(map: Map<String, Any?>) =
        cxglPointsShopApiService.getIntegralGoodsOrderDetails(map)

    suspend fun getIntegralMallGoods(map: Map<String, Any?>) =
        cxglPointsShopApiService.getIntegralMallGoods(map)

    suspend fun getUserIntegralChangeDetails(map: Map<String, Any?>) =
        cxglPointsShopApiService.getUserIntegralChangeDetails(map)

    suspend fun getUserIntegralForRecord(map: Map<String, Any?>) =
        cxglPointsShopApiService.getUserIntegralForRecord(map)

    suspend fun getUserSignInList(map: Map<String, Any?>) =
        cxglPointsShopApiService.getUserSignInList(map)

    suspend fun realityGoodsDetails(map: Map<String, Any?>) =
        cxglPointsShopApiService.realityGoodsDetails(map)

    /**
     * Same pattern: the map is not checked before it is handed over.
     */
    suspend fun userSign(map: Map<String, Any?>) = cxglPointsShopApiService.userSign(map)
}
