package com.fenvonix.teacher.config

import com.fenvonix.student.BuildConfig

/**
 * 应用配置: the parameters every request of the program carries, and the ids of the services it
 * joins. The parameter maps are built fresh on each read from the app's [TeacherAppParamsProvider]
 * (the stored session), so a caller may add to the map it gets without touching the next one.
 */
object AppSettings {

    private val appParams = TeacherAppParamsProvider()

    /** 微信 AppId */
    const val wxAppId = "YOUR_WX_APP_ID"

    /** QQ AppId */
    const val qqAppId = "YOUR_QQ_APP_ID"

    /** 阿里云验证码 4.0 的场景 id */
    const val aliCaptcha4AppId = "YOUR_ALI_CAPTCHA4_APP_ID"

    /** Bugly AppId */
    const val buglyId = "YOUR_BUGLY_APP_ID"

    /**
     * The fingerprint of the release signing certificate, as [com.fenvonix.teacher.util.AppUtils.getSignature]
     * gives it. The app ends itself when the installed package is signed otherwise.
     */
    const val appSign = "YOUR_RELEASE_CERTIFICATE_SHA1"

    fun getWxAppId() = wxAppId

    fun getQQAppId() = qqAppId

    fun getAliCaptcha4AppId() = aliCaptcha4AppId

    /**
     * 默认的参数: who is asking. A logged-out user sends 0 for every id.
     */
    fun getDefaultParamMap(): MutableMap<String, Any> = mutableMapOf(
        "user_id" to appParams.getUserId(),
        "role_type" to appParams.getUserType(),
        "school_id" to appParams.getUserSchoolId(),
        "link_id" to appParams.getUserLinkId(),
        "from" to 1
    )

    /**
     * 数字教材平台接口的参数: the digital book platform knows the teacher by the link id, which
     * the default parameters already carry.
     */
    fun getDigitalBookPlatformParamMap(): MutableMap<String, Any> = getDefaultParamMap()

    /**
     * 选书接口的参数: the default parameters, the teacher id (the user id) and the fixed token
     * of the book-selection service.
     */
    fun getBookSelectDefaultParamMap(): MutableMap<String, Any> = getDefaultParamMap().apply {
        put("teacher_id", appParams.getUserId())
        put("token", "1111")
    }

    val defaultParamMap: MutableMap<String, Any>
        @JvmName("defaultParams") get() = getDefaultParamMap()

    val digitalBookPlatformParamMap: MutableMap<String, Any>
        @JvmName("digitalBookPlatformParams") get() = getDigitalBookPlatformParamMap()

    val bookSelectDefaultParamMap: MutableMap<String, Any>
        @JvmName("bookSelectDefaultParams") get() = getBookSelectDefaultParamMap()

    /** 任务中心任务的图标 */
    fun getTaskIcon(taskId: Int) = KtSettings.getTaskIcon(taskId)

    /** 关于系统的信息 */
    val appSettingInfo: String
        get() = """当前版本: ${BuildConfig.VERSION_NAME}
当前是否是Debug版本:${BuildConfig.DEBUG}
当前cxgl服务器地址:${BuildConfig.appCxglUrl}
当前3w服务器地址:${BuildConfig.app3wUrl}"""
}
