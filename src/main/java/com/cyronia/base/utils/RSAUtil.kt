/*
 * Turns a Base64 PKCS#8 string into an RSA private key, then decrypts ebook download keys with
 * RSA/ECB/PKCS1Padding; callers load the key once and pass it to decrypt.
 */
package com.cyronia.base.utils

import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

/**
 * 电子书下载密钥的 RSA 解密（RSA/ECB/PKCS1Padding）
 */
object RSAUtil {

    /**
     * @param privateKey Base64 编码的 PKCS#8 私钥
     */
    fun loadPrivateKey(privateKey: String): PrivateKey {
        val spec = PKCS8EncodedKeySpec(Base64Utils.decode(privateKey))
        // Malformed key bytes throw InvalidKeySpecException here; unlike decrypt, nothing is
        // caught.
        return KeyFactory.getInstance("RSA").generatePrivate(spec)
    }

    /**
     * @return 明文；密钥或数据不对时为 null
     */
    fun decrypt(privateKey: PrivateKey, data: ByteArray): ByteArray? = try {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        cipher.doFinal(data)
    } catch (e: GeneralSecurityException) {
        null
    }
}
