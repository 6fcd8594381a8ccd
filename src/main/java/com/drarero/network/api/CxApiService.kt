/*
 * Declares the app's main form-posting API as Retrofit suspend functions, covering login, books,
 * presses, live sessions, digital courses, orders and user settings. A caller builds a Map of form
 * fields, calls the method from a coroutine, and gets back a CxResponseBean whose payload type the
 * method fixes; the converter decodes the body straight into it. Several methods share one path
 * and differ only in the model they decode into. Methods without parameters omit @FormUrlEncoded,
 * because Retrofit rejects a form-encoded method that has no field.
 */
package com.drarero.network.api

import com.drarero.model.AddBookAttributeParamsBean
import com.drarero.model.AppSettingBean
import com.drarero.model.AssignmentStudentItemBean
import com.drarero.model.AssignmentUnFinishStudentItemBean
import com.drarero.model.BookDetailsParentBean
import com.drarero.model.BookRecommendItemEntity
import com.drarero.model.BookReplyAddBookParamsBean
import com.drarero.model.BookReplyAddBookResultBean
import com.drarero.model.BookReplyDetailsParentBean
import com.drarero.model.BookReplyListItemBean
import com.drarero.model.BookReplyScreenParentBean
import com.drarero.model.BookReplySearchBookItemBean
import com.drarero.model.BookSupportResourceItemBean
import com.drarero.model.ChangeCourseResVisibleBean
import com.drarero.model.ChinaCityBean
import com.drarero.model.ClassItemBean
import com.drarero.model.CommonBookListItemBean
import com.drarero.model.CommonClassifyItemBean
import com.drarero.model.CompareBookParentBean
import com.drarero.model.CourseDigitalAssignmentDetailHeadInfoBean
import com.drarero.model.CourseDigitalAssignmentItemBean
import com.drarero.model.CourseHomeworkAndExamItemBean
import com.drarero.model.CourseResCenterItemBean
import com.drarero.model.CourseResFromTypeItemBean
import com.drarero.model.CourseTeacherTeamItemBean
import com.drarero.model.CoursewareItemBean
import com.drarero.model.CxCouponsItemBean
import com.drarero.model.CxResponseBean
import com.drarero.model.CxgAllTeacherSettingInfoBean
import com.drarero.model.CxgBookIndexBookItemBean
import com.drarero.model.CxgBookIndexBookParentBean
import com.drarero.model.DefaultBatchInfoBean
import com.drarero.model.DigitalBookDetailsBean
import com.drarero.model.DigitalBookOrderItemBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.DigitalPlatformTypeBean
import com.drarero.model.ElectronicTextbookListItemBean
import com.drarero.model.ErrorQuestionTypeItemBean
import com.drarero.model.ExamPaperItemBean
import com.drarero.model.ExcellentBookItemBean
import com.drarero.model.FeedbackBean
import com.drarero.model.FeedbackQuestionItemModel
import com.drarero.model.FeedbackResultItemBean
import com.drarero.model.FinishTaskBean
import com.drarero.model.FolderNode
import com.drarero.model.GoodsDetailsEntity
import com.drarero.model.HomeSearchAllBaseBean
import com.drarero.model.HomeSearchQuickBaseBean
import com.drarero.model.HomeworkOrExamDetailsBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.LiveCatalogBaseBean
import com.drarero.model.LiveDetailBean
import com.drarero.model.LiveListItemBean
import com.drarero.model.NewEditionBookItemBean
import com.drarero.model.OnlineCourseItemBean
import com.drarero.model.PagingBean
import com.drarero.model.PagingObjBean
import com.drarero.model.PayBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.PressAllBookBean
import com.drarero.model.PressBookItemBean
import com.drarero.model.PressClassifyItem
import com.drarero.model.QuestionAnswerBean
import com.drarero.model.QuestionItemBean
import com.drarero.model.QuestionQuickToPaperBean
import com.drarero.model.ResourceRecommendParentItemBean
import com.drarero.model.ResourceRecommendUnReadMsgCountBean
import com.drarero.model.SchoolFacultyItemBean
import com.drarero.model.SchoolItemBean
import com.drarero.model.SchoolMajorItemBean
import com.drarero.model.SearchBookItemBean
import com.drarero.model.SearchHotBean
import com.drarero.model.SearchKeywordMatchingBean
import com.drarero.model.SearchResourceResultBean
import com.drarero.model.SearchTeacherIdBean
import com.drarero.model.SearchUserInfoItemBean
import com.drarero.model.SpecialBookParentBean
import com.drarero.model.StudentNoteItemBean
import com.drarero.model.SupportResourceItemBean
import com.drarero.model.TeacherDynamicItemBean
import com.drarero.model.TeacherSubmitSgsInfoBean
import com.drarero.model.TempList
import com.drarero.model.UploadOrJoinCourseResItemBean
import com.drarero.model.UserAddressBean
import com.drarero.model.UserCollectBookItemBean
import com.drarero.model.UserCollectCxgResourceItemBean
import com.drarero.model.UserInfoBean
import com.drarero.model.UserLoginInfoBean
import com.drarero.model.UserPersonaliseBean
import com.drarero.model.UserSgsTipBean
import com.drarero.model.UserUnReadMsgListItemBean
import com.drarero.model.VersionInfoBean
import com.drarero.network.data.TeacherUnReadMessageBean
import com.drarero.network.data.TestJson1Bean
import com.drarero.network.data.UserCollectEbookItemBean
import com.drarero.network.data.UserCollectOnlineCourseItemBean
import com.drarero.network.data.UserUploadDynamicItemBean
import com.fenvonix.student.bean.mine.SearchUserDetailsBean
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.bean.textbook.ConditionBean
import com.fenvonix.student.bean.textbook.NationalPlanBookItemBean
import com.fenvonix.student.bean.textbook.NewBookItemBean
import com.fenvonix.student.data.bean.MessagePushSetting
import com.fenvonix.student.data.bean.MessageReceiveSetting
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.fenvonix.student.data.bean.TaskCenterBean
import com.fenvonix.student.data.bean.TeacherHomePageBean
import com.fenvonix.teacher.bean.LoadAdBean
import com.fenvonix.teacher.bean.press.PressContactBean
import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.fenvonix.teacher.data.bean.MsgBookListBean
import com.fenvonix.teacher.data.bean.PressBookData
import com.fenvonix.teacher.data.bean.PressHomePageData
import com.fenvonix.teacher.data.bean.SubmitOrderBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Each method suspends and returns the decoded reply; a non-2xx status or a network failure throws
 * instead. Relative paths resolve against the base URL of the Retrofit instance, and a null value
 * in a FieldMap makes Retrofit throw while it builds the request.
 */
interface CxApiService {

    /**
     * Posts to the BookReply controller; the result comes back as BookReplyAddBookResultBean.
     */
    @FormUrlEncoded
    @POST("app/v5.BookReply/addBook")
    suspend fun addBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<BookReplyAddBookResultBean>

    /**
     * Adds a book to a list under v5.BookList; the payload is typed Any, so no model shapes it.
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/addBookToList")
    suspend fun addBook2TeacherBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Lives on the same v5.Book controller as getParamsOfAddBookAttribute; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/v5.Book/addBookAttribute")
    suspend fun addBookAttribute(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * A v5.Digital endpoint; unlike addCourseware2Course, its payload is a plain Any rather than a
     * nested envelope.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/addCourseRes2Course")
    suspend fun addCourseRes2Course(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * The payload is itself decoded as a CxResponseBean, so callers read a second envelope inside
     * the first.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/addCourseware2Course")
    suspend fun addCourseware2Course(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CxResponseBean<Any>>

    /**
     * Lives under app/style_book with editMyAddress, delAddress and getMyAddress.
     */
    @FormUrlEncoded
    @POST("app/style_book/addMyAddress")
    suspend fun addMyAddress(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * The path spells book in lowercase under v4; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/v4.book/addPressBookView")
    suspend fun addPressBookView(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * The payload is untyped, as it is for delTeacher4Team.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/addTeacher2Team")
    suspend fun addTeacher2Team(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Posts to addLabel; the returned MessageReceiveTag may be null.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/addLabel")
    suspend fun addUserMessageReceiveTag(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<MessageReceiveTag?>

    /**
     * Posts to editLabel; the payload may be null, as in addUserMessageReceiveTag.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/editLabel")
    suspend fun alterMessageReceiveTag(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<MessageReceiveTag?>

    /**
     * Collected e-books are read back through getUserCollectEbook on a different path,
     * app/personal/myCollect.
     */
    @FormUrlEncoded
    @POST("app/v4.Ebook/collectEbook")
    suspend fun changeCollectEbook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Follows the same pattern as changeCollectEbook, under the v4.OnlineCourse controller.
     */
    @FormUrlEncoded
    @POST("app/v4.OnlineCourse/collectCourse")
    suspend fun changeCollectOnlineCourse(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Unlike most v5.Digital writes here, this one decodes a typed payload,
     * ChangeCourseResVisibleBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/changeCourseResVisibleToStudent")
    suspend fun changeCourseResVisibleToStudent(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<ChangeCourseResVisibleBean>

    /**
     * Posts to msgSwitch; the resulting MessagePushSetting may be null.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/msgSwitch")
    suspend fun changeMessagePushSwitch(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<MessagePushSetting?>

    /**
     * A v5.Digital write with an untyped payload.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/changePaperEndTime")
    suspend fun changePaperEndTime(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Posts to login/changeMobile, a different path from the changeNewMobile calls further down.
     */
    @FormUrlEncoded
    @POST("app/login/changeMobile")
    suspend fun changePhoneNum(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * The path spells Login with a capital L, and Retrofit sends the case exactly as written.
     */
    @FormUrlEncoded
    @POST("app/Login/checkCodeForSetPassword")
    suspend fun checkCodeForSetPassword(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Posts to app/order/isPaied; it shares the app/order controller with getCxGoodsPayInfo and
     * submitCxGoodsOrder.
     */
    @FormUrlEncoded
    @POST("app/order/isPaied")
    suspend fun checkCxGoodsOrderPayState(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CheckOrderPayStateBean>

    @POST("app/base/checkUpgrade")
    suspend fun checkUpgrade(): CxResponseBean<VersionInfoBean>

    /**
     * Decodes an InterfaceDataResultOnlyIntBean; collected items are read back through the
     * app/personal/myCollect calls.
     */
    @FormUrlEncoded
    @POST("app/personal/collectData")
    suspend fun collectCxgRes(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<InterfaceDataResultOnlyIntBean>

    /**
     * Posts to style_book/deleteMyAddress; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/style_book/deleteMyAddress")
    suspend fun delAddress(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Like addCourseware2Course, this decodes its payload as a nested CxResponseBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/delCourseware4Course")
    suspend fun delCourseware4Course(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CxResponseBean<Any>>

    /**
     * The opposite by name of addTeacher2Team; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/delTeacher4Team")
    suspend fun delTeacher4Team(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Posts to delLabel; the payload is untyped and may be null.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/delLabel")
    suspend fun deleteMessageReceiveTag(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any?>

    /**
     * The reply from v5.index/doJsonTest is decoded into TestJson1Bean.
     */
    @FormUrlEncoded
    @POST("app/v5.index/doJsonTest")
    suspend fun doJsonTest(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TestJson1Bean>

    /**
     * Decodes UserLoginInfoBean, the same model openLogin returns.
     */
    @FormUrlEncoded
    @POST("app/login/login")
    suspend fun doLogin(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<UserLoginInfoBean>

    /**
     * Shares v4.UserTask/doTask with finishIntegralTask; both decode a FinishTaskBean.
     */
    @FormUrlEncoded
    @POST("app/v4.UserTask/doTask")
    suspend fun doTask(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<FinishTaskBean>

    /**
     * Lives under app/style_book next to getMyAddressByAddressId, which reads through
     * getEditMyAddress.
     */
    @FormUrlEncoded
    @POST("app/style_book/editMyAddress")
    suspend fun editMyAddress(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Uses the same path and payload as doTask; only the Kotlin name differs.
     */
    @FormUrlEncoded
    @POST("app/v4.UserTask/doTask")
    suspend fun finishIntegralTask(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<FinishTaskBean>

    /**
     * Posts to v4.live/freeSignUp; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/v4.live/freeSignUp")
    suspend fun freeSignLive(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * The PagingBean payload is nullable, so a missing page arrives as null rather than as an
     * empty list.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getAssignmentFinishedStudentList")
    suspend fun getAssignmentFinishedStudentList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<AssignmentStudentItemBean>?>

    /**
     * The CourseDigitalAssignmentDetailHeadInfoBean payload may be null.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getAssignmentHeadInfo")
    suspend fun getAssignmentHeadInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CourseDigitalAssignmentDetailHeadInfoBean?>

    /**
     * Mirrors the finished-student list with AssignmentUnFinishStudentItemBean items, and its
     * payload may also be null.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getAssignmentUnFinishedStudentList")
    suspend fun getAssignmentUnFinishedStudentList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<AssignmentUnFinishStudentItemBean>?>

    /**
     * Posts to v4.Book/messageBookList; the payload is MsgBookListBean.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/messageBookList")
    suspend fun getBookByMsgId(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<MsgBookListBean>

    /**
     * Reads from app/style_book/getBook into BookDetailsParentBean.
     */
    @FormUrlEncoded
    @POST("app/style_book/getBook")
    suspend fun getBookDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<BookDetailsParentBean>

    /**
     * Returns the details of one BookReply entry as BookReplyDetailsParentBean.
     */
    @FormUrlEncoded
    @POST("app/v5.BookReply/getBookReplyDetails")
    suspend fun getBookReplyDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<BookReplyDetailsParentBean>

    /**
     * BookReply entries come wrapped in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v5.BookReply/getBookReplyList")
    suspend fun getBookReplyList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<BookReplyListItemBean>>

    @POST("app/v5.BookReply/getBookReplyScreenData")
    suspend fun getBookReplyScreenData(): CxResponseBean<BookReplyScreenParentBean>

    /**
     * Posts to v4.flash/bookSearch; CxgBookIndexBookItemBean items come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/bookSearch")
    suspend fun getBookSearchResultData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<CxgBookIndexBookItemBean>>

    /**
     * Returns a plain List from CourseSpace/getFaculty, while getFacultyList reads
     * app/personal/getFaculty as a paged result.
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getFaculty")
    suspend fun getBookSelectSchoolFacultyData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<SchoolFacultyItemBean>>

    /**
     * Returns a plain List from CourseSpace/getMajor; getSchoolMajor is the paged app/personal
     * call.
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getMajor")
    suspend fun getBookSelectSchoolFacultyMajorData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<SchoolMajorItemBean>>

    /**
     * The items are plain Strings inside PhpInterfaceTempEntity.
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getGradList")
    suspend fun getBookSelectSchoolGradList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PhpInterfaceTempEntity<String>>

    /**
     * Posts to style_book/SupportingResources, with a capital S sent as written.
     */
    @FormUrlEncoded
    @POST("app/style_book/SupportingResources")
    suspend fun getBookSupportResource(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<BookSupportResourceItemBean>>

    /**
     * Uses the StyleBook controller in camel case, unlike the style_book calls.
     */
    @FormUrlEncoded
    @POST("app/StyleBook/getUsedSchoolList")
    suspend fun getBookUsedSchoolList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<SchoolItemBean>>

    /**
     * Reads a UserSgsTipBean; saveUserAgreeCreTipAgreement posts to confirmCertTips in the same
     * Tools controller.
     */
    @FormUrlEncoded
    @POST("app/Tools/getCertTips")
    suspend fun getCerTips(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<UserSgsTipBean>

    /**
     * Classes come wrapped in TempList rather than PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/classList")
    suspend fun getClassList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TempList<ClassItemBean>>

    /**
     * Returns a plain List of FeedbackQuestionItemModel, as searchQuestion does.
     */
    @FormUrlEncoded
    @POST("app/QuestionAnswer/getClassifyQuestion")
    suspend fun getClassifyQuestionList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<FeedbackQuestionItemModel>>

    /**
     * Posts to service/eBookIndex; the items come wrapped in PhpInterfaceTempEntity.
     */
    @FormUrlEncoded
    @POST("app/service/eBookIndex")
    suspend fun getCommonClassifyList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PhpInterfaceTempEntity<CommonClassifyItemBean>>

    /**
     * The reply is decoded into CompareBookParentBean.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/getCompareBookDetails")
    suspend fun getCompareBookDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CompareBookParentBean>

    /**
     * Posts to v4.flash/bookSearchCondition; the conditions come back as a MutableList of
     * ConditionBean.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/bookSearchCondition")
    suspend fun getCondition(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<MutableList<ConditionBean>>

    /**
     * Assignments come in a non-null PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getCourseDigitalAssignmentResultData")
    suspend fun getCourseDigitalAssignmentResultData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<CourseDigitalAssignmentItemBean>>

    /**
     * Homework and exam items come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getCourseHomeworkAndExamList")
    suspend fun getCourseHomeworkAndExamList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<CourseHomeworkAndExamItemBean>>

    /**
     * Course resource entries come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getCourseResCenterList")
    suspend fun getCourseResCenterList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<CourseResCenterItemBean>>

    /**
     * Team members come as a plain List; addTeacher2Team and delTeacher4Team post to the same
     * controller.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getCourseTeacherTeamList")
    suspend fun getCourseTeacherTeamList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<CourseTeacherTeamItemBean>>

    /**
     * Folder nodes come back as a plain List of FolderNode.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getCoursewareFolderTreeList")
    suspend fun getCoursewareFolderTreeList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<FolderNode>>

    /**
     * Takes no fields and posts to a path ending in .html; the suffix is part of the route.
     */
    @POST("app/v4.index/area.html")
    suspend fun getCxAreaData(): CxResponseBean<List<ChinaCityBean>>

    /**
     * Posts to createWxOrAliPay; the PayBean payload holds pay_type and a PayInfoBean.
     */
    @FormUrlEncoded
    @POST("app/order/createWxOrAliPay")
    suspend fun getCxGoodsPayInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PayBean>

    /**
     * The payload is a PagingObjBean rather than a PagingBean, wrapping
     * CxgBookIndexBookParentBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Book/getCxgBookIndexData")
    suspend fun getCxgBookIndexData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingObjBean<CxgBookIndexBookParentBean>>

    /**
     * Decodes CxgAllTeacherSettingInfoBean, whose CodeItem type also fills the code lists of
     * TeacherSubmitSgsInfoBean.
     */
    @FormUrlEncoded
    @POST("app/Tools/getCxgTeacherHelperInfo")
    suspend fun getCxgTeacherHelperInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CxgAllTeacherSettingInfoBean>

    /**
     * Returns a single order, decoded into DigitalBookDetailsBean.
     */
    @FormUrlEncoded
    @POST("app/order/getDigitalBookOrderDetails")
    suspend fun getDigitalBookOrderDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<DigitalBookDetailsBean>

    /**
     * Orders come in a PagingBean; one order's details are read through
     * getDigitalBookOrderDetails.
     */
    @FormUrlEncoded
    @POST("app/order/getDigitalBookOrderList")
    suspend fun getDigitalBookOrderList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<DigitalBookOrderItemBean>>

    /**
     * Posts to v5.Digital/getDigitalToken; the reply is decoded into DigitalBookPlatformTokenBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getDigitalToken")
    suspend fun getDigitalBookPlatformToken(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<DigitalBookPlatformTokenBean>

    /**
     * Returns a plain List of DigitalPlatformTypeBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getDigitalCoursewareFromType")
    suspend fun getDigitalCoursewareFromType(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<DigitalPlatformTypeBean>>

    /**
     * Courseware entries come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getDigitalCoursewareList")
    suspend fun getDigitalCoursewareList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<CoursewareItemBean>>

    /**
     * Returns a plain List of CommonClassifyItemBean, unlike the wrapped form
     * getCommonClassifyList returns.
     */
    @FormUrlEncoded
    @POST("app/v4.Ebook/classifyList")
    suspend fun getEbookAllClassify(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<CommonClassifyItemBean>>

    /**
     * Textbooks come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v4.Ebook/getElectronicTextbookListBySubId")
    suspend fun getElectronicTextbookListBySubId(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<ElectronicTextbookListItemBean>>

    /**
     * Exam papers come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getExamPaperList")
    suspend fun getExamPaperList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<ExamPaperItemBean>>

    /**
     * Posts to v4.book/excellentBook; the books come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v4.book/excellentBook")
    suspend fun getExcellentBookListData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<ExcellentBookItemBean>>

    /**
     * Returns paged faculties from app/personal, unlike the unpaged CourseSpace faculty call.
     */
    @FormUrlEncoded
    @POST("app/personal/getFaculty")
    suspend fun getFacultyList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<SchoolFacultyItemBean>>

    /**
     * Reads the QuestionAnswer index into FeedbackBean.
     */
    @FormUrlEncoded
    @POST("app/QuestionAnswer/getIndex")
    suspend fun getFeedbackIndex(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<FeedbackBean>

    /**
     * Posts to getFeedBackList; the results come as a plain List.
     */
    @FormUrlEncoded
    @POST("app/QuestionAnswer/getFeedBackList")
    suspend fun getFeedbackMore(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<FeedbackResultItemBean>>

    /**
     * The controller is spelled Order with a capital O, unlike the other app/order calls.
     */
    @FormUrlEncoded
    @POST("app/Order/goodsDetails")
    suspend fun getGoodsDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<GoodsDetailsEntity>

    /**
     * Posts to v4.flash/indexSearch; SearchBookItemBean items come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/indexSearch")
    suspend fun getHomePageBookSearchResult(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<SearchBookItemBean>>

    /**
     * topSearchAll returns a single HomeSearchAllBaseBean; getTopQuickSearch is the list-returning
     * call.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/topSearchAll")
    suspend fun getHomeTopSearchResult(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<HomeSearchAllBaseBean>

    /**
     * Decodes HomeworkOrExamDetailsBean; saveHomeworkOrExam writes through the same v5.Digital
     * controller.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getHomeworkOrExamDetailsInfo")
    suspend fun getHomeworkOrExamDetailsInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<HomeworkOrExamDetailsBean>

    /**
     * Returns a plain List of SearchHotBean entries, each holding one content string.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/hotSearch")
    suspend fun getHotSearchByFrom(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<SearchHotBean>>

    /**
     * Posts to liveCataLog, with that mixed case kept in the path.
     */
    @FormUrlEncoded
    @POST("app/v4.live/liveCataLog")
    suspend fun getLiveCatalogInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<LiveCatalogBaseBean>

    /**
     * Decodes LiveDetailBean, including its nested pressHotLiveList.
     */
    @FormUrlEncoded
    @POST("app/v4.live/details")
    suspend fun getLiveDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<LiveDetailBean>

    /**
     * Posts to v4.live/more; live items come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v4.live/more")
    suspend fun getLiveList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<LiveListItemBean>>

    /**
     * Returns a plain List of SearchKeywordMatchingBean from v4.flash/liveSearch.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/liveSearch")
    suspend fun getLiveSearch(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<SearchKeywordMatchingBean>>

    /**
     * The payload from v4.Book/messageSetting may be null.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/messageSetting")
    suspend fun getMessageReceiveSetting(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<MessageReceiveSetting?>

    /**
     * Messages come in a PagingBean from v4.Message/index; setMsgRead posts to the same
     * controller.
     */
    @FormUrlEncoded
    @POST("app/v4.Message/index")
    suspend fun getMsgCenterList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<UserUnReadMsgListItemBean>>

    /**
     * The addresses come as a List of UserAddressBean.
     */
    @FormUrlEncoded
    @POST("app/style_book/getMyAddress")
    suspend fun getMyAddress(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<UserAddressBean>>

    /**
     * Posts to getEditMyAddress and, like getMyAddress, decodes a List of UserAddressBean.
     */
    @FormUrlEncoded
    @POST("app/style_book/getEditMyAddress")
    suspend fun getMyAddressByAddressId(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<UserAddressBean>>

    /**
     * Book lists come wrapped in PhpInterfaceTempEntity; addBook2TeacherBookList posts to the same
     * v5.BookList controller.
     */
    @FormUrlEncoded
    @POST("app/v5.BookList/myBookList")
    suspend fun getMyBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PhpInterfaceTempEntity<CommonBookListItemBean>>

    /**
     * Coupons come in a PagingBean from app/personal/myCoupon.
     */
    @FormUrlEncoded
    @POST("app/personal/myCoupon")
    suspend fun getMyCoupon(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<CxCouponsItemBean>>

    /**
     * Posts to flash/getMyFlash, which has no version segment; uploadVideo uses the same flash
     * controller.
     */
    @FormUrlEncoded
    @POST("app/flash/getMyFlash")
    suspend fun getMyUploadVideoList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<UserUploadDynamicItemBean>>

    /**
     * Uses SpecialBookParentBean with NewBookItemBean as T, the same wrapper
     * getSpecialBookListData uses.
     */
    @FormUrlEncoded
    @POST("app/v4.book/newBook")
    suspend fun getNewBookListData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<SpecialBookParentBean<NewBookItemBean>>

    /**
     * NewEditionBookItemBean entries come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v4.book/getNewEditionBookListData")
    suspend fun getNewEditionBookListData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<NewEditionBookItemBean>>

    /**
     * OnlineCourseItemBean entries come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v4.OnlineCourse/getOnlineCourseSearchResult")
    suspend fun getOnlineCourseSearchResult(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<OnlineCourseItemBean>>

    /**
     * Questions come in a TempList, not in the PagingBean that getQuestionList uses.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getPaperQuestionList")
    suspend fun getPaperQuestionList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TempList<QuestionItemBean>>

    /**
     * Reads BookReply add-book parameters into BookReplyAddBookParamsBean.
     */
    @FormUrlEncoded
    @POST("app/v5.BookReply/getParamsOfAddBook")
    suspend fun getParamsOfAddBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<BookReplyAddBookParamsBean>

    /**
     * Decodes AddBookAttributeParamsBean from the v5.Book controller that also serves
     * addBookAttribute.
     */
    @FormUrlEncoded
    @POST("app/v5.Book/getParamsOfAddBookAttribute")
    suspend fun getParamsOfAddBookAttribute(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<AddBookAttributeParamsBean>

    /**
     * Posts to press/getBook; PressAllBookBean carries the page, the recommended books and a
     * course status.
     */
    @FormUrlEncoded
    @POST("app/press/getBook")
    suspend fun getPressALlBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PressAllBookBean>

    /**
     * Press books from style_book/getPressData come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/style_book/getPressData")
    suspend fun getPressBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<PressBookItemBean>>

    /**
     * The reply is decoded into PressContactBean.
     */
    @FormUrlEncoded
    @POST("app/press/getPressContact")
    suspend fun getPressContact(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PressContactBean>

    /**
     * PressListItem entries come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/getPressList")
    suspend fun getPressList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<PressListItem>>

    /**
     * Returns a plain List of SupportResourceItemBean names.
     */
    @FormUrlEncoded
    @POST("app/v5.press/getPressRecommendBookSupportResource")
    suspend fun getPressRecommendBookSupportResource(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<SupportResourceItemBean>>

    /**
     * Recommendation groups come in a PagingBean, each group holding its own book list.
     */
    @FormUrlEncoded
    @POST("app/v5.press/getPressResourceRecommendData")
    suspend fun getPressResourceRecommendData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<ResourceRecommendParentItemBean>>

    /**
     * The path ends in .html; the classifications come in a TempList.
     */
    @FormUrlEncoded
    @POST("app/v5.press/getBookTypes.html")
    suspend fun getPressShopBookClassifyList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TempList<PressClassifyItem>>

    /**
     * The path ends in .html; the reply is decoded into PressBookData.
     */
    @FormUrlEncoded
    @POST("app/v5.press/pressBookData.html")
    suspend fun getPressShopBookData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PressBookData>

    /**
     * The path ends in .html; the reply is decoded into PressHomePageData.
     */
    @FormUrlEncoded
    @POST("app/v5.press/index.html")
    suspend fun getPressShopIndexData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PressHomePageData>

    /**
     * Returns a single QuestionAnswerBean with a title and describes text.
     */
    @FormUrlEncoded
    @POST("app/QuestionAnswer/getAnswer")
    suspend fun getQuestionAnswer(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<QuestionAnswerBean>

    /**
     * QuestionItemBean entries come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getQuestionList")
    suspend fun getQuestionList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<QuestionItemBean>>

    /**
     * Returns a plain List of ErrorQuestionTypeItemBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getQuestionTypeList")
    suspend fun getQuestionTypeList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<ErrorQuestionTypeItemBean>>

    /**
     * Posts to v4.index/indexMoreBook; BookRecommendItemEntity items come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v4.index/indexMoreBook")
    suspend fun getRecommendBookByCourseName(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<BookRecommendItemEntity>>

    /**
     * Returns an unpaged List of PressListItem from v4.flash/pressRecommend.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/pressRecommend")
    suspend fun getRecommendPressList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<PressListItem>>

    @POST("app/v5.Digital/getResFromTypeList")
    suspend fun getResFromTypeList(): CxResponseBean<List<CourseResFromTypeItemBean>?>

    /**
     * Majors come in a PagingBean from app/personal/getMajor.
     */
    @FormUrlEncoded
    @POST("app/personal/getMajor")
    suspend fun getSchoolMajor(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<SchoolMajorItemBean>>

    /**
     * A PagingObjBean wraps SearchResourceResultBean, whose two lists may each be null.
     */
    @FormUrlEncoded
    @POST("app/v4.Resource/searchResource")
    suspend fun getSearchCourseResource(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingObjBean<SearchResourceResultBean>>

    /**
     * Returns a plain List of SearchUserInfoItemBean from personal/getInfoSearch.
     */
    @FormUrlEncoded
    @POST("app/personal/getInfoSearch")
    suspend fun getSearchUserInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<SearchUserInfoItemBean>>

    /**
     * Resources come in a TempList; each item exposes isExternalLink().
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getShareResList")
    suspend fun getShareResList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TempList<UploadOrJoinCourseResItemBean>>

    /**
     * Similar books come wrapped in PhpInterfaceTempEntity.
     */
    @FormUrlEncoded
    @POST("app/v4.Book/similarBook")
    suspend fun getSimilarBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PhpInterfaceTempEntity<BookRecommendItemEntity>>

    /**
     * Uses SpecialBookParentBean with NationalPlanBookItemBean as T.
     */
    @FormUrlEncoded
    @POST("app/v5.Book/specialBook")
    suspend fun getSpecialBookListData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<SpecialBookParentBean<NationalPlanBookItemBean>>

    /**
     * PressListItem entries come in a PagingBean, as in getPressList.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/specialPressList")
    suspend fun getSpecialPressList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<PressListItem>>

    /**
     * StudentNoteItemBean entries come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getStudentNoteList")
    suspend fun getStudentNoteList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<StudentNoteItemBean>>

    /**
     * The payload is typed Any, so no model shapes it.
     */
    @FormUrlEncoded
    @POST("app/style_book/getStyleBookReason")
    suspend fun getStyleBookReason(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Decodes TaskCenterBean from v4.UserTask, the controller doTask also posts to.
     */
    @FormUrlEncoded
    @POST("app/v4.UserTask/taskCenter")
    suspend fun getTaskCenter(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TaskCenterBean>

    /**
     * Reads v5.index/index into TeacherHomePageBean.
     */
    @FormUrlEncoded
    @POST("app/v5.index/index")
    suspend fun getTeacherAppIndexData(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TeacherHomePageBean>

    /**
     * The reply is decoded into AppSettingBean.
     */
    @FormUrlEncoded
    @POST("app/v5.index/getTeacherAppSetting")
    suspend fun getTeacherAppSetting(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<AppSettingBean>

    /**
     * Decodes SearchTeacherIdBean, which holds a teacher id and code.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getTeacherCanJoinCourse")
    suspend fun getTeacherCanJoinCourse(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<SearchTeacherIdBean>

    /**
     * Course names come as plain Strings in a TempList.
     */
    @FormUrlEncoded
    @POST("app/v4.index/getCourseList")
    suspend fun getTeacherCourseNameStringList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TempList<String>>

    /**
     * Shares v4.Index/msgNum with getUnReadMsgForModel, but decodes into TeacherUnReadMessageBean.
     */
    @FormUrlEncoded
    @POST("app/v4.Index/msgNum")
    suspend fun getTeacherHasUnReadMessage(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TeacherUnReadMessageBean>

    /**
     * Posts to Personal/getMyCertification, with a capital P in the path.
     */
    @FormUrlEncoded
    @POST("app/Personal/getMyCertification")
    suspend fun getTeacherSubmitSgsInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<TeacherSubmitSgsInfoBean>

    /**
     * Posts to getTeacherFlashList; TeacherDynamicItemBean entries come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/getTeacherFlashList")
    suspend fun getTeacherVideoList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<TeacherDynamicItemBean>>

    /**
     * Returns a plain List of SchoolItemBean from v4.ActivityIndex/showMoreSchool.
     */
    @FormUrlEncoded
    @POST("app/v4.ActivityIndex/showMoreSchool")
    suspend fun getTeachingSchoolList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<SchoolItemBean>>

    /**
     * Returns an unpaged List of LiveListItemBean.
     */
    @FormUrlEncoded
    @POST("app/v4.live/todayLive")
    suspend fun getTodayLive(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<LiveListItemBean>>

    /**
     * Returns a plain List of HomeSearchQuickBaseBean.
     */
    @FormUrlEncoded
    @POST("app/v4.flash/topQuickSearch")
    suspend fun getTopQuickSearch(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<HomeSearchQuickBaseBean>>

    /**
     * Uses the same msgNum path; its payload class declares no fields, so the decoded object holds
     * nothing to read.
     */
    @FormUrlEncoded
    @POST("app/v4.Index/msgNum")
    suspend fun getUnReadMsgForModel(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<ResourceRecommendUnReadMsgCountBean>

    /**
     * Batches come wrapped in PhpInterfaceTempEntity.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/getBatchList")
    suspend fun getUserBatchList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PhpInterfaceTempEntity<DefaultBatchInfoBean>>

    /**
     * Four methods share app/personal/myCollect and differ only in the item model the reply is
     * decoded into; this one uses UserCollectBookItemBean.
     */
    @FormUrlEncoded
    @POST("app/personal/myCollect")
    suspend fun getUserCollectBookList(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<UserCollectBookItemBean>>

    /**
     * Decodes myCollect into UserCollectCxgResourceItemBean items.
     */
    @FormUrlEncoded
    @POST("app/personal/myCollect")
    suspend fun getUserCollectCxgResource(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<UserCollectCxgResourceItemBean>>

    /**
     * Decodes myCollect into UserCollectEbookItemBean items.
     */
    @FormUrlEncoded
    @POST("app/personal/myCollect")
    suspend fun getUserCollectEbook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<UserCollectEbookItemBean>>

    /**
     * Decodes myCollect into UserCollectOnlineCourseItemBean items.
     */
    @FormUrlEncoded
    @POST("app/personal/myCollect")
    suspend fun getUserCollectOnlineCourse(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<UserCollectOnlineCourseItemBean>>

    /**
     * Shares user/getAppUserInfo and UserInfoBean with getUserInfoMap.
     */
    @FormUrlEncoded
    @POST("app/user/getAppUserInfo")
    suspend fun getUserInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<UserInfoBean>

    /**
     * Decodes SearchUserDetailsBean from personal/getInfoDetails.
     */
    @FormUrlEncoded
    @POST("app/personal/getInfoDetails")
    suspend fun getUserInfoBySearchId(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<SearchUserDetailsBean>

    /**
     * Uses the same path and payload as getUserInfo; only the Kotlin name differs.
     */
    @FormUrlEncoded
    @POST("app/user/getAppUserInfo")
    suspend fun getUserInfoMap(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<UserInfoBean>

    /**
     * switchUserPersonalise posts to the same v4.index controller.
     */
    @FormUrlEncoded
    @POST("app/v4.index/getUserPersonalise")
    suspend fun getUserPersonalise(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<UserPersonaliseBean>

    /**
     * Posts to the BookReply controller; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/v5.BookReply/handleBookReply")
    suspend fun handleBookReply(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @POST("app/v4.index/flashScreen")
    suspend fun loadAd(): CxResponseBean<LoadAdBean>

    /**
     * Decodes its payload as a nested CxResponseBean, like the other courseware writes.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/moveCourseware")
    suspend fun moveCourseware(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CxResponseBean<Any>>

    /**
     * Posts to login/register; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/login/register")
    suspend fun noPasswordUserSetPassword(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Decodes UserLoginInfoBean, the same model doLogin returns.
     */
    @FormUrlEncoded
    @POST("app/login/openLogin")
    suspend fun openLogin(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<UserLoginInfoBean>

    /**
     * A v5.Digital write with an untyped payload.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/paperScore")
    suspend fun paperScore(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * The payload carries a paperCode.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/questionQuickToPaper")
    suspend fun questionQuickToPaper(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<QuestionQuickToPaperBean>

    /**
     * The first of three methods on login/changeNewMobile; this one decodes an untyped payload.
     */
    @FormUrlEncoded
    @POST("app/login/changeNewMobile")
    suspend fun replaceUserLoginPhone(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/saveHomeworkOrExam")
    suspend fun saveHomeworkOrExam(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Posts to Tools/confirmCertTips; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/Tools/confirmCertTips")
    suspend fun saveUserAgreeCreTipAgreement(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * A BookReply search; BookReplySearchBookItemBean items come in a PagingBean.
     */
    @FormUrlEncoded
    @POST("app/v5.BookReply/searchBook")
    suspend fun searchBook(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<PagingBean<BookReplySearchBookItemBean>>

    /**
     * Posts to QuestionAnswer/getQuestionList and returns a plain List.
     */
    @FormUrlEncoded
    @POST("app/QuestionAnswer/getQuestionList")
    suspend fun searchQuestion(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<List<FeedbackQuestionItemModel>>

    /**
     * Posts to personal/submitFeedback; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/personal/submitFeedback")
    suspend fun sendFeedback(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Posts to v4.Resource/sendToEmail; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/v4.Resource/sendToEmail")
    suspend fun sendResource2Email(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Lives under app/login; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/login/sendVcode")
    suspend fun sendVcode(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * An untyped write under v4.Message, the controller getMsgCenterList reads from.
     */
    @FormUrlEncoded
    @POST("app/v4.Message/setMsgRead")
    suspend fun setMsgRead(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * The payload is untyped; checkCodeForSetPassword posts to the capitalised Login controller.
     */
    @FormUrlEncoded
    @POST("app/login/setPassword")
    suspend fun setPassword(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Decodes a plain Any payload, whereas studentRedoPaper decodes a nested envelope.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/setStudentRedoPaper2")
    suspend fun setStudentRedoPaper2(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Decodes its payload as a nested CxResponseBean.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/studentRedoPaper")
    suspend fun studentRedoPaper(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<CxResponseBean<Any>>

    /**
     * Decodes SubmitOrderBean; getCxGoodsPayInfo and checkCxGoodsOrderPayState use the same
     * app/order controller.
     */
    @FormUrlEncoded
    @POST("app/order/submitOrder")
    suspend fun submitCxGoodsOrder(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<SubmitOrderBean>

    /**
     * Decodes FinishTaskBean, as doTask, updateUserInfo and uploadVideo do.
     */
    @FormUrlEncoded
    @POST("app/personal/TeacherCertification")
    suspend fun submitTeacherCertification(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<FinishTaskBean>

    /**
     * The payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/v4.index/switchPersonalise")
    suspend fun switchUserPersonalise(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * A v5.Digital write with an untyped payload.
     */
    @FormUrlEncoded
    @POST("app/v5.Digital/teacherSendSyncDigitalProgressMsg")
    suspend fun teacherSendSyncDigitalProgressMsg(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    /**
     * Posts to user/updateUserInfo and decodes FinishTaskBean.
     */
    @FormUrlEncoded
    @POST("app/user/updateUserInfo")
    suspend fun updateUserInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<FinishTaskBean>

    /**
     * Posts to flash/uploadFlash and decodes FinishTaskBean.
     */
    @FormUrlEncoded
    @POST("app/flash/uploadFlash")
    suspend fun uploadVideo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<FinishTaskBean>

    /**
     * Posts to user/userCancel; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("app/user/userCancel")
    suspend fun userCancelAccount(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<Any>

    @FormUrlEncoded
    @POST("app/login/changeNewMobile")
    suspend fun verifyPhoneExist(
        @Field("type") type: Int,
        @Field("mobile") mobile: String,
        @Field("role_type") roleType: Int
    ): CxResponseBean<InterfaceDataResultOnlyIntBean>

    /**
     * The map form of the changeNewMobile call; it decodes the same InterfaceDataResultOnlyIntBean
     * payload as verifyPhoneExist.
     */
    @FormUrlEncoded
    @POST("app/login/changeNewMobile")
    suspend fun verifyUserInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any?>): CxResponseBean<InterfaceDataResultOnlyIntBean>
}
