/*
 * Builds the web-page addresses the app opens in its web view. Some come from KtSettings
 * unchanged. The rest are joined here from CXGL_URL, a page path and query parameters. The
 * properties are get()-computed, so each read asks KtSettings again. In the local builders,
 * nullable arguments become empty through orEmpty, and only the book name and the preview file
 * address are passed through Uri.encode; every other value goes in as given. For example,
 * getShareBookDetails(null, 7) yields CXGL_URL + "app/WebView/shareBookDetails?isbn=&book_id=7".
 */
package com.fenvonix.teacher.config

import android.net.Uri

/**
 * 应用内跳转的H5地址: the web pages the app opens in its web view. The pages that already stand in
 * [KtSettings] are taken from there.
 */
object AppSkipUrlUtil {

    /**
     * Every locally built address starts here. The trailing slash means page paths are appended
     * with no leading slash; for example, getRankingUrl() gives CXGL_URL +
     * "app/WebView/bookRanking".
     */
    private const val CXGL_URL = "https://app.edu-portal.example/"

    /** 用户协议 */
    val userAgreementsUrl: String get() = KtSettings.getUserAgreementsUrl()

    /** 隐私协议 */
    val privacyPoliciesUrl: String get() = KtSettings.getPrivacyPoliciesUrl()

    /** 共创中心的用户信息收集和使用方法 */
    val cxglCollectUserInfoUrl: String get() = KtSettings.getCxglCollectUserInfoUrl()

    /** 分享SDK中信息的收集和使用方法 */
    val cxglShareUserInfoUrl: String get() = KtSettings.getCxglShareUserInfoUrl()

    /**
     * This and each function down to getTeacherAppEndWebUrl pass their arguments straight to
     * KtSettings, so the address format and any encoding are decided there, not here.
     */
    fun getBookListUrl(listId: Int) = KtSettings.getBookListUrl(listId)

    fun getEbookInviteAppUrl(userId: Int, roleType: Int) = KtSettings.getEbookInviteAppUrl(userId, roleType)

    fun getBookTwoUrl(activityId: String) = KtSettings.getBookTwoUrl(activityId)

    fun getPressPropagandaUrl(pressId: String, activityId: String) = KtSettings.getPressPropagandaUrl(pressId, activityId)

    fun getInviteJoinClassUrl(classKey: String) = KtSettings.getInviteJoinClassUrl(classKey)

    fun getCxgPDFReaderUrl(fileUrl: String) = KtSettings.getCxgPDFReaderUrl(fileUrl)

    fun getDiscussLinkUrl(courseId: Int, discussId: Int = 0) = KtSettings.getDiscussLinkUrl(courseId, discussId)

    /**
     * Same default as getDiscussLinkUrl: omitting discussId sends 0 to KtSettings.
     */
    fun getDiscussDetailsLinkUrl(courseId: Int, discussId: Int = 0) = KtSettings.getDiscussDetailsLinkUrl(courseId, discussId)

    /**
     * The given url is handed over as is; whatever wrapping the teacher app needs is done by
     * KtSettings.
     */
    fun getTeacherAppEndWebUrl(url: String) = KtSettings.getTeacherAppEndWebUrl(url)

    /** 教材关联的数字资源 */
    fun getBookLinkDigitalRes(bookId: Int) = "${CXGL_URL}app/WebView/bookLinkRes?book_id=$bookId"

    /** 教材的AI解读 */
    fun getBookAiInterpretationUrl(bookId: Int, bookName: String?) =
        "${CXGL_URL}app/WebView/bookAiInterpretation?book_id=$bookId&book_name=${Uri.encode(bookName.orEmpty())}"

    /** 教材对比分析, bookIds joined by ',' */
    fun getBookComparisonUrl(bookIds: String) = "${CXGL_URL}app/WebView/bookComparison?book_ids=$bookIds"

    /** 教材选用排行榜 */
    fun getRankingUrl() = "${CXGL_URL}app/WebView/bookRanking"

    /** 分享的教材详情 */
    fun getShareBookDetails(isbn: String?, bookId: Int) =
        "${CXGL_URL}app/WebView/shareBookDetails?isbn=${isbn.orEmpty()}&book_id=$bookId"

    /** 分享的巡展活动页 */
    fun getShareActivitySchoolUrl(activityId: String?) =
        "${CXGL_URL}app/v4.activityIndex/activitySchool?shareType=10&activity_id=${activityId.orEmpty()}"

    /** 巡展活动首页 */
    fun getActivityUrl(userId: Int, roleType: Int, from: String) =
        "${CXGL_URL}app/v4.activityIndex/index?openInApp=1&user_id=$userId&role_type=$roleType&from=$from"

    /** 出版社的巡展活动页 */
    fun getActivityPressUrl(userId: Int, roleType: Int, from: String, pressId: String?) =
        "${CXGL_URL}app/v4.activityIndex/pressActivityIndex?openInApp=1&user_id=$userId&role_type=$roleType&from=$from&press_id=${pressId.orEmpty()}"

    /** 学校的巡展活动页 */
    fun getActivitySchoolUrl(userId: String, roleType: String, activityId: String?, schoolId: String) =
        "${CXGL_URL}app/v4.activityIndex/activitySchool?openInApp=1&user_id=$userId&role_type=$roleType&activity_id=${activityId.orEmpty()}&school_id=$schoolId"

    /** 学校的教学成果展 */
    fun getSchoolDetailUrl(userId: String, roleType: String, activityId: String?, schoolId: String?) =
        "${CXGL_URL}app/v4.activityIndex/schoolDetail?openInApp=1&user_id=$userId&role_type=$roleType&activity_id=${activityId.orEmpty()}&school_id=${schoolId.orEmpty()}"

    /** 巡展活动的更多教材, on the tab given */
    fun getMoreBookUrlWithTabType(
        userId: String, roleType: String, activityId: String?, schoolId: String?, from: String, tabType: String
    ) = "${CXGL_URL}app/v4.activityIndex/moreBook?openInApp=1&user_id=$userId&role_type=$roleType" +
        "&activity_id=${activityId.orEmpty()}&school_id=${schoolId.orEmpty()}&from=$from&tab_type=$tabType"

    /** 出版社样书申请页, for the login mobile and the press's book key */
    fun getHEPApplyStylebookUrl(mobile: String?, pkId: String?) =
        "${CXGL_URL}app/WebView/applyStylebook?mobile=${mobile.orEmpty()}&pk_id=${pkId.orEmpty()}"

    /** 云端在线预览文件 */
    fun getOpenCxgSupportOnlineFileUrl(fileUrl: String) =
        "${CXGL_URL}app/WebView/filePreview?file=${Uri.encode(fileUrl)}"

    /** 巡展活动的更多教材 */
    fun getMoreBookUrl(userId: String, roleType: String, activityId: String?, schoolId: String?, from: String) =
        "${CXGL_URL}app/v4.activityIndex/moreBook?openInApp=1&user_id=$userId&role_type=$roleType" +
        "&activity_id=${activityId.orEmpty()}&school_id=${schoolId.orEmpty()}&from=$from"
}
