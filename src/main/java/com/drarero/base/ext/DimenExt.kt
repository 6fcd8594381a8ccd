/*
 * Converts dp and sp to pixels with Resources.getSystem() metrics rather than any Activity's
 * resources. Every getter recomputes on each read; for example, dp16 at density 2.0 gives 32f.
 */
package com.drarero.base.ext

import android.content.res.Resources
import android.util.TypedValue

private fun dp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

/**
 * Unlike dp, sp also applies the font scaling held in those metrics.
 */
private fun sp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().displayMetrics)

/** 以下为按系统屏幕密度换算后的像素值 */
val dp1: Float get() = dp(1f)
val dp2: Float get() = dp(2f)
val dp4: Float get() = dp(4f)
val dp6: Float get() = dp(6f)
val dp8: Float get() = dp(8f)
val dp12: Float get() = dp(12f)
val dp16: Float get() = dp(16f)
val dp32: Float get() = dp(32f)
val dp36: Float get() = dp(36f)
val dp40: Float get() = dp(40f)
val dp48: Float get() = dp(48f)

val sp16: Float get() = sp(16f)
val sp18: Float get() = sp(18f)
