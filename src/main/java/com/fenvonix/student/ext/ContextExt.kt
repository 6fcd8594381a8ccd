/*
 * Two Context helpers. One writes image bytes into the shared MediaStore image collection and
 * shows a toast on the main thread to report the result. The other opens a screen chosen from the
 * login, role and verification values kept in KVManager.
 */
package com.fenvonix.student.ext

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.ui.login.LoginActivity
import com.fenvonix.student.ui.mine.authentication.UserUnSGSSearchActivity
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSFailActivity
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSIngActivity
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSSuccessActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSFailActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSIngActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSSuccessActivity
import com.hjq.toast.ToastUtils
import java.io.OutputStream

/**
 * 保存图片到相册
 */
fun Context.saveImageToGallery(byteArray: ByteArray, name: String) {
    val values = ContentValues()
    // Only the last path segment becomes the file name, so "a/b.png" is shown as "b.png".
    values.put(MediaStore.Images.Media.DISPLAY_NAME, name.split("/").last())
    // The MIME type is chosen by suffix alone, so anything not ending in "png" is saved as JPEG.
    values.put(
        MediaStore.Images.Media.MIME_TYPE,
        if (name.endsWith("png")) "image/png" else "image/jpeg"
    )
    values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
    // The folder uses only the first segment: "a/b.png" goes to Pictures/CXGL/a, and "a/b/c.png"
    // also lands there as "c.png".
    var collectionName =
        if (name.contains("/")) Environment.DIRECTORY_PICTURES + "/CXGL" + "/" + name.split("/")
            .first()
        else Environment.DIRECTORY_PICTURES + "/CXGL"
    // RELATIVE_PATH and IS_PENDING exist only from Android Q on, so on older versions the folder
    // computed above is not applied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, collectionName)
        values.put(MediaStore.Images.Media.IS_PENDING, false)
    }
    var uri: Uri? = null
    var stream: OutputStream? = null
    try {
        uri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        // If insert returns null or no stream opens, the !! throws and the catch branch treats it
        // as a failed save.
        stream = contentResolver.openOutputStream(uri!!)!!
        stream.write(byteArray)
        stream.flush()
        stream.close()
        // Toasts must be shown on the main thread and this may run elsewhere, so an Activity posts
        // through runOnUiThread and any other Context through a main-looper Handler.
        if (this is Activity) {
            this.runOnUiThread { ToastUtils.show("保存成功") }
        } else {
            Handler(Looper.getMainLooper()).post { ToastUtils.show("保存成功") }
        }
    } catch (e: Exception) {
        // Deleting the inserted row keeps a failed write from leaving an empty entry in the
        // gallery.
        if (uri != null) {
            contentResolver.delete(uri, null, null)
        }
        Log.e("TAG", "save: ${e.message}")
        if (this is Activity) {
            this.runOnUiThread { ToastUtils.show("保存失败") }
        } else {
            Handler(Looper.getMainLooper()).post { ToastUtils.show("保存失败") }
        }
    } finally {
        stream?.close()
    }
}


/**
 * A logged-out user goes to login. Otherwise SGSType picks the screen: 0 search, 2 failure, 3
 * teacher success, 4 student success, and any other value in-progress. Failure and in-progress
 * also split on roleType, so SGSType 5 with roleType 2 opens StudentSGSIngActivity.
 */
fun Context.sgsClick() {
    val loginStatus = KVManager.getBoolean("login_state", false)
    // 1 = teacher role
    val roleType = KVManager.getInt("roleType", 1)
    if (loginStatus) {
        val sgsType = KVManager.getInt("SGSType", 0)
        startActivity(
            when (sgsType) {
                0 -> {
                    Intent(this@sgsClick, UserUnSGSSearchActivity::class.java)
                }

                2 -> {
                    if (roleType == 1) {
                        Intent(this@sgsClick, TeacherSGSFailActivity::class.java)
                    } else {
                        Intent(this@sgsClick, StudentSGSFailActivity::class.java)
                    }
                }

                3 -> {
                    Intent(this@sgsClick, TeacherSGSSuccessActivity::class.java)
                }

                4 -> {
                    Intent(this@sgsClick, StudentSGSSuccessActivity::class.java)
                }

                else -> {
                    if (roleType == 1) {
                        Intent(this@sgsClick, TeacherSGSIngActivity::class.java)
                    } else {
                        Intent(this@sgsClick, StudentSGSIngActivity::class.java)
                    }
                }
            }
        )
    } else {
        startActivity(Intent(this@sgsClick, LoginActivity::class.java))
    }
}
