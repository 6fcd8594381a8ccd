/*
 * Defines the app's Retrofit HTTP API: the companion `create()` assembles an OkHttp client, a Gson
 * converter and a base URL, and returns a runtime-generated implementation of the interface. Every
 * call made through that implementation passes through the same interceptor chain. That chain is a
 * logging interceptor, then an inline interceptor that appends fixed query parameters and a device
 * id to the URL, then `ApiInterceptor`. Each endpoint is a suspend function whose annotations give
 * the path and the fields to send. Methods that take arguments send form-encoded POST bodies,
 * built from individual `@Field` values or a caller-supplied `@FieldMap`. Replies are parsed into
 * the `CxObjResponse`, `CxArrResponse` or bare `CxResponse` wrappers. Several methods share one
 * server path and differ only in the fields they post, such as login, changeNewMobile, buyGoods
 * and moreIndex.
 */
package com.fenvonix.student.mvvm.data.api

import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.bean.textbook.CourseListBean
import com.fenvonix.student.bean.textbook.RecommendBookWithCourseNameBean
import com.drarero.model.AddBook2BookListData
import com.fenvonix.student.mvvm.data.bean.AliyunOssTokenBean
import com.drarero.model.BookDetailsParentBean
import com.fenvonix.student.mvvm.data.bean.BookItemBean
import com.fenvonix.student.mvvm.data.bean.BookListPageBean
import com.fenvonix.student.mvvm.data.bean.BookOrderDetails
import com.fenvonix.student.mvvm.data.bean.BookOrderItemBean
import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.fenvonix.student.mvvm.data.bean.CollectionStakeBean
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.mvvm.data.bean.CourseOrderBean
import com.fenvonix.student.mvvm.data.bean.CurrentAddressBean
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.mvvm.data.bean.EBookDetailsBean
import com.fenvonix.student.mvvm.data.bean.EBookIndexBean
import com.fenvonix.student.mvvm.data.bean.EBookIndexHotBookBean
import com.fenvonix.student.mvvm.data.bean.EbookCollectItemBean
import com.fenvonix.student.mvvm.data.bean.EbookDownloadUrlBean
import com.fenvonix.student.mvvm.data.bean.EbookListItemBean
import com.fenvonix.student.mvvm.data.bean.EbookOrderBean
import com.drarero.model.ExchangeGoodsSuccessBean
import com.drarero.model.FinishTaskBean
import com.fenvonix.student.mvvm.data.bean.GetEquitiesBean
import com.fenvonix.student.mvvm.data.bean.GiftBagSubmitOrderBean
import com.fenvonix.student.mvvm.data.bean.GiftBagTempInfo
import com.fenvonix.student.mvvm.data.bean.GoodInfoBean
import com.fenvonix.student.mvvm.data.bean.HaveEvaluationDetailsBean
import com.fenvonix.student.mvvm.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.mvvm.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.fenvonix.student.mvvm.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.drarero.model.IntegralMallGoodsDetailsData
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.fenvonix.student.mvvm.data.bean.InvitationCodeBean
import com.fenvonix.student.data.bean.MessagePushSetting
import com.fenvonix.student.data.bean.MessageReceiveSetting
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.fenvonix.teacher.data.bean.MsgBookListBean
import com.fenvonix.student.mvvm.data.bean.MyGiftPacksItem
import com.fenvonix.student.mvvm.data.bean.NeedEvaluationDetailsBean
import com.fenvonix.student.mvvm.data.bean.NewBatchSynthesizeBookListBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseDetailsBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseHomePageBean
import com.drarero.model.PayBean
import com.fenvonix.teacher.data.bean.PressBookData
import com.drarero.model.PressClassifyItem
import com.fenvonix.teacher.data.bean.PressHomePageData
import com.drarero.model.RealityGoodsDetailsBean
import com.fenvonix.student.mvvm.data.bean.ReserveGiftBagBean
import com.fenvonix.student.mvvm.data.bean.SemesterAllEvaluationBean
import com.fenvonix.student.mvvm.data.bean.SemesterInfoBean
import com.fenvonix.teacher.data.bean.SubmitOrderBean
import com.fenvonix.student.data.bean.TaskCenterBean
import com.fenvonix.student.mvvm.data.bean.TempInfoBean
import com.fenvonix.student.mvvm.data.bean.UnCollectBookListBean
import com.fenvonix.teacher.data.bean.UserAllBooklistData
import com.drarero.model.UserInfoBean
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.drarero.model.UserLoginInfoBean
import com.drarero.model.UserSignInBean
import com.drarero.model.UserSignInSuccessBean
import com.drarero.model.UserUnReadMsgListItemBean
import com.fenvonix.student.mvvm.data.bean.VCodeBean
import com.fenvonix.student.mvvm.data.bean.VerifyPhoneExistBean
import com.fenvonix.student.mvvm.data.bean.YunPayBean
import com.fenvonix.student.mvvm.data.bean.base.CxArrResponse
import com.fenvonix.student.mvvm.data.bean.base.CxGsonConverterFactory
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.CxObjResponse
import com.fenvonix.student.mvvm.data.bean.base.CxResponse
import com.fenvonix.student.mvvm.data.bean.base.GsonIntAdapter
import com.fenvonix.student.data.bean.TeacherHomePageBean
import com.fenvonix.student.mvvm.data.bean.base.TempList
import com.fenvonix.student.network.HttpLoggingInterceptor
import com.fenvonix.student.util.AppUtils
import com.google.gson.GsonBuilder
import com.orhanobut.logger.Logger

import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

import okhttp3.OkHttpClient

interface CxApiService {
    /**
     * The companion holds no state and caches nothing. Each `create()` call builds a new
     * `OkHttpClient`, Gson instance and Retrofit object, so every returned service owns its own
     * connection pool and dispatcher. Keeping one returned instance avoids repeating that setup.
     */
    companion object {
        /**
         * OkHttp application interceptors wrap each other in the order they are added. The logger
         * therefore runs outermost: it receives the request before the inline interceptor appends
         * the token, platform_type, app_grade and device_uid parameters, and it receives the
         * response after `ApiInterceptor` has handled it. Moving the logger below the inline
         * interceptor would change what it can observe. `Int::class.java` is the primitive int
         * type, so the registered `GsonIntAdapter` is matched for non-null Kotlin `Int`
         * properties; nullable `Int?` properties compile to `java.lang.Integer` and are resolved
         * separately. The converter factory receives this configured Gson instance, so response
         * parsing depends on both.
         */
        fun create(): CxApiService {
            // 日志拦截器
            val logger = HttpLoggingInterceptor { message -> message?.let { Logger.e(it) } }

            // okhttp客户端
            val okHttpClient: OkHttpClient =
                OkHttpClient.Builder()
                    .addInterceptor(logger)
                    .retryOnConnectionFailure(true)      //重试机制一直开启
                    .addInterceptor { chain ->
                        val request = chain.request()
                        // The parameters are added to the URL query, not the form body, so they
                        // accompany every request, including POSTs and calls made with an absolute
                        // `@Url`. `addQueryParameter` appends and never replaces. A URL that
                        // already carries, for example, `token=x` would leave this step with both
                        // `token=x` and `token=1`. `AppUtils.getDeviceId()` is evaluated anew for
                        // each request rather than once per client, so whatever it returns at call
                        // time is what gets sent.
                        val url =
                            request.url.newBuilder()
                                .addQueryParameter("token", "1")
                                .addQueryParameter(
                                    "platform_type",
                                    2.toString()
                                )
                                .addQueryParameter(
                                    "app_grade",
                                    "5.1.8"
                                )
                                .addQueryParameter(
                                    "device_uid",
                                    AppUtils.getDeviceId()
                                )
                                .build()
                        // `newBuilder()` copies the method, headers and body of the original
                        // request, so the form-encoded fields built by Retrofit are kept and only
                        // the URL is swapped. `ApiInterceptor`, added next, therefore sees the
                        // rewritten URL. The response it returns flows back out through this
                        // lambda unchanged to the logger.
                        chain.proceed(request.newBuilder().url(url).build())
                    }
                    .addInterceptor(ApiInterceptor())
                    .build()

            // gson解析
            val builder = GsonBuilder()
                .registerTypeAdapter(Int::class.java, GsonIntAdapter())
                .create()

            // 返回apiService
            return Retrofit.Builder()
                .baseUrl("https://api.example/")
                .client(okHttpClient)
                .addConverterFactory(CxGsonConverterFactory.create(builder))
                .build()
                .create(CxApiService::class.java)
        }
    }



    /**
     * 申请验证码接口
     *
     * 登录 获取验证码
     */
    @FormUrlEncoded
    @POST("app/login/sendVcode")
    suspend fun sendVerifyCode(
        @Field("type") type: Int,
        @Field("role_type") roleType: Int,
        @Field("mobile") mobile: String
    ): CxObjResponse<VCodeBean>

    /**
     * 使用验证码登录
     */
    @FormUrlEncoded
    @POST("app/login/login")
    suspend fun authCodeLogin(
        @Field("mobile") username: String,
        @Field("role_type") roleType: Int,
        @Field("vcode") authCode: String
    ): CxObjResponse<UserLoginInfoBean>

    /**
     * 使用密码登录
     */
    @FormUrlEncoded
    @POST("app/login/login")
    suspend fun userPasswordLogin(
        @Field("mobile") username: String,
        @Field("password") password: String,
        @Field("role_type") roleType: Int
    ): CxObjResponse<UserLoginInfoBean>

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("app/login/setPassword")
    suspend fun setPassword(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("password") password: String,
        @Field("vcode") vCode: String,
        @Field("mobile") mobile: String
    ): CxObjResponse<String>


    /***
     * 获取用户详情信息
     */
    @FormUrlEncoded
    @POST("app/user/getAppUserInfo")
    suspend fun getUserInfo(@FieldMap map: Map<String, Any>): CxObjResponse<UserInfoBean>

    /**
     * Posts whatever keys the caller puts in the map as form fields. Retrofit turns each value
     * into text with `toString()`, so an `Int` 3 is sent as "3". Retrofit rejects a map containing
     * a null key or value with an exception before any request is made. The reply is parsed into
     * `UserLoginInfoBean`, the same type returned by `authCodeLogin` and `userPasswordLogin`, so
     * all three login routes can feed the same result handling.
     */
    @FormUrlEncoded
    @POST("app/login/openLogin")
    suspend fun openLogin(@FieldMap map: Map<String, Any>): CxObjResponse<UserLoginInfoBean>


    /**
     *教辅-获取课程列表
     */
    @FormUrlEncoded
    @POST("app/v4.index/getCourseList")
    suspend fun getTeacherCourseList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int
    ): CxObjResponse<CourseListBean>


    /**
     * 更多-得到课程下面的更多书
     */
    @FormUrlEncoded
    @POST("app/v4.index/indexMoreBook")
    suspend fun getRecommendBookByCourseName(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<RecommendBookWithCourseNameBean>

    /**
     * 关于换绑的验证操作
     */
    @FormUrlEncoded
    @POST("app/login/changeNewMobile")
    suspend fun verifyUserInfo(
        @Field("type") type: Int,
        @Field("mobile") mobile: String,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int,
        @Field("name") name: String,
        @Field("code") code: String
    ): CxObjResponse<VerifyPhoneExistBean>

    /**
     * Uses the same changeNewMobile path as `verifyUserInfo` and `replaceUserLoginPhone`. Only the
     * `type` value and the set of fields posted distinguish the calls, so the `type` passed here
     * must be the one the server associates with this check. It sends just type, mobile and
     * role_type, without the school, name or code fields that `verifyUserInfo` adds. It parses the
     * reply into the same `VerifyPhoneExistBean`.
     */
    @FormUrlEncoded
    @POST("app/login/changeNewMobile")
    suspend fun verifyPhoneExist(
        @Field("type") type: Int,
        @Field("mobile") mobile: String,
        @Field("role_type") roleType: Int
    ): CxObjResponse<VerifyPhoneExistBean>

    /**
     * 提交更改手机号的信息
     */
    @FormUrlEncoded
    @POST("app/login/changeNewMobile")
    suspend fun replaceUserLoginPhone(
        @Field("type") type: Int,
        @Field("role_type") roleType: Int,
        @Field("change_mobile") mobile: String,
        @Field("send_code") send_code: String,
        @Field("user_id") userId: Int
    ): CxObjResponse<Any?>

    /**
     * 智能阅读-教师首页接口
     */
    @POST("app/v5.index/index")
    @FormUrlEncoded
    suspend fun getTeacherIndex(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<TeacherHomePageBean>

    /**
     * 智能阅读-更多按钮
     */
    @POST("app/v5.BookList/userBookList")
    @FormUrlEncoded
    suspend fun getTeacherBookListMore(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<CxListBean<RecommendBookListItemBean>>

    /**
     * 智能阅读-新手做任务-1
     */
    @POST("app/v4.UserTask/taskCenter")
    @FormUrlEncoded
    suspend fun getTaskCenter(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<TaskCenterBean>

    /**
     * 智能阅读-新手做任务-2
     */
    @POST("app/v5.BookList/getBookListInfo")
    @FormUrlEncoded
    suspend fun getBooklistInfo(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<TempInfoBean>

    /**
     * 智能阅读-新手做任务-3
     */
    @POST("app/v5.BookList/modBookList")
    @FormUrlEncoded
    suspend fun modBookList(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<FinishTaskBean>

    /**
     * 智能阅读-完成任务领取积分
     */
    @POST("app/v4.UserTask/doTask")
    @FormUrlEncoded
    suspend fun integralFinishTask(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("task_id") taskId: Int
    ): CxObjResponse<IntegralFinishTaskBean>


    /**
     * 零售-课程全部分类
     */
    @POST("app/v4.OnlineCourse/categoryList")
    suspend fun getOnlineCourseAllClassify(): CxObjResponse<List<CommonClassifyItemBean>>

    /**
     * 零售-课程首页接口
     */
    @POST("app/v4.OnlineCourse/onlineCourseList")
    @FormUrlEncoded
    suspend fun getOnlineCourseList(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<OnlineCourseHomePageBean>


    /**
     * 零售-课程详情
     */
    @POST("app/v4.OnlineCourse/details")
    @FormUrlEncoded
    suspend fun getOnlineCourseDetails(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("course_id") courseId: Int
    ): CxObjResponse<OnlineCourseDetailsBean>


    /**
     * 零售-课程目录
     */
    @POST("app/v4.OnlineCourse/onlineCourseCataLog")
    @FormUrlEncoded
    suspend fun getOnlineCourseCatalog(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("course_id") courseId: Int
    ): CxObjResponse<List<OnlineCourseCatalogItemBean>>


    /**
     * 零售-课程收藏/取消收藏
     */
    @FormUrlEncoded
    @POST("app/v4.OnlineCourse/collectCourse")
    suspend fun collectOnlineCourse(
        @Field("course_id") bookId: Int,
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<CollectionStakeBean>

    /**
     * 零售-课程获取
     */
    @FormUrlEncoded
    @POST("app/v4.OnlineCourse/freeSignUp")
    suspend fun joinOnlineCourse(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("course_id") courseId: Int
    ): CxObjResponse<Any?>


    /**
     * 智能阅读-获取评价批次列表
     */
    @POST("app/v4.BookEvaluate/batchList")
    @FormUrlEncoded
    suspend fun getSemesterList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int
    ): CxObjResponse<List<SemesterInfoBean>>

    /**
     * 智能阅读-待评价批次列表
     */
    @POST("app/v4.BookEvaluate/toBeEvaluated")
    @FormUrlEncoded
    suspend fun getUserNeedEvaluationList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int
    ): CxObjResponse<SemesterAllEvaluationBean>

    /**
     * 智能阅读-已评价批次列表
     */
    @POST("app/v4.BookEvaluate/evaluateList")
    @FormUrlEncoded
    suspend fun getHaveEvaluationList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int,
        @Field("batch_id") batchId: Int
    ): CxObjResponse<HaveEvaluationSemesterBean>

    /**
     * 智能阅读-待评价详情
     */
    @POST("app/v4.BookEvaluate/evaluated")
    @FormUrlEncoded
    suspend fun getNeedEvaluationDetails(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int,
        @Field("batch_id") batchId: Int,
        @Field("book_id") book_id: Int,
        @Field("course_id") course_id: Int
    ): CxObjResponse<NeedEvaluationDetailsBean>

    /**
     * 已评价详情
     */
    @POST("app/v4.BookEvaluate/evaluateDetails")
    @FormUrlEncoded
    suspend fun getHaveEvaluationDetails(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int,
        @Field("batch_id") batchId: Int,
        @Field("book_id") book_id: Int
    ): CxObjResponse<HaveEvaluationDetailsBean>

    /**
     * 智能阅读-兑换商品详情
     */
    @POST("app/v4.PointsShop/confirmOrder")
    @FormUrlEncoded
    suspend fun realityGoodsDetails(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("goods_id") goodsId: Int
    ): CxObjResponse<RealityGoodsDetailsBean>

    /**
     * 智能阅读-已评价提交
     */
    @POST("app/v4.BookEvaluate/confirm")
    @FormUrlEncoded
    suspend fun confirmEvaluation(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<String>

    /**
     * 智能阅读-获取积分商品列表
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/shopIndex")
    suspend fun getIntegralMallGoods(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("page") page: Int
    ): CxObjResponse<IntegralMallPageData>

    /**
     * 智能阅读-获取积分商品信息
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/goodsDetails")
    suspend fun getIntegralGoodsDetails(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("goods_id") goodsId: Int
    ): CxObjResponse<IntegralMallGoodsDetailsData>

    /**
     * 智能阅读-购买虚拟商品
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/buyGoods")
    suspend fun exchangeVirtualGoods(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("goods_id") goodsId: Int
    ): CxObjResponse<ExchangeGoodsSuccessBean>

    /**
     * 智能阅读-购买实物商品
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/buyGoods")
    suspend fun exchangeRealityGoods(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("goods_id") goodsId: Int,
        @Field("address_id") addressId: Int
    ): CxObjResponse<ExchangeGoodsSuccessBean>

    /**
     * 智能阅读-获取用户兑换记录列表
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/orderList")
    suspend fun getUserIntegralForRecord(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("page") page: Int
    ): CxObjResponse<CxListBean<IntegralGoodsForRecordItem>>


    /**
     * 智能阅读-获取用户积分明细
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/pointsDetails")
    suspend fun getUserIntegralDetails(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("page") page: Int,
        @Field("model") model: Int
    ): CxObjResponse<CxListBean<UserIntegralChangeListItemBean>>

    /**
     * 智能阅读-获取签到信息
     */
    @FormUrlEncoded
    @POST("app/v4.SignIn/signIndex")
    suspend fun getUserSignInList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<UserSignInBean>

    /**
     * 智能阅读-签到
     */
    @FormUrlEncoded
    @POST("app/v4.SignIn/userSignIn")
    suspend fun userSign(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<UserSignInSuccessBean>

    /**
     * 智能阅读-获取云支付开通状态
     */
    @POST("app/v4.base/getYunAccount")
    @FormUrlEncoded
    suspend fun checkUserOpenYunPay(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<YunPayBean>


    /**
     * 智能阅读-获取用户所有收藏的书
     */
    @FormUrlEncoded
    @POST("app/personal/myCollect")
    suspend fun getMyCollect(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("page") page: Int,
        @Field("data_from") dataFrom: String
    ): CxArrResponse<EbookCollectItemBean>

    /**
     * 智能阅读-获取电子书收藏/取消收藏
     */
    @FormUrlEncoded
    @POST("app/v4.Ebook/collectEbook")
    suspend fun collectEbook(
        @Field("data_id") bookId: String,
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<CollectionStakeBean>


    /**
     * 出版社-首页接口
     */
    @POST("app/v5.press/index.html")
    @FormUrlEncoded
    suspend fun getPressHomepageData(@FieldMap map: Map<String, Any>): CxObjResponse<PressHomePageData>

    /**
     * 出版社-全部分类
     */
    @POST("app/v5.press/getBookTypes.html")
    @FormUrlEncoded
    suspend fun getPressAllClassify(@FieldMap map: Map<String, Any>): CxObjResponse<TempList<PressClassifyItem>>

    /**
     * 出版社-图书列表
     */
    @POST("app/v5.press/pressBookData.html")
    @FormUrlEncoded
    suspend fun getPressBookData(@FieldMap map: Map<String, Any>): CxObjResponse<PressBookData>

    /**
     *教辅-测试网络
     */
    @POST("aaa")
    @FormUrlEncoded
    suspend fun test(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxArrResponse<String>


    /**
     * 智能阅读-获取阿里云 oss token
     */
    @POST("app/Oss/getToken")
    suspend fun getAliyunOssToken(): CxObjResponse<AliyunOssTokenBean>


    /**
     * 智能阅读-获取消息接收设置
     */
    @FormUrlEncoded
    @POST("app/v4.Book/messageSetting")
    suspend fun getMessageReceiveSetting(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<MessageReceiveSetting>

    /**
     * 智能阅读-添加消息中心接收标签
     */
    @FormUrlEncoded
    @POST("app/v4.Book/addLabel")
    suspend fun addUserMessageReceiveTag(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("label_title") title: String
    ): CxObjResponse<MessageReceiveTag>

    /**
     * 智能阅读-更改现有消息标签
     */
    @FormUrlEncoded
    @POST("app/v4.Book/editLabel")
    suspend fun alterMessageReceiveTag(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("user_label_id") id: Int,
        @Field("label_title") title: String
    ): CxObjResponse<MessageReceiveTag>

    /**
     * 智能阅读-删除现有消息标签
     */
    @FormUrlEncoded
    @POST("app/v4.Book/delLabel")
    suspend fun deleteMessageReceiveTag(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("user_label_id") id: Int
    ): CxObjResponse<Any?>

    /**
     * 智能阅读-修改消息接收开关
     */
    @FormUrlEncoded
    @POST("app/v4.Book/msgSwitch")
    suspend fun changeMessagePushSwitch(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("msg_type") msgType: Int,
        @Field("msg_switch") msgSwitch: Int
    ): CxObjResponse<MessagePushSetting>

    /**
     * 智能阅读-获取消息中心消息列表
     */
    @FormUrlEncoded
    @POST("app/v4.Message/index")
    suspend fun getMsgCenterList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("page") page: Int
    ): CxObjResponse<CxListBean<UserUnReadMsgListItemBean>>

    /**
     * 智能阅读-获取消息中心书单
     */
    @POST("app/v4.Book/messageBookList")
    @FormUrlEncoded
    suspend fun getBookByMsgId(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("msg_id") msgId: Int
    ): CxObjResponse<MsgBookListBean>


    /**
     * 智能阅读-电子书城首页
     */
    @POST("app/v5.Ebook/index")
    @FormUrlEncoded
    suspend fun getEBookIndex(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<EBookIndexBean>

    /**
     * 智能阅读-电子书城首页 热门书籍
     */
    @POST("app/v4.Ebook/index")
    @FormUrlEncoded
    suspend fun getHotBook(
        @Field("request") request: Int,
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<EBookIndexHotBookBean>


    /**
     * 智能阅读-电子书城-分类页
     */
    @POST("app/v4.Ebook/classifyList")
    suspend fun getEbookAllClassify(): CxObjResponse<List<CommonClassifyItemBean>>

    /**
     * 智能阅读-电子书城-分类-书籍列表
     */
    @POST("app/v4.Ebook/moreEbook")
    @FormUrlEncoded
    suspend fun getMoreBookByType(
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxArrResponse<EbookListItemBean>


    /**
     * 智能阅读-电子书城-搜索书籍列表
     */
    @POST("app/v4.Ebook/searchEbook")
    @FormUrlEncoded
    suspend fun getEBookList(
        @FieldMap map: Map<String, Any>
    ): CxArrResponse<EbookListItemBean>


    /**
     * 智能阅读-我的权益下的优惠券
     */
    @POST("app/personal/myCoupon")
    @FormUrlEncoded
    suspend fun getMyCoupon(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("type") type: Int,
        @Field("good_id") goodId: Int,
        @Field("good_type") goodType: Int
    ): CxArrResponse<CxCoupons>

    /**
     * 智能阅读-电子书城-福利码优惠券信息
     */
    @POST("app/v5.Ebook/getCoupon")
    @FormUrlEncoded
    suspend fun getEbookActivityCoupons(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("coupon_ids") courseId: String
    ): CxObjResponse<Any?>


    /**
     * 智能阅读-电子书城-我的已购电子书列表
     */
    @POST("app/v4.goods/myOrder")
    @FormUrlEncoded
    suspend fun getBuyEbookList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("page") page: Int,
        @Field("type") type: Int
    ): CxArrResponse<EbookOrderBean>


    /**
     * 智能阅读-电子书城-电子书详情
     */
    @POST("app/v4.Ebook/ebookDetails")
    @FormUrlEncoded
    suspend fun getEBookDetails(
        @Field("data_id") bookId: String,
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<EBookDetailsBean>


    /**
     * 智能阅读-电子书城-权益查询
     */
    @POST("app/v4.ebook/getFreeRights")
    @FormUrlEncoded
    suspend fun getEquities(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<GetEquitiesBean>

    /**
     * 智能阅读-电子书城-电子书鉴权地址
     */
    @POST("app/v4.ebook/getEbookUri")
    @FormUrlEncoded
    suspend fun getEbookDownloadUrl(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("data_id") bookId: String
    ): CxObjResponse<EbookDownloadUrlBean>


    /**
     * 智能阅读-书列表-书列表首页
     */
    @POST("app/v5.BookList/moreIndex")
    @FormUrlEncoded
    suspend fun moreBookList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("from") from: Int
    ): CxObjResponse<BookListPageBean>

    /**
     * 智能阅读-书列表-书列表首页数据
     */
    @POST("app/v5.BookList/moreIndex")
    @FormUrlEncoded
    suspend fun getBookListIndex(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<BookListPageBean>


    /**
     * 智能阅读-书列表-书列表首页-搜索书单列表
     */
    @POST("app/v5.BookList/searchBookList")
    @FormUrlEncoded
    suspend fun searchBookList(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<CxListBean<RecommendBookListItemBean>>


    /**
     * 智能阅读-书列表-获取加入书单的推荐书籍
     */
    @POST("app/v5.BookList/booksRecommend")
    @FormUrlEncoded
    suspend fun getAddBook2BookListData(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<AddBook2BookListData>


    /**
     * 智能阅读-书列表-书列表首页-收藏/取消收藏单个书列表
     */
    @POST("app/v5.BookList/collectBookList")
    @FormUrlEncoded
    suspend fun unCollectBookList(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<UnCollectBookListBean>

    /**
     * 智能阅读-书列表-书列表首页-新的一键多选列表
     */
    @POST("app/v5.BookList/getCxgBookList")
    suspend fun getNewBatchSynthesizeBookList(): CxObjResponse<NewBatchSynthesizeBookListBean>


    /**
     * 智能阅读-书列表-书列表首页-删除单个书列表
     */
    @POST("app/v5.BookList/delMyBookList")
    @FormUrlEncoded
    suspend fun delMyBookList(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<Any?>

    /**
     * 智能阅读-书列表-添加书籍到书单中
     */
    @POST("app/v5.BookList/addBookToList")
    @FormUrlEncoded
    suspend fun addBookToList(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<Any?>


    /**
     * 智能阅读-书列表-搜索列表页-搜索书籍
     */
    @POST("app/v5.BookList/searchBooks")
    @FormUrlEncoded
    suspend fun searchBook2BookList(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<TempList<BookItemBean>>


    /**
     * 智能阅读-书详情-套系
     */
    @POST("app/style_book/getBook")
    @FormUrlEncoded
    suspend fun getBookDetail(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int,
        @Field("link_type") link_type:String,
        @Field("link_uuid") link_uuid:String,
        @Field("flash_id") flash_id:String
    ): CxObjResponse<BookDetailsParentBean>

    /**
     * 智能阅读-我的订单-获取所有订单列表
     */
    @POST("app/order/orderList")
    @FormUrlEncoded
    suspend fun getUserAllOrder(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("page") page: Int,
        @Field("mobile_type") mobileType: String,
        @Field("order_status") orderStatus: String
    ): CxObjResponse<CxListBean<CourseOrderBean>>

    /**
     * 智能阅读-我的订单-点击取消订单
     */
    @POST("app/order/cancelOrder")
    @FormUrlEncoded
    suspend fun cancelOrderById(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("order_id") orderId: Int,
        @Field("mobile_type") mobileType: String
    ): CxObjResponse<String>

    /**
     * 智能阅读-更多-我的书单/互助书单
     */
    @POST("app/v5.BookList/allBookList")
    @FormUrlEncoded
    suspend fun getUserAllBooklist(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<UserAllBooklistData>


    /**
     * 公共接口-我的-获取当前账号邀请码
     */
    @POST("app/personal/getInvitationCode")
    @FormUrlEncoded
    suspend fun getMyInvitationCode(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<InvitationCodeBean>


    /**
     * 公共接口-我的-待支付订单-取消订单
     */
    @POST("app/Order/cancelOrder")
    @FormUrlEncoded
    suspend fun cancelBookOrder(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("order_id") orderId: Int,
        @Field("mobile_type") deviceType: Int
    ): CxObjResponse<Any?>

    /**
     * 公共接口-我的-图书订单列表
     */
    @POST("app/Order/bookOrderList")
    @FormUrlEncoded
    suspend fun getBookOrderList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("page") page: Int,
        @Field("mobile_type") mobileType: Int
    ): CxObjResponse<CxListBean<BookOrderItemBean>>

    /**
     * 公共接口-我的-图书订单详情
     */
    @POST("app/Order/bookOrderDetails")
    @FormUrlEncoded
    suspend fun getBookOrderDetails(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("order_id") orderId: Int,
        @Field("mobile_type") deviceType: Int
    ): CxObjResponse<BookOrderDetails>


    /**
     * 公共接口-查询订单是否已支付
     */
    @POST("app/order/isPaied")
    @FormUrlEncoded
    suspend fun checkOrderPayState(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("order_id") orderId: Int,
        @Field("mobile_type") deviceType: Int
    ): CxObjResponse<CheckOrderPayStateBean>

    /**
     * 智能阅读-商城-订单中心-获取支付方式
     */
    @POST("app/order/createWxOrAliPay")
    @FormUrlEncoded
    suspend fun getPayInfo(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("order_id") orderId: Int,
        @Field("pay_type") payType: Int,
        @Field("mobile_type") deviceType: Int
    ): CxObjResponse<PayBean>


    /**
     * 智能阅读-商城-订单中心-获取商品信息
     */
    @POST("app/Order/goodsDetails")
    @FormUrlEncoded
    suspend fun getGoodDetails(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("mobile_type") mobileType: Int,
        @Field("goods_id") goodsId: Int
    ): CxObjResponse<GoodInfoBean>


    /**
     * 智能阅读-商城-订单中心-提交订单
     */
    @POST("app/order/submitOrder")
    @FormUrlEncoded
    suspend fun submitOrders(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<SubmitOrderBean>


    /**
     * 获取公共配送地址信息
     */
    @POST
    @FormUrlEncoded
    suspend fun studentGetPostAddress(
        @Url url: String,
        @Field("student_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int
    ): CxObjResponse<CurrentAddressBean>

    /**
     * 增加或更新公共配送地址信息
     */
    @POST
    @FormUrlEncoded
    suspend fun studentSavePostAddress(
        @Url url: String,
        @Field("student_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int,
        @Field("addressId") addressId: Int
    ): CxResponse


    /**
     * 删除公共配送地址信息
     */
    @POST
    @FormUrlEncoded
    suspend fun studentDeletePostAddress(
        @Url url: String,
        @Field("student_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int,
        @Field("addressId") addressId: Int
    ): CxResponse

    /**
     * 智能阅读-积分商城-兑换订单详情
     */
    @POST("app/v4.PointsShop/orderDetails")
    @FormUrlEncoded
    suspend fun getIntegralGoodsOrderDetails(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("order_id") orderId: Int
    ): CxObjResponse<IntegralGoodsOrderDetailsBean>


    /**
     * 福利码-领取我的福利码
     */
    @POST("app/v4.WelFare/receiveWelFare")
    @FormUrlEncoded
    suspend fun confirmMyGiftPacks(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int,
        @Field("from") from: Int,
        @Field("data_id") dataId: Int
    ): CxResponse


    /**
     * 福利码-根据类型获得我的福利码
     */
    @POST("app/v5.WelFare/myWelFare")
    @FormUrlEncoded
    suspend fun getMyGiftPacksList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int,
        @Field("from") from: Int,
        @Field("page") page: Int
    ): CxObjResponse<CxListBean<MyGiftPacksItem>>


    /**
     * 福利码-预约
     */
    @POST("app/v5.WelFare/reserveWelFare")
    @FormUrlEncoded
    suspend fun reserveGiftBag(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<ReserveGiftBagBean>


    /**
     * 福利码-获取对应福利码订单信息
     */
    @POST("app/order/welfare_confirmOrder.html")
    @FormUrlEncoded
    suspend fun getGiftBagGoodInfo(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<GiftBagTempInfo>


    /**
     * 福利码-生成福利码订单
     */
    @POST("app/order/welfare_createOrder")
    @FormUrlEncoded
    suspend fun createGiftBagOrder(
        @FieldMap map: Map<String, Any>
    ): CxObjResponse<GiftBagSubmitOrderBean>


    /**
     * 公共接口-福利码-获取支付方式
     */
    @POST("app/order/welfare_wxOrAliPay")
    @FormUrlEncoded
    suspend fun getGiftBagPayInfo(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("order_id") orderId: Int,
        @Field("pay_type") payType: Int,
        @Field("mobile_type") deviceType: Int
    ): CxObjResponse<PayBean>


    /**
     * 公共接口-福利码-点击取消订单
     */
    @POST("app/order/welfare_cancelOrder")
    @FormUrlEncoded
    suspend fun cancelGiftPacksOrder(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int,
        @Field("order_id") orderId: Int,
        @Field("mobile_type") mobileType: Int
    ): CxResponse

    /**
     * 公共接口-我的-待支付订单-查看选中的福利码是否已支付
     */
    @POST("app/Order/welfare_isPaied")
    @FormUrlEncoded
    suspend fun checkGiftBagOrderPayState(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("order_id") orderId: Int,
        @Field("mobile_type") deviceType: Int
    ): CxObjResponse<CheckOrderPayStateBean>


    /**
     * 公共接口-我的-福利码已选购详情页
     */
    @POST("app/v5.WelFare/myWelFareDetails")
    @FormUrlEncoded
    suspend fun getMyOrderDetailsByHuaTuGiftPacks(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int,
        @Field("from") from: Int,
        @Field("data_id") keyId: Int
    ): CxObjResponse<HuaTuGiftPacksMyOrderDetailsBean>
}
