package com.fenvonix.teacher.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import com.blankj.utilcode.util.DeviceUtils
import java.security.MessageDigest

object AppUtils {

    /**
     * 设备唯一ID: built from the device's ids and kept by the util library, so it stays the same
     * across launches.
     */
    @JvmStatic
    fun getDeviceId(): String = DeviceUtils.getUniqueDeviceId()

    /**
     * 签名: the SHA-1 fingerprint of the certificate the installed package is signed with, as upper
     * case hex pairs joined by ':' (the form keytool prints), or null when it can't be read.
     */
    @JvmStatic
    @SuppressLint("PackageManagerGetSignatures")
    @Suppress("DEPRECATION")
    fun getSignature(context: Context?): String? {
        context ?: return null
        val signatures = try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val cert = signatures?.firstOrNull() ?: return null
        return MessageDigest.getInstance("SHA-1").digest(cert.toByteArray())
            .joinToString(":") { "%02X".format(it) }
    }
}
