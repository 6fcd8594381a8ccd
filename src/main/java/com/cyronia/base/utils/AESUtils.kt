/*
 * Decrypts ebook download data with AES/ECB/PKCS5Padding; a wrong-length key or bad padding raises
 * a GeneralSecurityException, which is turned into null.
 */
package com.cyronia.base.utils

import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 电子书下载地址的 AES 解密（AES/ECB/PKCS5Padding）
 */
object AESUtils {

    /**
     * @return 明文；密钥或数据不对时为 null
     */
    fun decrypt(data: ByteArray, key: ByteArray): ByteArray? = try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        cipher.doFinal(data)
    } catch (e: GeneralSecurityException) {
        null
    }
}
