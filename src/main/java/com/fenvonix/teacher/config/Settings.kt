package com.fenvonix.teacher.config

/**
 * The settings of the earlier screens, under their earlier names; [AppSettings] and
 * [AppSkipUrlUtil] hold them.
 */
object Settings {

    const val wxAppId = AppSettings.wxAppId

    /** 解密电子书下载地址的 RSA 私钥 (PKCS#8, Base64) */
    const val RSAPrivateKey = "YOUR_RSA_PRIVATE_KEY"

    fun getWxAppId() = wxAppId

    fun getOpenCxgSupportOnlineFileUrl(fileUrl: String) = AppSkipUrlUtil.getOpenCxgSupportOnlineFileUrl(fileUrl)

    /** The share page of a flash (its fields follow as query parameters). */
    fun getSharePageUrl() = "https://app.edu-portal.example/app/WebView/shareFlash?"
}
