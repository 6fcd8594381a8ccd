/*
 * Turns calls on one CxApiService into suspend functions that each return a ResultData instead of
 * a raw server reply. Every public function builds its parameters, makes one service call inside
 * safeApiCall, and hands the reply to whichever private doNet overload matches its type,
 * CxObjResponse or CxArrResponse. Parameters come from a caller map passed on unchanged, from
 * KtSettings defaults merged with fixed keys, or as separate arguments. In a merge, Kotlin's Map
 * plus lets right-hand entries win on duplicate keys. The service is the only state, so the
 * repository imposes no order between calls, and getOnlineDetails is the one function that alters
 * the payload before returning it.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.student.bean.SchoolOpenGiftBagActivityBean
import com.fenvonix.student.bean.homepage.HomeTrainLiveBean
import com.fenvonix.student.bean.textbook.NationalPlanBookListBean
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.api.CxApiService
import com.drarero.model.AddTaskCoreItemBean
import com.fenvonix.teacher.data.bean.EditTaskInfoBean
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.fenvonix.student.data.bean.TaskDetailsBean
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.TempList
import com.fenvonix.student.data.bean.base.safeApiCall
import javax.inject.Inject
import com.drarero.model.ActivateDigitalBookStep1Bean
import com.drarero.model.ActivateDigitalBookStep2Bean
import com.fenvonix.student.data.bean.BookShelfItemBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.student.data.bean.FlashItemBean
import com.fenvonix.student.data.bean.HomepageBannerItemBean
import com.fenvonix.student.data.bean.StudentMsgItemBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.PagingBean
import com.fenvonix.student.data.bean.ActivateDigitalBookBean
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.bean.DigitalBookBaseInfoBean
import com.fenvonix.student.data.bean.DigitalBookChapterItemBean
import com.fenvonix.student.data.bean.LearnProgressByChapterItemBean
import com.fenvonix.student.data.bean.LearnProgressByStudentListItemBean
import com.fenvonix.student.data.bean.ClassDetailBean
import com.fenvonix.student.data.bean.CourseDetailBean
import com.drarero.model.SchoolMajorItemBean
import com.fenvonix.teacher.data.bean.SystemCourseClassBean
import com.fenvonix.student.data.bean.base.CxObjResponse
import com.fenvonix.student.data.bean.BatchItemEntity
import com.fenvonix.student.data.bean.BookItemBean
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.fenvonix.student.data.bean.MoreDigitalBookItemBean
import com.fenvonix.student.data.bean.OptionsBookJoinBookSelfListBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.SystemCourseItemBean
import com.fenvonix.student.data.bean.TeacherHomePageBean
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.drarero.model.AddBook2BookListData
import com.fenvonix.student.data.bean.BookListPageBean
import com.fenvonix.student.data.bean.NewBatchSynthesizeBookListBean
import com.fenvonix.teacher.data.bean.PressBookData
import com.fenvonix.student.data.bean.PressClassifyItem
import com.fenvonix.student.data.bean.PressHomePageData
import com.fenvonix.student.data.bean.BookOrderDetails
import com.fenvonix.student.data.bean.BookOrderItemBean
import com.fenvonix.student.data.bean.FinishTaskBean
import com.fenvonix.teacher.data.bean.MsgBookListBean
import com.fenvonix.student.data.bean.TempInfoBean
import com.fenvonix.student.data.bean.UnCollectBookListBean
import com.fenvonix.teacher.data.bean.UserAllBooklistData
import com.fenvonix.student.bean.textbook.CourseListBean
import com.fenvonix.student.bean.textbook.RecommendBookWithCourseNameBean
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
import com.fenvonix.student.bean.quickbook.BookDetailsEntity
import com.drarero.model.BookDetailsParentBean
import com.fenvonix.student.data.bean.HaveEvaluationDetailsBean
import com.fenvonix.student.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.data.bean.NeedEvaluationDetailsBean
import com.fenvonix.student.data.bean.SemesterAllEvaluationBean
import com.fenvonix.student.data.bean.SemesterInfoBean
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.data.bean.VCodeBean
import com.fenvonix.student.data.bean.VerifyPhoneExistBean
import com.fenvonix.student.data.bean.base.CxArrResponse

/**
 * Holds one CxApiService and nothing else. Every public member is a suspend function, so it has to
 * be called from a coroutine, and each one hands back a ResultData rather than the service's own
 * response object.
 */
class CxApiRepository @Inject constructor(
    val service: CxApiService
) {

    /**
     * Lets code that is not built by injection create a repository from
     * RetrofitClient.cxApiService. Both constructors end by storing a service in the same field,
     * and the instances behave the same afterwards.
     */
    constructor() : this(RetrofitClient.cxApiService)

    /** 获取特供教材列表 */
    suspend fun searchNationalPlanBook(map: Map<String, Any>): ResultData<NationalPlanBookListBean> {
        // Calls the service's searchSpecialBook, even though this method has a different name, and
        // sends the caller's map as the whole parameter set.
        return safeApiCall { doNet(service.searchSpecialBook(map)) }
    }

    /** 老师点评提交 */
    suspend fun submitTeacherEvaluationStudentTask(map: Map<String, Any>): ResultData<Any> {
        // The ResultData<Any> type leaves the payload untyped, so only whether the result is
        // Success, NoResult or ErrorMessage is useful to read.
        return safeApiCall { doNet(service.submitTeacherEvaluationStudentTask(map)) }
    }

    /** 老师修改作业布置需要的基本信息 */
    suspend fun getEditTaskBaseInfo(map: Map<String, Any>): ResultData<EditTaskInfoBean> {
        // The edit flow returns EditTaskInfoBean, while getTaskBaseInfo for a new assignment
        // returns TaskDetailsBean, so the two results cannot be swapped.
        return safeApiCall { doNet(service.getEditTaskBaseInfo(map)) }
    }

    /** 老师布置作业需要的基本信息 */
    suspend fun getTaskBaseInfo(map: Map<String, Any>): ResultData<TaskDetailsBean> {
        return safeApiCall { doNet(service.getTaskBaseInfo(map)) }
    }

    /** 布置任务 or 编辑任务 */
    suspend fun saveOrEditTask(map: Map<String, Any>): ResultData<Any> {
        // One endpoint handles both creating and editing. Nothing is added here, so which of the
        // two happens depends only on the keys in the caller's map.
        return safeApiCall { doNet(service.saveOrEditTask(map)) }
    }

    /** 试卷列表 */
    suspend fun getPaperList(map: Map<String, Any>): ResultData<TempList<AddTaskCoreItemBean>> {
        // Defaults are on the left of the plus, so a key in the caller's map replaces a default
        // key with the same name. For example, {k=1} + {k=3} sends k=3.
        return safeApiCall { doNet(service.getPaperList(KtSettings.getDefaultParamMap() + map)) }
    }

    /** 老师任务列表接口 */
    suspend fun getTeacherTaskList(map: Map<String, Any>): ResultData<TempList<TaskBaseInfoBean>> {
        // Returns a TempList page. Any paging keys have to come in the caller's map, because none
        // are added here.
        return safeApiCall { doNet(service.getTeacherTaskList(map)) }
    }

    /** flag is sent to the server as the "position" parameter */
    suspend fun checkOpenGiftPacks(flag: Int): ResultData<SchoolOpenGiftBagActivityBean> {
        // The position pair sits to the right of the plus, so it beats a default entry with the
        // same key. The merged map is built fresh on every call.
        return safeApiCall { doNet(service.checkOpenGiftPacks(KtSettings.getDefaultParamMap() + mapOf("position" to flag))) }
    }

    suspend fun getStudentIndexData(): ResultData<HomeTrainLiveBean> {
        // Takes no arguments, so the request carries exactly the default parameter map and nothing
        // more.
        return safeApiCall { doNet(service.getStudentIndexData(KtSettings.getDefaultParamMap())) }
    }

    /**
     * Methods that take a map pass it to the service unchanged. Only the two homepage calls add
     * KtSettings.defaultParamMap here, so any common parameters for the other calls have to be in the
     * caller's map.
     */
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //::
    //::  API接口
    //::
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    

    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //::
    //::  首页
    //::
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    suspend fun getTop4Flash(): ResultData<CxListBean<FlashItemBean>> {
        // Page is pinned to 1, so this always asks for the first page. The fixed key is on the
        // right, so it overrides a page entry in the defaults if there is one.
        return safeApiCall {
            doNet(
                service.getTop4Flash(
                    KtSettings.defaultParamMap
                        .plus(mapOf("page" to 1))
                )
            )
        }
    }

    suspend fun getSutdentHomePageBanner(): ResultData<MutableList<HomepageBannerItemBean>> {
        return safeApiCall {
            // Sends the default property map as it is. The plain MutableList of banners still goes
            // through the doNet overload that matches the service's response type.
            doNet(service.getSutdentHomePageBanner(KtSettings.defaultParamMap))
        }
    }

    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //::
    //::  数字课本
    //::
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    suspend fun getDigitalBookPlatformToken(map: Map<String, Any>): ResultData<DigitalBookPlatformTokenBean> {
        return safeApiCall {
            // Sends the caller's map only. Nothing here caches the returned token, so every call
            // goes to the server again.
            doNet(service.getDigitalBookPlatformToken(map))
        }
    }

    suspend fun getTeacherDigitalShelfList(map: Map<String, Any>): ResultData<PagingBean<BookShelfItemBean>> {
        return safeApiCall {
            // Returns a PagingBean of shelf items. The page number, if one is needed, has to be in
            // the caller's map.
            doNet(service.getTeacherDigitalShelfList(map))
        }
    }

    suspend fun activeDigitalBookByCdKeyStep1(map: Map<String, Any>): ResultData<ActivateDigitalBookStep1Bean> {
        return safeApiCall {
            // This step-one request is separate from step two below. The repository carries no
            // value from one result into the other request.
            doNet(service.activeDigitalBookByCdKeyStep1(map))
        }
    }

    suspend fun activeDigitalBookByCdKeyStep2(map: Map<String, Any>): ResultData<ActivateDigitalBookStep2Bean> {
        return safeApiCall {
            // Any value from the step-one result that the server needs here has to be put into
            // this map by the caller.
            doNet(service.activeDigitalBookByCdKeyStep2(map))
        }
    }

    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //::
    //::  消息
    //::
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    suspend fun getStudentMsgList(map: Map<String, Any>): ResultData<TempList<StudentMsgItemBean>> {
        return safeApiCall {
            // Sends only the parameters the caller supplies and returns a TempList page of
            // messages.
            doNet(service.getStudentMsgList(map))
        }
    }

    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    //::
    //::  杂项
    //::
    //:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    
    suspend fun distributeDigitalBook2Class(map: Map<String, Any>): ResultData<Any> {
        return safeApiCall {
            // Sends the caller's map as it is. No class id or book id is added here.
            doNet(service.distributeDigitalBook2Class(map))
        }
    }

    // Each call runs its service request inside safeApiCall and unwraps the reply with doNet.
    suspend fun getDigitalBookChapterList(map: Map<String, Any>): ResultData<TempList<DigitalBookChapterItemBean>> = safeApiCall { doNet(service.getDigitalBookChapterList(map)) }

    /**
     * Returns a TempList of per-student progress rows. The map is forwarded unchanged.
     */
    suspend fun getLearnProgressByStudentList(map: Map<String, Any>): ResultData<TempList<LearnProgressByStudentListItemBean>> = safeApiCall { doNet(service.getLearnProgressByStudentList(map)) }

    /**
     * Per-chapter counterpart of the previous call. The two differ only in endpoint and row type.
     */
    suspend fun getLearnProgressByChapter(map: Map<String, Any>): ResultData<TempList<LearnProgressByChapterItemBean>> = safeApiCall { doNet(service.getLearnProgressByChapter(map)) }

    suspend fun getCourseCenterDigitalBookInfo(map: Map<String, Any>): ResultData<DigitalBookBaseInfoBean> = safeApiCall { doNet(service.getCourseCenterDigitalBookInfo(map)) }

    /**
     * ResultData<*> is a star projection, so the success payload can be read only as Any?. Reading
     * any fields needs a cast.
     */
    suspend fun syncSelectedClass(map: Map<String, Any>): ResultData<*> = safeApiCall { doNet(service.syncSelectedClass(map)) }

    /**
     * Returns CxListBean, while getClassList further down returns TempList, so the two class lists
     * cannot replace each other directly.
     */
    suspend fun getSystemClassList(map: Map<String, Any>): ResultData<CxListBean<ClassItemBean>> = safeApiCall { doNet(service.getSystemClassList(map)) }

    /**
     * Star-projected like syncSelectedClass. The map alone decides which book is linked to which
     * course.
     */
    suspend fun addDigitalBook2Course(map: Map<String, Any>): ResultData<*> = safeApiCall { doNet(service.addDigitalBook2Course(map)) }

    /**
     * Single-request activation by cd key, separate from the step1 and step2 pair above. Each of
     * these returns its own bean type.
     */
    suspend fun activeDigitalBookByCdKey(map: Map<String, Any>): ResultData<ActivateDigitalBookBean> = safeApiCall { doNet(service.activeDigitalBookByCdKey(map)) }

    /**
     * Star-projected result. Every class field comes from the caller's map.
     */
    suspend fun createClass(map: Map<String, Any>): ResultData<*> = safeApiCall { doNet(service.createClass(map)) }

    /**
     * Each call forwards its map to the service unchanged, and courseCenterAddOrEditCourseInfo chooses
     * the endpoint path itself: submitModel 1 posts to the add-course path, and any other value,
     * including 0 or negative numbers, posts to the edit-course path. Every service response passes
     * through doNet inside safeApiCall, so callers always get a ResultData. delCourse4CourseDetails
     * uses the single delCourse endpoint for chapter, module and section deletions alike.
     */
   //删除班级中的学员
    suspend fun delStudentForClass(map: Map<String, Any>): ResultData<Any> =
        safeApiCall { doNet(service.delStudentForClass(map)) }

    //获取个人数字图书列表
    suspend fun getDigitalBookList(map: Map<String, Any>): ResultData<PagingBean<BookShelfItemBean>> =
        safeApiCall { doNet(service.getDigitalBookList(map)) }

    //教管通-课程中心-新增编辑课程
    suspend fun courseCenterAddOrEditCourseInfo(submitModel: Int, map: Map<String, Any>): ResultData<Any> =
        safeApiCall { doNet(service.courseCenterAddOrEditCourseInfo(
            if (submitModel == 1) { "app/v5.Digital/addCourse" } else { "app/v5.Digital/editCourse"}, map))
        }

    //教管通-教务-选择上级系统课程班
    suspend fun getSystemCourseClassList(map: Map<String, Any>): ResultData<SystemCourseClassBean> =
        safeApiCall { doNet(service.getSystemCourseClassList(map)) }

    //获取校区专业列表
    suspend fun getSchoolMajorList(map: Map<String, Any>): ResultData<TempList<SchoolMajorItemBean>> =
        safeApiCall { doNet(service.getSchoolMajorList(map)) }

    //获取班级列表
    suspend fun getClassList(map: Map<String, Any>): ResultData<TempList<ClassItemBean>> =
        safeApiCall { doNet(service.getClassList(map)) }

    //获取班级详情
    suspend fun getCourseCenterClassDetailInfo(map: Map<String, Any>): ResultData<ClassDetailBean> =
        safeApiCall { doNet(service.getCourseCenterClassDetailInfo(map)) }

    //获取课程详情-树形多级结构
    suspend fun getCourseDetailsInfo(map: Map<String, Any>): ResultData<CourseDetailBean> =
        safeApiCall { doNet(service.getCourseDetailsInfo(map)) }

    //在课程详情删除课程 包含章删除 模块删除 节删除
    suspend fun delCourse4CourseDetails(map: Map<String, Any>): ResultData<Any> =
        safeApiCall { doNet(service.delCourse(map)) }

    // Suspend calls to the course and book APIs. Each one fetches a response from the service
    // and passes it through the shared response handler.
    suspend fun getSystemCourseList(map: Map<String, Any>): ResultData<CxListBean<SystemCourseItemBean>> = safeApiCall {
        // Returns a CxListBean of system courses. The map is sent without any defaults merged in.
        doNet(service.getSystemCourseList(map))
    }

    suspend fun searchBook2BookList(map: Map<String, Any>): ResultData<TempList<BookItemBean>> = safeApiCall {
        // Search results come back as a TempList page of BookItemBean.
        doNet(service.searchBook2BookList(map))
    }

    suspend fun getUserBatchList(map: Map<String, Any>): ResultData<PhpInterfaceTempEntity<BatchItemEntity>> =
        safeApiCall {
            // Wrapped in PhpInterfaceTempEntity rather than TempList or CxListBean, so callers
            // read the batches through that wrapper's own fields.
            doNet(service.getUserBatchList(map))
        }

    suspend fun getCourseCenterCourseList(map: Map<String, Any>): ResultData<CourseCenterIndexBean> =
        safeApiCall {
            // Course-center index data. The map is forwarded unchanged.
            doNet(service.getCourseCenterCourseList(map))
        }

    suspend fun getAllDigitalBookList(map: Map<String, Any>): ResultData<PagingBean<MoreDigitalBookItemBean>> =
        safeApiCall {
            // Calls the service's getMoreDigitalBookList, even though this method is named
            // getAllDigitalBookList.
            doNet(service.getMoreDigitalBookList(map))
        }

    suspend fun getTeacherIndex(map: Map<String, Any>): ResultData<TeacherHomePageBean> =
        safeApiCall {
            // Unlike the student homepage calls near the top of the class, no default parameters
            // are merged into this request.
            doNet(service.getTeacherIndex(map))
        }

    suspend fun operateDigital4BookShelf(map: Map<String, Any>): ResultData<OptionsBookJoinBookSelfListBean> =
        safeApiCall {
            // One endpoint serves the shelf operations. Which operation runs depends only on the
            // map, and the outcome comes back as OptionsBookJoinBookSelfListBean.
            doNet(service.operateDigital4BookShelf(map))
        }

    suspend fun delDigitalBook4CourseDetails(map: Map<String, Any>): ResultData<Any> =
        safeApiCall {
            // Removes a digital book from course details using the caller's map. The success
            // payload is untyped.
            doNet(service.delDigitalBook4CourseDetails(map))
        }

    suspend fun syncSelectedCourse4System(map: Map<String, Any>): ResultData<Any> =
        safeApiCall {
            // Sync of the selected system course. The success payload is untyped.
            doNet(service.syncSelectedCourse4System(map))
        }

    suspend fun addBookToList(map: Map<String, Any>): ResultData<Any> = safeApiCall {
        // Adds a book to a list, with every parameter taken from the caller's map.
        doNet(service.addBookToList(map))
    }

    /**
     * 获取添加书籍到书单的页面数据
     * @param map
     */
    suspend fun getAddBook2BookListData(map: Map<String, Any>): ResultData<AddBook2BookListData> =
        safeApiCall {
            // Page data for the add-to-book-list screen. The map is forwarded unchanged.
            doNet(service.getAddBook2BookListData(map))
        }

    /**
     * 搜索书单
     * @param map
     */
    suspend fun searchBookList(
        map: Map<String, Any>
    ): ResultData<CxListBean<RecommendBookListItemBean>?> =
        safeApiCall {
            // The type argument is itself nullable, so a Success here can carry a null CxListBean,
            // and callers have to allow for that.
            doNet(service.searchBookList(map))
        }

    /**
     * 老师书单更多
     */
    suspend fun getTeacherBookListMore(map: Map<String, Any>): ResultData<CxListBean<RecommendBookListItemBean>?> =
        safeApiCall {
            // Has the same nullable CxListBean payload as searchBookList, so the same null check
            // applies.
            doNet(service.getTeacherBookListMore(map))
        }

    /**
     * 书单首页数据
     * @param map
     */
    suspend fun getBookListIndexData(map: Map<String, Any>): ResultData<BookListPageBean> =
        safeApiCall {
            // Calls the service's getBookListIndex and sends the map unchanged.
            doNet(service.getBookListIndex(map))
        }

    /**
     * 获取新一批综合书单数据
     */
    suspend fun getNewBatchSynthesizeBookList(): ResultData<NewBatchSynthesizeBookListBean> =
        safeApiCall {
            // Takes nothing and sends nothing: neither a caller map nor the default map reaches
            // the service.
            doNet(service.getNewBatchSynthesizeBookList())
        }

    suspend fun getPressAllClassify(map: Map<String, Any>): ResultData<TempList<PressClassifyItem>> =
        safeApiCall {
            // All press categories, returned as a TempList. The map is forwarded.
            doNet(service.getPressAllClassify(map))
        }

    /**
     * 出版社图书数据
     */
    suspend fun getPressBookData(map: Map<String, Any>): ResultData<@JvmSuppressWildcards PressBookData> =
        safeApiCall {
            // @JvmSuppressWildcards only changes how the generic type appears in the JVM
            // signature. The returned value is the same ResultData.
            doNet(service.getPressBookData(map))
        }

    /**
     * 出版社首页数据
     * @param map
     */
    suspend fun getPressHomepageData(map: Map<String, Any>): ResultData<@JvmSuppressWildcards PressHomePageData> =
        safeApiCall {
            // Annotated the same way as getPressBookData. The map is sent unchanged.
            doNet(service.getPressHomepageData(map))
        }

    // Book-list and book-order requests: each sends a call through the API service
    // and passes the raw response to doNet.
    suspend fun modBookList(map: Map<String, Any>): ResultData<FinishTaskBean> = safeApiCall {
        // Editing a book list returns a FinishTaskBean, not the edited list.
        doNet(service.modBookList(map))
    }

    suspend fun delMyBookList(map: Map<String, Any>): ResultData<Any> = safeApiCall {
        // Deletes through the caller's map. The success payload is untyped.
        doNet(service.delMyBookList(map))
    }

    suspend fun unCollectBookList(map: Map<String, Any>): ResultData<UnCollectBookListBean> =
        safeApiCall {
            // The result of uncollecting comes back as UnCollectBookListBean.
            doNet(service.unCollectBookList(map))
        }

    suspend fun getUserAllBooklist(map: Map<String, Any>): ResultData<UserAllBooklistData> =
        safeApiCall {
            // All of the user's book lists arrive in one UserAllBooklistData.
            doNet(service.getUserAllBooklist(map))
        }

    suspend fun getBooklistInfo(map: Map<String, Any>): ResultData<TempInfoBean> = safeApiCall {
        // Book-list info comes wrapped in TempInfoBean.
        doNet(service.getBooklistInfo(map))
    }

    /**
     * 取消订单
     */
    suspend fun cancelBookOrder(userId: Int, roleType: Int, orderId: Int): ResultData<Any> =
        safeApiCall {
            // Arguments are passed by name. roleType becomes role, and platform is fixed at 2 for
            // every cancellation.
            doNet(
                service.cancelBookOrder(
                    userId = userId,
                    role = roleType,
                    orderId = orderId,
                    platform = 2
                )
            )
        }

    suspend fun getBookOrderDetails(
        userId: Int,
        roleType: Int,
        orderId: Int
    ): ResultData<BookOrderDetails> = safeApiCall {
        // Same named-argument shape as cancelBookOrder, including the fixed platform 2.
        doNet(
            service.getBookOrderDetails(
                userId = userId,
                role = roleType,
                orderId = orderId,
                platform = 2
            )
        )
    }

    suspend fun getBookOrderList(
        userId: Int,
        roleType: Int,
        page: Int
    ): ResultData<CxListBean<BookOrderItemBean>> = safeApiCall {
        // page is forwarded without adjustment, so the first page is whatever number the server
        // expects. platform is again fixed at 2.
        doNet(
            service.getBookOrderList(
                userId = userId,
                role = roleType,
                page = page,
                platform = 2
            )
        )
    }

    suspend fun getBookByMsgId(
        userId: Int,
        roleType: Int,
        msgId: Int
    ): ResultData<MsgBookListBean> = safeApiCall {
        // msgId is sent as the service's id argument. Unlike the order calls above, no platform
        // value is passed.
        doNet(
            service.getBookByMsgId(
                userId = userId,
                role = roleType,
                id = msgId
            )
        )
    }

    /**
     * Each method makes exactly one service call, through doNet inside safeApiCall.
     */
    //region 双向通讯
    suspend fun addMessageReceiveTag(
        userId: Int,
        roleType: Int,
        title: String
    ) = safeApiCall {
        // Arguments go to the service in the same order they arrive. The return type is inferred
        // from the service's response through doNet.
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
        // The third service argument is fixed at 0, so callers set only msgType and value. No user
        // id or role is passed in this call.
        doNet(
            service.changeUserMessagePushSetting(msgType, value, 0)
        )
    }

    suspend fun alterMessageReceiveTag(
        id: Int,
        title: String
    ) = safeApiCall {
        // Renames a tag by its id. No user or role is sent with the request.
        doNet(
            service.alterMessageReceiveTag(id, title)
        )
    }

    suspend fun deleteMessageReceiveTag(
        userId: Int,
        roleType: Int,
        id: Int
    ) = safeApiCall {
        // Deletes the tag with this id, scoped by userId and roleType.
        doNet(
            service.deleteMessageReceiveTag(userId, roleType, id)
        )
    }

    suspend fun getMessageReceiveSetting(
        userId: Int,
        roleType: Int
    ) = safeApiCall {
        // Reads the receive settings for the given user and role.
        doNet(
            service.getMessageReceiveSetting(userId, roleType)
        )
    }

    suspend fun getMsgCenterList(
        userId: Int,
        roleType: Int,
        page: Int
    ) = safeApiCall {
        // page is forwarded without adjustment.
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
        // A fixed 2 is inserted as the third argument, between roleType and goodsId, so callers
        // never supply it.
        doNet(
            service.getGoodDetails(userId, roleType, 2, goodsId)
        )
    }

    suspend fun getGiftBagGoodInfo(
        map: Map<String, Any>
    ) = safeApiCall {
        // Gift bag goods info, built from the caller's map only.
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
        // Reservation sends the caller's map unchanged. The return type follows the service's
        // response.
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
        // Calls the service's createGiftBagOrder despite this method's get prefix, so every call
        // sends a new create request.
        doNet(
            service.createGiftBagOrder(map)
        )
    }

    //endregion

    /**
     * Every method wraps exactly one service call in safeApiCall { doNet(...) } and returns its
     * ResultData. The repository keeps no state besides the service. KtSettings.getDefaultParamMap()
     * is read on each call, not cached here.
     */
    //获取老师的课程名称列表
    suspend fun getTeacherCourseNameList(): ResultData<CourseListBean> {
        // Calls the service's getTeacherCourseList with only the default parameters.
        return safeApiCall { doNet(service.getTeacherCourseList(KtSettings.getDefaultParamMap())) }
    }

    //根据课程名查询推荐书籍
    suspend fun getRecommendBookByCourseName(map: Map<String, Any>): ResultData<RecommendBookWithCourseNameBean> {
        // No defaults are merged here, so everything the server needs has to come from the map.
        return safeApiCall { doNet(service.getRecommendBookByCourseName(map)) }
    }

    //获取我的礼包列表
    suspend fun getMyGiftPacksList(page: Int): ResultData<CxListBean<MyGiftPacksItem>> {
        return safeApiCall {
            // The page number goes as its own argument, ahead of the default map.
            doNet(service.getMyGiftPacksList(page, KtSettings.getDefaultParamMap()))
        }
    }

    //查看我的礼包订单详情
    suspend fun getMyOrderDetailsByHuaTuGiftPacks(dataId: Int): ResultData<HuaTuGiftPacksMyOrderDetailsBean> {
        return safeApiCall {
            // The id goes first and the defaults follow. The same id-then-defaults shape repeats
            // in the gift, address and goods calls below.
            doNet(service.getMyOrderDetailsByHuaTuGiftPacks(dataId, KtSettings.getDefaultParamMap()))
        }
    }

    //礼包 - 确认收货
    suspend fun confirmMyGiftPacks(dataId: Int): ResultData<out Any> {
        return safeApiCall {
            // ResultData<out Any> accepts any payload type, so only the outcome case tells the
            // caller anything.
            doNet(service.confirmMyGiftPacks(dataId, KtSettings.getDefaultParamMap()))
        }
    }

    //礼包 - 取消订单
    suspend fun cancelGiftPacksOrder(orderId: Int): ResultData<out Any> {
        return safeApiCall {
            // Cancels by orderId, sending the default parameters as well.
            doNet(service.cancelGiftPacksOrder(orderId, KtSettings.getDefaultParamMap()))
        }
    }

    //完成站内任务
    suspend fun finishIntegralTask(taskId: Int): ResultData<IntegralFinishTaskBean> {
        return safeApiCall {
            // Reports a finished task by its id. The reply is an IntegralFinishTaskBean.
            doNet(service.finishIntegralTask(taskId, KtSettings.getDefaultParamMap()))
        }
    }

    //领取电子书活动优惠券
    suspend fun getEbookActivityCoupons(couponIds: String): ResultData<out Any> {
        return safeApiCall {
            // couponIds is a single String, so several ids have to be joined by the caller before
            // the call.
            doNet(service.getEbookActivityCoupons(couponIds, KtSettings.getDefaultParamMap()))
        }
    }

    //删除地址
    suspend fun studentDeletePostAddress(url: String, addressId: Int): ResultData<out Any> {
        // The caller chooses the url given as the first argument, so the same method can reach
        // different address endpoints. addressId and the defaults follow it.
        return safeApiCall {
            doNet(service.studentDeletePostAddress(url, addressId, KtSettings.getDefaultParamMap()))
        }
    }

    //查询当前收货地址
    suspend fun studentGetPostAddress(url: String): ResultData<CurrentAddressBean> {
        // Reads the current address from the url the caller chooses, with the defaults added.
        return safeApiCall { doNet(service.studentGetPostAddress(url, KtSettings.getDefaultParamMap())) }
    }

    //保存收货地址
    suspend fun studentSavePostAddress(url: String, addressId: Int): ResultData<out Any> {
        return safeApiCall {
            // Saves using the same url-first argument shape as the delete call.
            doNet(service.studentSavePostAddress(url, addressId, KtSettings.getDefaultParamMap()))
        }
    }

    //实体商品详情
    suspend fun realityGoodsDetails(goodsId: Int): ResultData<RealityGoodsDetailsBean> {
        return safeApiCall {
            // Details of a physical goods item, looked up by id with the defaults added.
            doNet(service.realityGoodsDetails(goodsId, KtSettings.getDefaultParamMap()))
        }
    }

    //积分商品订单详情
    suspend fun getIntegralGoodsOrderDetails(orderId:Int):ResultData<IntegralGoodsOrderDetailsBean>{
        return safeApiCall {
            // Order details by orderId, with the defaults added.
            doNet(service.getIntegralGoodsOrderDetails(orderId,KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 获取任务中心数据
     */
    suspend fun getTaskCenter(): ResultData<TaskCenterBean> {
        return safeApiCall {
            // Task center data, requested with only the default parameters.
            doNet(service.getTaskCenter(KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 兑换商品
     */
    suspend fun exchangeGoods(goodsId: Int, addressId: Int): ResultData<ExchangeGoodsSuccessBean> {
        return safeApiCall {
            // An exchange needs both goodsId and addressId. Both go ahead of the defaults.
            doNet(service.exchangeGoods(goodsId, addressId, KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 每日签到
     */
    suspend fun userSignIn(): ResultData<UserSignInSuccessBean> {
        return safeApiCall {
            // Calls the service's userSign. Each call sends a new sign-in request carrying only
            // the default parameters.
            doNet(service.userSign(KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 签到列表
     */
    suspend fun getUserSignInList(): ResultData<UserSignInBean> {
        return safeApiCall {
            // Sign-in list, requested with only the default parameters.
            doNet(service.getUserSignInList(KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 获取积分商品详情
     */
    suspend fun getIntegralGoodsDetails(goodsId: Int): ResultData<IntegralMallGoodsDetailsData> {
        return safeApiCall {
            // Returns IntegralMallGoodsDetailsData, not the RealityGoodsDetailsBean that
            // realityGoodsDetails returns.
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
        return safeApiCall {
            // page and model are forwarded in that order, ahead of the defaults.
            doNet(service.getUserIntegralChangeDetails(page, model, KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 自己的兑换记录
     */
    suspend fun getUserIntegralForRecord(page: Int): ResultData<CxListBean<IntegralGoodsForRecordItem>> {
        return safeApiCall {
            // Exchange records are paged by the page argument.
            doNet(service.getUserIntegralForRecord(page, KtSettings.getDefaultParamMap()))
        }
    }

    /**
     * 积分商品列表
     * @param page Int
     * @return  IntegralMallPageData
     */
    suspend fun getIntegralMallGoods(page: Int): ResultData<IntegralMallPageData> {
        // The reply is IntegralMallPageData, not a CxListBean.
        return safeApiCall { doNet(service.getIntegralMallGoods(page, KtSettings.getDefaultParamMap())) }
    }

    //获取用户信息
    suspend fun getUserInfo(map: Map<String, Any>): ResultData<UserInfoBean> {
        // Default parameters are not merged here. The caller's map is the whole request.
        return safeApiCall { doNet(service.getUserInfo(map)) }
    }

    //收藏在线课程
    suspend fun collectOnlineCourse(courseId: Int): ResultData<CollectionStakeBean> {
        // Collects a course by id, with the defaults added.
        return safeApiCall { doNet(service.collectOnlineCourse(courseId, KtSettings.getDefaultParamMap())) }
    }

    suspend fun getOnlineDetails(courseId: Int) = safeApiCall {
        // courseId is converted to a String and sent under bizGoodsId, merged after the default
        // property map.
        val resp = service.getOnlineCourseDetails(KtSettings.defaultParamMap + mapOf("bizGoodsId" to courseId.toString()))
        // When the successful data has an empty mediaUrl and a videoInfo, mediaUrl is overwritten
        // with videoInfo.hlsUrl before the result is returned. For example, mediaUrl "" with a set
        // hlsUrl leaves mediaUrl equal to that hlsUrl. A non-empty mediaUrl or a missing videoInfo
        // leaves it untouched.
        doNet(resp).also { it.data?.let { data -> if (data.mediaUrl.isEmpty()) data.videoInfo?.let { v -> data.mediaUrl = v.hlsUrl } } }
    }

    /**
     * 获取在线课堂列表
     */
    suspend fun getOnlineCourseList(map: Map<String, Any>) = safeApiCall {
        // Sends the caller's map unchanged. The result type is inferred from the service.
        val result = service.getOnlineCourseList(map)
        doNet(result)
    }

    suspend fun getOnlineCatalog(courseId: Int) = safeApiCall {
        // courseId is converted to a String and sent under the courseId key, after the defaults.
        val resp = service.getOnlineCourseCatalog(KtSettings.defaultParamMap + mapOf("courseId" to courseId.toString()))
        doNet(resp)
    }

    suspend fun checkPayState(
        orderId: Int,
        deviceType: Int,
        isGiftBagPay: Boolean
    ) = safeApiCall {
        // isGiftBagPay picks both the endpoint and the id key. true calls checkPayState with
        // orderId, false calls checkOnlinePayState with courseOrderId, and both send deviceType
        // under payType. For orderId 5, deviceType 1 and false, the map adds courseOrderId "5" and
        // payType 1.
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
        // Calls the service's submitOrders and sends the caller's map unchanged.
        doNet(service.submitOrders(map))
    }

    /**
     * 获取支付参数
     */
    suspend fun getPayInfo(orderId: Int, payType: Int, deviceType: Int, isGiftBagPay: Boolean = false) = safeApiCall {
        // isGiftBagPay defaults to false, so a call that leaves it out takes the course branch,
        // which uses courseOrderId.
        val resp = if (isGiftBagPay) {
            // In the gift bag branch, payType 2 adds source 2 and any other payType leaves source
            // out. The payType key is filled from deviceType. For example, payType 2, deviceType 1
            // and orderId 7 send orderId "7", payType 1 and source 2.
            val map = if (payType == 2) {
                KtSettings.defaultParamMap + mapOf("orderId" to orderId.toString(), "payType" to deviceType, "source" to 2)
            } else {
                KtSettings.defaultParamMap + mapOf("orderId" to orderId.toString(), "payType" to deviceType)
            }
            service.getBookPayInfo(map)
        } else {
            // The course branch ignores payType and sends courseOrderId, with deviceType under the
            // payType key.
            service.getPayInfo(KtSettings.defaultParamMap + mapOf("courseOrderId" to orderId.toString(), "payType" to deviceType))
        }
        doNet(resp)
    }

    suspend fun getMyCoupons(type: Int, goodId: Int, goodType: Int) = safeApiCall {
        // The three Ints go under type, goodsId and goodsType. goodId is sent under the key
        // goodsId.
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
        // Equities, requested with only the default property map.
        doNet(service.getEquities(KtSettings.defaultParamMap))
    }

    suspend fun getEbookDownloadUrl(bookId: String) = safeApiCall {
        // bookId is already a String and goes under bizGoodsId, the same key getOnlineDetails uses
        // for course ids.
        val resp = service.getEbookDownloadUrl(KtSettings.defaultParamMap + mapOf("bizGoodsId" to bookId))
        doNet(resp)
    }

    suspend fun loadBuyEbookList(page: Int, type: Int) = safeApiCall {
        // pageSize 20 and mobileOsType 3 are fixed, so callers vary only type, sent as goodsType,
        // and page.
        doNet(
            service.getEbookOrderList(
                KtSettings.defaultParamMap + mapOf(
                    "goodsType" to type, "mobileOsType" to 3, "page" to page, "pageSize" to 20
                )
            )
        )
    }

    suspend fun cancelOrderById(orderId: Int, mobileType: String) = safeApiCall {
        // orderId is sent as an Int under id, and mobileType under orderType.
        doNet(
            service.cancelOrderById(
                KtSettings.defaultParamMap + mapOf("id" to orderId, "orderType" to mobileType)
            )
        )
    }

    suspend fun getAllCourseOrder(page: Int, mobileType: String, orderStatus: String) = safeApiCall {
        // The keys are filled from parameters with different names. mobileType is sent under
        // orderStatus and orderStatus under isExchangeOrder, with pageSize fixed at 20.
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
        // bookId is sent under the bookId key, after the defaults.
        doNet(service.collectionEbook(KtSettings.defaultParamMap + mapOf("bookId" to bookId)))
    }

    suspend fun getEBookDetails(bookId: String) = safeApiCall {
        // Uses the same parameter shape as collectionEbook.
        doNet(service.getEBookDetails(KtSettings.defaultParamMap + mapOf("bookId" to bookId)))
    }

    /**
     * 获取所有分类(在线课程/电子书)
     */
    suspend fun getAllClassify(type: Int = 1) = safeApiCall {
        // type 1, the default, asks for ebook categories. Any other value asks for online course
        // categories. Neither request sends any parameters.
        val resp = if (type == 1) service.getEbookAllClassify() else service.getOnlineCourseAllClassify()
        doNet(resp)
    }

    /**
     * 获取更多电子书
     */
    suspend fun getMoreBookByType(type: Int, page: Int) = safeApiCall {
        // type is sent under the goodsId key, with pageSize fixed at 20.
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
        // Sends the caller's map unchanged.
        val result = service.getEBookList(map)
        doNet(result)
    }

    /**
     * 首页电子书
     */
    suspend fun getEBookIndex() = safeApiCall {
        // Ebook homepage, requested with only the default property map.
        doNet(service.getEBookIndex(KtSettings.defaultParamMap))
    }

    suspend fun getHotBook() = safeApiCall {
        // A fixed request value of 2 is added to the defaults.
        val param = KtSettings.defaultParamMap + mapOf("request" to 2)
        val result = service.getHotBook(param)
        doNet(result)
    }

    suspend fun setPassword(password: String, vCode: String, mobile: String) = safeApiCall {
        // mobile, pwd and vCode are added after the defaults, so they override any default keys
        // with the same names.
        val resp = service.setPassword(KtSettings.defaultParamMap + mapOf("mobile" to mobile, "pwd" to password, "vCode" to vCode))
        doNet(resp)
    }

    /**
     * Every method wraps a service call in safeApiCall and maps the server's response through doNet.
     */
    //发送验证码
    suspend fun sendVCode(
        type: Int,
        roleType: Int,
        mobile: String
    ): ResultData<VCodeBean> = safeApiCall {
        // The three values are passed by position, in the order type, roleType, mobile.
        doNet(service.sendVCode(type, roleType, mobile))
    }

    //获取当前登录用户需要测评列表
    suspend fun getUserNeedEvaluationList(): ResultData<SemesterAllEvaluationBean> = safeApiCall {
        // Sends only the default parameters.
        doNet(service.getUserNeedEvaluationList(KtSettings.getDefaultParamMap()))
    }

    //获取当前登录用户需要测评的测评信息
    suspend fun getNeedEvaluationDetails(
        batchId: Int,
        bookId: Int,
        courseId: Int
    ): ResultData<NeedEvaluationDetailsBean> = safeApiCall {
        // These three ids are the whole request. No default parameters are sent.
        doNet(service.getNeedEvaluationDetails(batchId, bookId, courseId))
    }

    //确认当前测评
    suspend fun confirmEvaluation(map: Map<String, Any>): ResultData<String> = safeApiCall {
        // A Success wraps the server's string. An empty string there has an empty toString, so
        // doNet turns it into NoResult.
        doNet(service.confirmEvaluation(map))
    }

    //获取当前登录用户的所有学期
    suspend fun getSemesterList(): ResultData<List<SemesterInfoBean>> = safeApiCall {
        // An empty list's toString is "[]", which is not empty, so doNet returns Success with an
        // empty list rather than NoResult.
        doNet(service.getSemesterList(KtSettings.getDefaultParamMap()))
    }

    //获取已测评列表
    suspend fun getUserHaveEvaluationList(batchId: Int): ResultData<HaveEvaluationSemesterBean> =
        safeApiCall {
            // The batch id is the only thing sent.
            doNet(service.getUserHaveEvaluationList(batchId))
        }

    //获取当前学生已测评的测评结果
    suspend fun getHaveEvaluationDetails(
        batchId: Int,
        bookId: Int
    ): ResultData<HaveEvaluationDetailsBean> =
        safeApiCall {
            // The request carries only the batch id and the book id.
            doNet(service.getHaveEvaluationDetails(batchId, bookId))
        }

    //获取书籍信息
    suspend fun getBookDetails(
        linkType: String,
        linkUuid: String,
        flashId: String
    ): ResultData<BookDetailsParentBean> = safeApiCall {
        // The three Strings are forwarded in the order linkType, linkUuid, flashId.
        doNet(service.getBookDetails(linkType, linkUuid, flashId))
    }

    //获取数字教材书籍信息
    suspend fun getDigitalBookDetail(isbn: String): ResultData<BookDetailsEntity> = safeApiCall {
        // Looks up by isbn alone.
        doNet(service.getDigitalBookDetail(isbn))
    }

    //判断当前用户手机号是否存在
    suspend fun getVerifyPhoneExist(
        mobile: String,
        roleType: Int
    ): ResultData<VerifyPhoneExistBean> = safeApiCall {
        // A fixed 1 goes before mobile and roleType. getVerifyUserInfo below puts 2 in the same
        // position.
        doNet(service.verifyPhoneExist(1, mobile, roleType))
    }

    //判断用户信息是否可以登录
    suspend fun getVerifyUserInfo(
        mobile: String,
        roleType: Int,
        schoolId: Int,
        name: String,
        code: String
    ): ResultData<VerifyPhoneExistBean> = safeApiCall {
        // A fixed 2 goes first, then mobile, roleType, schoolId, name and code in that order.
        doNet(
            service.verifyUserInfo(
                2, mobile, roleType, schoolId, name, code
            )
        )
    }

    //换绑用户的登录手机号
    suspend fun getReplaceUserLoginPhone(
        roleType: Int,
        mobile: String,
        send_code: String,
        userId: Int
    ): ResultData<Any> =
        safeApiCall {
            // The service order differs from this method's: userId goes first, then roleType,
            // mobile and send_code.
            doNet(
                service.replaceUserLoginPhone(
                    userId, roleType, mobile, send_code
                )
            )
        }

    //账号密码登录
    suspend fun passwordLogin(
        userName: String,
        password: String,
        roleType: Int
    ): ResultData<UserLoginInfoBean> =
        safeApiCall {
            // userName, password and roleType are forwarded in that order.
            doNet(service.userPasswordLogin(userName, password, roleType))
        }

    //第三方平台登录
    suspend fun openLogin(map: Map<String, Any>): ResultData<UserLoginInfoBean> = safeApiCall {
        // Third-party login, built from the caller's map only.
        doNet(service.openLogin(map))
    }

    //手机号验证码登录
    suspend fun authCodeLogin(
        roleType: Int,
        mobile: String,
        authCode: String
    ): ResultData<UserLoginInfoBean> =
        safeApiCall {
            // Reordered for the service as mobile, roleType, authCode, while this method takes
            // roleType first.
            doNet(service.authCodeLogin(mobile, roleType, authCode))
        }

    /**
     * 根据error返回数据或者错误信息
     */
    private fun <T> doNet(
        responseData: CxObjResponse<T>
    ): ResultData<T> {
        // Only an error code of 200 counts as success. Any other code, 0 included, falls through
        // to ErrorMessage.
        if (responseData.error == 200) {
            // The emptiness test runs on the payload's string form. An empty String payload
            // becomes NoResult, while an empty list prints "[]" and stays Success.
            if (responseData.data.toString().isNotEmpty()) {
                return ResultData.Success(responseData.data)
            } else {
                return ResultData.NoResult
            }
        }
        // The message text is passed on exactly as the server sent it.
        return ResultData.ErrorMessage(responseData.msg)
    }

    /**
     * 根据error返回数据或者错误信息
     */
    private fun <T> doNet(
        responseData: CxArrResponse<T>
    ): ResultData<CxListBean<T>> {
        // Array-response counterpart with the same 200 check and string-emptiness test. The
        // success type here is CxListBean<T> rather than T.
        if (responseData.error == 200) {
            if (responseData.data.toString().isNotEmpty()) {
                return ResultData.Success(responseData.data)
            } else {
                return ResultData.NoResult
            }
        }
        return ResultData.ErrorMessage(responseData.msg)
    }
}
