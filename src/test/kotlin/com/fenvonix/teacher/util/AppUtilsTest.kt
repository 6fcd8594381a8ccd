/*
 * Gives the installed package one signature whose bytes are "abc", and checks that
 * AppUtils.getSignature returns the SHA-1 digest of those bytes as 20 upper-case hex pairs joined
 * by colons.
 */
package com.fenvonix.teacher.util

import android.content.pm.Signature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun signatureIsTheSha1FingerprintOfTheInstalledCertificate() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("abc".toByteArray()))
        assertEquals(
            "A9:99:3E:36:47:06:81:6A:BA:3E:25:71:78:50:C2:6C:9C:D0:D8:9D",
            AppUtils.getSignature(app)
        )
    }
}
