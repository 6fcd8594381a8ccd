/*
 * Gives the teacher app one injectable class for its remote calls. Every method is a suspend
 * function that passes its argument, usually a string-keyed parameter map, unchanged to one method
 * of one of three injected services, and returns that service's result without looking at it. Most
 * calls go to cxglService. The book-selection and course-order calls go to newApp3wApiService, and
 * five calls go to newApp3wJsonObjApiService, which returns raw Gson JsonObject values instead of
 * CxResponseBean wrappers. The class keeps no state beyond the three service references and adds
 * no caching, retry or error handling. Calls need no particular order, and any exception a service
 * throws reaches the caller directly.
 */
package com.fenvonix.teacher.data.repository

import com.drarero.network.api.App3wApiService
import com.drarero.network.api.App3wJsonObjApiService
import com.drarero.network.api.CxApiService
import com.drarero.network.data.AddCollectBean
import com.drarero.model.AddCustomBookResultBean
import com.drarero.model.AssignmentStudentItemBean
import com.drarero.model.AssignmentUnFinishStudentItemBean
import com.drarero.model.BookDetailsParentBean
import com.drarero.model.BookRecommendItemEntity
import com.drarero.model.BookSelectBookParentBean
import com.drarero.model.BookSelectCourseOrderInfoBean
import com.drarero.model.BookSupportResourceItemBean
import com.drarero.model.ChinaCityBean
import com.drarero.model.ClaimCourseParentBean
import com.drarero.model.ClaimCourseResultBean
import com.drarero.model.ClassItemBean
import com.drarero.network.data.ClassifyQuestionItemBean
import com.drarero.model.CommonBookListItemBean
import com.drarero.model.CommonClassifyItemBean
import com.drarero.network.data.CommonClassifyParentItemBean
import com.drarero.network.data.CommonProblemItemBean
import com.drarero.model.CompareBookParentBean
import com.fenvonix.student.bean.textbook.ConditionBean
import com.drarero.model.CourseDigitalAssignmentDetailHeadInfoBean
import com.drarero.model.CourseDigitalAssignmentItemBean
import com.drarero.model.CourseHomeworkAndExamItemBean
import com.drarero.model.CourseTeacherTeamItemBean
import com.drarero.model.CxResponseBean
import com.drarero.model.CxgAllTeacherSettingInfoBean
import com.drarero.model.CxgBookIndexBookItemBean
import com.drarero.model.CxgBookIndexBookParentBean
import com.drarero.model.DigitalBookDetailsBean
import com.drarero.model.DigitalBookOrderItemBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.ElectronicTextbookListItemBean
import com.drarero.model.ExamPaperItemBean
import com.drarero.model.ExcellentBookItemBean
import com.drarero.model.FeedbackBean
import com.drarero.model.FeedbackResultItemBean
import com.drarero.model.FinishTaskBean
import com.drarero.model.GoodsDetailsEntity
import com.drarero.model.HomeSearchAllBaseBean
import com.drarero.model.HomeSearchQuickBaseBean
import com.drarero.model.HomeworkOrExamDetailsBean
import com.drarero.model.LiveCatalogBaseBean
import com.drarero.model.LiveDetailBean
import com.drarero.model.LiveListItemBean
import com.fenvonix.teacher.bean.LoadAdBean
import com.fenvonix.student.bean.textbook.NationalPlanBookItemBean
import com.fenvonix.student.bean.textbook.NewBookItemBean
import com.drarero.model.NewEditionBookItemBean
import com.drarero.model.OnlineCourseItemBean
import com.drarero.model.PagingBean
import com.drarero.model.PagingObjBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.PressAllBookBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.PrimitiveClassParentBean
import com.drarero.model.QuestionAnswerBean
import com.drarero.model.QuestionItemBean
import com.drarero.model.QuestionQuickToPaperBean
import com.drarero.model.ResourceRecommendParentItemBean
import com.drarero.model.ResourceRecommendUnReadMsgCountBean
import com.drarero.model.SchoolFacultyItemBean
import com.drarero.model.SchoolFacultyRoomItemBean
import com.drarero.model.SchoolItemBean
import com.drarero.model.SchoolMajorItemBean
import com.drarero.network.data.SchoolOnlyStudentUseBookBean
import com.drarero.model.SearchBookItemBean
import com.drarero.model.SearchHotBean
import com.drarero.model.SearchKeywordMatchingBean
import com.drarero.model.SearchResourceResultBean
import com.drarero.model.SearchTeacherIdBean
import com.fenvonix.student.bean.mine.SearchUserDetailsBean
import com.drarero.model.SearchUserInfoItemBean
import com.drarero.model.SelectCurrentBookResultBean
import com.drarero.model.SelectTeacherSystemCourseBaseBean
import com.drarero.model.SpecialBookParentBean
import com.drarero.model.StudentNoteItemBean
import com.drarero.model.SupportResourceItemBean
import com.drarero.model.TeacherDynamicItemBean
import com.drarero.model.TeacherSelectBookIndexBean
import com.drarero.network.data.TeacherShareResItemBean
import com.drarero.model.TeacherSubmitSgsInfoBean
import com.drarero.network.data.TeacherUnReadMessageBean
import com.drarero.model.TempList
import com.drarero.model.TempSchoolList
import com.drarero.network.data.TestJson1Bean
import com.drarero.model.TextBookSelectClassItemBean
import com.drarero.model.TextBookSelectCourseClassStudentItemBean
import com.drarero.model.UserAddressBean
import com.drarero.model.UserCollectBookItemBean
import com.drarero.model.UserCollectCxgResourceItemBean
import com.drarero.network.data.UserCollectEbookItemBean
import com.drarero.network.data.UserCollectOnlineCourseItemBean
import com.drarero.model.UserInfoBean
import com.drarero.model.UserPersonaliseBean
import com.drarero.model.UserSchoolAddBookSettingBean
import com.drarero.network.data.UserSchoolOpenSelectBean
import com.drarero.model.UserSgsTipBean
import com.drarero.network.data.UserUploadDynamicItemBean
import com.drarero.model.VersionInfoBean
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * The three services come in through constructor injection. They are private vals that are never
 * reassigned, so an instance holds the same three references for its whole life. Each method body
 * fixes which service it uses; nothing chooses one at run time. Tests can pass fakes of the three
 * service types to this constructor to check the pass-through behaviour.
 */
class NewApiRepository @Inject constructor(
    private val newApp3wApiService: App3wApiService,
    private val cxglService: CxApiService,
    private val newApp3wJsonObjApiService: App3wJsonObjApiService
) {

    /**
     * Json解析测试
     */
    suspend fun doJsonTest(map: Map<String, Any>): CxResponseBean<TestJson1Bean> {
        // The map type is Map<String, Any>, and Any is non-nullable, so no caller can put a null
        // value in; an optional parameter has to be left out of the map or given a non-null
        // placeholder. The same rule holds for the map-taking methods below, but for
        // getDigitalBookOrderDetails and getMyUploadVideoList, whose callers' maps may hold nulls.
        return cxglService.doJsonTest(map)
    }

    /**
     * 学生重做习题
     */
    suspend fun studentRedoPaper(map: Map<String, Any>): CxResponseBean<Any> {
        // The payload is typed Any, so the caller gets no typed body to read. Success or failure
        // has to be judged from the CxResponseBean wrapper itself, and the same holds for every
        // CxResponseBean<Any> method in this class.
        return cxglService.studentRedoPaper(map)
    }

    /**
     * 加载开屏广告
     */
    suspend fun loadAd(): CxResponseBean<LoadAdBean> {
        // No map is taken, so nothing from the caller shapes this request. The only other
        // parameterless calls are getCxAreaData and checkUpgrade.
        return cxglService.loadAd()
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfoMap(map: Map<String, Any>): CxResponseBean<UserInfoBean> {
        // The caller's map is passed on as the same object, not a copy. No key is checked or added
        // here, so every parameter the endpoint needs must already be in the map before the call.
        return cxglService.getUserInfoMap(map)
    }

    /**
     * Items arrive in a TempList wrapper, not a PagingBean. getPaperQuestionList and getClassList
     * are the only other calls that return TempList.
     */
    suspend fun getShareResList(map: Map<String, Any>): CxResponseBean<TempList<TeacherShareResItemBean>> {
        return cxglService.getShareResList(map)
    }

    /**
     * 获取习题列表
     */
    suspend fun getPaperQuestionList(map: Map<String, Any>): CxResponseBean<TempList<QuestionItemBean>> {
        // The questions come back in the same TempList wrapper as getShareResList, while
        // getQuestionList below returns the same QuestionItemBean type through PagingBean.
        return cxglService.getPaperQuestionList(map)
    }

    /**
     * 习题快速组卷
     */
    suspend fun questionQuickToPaper(map: Map<String, Any>): CxResponseBean<QuestionQuickToPaperBean> {
        // questionQuickToPaper returns its own result type, QuestionQuickToPaperBean, rather than
        // a list. Whatever the quick compose step produces has to be read from that bean.
        return cxglService.questionQuickToPaper(map)
    }

    /**
     * 获取符合条件的习题index页面返回
     */

    suspend fun getQuestionList(map: Map<String, Any>): CxResponseBean<PagingBean<QuestionItemBean>> {
        // Paging values travel only inside the map, because this class keeps no page counter. To
        // load the next page the caller builds a map with that page's values; passing the same map
        // again repeats the same request.
        return cxglService.getQuestionList(map)
    }

    /**
     * 获取符合筛选条件的试卷index页面返回
     */
    suspend fun getExamPaperList(map: Map<String, Any>): CxResponseBean<PagingBean<ExamPaperItemBean>> {
        // Paged the same way as getQuestionList: the caller supplies the page position in the map
        // on every call.
        return cxglService.getExamPaperList(map)
    }

    /**
     * 保存数字作业或考试 为教师使用
     */
    suspend fun saveHomeworkOrExam(map: Map<String, Any>): CxResponseBean<Any> {
        // Teacher-side save of a homework or exam. The Any-typed payload means the saved item
        // comes back with no typed fields to read.
        return cxglService.saveHomeworkOrExam(map)
    }

    /**
     * 获取作业或考试详情页面数据 数字作业的出题页面
     */
    suspend fun getHomeworkOrExamDetailsInfo(map: Map<String, Any>): CxResponseBean<HomeworkOrExamDetailsBean> {
        // Returns HomeworkOrExamDetailsBean with a non-null type argument, so the signature
        // declares no empty-body case for this call.
        return cxglService.getHomeworkOrExamDetailsInfo(map)
    }

    /**
     * 教师端课堂页面自由布置数字作业 列表数据
     */
    suspend fun getCourseHomeworkAndExamList(map: Map<String, Any>): CxResponseBean<PagingBean<CourseHomeworkAndExamItemBean>> {
        // The list is paged through PagingBean, with the paging values coming from the caller's
        // map as in the other paged calls.
        return cxglService.getCourseHomeworkAndExamList(map)
    }

    /**
     * 提交教师认证
     */
    suspend fun submitTeacherCertification(map: Map<String, Any>): CxResponseBean<FinishTaskBean> {
        // FinishTaskBean is also the result type of uploadVideo, updateUserInfo and doTask, so
        // code that reads one of these four results can read the others.
        return cxglService.submitTeacherCertification(map)
    }

    /**
     * Like studentRedoPaper, this call returns only the Any-typed wrapper, so the caller can check
     * the outcome but cannot read a typed body.
     */
    suspend fun teacherSendSyncDigitalProgressMsg(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.teacherSendSyncDigitalProgressMsg(map)
    }

    /**
     * 获得学生笔记列表
     */
    suspend fun getStudentNoteList(map: Map<String, Any>): CxResponseBean<PagingBean<StudentNoteItemBean>> {
        // Student notes are paged through PagingBean; this class adds no page or filter values of
        // its own.
        return cxglService.getStudentNoteList(map)
    }

    /**
     * 获得数字教材的订单列表
     */
    suspend fun getDigitalBookOrderList(map: Map<String, Any>): CxResponseBean<PagingBean<DigitalBookOrderItemBean>> {
        // The order list is paged; the matching details call below takes a map whose values may be
        // null.
        return cxglService.getDigitalBookOrderList(map)
    }

    /**
     * 获得数字教材的订单详情
     */
    suspend fun getDigitalBookOrderDetails(map: Map<String, Any?>): CxResponseBean<DigitalBookDetailsBean> {
        // Map is covariant in its value type, so a caller holding a Map<String, Any> can pass it
        // here without conversion. The reverse does not hold for the methods that take Map<String,
        // Any>.
        return cxglService.getDigitalBookOrderDetails(map)
    }

    /**
     * 获取商品详情
     */
    suspend fun getGoodsDetails(map: Map<String, Any>): CxResponseBean<GoodsDetailsEntity> {
        return cxglService.getGoodsDetails(map)
    }

    /**
     * 获得与uDome跳转需要参数
     */
    suspend fun getDigitalBookPlatformToken(map: Map<String, Any>): CxResponseBean<DigitalBookPlatformTokenBean> {
        // The token bean is handed back exactly as the service returns it; nothing here stores or
        // reuses it between calls.
        return cxglService.getDigitalBookPlatformToken(map)
    }

    /**
     * 获取班级列表
     */
    suspend fun getClassList(map: Map<String, Any>): CxResponseBean<TempList<ClassItemBean>> {
        // Classes arrive in a TempList wrapper, the third TempList call in this class alongside
        // getShareResList and getPaperQuestionList.
        return cxglService.getClassList(map)
    }

    /**
     * 获得数字资源未读信息数目
     */
    suspend fun getUnReadMsgForModel(map: Map<String, Any>): CxResponseBean<ResourceRecommendUnReadMsgCountBean> {
        // The unread count bean is returned directly. Marking messages read is a separate call,
        // setMsgRead, which nothing here triggers automatically.
        return cxglService.getUnReadMsgForModel(map)
    }

    /**
     * 设置消息读取
     */
    suspend fun setMsgRead(map: Map<String, Any>): CxResponseBean<Any> {
        // Returns only the Any-typed wrapper, so a caller that shows unread counts has to call
        // getUnReadMsgForModel again to see a changed count.
        return cxglService.setMsgRead(map)
    }

    /**
     * 推荐教材/课程 凭附属资源给邮箱
     */
    suspend fun sendResource2Email(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.sendResource2Email(map)
    }

    /**
     * 获取出版社——点击推荐教材后的附属资源列表
     */
    suspend fun getPressRecommendBookSupportResource(map: Map<String, Any>): CxResponseBean<List<SupportResourceItemBean>> {
        // Returns a plain List with no paging wrapper, so the caller gets no page information to
        // follow up on.
        return cxglService.getPressRecommendBookSupportResource(map)
    }

    /**
     * 获取教材对比详情
     */
    suspend fun getCompareBookDetails(map: Map<String, Any>): CxResponseBean<CompareBookParentBean> {
        return cxglService.getCompareBookDetails(map)
    }

    /**
     * 是否有未读消息
     */
    suspend fun getTeacherHasUnReadMessage(map: Map<String, Any>): CxResponseBean<TeacherUnReadMessageBean> {
        // TeacherUnReadMessageBean comes from the network.data package, unlike most result beans
        // here, which come from the model package.
        return cxglService.getTeacherHasUnReadMessage(map)
    }

    /**
     * 获得教材下相关资源列表
     * 数字资源推荐
     */
    suspend fun getPressResourceRecommendData(map: Map<String, Any>): CxResponseBean<PagingBean<ResourceRecommendParentItemBean>> {
        // This is the paged counterpart to getPressRecommendBookSupportResource; each item is a
        // ResourceRecommendParentItemBean, not a SupportResourceItemBean.
        return cxglService.getPressResourceRecommendData(map)
    }

    /**
     * 获取数字作业详情
     */
    suspend fun getAssignmentHeadInfo(map: Map<String, Any>): CxResponseBean<CourseDigitalAssignmentDetailHeadInfoBean?> {
        // The nullable type argument allows the wrapper to carry a null payload. Callers must
        // check for null before reading the head info, because a non-null wrapper does not
        // guarantee a body.
        return cxglService.getAssignmentHeadInfo(map)
    }

    /**
     * 判断教师是否能加课
     */
    suspend fun getTeacherCanJoinCourse(map: Map<String, Any>): CxResponseBean<SearchTeacherIdBean> {
        // SearchTeacherIdBean is the whole answer to whether the teacher can join; this class
        // draws no conclusion from it.
        return cxglService.getTeacherCanJoinCourse(map)
    }

    /**
     * 获取课程教师团队列表
     */
    suspend fun getCourseTeacherTeamList(map: Map<String, Any>): CxResponseBean<List<CourseTeacherTeamItemBean>> {
        // Team members come back as a plain List. The add and remove calls below return only the
        // Any-typed wrapper, so showing a changed team takes another call to this method.
        return cxglService.getCourseTeacherTeamList(map)
    }

    /**
     * 课程教师团队中删除教师
     */
    suspend fun delTeacher4Team(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.delTeacher4Team(map)
    }

    /**
     * 给课程教师团队中添加教师
     */
    suspend fun addTeacher2Team(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.addTeacher2Team(map)
    }

    /**
     * 获取数字作业 已完成 人员列表
     */
    suspend fun getAssignmentFinishedStudentList(map: Map<String, Any>): CxResponseBean<PagingBean<AssignmentStudentItemBean>?> {
        // The ? sits on PagingBean itself, so the whole paging wrapper can be absent. A null check
        // has to come before any item access, and the unfinished-student call below has the same
        // shape.
        return cxglService.getAssignmentFinishedStudentList(map)
    }

    /**
     * 获取数字作业 未完成 人员列表
     */
    suspend fun getAssignmentUnFinishedStudentList(map: Map<String, Any>): CxResponseBean<PagingBean<AssignmentUnFinishStudentItemBean>?> {
        // Same nullable PagingBean shape as the finished list, but its items are
        // AssignmentUnFinishStudentItemBean rather than AssignmentStudentItemBean.
        return cxglService.getAssignmentUnFinishedStudentList(map)
    }

    /**
     * 教师端获取课堂页面数字作业列表
     */
    suspend fun getCourseDigitalAssignmentResultData(map: Map<String, Any>):
            CxResponseBean<PagingBean<CourseDigitalAssignmentItemBean>> {
        return cxglService.getCourseDigitalAssignmentResultData(map)
    }

    /**
     * 教材库Tab2中获得教材搜索结果
     * 典型的分页加载网络请求
     */
    suspend fun getBookSearchResultData(map: Map<String, Any>):
            CxResponseBean<PagingBean<CxgBookIndexBookItemBean>> {
        // A standard paged search: each page is a separate request whose page values come from the
        // caller's map.
        return cxglService.getBookSearchResultData(map)
    }

    /**
     * 获取教材库教材初始化列表数据
     */

    suspend fun getCxgBookIndexData(map: Map<String, Any>): CxResponseBean<PagingObjBean<CxgBookIndexBookParentBean>> {
        // The result is wrapped in PagingObjBean, not PagingBean. getSearchCourseResource also
        // uses PagingObjBean, so code written for PagingBean results does not fit these two as
        // they stand.
        return cxglService.getCxgBookIndexData(map)
    }

    /**
     * 获取出版社最新版教材列表
     */
    suspend fun getNewEditionBookListData(map: Map<String, Any>): CxResponseBean<PagingBean<NewEditionBookItemBean>> {
        return cxglService.getNewEditionBookListData(map)
    }

    /**
     * 获取全部特殊出版社下 根据出版社和学段获取教材列表
     */
    suspend fun getNewBookListData(map: Map<String, Any>): CxResponseBean<SpecialBookParentBean<NewBookItemBean>> {
        // SpecialBookParentBean is generic here. getSpecialBookListData below uses the same
        // wrapper with NationalPlanBookItemBean items, while this call uses NewBookItemBean.
        return cxglService.getNewBookListData(map)
    }

    /**
     * 获取国家规划教材初始化列表
     */
    suspend fun getSpecialBookListData(map: Map<String, Any>): CxResponseBean<SpecialBookParentBean<NationalPlanBookItemBean>> {
        return cxglService.getSpecialBookListData(map)
    }

    /**
     * 获取精品教材列表
     */
    suspend fun getExcellentBookListData(map: Map<String, Any>): CxResponseBean<PagingBean<ExcellentBookItemBean>> {
        return cxglService.getExcellentBookListData(map)
    }

    /**
     * 根据 学校阶段 获得教材筛选条件
     */
    suspend fun getCondition(map: Map<String, Any>): CxResponseBean<List<ConditionBean>> {
        // Conditions come back as a plain List of ConditionBean with no paging.
        return cxglService.getCondition(map)
    }

    /**
     * 获取教材辅助资源列表
     */
    suspend fun getBookSupportResource(map: Map<String, Any>): CxResponseBean<PagingBean<BookSupportResourceItemBean>> {
        return cxglService.getBookSupportResource(map)
    }

    /**
     * 获得同类型的相似教材列表
     */
    suspend fun getSimilarBook(map: Map<String, Any>): CxResponseBean<PhpInterfaceTempEntity<BookRecommendItemEntity>> {
        // Seven calls use the PhpInterfaceTempEntity wrapper: this one, getMyBookList,
        // getSearchClassList, getBookSelectSchoolGradList, getBookSelectCourseClassAllStudentData,
        // getBookSelectCourseClassData and getCommonClassifyList.
        return cxglService.getSimilarBook(map)
    }

    /**
     * 获得教材下都有哪些学校用
     */
    suspend fun getBookUsedSchoolList(map: Map<String, Any>): CxResponseBean<List<SchoolItemBean>> {
        // Returns a plain List of SchoolItemBean, the same item type that getTeachingSchoolList
        // returns.
        return cxglService.getBookUsedSchoolList(map)
    }

    /**
     * 点击收藏教材列表
     */
    suspend fun getMyBookList(map: Map<String, Any>): CxResponseBean<PhpInterfaceTempEntity<CommonBookListItemBean>> {
        return cxglService.getMyBookList(map)
    }

    /**
     * 设置教材详情中教师评语样式和理由
     */
    suspend fun getStyleBookReason(map: Map<String, Any>): CxResponseBean<Any> {
        // Despite the get prefix, the call returns only the Any-typed wrapper, so nothing typed
        // comes back after the style and reason are set.
        return cxglService.getStyleBookReason(map)
    }

    /**
     * 收藏教材
     */
    suspend fun collectCxgRes(map: Map<String, Any>): CxResponseBean<AddCollectBean> {
        // collectCxgRes returns AddCollectBean. The other collect toggles, changeCollectEbook and
        // changeCollectOnlineCourse, return only the Any-typed wrapper.
        return cxglService.collectCxgRes(map)
    }

    /**
     * 向我的教材库中添加教材
     */
    suspend fun addBook2TeacherBookList(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.addBook2TeacherBookList(map)
    }

    /**
     * 根据课程id获取课程订单信息
     */
    suspend fun getBookSelectCourseOrderInfo(map: Map<String, Any>): CxResponseBean<BookSelectCourseOrderInfoBean> {
        // This is the first call routed to newApp3wApiService rather than cxglService. Most
        // book-selection and course-order calls from here on use that service. The exceptions are
        // getBookSelectSchoolGradList, the faculty and major lists, and getBookDetails.
        return newApp3wApiService.getBookSelectCourseOrderInfo(map)
    }

    /**
     * 获得搜索班级结果
     */
    suspend fun getSearchClassList(map: Map<String, Any>): CxResponseBean<PhpInterfaceTempEntity<TextBookSelectClassItemBean>> {
        return newApp3wApiService.getSearchClassList(map)
    }

    /**
     * 获得教师的学段列表
     */
    suspend fun getBookSelectSchoolGradList(map: Map<String, Any>): CxResponseBean<PhpInterfaceTempEntity<String>> {
        // Stays on cxglService although it sits among the newApp3wApiService book-selection calls.
        // Each item in the wrapper is a plain String.
        return cxglService.getBookSelectSchoolGradList(map)
    }

    /**
     * 获得学校的院系列表
     */
    suspend fun getBookSelectSchoolFacultyData(map: Map<String, Any>): CxResponseBean<List<SchoolFacultyItemBean>> {
        return cxglService.getBookSelectSchoolFacultyData(map)
    }

    /**
     * 获得某一院系的专业列表
     */
    suspend fun getBookSelectSchoolFacultyMajorData(map: Map<String, Any>): CxResponseBean<List<SchoolMajorItemBean>> {
        return cxglService.getBookSelectSchoolFacultyMajorData(map)
    }

    /**
     * 选书中课程添加班级
     */
    suspend fun addClass2BookSelectCourse(map: Map<String, Any>): CxResponseBean<AddCustomBookResultBean> {
        // Shares AddCustomBookResultBean with addCustomBook. Here the payload type is non-null,
        // whereas addCustomBook declares it nullable, so only addCustomBook's result needs a null
        // check.
        return newApp3wApiService.addClass2BookSelectCourse(map)
    }

    /**
     * 课程在教师选书个性化情况下的选书情况
     */
    suspend fun saveBookSelectCourseSelectStatusData(map: Map<String, Any>): CxResponseBean<Any> {
        return newApp3wApiService.saveBookSelectCourseSelectStatusData(map)
    }


    /**
     * 设置班级学生数量
     */
    suspend fun saveSelectCourseClassStudentNum(map: Map<String, Any>): CxResponseBean<Any> {
        // The student count goes to the server only through the map. The Any-typed result does not
        // echo the stored count back.
        return newApp3wApiService.saveSelectCourseClassStudentNum(map)
    }

    /**
     * 获得课程下所有学生班级数据
     */
    suspend fun getBookSelectCourseClassAllStudentData(map: Map<String, Any>): CxResponseBean<PhpInterfaceTempEntity<TextBookSelectCourseClassStudentItemBean>> {
        return newApp3wApiService.getBookSelectCourseClassAllStudentData(map)
    }

    /**
     * 按照学生数量完成选书
     */
    suspend fun submitBookSelectCourseOrderByStudentCount(map: Map<String, Any>): CxResponseBean<Any> {
        // Returns only the Any-typed wrapper, so a screen showing order state has to request it
        // again after this submit.
        return newApp3wApiService.submitBookSelectCourseOrderByStudentCount(map)
    }

    /**
     * 删除选书团购班级
     */
    suspend fun delClassOnBookSelectCourse(map: Map<String, Any>): CxResponseBean<Any> {
        return newApp3wApiService.delClassOnBookSelectCourse(map)
    }

    /**
     * 点击进入班级选书页面获得班级信息
     */
    suspend fun getBookSelectCourseClassData(map: Map<String, Any>): CxResponseBean<PhpInterfaceTempEntity<TextBookSelectClassItemBean>> {
        return newApp3wApiService.getBookSelectCourseClassData(map)
    }

    /**
     * 课程循环进入原始班级数据
     */
    suspend fun getCoursePrimitiveClassData(map: Map<String, Any>): CxResponseBean<PrimitiveClassParentBean> {
        return newApp3wApiService.getCoursePrimitiveClassData(map)
    }

    /**
     * 获取全校提教教室
     */
    suspend fun getFacultyRoomList(map: Map<String, Any>): CxResponseBean<List<SchoolFacultyRoomItemBean>> {
        return newApp3wApiService.getFacultyRoomList(map)
    }

    /**
     * 获取本校可以认领的院系
     */
    suspend fun getTeacherFacultyList(map: Map<String, Any>): CxResponseBean<List<SchoolFacultyItemBean>> {
        return newApp3wApiService.getTeacherFacultyList(map)
    }

    /**
     * 手动认领选书课程
     */
    suspend fun claimSelectCourse(map: Map<String, Any>): CxResponseBean<ClaimCourseResultBean> {
        return newApp3wApiService.claimSelectCourse(map)
    }

    /**
     * 获取本校可认领的选书课程数据
     */
    suspend fun getTeacherSchoolCourseData(map: Map<String, Any>): CxResponseBean<ClaimCourseParentBean> {
        return newApp3wApiService.getTeacherSchoolCourseData(map)
    }


    /**
     * The search call and getSelectBookData both return BookSelectBookParentBean, so code that
     * reads one result reads the other; only the service method differs.
     */
    suspend fun getSelectBookSearchData(map: Map<String, Any>): CxResponseBean<BookSelectBookParentBean> {
        return newApp3wApiService.getSelectBookSearchData(map)
    }

    suspend fun getSelectBookData(map: Map<String, Any>): CxResponseBean<BookSelectBookParentBean> {
        return newApp3wApiService.getSelectBookData(map)
    }

    suspend fun bookSelectSuccessEvaluate(map: Map<String, Any>): CxResponseBean<Any> {
        return newApp3wApiService.bookSelectSuccessEvaluate(map)
    }

    /**
     * Routed to cxglService, not newApp3wApiService, even though it sits in the book-selection
     * group.
     */
    suspend fun getBookDetails(map: Map<String, Any>): CxResponseBean<BookDetailsParentBean> {
        return cxglService.getBookDetails(map)
    }

    suspend fun getTeacherSystemCourseData(map: Map<String, Any>): CxResponseBean<SelectTeacherSystemCourseBaseBean> {
        return newApp3wApiService.getTeacherSystemCourseData(map)
    }

    /**
     * Returns a raw Gson JsonObject instead of a CxResponseBean. The caller must read each field
     * by name and handle missing or wrongly typed members itself. The next four calls behave the
     * same way.
     */
    suspend fun delSelectBook4CourseDetails(map: Map<String, Any>): JsonObject {
        return newApp3wJsonObjApiService.delSelectBook4CourseDetails(map)
    }

    suspend fun submitCurrentCourseSelectBookInfo(map: Map<String, Any>): JsonObject {
        return newApp3wJsonObjApiService.submitCurrentCourseSelectBookInfo(map)
    }

    suspend fun changeTeacherUsedBookCount(map: Map<String, Any>): JsonObject {
        return newApp3wJsonObjApiService.changeTeacherUsedBookCount(map)
    }

    suspend fun getBookSelectCourseDetails(map: Map<String, Any>): JsonObject {
        return newApp3wJsonObjApiService.getBookSelectCourseDetails(map)
    }

    suspend fun changeTeacherBookPostCampus(map: Map<String, Any>): JsonObject {
        return newApp3wJsonObjApiService.changeTeacherBookPostCampus(map)
    }

    /**
     * The nullable payload type means the school's add-book setting can come back as null, and the
     * caller must handle that case.
     */
    suspend fun getSchoolAddBookSetting(map: Map<String, Any>): CxResponseBean<UserSchoolAddBookSettingBean?> {
        return newApp3wApiService.getSchoolAddBookSetting(map)
    }

    suspend fun selectCurrentBook(map: Map<String, Any>): CxResponseBean<SelectCurrentBookResultBean> {
        return newApp3wApiService.selectCurrentBook(map)
    }

    suspend fun getSchoolOnlyStudentUseBook(map: Map<String, Any>): CxResponseBean<SchoolOnlyStudentUseBookBean> {
        return newApp3wApiService.getSchoolOnlyStudentUseBook(map)
    }

    suspend fun addCustomBook(map: Map<String, Any>): CxResponseBean<AddCustomBookResultBean?> {
        return newApp3wApiService.addCustomBook(map)
    }

    /**
     * CxResponseBean<Any?> here and in setCurrentCourseNotBuy, delSelectBookCourse and
     * checkTeacherSgsMsg permits a null payload. Since nothing typed is read from it, the
     * difference only matters to code that touches the payload.
     */
    suspend fun applyReSelectBook(map: Map<String, Any>): CxResponseBean<Any?> {
        return newApp3wApiService.applyReSelectBook(map)
    }

    suspend fun setCurrentCourseNotBuy(map: Map<String, Any>): CxResponseBean<Any?> {
        return newApp3wApiService.setCurrentCourseNotBuy(map)
    }

    /**
     * 教师删除选书
     */
    suspend fun delSelectBookCourse(map: Map<String, Any>): CxResponseBean<Any?> {
        return newApp3wApiService.delSelectBookCourse(map)
    }

    /**
     * 获取教师选书主页数据列表
     */
    suspend fun getTeacherSelectBookList(map: Map<String, Any>): CxResponseBean<TeacherSelectBookIndexBean?> {
        // TeacherSelectBookIndexBean is declared nullable as the payload, so the home data can be
        // absent even when the call returns normally.
        return newApp3wApiService.getTeacherSelectBookList(map)
    }

    /**
     * 教师选书验证码
     */
    suspend fun checkTeacherSgsMsg(map: Map<String, Any>): CxResponseBean<Any?> {
        return newApp3wApiService.checkTeacherSgsMsg(map)
    }

    /**
     * Returns UserSchoolOpenSelectBean with a non-null type argument, unlike the nullable setting
     * payload of getSchoolAddBookSetting.
     */
    suspend fun getTeacherSchoolSelectSwitch(map: Map<String, Any>): CxResponseBean<UserSchoolOpenSelectBean> {
        return newApp3wApiService.getTeacherSchoolSelectSwitch(map)
    }

    /**
     * 教材推荐——获取分类列表
     */
    suspend fun getCommonClassifyList(map: Map<String, Any>): CxResponseBean<PhpInterfaceTempEntity<CommonClassifyParentItemBean>> {
        return cxglService.getCommonClassifyList(map)
    }

    /**
     * 首页——搜索
     * 根据教材名称 或者 学科简称  获 得搜索的Item + 子资源
     */
    suspend fun getSearchCourseResource(map: Map<String, Any>): CxResponseBean<PagingObjBean<SearchResourceResultBean>> {
        // Shares PagingObjBean with getCxgBookIndexData instead of using PagingBean.
        return cxglService.getSearchCourseResource(map)
    }

    /**
     * 获得开展在线教学学校列表
     */
    suspend fun getTeachingSchoolList(map: Map<String, Any>): CxResponseBean<List<SchoolItemBean>> {
        return cxglService.getTeachingSchoolList(map)
    }

    /**
     * 教材
     * 根据从结点获得教材列表
     */
    suspend fun getElectronicTextbookListBySubId(map: Map<String, Any>): CxResponseBean<PagingBean<ElectronicTextbookListItemBean>> {
        // The textbook list is paged; whatever node id the caller has goes in the map unchecked.
        return cxglService.getElectronicTextbookListBySubId(map)
    }

    suspend fun getEbookAllClassify(map: Map<String, Any>): CxResponseBean<List<CommonClassifyItemBean>> {
        return cxglService.getEbookAllClassify(map)
    }

    /**
     * TEACHER-DYNAMIC 上传视频
     */
    suspend fun uploadVideo(map: Map<String, Any>): CxResponseBean<FinishTaskBean> {
        return cxglService.uploadVideo(map)
    }

    /**
     * TEACHER-DYNAMIC 获得教师的动态里面的视频列表 （教师端使用）
     */
    suspend fun getTeacherVideoList(map: Map<String, Any>): CxResponseBean<PagingBean<TeacherDynamicItemBean>> {
        return cxglService.getTeacherVideoList(map)
    }

    /**
     * 首页 搜索 教材 matchBook
     */
    suspend fun getHomePageBookSearchResult(map: Map<String, Any>): CxResponseBean<PagingBean<SearchBookItemBean>> {
        return cxglService.getHomePageBookSearchResult(map)
    }

    /**
     * 首页——搜索——点击OnlineCourse跳转查看 更多 跳转
     */
    suspend fun getHomePageOnlineCourseSearchResult(map: Map<String, Any>): CxResponseBean<PagingBean<OnlineCourseItemBean>> {
        // This is the only method in the class whose name differs from the service method it
        // calls: it delegates to getOnlineCourseSearchResult.
        return cxglService.getOnlineCourseSearchResult(map)
    }

    /**
     * 首页——搜索——搜索
     */
    suspend fun getHomeTopSearchResult(map: Map<String, Any>): CxResponseBean<HomeSearchAllBaseBean> {
        return cxglService.getHomeTopSearchResult(map)
    }

    /**
     * 添加出版社点击数
     */
    suspend fun addPressBookView(map: Map<String, Any>) {
        // Declared without a return type, so any service result is dropped and callers learn only
        // whether the call threw. It still suspends, so a caller waits until the service call
        // returns.
        cxglService.addPressBookView(map)
    }

    /**
     * 首页——搜索——快速搜索
     */
    suspend fun getTopQuickSearch(map: Map<String, Any>): CxResponseBean<List<HomeSearchQuickBaseBean>> {
        // Quick search results come back as a plain List, while the full search above returns a
        // single HomeSearchAllBaseBean.
        return cxglService.getTopQuickSearch(map)
    }

    /**
     * 首页 直播--顶部 搜索栏
     */
    suspend fun getLiveSearch(map: Map<String, Any>): CxResponseBean<List<SearchKeywordMatchingBean>> {
        return cxglService.getLiveSearch(map)
    }

    /**
     * Hot searches return a flat List of SearchHotBean with no paging wrapper.
     */
    suspend fun getHotSearchByFrom(map: Map<String, Any>): CxResponseBean<List<SearchHotBean>> {
        return cxglService.getHotSearchByFrom(map)
    }

    /**
     * 直播——根据直播回放id获取同一课程下其他直播回放列表
     */
    suspend fun getLiveCatalogInfo(map: Map<String, Any>): CxResponseBean<LiveCatalogBaseBean> {
        return cxglService.getLiveCatalogInfo(map)
    }

    /**
     * 直播——直播详情 直播回放详情
     */
    suspend fun getLiveDetails(map: Map<String, Any>): CxResponseBean<LiveDetailBean> {
        return cxglService.getLiveDetails(map)
    }

    /**
     * 直播——免费报名直播
     */
    suspend fun freeSignLive(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.freeSignLive(map)
    }

    /**
     * 直播——获取直播列表
     */
    suspend fun getLiveList(map: Map<String, Any>): CxResponseBean<PagingBean<LiveListItemBean>> {
        return cxglService.getLiveList(map)
    }

    /**
     * 直播——todayLive页面 获得今日直播列表
     */
    suspend fun getTodayLive(map: Map<String, Any>): CxResponseBean<List<LiveListItemBean>> {
        // Today's lives come back as a plain List of the same LiveListItemBean type that
        // getLiveList pages through PagingBean. Only getLiveList carries paging data.
        return cxglService.getTodayLive(map)
    }

    /**
     * 设置直播间密码
     */
    suspend fun setPassword(map: Map<String, Any>): CxResponseBean<Any> {
        // Returns only the Any-typed wrapper, so the caller sees no typed confirmation of the
        // password that was set.
        return cxglService.setPassword(map)
    }

    /**
     * 反馈语列表
     */
    suspend fun getFeedbackIndex(map: Map<String, Any>): CxResponseBean<FeedbackBean> {
        return cxglService.getFeedbackIndex(map)
    }

    suspend fun getQuestionAnswer(map: Map<String, Any>): CxResponseBean<QuestionAnswerBean> {
        return cxglService.getQuestionAnswer(map)
    }

    suspend fun getClassifyQuestionList(map: Map<String, Any>): CxResponseBean<List<ClassifyQuestionItemBean>> {
        return cxglService.getClassifyQuestionList(map)
    }

    suspend fun sendFeedback(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.sendFeedback(map)
    }

    suspend fun getFeedbackMore(map: Map<String, Any>): CxResponseBean<List<FeedbackResultItemBean>> {
        return cxglService.getFeedbackMore(map)
    }

    suspend fun searchQuestion(map: Map<String, Any>): CxResponseBean<List<CommonProblemItemBean>> {
        return cxglService.searchQuestion(map)
    }

    /**
     * The area list is requested without caller input, and nothing here caches it, so every call
     * reaches the service again.
     */
    suspend fun getCxAreaData(): CxResponseBean<List<ChinaCityBean>> {
        return cxglService.getCxAreaData()
    }

    suspend fun sendVcode(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.sendVcode(map)
    }

    suspend fun changePhoneNum(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.changePhoneNum(map)
    }

    /**
     * Both this call and getMyAddress return a List of UserAddressBean; they differ only in the
     * service method called.
     */
    suspend fun getMyAddressByAddressId(map: Map<String, Any>): CxResponseBean<List<UserAddressBean>> {
        return cxglService.getMyAddressByAddressId(map)
    }

    /**
     * Deleting, editing and adding an address all return the Any-typed wrapper. Reading the
     * changed address list therefore takes a separate getMyAddress call.
     */
    suspend fun delAddress(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.delAddress(map)
    }

    suspend fun editMyAddress(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.editMyAddress(map)
    }

    suspend fun addMyAddress(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.addMyAddress(map)
    }

    suspend fun userCancelAccount(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.userCancelAccount(map)
    }

    suspend fun switchUserPersonalise(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.switchUserPersonalise(map)
    }

    suspend fun getUserPersonalise(map: Map<String, Any>): CxResponseBean<UserPersonaliseBean> {
        return cxglService.getUserPersonalise(map)
    }

    /**
     * The only call after the book-selection group routed to newApp3wApiService. It returns
     * TempSchoolList rather than a paged or plain list.
     */
    suspend fun getSchoolList(map: Map<String, Any>): CxResponseBean<TempSchoolList> {
        return newApp3wApiService.getSchoolList(map)
    }

    /**
     * Faculties come paged here, while getBookSelectSchoolFacultyData returns the same
     * SchoolFacultyItemBean type as a plain List.
     */
    suspend fun getFacultyList(map: Map<String, Any>): CxResponseBean<PagingBean<SchoolFacultyItemBean>> {
        return cxglService.getFacultyList(map)
    }

    /**
     * Majors come paged here, while getBookSelectSchoolFacultyMajorData returns the same item type
     * as a plain List.
     */
    suspend fun getSchoolMajor(map: Map<String, Any>): CxResponseBean<PagingBean<SchoolMajorItemBean>> {
        return cxglService.getSchoolMajor(map)
    }

    suspend fun getSearchUserInfo(map: Map<String, Any>): CxResponseBean<List<SearchUserInfoItemBean>> {
        return cxglService.getSearchUserInfo(map)
    }

    suspend fun getCerTips(map: Map<String, Any>): CxResponseBean<UserSgsTipBean> {
        return cxglService.getCerTips(map)
    }

    suspend fun getMyAddress(map: Map<String, Any>): CxResponseBean<List<UserAddressBean>> {
        return cxglService.getMyAddress(map)
    }

    suspend fun changeCollectOnlineCourse(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.changeCollectOnlineCourse(map)
    }

    suspend fun updateUserInfo(map: Map<String, Any>): CxResponseBean<FinishTaskBean> {
        return cxglService.updateUserInfo(map)
    }

    suspend fun doTask(map: Map<String, Any>): CxResponseBean<FinishTaskBean> {
        return cxglService.doTask(map)
    }

    /**
     * The special and general press lists both page PressListItem; getRecommendPressList returns
     * the same type as a plain List.
     */
    suspend fun getSpecialPressList(map: Map<String, Any>): CxResponseBean<PagingBean<PressListItem>> {
        return cxglService.getSpecialPressList(map)
    }

    suspend fun getPressList(map: Map<String, Any>): CxResponseBean<PagingBean<PressListItem>> {
        return cxglService.getPressList(map)
    }

    suspend fun getPressALlBook(map: Map<String, Any>): CxResponseBean<PressAllBookBean> {
        return cxglService.getPressALlBook(map)
    }

    suspend fun getRecommendPressList(map: Map<String, Any>): CxResponseBean<List<PressListItem>> {
        return cxglService.getRecommendPressList(map)
    }

    /**
     * A map with null values compiles here and reaches the service unchanged, because no entry is
     * filtered out first.
     */
    suspend fun getMyUploadVideoList(map: Map<String, Any?>): CxResponseBean<PagingBean<UserUploadDynamicItemBean>> {
        return cxglService.getMyUploadVideoList(map)
    }

    suspend fun changeCollectEbook(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.changeCollectEbook(map)
    }

    /**
     * These four collection lists each page a different item type. The change calls toggle entries
     * but return no list, so refreshing one of these pages takes a new call.
     */
    suspend fun getUserCollectCxgResource(map: Map<String, Any>): CxResponseBean<PagingBean<UserCollectCxgResourceItemBean>> {
        return cxglService.getUserCollectCxgResource(map)
    }

    suspend fun getUserCollectEbook(map: Map<String, Any>): CxResponseBean<PagingBean<UserCollectEbookItemBean>> {
        return cxglService.getUserCollectEbook(map)
    }

    suspend fun getUserCollectOnlineCourse(map: Map<String, Any>): CxResponseBean<PagingBean<UserCollectOnlineCourseItemBean>> {
        return cxglService.getUserCollectOnlineCourse(map)
    }

    suspend fun getUserCollectBookList(map: Map<String, Any>): CxResponseBean<PagingBean<UserCollectBookItemBean>> {
        return cxglService.getUserCollectBookList(map)
    }

    suspend fun getTeacherSubmitSgsInfo(map: Map<String, Any>): CxResponseBean<TeacherSubmitSgsInfoBean> {
        return cxglService.getTeacherSubmitSgsInfo(map)
    }

    /**
     * The helper settings arrive as one CxgAllTeacherSettingInfoBean; this class keeps no copy of
     * it between calls.
     */
    suspend fun getCxgTeacherHelperInfo(map: Map<String, Any>): CxResponseBean<CxgAllTeacherSettingInfoBean> {
        return cxglService.getCxgTeacherHelperInfo(map)
    }

    suspend fun getUserInfoBySearchId(map: Map<String, Any>): CxResponseBean<SearchUserDetailsBean> {
        return cxglService.getUserInfoBySearchId(map)
    }

    suspend fun saveUserAgreeCreTipAgreement(map: Map<String, Any>): CxResponseBean<Any> {
        return cxglService.saveUserAgreeCreTipAgreement(map)
    }

    /**
     * Takes no input. This class does not compare the returned version information with the
     * installed app; that is left to the caller.
     */
    suspend fun checkUpgrade(): CxResponseBean<VersionInfoBean> {
        return cxglService.checkUpgrade()
    }

}
