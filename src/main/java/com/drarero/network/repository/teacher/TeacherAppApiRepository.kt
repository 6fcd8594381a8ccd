/*
 * Gives the teacher app one suspend entry point per backend call, spread over three injected
 * services: cxApiService serves most calls, app3wApiService a second group, and
 * app3wJsonObjApiService five calls. Each method forwards its parameter map unchanged, or no
 * argument at all, and returns the service result, with two exceptions: addPressBookView turns any
 * failure into null, and verifyPhoneExist builds its own arguments around a phone number. No state
 * lives here, so login, password, order and payment steps are ordered by callers.
 */
package com.drarero.network.repository.teacher

import com.drarero.network.api.App3wApiService
import com.drarero.network.api.App3wJsonObjApiService
import com.drarero.network.api.CxApiService
import javax.inject.Inject

/**
 * Dagger supplies all three services; which service a method uses is fixed in code, so moving an
 * endpoint means changing the call here, not the caller.
 */
class TeacherAppApiRepository @Inject constructor(
    private val cxApiService: CxApiService,
    private val app3wApiService: App3wApiService,
    private val app3wJsonObjApiService: App3wJsonObjApiService
) {

    /**
     * Like every method here except addPressBookView, this does not catch, so a failed request
     * throws into the calling coroutine.
     */
    suspend fun addBook(map: Map<String, Any?>) = cxApiService.addBook(map)

    suspend fun addBookAttribute(map: Map<String, Any?>) = cxApiService.addBookAttribute(map)

    suspend fun addClass2BookSelectCourse(map: Map<String, Any?>) =
        app3wApiService.addClass2BookSelectCourse(map)

    /**
     * Resource and courseware additions go to cxApiService, while class additions for book-select
     * courses go to app3wApiService; the choice is fixed per method.
     */
    suspend fun addCourseRes2Course(map: Map<String, Any?>) = cxApiService.addCourseRes2Course(map)

    suspend fun addCourseware2Course(map: Map<String, Any?>) =
        cxApiService.addCourseware2Course(map)

    /**
     * Custom books go to app3wApiService, while addBook and addBookAttribute go to cxApiService;
     * the caller chooses the service by method, not by a map entry.
     */
    suspend fun addCustomBook(map: Map<String, Any?>) = app3wApiService.addCustomBook(map)

    suspend fun addMyAddress(map: Map<String, Any?>) = cxApiService.addMyAddress(map)

    /**
     * The only method here wrapped in runCatching: any throwable from the call is caught and
     * getOrNull yields null, so a null result means either the call failed or the service returned
     * null.
     */
    suspend fun addPressBookView(map: Map<String, Any?>) =
        runCatching { cxApiService.addPressBookView(map) }.getOrNull()

    suspend fun addTeacher2Team(map: Map<String, Any?>) = cxApiService.addTeacher2Team(map)

    /**
     * Adding, altering and deleting message receive tags are three separate endpoints; nothing
     * here keeps a local copy of the tags between calls.
     */
    suspend fun addUserMessageReceiveTag(map: Map<String, Any?>) =
        cxApiService.addUserMessageReceiveTag(map)

    suspend fun alterMessageReceiveTag(map: Map<String, Any?>) =
        cxApiService.alterMessageReceiveTag(map)

    /**
     * Forwards to app3wApiService with the map unchanged; no reselection rule is checked here.
     */
    suspend fun applyReSelectBook(map: Map<String, Any?>) = app3wApiService.applyReSelectBook(map)

    suspend fun bookSelectSuccessEvaluate(map: Map<String, Any?>) =
        app3wApiService.bookSelectSuccessEvaluate(map)

    /**
     * Visibility changes are sent unchanged; the new visibility is not tracked in this class.
     */
    suspend fun changeCourseResVisibleToStudent(map: Map<String, Any?>) =
        cxApiService.changeCourseResVisibleToStudent(map)

    /**
     * Switch changes are sent as given; no local flag is kept or toggled here.
     */
    suspend fun changeMessagePushSwitch(map: Map<String, Any?>) =
        cxApiService.changeMessagePushSwitch(map)

    suspend fun changePaperEndTime(map: Map<String, Any?>) = cxApiService.changePaperEndTime(map)

    suspend fun changePhoneNum(map: Map<String, Any?>) = cxApiService.changePhoneNum(map)

    /**
     * Goes to app3wJsonObjApiService rather than app3wApiService, one of five methods that do.
     */
    suspend fun changeTeacherBookPostCampus(map: Map<String, Any?>) =
        app3wJsonObjApiService.changeTeacherBookPostCampus(map)

    suspend fun changeTeacherUsedBookCount(map: Map<String, Any?>) =
        app3wJsonObjApiService.changeTeacherUsedBookCount(map)

    /**
     * Checking the code and setting the password are separate calls; setPassword does not require
     * this one to have succeeded first, so callers must keep that order.
     */
    suspend fun checkCodeForSetPassword(map: Map<String, Any?>) =
        cxApiService.checkCodeForSetPassword(map)

    /**
     * Submitting an order, fetching its pay info and checking its pay state are independent calls;
     * nothing from one call is remembered here for the next.
     */
    suspend fun checkCxGoodsOrderPayState(map: Map<String, Any?>) =
        cxApiService.checkCxGoodsOrderPayState(map)

    /**
     * Runs on app3wApiService; the check's outcome is returned as is, so acting on it is the
     * caller's job.
     */
    suspend fun checkNeedCompleteBook(map: Map<String, Any?>) =
        app3wApiService.checkNeedCompleteBook(map)

    suspend fun checkTeacherSgsMsg(map: Map<String, Any?>) = app3wApiService.checkTeacherSgsMsg(map)

    /**
     * Takes no arguments, so the request is fully defined by the service method.
     */
    suspend fun checkUpgrade() = cxApiService.checkUpgrade()

    suspend fun claimSelectCourse(map: Map<String, Any?>) = app3wApiService.claimSelectCourse(map)

    /**
     * Collecting forwards the map as is; a second call is sent again rather than skipped, since
     * nothing here records what was collected.
     */
    suspend fun collectCxgRes(map: Map<String, Any?>) = cxApiService.collectCxgRes(map)

    suspend fun delAddress(map: Map<String, Any?>) = cxApiService.delAddress(map)

    suspend fun delClassOnBookSelectCourse(map: Map<String, Any?>) =
        app3wApiService.delClassOnBookSelectCourse(map)

    suspend fun delCourseware4Course(map: Map<String, Any?>) =
        cxApiService.delCourseware4Course(map)

    /**
     * Deletion from course details goes to app3wJsonObjApiService, whereas delSelectBookCourse
     * goes to app3wApiService; the two are different endpoints.
     */
    suspend fun delSelectBook4CourseDetails(map: Map<String, Any?>) =
        app3wJsonObjApiService.delSelectBook4CourseDetails(map)

    suspend fun delSelectBookCourse(map: Map<String, Any?>) =
        app3wApiService.delSelectBookCourse(map)

    suspend fun delTeacher4Team(map: Map<String, Any?>) = cxApiService.delTeacher4Team(map)

    suspend fun deleteMessageReceiveTag(map: Map<String, Any?>) =
        cxApiService.deleteMessageReceiveTag(map)

    /**
     * Returns the service's login result as is; nothing is stored here, so keeping any session
     * data from the reply is up to the caller, and the same holds for openLogin.
     */
    suspend fun doLogin(map: Map<String, Any?>) = cxApiService.doLogin(map)

    suspend fun doTask(map: Map<String, Any?>) = cxApiService.doTask(map)

    suspend fun editMyAddress(map: Map<String, Any?>) = cxApiService.editMyAddress(map)

    suspend fun finishIntegralTask(map: Map<String, Any?>) = cxApiService.finishIntegralTask(map)

    suspend fun freeSignLive(map: Map<String, Any?>) = cxApiService.freeSignLive(map)

    suspend fun getAssignmentFinishedStudentList(map: Map<String, Any?>) =
        cxApiService.getAssignmentFinishedStudentList(map)

    suspend fun getAssignmentHeadInfo(map: Map<String, Any?>) =
        cxApiService.getAssignmentHeadInfo(map)

    suspend fun getAssignmentUnFinishedStudentList(map: Map<String, Any?>) =
        cxApiService.getAssignmentUnFinishedStudentList(map)

    suspend fun getBookByMsgId(map: Map<String, Any?>) = cxApiService.getBookByMsgId(map)

    suspend fun getBookDetails(map: Map<String, Any?>) = cxApiService.getBookDetails(map)

    suspend fun getBookReplyDetails(map: Map<String, Any?>) = cxApiService.getBookReplyDetails(map)

    suspend fun getBookReplyList(map: Map<String, Any?>) = cxApiService.getBookReplyList(map)

    /**
     * One of five no-argument calls here, with checkUpgrade, getCxAreaData, getResFromTypeList and
     * loadAd.
     */
    suspend fun getBookReplyScreenData() = cxApiService.getBookReplyScreenData()

    suspend fun getBookSearchResultData(map: Map<String, Any?>) =
        cxApiService.getBookSearchResultData(map)

    suspend fun getBookSelectCourseClassAllStudentData(map: Map<String, Any?>) =
        app3wApiService.getBookSelectCourseClassAllStudentData(map)

    suspend fun getBookSelectCourseClassData(map: Map<String, Any?>) =
        app3wApiService.getBookSelectCourseClassData(map)

    /**
     * Reads from app3wJsonObjApiService, while getBookSelectCourseClassData and
     * getBookSelectCourseOrderInfo read from app3wApiService.
     */
    suspend fun getBookSelectCourseDetails(map: Map<String, Any?>) =
        app3wJsonObjApiService.getBookSelectCourseDetails(map)

    suspend fun getBookSelectCourseOrderInfo(map: Map<String, Any?>) =
        app3wApiService.getBookSelectCourseOrderInfo(map)

    /**
     * School faculty, major and grade lists come from cxApiService, even though getFacultyRoomList
     * and getTeacherFacultyList use app3wApiService.
     */
    suspend fun getBookSelectSchoolFacultyData(map: Map<String, Any?>) =
        cxApiService.getBookSelectSchoolFacultyData(map)

    suspend fun getBookSelectSchoolFacultyMajorData(map: Map<String, Any?>) =
        cxApiService.getBookSelectSchoolFacultyMajorData(map)

    suspend fun getBookSelectSchoolGradList(map: Map<String, Any?>) =
        cxApiService.getBookSelectSchoolGradList(map)

    suspend fun getBookSupportResource(map: Map<String, Any?>) =
        cxApiService.getBookSupportResource(map)

    suspend fun getBookUsedSchoolList(map: Map<String, Any?>) =
        cxApiService.getBookUsedSchoolList(map)

    suspend fun getCerTips(map: Map<String, Any?>) = cxApiService.getCerTips(map)

    /**
     * Same name as CxglTeacherCourseCenterApiRepository.getClassList but backed by cxApiService,
     * so which repository is injected decides the endpoint.
     */
    suspend fun getClassList(map: Map<String, Any?>) = cxApiService.getClassList(map)

    suspend fun getClassifyQuestionList(map: Map<String, Any?>) =
        cxApiService.getClassifyQuestionList(map)

    suspend fun getCommonClassifyList(map: Map<String, Any?>) =
        cxApiService.getCommonClassifyList(map)

    suspend fun getCompareBookDetails(map: Map<String, Any?>) =
        cxApiService.getCompareBookDetails(map)

    suspend fun getCondition(map: Map<String, Any?>) = cxApiService.getCondition(map)

    suspend fun getCourseDigitalAssignmentResultData(map: Map<String, Any?>) =
        cxApiService.getCourseDigitalAssignmentResultData(map)

    suspend fun getCourseHomeworkAndExamList(map: Map<String, Any?>) =
        cxApiService.getCourseHomeworkAndExamList(map)

    suspend fun getCoursePrimitiveClassData(map: Map<String, Any?>) =
        app3wApiService.getCoursePrimitiveClassData(map)

    suspend fun getCourseResCenterList(map: Map<String, Any?>) =
        cxApiService.getCourseResCenterList(map)

    suspend fun getCourseTeacherTeamList(map: Map<String, Any?>) =
        cxApiService.getCourseTeacherTeamList(map)

    suspend fun getCoursewareFolderTreeList(map: Map<String, Any?>) =
        cxApiService.getCoursewareFolderTreeList(map)

    suspend fun getCxAreaData() = cxApiService.getCxAreaData()

    suspend fun getCxGoodsPayInfo(map: Map<String, Any?>) = cxApiService.getCxGoodsPayInfo(map)

    suspend fun getCxgBookIndexData(map: Map<String, Any?>) = cxApiService.getCxgBookIndexData(map)

    suspend fun getCxgTeacherHelperInfo(map: Map<String, Any?>) =
        cxApiService.getCxgTeacherHelperInfo(map)

    suspend fun getDigitalBookOrderDetails(map: Map<String, Any?>) =
        cxApiService.getDigitalBookOrderDetails(map)

    suspend fun getDigitalBookOrderList(map: Map<String, Any?>) =
        cxApiService.getDigitalBookOrderList(map)

    /**
     * The token comes back in the service result unchanged; it is not stored or refreshed here.
     */
    suspend fun getDigitalBookPlatformToken(map: Map<String, Any?>) =
        cxApiService.getDigitalBookPlatformToken(map)

    suspend fun getDigitalCoursewareFromType(map: Map<String, Any?>) =
        cxApiService.getDigitalCoursewareFromType(map)

    /**
     * getDigitalCoursewareFromType and getDigitalCoursewareList are separate endpoints; neither
     * result feeds the other here.
     */
    suspend fun getDigitalCoursewareList(map: Map<String, Any?>) =
        cxApiService.getDigitalCoursewareList(map)

    suspend fun getEbookAllClassify(map: Map<String, Any?>) = cxApiService.getEbookAllClassify(map)

    suspend fun getElectronicTextbookListBySubId(map: Map<String, Any?>) =
        cxApiService.getElectronicTextbookListBySubId(map)

    suspend fun getExamPaperList(map: Map<String, Any?>) = cxApiService.getExamPaperList(map)

    suspend fun getExcellentBookListData(map: Map<String, Any?>) =
        cxApiService.getExcellentBookListData(map)

    suspend fun getFacultyList(map: Map<String, Any?>) = cxApiService.getFacultyList(map)

    suspend fun getFacultyRoomList(map: Map<String, Any?>) = app3wApiService.getFacultyRoomList(map)

    /**
     * getFeedbackIndex and getFeedbackMore are separate endpoints, and this class keeps no
     * position between them.
     */
    suspend fun getFeedbackIndex(map: Map<String, Any?>) = cxApiService.getFeedbackIndex(map)

    suspend fun getFeedbackMore(map: Map<String, Any?>) = cxApiService.getFeedbackMore(map)

    suspend fun getGoodsDetails(map: Map<String, Any?>) = cxApiService.getGoodsDetails(map)

    suspend fun getHomePageBookSearchResult(map: Map<String, Any?>) =
        cxApiService.getHomePageBookSearchResult(map)

    suspend fun getHomeTopSearchResult(map: Map<String, Any?>) =
        cxApiService.getHomeTopSearchResult(map)

    suspend fun getHomeworkOrExamDetailsInfo(map: Map<String, Any?>) =
        cxApiService.getHomeworkOrExamDetailsInfo(map)

    suspend fun getHotSearchByFrom(map: Map<String, Any?>) = cxApiService.getHotSearchByFrom(map)

    suspend fun getLiveCatalogInfo(map: Map<String, Any?>) = cxApiService.getLiveCatalogInfo(map)

    suspend fun getLiveDetails(map: Map<String, Any?>) = cxApiService.getLiveDetails(map)

    suspend fun getLiveList(map: Map<String, Any?>) = cxApiService.getLiveList(map)

    suspend fun getLiveSearch(map: Map<String, Any?>) = cxApiService.getLiveSearch(map)

    /**
     * Reads settings fresh on each call; nothing is cached here.
     */
    suspend fun getMessageReceiveSetting(map: Map<String, Any?>) =
        cxApiService.getMessageReceiveSetting(map)

    suspend fun getMsgCenterList(map: Map<String, Any?>) = cxApiService.getMsgCenterList(map)

    suspend fun getMyAddress(map: Map<String, Any?>) = cxApiService.getMyAddress(map)

    suspend fun getMyAddressByAddressId(map: Map<String, Any?>) =
        cxApiService.getMyAddressByAddressId(map)

    suspend fun getMyCoupon(map: Map<String, Any?>) = cxApiService.getMyCoupon(map)

    suspend fun getNewBookListData(map: Map<String, Any?>) = cxApiService.getNewBookListData(map)

    suspend fun getNewEditionBookListData(map: Map<String, Any?>) =
        cxApiService.getNewEditionBookListData(map)

    suspend fun getOnlineCourseSearchResult(map: Map<String, Any?>) =
        cxApiService.getOnlineCourseSearchResult(map)

    /**
     * Question and paper lookups here all go to cxApiService with the map unchanged.
     */
    suspend fun getPaperQuestionList(map: Map<String, Any?>) =
        cxApiService.getPaperQuestionList(map)

    suspend fun getParamsOfAddBook(map: Map<String, Any?>) = cxApiService.getParamsOfAddBook(map)

    suspend fun getParamsOfAddBookAttribute(map: Map<String, Any?>) =
        cxApiService.getParamsOfAddBookAttribute(map)

    /**
     * The name is used as is; it forwards to the service method of the same spelling, so renaming
     * one side alone breaks the call.
     */
    suspend fun getPressALlBook(map: Map<String, Any?>) = cxApiService.getPressALlBook(map)

    suspend fun getPressBookList(map: Map<String, Any?>) = cxApiService.getPressBookList(map)

    suspend fun getPressContact(map: Map<String, Any?>) = cxApiService.getPressContact(map)

    suspend fun getPressList(map: Map<String, Any?>) = cxApiService.getPressList(map)

    suspend fun getPressRecommendBookSupportResource(map: Map<String, Any?>) =
        cxApiService.getPressRecommendBookSupportResource(map)

    suspend fun getPressResourceRecommendData(map: Map<String, Any?>) =
        cxApiService.getPressResourceRecommendData(map)

    suspend fun getPressShopBookClassifyList(map: Map<String, Any?>) =
        cxApiService.getPressShopBookClassifyList(map)

    suspend fun getPressShopBookData(map: Map<String, Any?>) =
        cxApiService.getPressShopBookData(map)

    suspend fun getPressShopIndexData(map: Map<String, Any?>) =
        cxApiService.getPressShopIndexData(map)

    suspend fun getQuestionAnswer(map: Map<String, Any?>) = cxApiService.getQuestionAnswer(map)

    suspend fun getQuestionList(map: Map<String, Any?>) = cxApiService.getQuestionList(map)

    suspend fun getQuestionTypeList(map: Map<String, Any?>) = cxApiService.getQuestionTypeList(map)

    suspend fun getRecommendBookByCourseName(map: Map<String, Any?>) =
        cxApiService.getRecommendBookByCourseName(map)

    suspend fun getRecommendPressList(map: Map<String, Any?>) =
        cxApiService.getRecommendPressList(map)

    suspend fun getResFromTypeList() = cxApiService.getResFromTypeList()

    suspend fun getSchoolAddBookSetting(map: Map<String, Any?>) =
        app3wApiService.getSchoolAddBookSetting(map)

    /**
     * Schools come from app3wApiService here, while getTeachingSchoolList and
     * getBookUsedSchoolList use cxApiService.
     */
    suspend fun getSchoolList(map: Map<String, Any?>) = app3wApiService.getSchoolList(map)

    suspend fun getSchoolMajor(map: Map<String, Any?>) = cxApiService.getSchoolMajor(map)

    suspend fun getSchoolOnlyStudentUseBook(map: Map<String, Any?>) =
        app3wApiService.getSchoolOnlyStudentUseBook(map)

    suspend fun getSearchClassList(map: Map<String, Any?>) = app3wApiService.getSearchClassList(map)

    suspend fun getSearchCourseResource(map: Map<String, Any?>) =
        cxApiService.getSearchCourseResource(map)

    suspend fun getSearchUserInfo(map: Map<String, Any?>) = cxApiService.getSearchUserInfo(map)

    suspend fun getSelectBookData(map: Map<String, Any?>) = app3wApiService.getSelectBookData(map)

    suspend fun getSelectBookSearchData(map: Map<String, Any?>) =
        app3wApiService.getSelectBookSearchData(map)

    /**
     * Lists are fetched without caching, so each call goes to the service.
     */
    suspend fun getShareResList(map: Map<String, Any?>) = cxApiService.getShareResList(map)

    suspend fun getSimilarBook(map: Map<String, Any?>) = cxApiService.getSimilarBook(map)

    suspend fun getSpecialBookListData(map: Map<String, Any?>) =
        cxApiService.getSpecialBookListData(map)

    suspend fun getSpecialPressList(map: Map<String, Any?>) = cxApiService.getSpecialPressList(map)

    suspend fun getStudentNoteList(map: Map<String, Any?>) = cxApiService.getStudentNoteList(map)

    suspend fun getStyleBookReason(map: Map<String, Any?>) = cxApiService.getStyleBookReason(map)

    suspend fun getTaskCenter(map: Map<String, Any?>) = cxApiService.getTaskCenter(map)

    /**
     * Index data is fetched on every call; nothing is cached in this class.
     */
    suspend fun getTeacherAppIndexData(map: Map<String, Any?>) =
        cxApiService.getTeacherAppIndexData(map)

    suspend fun getTeacherAppSetting(map: Map<String, Any?>) =
        cxApiService.getTeacherAppSetting(map)

    suspend fun getTeacherCanJoinCourse(map: Map<String, Any?>) =
        cxApiService.getTeacherCanJoinCourse(map)

    suspend fun getTeacherCourseNameStringList(map: Map<String, Any?>) =
        cxApiService.getTeacherCourseNameStringList(map)

    suspend fun getTeacherFacultyList(map: Map<String, Any?>) =
        app3wApiService.getTeacherFacultyList(map)

    suspend fun getTeacherSchoolCourseData(map: Map<String, Any?>) =
        app3wApiService.getTeacherSchoolCourseData(map)

    suspend fun getTeacherSchoolSelectSwitch(map: Map<String, Any?>) =
        app3wApiService.getTeacherSchoolSelectSwitch(map)

    /**
     * One of the app3wApiService calls; its result type comes from that service.
     */
    suspend fun getTeacherSelectBookList(map: Map<String, Any?>) =
        app3wApiService.getTeacherSelectBookList(map)

    suspend fun getTeacherSubmitSgsInfo(map: Map<String, Any?>) =
        cxApiService.getTeacherSubmitSgsInfo(map)

    suspend fun getTeacherSystemCourseData(map: Map<String, Any?>) =
        app3wApiService.getTeacherSystemCourseData(map)

    suspend fun getTeachingSchoolList(map: Map<String, Any?>) =
        cxApiService.getTeachingSchoolList(map)

    suspend fun getTodayLive(map: Map<String, Any?>) = cxApiService.getTodayLive(map)

    suspend fun getTopQuickSearch(map: Map<String, Any?>) = cxApiService.getTopQuickSearch(map)

    /**
     * Unread counts are not cached, and setMsgRead changes no value held here.
     */
    suspend fun getUnReadMsgForModel(map: Map<String, Any?>) =
        cxApiService.getUnReadMsgForModel(map)

    suspend fun getUserBatchList(map: Map<String, Any?>) = cxApiService.getUserBatchList(map)

    suspend fun getUserCollectBookList(map: Map<String, Any?>) =
        cxApiService.getUserCollectBookList(map)

    suspend fun getUserCollectCxgResource(map: Map<String, Any?>) =
        cxApiService.getUserCollectCxgResource(map)

    /**
     * getUserInfo, getUserInfoBySearchId and getUserInfoMap are three separate cxApiService
     * endpoints; each gets the map as given and nothing is merged here.
     */
    suspend fun getUserInfo(map: Map<String, Any?>) = cxApiService.getUserInfo(map)

    suspend fun getUserInfoBySearchId(map: Map<String, Any?>) =
        cxApiService.getUserInfoBySearchId(map)

    suspend fun getUserInfoMap(map: Map<String, Any?>) = cxApiService.getUserInfoMap(map)

    suspend fun getUserPersonalise(map: Map<String, Any?>) = cxApiService.getUserPersonalise(map)

    suspend fun handleBookReply(map: Map<String, Any?>) = cxApiService.handleBookReply(map)

    /**
     * No-argument call; the result is returned as is and not cached, so every call goes to the
     * service.
     */
    suspend fun loadAd() = cxApiService.loadAd()

    suspend fun moveCourseware(map: Map<String, Any?>) = cxApiService.moveCourseware(map)

    suspend fun noPasswordUserSetPassword(map: Map<String, Any?>) =
        cxApiService.noPasswordUserSetPassword(map)

    suspend fun openLogin(map: Map<String, Any?>) = cxApiService.openLogin(map)

    /**
     * Scores are sent as given; no range is checked here.
     */
    suspend fun paperScore(map: Map<String, Any?>) = cxApiService.paperScore(map)

    suspend fun questionQuickToPaper(map: Map<String, Any?>) =
        cxApiService.questionQuickToPaper(map)

    suspend fun replaceUserLoginPhone(map: Map<String, Any?>) =
        cxApiService.replaceUserLoginPhone(map)

    /**
     * Saving select status, saving class student counts and submitting the order by student count
     * are separate app3wApiService calls; this class enforces no order between them.
     */
    suspend fun saveBookSelectCourseSelectStatusData(map: Map<String, Any?>) =
        app3wApiService.saveBookSelectCourseSelectStatusData(map)

    suspend fun saveHomeworkOrExam(map: Map<String, Any?>) = cxApiService.saveHomeworkOrExam(map)

    suspend fun saveSelectCourseClassStudentNum(map: Map<String, Any?>) =
        app3wApiService.saveSelectCourseClassStudentNum(map)

    suspend fun saveUserAgreeCreTipAgreement(map: Map<String, Any?>) =
        cxApiService.saveUserAgreeCreTipAgreement(map)

    suspend fun searchBook(map: Map<String, Any?>) = cxApiService.searchBook(map)

    suspend fun searchQuestion(map: Map<String, Any?>) = cxApiService.searchQuestion(map)

    suspend fun selectCurrentBook(map: Map<String, Any?>) = app3wApiService.selectCurrentBook(map)

    suspend fun sendFeedback(map: Map<String, Any?>) = cxApiService.sendFeedback(map)

    suspend fun sendResource2Email(map: Map<String, Any?>) = cxApiService.sendResource2Email(map)

    /**
     * Each call sends a new request; nothing here throttles repeated sends.
     */
    suspend fun sendVcode(map: Map<String, Any?>) = cxApiService.sendVcode(map)

    suspend fun setCurrentCourseNotBuy(map: Map<String, Any?>) =
        app3wApiService.setCurrentCourseNotBuy(map)

    suspend fun setMsgRead(map: Map<String, Any?>) = cxApiService.setMsgRead(map)

    suspend fun setPassword(map: Map<String, Any?>) = cxApiService.setPassword(map)

    /**
     * setStudentRedoPaper2 and studentRedoPaper call two different cxApiService methods; both take
     * the map unchanged, so the caller picks which endpoint is hit.
     */
    suspend fun setStudentRedoPaper2(map: Map<String, Any?>) =
        cxApiService.setStudentRedoPaper2(map)

    suspend fun studentRedoPaper(map: Map<String, Any?>) = cxApiService.studentRedoPaper(map)

    suspend fun submitBookSelectCourseOrderByStudentCount(map: Map<String, Any?>) =
        app3wApiService.submitBookSelectCourseOrderByStudentCount(map)

    /**
     * One of the five app3wJsonObjApiService calls; the map goes over unchanged like the rest.
     */
    suspend fun submitCurrentCourseSelectBookInfo(map: Map<String, Any?>) =
        app3wJsonObjApiService.submitCurrentCourseSelectBookInfo(map)

    suspend fun submitCxGoodsOrder(map: Map<String, Any?>) = cxApiService.submitCxGoodsOrder(map)

    /**
     * Certification data is forwarded unchanged; results and errors pass straight back to the
     * caller.
     */
    suspend fun submitTeacherCertification(map: Map<String, Any?>) =
        cxApiService.submitTeacherCertification(map)

    suspend fun switchUserPersonalise(map: Map<String, Any?>) =
        cxApiService.switchUserPersonalise(map)

    /**
     * The map goes over as given, so only fields the caller puts in it are sent from this method.
     */
    suspend fun updateUserInfo(map: Map<String, Any?>) = cxApiService.updateUserInfo(map)

    /**
     * Like every map-taking method here, the map is not checked before sending, so any required
     * entries must be set by the caller.
     */
    suspend fun userCancelAccount(map: Map<String, Any?>) = cxApiService.userCancelAccount(map)

    /**
     * Builds the call itself: the first and third arguments are fixed at 1 and only phoneNum comes
     * from the caller, so verifyPhoneExist(p) sends (1, p, 1).
     */
    suspend fun verifyPhoneExist(phoneNum: String) = cxApiService.verifyPhoneExist(1, phoneNum, 1)

    /**
     * Returns the verification result as is; no retry or error handling is added.
     */
    suspend fun verifyUserInfo(map: Map<String, Any?>) = cxApiService.verifyUserInfo(map)
}
