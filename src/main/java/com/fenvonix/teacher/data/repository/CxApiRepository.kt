/*
 * Forwards requests to CxApiService through thin suspend wrappers, so callers depend on this class
 * rather than on the service itself. Some wrappers pass the caller's map through untouched. Others
 * build the map themselves by adding named keys to KtSettings.defaultParamMap, and a few use a
 * flag to pick between two endpoints or paths. No state is kept between calls and nothing is
 * caught, so each wrapper returns the service's result type and any exception from the service
 * call reaches the caller.
 */
package com.fenvonix.teacher.data.repository

import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.api.CxApiService

import javax.inject.Inject

/**
 * The only dependency is the service supplied through the injected constructor. The suppression
 * silences unused-member warnings for the wrappers in this class.
 */
@Suppress("unused")
class CxApiRepository @Inject constructor(private val service: CxApiService) {


    /**
     * Sends the caller's map as it is, with no defaults added. Compare sendVCode further down,
     * which builds its own map and forwards to sendVerifyCode instead.
     */
    suspend fun sendVcode(map: Map<String, Any>) = service.sendVcode(map)

    suspend fun checkCodeForSetPassword(map: Map<String, Any>) = service.checkCodeForSetPassword(map)

    suspend fun getCommonClassifyList(map: Map<String, Any>) = service.getCommonClassifyList(map)

    suspend fun getPressList3(map: Map<String, Any>) = service.getPressList3(map)

    /**
     * Like most map-taking wrappers here, this adds nothing to the map. Any common parameters must
     * be put in by the caller; only the wrappers that merge KtSettings.defaultParamMap supply
     * them.
     */
    suspend fun changeStudentsSignStatus(map: Map<String, Any>) =
        service.changeStudentsSignStatus(map)

    suspend fun getSignInteractionDetail(map: Map<String, Any>) =
        service.getSignInteractionDetail(map)

    suspend fun addComment(map: Map<String, Any>) =
        service.addComment(map)

    suspend fun replyComment(map: Map<String, Any>) = service.replyComment(map)

    suspend fun getCommentReplyList(map: Map<String, Any>) =
        service.getCommentReplyList(map)

    suspend fun delCxgResourceComment(map: Map<String, Any>) =
        service.delCxgResourceComment(map)

    suspend fun changeCxgResourceCommentLike(map: Map<String, Any>) =
        service.changeCxgResourceCommentLike(map)

    suspend fun getCxgResourceCommentList(map: Map<String, Any>) =
        service.getCxgResourceCommentList(map)

    suspend fun sendCxgResource2Email(map: Map<String, Any>) = service.sendCxgResource2Email(map)

    suspend fun getCxgResourceDetails(map: Map<String, Any>) = service.getCxgResourceDetails(map)

    suspend fun addResourceViewNum(map: Map<String, Any>) = service.addResourceViewNum(map)

    suspend fun collectCxgRes(map: Map<String, Any>) = service.collectCxgRes(map)

    suspend fun getBookResourceList(map: Map<String, Any>) = service.getBookResourceList(map)

    suspend fun getApplyResourceDetails(map: Map<String, Any>) =
        service.getApplyResourceDetails(map)

    suspend fun getApplyList(map: Map<String, Any>) = service.getApplyList(map)

    suspend fun applyResource(map: Map<String, Any>) = service.applyResource(map)

    suspend fun getUserUnReadMsgSetting(map: Map<String, Any>) =
        service.getUserUnReadMsgSetting(map)

    /**
     * This is the only press call that takes a bare id rather than a map. The Int goes straight to
     * the service as its own argument.
     */
    suspend fun getPressRequire(pressId: Int) = service.getPressRequire(pressId)

    suspend fun getMyApplyStyleBookList(map: Map<String, Any>) =
        service.getMyApplyStyleBookList(map)

    suspend fun revokeMyStylebook(map: Map<String, Any>) =
        service.revokeMyStylebook(map)

    suspend fun getApplyStyleBookDetail(map: Map<String, Any>) =
        service.getApplyStyleBookDetail(map)

    suspend fun applyStyleBook(map: Map<String, Any>) =
        service.applyStyleBook(map)

    suspend fun getStyleBookDetail(map: Map<String, Any>) =
        service.getStyleBookDetail(map)

    /**
     * Takes no arguments, so no defaults or user fields are sent from this wrapper.
     */
    suspend fun getPressRecommendList() = service.getPressRecommendList()

    suspend fun applyBookSource(map: Map<String, Any>) = service.applyBookSource(map)

    suspend fun getPressList(map: Map<String, Any>) = service.getPressList(map)

    suspend fun getPressBookList(map: Map<String, Any>) = service.getPressBookList(map)

    suspend fun getPressContact(map: Map<String, Any>) = service.getPressContact(map)

    suspend fun getPressALlBook(map: Map<String, Any>) = service.getPressALlBook(map)

    suspend fun hasUnderwayInteraction(map: Map<String, Any>) =
        service.hasUnderwayInteraction(map)

    suspend fun choseStudentAnswerByInteraction(map: Map<String, Any>) =
        service.choseStudentAnswerByInteraction(map)

    /**
     * The Status1 and Status2 lists are separate service calls. Each passes the caller's map
     * through unchanged.
     */
    suspend fun getRushInteractionStatus1List(map: Map<String, Any>) =
        service.getRushInteractionStatus1List(map)

    suspend fun getRushInteractionStatus2List(map: Map<String, Any>) =
        service.getRushInteractionStatus2List(map)

    suspend fun finishedInteraction(map: Map<String, Any>) =
        service.finishedInteraction(map)

    suspend fun getRandomInteractionDetails(map: Map<String, Any>) =
        service.getRandomInteractionDetails(map)

    suspend fun courseInteractionEvaluateStudent(map: Map<String, Any>) =
        service.courseInteractionEvaluateStudent(map)

    suspend fun getRandomOneStudent(map: Map<String, Any>) =
        service.getRandomOneStudent(map)

    suspend fun createInteraction(map: Map<String, Any>) =
        service.createInteraction(map)

    suspend fun loadCourseInteractionList(map: Map<String, Any>) =
        service.loadCourseInteractionList(map)

    suspend fun loadCourseDiscussList(map: Map<String, Any>) =
        service.loadCourseDiscussList(map)

    /**
     * The wrapper and service names differ: this forwards to searchSpecialBook. A search for
     * searchNationalPlanBook in the service will not find it.
     */
    suspend fun searchNationalPlanBook(map: Map<String, Any>) = service.searchSpecialBook(map)

    suspend fun submitTeacherEvaluationStudentTask(map: Map<String, Any>) =
        service.submitTeacherEvaluationStudentTask(map)

    suspend fun getEditTaskBaseInfo(map: Map<String, Any>) =
        service.getEditTaskBaseInfo(map)

    suspend fun getTaskBaseInfo(map: Map<String, Any>) =
        service.getTaskBaseInfo(map)

    suspend fun saveOrEditTask(map: Map<String, Any>) =
        service.saveOrEditTask(map)

    /**
     * Unlike its map-taking neighbours, this merges the caller's map over
     * KtSettings.defaultParamMap. With Kotlin's Map plus, the right side wins on duplicate keys
     * and the result is a new map. For example, if both maps hold "page", the caller's value is
     * the one sent.
     */
    suspend fun getPaperList(map: Map<String, Any>) = service.getPaperList(KtSettings.defaultParamMap + map)

    suspend fun getTeacherTaskList(map: Map<String, Any>) =
        service.getTeacherTaskList(map)

    suspend fun getDigitalBookPlatformToken(map: Map<String, Any>) =
        service.getDigitalBookPlatformToken(map)

    suspend fun getTeacherDigitalShelfList(map: Map<String, Any>) =
        service.getTeacherDigitalShelfList(map)

    /**
     * Step1 and Step2 are separate requests. This class carries nothing from the first to the
     * second, so the caller must put whatever step two needs into its own map.
     */
    suspend fun activeDigitalBookByCdKeyStep1(map: Map<String, Any>) =
        service.activeDigitalBookByCdKeyStep1(map)

    suspend fun activeDigitalBookByCdKeyStep2(map: Map<String, Any>) =
        service.activeDigitalBookByCdKeyStep2(map)

    suspend fun distributeDigitalBook2Class(map: Map<String, Any>) =
        service.distributeDigitalBook2Class(map)

    suspend fun getDigitalBookChapterList(map: Map<String, Any>) =
        service.getDigitalBookChapterList(map)

    suspend fun getLearnProgressByStudentList(map: Map<String, Any>) =
        service.getLearnProgressByStudentList(map)

    suspend fun getLearnProgressByChapter(map: Map<String, Any>) =
        service.getLearnProgressByChapter(map)

    suspend fun getCourseCenterDigitalBookInfo(map: Map<String, Any>) =
        service.getCourseCenterDigitalBookInfo(map)

    suspend fun syncSelectedClass(map: Map<String, Any>) =
        service.syncSelectedClass(map)

    suspend fun getSystemClassList(map: Map<String, Any>) =
        service.getSystemClassList(map)

    suspend fun addDigitalBook2Course(map: Map<String, Any>) =
        service.addDigitalBook2Course(map)

    suspend fun createClass(map: Map<String, Any>) =
        service.createClass(map)

    suspend fun delStudentForClass(map: Map<String, Any>) =
        service.delStudentForClass(map)

    suspend fun getDigitalBookList(map: Map<String, Any>) =
        service.getDigitalBookList(map)

    /**
     * The service path is chosen from submitModel. Exactly 1 posts to the addCourse path, and any
     * other value (0, 2 or -1 alike) posts to editCourse. The same caller map is sent either way.
     */
    suspend fun courseCenterAddOrEditCourseInfo(submitModel: Int, map: Map<String, Any>) =
        if (submitModel == 1) {
            service.courseCenterAddOrEditCourseInfo("app/v5.Digital/addCourse", map)
        } else {
            service.courseCenterAddOrEditCourseInfo("app/v5.Digital/editCourse", map)
        }

    suspend fun getSystemCourseClassList(map: Map<String, Any>) =
        service.getSystemCourseClassList(map)

    suspend fun getSchoolMajorList(map: Map<String, Any>) =
        service.getSchoolMajorList(map)

    suspend fun getClassList(map: Map<String, Any>) =
        service.getClassList(map)

    suspend fun getCourseCenterClassDetailInfo(map: Map<String, Any>) =
        service.getCourseCenterClassDetailInfo(map)

    suspend fun getCourseDetailsInfo(map: Map<String, Any>) =
        service.getCourseDetailsInfo(map)

    /**
     * Forwards to service.delCourse; the 4CourseDetails suffix exists only on this side.
     */
    suspend fun delCourse4CourseDetails(map: Map<String, Any>) =
        service.delCourse(map)

    suspend fun delDigitalBook4CourseDetails(map: Map<String, Any>) =
        service.delDigitalBook4CourseDetails(map)

    /**
     * Forwards to getMoreDigitalBookList, not to a service method with the same name.
     */
    suspend fun getAllDigitalBookList(map: Map<String, Any>) =
        service.getMoreDigitalBookList(map)

    suspend fun operateDigital4BookShelf(map: Map<String, Any>) =
        service.operateDigital4BookShelf(map)

    suspend fun syncSelectedCourse4System(map: Map<String, Any>) =
        service.syncSelectedCourse4System(map)

    suspend fun getSystemCourseList(map: Map<String, Any>) =
        service.getSystemCourseList(map)

    suspend fun getUserBatchList(map: Map<String, Any>) =
        service.getUserBatchList(map)

    suspend fun getCourseCenterCourseList(map: Map<String, Any>) =
        service.getCourseCenterCourseList(map)

    suspend fun getTeacherIndex(map: Map<String, Any>) =
        service.getTeacherIndex(map)

    suspend fun searchBook2BookList(map: Map<String, Any>) = service.searchBook2BookList(map)

    suspend fun addBookToList(map: Map<String, Any>) = service.addBookToList(map)

    suspend fun getAddBook2BookListData(map: Map<String, Any>) =
        service.getAddBook2BookListData(map)

    suspend fun searchBookList(map: Map<String, Any>) = service.searchBookList(map)

    suspend fun getTeacherBookListMore(map: Map<String, Any>) =
        service.getTeacherBookListMore(map)

    /**
     * Forwards to getBookListIndex; the Data suffix appears only in this wrapper's name.
     */
    suspend fun getBookListIndexData(map: Map<String, Any>) = service.getBookListIndex(map)

    suspend fun getNewBatchSynthesizeBookList() = service.getNewBatchSynthesizeBookList()

    suspend fun getPressAllClassify(map: Map<String, Any>) =
        service.getPressAllClassify(map)

    suspend fun getPressBookData(map: Map<String, Any>) =
        service.getPressBookData(map)

    suspend fun getPressHomepageData(map: Map<String, Any>) =
        service.getPressHomepageData(map)

    suspend fun delMyBookList(map: Map<String, Any>) =
        service.delMyBookList(map)

    suspend fun unCollectBookList(map: Map<String, Any>) =
        service.unCollectBookList(map)

    suspend fun getUserAllBooklist(map: Map<String, Any>) =
        service.getUserAllBooklist(map)

    suspend fun modBookList(map: Map<String, Any>) =
        service.modBookList(map)

    suspend fun getBooklistInfo(map: Map<String, Any>) =
        service.getBooklistInfo(map)

    /**
     * The fourth argument is fixed at 2 for the cancel, details and list calls alike. Callers pass
     * only user, role, and the order id or page.
     */
    suspend fun cancelBookOrder(userId: Int, roleType: Int, orderId: Int) =
        service.cancelBookOrder(userId, roleType, orderId, 2)

    suspend fun getBookOrderDetails(userId: Int, roleType: Int, orderId: Int) =
        service.getBookOrderDetails(userId, roleType, orderId, 2)

    suspend fun getBookOrderList(userId: Int, roleType: Int, page: Int) =
        service.getBookOrderList(userId, roleType, page, 2)

    /**
     * Unlike the three order calls above, this one passes no fixed fourth value.
     */
    suspend fun getBookByMsgId(userId: Int, roleType: Int, msgId: Int) =
        service.getBookByMsgId(userId, roleType, msgId)

    //获取消息中心
    suspend fun getMsgCenterList(userId: Int, roleType: Int, page: Int) =
        service.getMsgCenterList(userId, roleType, page)

    //变更消息中心消息接收设置
    suspend fun changeMessagePushSetting(msgType: Int, msgSwitch: Int) =
        service.changeMessagePushSwitch(
            KtSettings.defaultParamMap + mapOf("msg_type" to msgType, "msg_switch" to msgSwitch)
        )

    //修改用户接收消息标签
    suspend fun alterMessageReceiveTag(id: Int, title: String) =
        service.alterMessageReceiveTag(
            KtSettings.defaultParamMap + mapOf("user_label_id" to id, "label_title" to title)
        )

    //删除用户接收消息标签
    suspend fun deleteMessageReceiveTag(userId: Int, roleType: Int, id: Int) =
        service.deleteMessageReceiveTag(userId, roleType, id)

    //新增用户接收消息标签
    suspend fun addMessageReceiveTag(userId: Int, roleType: Int, title: String) =
        service.addUserMessageReceiveTag(userId, roleType, title)

    //获取用户消息接收设置
    suspend fun getMessageReceiveSetting(userId: Int, roleType: Int) =
        service.getMessageReceiveSetting(userId, roleType)

    /**
     * Sends only KtSettings.defaultParamMap, and forwards to the service's getTeacherCourseList.
     */
    suspend fun getTeacherCourseNameList() = service.getTeacherCourseList(
        KtSettings.defaultParamMap
    )

    suspend fun getRecommendBookByCourseName(map: Map<String, Any>) =
        service.getRecommendBookByCourseName(map)

    /**
     * Builds the map from the defaults plus "task_id", then forwards to integralFinishTask.
     */
    suspend fun finishIntegralTask(taskId: Int) =
        service.integralFinishTask(KtSettings.defaultParamMap + mapOf("task_id" to taskId))

    /**
     * couponIds is sent as a single String value under "coupon_ids". No splitting or checking
     * happens here.
     */
    suspend fun getEbookActivityCoupons(couponIds: String) = service.getEbookActivityCoupons(
        KtSettings.defaultParamMap + mapOf("coupon_ids" to couponIds)
    )


    //获取实物商品详情
    suspend fun realityGoodsDetails(goodsId: Int) =
        service.realityGoodsDetails(KtSettings.defaultParamMap + mapOf("goods_id" to goodsId))

    /**
     * Sends the defaults plus "order_id". If the defaults already held an "order_id" key, this
     * orderId would replace it.
     */
    suspend fun getIntegralGoodsOrderDetails(orderId: Int) = service.getIntegralGoodsOrderDetails(
        KtSettings.defaultParamMap + mapOf("order_id" to orderId)
    )

    /**
     * Only the shared defaults are sent; this call takes no input from the caller.
     */
    suspend fun getTaskCenter() = service.getTaskCenter(KtSettings.defaultParamMap)

    //兑换实物类型商品
    suspend fun exchangeGoods(goodsId: Int, addressId: Int) =
        service.exchangeRealityGoods(
            KtSettings.defaultParamMap + mapOf("goods_id" to goodsId, "address_id" to addressId)
        )


    //用户签到
    suspend fun userSignIn() = service.userSign(KtSettings.defaultParamMap)

    /**
     * Same shape as userSignIn above: defaults only, with no page or other added key.
     */
    suspend fun getUserSignInList() = service.getUserSignInList(KtSettings.defaultParamMap)


    //获取用户积分商品详情
    suspend fun getIntegralGoodsDetails(goodsId: Int) =
        service.getIntegralGoodsDetails(KtSettings.defaultParamMap + mapOf("goods_id" to goodsId))

    //获取用户积分明细
    suspend fun getUserIntegralChangeDetails(
        page: Int,
        model: Int,
    ) = service.getUserIntegralDetails(
        KtSettings.defaultParamMap + mapOf("page" to page, "model" to model)
    )

    //获取用户积分兑换记录
    suspend fun getUserIntegralForRecord(page: Int) = service.getUserIntegralForRecord(
        KtSettings.defaultParamMap + mapOf("page" to page)
    )

    //获取积分商城商品
    suspend fun getIntegralMallGoods(page: Int) = service.getIntegralMallGoods(
        KtSettings.defaultParamMap + mapOf("page" to page)
    )

    /**
     * The user-info request gets the caller's map unchanged, without the defaults.
     */
    suspend fun getUserInfo(map: Map<String, Any>) = service.getUserInfo(map)

    //收藏在线课程
    suspend fun collectOnlineCourse(courseId: Int) =
        service.collectOnlineCourse(KtSettings.defaultParamMap + mapOf("course_id" to courseId))

    //获取在线课程详情
    suspend fun getOnlineDetails(courseId: Int) =
        service.getOnlineCourseDetails(KtSettings.defaultParamMap + mapOf("course_id" to courseId))

    /**
     * Passes the raw map through, unlike the online-course wrappers around it, which build
     * defaults plus "course_id".
     */
    suspend fun getOnlineCourseList(map: Map<String, Any>) = service.getOnlineCourseList(map)

    //获取在线课程目录
    suspend fun getOnlineCatalog(courseId: Int) = service.getOnlineCourseCatalog(
        KtSettings.defaultParamMap + mapOf("course_id" to courseId)
    )

    //检查支付状态
    suspend fun checkPayState(orderId: Int, deviceType: Int, isGiftBagPay: Boolean) =
        if (isGiftBagPay) service.checkGiftBagOrderPayState(
            KtSettings.defaultParamMap + mapOf(
                "order_id" to orderId,
                "mobile_type" to deviceType,
            )
        ) else service.checkOrderPayState(
            KtSettings.defaultParamMap + mapOf(
                "order_id" to orderId,
                "mobile_type" to deviceType
            )
        )

    /**
     * Forwards to submitOrders with the map exactly as given; no defaults are merged.
     */
    suspend fun submitOrder(map: Map<String, Any>) = service.submitOrders(map)

    /**
     * isGiftBagPay picks the endpoint: true goes to getGiftBagPayInfo, and false (the default)
     * goes to getPayInfo. Both get the same defaults plus order_id, mobile_type and pay_type. For
     * example, getPayInfo(7, 1, 2) reaches service.getPayInfo with order_id 7, pay_type 1 and
     * mobile_type 2. checkPayState above branches the same way but has no default for its flag.
     */
    suspend fun getPayInfo(
        orderId: Int,
        payType: Int,
        deviceType: Int,
        isGiftBagPay: Boolean = false,
    ) = if (isGiftBagPay) service.getGiftBagPayInfo(
        KtSettings.defaultParamMap + mapOf(
            "order_id" to orderId,
            "mobile_type" to deviceType,
            "pay_type" to payType
        )
    ) else service.getPayInfo(
        KtSettings.defaultParamMap + mapOf(
            "order_id" to orderId,
            "mobile_type" to deviceType,
            "pay_type" to payType
        )
    )

    /**
     * Forwards to getMyCoupon. goodId and goodType are sent as "good_id" and "good_type", next to
     * "type".
     */
    suspend fun getMyCoupons(
        type: Int,
        goodId: Int,
        goodType: Int,
    ) = service.getMyCoupon(
        KtSettings.defaultParamMap +
                mapOf("type" to type, "good_id" to goodId, "good_type" to goodType)
    )

    /**
     * bookId is a String here and is sent under "data_id", the same key that collectionEbook and
     * getEBookDetails use.
     */
    suspend fun getEbookDownloadUrl(bookId: String) =
        service.getEbookDownloadUrl(KtSettings.defaultParamMap + mapOf("data_id" to bookId))

    /**
     * Forwards to getBuyEbookList with page and type added over the defaults.
     */
    suspend fun loadBuyEbookList(page: Int, type: Int) = service.getBuyEbookList(
        KtSettings.defaultParamMap + mapOf("page" to page, "type" to type)
    )

    /**
     * mobileType is a String here. checkPayState and getPayInfo send mobile_type as an Int, and
     * cancelGiftPacksOrder fixes it at 2.
     */
    suspend fun cancelOrderById(orderId: Int, mobileType: String) =
        service.cancelOrderById(
            KtSettings.defaultParamMap + mapOf("order_id" to orderId, "mobile_type" to mobileType)
        )

    /**
     * Forwards to getUserAllOrder. page, mobile_type and order_status are added over the defaults,
     * with the last two as Strings.
     */
    suspend fun getAllCourseOrder(page: Int, mobileType: String, orderStatus: String) =
        service.getUserAllOrder(
            KtSettings.defaultParamMap
                    + mapOf("page" to page, "mobile_type" to mobileType, "order_status" to orderStatus)
        )

    //收藏电子书/电子教材
    suspend fun collectionEbook(bookId: String) =
        service.collectEbook(KtSettings.defaultParamMap + mapOf("data_id" to bookId))

    //获取电子书/电子教材详情
    suspend fun getEBookDetails(bookId: String) =
        service.getEBookDetails(KtSettings.defaultParamMap + mapOf("data_id" to bookId))

    //获取在线课程电子书分类数据
    suspend fun getAllClassify(type: Int = 1) =
        if (type == 1) service.getEbookAllClassify() else service.getOnlineCourseAllClassify()

    //电子书/在线书分类更多
    suspend fun getMoreBookByType(type: Int, page: Int) =
        service.getMoreBookByType(KtSettings.defaultParamMap + mapOf("type" to type, "page" to page))

    //根据不同条件搜索电子书列表
    suspend fun getEBookList(map: Map<String, Any?>) = service.getEBookList(map)


    //获取电子书首页数据
    suspend fun getEBookIndex() = service.getEBookIndex(KtSettings.defaultParamMap)

    //获取热门书籍
    suspend fun getHotBook() =
        service.getHotBook(KtSettings.defaultParamMap + mapOf("request" to 2))

    //设置密码
    suspend fun setPassword(
        password: String,
        vCode: String,
        mobile: String,
    ) = service.setPassword(
        KtSettings.defaultParamMap +
                mapOf("password" to password, "vcode" to vCode, "mobile" to mobile)
    )

    //发送验证码
    suspend fun sendVCode(
        type: Int,
        roleType: Int,
        mobile: String,
    ) = service.sendVerifyCode(mapOf("type" to type, "role_type" to roleType, "mobile" to mobile))

    /**
     * 获取电子教材详情页
     */
    suspend fun getDigitalBookDetail(
        bookId: Int,
        isbn: String,
    ) =
        service.getDigitalBookDetail(
            KtSettings.defaultParamMap + mapOf(
                "link_type" to 3,
                "link_uuid" to isbn,
                "book_id" to bookId
            )
        )

    /**
     * 检验手机号（用户是否存在）
     */
    suspend fun getVerifyPhoneExist(
        mobile: String,
        roleType: Int,
    ) =
        service.verifyPhoneExist(1, mobile, roleType)


    //校验信息
    suspend fun getVerifyUserInfo(
        mobile: String,
        roleType: Int,
        schoolId: Int,
        name: String,
        code: String,
    ) =
        service.verifyUserInfo(2, mobile, roleType, schoolId, name, code)


    /**
     * Builds its map without KtSettings.defaultParamMap and fixes "type" at 3. Compare the fixed 1
     * of getVerifyPhoneExist and the fixed 2 of getVerifyUserInfo. The new number goes under
     * "change_mobile" and the code under "send_code".
     */
    suspend fun getReplaceUserLoginPhone(
        roleType: Int,
        mobile: String,
        sendCode: String,
        userId: Int,
    ) = service.replaceUserLoginPhone(
        mapOf(
            "user_id" to userId,
            "type" to 3,
            "role_type" to roleType,
            "change_mobile" to mobile,
            "send_code" to sendCode
        )
    )


    /**
     * Passes the caller's map straight through. authCodeLogin below assembles its own map instead,
     * also without the defaults.
     */
    suspend fun passwordLogin(map: Map<String, Any>) = service.userPasswordLogin(map)

    /**
     * Forwards to openLogin with the map unchanged.
     */
    suspend fun openLogin(map: Map<String, Any>) = service.openLogin(map)

    /**
     * 手机号验证码登录
     * */
    suspend fun authCodeLogin(
        roleType: Int, mobile: String, authCode: String, schoolId: Int,
    ) = service.authCodeLogin(
        mapOf(
            "mobile" to mobile,
            "role_type" to roleType,
            "vcode" to authCode,
            "school_id" to schoolId
        )
    )

    //-------------------------------教材评价（学生）-------------------------------

    suspend fun getUserNeedEvaluationList() = service.getUserNeedEvaluationList(KtSettings.defaultParamMap)

    /**
     * Sends three ids beside the defaults. getHaveEvaluationDetails below sends only the batch and
     * book ids.
     */
    suspend fun getNeedEvaluationDetails(batchId: Int, bookId: Int, courseId: Int) =
        service.getNeedEvaluationDetails(
            KtSettings.defaultParamMap + mapOf("batch_id" to batchId, "book_id" to bookId, "course_id" to courseId)
        )

    /**
     * The evaluation map goes out unchanged, with no defaults merged.
     */
    suspend fun confirmEvaluation(map: Map<String, Any>) = service.confirmEvaluation(map)

    /**
     * Sends the defaults only; the caller supplies no input.
     */
    suspend fun getSemesterList() = service.getSemesterList(KtSettings.defaultParamMap)

    /**
     * Forwards to getHaveEvaluationList, keyed by "batch_id" over the defaults.
     */
    suspend fun getUserHaveEvaluationList(batchId: Int) =
        service.getHaveEvaluationList(KtSettings.defaultParamMap + mapOf("batch_id" to batchId))

    /**
     * Sends batch_id and book_id over the defaults. There is no course_id here, unlike
     * getNeedEvaluationDetails.
     */
    suspend fun getHaveEvaluationDetails(batchId: Int, bookId: Int) =
        service.getHaveEvaluationDetails(KtSettings.defaultParamMap + mapOf("batch_id" to batchId, "book_id" to bookId))

    //-------------------------------教材详情-------------------------------

    suspend fun getBookDetails(linkType: String?, linkUuid: String?, flashId: String?) =
        service.getDigitalBookDetail(
            KtSettings.defaultParamMap + mapOf(
                "link_type" to linkType.orEmpty(), "link_uuid" to linkUuid.orEmpty(), "flash_id" to flashId.orEmpty()
            )
        )
    //-------------------------------礼包（学生）-------------------------------

    suspend fun getMyGiftPacksList(page: Int) =
        service.getMyGiftPacksList(KtSettings.defaultParamMap + mapOf("from" to 1, "page" to page))

    /**
     * "from" is fixed at 1, as in getMyGiftPacksList and confirmMyGiftPacks, and dataId is sent as
     * "data_id".
     */
    suspend fun getMyOrderDetailsByHuaTuGiftPacks(dataId: Int) =
        service.getMyOrderDetailsByHuaTuGiftPacks(KtSettings.defaultParamMap + mapOf("from" to 1, "data_id" to dataId))

    /**
     * Uses the same fixed "from" of 1 together with "data_id".
     */
    suspend fun confirmMyGiftPacks(dataId: Int) =
        service.confirmMyGiftPacks(KtSettings.defaultParamMap + mapOf("from" to 1, "data_id" to dataId))

    /**
     * mobile_type is fixed at 2 and no "from" key is added, unlike the other gift-pack calls
     * above.
     */
    suspend fun cancelGiftPacksOrder(orderId: Int) =
        service.cancelGiftPacksOrder(KtSettings.defaultParamMap + mapOf("order_id" to orderId, "mobile_type" to 2))

    /**
     * The caller's map is sent unchanged, as are those of reserveGiftBag and getGiftBagOrder.
     */
    suspend fun getGiftBagGoodInfo(map: Map<String, Any>) = service.getGiftBagGoodInfo(map)

    suspend fun reserveGiftBag(map: Map<String, Any>) = service.reserveGiftBag(map)

    /**
     * The wrapper is named get, but it forwards to service.createGiftBagOrder.
     */
    suspend fun getGiftBagOrder(map: Map<String, Any>) = service.createGiftBagOrder(map)
    /**
     * Sends the defaults only.
     */
    suspend fun getSutdentHomePageBanner() = service.getSutdentHomePageBanner(KtSettings.defaultParamMap)

    /**
     * page is fixed at 1, so this wrapper only ever requests the first page.
     */
    suspend fun getTop4Flash() = service.getTop4Flash(KtSettings.defaultParamMap + mapOf("page" to 1))

    /**
     * Sends the defaults only; the caller supplies no input.
     */
    suspend fun getStudentIndexData() = service.getStudentIndexData(KtSettings.defaultParamMap)

    /** flag is sent to the server as the "position" parameter */
    suspend fun checkOpenGiftPacks(flag: Int) =
        service.checkOpenGiftPacks(KtSettings.defaultParamMap + mapOf("position" to flag))
    //-------------------------------学生消息、邮寄地址-------------------------------

    suspend fun getStudentMsgList(map: Map<String, Any>) = service.getStudentMsgList(map)

    /**
     * The caller supplies the endpoint path as url, and the query map is just the defaults. The
     * save and delete calls below take the same url argument.
     */
    suspend fun studentGetPostAddress(url: String) = service.studentGetPostAddress(url, KtSettings.defaultParamMap)

    /**
     * addressId goes under the camel-case key "addressId". Elsewhere the keys are snake case, such
     * as "address_id" in exchangeGoods.
     */
    suspend fun studentSavePostAddress(url: String, addressId: Int) =
        service.studentSavePostAddress(url, KtSettings.defaultParamMap + mapOf("addressId" to addressId))

    /**
     * Same url argument and "addressId" key as the save call above.
     */
    suspend fun studentDeletePostAddress(url: String, addressId: Int) =
        service.studentDeletePostAddress(url, KtSettings.defaultParamMap + mapOf("addressId" to addressId))

    /**
     * 商品详情; the mobile type is fixed at 2, only user, role and goods id come from the caller
     */
    suspend fun getGoodDetails(userId: Int, roleType: Int, goodsId: Int) = service.getGoodDetails(
        KtSettings.defaultParamMap + mapOf("user_id" to userId, "role_type" to roleType, "mobile_type" to 2, "goods_id" to goodsId)
    )
}
