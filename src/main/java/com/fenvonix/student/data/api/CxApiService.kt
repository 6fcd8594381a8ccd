/*
 * Declares the app's server API as a Retrofit interface of suspend functions, each mapped to one
 * POST path under a single base address, and builds the client that backs it. Most calls send
 * form-encoded fields. These come either from a map the caller builds or from typed @Field
 * parameters. The reply is read by a Gson-based converter into a CxObjResponse or CxArrResponse
 * wrapper around a bean. create() wires an OkHttp client whose interceptors run in the order
 * added: logging first, then one that appends shared query parameters to every URL, then a
 * pass-through step. Every function here is reachable only through the proxy that create()
 * returns.
 */
package com.fenvonix.student.data.api

import com.fenvonix.student.bean.SchoolOpenGiftBagActivityBean
import com.fenvonix.student.bean.homepage.HomeTrainLiveBean
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.bean.quickbook.BookDetailsEntity
import com.fenvonix.student.bean.textbook.CourseListBean
import com.fenvonix.student.bean.textbook.NationalPlanBookListBean
import com.fenvonix.student.bean.textbook.RecommendBookWithCourseNameBean
import com.fenvonix.student.data.bean.ActivateDigitalBookBean
import com.drarero.model.ActivateDigitalBookStep1Bean
import com.drarero.model.ActivateDigitalBookStep2Bean
import com.drarero.model.AddBook2BookListData
import com.drarero.model.AddTaskCoreItemBean
import com.fenvonix.student.data.bean.BatchItemEntity
import com.drarero.model.BookDetailsParentBean
import com.fenvonix.student.data.bean.BookItemBean
import com.fenvonix.student.data.bean.BookListPageBean
import com.fenvonix.student.data.bean.BookOrderDetails
import com.fenvonix.student.data.bean.BookOrderItemBean
import com.fenvonix.student.data.bean.BookShelfItemBean
import com.fenvonix.student.data.bean.CheckOrderPayStateBean
import com.fenvonix.student.data.bean.ClassDetailBean
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.bean.CollectionStakeBean
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.fenvonix.student.data.bean.CourseDetailBean
import com.fenvonix.student.data.bean.CourseOrderBean
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.data.bean.DigitalBookBaseInfoBean
import com.fenvonix.student.data.bean.DigitalBookChapterItemBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.student.data.bean.EBookDetailsBean
import com.fenvonix.student.data.bean.EBookIndexBean
import com.fenvonix.student.data.bean.EBookIndexHotBookBean
import com.fenvonix.student.data.bean.EbookDownloadUrlBean
import com.fenvonix.student.data.bean.EbookListItemBean
import com.fenvonix.student.data.bean.EbookOrderBean
import com.fenvonix.teacher.data.bean.EditTaskInfoBean
import com.drarero.model.ExchangeGoodsSuccessBean
import com.fenvonix.student.data.bean.FinishTaskBean
import com.fenvonix.student.data.bean.FlashItemBean
import com.fenvonix.student.data.bean.GetEquitiesBean
import com.fenvonix.student.data.bean.GiftBagSubmitOrderBean
import com.fenvonix.student.data.bean.GiftBagTempInfo
import com.fenvonix.student.data.bean.GoodInfoBean
import com.fenvonix.student.data.bean.HaveEvaluationDetailsBean
import com.fenvonix.student.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.data.bean.HomepageBannerItemBean
import com.fenvonix.student.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.fenvonix.student.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.drarero.model.IntegralMallGoodsDetailsData
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.fenvonix.student.data.bean.LearnProgressByChapterItemBean
import com.fenvonix.student.data.bean.LearnProgressByStudentListItemBean
import com.fenvonix.student.data.bean.MessagePushSetting
import com.fenvonix.student.data.bean.MessageReceiveSetting
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.fenvonix.student.data.bean.MoreDigitalBookItemBean
import com.fenvonix.teacher.data.bean.MsgBookListBean
import com.fenvonix.student.data.bean.MyGiftPacksItem
import com.fenvonix.student.data.bean.NeedEvaluationDetailsBean
import com.fenvonix.student.data.bean.NewBatchSynthesizeBookListBean
import com.fenvonix.student.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.student.data.bean.OnlineCourseDetailsBean
import com.fenvonix.student.data.bean.OnlineCourseHomePageBean
import com.fenvonix.student.data.bean.OptionsBookJoinBookSelfListBean
import com.drarero.model.PayBean
import com.drarero.model.PhpInterfaceTempEntity
import com.fenvonix.teacher.data.bean.PressBookData
import com.fenvonix.student.data.bean.PressClassifyItem
import com.fenvonix.student.data.bean.PressHomePageData
import com.drarero.model.RealityGoodsDetailsBean
import com.fenvonix.student.data.bean.ReserveGiftBagBean
import com.drarero.model.SchoolMajorItemBean
import com.fenvonix.student.data.bean.SemesterAllEvaluationBean
import com.fenvonix.student.data.bean.SemesterInfoBean
import com.fenvonix.student.data.bean.StudentMsgItemBean
import com.fenvonix.teacher.data.bean.SubmitOrderBean
import com.fenvonix.teacher.data.bean.SystemCourseClassBean
import com.drarero.model.SystemCourseItemBean
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.fenvonix.student.data.bean.TaskCenterBean
import com.fenvonix.student.data.bean.TaskDetailsBean
import com.fenvonix.student.data.bean.TeacherHomePageBean
import com.fenvonix.student.data.bean.TempInfoBean
import com.fenvonix.student.data.bean.UnCollectBookListBean
import com.fenvonix.teacher.data.bean.UserAllBooklistData
import com.drarero.model.UserInfoBean
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.drarero.model.UserLoginInfoBean
import com.drarero.model.UserSignInBean
import com.drarero.model.UserSignInSuccessBean
import com.drarero.model.UserUnReadMsgListItemBean
import com.fenvonix.student.data.bean.VCodeBean
import com.fenvonix.student.data.bean.VerifyPhoneExistBean
import com.fenvonix.student.data.bean.base.CxArrResponse
import com.fenvonix.student.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.CxObjResponse
import com.fenvonix.student.data.bean.base.PagingBean
import com.fenvonix.student.data.bean.base.TempList
import com.fenvonix.student.util.AppUtils
import com.drarero.network.setting.CxGsonConverterFactory
import com.drarero.network.setting.GsonIntAdapter
import com.drarero.network.setting.HttpLoggingInterceptor
import com.hjq.gson.factory.GsonFactory
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface CxApiService {

    //-------------------------------用户资料相关----------------------------------------

    @FormUrlEncoded
    @POST("app/user/getAppUserInfo")
    suspend fun getUserInfo(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<UserInfoBean>

    /**
     * The form field takes its name from the annotation, not from the Kotlin parameter. Int values
     * are written as decimal text, so userId 42 and roleType 1 go out as user_id=42&role_type=1 in
     * the body, while the interceptor in create() adds the shared parameters to the URL instead.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/messageSetting")
    suspend fun getMessageReceiveSetting(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int
    ): CxObjResponse<MessageReceiveSetting>

    /**
     * Retrofit form-encodes the title, so spaces and non-ASCII characters are percent-escaped in
     * the body. The caller passes raw text; text that is already escaped would be escaped a second
     * time.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/addLabel")
    suspend fun addUserMessageReceiveTag(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("label_title") title: String
    ): CxObjResponse<MessageReceiveTag>

    @FormUrlEncoded
    @POST("app/v4.Book/editLabel")
    suspend fun alterMessageReceiveTag(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<MessageReceiveTag>

    /**
     * The reply is parsed as MessagePushSetting, a different bean from the MessageReceiveSetting
     * returned by getMessageReceiveSetting. Code that shows both must read each from its own call.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/msgSwitch")
    suspend fun changeMessagePushSwitch(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<MessagePushSetting>

    /**
     * With CxObjResponse<Any> the payload has no bean to bind to. Callers can rely only on the
     * wrapper's own fields, not on a particular shape of the data.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/delLabel")
    suspend fun deleteMessageReceiveTag(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("user_label_id") id: Int
    ): CxObjResponse<Any>

    //-------------------------------登录相关----------------------------------------

    @FormUrlEncoded
    @POST("app/login/login")
    suspend fun userPasswordLogin(
        @Field("mobile") username: String,
        @Field("password") password: String,
        @Field("role_type") roleType: Int
    ): CxObjResponse<UserLoginInfoBean>

    /**
     * The map's keys are sent verbatim as form field names and Retrofit adds none of its own. The
     * caller must therefore put in every field this endpoint reads; only the shared query
     * parameters are added for it.
     */
    @FormUrlEncoded
    @POST("app/login/sendVcode")
    suspend fun sendVerifyCode(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<VCodeBean>


    /**
     * This posts to the same path as userPasswordLogin and parses the same UserLoginInfoBean. The
     * two differ only in what reaches the server: three typed fields there, any caller-built set
     * of fields here.
     */
    @FormUrlEncoded
    @POST("app/login/login")
    suspend fun authCodeLogin(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<UserLoginInfoBean>

    /**
     * Declared as CxObjResponse<String>, so the converter reads the payload as a string rather
     * than as a bean.
     */
    @FormUrlEncoded
    @POST("app/login/setPassword")
    suspend fun setPassword(

        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<String>

    //-------------------------------课程中心相关----------------------------------------

    @FormUrlEncoded
    @POST("app/v5.Digital/courseList")
    suspend fun getCourseCenterCourseList(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<CourseCenterIndexBean>

    /**
     * Like most calls in this section, every request field comes from the caller's map. A missing
     * or misspelled key is sent as-is and is not caught on the client.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/classDetails")
    suspend fun getCourseCenterClassDetailInfo(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<ClassDetailBean>

    /**
     * The result type is CxObjResponse<Any>, so success can be judged only from the wrapper. No
     * new class data is parsed from the reply.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/addClass")
    suspend fun createClass(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<Any>

    /**
     * This and syncSelectedClass post a caller-built map and ignore the payload. Both share the
     * same wrapper-only success check as createClass.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/syncSchoolCourse")
    suspend fun syncSelectedCourse4System(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<Any>

    /**
     * Takes a MutableMap, unlike its neighbours' read-only Map, so callers must pass a mutable
     * map. The map is only read while the request is built.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/delCourse")
    suspend fun delCourse(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<Any>

    /**
     * The reply binds to DigitalBookBaseInfoBean. A field whose JSON type does not match the bean
     * can make the converter throw, and that error reaches the caller's coroutine.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getCourseBookInfo")
    suspend fun getCourseCenterDigitalBookInfo(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<DigitalBookBaseInfoBean>

    /**
     * Items arrive wrapped in CxListBean, while getClassList below uses TempList. The two list
     * wrappers are separate types, so list code written for one will not take the other.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getSchoolCourse")
    suspend fun getSystemCourseList(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<CxListBean<SystemCourseItemBean>>

    /**
     * The reply is parsed as SystemCourseClassBean, a single object rather than a list wrapper.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getClassByCourse")
    suspend fun getSystemCourseClassList(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<SystemCourseClassBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/syncSchoolClass")
    suspend fun syncSelectedClass(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<Any>

    /**
     * Class items here come in a TempList. getSystemClassList returns the same ClassItemBean
     * inside a CxListBean, so both calls yield one item type in two wrappers.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/classList")
    suspend fun getClassList(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<TempList<ClassItemBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/getSchoolClass")
    suspend fun getSystemClassList(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<CxListBean<ClassItemBean>>

    /**
     * Course details are parsed into CourseDetailBean from the fields the caller sends.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/courseDetails")
    suspend fun getCourseDetailsInfo(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<CourseDetailBean>

    /**
     * This posts to taskDetailsForApp and binds TaskDetailsBean. getEditTaskBaseInfo posts to
     * taskDetails and binds EditTaskInfoBean, so the two task views come from separate endpoints.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/taskDetailsForApp")
    suspend fun getTaskBaseInfo(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<TaskDetailsBean>

    /**
     * Task items are wrapped in TempList, the same wrapper getPaperList uses for its items.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/taskList")
    suspend fun getTeacherTaskList(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<TempList<TaskBaseInfoBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/paperList")
    suspend fun getPaperList(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<TempList<AddTaskCoreItemBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/taskDetails")
    suspend fun getEditTaskBaseInfo(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<EditTaskInfoBean>

    /**
     * One endpoint serves both saving and editing. The map the caller builds is all that
     * distinguishes the two on the wire.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/courseTask")
    suspend fun saveOrEditTask(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<Any>

    /**
     * Only the wrapper is parsed. Any grading result the server sends back is not bound to a bean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/paperCorrect")
    suspend fun submitTeacherEvaluationStudentTask(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<Any>


    /**
     * Removal of a student is driven entirely by the caller's map. The reply carries no typed
     * data.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/delStudent")
    suspend fun delStudentForClass(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<Any>

    /**
     * Major items come in a TempList and use the same map-based request as the other school
     * lookups.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getFacultyList")
    suspend fun getSchoolMajorList(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<TempList<SchoolMajorItemBean>>

    @FormUrlEncoded
    @POST
    suspend fun courseCenterAddOrEditCourseInfo(
        @Url url: String,
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<Any>

    /**
     * The result nests the batch items in PhpInterfaceTempEntity, a wrapper used nowhere else in
     * this interface.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getBatchList")
    suspend fun getUserBatchList(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<PhpInterfaceTempEntity<BatchItemEntity>>


    //------------------------------快速添加数字教材----------------------------------------
    @FormUrlEncoded
    @POST("app/v5.Digital/activeBookByCdKey")
    suspend fun activeDigitalBookByCdKeyStep1(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<ActivateDigitalBookStep1Bean>

    /**
     * Steps 1 and 2 and activeDigitalBookByCdKey all post to activeBookByCdKey and differ only in
     * the bean the reply is parsed into. The caller must pick the function whose bean matches the
     * reply it expects for the fields it sent.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/activeBookByCdKey")
    suspend fun activeDigitalBookByCdKeyStep2(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<ActivateDigitalBookStep2Bean>

    /**
     * This third variant on the same path binds ActivateDigitalBookBean from this project's own
     * bean package, not the Step1/Step2 types.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/activeBookByCdKey")
    suspend fun activeDigitalBookByCdKey(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<ActivateDigitalBookBean>

    /**
     * This shares app/style_book/getBook with getBookDetail, which parses the same reply into
     * BookDetailsParentBean. This variant binds BookDetailsEntity and takes a MutableMap.
     */
    @FormUrlEncoded
    @POST("app/style_book/getBook")
    suspend fun getDigitalBookDetail(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<BookDetailsEntity>

    /**
     * The nullable Any? type argument matters only to Kotlin callers, who must allow a null
     * payload. Generic nullability is erased, so Retrofit and Gson see the same type as for
     * CxObjResponse<Any>.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/joinToCourse")
    suspend fun addDigitalBook2Course(@FieldMap map: MutableMap<String, Any>): CxObjResponse<Any?>

    //------------------------------书单，专项-----------------------------------------------

    @FormUrlEncoded
    @POST("app/v5.Book/specialBook")
    suspend fun searchSpecialBook(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<NationalPlanBookListBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/opeBookShelf")
    suspend fun operateDigital4BookShelf(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<OptionsBookJoinBookSelfListBean>

    @FormUrlEncoded
    @POST("app/v5.Digital/distributeBook")
    suspend fun distributeDigitalBook2Class(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<Any?>

    /**
     * The removal result payload is typed Any?, so only the wrapper tells the caller whether it
     * succeeded.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/removeToCourse")
    suspend fun delDigitalBook4CourseDetails(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<Any?>

    @FormUrlEncoded
    @POST("app/v5.BookList/allBookList")
    suspend fun getUserAllBooklist(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<UserAllBooklistData>

    /**
     * Editing a book list returns FinishTaskBean, the same bean name used elsewhere for task
     * completion, not a book-list bean.
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/modBookList")
    suspend fun modBookList(@FieldMap map: MutableMap<String, Any>): CxObjResponse<FinishTaskBean>

    @FormUrlEncoded
    @POST("app/v5.BookList/booksRecommend")
    suspend fun getAddBook2BookListData(@FieldMap map: MutableMap<String, Any>): CxObjResponse<AddBook2BookListData>

    /**
     * Search results come back as BookItemBean entries in a TempList.
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/searchBooks")
    suspend fun searchBook2BookList(@FieldMap map: MutableMap<String, Any>): CxObjResponse<TempList<BookItemBean>>

    @FormUrlEncoded
    @POST("app/v5.BookList/addBookToList")
    suspend fun addBookToList(@FieldMap map: MutableMap<String, Any>): CxObjResponse<Any?>

    /**
     * The results share RecommendBookListItemBean inside CxListBean with getTeacherBookListMore,
     * so one list adapter can display both.
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/searchBookList")
    suspend fun searchBookList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<CxListBean<RecommendBookListItemBean>>

    @FormUrlEncoded
    @POST("app/v5.BookList/delMyBookList")
    suspend fun delMyBookList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<Any?>

    @FormUrlEncoded
    @POST("app/v5.BookList/getBookListInfo")
    suspend fun getBooklistInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<TempInfoBean>

    /**
     * Despite the function name, it posts to collectBookList. Which way the toggle goes is carried
     * by the caller's fields, and the reply binds UnCollectBookListBean.
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/collectBookList")
    suspend fun unCollectBookList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<UnCollectBookListBean>

    @FormUrlEncoded
    @POST("app/v4.index/getCourseList")
    suspend fun getTeacherCourseList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<CourseListBean>

    @FormUrlEncoded
    @POST("app/v4.index/indexMoreBook")
    suspend fun getRecommendBookByCourseName(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<RecommendBookWithCourseNameBean>

    @FormUrlEncoded
    @POST("app/v5.BookList/userBookList")
    suspend fun getTeacherBookListMore(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<CxListBean<RecommendBookListItemBean>>

    @FormUrlEncoded
    @POST("app/v5.BookList/moreIndex")
    suspend fun getBookListIndex(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<BookListPageBean>

    @POST("app/v5.BookList/getCxgBookList")
    suspend fun getNewBatchSynthesizeBookList(): CxObjResponse<NewBatchSynthesizeBookListBean>

    /**
     * This uses the same path as getDigitalBookDetail but a read-only map and the
     * BookDetailsParentBean result type.
     */
    @FormUrlEncoded
    @POST("app/style_book/getBook")
    suspend fun getBookDetail(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<BookDetailsParentBean>

    //------------------------------任务中心----------------------------------------------
    @FormUrlEncoded
    @POST("app/v4.UserTask/doTask")
    suspend fun integralFinishTask(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<IntegralFinishTaskBean>

    /**
     * The task-center reply binds TaskCenterBean and is requested with the caller's map.
     */
    @FormUrlEncoded
    @POST("app/v4.UserTask/taskCenter")
    suspend fun getTaskCenter(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<TaskCenterBean>
    //------------------------------首页----------------------------------------------

    @FormUrlEncoded
    @POST("app/v4.index/index")
    suspend fun getStudentIndexData(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<HomeTrainLiveBean>

    /**
     * The payload is a bare List inside CxObjResponse rather than one of the list wrappers used
     * elsewhere.
     */
    @FormUrlEncoded
    @POST("app/flash/getBannerList")
    suspend fun getSutdentHomePageBanner(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<List<HomepageBannerItemBean>>

    @FormUrlEncoded
    @POST("app/v4.index/sutdentMsgList")
    suspend fun getStudentMsgList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<TempList<StudentMsgItemBean>>

    /**
     * Flash items arrive in CxListBean from the v4 flash endpoint.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/appIndex")
    suspend fun getTop4Flash(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<CxListBean<FlashItemBean>>

    /**
     * The teacher home page comes from the v5 index path. getStudentIndexData above uses v4 and a
     * different bean.
     */
    @FormUrlEncoded
    @POST("app/v5.index/index")
    suspend fun getTeacherIndex(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<TeacherHomePageBean>

    /**
     * verifyUserInfo, verifyPhoneExist and replaceUserLoginPhone all post to changeNewMobile. This
     * one sends six typed fields, including school_id, name and code. verifyPhoneExist sends only
     * type, mobile and role_type, and replaceUserLoginPhone sends a caller-built map.
     */
    @FormUrlEncoded
    @POST("app/login/changeNewMobile")
    suspend fun verifyUserInfo(
        @Field("type") type: Int, @Field("mobile") mobile: String,
        @Field("role_type") roleType: Int, @Field("school_id") schoolId: Int,
        @Field("name") name: String, @Field("code") code: String
    ): CxObjResponse<VerifyPhoneExistBean>

    /**
     * It parses the same VerifyPhoneExistBean as verifyUserInfo, so the two can share result
     * handling while sending different field sets.
     */
    @FormUrlEncoded
    @POST("app/login/changeNewMobile")
    suspend fun verifyPhoneExist(
        @Field("type") type: Int, @Field("mobile") mobile: String,
        @Field("role_type") roleType: Int
    ): CxObjResponse<VerifyPhoneExistBean>

    /**
     * The payload is typed Any?, so the outcome is read only from the wrapper.
     */
    @FormUrlEncoded
    @POST("app/login/changeNewMobile")
    suspend fun replaceUserLoginPhone(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<Any?>

    @FormUrlEncoded
    @POST("app/v5.WelFare/myWelFare")
    suspend fun getMyGiftPacksList(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<CxListBean<MyGiftPacksItem>>

    /**
     * Order details for one entry of the welfare list come back as a single bean. The identifying
     * fields travel in the map.
     */
    @FormUrlEncoded
    @POST("app/v5.WelFare/myWelFareDetails")
    suspend fun getMyOrderDetailsByHuaTuGiftPacks(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<HuaTuGiftPacksMyOrderDetailsBean>


    /**
     * The welfare_ order calls are separate requests with nothing in this interface linking them.
     * Any order identifier returned in GiftBagSubmitOrderBean must be put into the maps of later
     * calls by the caller.
     */
    @FormUrlEncoded
    @POST("app/order/welfare_createOrder")
    suspend fun createGiftBagOrder(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<GiftBagSubmitOrderBean>

    @FormUrlEncoded
    @POST("app/order/welfare_cancelOrder")
    suspend fun cancelGiftPacksOrder(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<Any>

    /**
     * The path is sent exactly as written, with its upper-case segment. It binds the same
     * CheckOrderPayStateBean as checkOrderPayState for course orders.
     */
    @FormUrlEncoded
    @POST("app/Order/welfare_isPaied")
    suspend fun checkGiftBagOrderPayState(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<CheckOrderPayStateBean>

    /**
     * Returns the same PayBean as getPayInfo for course orders, so one payment hand-off can serve
     * both flows.
     */
    @FormUrlEncoded
    @POST("app/order/welfare_wxOrAliPay")
    suspend fun getGiftBagPayInfo(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<PayBean>

    /**
     * The .html suffix is part of the path Retrofit sends. The reply binds GiftBagTempInfo.
     */
    @FormUrlEncoded
    @POST("app/order/welfare_confirmOrder.html")
    suspend fun getGiftBagGoodInfo(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<GiftBagTempInfo>


    @FormUrlEncoded
    @POST("app/v5.WelFare/reserveWelFare")
    suspend fun reserveGiftBag(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<ReserveGiftBagBean>

    /**
     * This uses the v4 WelFare path, while reserveGiftBag uses v5. Only the wrapper is parsed.
     */
    @FormUrlEncoded
    @POST("app/v4.WelFare/receiveWelFare")
    suspend fun confirmMyGiftPacks(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<Any>


    /**
     * This call's result bean comes from the bean package, not the data.bean one most welfare
     * calls use.
     */
    @FormUrlEncoded
    @POST("app/v4.WelFare/isShow")
    suspend fun checkOpenGiftPacks(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<SchoolOpenGiftBagActivityBean>



    @FormUrlEncoded
    @POST
    suspend fun studentSavePostAddress(
        @Url url: String,
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<Any>

    /**
     * Only this address call binds a bean, CurrentAddressBean. The other two parse just the
     * wrapper.
     */
    @FormUrlEncoded
    @POST
    suspend fun studentGetPostAddress(
        @Url url: String,
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<CurrentAddressBean>

    @FormUrlEncoded
    @POST
    suspend fun studentDeletePostAddress(
        @Url url: String,
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<Any>

    /**
     * Online course listing binds OnlineCourseHomePageBean from the caller's filter fields.
     */
    @FormUrlEncoded
    @POST("app/v4.OnlineCourse/onlineCourseList")
    suspend fun getOnlineCourseList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<OnlineCourseHomePageBean>

    /**
     * A parameterless POST sent with an empty body. The classify list comes back as a bare List of
     * CommonClassifyItemBean, the same item type getEbookAllClassify returns.
     */
    @POST("app/v4.OnlineCourse/categoryList")
    suspend fun getOnlineCourseAllClassify(): CxObjResponse<List<CommonClassifyItemBean>>

    @FormUrlEncoded
    @POST("app/v4.OnlineCourse/details")
    suspend fun getOnlineCourseDetails(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<OnlineCourseDetailsBean>

    @FormUrlEncoded
    @POST("app/v4.OnlineCourse/onlineCourseCataLog")
    suspend fun getOnlineCourseCatalog(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<List<OnlineCourseCatalogItemBean>>

    /**
     * Collecting a course returns CollectionStakeBean, the same bean collectEbook returns.
     */
    @FormUrlEncoded
    @POST("app/v4.OnlineCourse/collectCourse")
    suspend fun collectOnlineCourse(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<CollectionStakeBean>

    @FormUrlEncoded
    @POST("app/v5.Ebook/index")
    suspend fun getEBookIndex(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<EBookIndexBean>

    /**
     * getEBookIndex uses v5.Ebook/index and this uses v4.Ebook/index. Each binds its own bean.
     */
    @FormUrlEncoded
    @POST("app/v4.Ebook/index")
    suspend fun getHotBook(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<EBookIndexHotBookBean>

    /**
     * This and getMoreBookByType return CxArrResponse instead of CxObjResponse, so their replies
     * go through a different wrapper type.
     */
    @FormUrlEncoded
    @POST("app/v4.Ebook/searchEbook")
    suspend fun getEBookList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxArrResponse<EbookListItemBean>

    @FormUrlEncoded
    @POST("app/v4.Ebook/moreEbook")
    suspend fun getMoreBookByType(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxArrResponse<EbookListItemBean>

    @FormUrlEncoded
    @POST("app/v4.Ebook/ebookDetails")
    suspend fun getEBookDetails(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<EBookDetailsBean>


    /**
     * Orders come back inside CxListBean, bound to CourseOrderBean.
     */
    @FormUrlEncoded
    @POST("app/order/orderList")
    suspend fun getUserAllOrder(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<CxListBean<CourseOrderBean>>

    //------------------------------课程订单相关---------------------------------------------

    @FormUrlEncoded
    @POST("app/order/createWxOrAliPay")
    suspend fun getPayInfo(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<PayBean>

    /**
     * Paid-state checks use the same bean as checkGiftBagOrderPayState but a different path and a
     * read-only map.
     */
    @FormUrlEncoded
    @POST("app/order/isPaied")
    suspend fun checkOrderPayState(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<CheckOrderPayStateBean>

    /**
     * Cancelling a course order returns a String payload. cancelBookOrder, on
     * app/Order/cancelOrder, returns Any.
     */
    @FormUrlEncoded
    @POST("app/order/cancelOrder")
    suspend fun cancelOrderById(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<String>

    //------------------------------选课，课程订单提交---------------------------------------------

    @FormUrlEncoded
    @POST("app/order/submitOrder")
    suspend fun submitOrders(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxObjResponse<SubmitOrderBean>

    /**
     * The result bean is shared with collectOnlineCourse.
     */
    @FormUrlEncoded
    @POST("app/v4.Ebook/collectEbook")
    suspend fun collectEbook(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<CollectionStakeBean>

    @FormUrlEncoded
    @POST("app/v4.ebook/getFreeRights")
    suspend fun getEquities(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<GetEquitiesBean>


    /**
     * A parameterless POST with an empty body, returning the same item type as
     * getOnlineCourseAllClassify.
     */
    @POST("app/v4.Ebook/classifyList")
    suspend fun getEbookAllClassify(): CxObjResponse<List<CommonClassifyItemBean>>

    @FormUrlEncoded
    @POST("app/v4.ebook/getEbookUri")
    suspend fun getEbookDownloadUrl(@FieldMap map: MutableMap<String, Any>): CxObjResponse<EbookDownloadUrlBean>

    /**
     * The payload is typed Any?, so claiming coupons yields only the wrapper's status.
     */
    @FormUrlEncoded
    @POST("app/v5.Ebook/getCoupon")
    suspend fun getEbookActivityCoupons(@FieldMap map: MutableMap<String, Any>): CxObjResponse<Any?>


    /**
     * Coupons arrive through CxArrResponse, like the e-book lists.
     */
    @FormUrlEncoded
    @POST("app/personal/myCoupon")
    suspend fun getMyCoupon(@FieldMap map: MutableMap<String, Any>): CxArrResponse<CxCoupons>

    //-------------------------------书架相关--------------------------------------------

    @FormUrlEncoded
    @POST("app/v5.Digital/getDigiTalBooks")
    suspend fun getDigitalBookList(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<PagingBean<BookShelfItemBean>>

    /**
     * The student and teacher shelf lists return the same PagingBean<BookShelfItemBean> shape from
     * different paths.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/bookShelfList")
    suspend fun getTeacherDigitalShelfList(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<PagingBean<BookShelfItemBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/allDigitalList")
    suspend fun getMoreDigitalBookList(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<PagingBean<MoreDigitalBookItemBean>>

    /**
     * Chapters come in a TempList, not the PagingBean the shelf lists use.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/chapterList")
    suspend fun getDigitalBookChapterList(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<TempList<DigitalBookChapterItemBean>>

    /**
     * The token bean comes from the com.drarero.model package. Its fields are whatever that bean
     * declares.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getDigitalToken")
    suspend fun getDigitalBookPlatformToken(
        @FieldMap map: MutableMap<String, Any>
    ): CxObjResponse<DigitalBookPlatformTokenBean>

    //-------------------------------我的订单相关--------------------------------------------

    @FormUrlEncoded
    @POST("app/Order/bookOrderList")
    suspend fun getBookOrderList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("page") page: Int,
        @Field("mobile_type") mobileType: Int,
    ): CxObjResponse<CxListBean<BookOrderItemBean>>

    @FormUrlEncoded
    @POST("app/v4.goods/myOrder")
    suspend fun getBuyEbookList(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): CxArrResponse<EbookOrderBean>

    /**
     * The Kotlin parameter is deviceType, but the wire field is mobile_type, the same name
     * getBookOrderList uses.
     */
    @FormUrlEncoded
    @POST("app/Order/bookOrderDetails")
    suspend fun getBookOrderDetails(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("order_id") orderId: Int,
        @Field("mobile_type") deviceType: Int,
    ): CxObjResponse<BookOrderDetails>

    @FormUrlEncoded
    @POST("app/Order/goodsDetails")
    suspend fun getGoodDetails(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("mobile_type") mobileType: Int,
        @Field("goods_id") goodsId: Int,
    ): CxObjResponse<GoodInfoBean>

    /**
     * The path is app/Order/cancelOrder with an upper-case segment, while cancelOrderById uses
     * app/order/cancelOrder. The two are separate paths.
     */
    @FormUrlEncoded
    @POST("app/Order/cancelOrder")
    suspend fun cancelBookOrder(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("order_id") orderId: Int,
        @Field("mobile_type") deviceType: Int,
    ): CxObjResponse<Any>

    //-------------------------------消息相关--------------------------------------------
    @FormUrlEncoded
    @POST("app/v4.Message/index")
    suspend fun getMsgCenterList(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("page") page: Int,
    ): CxObjResponse<CxListBean<UserUnReadMsgListItemBean>>

    /**
     * msg_id selects the message whose book list is returned as MsgBookListBean.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/messageBookList")
    suspend fun getBookByMsgId(
        @Field("user_id") userId: Int,
        @Field("role_type") roleType: Int,
        @Field("msg_id") msgId: Int,
    ): CxObjResponse<MsgBookListBean>

    //-------------------------------积分商核心接口----------------------------------------------------

    @FormUrlEncoded
    @POST("app/v4.PointsShop/pointsDetails")
    suspend fun getUserIntegralDetails(@FieldMap map: MutableMap<String, Any>): CxObjResponse<CxListBean<UserIntegralChangeListItemBean>>

    /**
     * Exchange records are paged in CxListBean, like the points change list above it.
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/orderList")
    suspend fun getUserIntegralForRecord(@FieldMap map: MutableMap<String, Any>): CxObjResponse<CxListBean<IntegralGoodsForRecordItem>>



    //-------------------------------积分商核心接口----------------------------------------------------

    @FormUrlEncoded
    @POST("app/v4.PointsShop/goodsDetails")
    suspend fun getIntegralGoodsDetails(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<IntegralMallGoodsDetailsData>


    /**
     * Order details for a points exchange bind IntegralGoodsOrderDetailsBean.
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/orderDetails")
    suspend fun getIntegralGoodsOrderDetails(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<IntegralGoodsOrderDetailsBean>

    @FormUrlEncoded
    @POST("app/v4.SignIn/signIndex")
    suspend fun getUserSignInList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<UserSignInBean>

    /**
     * Signing in returns UserSignInSuccessBean, while the sign-in list comes from
     * getUserSignInList.
     */
    @FormUrlEncoded
    @POST("app/v4.SignIn/userSignIn")
    suspend fun userSign(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<UserSignInSuccessBean>

    //-------------------------------积分商核心接口----------------------------------------------------
    @FormUrlEncoded
    @POST("app/v4.PointsShop/shopIndex")
    suspend fun getIntegralMallGoods(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<IntegralMallPageData>

    /**
     * Despite the function name, this posts to confirmOrder and parses RealityGoodsDetailsBean.
     */
    @FormUrlEncoded
    @POST("app/v4.PointsShop/confirmOrder")
    suspend fun realityGoodsDetails(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<RealityGoodsDetailsBean>

    @FormUrlEncoded
    @POST("app/v4.PointsShop/buyGoods")
    suspend fun exchangeRealityGoods(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<ExchangeGoodsSuccessBean>

    //-------------------------------待评价接口--------------------------------------------------------------------

    @FormUrlEncoded
    @POST("app/v4.BookEvaluate/toBeEvaluated")
    suspend fun getUserNeedEvaluationList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<SemesterAllEvaluationBean>

    /**
     * This posts to evaluated and binds NeedEvaluationDetailsBean. getHaveEvaluationDetails uses
     * evaluateDetails.
     */
    @FormUrlEncoded
    @POST("app/v4.BookEvaluate/evaluated")
    suspend fun getNeedEvaluationDetails(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<NeedEvaluationDetailsBean>

    @FormUrlEncoded
    @POST("app/v4.BookEvaluate/confirm")
    suspend fun confirmEvaluation(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<String>

    /**
     * Semesters arrive as a bare List inside CxObjResponse.
     */
    @FormUrlEncoded
    @POST("app/v4.BookEvaluate/batchList")
    suspend fun getSemesterList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<List<SemesterInfoBean>>

    @FormUrlEncoded
    @POST("app/v4.BookEvaluate/evaluateList")
    suspend fun getHaveEvaluationList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<HaveEvaluationSemesterBean>

    @FormUrlEncoded
    @POST("app/v4.BookEvaluate/evaluateDetails")
    suspend fun getHaveEvaluationDetails(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<HaveEvaluationDetailsBean>



    /**
     * The press endpoints include the .html suffix in their paths, and Retrofit sends it
     * unchanged.
     */
    @FormUrlEncoded
    @POST("app/v5.press/index.html")
    suspend fun getPressHomepageData(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<PressHomePageData>

    @FormUrlEncoded
    @POST("app/v5.press/getBookTypes.html")
    suspend fun getPressAllClassify(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<TempList<PressClassifyItem>>

    @FormUrlEncoded
    @POST("app/v5.press/pressBookData.html")
    suspend fun getPressBookData(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<PressBookData>


    /**
     * Per-student progress binds LearnProgressByStudentListItemBean inside TempList.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/rateOfStudy")
    suspend fun getLearnProgressByStudentList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<TempList<LearnProgressByStudentListItemBean>>

    @FormUrlEncoded
    @POST("app/v5.Digital/rateOfStudy ")
    suspend fun getLearnProgressByChapter(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<TempList<LearnProgressByChapterItemBean>>


    /**
     * This parses the same UserLoginInfoBean as the two app/login/login calls, so the login
     * handling can take any of them.
     */
    @FormUrlEncoded
    @POST("app/login/openLogin")
    suspend fun openLogin(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<UserLoginInfoBean>


    /**
     * Nothing here caches the service. Each create() call builds a new OkHttpClient and Retrofit,
     * each with its own connection pool.
     */
    companion object {
        fun create(): CxApiService {
            // A lazy local is initialised on its first read. That read happens in the builder
            // chain just below, so the logger is created during the same call.
            val loggingInterceptor: HttpLoggingInterceptor by lazy {
                HttpLoggingInterceptor().apply {
                    setLevel(HttpLoggingInterceptor.Level.HEADERS)
                }
            }

            // Application interceptors run in the order added. The logger therefore receives each
            // request before the query parameters below are appended.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .addInterceptor { chain ->

                    val request = chain.request()
                    // addQueryParameter appends without replacing, so a URL that already has one
                    // of these names ends up with two. AppUtils.getDeviceId() runs for every
                    // request. For example, a call to app/login/login goes out as
                    // app/login/login?token=1&platform_type=2&app_type=1&app_grade=…&device_uid=<id>.
                    val newUrl: HttpUrl = request
                        .url
                        .newBuilder()
                        .addQueryParameter("token", "1")
                        .addQueryParameter("platform_type", "2")
                        .addQueryParameter("app_type", "1")
                        .addQueryParameter("app_grade", "5.3.9")
                        .addQueryParameter("device_uid", AppUtils.getDeviceId())
                        .build()
                    // Only the URL is swapped. The new request keeps the original method, headers
                    // and form body.
                    val newRequest: Request = request.newBuilder().url(newUrl).build()
                    // Passing newRequest on means every later interceptor and the network see the
                    // extended URL.
                    chain.proceed(newRequest)
                }
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        return chain.proceed(chain.request())
                    }
                })
                .build()

            // The converter's Gson registers GsonIntAdapter for the primitive int type only. It
            // covers non-null Int fields, while Int? fields are boxed Integer and keep the
            // builder's own adapter. Retrofit parses each function's annotations on its first
            // call, so a bad declaration fails only when that function is first used.
            return Retrofit.Builder()
                .baseUrl("https://app-api.example/")
                .client(okHttpClient)
                .addConverterFactory(
                    CxGsonConverterFactory.create(
                        GsonFactory.newGsonBuilder().registerTypeAdapter(Int::class.java, GsonIntAdapter()).create()
                    )
                )
                .build()
                .create(CxApiService::class.java)
        }
    }

}
