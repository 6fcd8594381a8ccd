/*
 * Builds styled text piece by piece in one SpannableStringBuilder, and each add method returns the
 * builder for chaining. The colour and size sections style only the text they append, while
 * setAbsSize styles text already added, either by search or by range.
 */
package com.drarero.base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * 分段拼接富文本：SpanUtil.create().addSection("共").addForeColorSection("3", color).showIn(textView)
 */
object SpanUtil {

    fun create() = SpanBuilder()

    class SpanBuilder {
        private val builder = SpannableStringBuilder()

        fun addSection(text: String?) = apply { builder.append(text.orEmpty()) }

        fun addForeColorSection(text: String?, color: Int) = apply {
            // Taking the length before appending gives the new piece's start. EXCLUSIVE_EXCLUSIVE
            // keeps text appended later from taking this colour.
            val start = builder.length
            builder.append(text.orEmpty())
            builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /** size 为像素 */
        fun addAbsSizeSection(text: String?, size: Int) = apply {
            val start = builder.length
            builder.append(text.orEmpty())
            builder.setSpan(AbsoluteSizeSpan(size), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /** 给已拼入的第一处 text 设字号（像素） */
        fun setAbsSize(text: String?, size: Int) = apply {
            if (text.isNullOrEmpty()) return@apply
            // Only the first match is styled. For example, with "共3本3" and text "3", only index 1
            // to 2 gets the size.
            val start = builder.indexOf(text)
            if (start >= 0) setAbsSize(size, start, start + text.length)
        }

        /** 给 [start, end) 设字号（像素） */
        fun setAbsSize(size: Int, start: Int, end: Int) = apply {
            builder.setSpan(AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        fun getSpanStrBuilder(): SpannableStringBuilder = builder

        fun showIn(textView: TextView) {
            textView.text = builder
        }
    }
}
