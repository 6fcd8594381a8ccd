/*
 * Context, Intent and Bundle extensions: saving image bytes into the shared Pictures collection
 * through MediaStore with a toast on the main thread, unit and screen-size helpers, version-aware
 * Parcelable reads, and colour resolution with a fallback.
 */
package com.drarero.base.ext

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import androidx.annotation.ColorRes
import com.hjq.toast.Toaster
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The name may carry one folder: for "covers/a.png" the display name becomes "a.png", the MIME
 * type image/png and, on Android Q and above, the relative path Pictures/CXGL/covers; any name not
 * ending in png is saved as image/jpeg.
 */
fun Context.saveImageToGallery(byteArray: ByteArray, name: String) {
    val contentValues = ContentValues().apply {
        put(
            MediaStore.MediaColumns.DISPLAY_NAME,
            name.split("/").last()
        )
        put(
            MediaStore.MediaColumns.MIME_TYPE,
            if (name.endsWith("png")) "image/png" else "image/jpeg"
        )
        put(
            MediaStore.MediaColumns.DATE_ADDED,
            System.currentTimeMillis() / 1000
        )
    }
    // Only the first path segment is kept, so "a/b/c.jpg" lands in Pictures/CXGL/a.
    val relativePath = if (name.contains("/")) {
        Environment.DIRECTORY_PICTURES + "/CXGL/" + name.split("/").first()
    } else {
        Environment.DIRECTORY_PICTURES + "/CXGL"
    }
    // RELATIVE_PATH and IS_PENDING are only set from Android Q, where those MediaStore columns
    // exist.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
    }
    val contentResolver = contentResolver
    var insertUri: Uri? = null
    var os: OutputStream? = null
    try {
        insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        os = contentResolver.openOutputStream(insertUri!!)!!
        os.write(byteArray)
        os.flush()
        os.close()

        if (this is Activity) {
            this.runOnUiThread {
                Toaster.show("保存成功")
            }
        } else {
            CoroutineScope(Dispatchers.Main.immediate).launch {
                Toaster.show("保存成功")
            }
        }

    } catch (e: Exception) {
        // If the row was inserted but writing failed, the row is deleted so no empty entry remains
        // in the gallery.
        insertUri?.let {
            contentResolver.delete(it, null, null)
        }
        Log.e("TAG", "save: " + e.message)
        if (this is Activity) {
            this.runOnUiThread { Toaster.show("保存失败") }
        } else {
            CoroutineScope(Dispatchers.Main.immediate).launch { Toaster.show("保存失败") }
        }
    } finally {
        os?.close()
    }
}

/**
 * Uses the system display metrics, not this context's resources, and truncates the result toward
 * zero.
 */
fun Context.sp2px(spValue: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        spValue.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * 扩展：获取屏幕宽度
 */
fun Context.screenWidth(): Int {
    return this.applicationContext.resources.displayMetrics.widthPixels
}

/**
 * 扩展：获取屏幕高度
 */
fun Context.screenHeight(): Int {
    return this.applicationContext.resources.displayMetrics.heightPixels
}

@Suppress("UNCHECKED_CAST")
fun <T> Intent?.getSafeParcelableExtra(str: String, clazz: Class<T>): T? {
    this ?: return null
    // From Android 13 the typed overload is used; older versions read untyped and cast unchecked,
    // so a mismatched type only fails later where the value is used.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableExtra(str, clazz)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableExtra<Parcelable>(str) as T?
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Bundle?.getSafeParcelable(str: String, clazz: Class<T>): T? {
    this ?: return null
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(str, clazz)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelable<Parcelable>(str) as T?
    }
}

/**
 * If the id is not a colour resource, the input is returned unchanged, so an int that is already a
 * colour value passes through.
 */
fun Context.resolveColor(@ColorRes value: Int): Int {
    return try {
        this.resources.getColor(value, this.theme)
    } catch (e: Resources.NotFoundException) {
        value
    }
}
