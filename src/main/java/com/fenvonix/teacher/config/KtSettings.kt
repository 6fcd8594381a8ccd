/*
 * Central place for the app's web addresses and default request parameters. Templated addresses
 * insert their arguments into the query string as given, except the PDF viewer address, which
 * URL-encodes its file argument. The parameter-map functions and properties all pass through to
 * AppSettings, so each read calls AppSettings again. getTeacherAppEndWebUrl adds device and user
 * parameters, read from KVManager and AppUtils, to addresses on the site's own host.
 */
package com.fenvonix.teacher.config

import com.fenvonix.teacher.util.AppUtils
import java.net.URLEncoder

object KtSettings {
    /**
     * 默认的参数
     */
    fun getDefaultParamMap(): Map<String, Any> = AppSettings.getDefaultParamMap()

    /**
     * 默认的书籍选择参数
     */
    fun getBookSelectDefaultParamMap(): Map<String, Any> = AppSettings.getBookSelectDefaultParamMap()

    /**
     * 数字教材接口调用地址参数
     */
    fun getDigitalBookPlatformParamMap(): Map<String, Any> = AppSettings.getDigitalBookPlatformParamMap()

    val defaultParamMap: MutableMap<String, Any>
        @JvmName("defaultParams") get() = AppSettings.getDefaultParamMap()

    /**
     * Same pattern as defaultParamMap, for the digital textbook platform parameters.
     */
    val digitalBookPlatformParamMap: MutableMap<String, Any>
        @JvmName("digitalBookPlatformParams") get() = AppSettings.getDigitalBookPlatformParamMap()

    /**
     * 获取书单的h5界面
     */
    fun getBookListUrl(listId: Int): String {
        return "https://app.edu-portal.example/app/v4.activityIndex/bookListDetails?list_id=$listId&shareType=12"
    }

    /**
     * 获取Ebook的分享链接
     */
    fun getEbookShareUrl(bookId: String): String {
        // bookId is inserted without encoding, so it must not contain characters such as & or #
        // that would change the query.
        return "https://app.edu-portal.example/app/webView/shareEbook?code=$bookId"
    }

    /**
     * 获取Ebook邀请Id的链接
     */
    fun getEbookInviteAppUrl(userId: Int, roleType: Int): String {
        // This is the address that the invite entry in CxDataService opens; the caller supplies
        // the user id and role type.
        return "https://app.edu-portal.example/app/webView/ebookInviteApp?openInApp=1&user_id=$userId&role_type=$roleType"
    }


    /**
     * 获取我的奖品链接
     */
    fun getMyPrizeUrl(): String {
        return "https://app.edu-portal.example//app/webView/ebookPrize"
    }

    /**
     * 获值第二种分享方式的链接
     */
    fun getBookTwoUrl(activityId: String): String {
        return "http://app.edu-portal.example/app/v4.activityIndex/activitySchool?inviteFrom=2&shareType=10&activity_id=$activityId"
    }

    /**
     * 获取单个出版社的宣传页面
     */
    fun getPressPropagandaUrl(pressId: String, activityId: String): String {
        return "http://app.edu-portal.example/app/v4.activityIndex/pressActivityIndex?press_id=$pressId&activity_id=$activityId&shareType=11"
    }

    /**
     * 获取隐私协议的链接
     */
    fun getPrivacyPoliciesUrl(): String {
        return "https://app.edu-portal.example/app/WebView/privacyAgreement.html"
    }

    /**
     * 获取用户协议的链接
     */
    fun getUserAgreementsUrl(): String {
        return "https://app.edu-portal.example/app/WebView/userAgreement.html"
    }

    /**
     * 获取共创中心的用户信息收集和使用方法的Url
     */
    fun getCxglCollectUserInfoUrl(): String {
        return "https://app.edu-portal.example/app/WebView/privacySharing"
    }

    /**
     * 获取分享SDK中信息的收集和使用方法的链接
     */
    fun getCxglShareUserInfoUrl(): String {
        return "https://app.edu-portal.example/app/WebView/privacySharingSDK"
    }

    /**
     * 获取补贴活动的链接地址
     */
    fun getSubsidyUrl(): String {
        return "https://app.edu-portal.example//app/WebView/getSubsidy?from=1"
    }

    /**
     * 获取任务中心任务的ICON
     */
    fun getTaskIcon(taskId: Int): String {
        // The icon file name is built from the task id, so task 3 maps to taskCenterTaskIcon3.png.
        return "https://assets.edu-portal.example/app_release/image/taskCenterTaskIcon$taskId.png"
    }

    /**
     * 获取邀请加入班级的链接
     */
    fun getInviteJoinClassUrl(classId: String): String {
        return "https://app.edu-portal.example/app/WebView/joinClass?class_key=$classId"
    }

    /**
     * 获取购买高敦会员的界面
     */
    fun getBuyGaoDunVipUrl(): String {
        return "https://app.edu-portal.example/app/WebView/gdmemberBuy"
    }

    val buyGaoDunVipUrl: String
        @JvmName("buyGaoDunVipPageUrl") get() = getBuyGaoDunVipUrl()

    /**
     * 获取学生端下载的链接
     */
    fun getStudentAppDownloadUrl(): String {
        return "https://app.edu-portal.example/app/WebView/studentAppdown"
    }

    fun getCxgPDFReaderUrl(fileUrl: String): String {
        // URLEncoder.encode writes spaces as +, and the replace turns them into %20. For example,
        // "a b.pdf" becomes "a+b.pdf" and then "a%20b.pdf". A literal + in the file address is
        // already encoded as %2B, so the replace leaves it alone.
        return "https://ebook.edu-portal.example/pdfjs/web/viewer.html?file=" + URLEncoder.encode(fileUrl, "UTF-8").replace("+", "%20")
    }

    /**
     * 获取BuglyId
     */
    fun getBuglyId(): String {
        return "YOUR_BUGLY_APP_ID"
    }

    /**
     * 这是获取关于系统界面的信息
     */
    fun getAppSettingInfo(): String {
        // Fixed text with nothing computed at run time, so the version, debug flag and server
        // lines have to be edited by hand to stay accurate.
        return """当前版本: 5.5.3
当前是否是Debug版本:false
当前cxgl服务器地址:https://app.edu-portal.example/
当前3w服务器地址:https://www.edu-portal.example/"""
    }

    /**
     * 获取动态详情的连接地址
     */
    fun getDiscussLinkUrl(courseId: Int, discussId: Int = 0): String {
        // discussId defaults to 0, so a call with only a course id still sends discuss_id=0.
        return "https://app.edu-portal.example//app/WebView/discussed?data_id=$courseId&discuss_id=$discussId"
    }

    /**
     * 获取讨论详情的地址
     */
    fun getDiscussDetailsLinkUrl(courseId: Int, discussId: Int = 0): String {
        // Same query as getDiscussLinkUrl, aimed at the details page.
        return "https://app.edu-portal.example//app/WebView/discussed_details?data_id=$courseId&discuss_id=$discussId"
    }

    /**
     * 为本站链接追加应用端标识、设备及用户参数
     */

    fun getTeacherAppEndWebUrl(url: String): String {
        // Shadows the parameter with a var so that the decorated address can be reassigned and
        // returned.
        var url = url
        // Any address containing this host text anywhere is decorated, and all others are returned
        // unchanged. Parameters are appended without checking whether they are already present, so
        // decorating an address twice repeats them.
        if (url.contains("edu-portal.example/")) {
            // The second argument of each KVManager.getInt call is the fallback passed in: 0 for
            // the user and the school, 1 for the role type.
            val userId: Int = KVManager.getInt("userId", 0)
            val roleType = KVManager.getInt("roleType", 1)
            val school_id = KVManager.getInt("userSchoolId", 0)
            // Chooses the separator: if a query is already present the block starts with &,
            // otherwise with ?. Example: for user 5, role 1 and school 0, an address "…/page"
            // becomes
            // "…/page?openInApp=1&platform_type=2&device_uid=…&user_id=5&role_type=1&school_id=0".
            url = if (url.contains("?")) {
                "$url&openInApp=1&platform_type=2&device_uid=${AppUtils.getDeviceId()}&user_id=$userId&role_type=$roleType&school_id=$school_id"
            } else {
                "$url?openInApp=1&platform_type=2&device_uid=${AppUtils.getDeviceId()}&user_id=$userId&role_type=$roleType&school_id=$school_id"
            }
        }
        return url
    }

    fun getGaoDunVideoUrl(videoId: Int): String {
        return "https://app.edu-portal.example/app/WebView/gdvideoPack?data_id=$videoId"
    }

    /**
     * 优质资源中心URL
     */
    fun getGaoDunResCenterUrl(): String {
        return "https://app.edu-portal.example/app/WebView/gdResourceCentre"
    }

    /**
     * Property wrapper over getGaoDunResCenterUrl, renamed for Java to avoid the same getter
     * clash.
     */
    val gaoDunResCenterUrl: String
        @JvmName("gaoDunResCenterPageUrl") get() = getGaoDunResCenterUrl()

    /**
     * 获取Ebook邀请好友的分享链接
     */
    fun getEbookInviteShareUrl(invitationCode: String): String {
        // invitationCode is inserted unencoded; shareType=9 and inviteFrom=2 are fixed.
        return "https://app.edu-portal.example/app/webView/ebookInvite?shareType=9&inviteCode=$invitationCode&inviteFrom=2"
    }

}
