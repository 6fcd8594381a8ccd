package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 电子书下载地址: the AES key encrypted with the app's RSA key, and the download URL encrypted with
 * that AES key, both Base64.
 */
data class EbookDownloadUrlBean(
    @SerializedName("rsa_key")
    val rsaKey: String,
    @SerializedName("aes_key")
    val aesKey: String
)
