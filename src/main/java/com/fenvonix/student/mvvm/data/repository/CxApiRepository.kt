/*
 * Turns calls on the injected API service into ResultData values that callers can branch on. Each
 * public suspend method runs its request inside safeApiCall and converts the response in one of
 * two ways. The doNet overloads give Success for error 200 with non-null data, NoResult for 200
 * with null data, and ErrorMessage otherwise. The private request helpers map 200 straight to
 * Success and never produce NoResult. Some helpers choose between two service endpoints by a flag,
 * or add fixed numeric arguments the caller cannot set. The service is the only state the
 * repository keeps, so its methods can be called in any order and from concurrent coroutines.
 */
package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.mvvm.data.api.CxApiService
import com.drarero.model.AddBook2BookListData
import com.fenvonix.student.mvvm.data.bean.BookItemBean
import com.fenvonix.student.mvvm.data.bean.BookListPageBean
import com.fenvonix.student.mvvm.data.bean.NewBatchSynthesizeBookListBean
import com.drarero.model.PressClassifyItem
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.data.bean.TeacherHomePageBean
import com.fenvonix.student.mvvm.data.bean.base.TempList
import com.fenvonix.student.mvvm.data.bean.base.safeApiCall
import javax.inject.Inject
import com.fenvonix.student.mvvm.data.bean.AliyunOssTokenBean
import com.drarero.model.FinishTaskBean
import com.fenvonix.teacher.data.bean.PressBookData
import com.fenvonix.teacher.data.bean.PressHomePageData
import com.fenvonix.student.mvvm.data.bean.TempInfoBean
import com.fenvonix.student.mvvm.data.bean.UnCollectBookListBean
import com.fenvonix.teacher.data.bean.UserAllBooklistData
import com.fenvonix.student.mvvm.data.bean.BookOrderDetails
import com.fenvonix.student.mvvm.data.bean.BookOrderItemBean
import com.fenvonix.student.data.bean.MessagePushSetting
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.fenvonix.teacher.data.bean.MsgBookListBean
import com.drarero.model.UserUnReadMsgListItemBean
import com.fenvonix.student.bean.textbook.CourseListBean
import com.fenvonix.student.bean.textbook.RecommendBookWithCourseNameBean
import com.fenvonix.student.mvvm.data.bean.GiftBagSubmitOrderBean
import com.fenvonix.student.mvvm.data.bean.GiftBagTempInfo
import com.fenvonix.student.mvvm.data.bean.GoodInfoBean
import com.fenvonix.student.data.bean.MessageReceiveSetting
import com.fenvonix.student.mvvm.data.bean.MyGiftPacksItem
import com.fenvonix.student.mvvm.data.bean.ReserveGiftBagBean
import com.fenvonix.student.mvvm.data.bean.CurrentAddressBean
import com.fenvonix.student.mvvm.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.fenvonix.student.mvvm.data.bean.IntegralFinishTaskBean
import com.drarero.model.RealityGoodsDetailsBean
import com.drarero.model.ExchangeGoodsSuccessBean
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.drarero.model.IntegralMallGoodsDetailsData
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.fenvonix.student.data.bean.TaskCenterBean
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.drarero.model.UserSignInBean
import com.drarero.model.UserSignInSuccessBean
import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.fenvonix.student.mvvm.data.bean.CollectionStakeBean
import com.fenvonix.student.mvvm.data.bean.InvitationCodeBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseDetailsBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseHomePageBean
import com.fenvonix.teacher.data.bean.SubmitOrderBean
import com.drarero.model.UserInfoBean
import com.fenvonix.student.mvvm.data.bean.YunPayBean
import com.fenvonix.student.mvvm.data.bean.CourseOrderBean
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.mvvm.data.bean.EbookCollectItemBean
import com.fenvonix.student.mvvm.data.bean.EbookDownloadUrlBean
import com.fenvonix.student.mvvm.data.bean.EbookOrderBean
import com.fenvonix.student.mvvm.data.bean.GetEquitiesBean
import com.drarero.model.PayBean
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.mvvm.data.bean.EBookDetailsBean
import com.fenvonix.student.mvvm.data.bean.EBookIndexBean
import com.fenvonix.student.mvvm.data.bean.EBookIndexHotBookBean
import com.fenvonix.student.mvvm.data.bean.EbookListItemBean
import com.fenvonix.student.mvvm.data.bean.NeedEvaluationDetailsBean
import com.fenvonix.student.mvvm.data.bean.SemesterAllEvaluationBean
import com.fenvonix.student.mvvm.data.bean.VCodeBean
import com.drarero.model.BookDetailsParentBean
import com.fenvonix.student.mvvm.data.bean.HaveEvaluationDetailsBean
import com.fenvonix.student.mvvm.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.mvvm.data.bean.SemesterInfoBean
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.mvvm.data.bean.VerifyPhoneExistBean
import com.fenvonix.student.mvvm.data.bean.base.CxObjResponse
import com.fenvonix.student.mvvm.data.bean.base.CxArrResponse

/**
 * Every method reads only the constructor-supplied service, so one repository can serve many
 * screens; the public methods differ only in which service call they make and which converter
 * turns the response into a ResultData.
 */
class CxApiRepository @Inject constructor(private val service: CxApiService) {

    /**
     * The companion builds its own repository around a service created from
     * CxRetrofit.initCxApi(), and that setup runs only on the first read of instance.
     */
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first accesses still build a
         * single repository. Built once with the repository, so every call shares this service instance.
         */
        val instance by lazy {
            CxApiRepository(CxRetrofit.initCxApi().create(CxApiService::class.java))
        }
    }

    /**
     * 教师首页数据
     */
    suspend fun getTeacherIndex(map: Map<String, Any>): ResultData<TeacherHomePageBean> =
        safeApiCall { doNet(service.getTeacherIndex(map)) }

    /**
     * 获取老师添加的图书  教师
     */
    suspend fun searchBook2BookList(map: Map<String, Any>): ResultData<TempList<BookItemBean>> =
        safeApiCall { doNet(service.searchBook2BookList(map)) }


    /**
     * 提交老师添加的图书  教师
     */
    suspend fun addBookToList(map: Map<String, Any>): ResultData<Any> =
        safeApiCall { doNet(service.addBookToList(map)) }

    /**
     * 获取老师添加书单数据  教师
     */
    suspend fun getAddBook2BookListData(map: Map<String, Any>): ResultData<AddBook2BookListData> =
        safeApiCall { doNet(service.getAddBook2BookListData(map)) }

    /**
     * 搜索收集书单
     */
    suspend fun searchBookList(map: Map<String, Any>): ResultData<CxListBean<RecommendBookListItemBean>> =
        safeApiCall { doNet(service.searchBookList(map)) }

    /**
     * 获取老师书单更多  教师
     */
    suspend fun getTeacherBookListMore(map: Map<String, Any>): ResultData<CxListBean<RecommendBookListItemBean>> =
        safeApiCall { doNet(service.getTeacherBookListMore(map)) }

    /**
     * 获取书单首页数据
     */
    suspend fun getBookListIndexData(map: Map<String, Any>): ResultData<BookListPageBean> =
        safeApiCall { doNet(service.getBookListIndex(map)) }

    /**
     * 获取书单加书的综合书单
     */
    suspend fun getNewBatchSynthesizeBookList(): ResultData<NewBatchSynthesizeBookListBean> =
        safeApiCall { doNet(service.getNewBatchSynthesizeBookList()) }

    /**
     * 获取出版社全部分类
     */
    suspend fun getPressAllClassify(map: Map<String, Any>): ResultData<TempList<PressClassifyItem>> =
        safeApiCall { doNet(service.getPressAllClassify(map)) }

    // Suspend calls that fetch and change book and booklist data through the API service,
    // each wrapped in a safe API call and converted with doNet.
    suspend fun getPressBookData(map: Map<String, Any?>): ResultData<PressBookData> {
        // Unlike most map-based calls, the press methods accept a map with nullable values; the
        // map goes to the service as it is, with no filtering of null entries.
        return safeApiCall {
            doNet(service.getPressBookData(map))
        }
    }

    /**
     * Uses the same nullable-value map as getPressBookData, and doNet yields NoResult when the
     * server answers 200 without a body.
     */
    suspend fun getPressHomepageData(map: Map<String, Any?>): ResultData<PressHomePageData> {
        return safeApiCall {
            doNet(service.getPressHomepageData(map))
        }
    }

    /**
     * Goes through doNet, so a successful delete whose response carries null data comes back as
     * NoResult, not Success; callers checking only for Success would treat it as not done.
     */
    suspend fun delMyBookList(map: Map<String, Any>): ResultData<Any> {
        return safeApiCall {
            doNet(service.delMyBookList(map))
        }
    }

    /**
     * The server's answer to an uncollect is returned as an UnCollectBookListBean, not as a bare
     * acknowledgement.
     */
    suspend fun unCollectBookList(map: Map<String, Any>): ResultData<UnCollectBookListBean> {
        return safeApiCall {
            doNet(service.unCollectBookList(map))
        }
    }

    /**
     * Map parameters are forwarded untouched; building the right keys is left entirely to the
     * caller.
     */
    suspend fun getUserAllBooklist(map: Map<String, Any>): ResultData<UserAllBooklistData> {
        return safeApiCall {
            doNet(service.getUserAllBooklist(map))
        }
    }

    /**
     * Takes no user or role arguments; the service call is made with nothing from the caller.
     */
    suspend fun getAliyunOssToken(): ResultData<AliyunOssTokenBean> {
        return safeApiCall {
            doNet(service.getAliyunOssToken())
        }
    }

    /**
     * A booklist edit returns a FinishTaskBean, so the caller receives task data alongside the
     * change.
     */
    suspend fun modBookList(map: Map<String, Any>): ResultData<FinishTaskBean> {
        return safeApiCall {
            doNet(service.modBookList(map))
        }
    }

    /**
     * Reads booklist details as a TempInfoBean, again through doNet, so an empty 200 body becomes
     * NoResult.
     */
    suspend fun getBooklistInfo(map: Map<String, Any>): ResultData<TempInfoBean> {
        return safeApiCall {
            doNet(service.getBooklistInfo(map))
        }
    }

    /**
     * The public signature exposes only user, role and order; the service's fourth argument is
     * fixed in the body.
     */
    suspend fun cancelBookOrder(
        userId: Int,
        roleType: Int,
        orderId: Int
    ): ResultData<Any> {
        return safeApiCall {
            // Always sends 2 as the fourth service argument; callers cannot choose another value.
            doNet(service.cancelBookOrder(userId, roleType, orderId, 2))
        }
    }

    // Message and book-order requests: each calls the API service and passes
    // the response to the shared network result helper.
    suspend fun getBookOrderDetails(userId: Int,roleType:Int,orderId:Int): ResultData<BookOrderDetails>{
        return safeApiCall {
            // The same fixed 2 follows orderId here as in cancelBookOrder, so both order calls
            // send matching trailing arguments.
            val data = service.getBookOrderDetails(userId,roleType,orderId, 2)
            // The response is handed to doNet, so an order missing from a 200 response is reported
            // as NoResult.
            doNet(data)
        }
    }

    suspend fun getBookOrderList(userId: Int, roleType:Int,page:Int): ResultData<CxListBean<BookOrderItemBean>>{
        return safeApiCall {
            // Page is passed through unchecked, and the fixed 2 is appended after it as the last
            // service argument.
            val data = service.getBookOrderList(userId, roleType,page,2)
            doNet(data)
        }
    }

    suspend fun getBookByMsgId(userId: Int,roleType: Int,msgId:Int): ResultData<MsgBookListBean>{
        return safeApiCall {
            // Unlike the order calls, this request adds no fixed argument; only the three caller
            // values reach the service.
            val data = service.getBookByMsgId(userId, roleType,msgId)
            doNet(data)
        }
    }

    //获取消息中心数据列表
    suspend fun getMsgCenterList(userId: Int,roleType: Int,page:Int): ResultData<CxListBean<UserUnReadMsgListItemBean>>{
        return safeApiCall {
            // The page number is forwarded as given; any page range checking is left to the
            // server.
            val data = service.getMsgCenterList(userId, roleType,page)
            doNet(data)
        }
    }

    suspend fun changeMessagePushSetting(userId: Int,roleType: Int,msgType:Int, switch:Int): ResultData<MessagePushSetting>{
        return safeApiCall {
            // The public name says setting but the service method is changeMessagePushSwitch;
            // switch is sent as a plain Int with no check of its value.
            val data = service.changeMessagePushSwitch(userId, roleType, msgType,switch)
            doNet(data)
        }
    }

    suspend fun alterMessageReceiveTag(userId: Int,roleType: Int,id:Int, title:String): ResultData<MessageReceiveTag>{
        return safeApiCall {
            // Renames the tag identified by id; the server's updated tag comes back as a
            // MessageReceiveTag.
            val data = service.alterMessageReceiveTag(userId, roleType,id,title)
            doNet(data)
        }
    }

    suspend fun deleteMessageReceiveTag(userId: Int,roleType: Int,id:Int): ResultData<Any>{
        return safeApiCall {
            // A delete returns ResultData<Any>, so with null data doNet yields NoResult rather
            // than Success.
            val data = service.deleteMessageReceiveTag(userId, roleType,id)
            doNet(data)
        }
    }

    suspend fun addMessageReceiveTag(userId: Int,roleType: Int,title:String): ResultData<MessageReceiveTag>{
        return safeApiCall {
            // Calls addUserMessageReceiveTag on the service; the created tag is returned through
            // doNet.
            val data = service.addUserMessageReceiveTag(userId, roleType,title)
            doNet(data)
        }
    }

    suspend fun getMessageReceiveSetting(
        userId: Int,
        roleType: Int
    ): ResultData<MessageReceiveSetting> = safeApiCall {
        // Reads the receive settings with only user and role; the response is converted by the
        // object-or-array doNet overload matching the service's return type.
        doNet(
            service.getMessageReceiveSetting(
                userId,
                roleType
            )
        )
    }

    /**
     * The goods id is the last public parameter, but a fixed value is inserted ahead of it in the
     * service call.
     */
    suspend fun getGoodDetails(
        userId: Int,
        roleType: Int,
        goodsId: Int
    ): ResultData<GoodInfoBean> = safeApiCall {
        // Sends userId, roleType, a fixed 2 and then goodsId, so the service sees goodsId as its
        // fourth argument.
        doNet(
            service.getGoodDetails(
                userId,
                roleType,
                2,
                goodsId
            )
        )
    }

    /**
     * Returns a CxListBean of strings through doNet, with the same NoResult rule as the other
     * doNet calls.
     */
    suspend fun test(
        userId: Int,
        roleType: Int
    ): ResultData<CxListBean<String>> = safeApiCall {
        doNet(
            service.test(
                userId,
                roleType
            )
        )
    }

    /**
     * Uses a private helper instead of doNet, so a 200 response always becomes Success and never
     * NoResult, even with empty data.
     */
    suspend fun getGiftBagGoodInfo(
        map: Map<String, Any>
    ): ResultData<GiftBagTempInfo> = safeApiCall { requestGiftBagGoodInfo(map) }

    /**
     * Reservation goes through requestReserveGiftBag with the caller's map, under the helper's
     * success-or-message rule.
     */
    suspend fun reserveGiftBag(
        map: Map<String, Any>
    ): ResultData<ReserveGiftBagBean> = safeApiCall { requestReserveGiftBag(map) }

    /**
     * Order creation calls createGiftBagOrder on the service through requestGiftBagOrder.
     */
    suspend fun getGiftBagOrder(
        map: Map<String, Any>
    ): ResultData<GiftBagSubmitOrderBean> = safeApiCall { requestGiftBagOrder(map) }

    /**
     * Fetches course names for a school; the result shape is CourseListBean, not a paged list.
     */
    suspend fun getTeacherCourseNameList(
        userId: Int,
        roleType: Int,
        schoolId: Int
    ): ResultData<CourseListBean> = safeApiCall {
        // The helper returns ErrorMessage with the server msg for any error code other than 200.
        requestTeacherCourseList(userId, roleType, schoolId)
    }

    /**
     * Recommended books are looked up by whatever keys the caller puts in the map.
     */
    suspend fun getRecommendBookByCourseName(
        map: Map<String, Any>
    ): ResultData<RecommendBookWithCourseNameBean> = safeApiCall { requestRecommendBook(map) }

    /**
     * Four public arguments become five at the service, because the helper inserts a fixed 1
     * before the page.
     */
    suspend fun getMyGiftPacksList(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        page: Int
    ): ResultData<CxListBean<MyGiftPacksItem>> = safeApiCall {
        // Paging beyond the last page is left to the server to answer.
        requestMyGiftPacksList(userId, roleType, schoolId, page)
    }

    /**
     * dataId identifies the order; the helper adds a fixed 1 before it.
     */
    suspend fun getMyOrderDetailsByHuaTuGiftPacks(
        userId: Int, roleType: Int, schoolId: Int, dataId: Int
    ): ResultData<HuaTuGiftPacksMyOrderDetailsBean> = safeApiCall { requestMyOrderDetailsByHuaTuGiftPacks(userId, roleType, schoolId, dataId) }

    /**
     * Confirmation succeeds with an empty payload, since the helper discards response.data on
     * success.
     */
    suspend fun confirmMyGiftPacks(
        userId: Int, roleType: Int, schoolId: Int, dataId: Int
    ): ResultData<Any> = safeApiCall { requestConfirmMyGiftPacks(userId, roleType, schoolId, dataId) }

    /**
     * Cancellation also discards response data; callers can only learn whether the server answered
     * 200.
     */
    suspend fun cancelGiftPacksOrder(
        userId: Int, roleType: Int, schoolId: Int, orderId: Int
    ): ResultData<Any> = safeApiCall { requestCancelGiftPacksOrder(userId, roleType, schoolId, orderId) }

    /*                          -------------------------- Integral --------------------------                                        */
    /**
     * 完成积分任务
     */
    suspend fun finishIntegralTask(
        userId: Int, roleType: Int, taskId: Int
    ): ResultData<IntegralFinishTaskBean> = safeApiCall { requestFinishTask(userId, roleType, taskId) }

    /*                          -------------------------- Ebook--------------------------                                        */
    /**
     * 获取电子书活动的优惠券
     */
    suspend fun getEbookActivityCoupons(
        userId: Int, roleType: Int, courseId: String
    ): ResultData<Any> = safeApiCall { requestEbookActivityCoupons(userId, roleType, courseId) }

    /*                          -------------------------- PostAddressViewModel --------------------------                                        */
    suspend fun studentDeletePostAddress(
        url: String, userId: Int, roleType: Int, schoolId: Int, addressId: Int
    ): ResultData<Any> = safeApiCall { requestStudentDeletePostAddress(url, userId, roleType, schoolId, addressId) }

    /**
     * The url is passed through to the service as its first argument, so the caller selects the
     * address endpoint.
     */
    suspend fun studentGetPostAddress(
        url: String, userId: Int, roleType: Int, schoolId: Int
    ): ResultData<CurrentAddressBean> = safeApiCall { requestStudentGetPostAddress(url, userId, roleType, schoolId) }

    /**
     * Saving an address follows the same url-first pattern and returns no server data on success.
     */
    suspend fun studentSavePostAddress(
        url: String, userId: Int, roleType: Int, schoolId: Int, addressId: Int
    ): ResultData<Any> = safeApiCall { requestStudentSavePostAddress(url, userId, roleType, schoolId, addressId) }

    /*                          -------------------------- RealityGoods --------------------------                                        */
    suspend fun realityGoodsDetails(
        userId: Int, roleType: Int, goodsId: Int
    ): ResultData<RealityGoodsDetailsBean> = safeApiCall { requestRealityGoodsDetails(userId, roleType, goodsId) }

    // Public suspend wrappers that fetch integral mall, integral record, sign-in, task center
    // and exchange data, each running its private request through safeApiCall.
    suspend fun getUserIntegralChangeDetails(
        userId: Int,
        roleType: Int,
        page: Int,
        model: Int
    ): ResultData<CxListBean<UserIntegralChangeListItemBean>> =
        safeApiCall { requestUserIntegralChangeDetails(userId, roleType, page, model) }

    /**
     * Record pages come back as a CxListBean of IntegralGoodsForRecordItem.
     */
    suspend fun getUserIntegralForRecord(
        userId: Int,
        roleType: Int,
        page: Int
    ): ResultData<CxListBean<IntegralGoodsForRecordItem>> =
        safeApiCall { requestUserIntegralForRecord(userId, roleType, page) }

    /**
     * Mall goods for one page are returned as an IntegralMallPageData.
     */
    suspend fun getIntegralMallGoods(
        userId: Int,
        roleType: Int,
        page: Int
    ): ResultData<IntegralMallPageData> =
        safeApiCall { requestIntegralMallGoods(userId, roleType, page) }

    /**
     * Details of one goods item are fetched by goodsId.
     */
    suspend fun getIntegralGoodsDetails(
        userId: Int,
        roleType: Int,
        goodsId: Int
    ): ResultData<IntegralMallGoodsDetailsData> =
        safeApiCall { requestIntegralGoodsDetails(userId, roleType, goodsId) }

    /**
     * The orderId is forwarded directly to getIntegralGoodsOrderDetails.
     */
    suspend fun getIntegralGoodsOrderDetails(
        userId: Int,
        roleType: Int,
        orderId: Int
    ): ResultData<IntegralGoodsOrderDetailsBean> =
        safeApiCall { requestIntegralGoodsOrderDetails(userId, roleType, orderId) }

    /**
     * addressId decides the endpoint inside requestExchangeGoods; passing null selects the
     * virtual-goods exchange.
     */
    suspend fun exchangeGoods(
        userId: Int,
        roleType: Int,
        goodsId: Int,
        addressId: Int?
    ): ResultData<ExchangeGoodsSuccessBean> =
        safeApiCall { requestExchangeGoods(userId, roleType, goodsId, addressId) }

    /**
     * Signing in for the day is a server call; the reply is a UserSignInSuccessBean on 200.
     */
    suspend fun userSignIn(userId: Int, roleType: Int): ResultData<UserSignInSuccessBean> =
        safeApiCall { requestUserSignIn(userId, roleType) }

    /**
     * Reads the sign-in record list for the user and role.
     */
    suspend fun getUserSignInList(userId: Int, roleType: Int): ResultData<UserSignInBean> =
        safeApiCall { requestUserSignInList(userId, roleType) }

    /**
     * Task center data is read with just user and role.
     */
    suspend fun getTaskCenter(userId: Int, roleType: Int): ResultData<TaskCenterBean> =
        safeApiCall { requestTaskCenter(userId, roleType) }

    /** 获取用户信息  */
    suspend fun getUserInfo(map: Map<String, Any>): ResultData<UserInfoBean> = safeApiCall {
        // User info is requested with a caller-built map.
        requestUserInfo(map)
    }

    /** 加入/退出课程课程  */
    suspend fun joinOnlineCourse(userId: Int, roleType: Int, courseId: Int): ResultData<Any> = safeApiCall {
        // The public result is ResultData<Any>, while the helper builds ResultData<Any?> from
        // response.data.
        requestJoinOnlineCourse(userId, roleType, courseId)
    }

    /** 收藏课程  */
    suspend fun collectOnlineCourse(userId: Int, roleType: Int, courseId: Int): ResultData<CollectionStakeBean> =
        safeApiCall {
            // The public parameters run user, role, course, but the helper reorders them for the
            // service.
            requestCollectOnlineCourse(userId, roleType, courseId)
        }

    /** 获取课程的详情  */
    suspend fun getOnlineDetails(userId: Int, roleType: Int, courseId: Int): ResultData<OnlineCourseDetailsBean> =
        safeApiCall {
            // Course details come back as an OnlineCourseDetailsBean.
            requestOnlineDetails(userId, roleType, courseId)
        }

    /** 获取课程的列表  */
    suspend fun getOnlineCourseList(map: Map<String, Any>): ResultData<OnlineCourseHomePageBean> = safeApiCall {
        // The course list is requested with a caller-built map.
        requestOnlineList(map)
    }

    /**
     * 获取课程目录列表
     */
    suspend fun getOnlineCatalog(
        userId: Int, roleType: Int, courseId: Int
    ): ResultData<List<OnlineCourseCatalogItemBean>> = safeApiCall {
        // The catalog arrives as a plain List, not wrapped in CxListBean, so it carries no paging
        // data.
        requestOnlineCatalog(userId, roleType, courseId)
    }

    /**
     * 检测快付通开通状态
     */
    suspend fun checkOpenYunPay(userId: Int, roleType: Int): ResultData<YunPayBean> = safeApiCall {
        // Calls checkUserOpenYunPay through requestOpenYunPay.
        requestOpenYunPay(userId, roleType)
    }

    /**
     * 查询支付状态
     */
    suspend fun checkPayState(
        userId: Int, roleType: Int, orderId: Int, deviceType: Int, isGiftBagPay: Boolean
    ): ResultData<CheckOrderPayStateBean> = safeApiCall {
        // isGiftBagPay selects between two pay-state endpoints inside the helper; deviceType is
        // forwarded to both.
        requestCheckPayState(userId, roleType, orderId, deviceType, isGiftBagPay)
    }

    /**
     * 获取我的邀请码
     */
    suspend fun getMyInvitationCode(userId: Int, roleType: Int): ResultData<InvitationCodeBean> = safeApiCall {
        // Reads the invitation code for the user and role.
        requestMyInvitationCode(userId, roleType)
    }

    /**
     * 提交订单
     */
    suspend fun submitOrder(map: Map<String, Any>): ResultData<SubmitOrderBean> = safeApiCall {
        // Submits the caller's map through submitOrders on the service.
        requestSubmitOrder(map)
    }

    /**
     * 支付信息
     */
    suspend fun getPayInfo(userId: Int,
                           roleType: Int,
                           orderId: Int,
                           payType: Int,
                           deviceType: Int,
                           isGiftBagPay: Boolean): ResultData<PayBean> =
        safeApiCall { requestPayInfo(userId, roleType, orderId, payType, deviceType, isGiftBagPay) }

    /**
     * 获取用户的优惠券
     */
    suspend fun getMyCoupons(userId: Int,
                             roleType: Int,
                             type: Int,
                             goodId: Int,
                             goodType: Int): ResultData<CxListBean<CxCoupons>> =
        safeApiCall { requestMyCoupons(userId, roleType, type, goodId, goodType) }

    /**
     * 获取用户的权益
     */
    suspend fun getEquities(userId: Int, roleType: Int): ResultData<GetEquitiesBean> =
        safeApiCall { requestGetEquities(userId, roleType) }

    /**
     * 获取电子书下载地址
     */
    suspend fun getEbookDownloadUrl(userId: Int, roleType: Int, bookId: String): ResultData<EbookDownloadUrlBean> =
        safeApiCall { requestEbookDownloadUrl(userId, roleType, bookId) }

    /**
     * 我的收藏列表
     */
    suspend fun getMyCollect(userId: Int, roleType: Int, page: Int, dataForm: String): ResultData<CxListBean<EbookCollectItemBean>> =
        safeApiCall { requestMyCollect(userId, roleType, page, dataForm) }

    /**
     * 购买的电子书列表
     */
    suspend fun loadBuyEbookList(userId: Int, roleType: Int, page: Int, type: Int): ResultData<CxListBean<EbookOrderBean>> =
        safeApiCall { requestBuyEbookList(userId, roleType, page, type) }

    /**
     * 取消订单
     */
    suspend fun cancelOrderById(userId: Int, roleType: Int, orderId: Int, mobileType: String): ResultData<String> =
        safeApiCall { requestCancelOrderById(userId, roleType, orderId, mobileType) }

    /**
     * 订单信息
     */
    suspend fun getAllCourseOrder(userId: Int,
                                  roleType: Int,
                                  page: Int,
                                  mobileType: String,
                                  orderStatus: String): ResultData<CxListBean<CourseOrderBean>> =
        safeApiCall { requestAllCourseOrder(userId, roleType, page, mobileType, orderStatus) }

    /**
     * 电子书收藏
     */
    suspend fun collectionEbook(bookId: String, userId: Int, roleType: Int): ResultData<CollectionStakeBean> =
        safeApiCall { requestCollectionEbook(bookId, userId, roleType) }

    /*获取电子书详细信息*/
    suspend fun getEBookDetails(
        bookId: String, userId: Int, roleType: Int
    ): ResultData<EBookDetailsBean> = safeApiCall {
        // Ebook ids are strings here, unlike the Int ids used for courses and goods.
        requestEBookDetails(bookId, userId, roleType)
    }

    /* 获取电子书全部分类 */
    suspend fun getAllClassify(type: Int = 1): ResultData<List<CommonClassifyItemBean>> =
        safeApiCall {
            // With no argument, type defaults to 1 and the ebook classification is fetched.
            requestAllClassify(type)
        }

    /*获取更多电子书分类下的电子书*/
    suspend fun getMoreBookByType(
        type: Int, page: Int, userId: Int, roleType: Int
    ): ResultData<CxListBean<EbookListItemBean>> = safeApiCall {
        // Arguments are passed to the helper in the same order they are declared.
        requestMoreBook(type, page, userId, roleType)
    }

    /*获取电子书列表*/
    suspend fun getEBookList(map: Map<String, Any>): ResultData<CxListBean<EbookListItemBean>> =
        safeApiCall {
            // The ebook list filter is defined entirely by the caller's map.
            requestEBookList(map)
        }

    /*获取电子书首页信息*/
    suspend fun getEBookIndex(userId: Int, roleType: Int): ResultData<EBookIndexBean> =
        safeApiCall {
            // Reads the ebook home page data.
            requestEBookIndex(userId, roleType)
        }

    /*获取热门电子书*/
    suspend fun getHotBook(userId: Int, roleType: Int): ResultData<EBookIndexHotBookBean> =
        safeApiCall {
            // The helper adds a fixed 2 as the first service argument.
            requestHotBook(userId, roleType)
        }

    /*设置密码*/
    suspend fun setPassword(
        userId: Int, roleType: Int, password: String, vCode: String, mobile: String
    ): ResultData<String> = safeApiCall {
        // Password, code and mobile go to the server unchanged; no format check happens here.
        requestSetPassword(userId, roleType, password, vCode, mobile)
    }

    /* 获取验证码 */
    suspend fun sendVCode(type: Int, roleType: Int, mobile: String): ResultData<VCodeBean> =
        safeApiCall {
            // type is forwarded as given; its allowed values are decided by the server.
            requestVCode(type, roleType, mobile)
        }

    /**
     * Lists evaluations still pending for the school.
     */
    suspend fun getUserNeedEvaluationList(userId: Int, roleType: Int, schoolId: Int): ResultData<SemesterAllEvaluationBean> =
        safeApiCall {
            // The result is a SemesterAllEvaluationBean, not a paged list.
            requestUserNeedEvaluationList(userId, roleType, schoolId)
        }

    /*获取批次id，书id,课程id，schoolid，userid，roleType 获取详情*/
    suspend fun getNeedEvaluationDetails(userId: Int, roleType: Int, schoolId: Int, batch_id: Int, book_id: Int, courseId: Int): ResultData<NeedEvaluationDetailsBean> =
        safeApiCall {
            // Six ids pass through to requestNeedEvaluationDetails in the same order.
            requestNeedEvaluationDetails(userId, roleType, schoolId, batch_id, book_id, courseId)
        }

    // Public suspend wrappers for confirmation, semester, evaluation, book, phone verification
    // and password login calls, each run through safeApiCall.
    suspend fun confirmEvaluation(map: Map<String, Any>): ResultData<String> {
        // Submission goes through postConfirmEvaluation, which calls confirmEvaluation on the
        // service.
        return safeApiCall { postConfirmEvaluation(map) }
    }

    suspend fun getSemesterList(userId: Int, roleType: Int, schoolId: Int): ResultData<List<SemesterInfoBean>> {
        // Semesters come back as a plain List, with no paging wrapper.
        return safeApiCall { requestSemesterList(userId, roleType, schoolId) }
    }

    suspend fun getUserHaveEvaluationList(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        batch_id: Int
    ): ResultData<HaveEvaluationSemesterBean> {
        // batch_id selects which batch's completed evaluations are listed.
        return safeApiCall { requestHaveEvaluationList(userId, roleType, schoolId, batch_id) }
    }

    suspend fun getHaveEvaluationDetails(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        batch_id: Int,
        book_id: Int
    ): ResultData<HaveEvaluationDetailsBean> {
        // Adds book_id to the batch to narrow the completed evaluation details to one book.
        return safeApiCall { requestHaveEvaluationDetails(userId, roleType, schoolId, batch_id, book_id) }
    }

    suspend fun getBookDetails(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        link_type: String,
        link_uuid: String,
        flash_id: String
    ): ResultData<BookDetailsParentBean> {
        // The three link strings are forwarded untouched to getBookDetail.
        return safeApiCall { requestBookDetails(userId, roleType, schoolId, link_type, link_uuid, flash_id) }
    }

    suspend fun getVerifyPhoneExist(
        mobile: String, roleType: Int
    ): ResultData<VerifyPhoneExistBean> {
        // The helper prepends a fixed 1 before mobile and role.
        return safeApiCall { requestVerifyPhoneExist(mobile, roleType) }
    }

    suspend fun getVerifyUserInfo(
        mobile: String,
        roleType: Int,
        schoolId: Int,
        name: String,
        code: String
    ): ResultData<VerifyPhoneExistBean> {
        // schoolId reaches the helper as student_type and code as number, both forwarded
        // unchanged.
        return safeApiCall { requestVerifyUserInfo(mobile, roleType, schoolId, name, code) }
    }

    suspend fun getReplaceUserLoginPhone(
        roleType: Int,
        mobile: String, send_code: String, userId: Int
    ): ResultData<Any> {
        // The helper places a fixed 3 before role, mobile, code and user id.
        return safeApiCall { requestReplaceUserLoginPhone(roleType, mobile, send_code, userId) }
    }

    suspend fun passwordLogin(
        userName: String,
        password: String,
        roleType: Int
    ): ResultData<UserLoginInfoBean> {
        // Username and password are sent as given; the login result is a UserLoginInfoBean.
        return safeApiCall { requestPasswordLogin(userName, password, roleType) }
    }

    /**
     * Adapts CxApiService calls into ResultData. Each private request helper maps a 200 in the
     * response's error field to Success and any other value to ErrorMessage with the server's msg. The
     * helpers do not catch exceptions themselves.
     */
    // 开放登录
    suspend fun openLogin(map: Map<String, Any>): ResultData<UserLoginInfoBean> = safeApiCall { requestOpenLogin(map) }

    // 验证码登录
    suspend fun authCodeLogin(roleType: Int, mobile: String, authCode: String): ResultData<UserLoginInfoBean> = safeApiCall { requestAuthCodeLogin(roleType, mobile, authCode) }

    // 请求学生我的礼包
    private suspend fun requestMyGiftPacksList(userId: Int, roleType: Int, schoolId: Int, page: Int): ResultData<CxListBean<MyGiftPacksItem>> {
        // The service receives a fixed 1 between schoolId and page.
        val response = service.getMyGiftPacksList(userId, roleType, schoolId, 1, page)
        if (response.error == 200) {
            // Success wraps response.data as it is, with no NoResult branch as doNet has.
            return ResultData.Success(response.data)
        }
        // Any error code other than 200 yields ErrorMessage carrying the server's msg.
        return ResultData.ErrorMessage(response.msg)
    }

    // 请求订单详情
    private suspend fun requestMyOrderDetailsByHuaTuGiftPacks(userId: Int, roleType: Int, schoolId: Int, dataId: Int): ResultData<HuaTuGiftPacksMyOrderDetailsBean> {
        // A fixed 1 is inserted between schoolId and dataId, matching the gift packs list call.
        val response = service.getMyOrderDetailsByHuaTuGiftPacks(userId, roleType, schoolId, 1, dataId)
        if (response.error == 200) {
            return ResultData.Success(response.data)
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 请求 订单详情 取消订单
    private suspend fun requestCancelGiftPacksOrder(userId: Int, roleType: Int, schoolId: Int, orderId: Int): ResultData<*> {
        // Unlike the confirm and list calls, cancellation appends a fixed 2 after orderId.
        val response = service.cancelGiftPacksOrder(userId, roleType, schoolId, orderId, 2)
        if (response.error == 200) {
            // On 200 the response data is dropped and Success carries an empty string, so callers
            // should test only for success.
            return ResultData.Success("")
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 请求 订单详情 确认收货
    private suspend fun requestConfirmMyGiftPacks(userId: Int, roleType: Int, schoolId: Int, dataId: Int): ResultData<*> {
        // Sends the same fixed 1 before dataId as the order details request.
        val response = service.confirmMyGiftPacks(userId, roleType, schoolId, 1, dataId)
        if (response.error == 200) {
            return ResultData.Success("")
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 请求优惠券
    private suspend fun requestEbookActivityCoupons(userId: Int, roleType: Int, courseId: String): ResultData<*> {
        // Returns ResultData<*>; the public wrapper declares it as ResultData<Any>.
        val response = service.getEbookActivityCoupons(userId, roleType, courseId)
        if (response.error == 200) {
            return ResultData.Success(response.data)
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 请求完成任务
    private suspend fun requestFinishTask(
        userId: Int,
        roleType: Int,
        taskId: Int
    ): ResultData<IntegralFinishTaskBean> {
        // Calls integralFinishTask and returns its IntegralFinishTaskBean on 200.
        val response = service.integralFinishTask(userId, roleType, taskId)
        if (response.error == 200) {
            return ResultData.Success(response.data)
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 删除地址
    private suspend fun requestStudentDeletePostAddress(
        url: String,
        userId: Int,
        roleType: Int,
        schoolId: Int,
        addressId: Int
    ): ResultData<*> {
        // url is the first service argument, so the caller decides which delete endpoint is used.
        val response = service.studentDeletePostAddress(url, userId, roleType, schoolId, addressId)
        if (response.error == 200) {
            // The response data is ignored; success carries an empty string.
            return ResultData.Success("")
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 获取地址
    private suspend fun requestStudentGetPostAddress(
        url: String, userId: Int, roleType: Int, schoolId: Int
    ): ResultData<CurrentAddressBean> {
        // Unlike save and delete, the fetched address data is kept and returned.
        val response = service.studentGetPostAddress(url, userId, roleType, schoolId)
        if (response.error == 200) {
            return ResultData.Success(response.data)
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // 请求学生我的邀请码分享
    private suspend fun requestMyInvitationCode(userId: Int, roleType: Int): ResultData<InvitationCodeBean> {
        // Calls getMyInvitationCode and returns its data on 200.
        val response = service.getMyInvitationCode(userId, roleType)
        if (response.error == 200) {
            return ResultData.Success(response.data)
        }
        return ResultData.ErrorMessage(response.msg)
    }

    // The private suspend helpers of the repository call the API service and
    // turn the response into a ResultData, success or error message.
    @JvmName("requestStudentSavePostAddress")
    private suspend fun requestStudentSavePostAddress(
        url: String,
        userId: Int,
        roleType: Int,
        schoolId: Int,
        addressId: Int
    ): ResultData<Any> {
        // Forwards url and all ids, then discards response data on success.
        val response = service.studentSavePostAddress(url, userId, roleType, schoolId, addressId)
        return if (response.error == 200) {
            ResultData.Success("")
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    // 获取订单详情
    @JvmName("requestIntegralGoodsOrderDetails")
    private suspend fun requestIntegralGoodsOrderDetails(
        userId: Int,
        roleType: Int,
        orderId: Int
    ): ResultData<IntegralGoodsOrderDetailsBean> {
        // Reads the order details once; res is not changed after this call.
        var res = service.getIntegralGoodsOrderDetails(userId, roleType, orderId)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    @JvmName("requestTaskCenter")
    private suspend fun requestTaskCenter(
        userId: Int,
        roleType: Int
    ): ResultData<TaskCenterBean> {
        // Task center data goes straight from getTaskCenter into the result.
        var res = service.getTaskCenter(userId, roleType)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    //获取实物物品详情
    @JvmName("requestRealityGoodsDetails")
    private suspend fun requestRealityGoodsDetails(
        userId: Int,
        roleType: Int,
        goodsId: Int
    ): ResultData<RealityGoodsDetailsBean> {
        // Calls realityGoodsDetails with goodsId as the third argument.
        var res = service.realityGoodsDetails(userId, roleType, goodsId)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    // Without an address the goods are exchanged as virtual goods.
    @JvmName("requestExchangeGoods")
    private suspend fun requestExchangeGoods(
        userId: Int,
        roleType: Int,
        goodsId: Int,
        addressId: Int?
    ): ResultData<ExchangeGoodsSuccessBean> {
        // Example: exchangeGoods(1, 2, 5, null) calls exchangeVirtualGoods(1, 2, 5); passing
        // addressId 12 instead calls exchangeRealityGoods(1, 2, 5, 12).
        val res = if (addressId == null)
            service.exchangeVirtualGoods(userId, roleType, goodsId)
        else {
            service.exchangeRealityGoods(userId, roleType, goodsId, addressId)
        }
        // Both endpoints yield the same response shape, so one check covers either branch.
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    @JvmName("requestUserSignIn")
    private suspend fun requestUserSignIn(
        userId: Int,
        roleType: Int
    ): ResultData<UserSignInSuccessBean> {
        // The service method is userSign; the public method is userSignIn.
        var res = service.userSign(userId, roleType)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    @JvmName("requestUserSignInList")
    private suspend fun requestUserSignInList(
        userId: Int,
        roleType: Int
    ): ResultData<UserSignInBean> {
        // Returns the sign-in list data on 200, ErrorMessage otherwise.
        var res = service.getUserSignInList(userId, roleType)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    @JvmName("requestIntegralGoodsDetails")
    private suspend fun requestIntegralGoodsDetails(
        userId: Int,
        roleType: Int,
        goodsId: Int
    ): ResultData<IntegralMallGoodsDetailsData> {
        // Calls getIntegralGoodsDetails with the goods id.
        var res = service.getIntegralGoodsDetails(userId, roleType, goodsId)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    @JvmName("requestUserIntegralChangeDetails")
    private suspend fun requestUserIntegralChangeDetails(
        userId: Int,
        roleType: Int,
        page: Int,
        model: Int
    ):
            ResultData<CxListBean<UserIntegralChangeListItemBean>> {
        // model is forwarded unchanged; its values are defined by the server.
        var res = service.getUserIntegralDetails(userId, roleType, page, model)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    @JvmName("requestUserIntegralForRecord")
    private suspend fun requestUserIntegralForRecord(
        userId: Int,
        roleType: Int,
        page: Int
    ): ResultData<CxListBean<IntegralGoodsForRecordItem>> {
        // Calls getUserIntegralForRecord with the page as given.
        var res = service.getUserIntegralForRecord(userId, roleType, page)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    //获取积分商城商品列表
    @JvmName("requestIntegralMallGoods")
    private suspend fun requestIntegralMallGoods(
        userId: Int,
        roleType: Int,
        page: Int
    ): ResultData<IntegralMallPageData> {
        // Calls getIntegralMallGoods for the requested page.
        var res = service.getIntegralMallGoods(userId, roleType, page)
        if (res.error == 200) {
            return ResultData.Success(res.data)
        } else
            return ResultData.ErrorMessage(res.msg)
    }

    /*
     * The private suspend helpers call the API service and wrap each response as a ResultData:
     * Success when the error code is 200, ErrorMessage with the server message otherwise.
     */
    private suspend fun requestTeacherCourseList(
        userId: Int,
        roleType: Int,
        schoolId: Int
    ): ResultData<CourseListBean> {
        // Calls getTeacherCourseList with the school id.
        val response = service.getTeacherCourseList(userId, roleType, schoolId)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestGiftBagGoodInfo(map: Map<String, Any>): ResultData<GiftBagTempInfo> {
        // Map keys are passed unchanged to getGiftBagGoodInfo.
        val response = service.getGiftBagGoodInfo(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestReserveGiftBag(map: Map<String, Any>): ResultData<ReserveGiftBagBean> {
        // Calls reserveGiftBag with the caller's map.
        val response = service.reserveGiftBag(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestGiftBagOrder(map: Map<String, Any>): ResultData<GiftBagSubmitOrderBean> {
        // The service method is createGiftBagOrder, though the public method is named
        // getGiftBagOrder.
        val response = service.createGiftBagOrder(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestRecommendBook(map: Map<String, Any>): ResultData<RecommendBookWithCourseNameBean> {
        // Looks up recommended books with the caller's map.
        val response = service.getRecommendBookByCourseName(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestUserInfo(map: Map<String, Any>): ResultData<UserInfoBean> {
        // Calls getUserInfo with the caller's map.
        val response = service.getUserInfo(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestJoinOnlineCourse(
        userId: Int,
        roleType: Int,
        courseId: Int
    ): ResultData<Any?> {
        // The result type is ResultData<Any?>, so a null data field is allowed inside Success.
        val response = service.joinOnlineCourse(userId, roleType, courseId)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestCollectOnlineCourse(
        userId: Int,
        roleType: Int,
        courseId: Int
    ): ResultData<CollectionStakeBean> {
        // The service takes courseId first, then userId and roleType; this order differs from the
        // helper's own parameters and must be kept when editing.
        val response = service.collectOnlineCourse(courseId, userId, roleType)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestOnlineDetails(
        userId: Int,
        roleType: Int,
        courseId: Int
    ): ResultData<OnlineCourseDetailsBean> {
        // Passes user, role and course in declared order to getOnlineCourseDetails.
        val response = service.getOnlineCourseDetails(userId, roleType, courseId)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestOnlineList(map: Map<String, Any>): ResultData<OnlineCourseHomePageBean> {
        // Calls getOnlineCourseList with the caller's map.
        val response = service.getOnlineCourseList(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestOnlineCatalog(
        userId: Int,
        roleType: Int,
        courseId: Int
    ): ResultData<List<OnlineCourseCatalogItemBean>> {
        // The catalog data is returned as a List of items on 200.
        val response = service.getOnlineCourseCatalog(userId, roleType, courseId)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    // Private request helpers of the repository that wrap the API service calls
    // for payment, orders, coupons, equities and ebooks.
    // Each helper calls one service method and maps its response to a ResultData.
    /**
     * 启动支付列表
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @return ResultData<YunPayBean>
     */
    private suspend fun requestOpenYunPay(
        userId: Int,
        roleType: Int
    ): ResultData<YunPayBean> {
        // The service method is checkUserOpenYunPay.
        val response = service.checkUserOpenYunPay(userId, roleType)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 获取订单支付状态
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param orderId Int 订单id
     * @param isGiftBagPay Boolean
     * @return ResultData<CheckOrderPayStateBean>
     */
    private suspend fun requestCheckPayState(
        userId: Int,
        roleType: Int,
        orderId: Int,
        deviceType: Int,
        isGiftBagPay: Boolean
    ): ResultData<CheckOrderPayStateBean> {
        // Example: isGiftBagPay false calls checkOrderPayState, true calls
        // checkGiftBagOrderPayState, both with the same four arguments.
        val response = if (!isGiftBagPay) {
            service.checkOrderPayState(userId, roleType, orderId, deviceType)
        } else {
            service.checkGiftBagOrderPayState(userId, roleType, orderId, deviceType)
        }
        // Both endpoints are read through the same error check, so their response types must
        // match.
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 提交订单
     * @param map Map<String, Any>
     * @return ResultData<SubmitOrderBean>
     */
    private suspend fun requestSubmitOrder(map: Map<String, Any>): ResultData<SubmitOrderBean> {
        // Calls submitOrders, plural, on the service.
        val response = service.submitOrders(map)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 获取支付信息
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param orderId Int 订单ID
     * @param payType Int 支付方式
     * @return ResultData<PayBean>
     */
    private suspend fun requestPayInfo(
        userId: Int,
        roleType: Int,
        orderId: Int,
        payType: Int,
        deviceType: Int,
        isGiftBagPay: Boolean = false
    ): ResultData<PayBean> {
        // The default false is never used by getPayInfo, which always passes the flag explicitly.
        val response = if (!isGiftBagPay) {
            service.getPayInfo(userId, roleType, orderId, payType, deviceType)
        } else {
            // Gift bag orders get payment info from getGiftBagPayInfo with the same five
            // arguments.
            service.getGiftBagPayInfo(userId, roleType, orderId, payType, deviceType)
        }
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 我的优惠券，查询供用户使用的优惠券
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param type Int
     * @param goodId Int 商品ID
     * @param goodType Int 商品类型
     * @return ResultData<CxListBean<CxCoupons>>
     */
    private suspend fun requestMyCoupons(
        userId: Int,
        roleType: Int,
        type: Int,
        goodId: Int,
        goodType: Int
    ): ResultData<CxListBean<CxCoupons>> {
        // The service method is getMyCoupon, singular.
        val response = service.getMyCoupon(userId, roleType, type, goodId, goodType)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    private suspend fun requestGetEquities(userId: Int, roleType: Int): ResultData<GetEquitiesBean> {
        // Calls getEquities for the user and role.
        val response = service.getEquities(userId, roleType)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    //region 电子书

    /**
     * 获取电子书下载链接
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param bookId
     * @return ResultData<EbookDownloadUrlBean>
     */
    private suspend fun requestEbookDownloadUrl(
        userId: Int,
        roleType: Int,
        bookId: String
    ): ResultData<EbookDownloadUrlBean> {
        // bookId is a string passed directly to getEbookDownloadUrl.
        val response = service.getEbookDownloadUrl(userId, roleType, bookId)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 我收藏的电子书
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param page Int 当前请求页
     * @param dataForm String
     * @return ResultData<CxListBean<EbookCollectItemBean>>
     */
    private suspend fun requestMyCollect(
        userId: Int,
        roleType: Int,
        page: Int,
        dataForm: String
    ): ResultData<CxListBean<EbookCollectItemBean>> {
        // dataForm is forwarded unchanged to getMyCollect.
        val response = service.getMyCollect(userId, roleType, page, dataForm)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 购买过的电子书
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param page Int 当前请求页
     * @param type Int
     * @return ResultData<CxListBean<EbookOrderBean>>
     */
    private suspend fun requestBuyEbookList(
        userId: Int,
        roleType: Int,
        page: Int,
        type: Int
    ): ResultData<CxListBean<EbookOrderBean>> {
        // type is forwarded unchanged to getBuyEbookList.
        val response = service.getBuyEbookList(userId, roleType, page, type)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    //endregion

    /**
     * 取消订单
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param orderId Int 订单ID
     * @param mobileType String 手机类型
     * @return ResultData<String>
     */
    private suspend fun requestCancelOrderById(
        userId: Int, roleType: Int, orderId: Int, mobileType: String
    ): ResultData<String> {
        // Returns the server's data string on 200.
        val response = service.cancelOrderById(userId, roleType, orderId, mobileType)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * 获取课程订单
     * @param userId Int 用户id
     * @param roleType Int 用户权限
     * @param page Int 页码
     * @param mobileType String
     * @param orderStatus String
     * @return ResultData<CxListBean<CourseOrderBean>>
     */
    private suspend fun requestAllCourseOrder(
        userId: Int, roleType: Int, page: Int, mobileType: String, orderStatus: String
    ): ResultData<CxListBean<CourseOrderBean>> {
        // Calls getUserAllOrder with the status string as given.
        val response =
            service.getUserAllOrder(userId, roleType, page, mobileType, orderStatus)
        return if (response.error == 200) {
            ResultData.Success(response.data)
        } else {
            ResultData.ErrorMessage(response.msg)
        }
    }

    /**
     * Each request turns the service response into ResultData without a try/catch, so any exception
     * thrown by a service call reaches the caller unchanged.
     */
    // ==========================  用户登录、验证  ===========================
    /**
     * 使用短信验证码登录
     */
    private suspend fun requestAuthCodeLogin(
        role_type: Int, //	User_type_student学生/ User_type_lecturer 讲师
        mobile: String, //	mobile
        code: String, //	短信验证码
    ): ResultData<UserLoginInfoBean> =
        service.authCodeLogin(mobile, role_type, code).let {
            // The service takes mobile first, then role_type and code, which differs from this
            // helper's parameter order.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 三方登录
     */
    private suspend fun requestOpenLogin(
        params: Map<String, Any>
    ): ResultData<UserLoginInfoBean> {
        // Passes the caller's parameter map directly to openLogin.
        return service.openLogin(params).let {
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }
    }

    /**
     * 手机密码登录
     */
    private suspend fun requestPasswordLogin(
        phone: String, //	mobile
        password: String, //	密码
        role_type: Int //	User_type_student学生/ User_type_lecturer 讲师
    ): ResultData<UserLoginInfoBean> =
        service.userPasswordLogin(phone, password, role_type).let {
            // Calls userPasswordLogin with phone, password and role in declared order.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 更换手机绑定
     */
    private suspend fun requestReplaceUserLoginPhone(
        role_type: Int, //	User_type_student学生/ User_type_lecturer 老师
        mobile: String, //	mobile
        send_code: String, //	验证码
        user_id: Int, //	user_id
    ): ResultData<Any> =
        service.replaceUserLoginPhone(
            3,
            role_type,
            mobile,
            send_code,
            user_id
        ).let {
            // A fixed 3 is sent first, ahead of the caller's four values.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 验证手机号是否被绑定
     */
    private suspend fun requestVerifyPhoneExist(
        mobile: String,
        role_type: Int
    ): ResultData<VerifyPhoneExistBean> =
        service.verifyPhoneExist(1, mobile, role_type).let {
            // A fixed 1 precedes mobile and role_type.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 验证用户是否存在且信息一致修改
     */
    private suspend fun requestVerifyUserInfo(
        phone: String,
        role_type: Int,
        student_type: Int,
        name: String,
        number: String
    ): ResultData<VerifyPhoneExistBean> =
        service.verifyUserInfo(
            2,
            phone,
            role_type,
            student_type,
            name,
            number
        ).let {
            // A fixed 2 is sent first; student_type and number follow in declared order.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    // ==========================  电子图书  ===========================
    /**
     * 收藏取消
     */
    private suspend fun requestCollectionEbook(
        books_id: String,
        user_id: Int,
        role_type: Int,
    ): ResultData<CollectionStakeBean> =
        service.collectEbook(books_id, user_id, role_type).let {
            // The service method is collectEbook with book id first.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 教材详情
     */
    private suspend fun requestEBookDetails(
        books_id: String,
        user_id: Int,
        role_type: Int,
    ): ResultData<EBookDetailsBean> =
        service.getEBookDetails(books_id, user_id, role_type).let {
            // Calls getEBookDetails with the book id first.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 获取所有分类
     */
    private suspend fun requestAllClassify(
        type: Int = 1 // 1 电子书 2其他
    ): ResultData<List<CommonClassifyItemBean>> =
        if (type == 1) {
            // Only type 1 selects the ebook classification; any other value, such as 2 or 3, falls
            // to the online course branch.
            service.getEbookAllClassify()
        } else {
            service.getOnlineCourseAllClassify()
        }.let {
            // The let applies to whichever branch ran, so both endpoints share one conversion.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 首页
     */
    private suspend fun requestEBookIndex(
        user_id: Int, //	用户id
        role_type: Int //	用户类型 User_type_student学生/ User_type_lecturer 讲师
    ): ResultData<EBookIndexBean> =
        service.getEBookIndex(user_id, role_type).let {
            // Calls getEBookIndex for the user and role.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * 热门图书
     */
    private suspend fun requestHotBook(
        user_id: Int, //	用户id
        role_type: Int //	用户类型 User_type_student学生/ User_type_lecturer 讲师
    ): ResultData<EBookIndexHotBookBean> =
        service.getHotBook(
            2,
            user_id,
            role_type
        ).let {
            // getHotBook receives a fixed 2 before user_id and role_type.
            if (it.error == 200) ResultData.Success(it.data)
            else ResultData.ErrorMessage(it.msg)
        }

    /**
     * Private helpers that call the API service and turn each response into a result,
     * plus two generic converters that map a response to a result by its error code.
     */
    private suspend fun requestVCode(type: Int, roleType: Int, mobilePhone: String): ResultData<VCodeBean> {
        // The service method is sendVerifyCode.
        val response = service.sendVerifyCode(type, roleType, mobilePhone)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    private suspend fun requestSetPassword(userId: Int, roleType: Int, password: String, vcode: String,
                                           mobilePhone: String): ResultData<String> {
        // Forwards the password fields in declared order to setPassword.
        val response = service.setPassword(userId, roleType, password, vcode, mobilePhone)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    /**
     * Calls getEBookList with the caller's map.
     */
    private suspend fun requestEBookList(map: Map<String, Any>): ResultData<CxListBean<EbookListItemBean>> {
        val response = service.getEBookList(map)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    private suspend fun requestMoreBook(type: Int, page: Int, userId: Int,
                                        roleType: Int): ResultData<CxListBean<EbookListItemBean>> {
        // Calls getMoreBookByType with type first.
        val response = service.getMoreBookByType(type, page, userId, roleType)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    private suspend fun requestBookDetails(userId: Int, roleType: Int, schoolId: Int,
                                           link_type: String, link_uuid: String, flash_id: String): ResultData<BookDetailsParentBean> {
        // The service method is getBookDetail, singular.
        val response = service.getBookDetail(userId, roleType, schoolId, link_type, link_uuid, flash_id)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    // 获取学期信息（安排日清单列表）
    private suspend fun requestSemesterList(userId: Int, roleType: Int, schoolId: Int): ResultData<List<SemesterInfoBean>> {
        // Returns a List of SemesterInfoBean on 200.
        val response = service.getSemesterList(userId, roleType, schoolId)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    // 已完成测评学期数据列表
    private suspend fun requestHaveEvaluationList(userId: Int, roleType: Int, schoolId: Int, batchId: Int):
            ResultData<HaveEvaluationSemesterBean> {
        // batchId is the last service argument.
        val response = service.getHaveEvaluationList(userId, roleType, schoolId, batchId)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    // 已完成测评课程列表
    private suspend fun requestHaveEvaluationDetails(userId: Int, roleType: Int, schoolId: Int, batchId: Int,
                                                     bookId:Int): ResultData<HaveEvaluationDetailsBean> {
        // bookId follows batchId in the service call.
        val response = service.getHaveEvaluationDetails(userId, roleType, schoolId, batchId, bookId)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    // 待测评课程列表（安排日已完成列表）
    private suspend fun requestUserNeedEvaluationList(userId: Int,roleType: Int,schoolId: Int):
            ResultData<SemesterAllEvaluationBean>{
        // Calls getUserNeedEvaluationList for the school.
        val response = service.getUserNeedEvaluationList(userId,roleType,schoolId)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    // 待测评课程
    private suspend fun requestNeedEvaluationDetails(userId: Int,roleType: Int,schoolId: Int,batch_id: Int,
                                                      book_id: Int,courseId: Int):
            ResultData<NeedEvaluationDetailsBean>{
        // Six ids are forwarded in declared order.
        val response = service.getNeedEvaluationDetails(userId,roleType,schoolId,batch_id,book_id,courseId)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    //提交课程评价
    private suspend fun postConfirmEvaluation(map: Map<String, Any>): ResultData<String> {
        // Calls confirmEvaluation with the caller's map.
        val response = service.confirmEvaluation(map)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    /**
     * Kotlin picks this overload or the array one by the static type the service method returns,
     * so changing that return type changes which result shape the caller gets.
     */
    private fun <T> doNet(data: CxObjResponse<T>): ResultData<T> {
        return if (data.error == 200) {
            // Example: error 200 with a body gives Success, error 200 with null data gives
            // NoResult, and error 500 gives ErrorMessage with the server's msg.
            if (data.data != null) {
                ResultData.Success(data.data)
            } else {
                // NoResult is reachable only when the error code was 200; errors never fall into
                // this branch.
                ResultData.NoResult
            }
        } else {
            // Any non-200 code, including codes in the 2xx range such as 201, is treated as an
            // error.
            ResultData.ErrorMessage(data.msg)
        }
    }

    /**
     * CxArrResponse<T> carries its items as a CxListBean<T>, so this overload returns that list
     * type rather than T.
     */
    private fun <T> doNet(data: CxArrResponse<T>): ResultData<CxListBean<T>> {
        return if (data.error == 200) {
            // The same null check as the object overload applies, so a 200 array response with
            // null data becomes NoResult.
            if (data.data != null) {
                ResultData.Success(data.data)
            } else {
                ResultData.NoResult
            }
        } else {
            // Errors carry the server's msg unchanged, just as in the object overload.
            ResultData.ErrorMessage(data.msg)
        }
    }
}
