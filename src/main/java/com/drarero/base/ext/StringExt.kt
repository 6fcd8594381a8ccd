/*
 * Collects string, time, number and bitmap helpers plus a Geocoder wrapper. The time helpers share
 * one pattern and build a new SimpleDateFormat on every call, so no formatter is shared between
 * threads.
 */
package com.drarero.base.ext

import android.content.Context
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.util.Log
import android.widget.TextView
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** 接口与页面统一使用的时间格式 */
private const val CXG_STANDARD_PATTERN = "yyyy-MM-dd HH:mm"

/**
 * Null and empty give false; a blank string such as a single space gives true.
 */
fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
@JvmName("isNotNullOrEmptyText")
fun isNotNullOrEmpty(text: String?): Boolean = text.isNotNullOrEmpty()

/**
 * 是否为本应用自己的 H5 页面
 */
fun String?.isCxgUrl(): Boolean {
    // Null input or a link without a host returns false. Otherwise the host must match exactly or
    // be a subdomain after a dot.
    val host = this?.let { android.net.Uri.parse(it).host } ?: return false
    return host == "edu-portal.example" || host.endsWith(".edu-portal.example")
}

/**
 * 整数或最多两位小数的非负数，例如 "12"、"12.3"、"12.34"
 */
fun String.isValidTwoDecimalNumber(): Boolean = matches(Regex("^\\d+(\\.\\d{1,2})?$"))

@JvmName("isValidTwoDecimalNumberOf")
fun isValidTwoDecimalNumber(str: String): Boolean = str.isValidTwoDecimalNumber()

/**
 * 手机号中间四位打码：13812345678 -> 138****5678；不足 7 位时原样返回
 */
fun String.getStarMobile(): String =
    if (length < 7) this else substring(0, 3) + "****" + substring(length - 4)

/**
 * 路径或链接的扩展名（小写，不含点），没有时返回空串
 */
fun String.getFileExtension(): String {
    // The query string and directories are stripped first, so a/b.PDF?x=1 gives pdf and a.b/c
    // gives an empty string.
    val name = substringBefore('?').substringAfterLast('/')
    return if (name.contains('.')) name.substringAfterLast('.').lowercase(Locale.ROOT) else ""
}

/**
 * UTF-8 字节的 Base64（无换行）
 */
fun String.encodeToString(): String = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/**
 * Uses a new Gson on every call; a null receiver serializes to the text null.
 */
fun Any?.toJson(): String = Gson().toJson(this)

/**
 * Log.e needs a non-null message, so null is logged as the text null.
 */
fun String?.loge() {
    Log.e("CxLog", this ?: "null")
}

@JvmName("logeOf")
fun loge(msg: String?) = msg.loge()

/**
 * 解析 HTML 文本（耗时，宜在 IO 线程调用）
 */
@Suppress("UNUSED_PARAMETER")
fun String?.loadHtmlText(context: Context): Spanned =
    Html.fromHtml(this.orEmpty(), Html.FROM_HTML_MODE_LEGACY)

/**
 * 毫秒时间戳 -> "yyyy-MM-dd HH:mm"
 */
fun Long.timeMillis2Str(): String = SimpleDateFormat(CXG_STANDARD_PATTERN, Locale.CHINA).format(Date(this))

/**
 * "yyyy-MM-dd HH:mm" -> Calendar，格式不对时为 null
 */
fun String.timeStr2Calendar(): Calendar? = runCatching {
    // A null parse result fails the !! check; that exception, like a ParseException, becomes null
    // through runCatching.
    val date = SimpleDateFormat(CXG_STANDARD_PATTERN, Locale.CHINA).parse(this)!!
    Calendar.getInstance().apply { time = date }
}.getOrNull()

fun Date.toCxgStandardStr(): String = SimpleDateFormat(CXG_STANDARD_PATTERN, Locale.CHINA).format(this)

/**
 * 大数字简写：9999 -> "9999"，12000 -> "1.2万"，100000000 -> "1亿"
 */
fun Int.toFriendlyNumberStr(): String {
    fun short(value: Double, unit: String): String {
        // Rounds to one decimal place and drops a trailing .0: 12000 gives 1.2 and so 1.2万, while
        // 100000 gives 10.0 and so 10万.
        val text = String.format(Locale.ROOT, "%.1f", value).removeSuffix(".0")
        return text + unit
    }
    return when {
        // Checked from the larger unit down, so 100000000 takes 亿 before 万 is tried.
        this >= 100_000_000 -> short(this / 100_000_000.0, "亿")
        this >= 10_000 -> short(this / 10_000.0, "万")
        else -> toString()
    }
}

/**
 * 毫秒时间戳 -> "MM月dd日 HH:mm"
 */
fun Long.toFriendlyStr(): String = SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(Date(this))

/**
 * 完成百分比（0~100），total 为 0 时为 0
 */
fun getCurrentProgress(current: Int, total: Int): Int = if (total <= 0) 0 else current * 100 / total

/**
 * use closes the stream after the bytes are copied out.
 */
fun Bitmap.bitmapToByteArray(): ByteArray = ByteArrayOutputStream().use {
    compress(Bitmap.CompressFormat.PNG, 100, it)
    it.toByteArray()
}

/**
 * 价格显示为 "¥12.50"；空价格显示 "¥0.00"
 */
fun TextView.setPriceText(price: String?) {
    // Non-numeric text such as abc also becomes 0.0.
    val value = price?.toDoubleOrNull() ?: 0.0
    text = String.format(Locale.ROOT, "¥%.2f", value)
}

/**
 * 经纬度反查的第一条地址，查不到时为 null
 */
suspend fun Geocoder.awaitFirstAddress(latitude: Double, longitude: Double): Address? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // On API 33 and up the listener delivers the result; an error resumes with null instead of
        // throwing.
        suspendCancellableCoroutine { cont ->
            getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    cont.resume(addresses.firstOrNull())
                }

                override fun onError(errorMessage: String?) {
                    cont.resume(null)
                }
            })
        }
    } else {
        // The older blocking call runs on the IO dispatcher; any exception it throws, such as an
        // IOException, yields null.
        withContext(Dispatchers.IO) {
            @Suppress("DEPRECATION")
            runCatching { getFromLocation(latitude, longitude, 1)?.firstOrNull() }.getOrNull()
        }
    }

/**
 * 弹窗的位置样式
 */
enum class MaterialDialogConfigs {
    CENTER
}
