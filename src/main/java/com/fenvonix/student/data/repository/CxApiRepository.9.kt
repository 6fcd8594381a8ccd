package com.fenvonix.student.data.repository

import com.fenvonix.student.bean.textbook.CourseListBean
import com.fenvonix.student.bean.textbook.RecommendBookWithCourseNameBean
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.api.CxApiService
import com.fenvonix.student.data.bean.CollectionStakeBean
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.drarero.model.ExchangeGoodsSuccessBean
import com.fenvonix.student.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.fenvonix.student.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.drarero.model.IntegralMallGoodsDetailsData
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.fenvonix.student.data.bean.MyGiftPacksItem
import com.drarero.model.RealityGoodsDetailsBean
import com.fenvonix.student.data.bean.TaskCenterBean
import com.drarero.model.UserInfoBean
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.drarero.model.UserSignInBean
import com.drarero.model.UserSignInSuccessBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.safeApiCall

/**
 * Every method wraps exactly one service call in safeApiCall { doNet(...) } and returns its
 * ResultData. The repository keeps no state besides the service. KtSettings.getDefaultParamMap()
 * is read on each call, not cached here.
 */
class CxApiRepository(private val service: CxApiService) {

    //获取老师的课程名称列表
    suspend fun getTeacherCourseNameList(): ResultData<CourseListBean> {
        return safeApiCall { doNet(service.getTeacherCourseList(KtSettings.getDefaultParamMap())) }
    }

    //根据课程名查询推荐书籍
    suspend fun getRecommendBookByCourseName(map: Map<String, Any>): ResultData<RecommendBookWithCourseNameBean> {
        // The caller's map goes to the service unchanged, and the default params are not merged
        // in. The caller must therefore include whatever getDefaultParamMap() would otherwise add.
        return safeApiCall { doNet(service.getRecommendBookByCourseName(map)) }
    }

    //获取我的礼包列表
    suspend fun getMyGiftPacksList(page: Int): ResultData<CxListBean<MyGiftPacksItem>> {
        // page is forwarded as given, with no range check or starting-index adjustment here.
        return safeApiCall {
            doNet(service.getMyGiftPacksList(page, KtSettings.getDefaultParamMap()))
        }
    }

    //查看我的礼包订单详情
    suspend fun getMyOrderDetailsByHuaTuGiftPacks(dataId: Int): ResultData<HuaTuGiftPacksMyOrderDetailsBean> {
        return safeApiCall {
            doNet(service.getMyOrderDetailsByHuaTuGiftPacks(dataId, KtSettings.getDefaultParamMap()))
        }
    }

    //礼包 - 确认收货
    suspend fun confirmMyGiftPacks(dataId: Int): ResultData<out Any> {
        // The result is typed ResultData<out Any> because callers only read whether the call
        // succeeded, not a typed payload.
        return safeApiCall {
            doNet(service.confirmMyGiftPacks(dataId, KtSettings.getDefaultParamMap()))
        }
    }

    //礼包 - 取消订单
    suspend fun cancelGiftPacksOrder(orderId: Int): ResultData<out Any> {
        return safeApiCall {
            doNet(service.cancelGiftPacksOrder(orderId, KtSettings.getDefaultParamMap()))
        }
    }

    //完成站内任务
    suspend fun finishIntegralTask(taskId: Int): ResultData<IntegralFinishTaskBean> {
        return safeApiCall {
            doNet(service.finishIntegralTask(taskId, KtSettings.getDefaultParamMap()))
        }
    }

    //领取电子书活动优惠券
    suspend fun getEbookActivityCoupons(couponIds: String): ResultData<out Any> {
        return safeApiCall {
            doNet(service.getEbookActivityCoupons(couponIds, KtSettings.getDefaultParamMap()))
        }
    }

    //删除地址
    suspend fun studentDeletePostAddress(url: String, addressId: Int): ResultData<out Any> {
        // The endpoint url comes from the caller, so one method serves whichever address endpoint
        // is passed. addressId is forwarded without any check.
        return safeApiCall {
            doNet(service.studentDeletePostAddress(url, addressId, KtSettings.getDefaultParamMap()))
        }
    }

    //查询当前收货地址
    suspend fun studentGetPostAddress(url: String): ResultData<CurrentAddressBean> {
        // The caller chooses the url here as well. This method only forwards it with the default
        // params.
        return safeApiCall { doNet(service.studentGetPostAddress(url, KtSettings.getDefaultParamMap())) }
    }

    //保存收货地址
    suspend fun studentSavePostAddress(url: String, addressId: Int): ResultData<out Any> {
        // The caller's url and addressId are sent as given, and nothing here checks that the
        // address exists.
        return safeApiCall {
            doNet(service.studentSavePostAddress(url, addressId, KtSettings.getDefaultParamMap()))
        }
    }


    //实体商品详情
    suspend fun realityGoodsDetails(goodsId: Int): ResultData<RealityGoodsDetailsBean> {
        return safeApiCall {
            doNet(service.realityGoodsDetails(goodsId, KtSettings.getDefaultParamMap()))
        }
    }
    //积分商品订单详情
    suspend fun getIntegralGoodsOrderDetails(orderId:Int):ResultData<IntegralGoodsOrderDetailsBean>{
        return safeApiCall {
            doNet(service.getIntegralGoodsOrderDetails(orderId,KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 获取任务中心数据
     */
    suspend fun getTaskCenter(): ResultData<TaskCenterBean> {
        return safeApiCall {
            doNet(service.getTaskCenter(KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 兑换商品
     */
    suspend fun exchangeGoods(goodsId: Int, addressId: Int): ResultData<ExchangeGoodsSuccessBean> {
        // goodsId and addressId are sent together in one call. Nothing is validated before the
        // request.
        return safeApiCall {
            doNet(service.exchangeGoods(goodsId, addressId, KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 每日签到
     */
    suspend fun userSignIn(): ResultData<UserSignInSuccessBean> {
        return safeApiCall {
            doNet(service.userSign(KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 签到列表
     */
    suspend fun getUserSignInList(): ResultData<UserSignInBean> {
        return safeApiCall {
            doNet(service.getUserSignInList(KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 获取积分商品详情
     */
    suspend fun getIntegralGoodsDetails(goodsId: Int): ResultData<IntegralMallGoodsDetailsData> {
        return safeApiCall {
            doNet(service.getIntegralGoodsDetails(goodsId, KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 用户积分变动明细
     */
    suspend fun getUserIntegralChangeDetails(
        page: Int,
        model: Int
    ): ResultData<CxListBean<UserIntegralChangeListItemBean>> {
        // page and model are passed straight through. Any value of model is accepted here.
        return safeApiCall {
            doNet(service.getUserIntegralChangeDetails(page, model, KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 自己的兑换记录
     */
    suspend fun getUserIntegralForRecord(page: Int): ResultData<CxListBean<IntegralGoodsForRecordItem>> {
        return safeApiCall {
            doNet(service.getUserIntegralForRecord(page, KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 积分商品列表
     * @param page Int
     * @return  IntegralMallPageData
     */
    suspend fun getIntegralMallGoods(page: Int): ResultData<IntegralMallPageData> {
        return safeApiCall { doNet(service.getIntegralMallGoods(page, KtSettings.getDefaultParamMap())) }
    }

    //获取用户信息
    suspend fun getUserInfo(map: Map<String, Any>): ResultData<UserInfoBean> {
        // Like getRecommendBookByCourseName, only the caller's map is sent, with no default params
        // added here.
        return safeApiCall { doNet(service.getUserInfo(map)) }
    }

    //收藏在线课程
    suspend fun collectOnlineCourse(courseId: Int): ResultData<CollectionStakeBean> {
        return safeApiCall { doNet(service.collectOnlineCourse(courseId, KtSettings.getDefaultParamMap())) }
    }
}
