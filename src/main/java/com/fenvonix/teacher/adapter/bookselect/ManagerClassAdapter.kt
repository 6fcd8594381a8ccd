/*
 * Lists classes with a one-character badge taken from the class name, the full name, and a
 * "sum/count" figure whose part before the slash is tinted in the main theme color.
 */
package com.fenvonix.teacher.adapter.bookselect

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TextBookSelectClassItemBean

/**
 * 班级管理
 */
class ManagerClassAdapter :
    BaseQuickAdapter<TextBookSelectClassItemBean, BaseViewHolder>(
        R.layout.item_manager_class,
        null
    ) {

    override fun convert(holder: BaseViewHolder, item: TextBookSelectClassItemBean) {
        // An empty name blanks both text views, so substring(0, 1) never runs on an empty string,
        // where it would throw.
        if (!TextUtils.isEmpty(item.className)) {
            val firstWord = item.className.substring(0, 1)
            holder.setText(R.id.tvFirstName, firstWord)
            holder.setText(R.id.tvClassName, item.className)
        } else {
            holder.setText(R.id.tvFirstName, "")
            holder.setText(R.id.tvClassName, "")
        }
        // For classSum 12 and classCount 40 this builds "12/40". indexOf then finds the slash at
        // 2, so the span colors only "12". The slash is always found because the string is built
        // with it.
        val order_person_num = "${item.classSum}/${item.classCount}"
        val builder = SpannableStringBuilder(order_person_num)
        val index = order_person_num.indexOf("/")
        val foregroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_main_theme))
        builder.setSpan(foregroundColorSpan, 0, index, 0)
        holder.setText(R.id.tvClassOrderAndAllPerson, builder)
    }
}
