/*
 * Binds each class row: the first character of the class name, the full name, and a count of
 * classSum over classCount with the part before the slash drawn in the main theme colour. Every
 * call sets all three text views, so a recycled row never keeps another class's text.
 */
package com.fenvonix.teacher.adapter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TextBookSelectClassItemBean

class ManagerClassAdapter :
    BaseQuickAdapter<TextBookSelectClassItemBean, BaseViewHolder>(R.layout.item_manager_class) {
    override fun convert(holder: BaseViewHolder, item: TextBookSelectClassItemBean) {
        // substring(0, 1) needs at least one character, so both name views are set only when
        // className is non-empty; an empty name clears both.
        if (!TextUtils.isEmpty(item.className)) {
            val firstString = item.className.substring(0, 1)
            holder.setText(R.id.tvFirstName, firstString)
            holder.setText(R.id.tvClassName, item.className)
        } else {
            holder.setText(R.id.tvFirstName, "")
            holder.setText(R.id.tvClassName, "")
        }

        val countText = "${item.classSum}/${item.classCount}"
        val builder = SpannableStringBuilder(countText)
        // Highlight the part before the slash
        val spanColor =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_color_main_theme))
        // The span runs from 0 to the slash's index, so classSum 12 and classCount 40 give "12/40"
        // and colour characters 0 to 2, that is "12"; the slash is always found because countText
        // is built around it.
        builder.setSpan(
            spanColor,
            0,
            countText.indexOf("/"),
            0
        )
        holder.setText(R.id.tvClassOrderAndAllPerson, builder)
    }
}
