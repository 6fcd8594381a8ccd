/*
 * Builds the shared request parameters from values stored through KVManager, and assembles the
 * fixed web addresses the app opens, shares or loads images from. getDefaultParamMap reads the
 * stored user, role and school ids on each call, falling back to 0, 1 and 0, and
 * getDigitalBookPlatformParamMap adds a link id on top of those defaults. The URL helpers put
 * their arguments into the query text as given; only the PDF reader helper escapes its argument.
 */
package com.fenvonix.student.config

import java.net.URLEncoder

object KtSettings {

    //默认请求参数
    fun getDefaultParamMap(): MutableMap<String, Any> {
        // A new map is built on each call, so callers can add or overwrite keys without changing
        // later results, and a changed stored value shows up on the next call.
        return mutableMapOf(
                "user_id" to KVManager.getInt("userId", 0),
                "role_type" to KVManager.getInt("roleType", 1),
                "school_id" to KVManager.getInt("userSchoolId", 0),
                "from" to 1
        )
    }

    /**
     * 获取电子样书需要的相关参数
     */
    fun getDigitalBookPlatformParamMap(): MutableMap<String, Any> {
        // With map plus map the right side wins on a duplicate key, so link_id is added to the
        // four defaults, giving five keys; toMutableMap copies the read-only sum so callers can
        // still change it.
        return (getDefaultParamMap() + mapOf(
                "link_id" to KVManager.getInt("digitalBookPlatformCommonId", 0)
        )).toMutableMap()
    }

    //电子样书领奖页面
    fun getNewBookUrl(): String {
        return "https://portal.example/app/WebView/newBook"
    }

    //获取书单详情
    fun getBookListUrl(listId: Int): String {
        // The inner template only joins the base with listId; for listId 7 the result ends with
        // list_id=7&shareType=12.
        return "${"https://portal.example/app/v4.activityIndex/bookListDetails?list_id=" + listId}&shareType=12"
    }

    //电子样书分享H5的url
    fun getEbookShareUrl(bookId: String): String {
        return "https://portal.example/app/webView/shareEbook?code=" + bookId
    }

    //电子样书邀请App
    fun getEbookInviteAppUrl(userInt: Int, roleType: Int): String {
        // Both ints are appended as decimal text, so user 5 with role 2 gives
        // ...user_id=5&role_type=2.
        return "https://portal.example/app/webView/ebookInviteApp?openInApp=1&user_id=" + userInt + "&role_type=" + roleType
    }

    //电子样书邀请好友
    fun getEbookInviteShareUrl(invitationCode: String): String {
        // The code is inserted unescaped, so an & or # inside it would change the query.
        return "https://portal.example/app/webView/ebookInvite?shareType=9&inviteCode=$invitationCode&inviteFrom=2"
    }

    //获奖页面
    fun getMyPrizeUrl(): String {
        return "https://portal.example//app/webView/ebookPrize"
    }

    fun getBookTwoUrl(activityId: String): String {
        return "http://portal.example/app/v4.activityIndex/activitySchool?inviteFrom=2&shareType=10&activity_id=$activityId"
    }

    fun getPressPropagandaUrl(pressId: String, activityId: String): String {
        return "http://portal.example/app/v4.activityIndex/pressActivityIndex?press_id=$pressId&activity_id=$activityId&shareType=11"
    }

    //隐私协议
    fun getPrivacyPoliciesUrl(): String {
        return "https://portal.example/app/WebView/privacyAgreement.html"
    }

    /**
     * 使用协议
     */
    fun getUserAgreementsUrl(): String {
        return "https://portal.example/app/WebView/userAgreement.html"
    }

    //cxgl服务器第三方申请收集用户信息界面地址
    fun getCxglCollectUserInfoUrl(): String {
        return "https://portal.example/app/WebView/privacySharing"
    }

    fun getCxglShareUserInfoUrl(): String {
        return "https://portal.example/app/WebView/privacySharingSDK"
    }

    //获取补贴的url
    fun getSubsidyUrl(): String {
        return "https://portal.example//app/WebView/getSubsidy?from=1"
    }

    //获取任务中心的任务图标
    fun getTaskIcon(taskId: Int): String {
        // The id becomes part of the file name, so taskId 3 gives taskCenterTaskIcon3.png.
        return "https://assets.example/app_release/image/taskCenterTaskIcon$taskId.png"
    }

    fun getInviteJoinClassUrl(classId: String): String {
        return "https://portal.example/app/WebView/joinClass?class_key=$classId"
    }

    fun getGaoDunVideoUrl(videoId: Int): String {
        return "https://portal.example/app/WebView/gdvideoPack?data_id=$videoId"
    }

    /**
     * 优质资源中心URL
     */
    fun getGaoDunResCenterUrl(): String {
        return "https://portal.example/app/WebView/gdResourceCentre"
    }

    fun getBuyGaoDunVipUrl(): String {
        return "https://portal.example/app/WebView/gdmemberBuy"
    }

    fun getStudentAppDownloadUrl(): String {
        return "https://portal.example/app/WebView/studentAppdown"
    }

    fun getCxgPDFReaderUrl(fileUrl: String): String {
        // URLEncoder uses form encoding, which turns spaces into +, so + is replaced with %20. A
        // literal plus in the input is already %2B and is not affected; "a b.pdf" becomes
        // a%20b.pdf, and / and : are escaped too.
        return "https://reader.example/pdfjs/web/viewer.html?file=" + URLEncoder.encode(fileUrl, "UTF-8").replace("+", "%20")
    }

    fun getBuglyId(): String {
        return "YOUR_BUGLY_APP_ID"
    }

    fun getAppSettingInfo(): String {
        // All of this text comes from literals, so none of it is read from the running app or its
        // settings.
        return "当前版本: 5.3.9\n" +
                "当前是否是Debug版本:false\n" +
                "当前cxgl服务器地址:https://portal.example/\n" +
                "当前3w服务器地址:https://home.example/"
    }
}
