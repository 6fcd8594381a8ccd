/*
 * Declares the Retrofit contract for one backend, covering both teacher and student features. Each
 * suspend method maps to a single POST: form-encoded when it carries fields, bare when it takes no
 * arguments. The reply comes back wrapped in CxResponseBean and is decoded by the Gson-based
 * converter that create installs. Data goes from the caller's field map or named fields, through
 * the OkHttpClient handed to create, to the base URL joined with the method's relative path.
 * Several methods share a path and differ only in the fields sent and the type they decode into,
 * so the caller's fields decide what the server does. No state is kept here, and one instance from
 * create serves any number of calls.
 */
package com.fenvonix.teacher.data.api

import com.fenvonix.student.data.bean.GiftBagSubmitOrderBean
import com.fenvonix.student.data.bean.GiftBagTempInfo
import com.fenvonix.student.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.fenvonix.student.data.bean.MyGiftPacksItem
import com.fenvonix.student.data.bean.ReserveGiftBagBean
import com.fenvonix.student.data.bean.HaveEvaluationDetailsBean
import com.fenvonix.student.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.data.bean.SemesterInfoBean
import com.fenvonix.student.data.bean.NeedEvaluationDetailsBean
import com.fenvonix.student.data.bean.SemesterAllEvaluationBean
import com.fenvonix.teacher.bean.ApplyResourceBean
import com.fenvonix.teacher.bean.CommentPagingBean
import com.fenvonix.teacher.bean.CxgResourceCommentParentItemBean
import com.drarero.model.CxgResourceCommentReplyItemBean
import com.fenvonix.teacher.bean.press.PressContactBean
import com.fenvonix.teacher.bean.quickbook.ApplyStyleBookBean
import com.fenvonix.teacher.bean.quickbook.MyStyleBookListBean
import com.fenvonix.teacher.bean.quickbook.StyleBookApplyDetailEntity
import com.fenvonix.teacher.bean.quickbook.StyleBookDetail
import com.fenvonix.teacher.bean.textbook.CourseListBean
import com.fenvonix.teacher.bean.textbook.RecommendBookWithCourseNameBean
import com.drarero.model.ActivateDigitalBookStep1Bean
import com.drarero.model.ActivateDigitalBookStep2Bean
import com.drarero.model.AddBook2BookListData
import com.drarero.model.AddTaskCoreItemBean
import com.fenvonix.teacher.data.bean.BatchItemEntity
import com.fenvonix.teacher.data.bean.BookItemBean
import com.fenvonix.teacher.data.bean.BookListPageBean
import com.fenvonix.teacher.data.bean.BookOrderDetails
import com.fenvonix.teacher.data.bean.BookOrderItemBean
import com.fenvonix.teacher.data.bean.BookShelfItemBean
import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.fenvonix.student.data.bean.ClassDetailBean
import com.drarero.model.ClassItemBean
import com.fenvonix.teacher.data.bean.CollectionStakeBean
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.fenvonix.student.data.bean.CourseDetailBean
import com.fenvonix.teacher.data.bean.CourseOrderBean
import com.fenvonix.student.data.bean.DigitalBookBaseInfoBean
import com.fenvonix.teacher.data.bean.DigitalBookChapterItemBean
import com.fenvonix.teacher.data.bean.EBookDetailsBean
import com.fenvonix.teacher.data.bean.EBookIndexBean
import com.fenvonix.teacher.data.bean.EBookIndexHotBookBean
import com.fenvonix.teacher.data.bean.EbookDownloadUrlBean
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.teacher.data.bean.EbookOrderBean
import com.fenvonix.teacher.data.bean.EditTaskInfoBean
import com.drarero.model.ExchangeGoodsSuccessBean
import com.drarero.model.FinishTaskBean
import com.fenvonix.teacher.data.bean.GetEquitiesBean
import com.fenvonix.teacher.data.bean.HomepageMsgSetting
import com.fenvonix.teacher.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.drarero.model.IntegralMallGoodsDetailsData
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.fenvonix.student.data.bean.LearnProgressByChapterItemBean
import com.fenvonix.student.data.bean.LearnProgressByStudentListItemBean
import com.fenvonix.student.data.bean.MessagePushSetting
import com.fenvonix.student.data.bean.MessageReceiveSetting
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.fenvonix.teacher.data.bean.MoreDigitalBookItemBean
import com.fenvonix.teacher.data.bean.MsgBookListBean
import com.fenvonix.teacher.data.bean.NewBatchSynthesizeBookListBean
import com.fenvonix.teacher.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.teacher.data.bean.OnlineCourseDetailsBean
import com.fenvonix.teacher.data.bean.OnlineCourseHomePageBean
import com.fenvonix.teacher.data.bean.OptionsBookJoinBookSelfListBean
import com.drarero.model.PayBean
import com.fenvonix.teacher.data.bean.PressBookData
import com.drarero.model.PressClassifyItem
import com.fenvonix.teacher.data.bean.PressHomePageData
import com.drarero.model.RealityGoodsDetailsBean
import com.drarero.model.SchoolMajorItemBean
import com.fenvonix.teacher.data.bean.SubmitOrderBean
import com.fenvonix.teacher.data.bean.SystemCourseClassBean
import com.drarero.model.SystemCourseItemBean
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.fenvonix.student.data.bean.TaskCenterBean
import com.fenvonix.student.data.bean.TaskDetailsBean
import com.fenvonix.student.data.bean.TeacherHomePageBean
import com.fenvonix.teacher.data.bean.TempInfoBean
import com.fenvonix.teacher.data.bean.UnCollectBookListBean
import com.fenvonix.teacher.data.bean.UserAllBooklistData
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.drarero.model.UserLoginInfoBean
import com.drarero.model.UserUnReadMsgListItemBean
import com.fenvonix.teacher.data.bean.VCodeBean
import com.fenvonix.teacher.data.bean.VerifyPhoneExistBean
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.drarero.model.TempList
import com.drarero.network.data.AddCollectBean
import com.drarero.model.ApplyResourceDetailBean
import com.drarero.model.ApplyResourceListItemBean
import com.drarero.model.BookDetailsParentBean
import com.drarero.model.BookResourceListItemBean
import com.drarero.model.CommonBookListItemBean
import com.drarero.model.CommonClassifyItemBean
import com.drarero.model.CourseDiscussListItemBean
import com.drarero.model.CourseInteractionListItemBean
import com.drarero.model.CourseRandomStudentItemBean
import com.drarero.model.CourseSignDetailBean
import com.drarero.network.data.CreateInteractionBean
import com.fenvonix.student.data.bean.CxCoupons
import com.drarero.model.CxResponseBean
import com.drarero.model.CxgResourceDetailBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.student.bean.textbook.NationalPlanBookItemBean
import com.drarero.model.PagingBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.PressAllBookBean
import com.drarero.model.PressBookItemBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RandomInteractionDetailsBean
import com.drarero.model.RushAnswerStatus1ItemBean
import com.drarero.model.SpecialBookParentBean
import com.drarero.model.UserInfoBean
import com.drarero.model.UserSignInBean
import com.drarero.model.UserSignInSuccessBean
import com.drarero.network.setting.CxGsonConverterFactory
import com.hjq.gson.factory.GsonFactory
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import com.fenvonix.student.bean.homepage.HomeTrainLiveBean
import com.drarero.model.HomepageBannerItemBean
import com.fenvonix.student.data.bean.FlashItemBean
import com.fenvonix.student.bean.SchoolOpenGiftBagActivityBean

interface CxApiService {

    /**
     * Puts the factory on the interface itself, so callers write CxApiService.create(client)
     * without a separate builder class. It holds no fields, so nothing is cached between calls to
     * create.
     */
    companion object {

        /**
         * Builds a fresh Retrofit and a fresh proxy on every call, so the returned service should
         * be kept and reused rather than created per request. The given OkHttpClient is used
         * unchanged, so timeouts, headers and interceptors all come from it. The base URL ends in
         * a slash, which Retrofit requires. Relative paths such as app/login/login are appended
         * after it. A path with a leading slash, like the recommended press list's, resolves from
         * the host root, which gives the same address here because the base has nothing below the
         * root. CxGsonConverterFactory is the only converter added, so every response body goes
         * through it, the JSONObject one included.
         */
        fun create(
            okHttpClient: OkHttpClient,
        ): CxApiService = Retrofit.Builder()
            .baseUrl("https://api.teacher.example/")
            .client(okHttpClient)
            .addConverterFactory(
                CxGsonConverterFactory.create(
                    GsonFactory.newGsonBuilder().create(),
                )
            )
            .build()
            .create(CxApiService::class.java)

    }

    /**------------------------------------- 登录页面 -----------------------------------*/

    /**
     * @brief 发送验证码时请求的接口
     */
    @FormUrlEncoded
    @POST("app/login/sendVcode")
    suspend fun sendVerifyCode(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<VCodeBean>

    /**
     * @brief 用户用验证码登录接口
     */
    @FormUrlEncoded
    @POST("app/login/login")
    suspend fun authCodeLogin(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<UserLoginInfoBean>

    /**
     * @brief 用户用密码登录接口
     */
    @FormUrlEncoded
    @POST("app/login/login")
    suspend fun userPasswordLogin(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<UserLoginInfoBean>

    /**
     * @brief 忘记密码，点击获取验证码获取接口
     */
    @FormUrlEncoded
    @POST("app/login/sendVcode")
    suspend fun sendVcode(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * @brief 忘记密码，输入验证码下一步接口
     */
    @FormUrlEncoded
    @POST("app/Login/checkCodeForSetPassword")
    suspend fun checkCodeForSetPassword(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * @brief 忘记密码，设置密码确定按钮时请求的接口
     */
    @FormUrlEncoded
    @POST("app/login/setPassword")
    suspend fun setPassword(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>


    /**---------------------------------------- 登录页面 ---------------------------------*/


    /**---------------------------------------- 首页 ------------------------------------*/

    /**
     * @brief 老师首页接口
     */
    @FormUrlEncoded
    @POST("app/v5.index/index")
    suspend fun getTeacherIndex(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<TeacherHomePageBean>


    /**
     * @brief 老师推荐课程接口
     */
    @FormUrlEncoded
    @POST("app/v4.index/getCourseList")
    suspend fun getTeacherCourseList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CourseListBean>

    /**
     * @brief 根据课程名获取推荐书籍
     */
    @FormUrlEncoded
    @POST("app/v4.index/indexMoreBook")
    suspend fun getRecommendBookByCourseName(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<RecommendBookWithCourseNameBean>

    /**---------------------------------------- 首页 ------------------------------------*/


    /**
     * @brief 获取在线课程首页数据接口
     */
    @FormUrlEncoded
    @POST("app/v4.OnlineCourse/onlineCourseList")
    suspend fun getOnlineCourseList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<OnlineCourseHomePageBean>

    /**
     * @brief 获取在线课程全部分类
     */
    @POST("app/v4.OnlineCourse/categoryList")
    suspend fun getOnlineCourseAllClassify(): CxResponseBean<List<CommonClassifyItemBean>>

    /**
     * @brief 获取在线课程详情
     */
    @FormUrlEncoded
    @POST("app/v4.OnlineCourse/details")
    suspend fun getOnlineCourseDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<OnlineCourseDetailsBean>

    /**
     * @brief 获取在线课程目录
     */
    @FormUrlEncoded
    @POST("app/v4.OnlineCourse/onlineCourseCataLog")
    suspend fun getOnlineCourseCatalog(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<List<OnlineCourseCatalogItemBean>>

    /**
     * @brief 在线课程收藏接口
     */
    @FormUrlEncoded
    @POST("app/v4.OnlineCourse/collectCourse")
    suspend fun collectOnlineCourse(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CollectionStakeBean>

    /**
     * @brief 获取电子书首页接口
     */
    @FormUrlEncoded
    @POST("app/v5.Ebook/index")
    suspend fun getEBookIndex(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<EBookIndexBean>

    /**
     * @brief 获取热门书籍数据接口
     */
    @FormUrlEncoded
    @POST("app/v4.Ebook/index")
    suspend fun getHotBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<EBookIndexHotBookBean>

    /**
     * @brief 订阅电子书页电子书列表接口
     */
    @FormUrlEncoded
    @POST("app/v4.Ebook/searchEbook")
    suspend fun getEBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>?): CxResponseBean<CxListBean<EbookListItemBean>>

    /**
     * @brief 书单列表接口
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/allBookList")
    suspend fun getUserAllBooklist(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<UserAllBooklistData>

    /**---------------------------------------- 签到 ------------------------------------*/

    /**
     * @brief 获取用户签到列表
     */
    @FormUrlEncoded
    @POST("app/v4.SignIn/signIndex")
    suspend fun getUserSignInList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<UserSignInBean>


    /**
     * @brief 老师签到打卡
     */
    @FormUrlEncoded
    @POST("app/v4.SignIn/userSignIn")
    suspend fun userSign(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<UserSignInSuccessBean>


    /**---------------------------------------- 签到 ------------------------------------*/

    /**
     * @brief 课程中心课程列表接口
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/courseList")
    suspend fun getCourseCenterCourseList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CourseCenterIndexBean>

    /**
     * @brief 课程中心获取课程详情
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/courseDetails")
    suspend fun getCourseDetailsInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CourseDetailBean>


    /**
     * @brief 课程中心接口班级列表接口
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/classList")
    suspend fun getClassList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<TempList<ClassItemBean>>

    /**
     * @brief 课程中心添加或编辑课程信息，接口地址由调用方传入
     */
    @FormUrlEncoded
    @POST
    suspend fun courseCenterAddOrEditCourseInfo(
        @Url url: String,
        @FieldMap data: Map<String, @JvmSuppressWildcards Any>?
    ): CxResponseBean<Any>

    /**
     * @brief 课程中心创建班级接口
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/addClass")
    suspend fun createClass(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * @brief 课程中心获取班级详情数据接口
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/classDetails")
    suspend fun getCourseCenterClassDetailInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<ClassDetailBean>

    /**
     * @brief 获取综合书单列表
     */
    @POST("app/v5.BookList/getCxgBookList")
    suspend fun getNewBatchSynthesizeBookList(): CxResponseBean<NewBatchSynthesizeBookListBean>

    /**
     * @brief 获取用户批次列表
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getBatchList")
    suspend fun getUserBatchList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<PhpInterfaceTempEntity<BatchItemEntity>>

    /**
     * @brief 同步选中的班级
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/syncSchoolClass")
    suspend fun syncSelectedClass(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>


    /**
     * @brief 获取学校系统课程列表
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getSchoolCourse")
    suspend fun getSystemCourseList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CxListBean<SystemCourseItemBean>>


    /**
     * @brief 同步选中的系统课程
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/syncSchoolCourse")
    suspend fun syncSelectedCourse4System(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * @brief 获取课程下的班级信息
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getClassByCourse")
    suspend fun getSystemCourseClassList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<SystemCourseClassBean>

    /**
     * @brief 删除课程
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/delCourse")
    suspend fun delCourse(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * @brief 课程中心从班级详情页面删除班级里面的学生
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/delStudent")
    suspend fun delStudentForClass(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * @brief 获取学校系统班级列表
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getSchoolClass")
    suspend fun getSystemClassList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CxListBean<ClassItemBean>>

    /**
     * @brief 获取老师数字教材书架列表
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/bookShelfList")
    suspend fun getTeacherDigitalShelfList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<PagingBean<BookShelfItemBean>>

    /**
     * @brief 数字教材加入或移出书架
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/opeBookShelf")
    suspend fun operateDigital4BookShelf(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<OptionsBookJoinBookSelfListBean>

    /**
     * @brief 添加数字教材到课程
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/joinToCourse")
    suspend fun addDigitalBook2Course(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * @brief 移除课程下的教材接口
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/removeToCourse")
    suspend fun delDigitalBook4CourseDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * @brief 获取数字平台的教材章节接口
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/chapterList")
    suspend fun getDigitalBookChapterList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<TempList<DigitalBookChapterItemBean>>

    /**
     * @brief 获取数字平台token
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getDigitalToken")
    suspend fun getDigitalBookPlatformToken(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<DigitalBookPlatformTokenBean>

    /**
     * @brief 按章节获取学习进度
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/rateOfStudy ")
    suspend fun getLearnProgressByChapter(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<TempList<LearnProgressByChapterItemBean>>

    /**
     * @brief 按学生获取学习进度
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/rateOfStudy")
    suspend fun getLearnProgressByStudentList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<TempList<LearnProgressByStudentListItemBean>>


    /**
     * @brief 老师获取课程任务列表接口
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/taskList")
    suspend fun getTeacherTaskList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<TempList<TaskBaseInfoBean>>

    /**
     * @brief 获取试卷列表接口
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/paperList")
    suspend fun getPaperList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<TempList<AddTaskCoreItemBean>>

    /**
     * @brief 保存或编辑课程任务接口
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/courseTask")
    suspend fun saveOrEditTask(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * @brief 获取用户信息
     */
    @FormUrlEncoded
    @POST("app/user/getAppUserInfo")
    suspend fun getUserInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<UserInfoBean>


    /**
     * @brief 获取电子书分类导航
     */
    @POST("app/v4.Ebook/classifyList")
    suspend fun getEbookAllClassify(): CxResponseBean<List<CommonClassifyItemBean>>

    /**
     * @brief 获取电子书详情
     */
    @FormUrlEncoded
    @POST("app/v4.Ebook/ebookDetails")
    suspend fun getEBookDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<EBookDetailsBean>


    /**
     * @brief 获取免费权益
     */
    @FormUrlEncoded
    @POST("app/v4.ebook/getFreeRights")
    suspend fun getEquities(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<GetEquitiesBean>

    /**
     * @brief 领取电子书活动优惠券
     */
    @FormUrlEncoded
    @POST("app/v5.Ebook/getCoupon")
    suspend fun getEbookActivityCoupons(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * @brief 获取我的优惠券
     */
    @FormUrlEncoded
    @POST("app/personal/myCoupon")
    suspend fun getMyCoupon(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CxListBean<CxCoupons>>


    /**---------------------------------------- 功能图标 ------------------------------------*/

    /**
     * @brief 首页功能图标红点请求
     */
    @FormUrlEncoded
    @POST("app/v4.Index/msgNum")
    suspend fun getUserUnReadMsgSetting(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<HomepageMsgSetting>

    /**
     * @brief 积分商城首页商品
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/shopIndex")
    suspend fun getIntegralMallGoods(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<IntegralMallPageData>

    /**
     * @brief 获取用户积分明细
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/pointsDetails")
    suspend fun getUserIntegralDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CxListBean<UserIntegralChangeListItemBean>>


    /**
     * @brief 根据积分兑换的id获取积分商品的信息
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/goodsDetails")
    suspend fun getIntegralGoodsDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<IntegralMallGoodsDetailsData>


    /**
     * @brief 积分商城确认订单
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/confirmOrder")
    suspend fun realityGoodsDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<RealityGoodsDetailsBean>


    /**
     * @brief 积分兑换实物商品提交
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/buyGoods")
    suspend fun exchangeRealityGoods(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<ExchangeGoodsSuccessBean>

    /**
     * @brief 订单列表-积分商城
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/orderList")
    suspend fun getUserIntegralForRecord(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CxListBean<IntegralGoodsForRecordItem>>

    /**
     * @brief 订单详情-积分商城
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/orderDetails")
    suspend fun getIntegralGoodsOrderDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<IntegralGoodsOrderDetailsBean>

    /**
     * @brief 获取用户订阅电子书列表信息
     */
    @FormUrlEncoded
    @POST("app/v4.goods/myOrder")
    suspend fun getBuyEbookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CxListBean<EbookOrderBean>>

    /**
     * @brief 订阅电子书列表页面获取全部书单分类
     */
    @FormUrlEncoded
    @POST("app/service/eBookIndex")
    suspend fun getCommonClassifyList(
        @FieldMap data: Map<String, @JvmSuppressWildcards Any>?
    ): CxResponseBean<PhpInterfaceTempEntity<CommonClassifyItemBean>>

    /**
     * @brief 订阅电子中心列表更多页面
     */
    @FormUrlEncoded
    @POST("app/v4.Ebook/moreEbook")
    suspend fun getMoreBookByType(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CxListBean<EbookListItemBean>>

    /**
     * @brief 下载电子书获取url地址
     */
    @FormUrlEncoded
    @POST("app/v4.ebook/getEbookUri")
    suspend fun getEbookDownloadUrl(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<EbookDownloadUrlBean>


    /**---------------------------------------- 功能图标 ------------------------------------*/

    /**---------------------------------------- 共用接口 start ------------------------------------*/

    /**
     * @brief 创建订单
     */
    @FormUrlEncoded
    @POST("app/order/submitOrder")
    suspend fun submitOrders(
        @FieldMap data: Map<String, @JvmSuppressWildcards Any>?
    ): CxResponseBean<SubmitOrderBean>

    /**
     * @brief 获取微信或支付宝支付信息
     */
    @FormUrlEncoded
    @POST("app/order/createWxOrAliPay")
    suspend fun getPayInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<PayBean>

    /**---------------------------------------- 共用接口 end ------------------------------------*/

    /**
     * 功能描述 ：判断订单是否支付成功
     */
    @FormUrlEncoded
    @POST("app/order/isPaied")
    suspend fun checkOrderPayState(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CheckOrderPayStateBean>

    /**
     * @brief 搜索专题书籍
     */
    @FormUrlEncoded
    @POST("app/v5.Book/specialBook")
    suspend fun searchSpecialBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<SpecialBookParentBean<NationalPlanBookItemBean>>

    /**
     * @brief 提交评论接口
     */
    @FormUrlEncoded
    @POST("app/flash/editComment")
    suspend fun addComment(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<FinishTaskBean>

    /**
     * @brief 开放登录接口
     */
    @FormUrlEncoded
    @POST("app/login/openLogin")
    suspend fun openLogin(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<UserLoginInfoBean>

    /**
     * @brief 校验用户信息
     */
    @FormUrlEncoded
    @POST("app/login/changeNewMobile")
    suspend fun verifyUserInfo(
        @Field("type") type: Int,
        @Field("mobile") mobile: String,
        @Field("role_type") roleType: Int,
        @Field("school_id") schoolId: Int,
        @Field("name") name: String,
        @Field("code") code: String,
    ): CxResponseBean<VerifyPhoneExistBean>

    /**
     * @brief 校验手机号是否存在
     */
    @FormUrlEncoded
    @POST("app/login/changeNewMobile")
    suspend fun verifyPhoneExist(
        @Field("type") type: Int,
        @Field("mobile") mobile: String,
        @Field("role_type") roleType: Int,
    ): CxResponseBean<VerifyPhoneExistBean>

    /**
     * @brief 更换用户登录手机号
     */
    @FormUrlEncoded
    @POST("app/login/changeNewMobile")
    suspend fun replaceUserLoginPhone(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * @brief 老师批改学生试卷
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/paperCorrect")
    suspend fun submitTeacherEvaluationStudentTask(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * @brief 获取学校院系列表
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getFacultyList")
    suspend fun getSchoolMajorList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<TempList<SchoolMajorItemBean>>

    /**
     * @brief 获取编辑任务详情
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/taskDetails")
    suspend fun getEditTaskBaseInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<EditTaskInfoBean>

    /**
     * @brief 获取课程任务详情
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/taskDetailsForApp")
    suspend fun getTaskBaseInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<TaskDetailsBean>

    /**
     * 功能描述 ：检测当前有没有正在进行中的课堂互动
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/ia_inProgress")
    suspend fun hasUnderwayInteraction(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CreateInteractionBean>

    /**
     * @brief 积分任务中心
     */
    @FormUrlEncoded
    @POST("app/v4.UserTask/taskCenter")
    suspend fun getTaskCenter(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<TaskCenterBean>

    /**
     * 功能描述 ：完成积分任务
     */
    @FormUrlEncoded
    @POST("app/v4.UserTask/doTask")
    suspend fun integralFinishTask(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<IntegralFinishTaskBean>

    /**
     * 功能描述 ：创建课堂互动
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/interaction")
    suspend fun createInteraction(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CreateInteractionBean>

    /**
     * 功能描述 ：结束课堂互动
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/endInteraction")
    suspend fun finishedInteraction(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * 功能描述 ：获取互动回答学生列表
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/ia_answerStudentList")
    suspend fun getRandomInteractionDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<RandomInteractionDetailsBean>

    /**
     * 功能描述 ：获取签到详情
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/signList")
    suspend fun getSignInteractionDetail(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CourseSignDetailBean>

    /**
     * 功能描述 ：选择选中学生改变状态
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/choseStudentAnswer")
    suspend fun choseStudentAnswerByInteraction(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * 功能描述 ：修改学生签到状态
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/updateStudentSignStatus")
    suspend fun changeStudentsSignStatus(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * 功能描述 ：分发数字教材到班级
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/distributeBook")
    suspend fun distributeDigitalBook2Class(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * 功能描述 ：获取抢答举手学生列表
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/ia_handUpStudentList")
    suspend fun getRushInteractionStatus1List(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<List<RushAnswerStatus1ItemBean>>

    /**
     * 功能描述 ：获取抢答回答学生列表
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/ia_answerStudentList")
    suspend fun getRushInteractionStatus2List(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<RandomInteractionDetailsBean>

    /**
     * 功能描述 ：随机点名选择一个学生
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/ia_choseStudentRandom")
    suspend fun getRandomOneStudent(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CourseRandomStudentItemBean>

    /**
     * 功能描述 ：互动评价学生
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/ia_evaluateStudent")
    suspend fun courseInteractionEvaluateStudent(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * 功能描述 ：获取课程讨论列表
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getDiscussList")
    suspend fun loadCourseDiscussList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<PagingBean<CourseDiscussListItemBean>>

    /**
     * 功能描述 ：获取课程互动列表
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/iaList")
    suspend fun loadCourseInteractionList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<PagingBean<CourseInteractionListItemBean>>

    /**---------------------------------------- 样书申请 ------------------------------------*/

    /**
     * 功能描述 ：获取我的样书申请列表
     */
    @FormUrlEncoded
    @POST("app/style_book/getMyStyleBook")
    suspend fun getMyApplyStyleBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<MyStyleBookListBean>

    /**
     * 功能描述 ：获取样书申请详情
     */
    @FormUrlEncoded
    @POST("app/style_book/getStyleBookDetail")
    suspend fun getApplyStyleBookDetail(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<List<StyleBookApplyDetailEntity>>

    /**
     * 功能描述 ：获取样书详情
     */
    @FormUrlEncoded
    @POST("app/style_book/getBookDetail")
    suspend fun getStyleBookDetail(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<StyleBookDetail>

    /**
     * 功能描述 ：提交样书申请
     */
    @FormUrlEncoded
    @POST("app/style_book/appendStyleBook")
    suspend fun applyStyleBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<ApplyStyleBookBean>

    /**
     * 功能描述 ：撤回申请
     */
    @FormUrlEncoded
    @POST("app/style_book/revokeMyStylebook")
    suspend fun revokeMyStylebook(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>
    /**---------------------------------------- 样书申请 ------------------------------------*/


    /**---------------------------------------- 出版社页面 ---------------------------------*/

    /**
     * @brief 出版社接口，获取数据
     */
    @FormUrlEncoded
    @POST("app/v5.press/index.html")
    suspend fun getPressHomepageData(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<PressHomePageData>

    /**
     * @brief 出版社接口，获取所有的书籍分类
     */
    @FormUrlEncoded
    @POST("app/v5.press/getBookTypes.html")
    suspend fun getPressAllClassify(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<TempList<PressClassifyItem>>

    /**
     * @brief 获取出版社所有的书籍
     */
    @FormUrlEncoded
    @POST("app/press/getBook")
    suspend fun getPressALlBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<PressAllBookBean>

    /**
     * @brief 获取书籍详情
     */
    @FormUrlEncoded
    @POST("app/style_book/getBook")
    suspend fun getDigitalBookDetail(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<BookDetailsParentBean>

    /**
     * @brief 出版社接口，获取所有的书籍
     */
    @FormUrlEncoded
    @POST("app/v5.press/pressBookData.html")
    suspend fun getPressBookData(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<PressBookData>


    /**
     * @brief 获取更多书籍
     */
    @FormUrlEncoded
    @POST("app/style_book/getPressData")
    suspend fun getPressBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<PagingBean<PressBookItemBean>>

    /**---------------------------------------- 出版社页面 ---------------------------------*/
    /**
     * @brief 获取出版社样书申请要求
     */
    @FormUrlEncoded
    @POST("app/style_book/getPressRequire")
    suspend fun getPressRequire(@Field("press_id") pressId: Int): JSONObject

    /**
     * @brief 搜索出版社
     */
    @FormUrlEncoded
    @POST("app/v4.flash/getPressList")
    suspend fun getPressList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<PagingBean<PressListItem>>

    /**
     * @brief 获取出版社联系方式
     */
    @FormUrlEncoded
    @POST("app/press/getPressContact")
    suspend fun getPressContact(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<PressContactBean>


    /**---------------------------------------- 电子教材 ---------------------------------*/

    /**
     * @brief 获取更多数字教材
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/allDigitalList")
    suspend fun getMoreDigitalBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<PagingBean<MoreDigitalBookItemBean>>

    /**
     * @brief 激活教材第一步
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/activeBookByCdKey")
    suspend fun activeDigitalBookByCdKeyStep1(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<ActivateDigitalBookStep1Bean>

    /**
     * @brief 激活教材第二步
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/activeBookByCdKey")
    suspend fun activeDigitalBookByCdKeyStep2(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<ActivateDigitalBookStep2Bean>

    /**---------------------------------------- 电子教材 ---------------------------------*/

    /**---------------------------------------- 资源栏 ------------------------------------*/

    /**
     * 获取资源列表数据
     */
    @FormUrlEncoded
    @POST("app/v4.Resource/resourceList")
    suspend fun getBookResourceList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<PagingBean<BookResourceListItemBean>>

    /**
     * 获取资源详情
     */
    @FormUrlEncoded
    @POST("app/v4.Resource/resourceDetails")
    suspend fun getCxgResourceDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CxgResourceDetailBean>

    /**
     * 发送资源到邮箱
     */
    @FormUrlEncoded
    @POST("app/v4.Resource/sendToEmail")
    suspend fun sendCxgResource2Email(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * 添加资源访问统计
     */
    @FormUrlEncoded
    @POST("app/v4.Resource/addViewNum")
    suspend fun addResourceViewNum(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * 提交资源申请
     */
    @FormUrlEncoded
    @POST("app/v4.Resource/applyRescource")
    suspend fun applyResource(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<ApplyResourceBean>

    /**
     * 获取申请资源列表数据
     */
    @FormUrlEncoded
    @POST("app/v4.Resource/applyList")
    suspend fun getApplyList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<PagingBean<ApplyResourceListItemBean>>

    /**
     * 申请资源详情
     */
    @FormUrlEncoded
    @POST("app/v4.Resource/applyDetails")
    suspend fun getApplyResourceDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<ApplyResourceDetailBean>

    /**
     * @brief 提交教材资源申请
     */
    @FormUrlEncoded
    @POST("app/v4.Resource/applyRescource")
    suspend fun applyBookSource(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<ApplyResourceBean>

    /**
     * @brief 获取专题出版社列表
     */
    @FormUrlEncoded
    @POST("app/v4.flash/specialPressList")
    suspend fun getPressList3(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<PagingBean<PressListItem>>

    /**
     * @brief 推荐出版社列表
     */
    @POST("/app/v4.flash/pressRecommend")
    suspend fun getPressRecommendList(): CxResponseBean<List<PressListItem>>

    /**
     * 获取资源评论列表
     */
    @FormUrlEncoded
    @POST("app/v4.flash/getFlashCommentList")
    suspend fun getCxgResourceCommentList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CommentPagingBean<CxgResourceCommentParentItemBean>>

    /**
     * 获取评论回复列表
     */
    @FormUrlEncoded
    @POST("app/v4.flash/getFlashChildCommentList")
    suspend fun getCommentReplyList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CommentPagingBean<CxgResourceCommentReplyItemBean>>

    /**
     * @brief 获取书单详情
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/getBookListInfo")
    suspend fun getBooklistInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<TempInfoBean>

    /**
     * 收藏资源 ; 同：添加到我的资源
     */
    @FormUrlEncoded
    @POST("app/personal/collectData")
    suspend fun collectCxgRes(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<AddCollectBean>

    /**
     * 点赞留言
     */
    @FormUrlEncoded
    @POST("app/flash/likeComment")
    suspend fun changeCxgResourceCommentLike(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * 删除留言
     */
    @FormUrlEncoded
    @POST("app/flash/deleteComment")
    suspend fun delCxgResourceComment(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>

    /**
     * 回复留言
     */
    @FormUrlEncoded
    @POST("app/flash/editComment")
    suspend fun replyComment(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<Any>


    /**---------------------------------------- 资源栏 ------------------------------------*/

    @FormUrlEncoded
    @POST("app/v5.BookList/moreIndex")
    suspend fun getBookListIndex(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<BookListPageBean>

    /**
     * Sends user_id and role_type as two separate named fields rather than a map, so both are
     * required and checked as Int at compile time, and null cannot be passed for either. The reply
     * decodes into MessageReceiveSetting. The label methods below send the same two identifying
     * fields, so a caller can build every message-settings request from one user and role pair.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/messageSetting")
    suspend fun getMessageReceiveSetting(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
    ): CxResponseBean<MessageReceiveSetting>

    /**
     * Here the map itself is non-null, but its values are typed Any?. Retrofit still refuses a
     * null value, so a map such as mapOf("a" to 1, "b" to null) throws IllegalArgumentException
     * before the request leaves. Callers must therefore drop null entries first. The reply decodes
     * as MessagePushSetting, a different type from the MessageReceiveSetting returned by
     * getMessageReceiveSetting.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/msgSwitch")
    suspend fun changeMessagePushSwitch(
        @FieldMap data: Map<String, @JvmSuppressWildcards Any?>,
    ): CxResponseBean<MessagePushSetting>

    /**
     * Adds a label by sending its text as label_title alongside user_id and role_type, and decodes
     * the created label as MessageReceiveTag. Deletion below identifies a label only by an Int
     * sent as user_label_id, so a caller must get that number from server data before it can
     * remove a label added here.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/addLabel")
    suspend fun addUserMessageReceiveTag(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("label_title") title: String,
    ): CxResponseBean<MessageReceiveTag>

    @FormUrlEncoded
    @POST("app/v4.Book/delLabel")
    suspend fun deleteMessageReceiveTag(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("user_label_id") id: Int,
    ): CxResponseBean<Any>

    /**
     * Edits an existing label through a free-form map rather than fixed fields, so the caller
     * decides which keys to send and nothing here checks them. As with changeMessagePushSwitch,
     * values are typed nullable, yet a null one makes Retrofit throw before sending. The updated
     * label decodes into the same MessageReceiveTag type that addUserMessageReceiveTag returns, so
     * both results can feed the same display code.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/editLabel")
    suspend fun alterMessageReceiveTag(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<MessageReceiveTag>

    /**
     * Loads one page of the message center. The page number is a plain Int field and the interface
     * keeps no cursor, so the caller must work out which page comes next from the CxListBean it
     * gets back. The user_id and role_type pair is the same one the message-settings calls send.
     */
    @FormUrlEncoded
    @POST("app/v4.Message/index")
    suspend fun getMsgCenterList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("page") page: Int,
    ): CxResponseBean<CxListBean<UserUnReadMsgListItemBean>>

    /**
     * Fetches the books tied to one message, identified by the Int sent as msg_id. The same
     * user_id and role_type pair as the other message calls identifies who is asking. The result
     * decodes into MsgBookListBean.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/messageBookList")
    suspend fun getBookByMsgId(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("msg_id") msgId: Int,
    ): CxResponseBean<MsgBookListBean>

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("app/order/cancelOrder")
    suspend fun cancelOrderById(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<String>

    /**
     * Reads one book order. The Kotlin parameter deviceType is sent as the form field mobile_type.
     * That is the same field name getBookOrderList fills from a parameter called mobileType, so
     * callers of both pass the same kind of value under different Kotlin names.
     */
    @FormUrlEncoded
    @POST("app/Order/bookOrderDetails")
    suspend fun getBookOrderDetails(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("order_id") orderId: Int,
        @Field("mobile_type") deviceType: Int,
    ): CxResponseBean<BookOrderDetails>

    /**
     * Takes exactly the same four fields as getBookOrderDetails, so a caller showing an order's
     * details already holds every argument needed to cancel it. It posts under app/Order with
     * named fields and decodes an untyped payload. cancelOrderById instead posts under app/order
     * with a free-form map and decodes a String, so the two differ at the call site in both
     * arguments and result type.
     */
    @FormUrlEncoded
    @POST("app/Order/cancelOrder")
    suspend fun cancelBookOrder(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("order_id") orderId: Int,
        @Field("mobile_type") deviceType: Int,
    ): CxResponseBean<Any>

    /**
     * @brief 获取订单列表
     */
    @FormUrlEncoded
    @POST("app/Order/bookOrderList")
    suspend fun getBookOrderList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("page") page: Int,
        @Field("mobile_type") mobileType: Int,
    ): CxResponseBean<CxListBean<BookOrderItemBean>>

    /**
     * Shares the CollectionStakeBean reply type with collectOnlineCourse, so code that shows a
     * collected or uncollected state can handle e-books and online courses alike. What the map
     * must contain is decided by the server and not checked here. Because the map type is
     * nullable, a null argument compiles but Retrofit rejects it at call time.
     */
    @FormUrlEncoded
    @POST("app/v4.Ebook/collectEbook")
    suspend fun collectEbook(@FieldMap data: Map<String, @JvmSuppressWildcards Any>?): CxResponseBean<CollectionStakeBean>

    /**
     * Gift-bag counterpart of getPayInfo. It posts to a separate welfare_ path but decodes into
     * the same PayBean, so code that starts payment from a PayBean can serve both order kinds. Its
     * map is non-null, so passing null fails at compile time instead of with the runtime
     * IllegalArgumentException that the nullable-map methods would give.
     */
    @FormUrlEncoded
    @POST("app/order/welfare_wxOrAliPay")
    suspend fun getGiftBagPayInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<PayBean>

    /**
     * Checks payment state for gift-bag orders and returns the same CheckOrderPayStateBean as
     * checkOrderPayState, so one result handler serves both. Which of the two the caller picks
     * decides which server path is queried; nothing in this interface links an order to its path.
     */
    @FormUrlEncoded
    @POST("app/Order/welfare_isPaied")
    suspend fun checkGiftBagOrderPayState(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<CheckOrderPayStateBean>

    /**
     * 收藏或取消收藏书单
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/collectBookList")
    suspend fun unCollectBookList(
        @FieldMap data: Map<String, @JvmSuppressWildcards Any?>,
    ): CxResponseBean<UnCollectBookListBean>

    /**
     * 修改书单
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/modBookList")
    suspend fun modBookList(
        @FieldMap data: Map<String, @JvmSuppressWildcards Any?>,
    ): CxResponseBean<FinishTaskBean>

    /**
     * 删除书单
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/delMyBookList")
    suspend fun delMyBookList(
        @FieldMap data: Map<String, @JvmSuppressWildcards Any?>,
    ): CxResponseBean<Any>

    /**
     * 搜索书单
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/searchBookList")
    suspend fun searchBookList(
        @FieldMap data: Map<String, @JvmSuppressWildcards Any?>,
    ): CxResponseBean<CxListBean<CommonBookListItemBean>>

    /**
     * 老师添加书籍到书单
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/addBookToList")
    suspend fun addBookToList(
        @FieldMap data: Map<String, @JvmSuppressWildcards Any?>,
    ): CxResponseBean<Any>

    /**
     * 获取老师书单更多列表
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/userBookList")
    suspend fun getTeacherBookListMore(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<CxListBean<CommonBookListItemBean>>

    /**
     * 获取课程教材信息
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getCourseBookInfo")
    suspend fun getCourseCenterDigitalBookInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<DigitalBookBaseInfoBean>

    /**
     * 获取用户全部订单
     */
    @FormUrlEncoded
    @POST("app/order/orderList")
    suspend fun getUserAllOrder(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<CxListBean<CourseOrderBean>>

    /**
     * 搜索可添加到书单的书籍
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/searchBooks")
    suspend fun searchBook2BookList(
        @FieldMap data: Map<String, @JvmSuppressWildcards Any?>,
    ): CxResponseBean<TempList<BookItemBean>>

    /**
     * 获取添加书籍到书单的推荐数据
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/booksRecommend")
    suspend fun getAddBook2BookListData(
        @FieldMap data: Map<String, @JvmSuppressWildcards Any?>,
    ): CxResponseBean<AddBook2BookListData>


    /**
     * 获取数字教材列表
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getDigiTalBooks")
    suspend fun getDigitalBookList(
        @FieldMap data: Map<String, @JvmSuppressWildcards Any>,
    ): CxResponseBean<PagingBean<BookShelfItemBean>>

    //-------------------------------教材评价（学生）--------------------------------------------------------------------

    @FormUrlEncoded
    @POST("app/v4.BookEvaluate/toBeEvaluated")
    suspend fun getUserNeedEvaluationList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<SemesterAllEvaluationBean>

    /**
     * Decodes into NeedEvaluationDetailsBean. Together with getUserNeedEvaluationList just above,
     * which returns SemesterAllEvaluationBean, it covers evaluations still pending.
     * getHaveEvaluationList and getHaveEvaluationDetails below cover completed ones. Every method
     * in this block takes a non-null map, so null is rejected at compile time.
     */
    @FormUrlEncoded
    @POST("app/v4.BookEvaluate/evaluated")
    suspend fun getNeedEvaluationDetails(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<NeedEvaluationDetailsBean>

    /**
     * Submits an evaluation and decodes the payload as a String rather than a structured bean. Any
     * data beyond a plain value must therefore be parsed by the caller. Only the map's keys tell
     * the server which evaluation is being confirmed.
     */
    @FormUrlEncoded
    @POST("app/v4.BookEvaluate/confirm")
    suspend fun confirmEvaluation(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<String>

    /**
     * Returns a bare List<SemesterInfoBean> inside the wrapper, with no paging type, so the whole
     * list arrives in one reply. An empty list is a valid 2xx result that the caller must handle;
     * it is not raised as an error.
     */
    @FormUrlEncoded
    @POST("app/v4.BookEvaluate/batchList")
    suspend fun getSemesterList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<List<SemesterInfoBean>>

    /**
     * Loads completed evaluations into HaveEvaluationSemesterBean. This method declares no fixed
     * fields, so which batch or semester the reply covers depends only on the keys the caller puts
     * in the map.
     */
    @FormUrlEncoded
    @POST("app/v4.BookEvaluate/evaluateList")
    suspend fun getHaveEvaluationList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<HaveEvaluationSemesterBean>

    /**
     * Fetches one completed evaluation as HaveEvaluationDetailsBean. The identifier travels inside
     * the map, so a missing or misspelled key still reaches the server unchanged. Any complaint
     * about it comes back in the response or as an HTTP error, not as a client-side check.
     */
    @FormUrlEncoded
    @POST("app/v4.BookEvaluate/evaluateDetails")
    suspend fun getHaveEvaluationDetails(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<HaveEvaluationDetailsBean>

    //-------------------------------礼包（学生）--------------------------------------------------------------------

    @FormUrlEncoded
    @POST("app/v5.WelFare/myWelFare")
    suspend fun getMyGiftPacksList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<CxListBean<MyGiftPacksItem>>

    /**
     * Returns one gift-pack order's detail from a v5 path, next to getMyGiftPacksList, whose items
     * decode as MyGiftPacksItem. Like every gift-pack method in this block, it takes a non-null
     * map, so null is caught at compile time rather than by Retrofit at call time.
     */
    @FormUrlEncoded
    @POST("app/v5.WelFare/myWelFareDetails")
    suspend fun getMyOrderDetailsByHuaTuGiftPacks(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<HuaTuGiftPacksMyOrderDetailsBean>

    /**
     * Posts under app/v4.WelFare, while the list, detail and reserve calls use v5 paths. The reply
     * is untyped, so the caller has only the wrapper's own fields to decide whether the
     * confirmation succeeded.
     */
    @FormUrlEncoded
    @POST("app/v4.WelFare/receiveWelFare")
    suspend fun confirmMyGiftPacks(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<Any>

    /**
     * Cancels a gift-pack order through its own welfare_ path, separate from cancelOrderById and
     * cancelBookOrder. The three differ in path, argument style and payload type, so the caller
     * must choose by the kind of order it holds.
     */
    @FormUrlEncoded
    @POST("app/order/welfare_cancelOrder")
    suspend fun cancelGiftPacksOrder(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<Any>

    /**
     * Fetches goods information for a gift-pack order, decoded as GiftBagTempInfo. Its path keeps
     * the .html suffix, which Retrofit sends literally after the base URL, in the same way as the
     * press endpoints above.
     */
    @FormUrlEncoded
    @POST("app/order/welfare_confirmOrder.html")
    suspend fun getGiftBagGoodInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<GiftBagTempInfo>

    /**
     * Reserves a gift bag and decodes ReserveGiftBagBean. It uses a v5 path like the list and
     * detail calls, separate from the welfare_ order paths used by createGiftBagOrder and the
     * gift-bag payment calls.
     */
    @FormUrlEncoded
    @POST("app/v5.WelFare/reserveWelFare")
    suspend fun reserveGiftBag(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<ReserveGiftBagBean>

    /**
     * Creates a gift-bag order and decodes GiftBagSubmitOrderBean, the gift-bag parallel to the
     * SubmitOrderBean that submitOrders returns. getGiftBagPayInfo, checkGiftBagOrderPayState and
     * cancelGiftPacksOrder are the other calls under the same welfare_ naming for this order type.
     */
    @FormUrlEncoded
    @POST("app/order/welfare_createOrder")
    suspend fun createGiftBagOrder(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<GiftBagSubmitOrderBean>
    /**
     * Loads student home data from app/v4.index/index and decodes it into HomeTrainLiveBean. That
     * is a different path from the teacher home call at app/v5.index/index, which decodes
     * TeacherHomePageBean, so the two home pages never share a response type.
     */
    @FormUrlEncoded
    @POST("app/v4.index/index")
    suspend fun getStudentIndexData(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<HomeTrainLiveBean>

    /**
     * Returns banners as a plain List of HomepageBannerItemBean inside the wrapper, with no
     * paging. The whole set comes in one reply, and an empty list is a normal result the caller
     * must handle.
     */
    @FormUrlEncoded
    @POST("app/flash/getBannerList")
    suspend fun getSutdentHomePageBanner(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<List<HomepageBannerItemBean>>

    /**
     * Decodes into CxListBean<FlashItemBean>. The number of items returned is whatever the server
     * sends, since nothing in this interface trims or pages the list.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/appIndex")
    suspend fun getTop4Flash(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<CxListBean<FlashItemBean>>

    /**
     * Asks the server whether the gift-pack activity is shown, decoded as
     * SchoolOpenGiftBagActivityBean. This interface keeps no result between calls, so every call
     * issues a new request, and a caller that checks repeatedly must keep the answer itself.
     */
    @FormUrlEncoded
    @POST("app/v4.WelFare/isShow")
    suspend fun checkOpenGiftPacks(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<SchoolOpenGiftBagActivityBean>
    //-------------------------------学生消息、邮寄地址--------------------------------------------------------------------

    @FormUrlEncoded
    @POST("app/v4.index/sutdentMsgList")
    suspend fun getStudentMsgList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxResponseBean<TempList<com.fenvonix.student.data.bean.StudentMsgItemBean>>

    @FormUrlEncoded
    @POST
    suspend fun studentGetPostAddress(
        @Url url: String,
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxResponseBean<com.fenvonix.student.data.bean.CurrentAddressBean>

    /**
     * Same shape as studentGetPostAddress: the caller supplies the path, and the address fields go
     * in the map. The reply is typed Any, so the saved address is not decoded into a bean here.
     */
    @FormUrlEncoded
    @POST
    suspend fun studentSavePostAddress(
        @Url url: String,
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxResponseBean<Any>

    /**
     * Deletes an address through a caller-given path. The three address methods differ only in
     * return type, so passing the wrong path to one of them still compiles. The mismatch shows up
     * only in what the server sends back.
     */
    @FormUrlEncoded
    @POST
    suspend fun studentDeletePostAddress(
        @Url url: String,
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxResponseBean<Any>

    /**
     * Fetches goods details from app/Order/goodsDetails and decodes them into GoodInfoBean. Like
     * the address and student message types in this block, the type is written fully qualified, so
     * it resolves without an entry in the import list.
     */
    @FormUrlEncoded
    @POST("app/Order/goodsDetails")
    suspend fun getGoodDetails(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxResponseBean<com.fenvonix.student.data.bean.GoodInfoBean>
}
