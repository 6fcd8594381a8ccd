/*
 * Forwards legacy-page extensions and constants to their same-named counterparts in the base
 * library's ext package. Each library function is imported under a base-prefixed alias, so every
 * body plainly calls the library version rather than the local declaration of the same name. The
 * top-level functions marked @JvmName give Java callers a static form that takes the receiver as
 * first argument. getViewBinding inflates a fragment's binding from the fragment's generic type
 * argument through the shared reflective inflater.
 */
package com.cyronia.base.ext

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.drarero.base.binding.inflateBinding
import com.drarero.base.ext.bitmapToByteArray as baseBitmapToByteArray
import com.drarero.base.ext.clearDrawable as baseClearDrawable
import com.drarero.base.ext.clickWithTrigger as baseClickWithTrigger
import com.drarero.base.ext.color as baseColor
import com.drarero.base.ext.getSafeParcelable as baseGetSafeParcelable
import com.drarero.base.ext.getSafeParcelableExtra as baseGetSafeParcelableExtra
import com.drarero.base.ext.hideSoftInput as baseHideSoftInput
import com.drarero.base.ext.isNotNullOrEmpty as baseIsNotNullOrEmpty
import com.drarero.base.ext.isVisible as baseIsVisible
import com.drarero.base.ext.loadRoundRadiusImg as baseLoadRoundRadiusImg
import com.drarero.base.ext.loge as baseLoge
import com.drarero.base.ext.observeTextLengthChange as baseObserveTextLengthChange
import com.drarero.base.ext.processMultilineTextAdvanced as baseProcessMultilineTextAdvanced
import com.drarero.base.ext.screenWidth as baseScreenWidth
import com.drarero.base.ext.setHasDefStrText as baseSetHasDefStrText
import com.drarero.base.ext.setLeftDrawable as baseSetLeftDrawable
import com.drarero.base.ext.setPriceText as baseSetPriceText
import com.drarero.base.ext.setRightDrawable as baseSetRightDrawable
import com.drarero.base.ext.setTopDrawable as baseSetTopDrawable
import com.drarero.base.ext.setViewsOnClickListener as baseSetViewsOnClickListener
import com.drarero.base.ext.showSoftInput as baseShowSoftInput
import com.drarero.base.ext.sp2px as baseSp2px
import com.drarero.base.ext.toCxgStandardStr as baseToCxgStandardStr
import com.drarero.base.ext.toFriendlyNumberStr as baseToFriendlyNumberStr
import com.drarero.base.ext.visibleOrInVisible as baseVisibleOrInVisible
import java.util.Date

/*
 * 旧页面使用的扩展，与 com.drarero.base.ext 中的同名扩展相同
 */

typealias MaterialDialogConfigs = com.drarero.base.ext.MaterialDialogConfigs

/**
 * Getters rather than stored values, so each read goes back to the library property and recomputes
 * pixels from the system density.
 */
val dp1: Float get() = com.drarero.base.ext.dp1
val dp4: Float get() = com.drarero.base.ext.dp4
val dp6: Float get() = com.drarero.base.ext.dp6
val dp8: Float get() = com.drarero.base.ext.dp8
val dp16: Float get() = com.drarero.base.ext.dp16
val dp32: Float get() = com.drarero.base.ext.dp32
/**
 * These can be const only because the library values are compile-time constants themselves; they
 * are inlined at each use site.
 */
const val color_66000000: Int = com.drarero.base.ext.color_66000000
const val color_99000000: Int = com.drarero.base.ext.color_99000000

/**
 * isVisible hides with GONE, while visibleOrInVisible uses INVISIBLE, which keeps the view's space
 * in the layout.
 */
fun View.isVisible(visible: Boolean) = baseIsVisible(visible)
fun View.visibleOrInVisible(visible: Boolean) = baseVisibleOrInVisible(visible)
/**
 * The JvmName avoids a JVM clash with the extension above, since both compile to a static method
 * taking (View, boolean).
 */
@JvmName("visibleOrInVisibleOf")
fun visibleOrInVisible(view: View, visible: Boolean) = view.baseVisibleOrInVisible(visible)
/**
 * The 600 ms default is declared again because the call passes time explicitly, so the library
 * default is never used on this path.
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) = baseClickWithTrigger(time, block)
fun List<View>.setViewsOnClickListener(onClick: (View) -> Unit) = baseSetViewsOnClickListener(onClick)
@JvmName("setViewsOnClickListenerOf")
fun setViewsOnClickListener(views: List<View>, onClick: (View) -> Unit) = views.baseSetViewsOnClickListener(onClick)
fun View.hideSoftInput() = baseHideSoftInput()
@JvmName("hideSoftInputOf")
fun hideSoftInput(view: View) = view.baseHideSoftInput()
fun View.showSoftInput() = baseShowSoftInput()
/**
 * Id overloads load the drawable and size it to its intrinsic bounds; Drawable overloads size the
 * given instance, and null leaves that side empty. Every call resets the other three sides to
 * none.
 */
fun TextView.setLeftDrawable(@DrawableRes id: Int) = baseSetLeftDrawable(id)
fun TextView.setLeftDrawable(drawable: Drawable?) = baseSetLeftDrawable(drawable)
fun TextView.setRightDrawable(@DrawableRes id: Int) = baseSetRightDrawable(id)
fun TextView.setRightDrawable(drawable: Drawable?) = baseSetRightDrawable(drawable)
fun TextView.setTopDrawable(@DrawableRes id: Int) = baseSetTopDrawable(id)
fun TextView.clearDrawable() = baseClearDrawable()
/**
 * Same name, different receivers: TextView.color sets the text color, while Context.color only
 * returns the resolved value.
 */
fun TextView.color(@ColorRes id: Int) = baseColor(id)
fun Context.color(@ColorRes id: Int): Int = baseColor(id)
@JvmName("colorOf")
fun color(context: Context, @ColorRes id: Int): Int = context.baseColor(id)
/**
 * A null or empty value shows the prefix followed by 暂无; a blank value is shown as is.
 */
fun TextView.setHasDefStrText(value: String?, prefix: String) = baseSetHasDefStrText(value, prefix)
@JvmName("setHasDefStrTextOf")
fun setHasDefStrText(view: TextView, value: String?, prefix: String) = view.baseSetHasDefStrText(value, prefix)
/**
 * A null or non-numeric price shows ¥0.00; 12.5 shows ¥12.50.
 */
fun TextView.setPriceText(price: String?) = baseSetPriceText(price)
/**
 * Each line gets a hanging indent measured up to its first colon.
 */
fun TextView.processMultilineTextAdvanced(text: String?) = baseProcessMultilineTextAdvanced(text)
/**
 * Replaces any input filters already on the field with a single length filter of max.
 */
fun EditText.observeTextLengthChange(countView: TextView, max: Int) = baseObserveTextLengthChange(countView, max)
fun ImageView.loadRoundRadiusImg(url: String?, radius: Int) = baseLoadRoundRadiusImg(url, radius)
fun Context.sp2px(spValue: Int): Int = baseSp2px(spValue)
@JvmName("sp2pxOf")
fun sp2px(context: Context, spValue: Int): Int = context.baseSp2px(spValue)
fun Context.screenWidth(): Int = baseScreenWidth()
fun <T> Intent?.getSafeParcelableExtra(str: String, clazz: Class<T>): T? = baseGetSafeParcelableExtra(str, clazz)
fun <T> Bundle?.getSafeParcelable(str: String, clazz: Class<T>): T? = baseGetSafeParcelable(str, clazz)
/**
 * Null and empty both give false.
 */
fun String?.isNotNullOrEmpty(): Boolean = baseIsNotNullOrEmpty()
/**
 * Logs under the fixed tag CxLog; a null message is logged as the text null.
 */
fun String?.loge() = baseLoge()
@JvmName("logeOf")
fun loge(msg: String?) = msg.baseLoge()
/**
 * Formats with the pattern yyyy-MM-dd HH:mm in the China locale.
 */
fun Date.toCxgStandardStr(): String = baseToCxgStandardStr()
/**
 * For example 9999 stays 9999, and 12000 becomes 1.2万.
 */
fun Int.toFriendlyNumberStr(): String = baseToFriendlyNumberStr()
/**
 * Compresses to PNG, which is lossless, so the quality argument of 100 has no effect.
 */
fun Bitmap.bitmapToByteArray(): ByteArray = baseBitmapToByteArray()

/**
 * 按 fragment 的泛型实参创建视图绑定
 */
fun <V : ViewBinding> getViewBinding(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): V =
    fragment.javaClass.inflateBinding(inflater, container, false)
