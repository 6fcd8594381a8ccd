/*
 * Declares the points-shop endpoints as a Retrofit interface spanning two server controllers:
 * app/v4.PointsShop for goods, orders and the points ledger, and app/v4.SignIn for daily sign-in.
 * Every method posts the caller's map as form fields and suspends for a CxResponseBean. The points
 * ledger and the order history arrive as PagingBean pages, and every other reply is a single
 * object.
 */
package com.drarero.network.api

import com.drarero.model.CxResponseBean
import com.drarero.model.ExchangeGoodsSuccessBean
import com.drarero.model.IntegralMallGoodsDetailsData
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.PagingBean
import com.drarero.model.RealityGoodsDetailsBean
import com.drarero.model.UserSignInBean
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CxglPointsShopApiService {

    @FormUrlEncoded
    @POST("app/v4.PointsShop/buyGoods")
    suspend fun exchangeRealityGoods(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<ExchangeGoodsSuccessBean>

    @FormUrlEncoded
    @POST("app/v4.PointsShop/goodsDetails")
    suspend fun getIntegralGoodsDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<IntegralMallGoodsDetailsData>

    @FormUrlEncoded
    @POST("app/v4.PointsShop/orderDetails")
    suspend fun getIntegralGoodsOrderDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<IntegralGoodsOrderDetailsBean>

    @FormUrlEncoded
    @POST("app/v4.PointsShop/shopIndex")
    suspend fun getIntegralMallGoods(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<IntegralMallPageData>

    @FormUrlEncoded
    @POST("app/v4.PointsShop/pointsDetails")
    suspend fun getUserIntegralChangeDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<UserIntegralChangeListItemBean>>

    @FormUrlEncoded
    @POST("app/v4.PointsShop/orderList")
    suspend fun getUserIntegralForRecord(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<IntegralGoodsForRecordItem>>

    /**
     * getUserSignInList and userSign sit on the SignIn controller rather than PointsShop; userSign
     * answers with the single-int result bean, not the UserSignInBean that getUserSignInList
     * returns.
     */
    @FormUrlEncoded
    @POST("app/v4.SignIn/signIndex")
    suspend fun getUserSignInList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<UserSignInBean>

    /**
     * Posts to confirmOrder and reads the reply as RealityGoodsDetailsBean; the exchange itself is
     * a separate call, exchangeRealityGoods on buyGoods.
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/confirmOrder")
    suspend fun realityGoodsDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<RealityGoodsDetailsBean>

    @FormUrlEncoded
    @POST("app/v4.SignIn/userSignIn")
    suspend fun userSign(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<InterfaceDataResultOnlyIntBean>
}
