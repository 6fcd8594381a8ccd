/*
 * Holds ARGB color constants, a few plain getters for them, and lookups that resolve color
 * resource ids through ContextCompat.
 */
package com.drarero.base.ext

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** 颜色值常量，名称即 ARGB（6 位时不透明） */
const val color_007cff: Int = 0xFF007CFF.toInt()
/**
 * Hex literals above 0x7FFFFFFF are Long in Kotlin, so toInt() keeps the same 32 bits as a
 * negative Int color value.
 */
const val color_020822: Int = 0xFF020822.toInt()
/**
 * Eight-digit names include the alpha byte first, as Android color ints do.
 */
const val color_0d000000: Int = 0x0D000000.toInt()
const val color_15171a: Int = 0xFF15171A.toInt()
const val color_1a1a1a: Int = 0xFF1A1A1A.toInt()
const val color_252525: Int = 0xFF252525.toInt()
const val color_333333: Int = 0xFF333333.toInt()
const val color_3bc44e: Int = 0xFF3BC44E.toInt()
const val color_3e6af7: Int = 0xFF3E6AF7.toInt()
const val color_66000000: Int = 0x66000000.toInt()
const val color_666666: Int = 0xFF666666.toInt()
const val color_878787: Int = 0xFF878787.toInt()
const val color_99000000: Int = 0x99000000.toInt()
const val color_a1000000: Int = 0xA1000000.toInt()
const val color_a6a6a6: Int = 0xFFA6A6A6.toInt()
const val color_b4b4b4: Int = 0xFFB4B4B4.toInt()
const val color_bdbdbd: Int = 0xFFBDBDBD.toInt()
const val color_c2c2c2: Int = 0xFFC2C2C2.toInt()
const val color_c3c3c3: Int = 0xFFC3C3C3.toInt()
const val color_e0e7ff: Int = 0xFFE0E7FF.toInt()
const val color_e3e3e3: Int = 0xFFE3E3E3.toInt()
const val color_e3eaff: Int = 0xFFE3EAFF.toInt()
const val color_e8e8e8: Int = 0xFFE8E8E8.toInt()
const val color_ebf2fe: Int = 0xFFEBF2FE.toInt()
const val color_f2f2f2: Int = 0xFFF2F2F2.toInt()
const val color_f2f3f7: Int = 0xFFF2F3F7.toInt()
const val color_f74a3e: Int = 0xFFF74A3E.toInt()
const val color_ff5d04: Int = 0xFFFF5D04.toInt()
const val color_ff7309: Int = 0xFFFF7309.toInt()
const val color_ff771a: Int = 0xFFFF771A.toInt()
const val color_ffe7dd: Int = 0xFFFFE7DD.toInt()
const val color_ffffff: Int = 0xFFFFFFFF.toInt()
/**
 * Aliases of the constants above; changing a theme color means editing the alias target here.
 */
const val color_main_color_blue: Int = color_3e6af7
const val color_main_color_orange: Int = color_ff771a
const val color_red: Int = color_f74a3e

/**
 * Plain functions returning the constants, for callers that need a function rather than a field.
 */
fun getColor_020822(): Int = color_020822
fun getColor_3e6af7(): Int = color_3e6af7
fun getColor_878787(): Int = color_878787
fun getColor_ffffff(): Int = color_ffffff
fun getColor_main_color_blue(): Int = color_main_color_blue

/**
 * Resolves the color through ContextCompat using this context and its theme.
 */
fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * The JvmName prevents a clash with the extension above, since both compile to a static
 * color(Context, int).
 */
@JvmName("colorOf")
fun color(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
