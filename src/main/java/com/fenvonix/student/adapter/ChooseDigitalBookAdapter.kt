/*
 * Fills each digital-textbook row in a course-selection list: the cover comes through GlideUtil,
 * four text views get the name and Chinese-labelled author, target audience and major, and the
 * join button is styled from joinStake. Both branches of the join check set the background and
 * text, so a recycled row never keeps the previous book's button state.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.DigitalBookItemBean
import com.drarero.base.utils.GlideUtil

/**
 * 课程中心 - 选择教材 - 电子教材adapter
 */

class ChooseDigitalBookAdapter :
    BaseQuickAdapter<DigitalBookItemBean, BaseViewHolder>(R.layout.item_course_center_digital_book) {
    override fun convert(holder: BaseViewHolder, item: DigitalBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivBookCover))
        holder.setText(R.id.tvBookName, item.bookName)
            .setText(R.id.tvBookAuthor, "作者: ${item.author}")
            .setText(R.id.tvApplicableObject, "适用对象: ${item.suitObject}")
            .setText(R.id.tvApplicableMajor, "适用专业: ${item.majorObject}")

        val view = holder.getView<TextView>(R.id.tvJoinCourse)
        // A joinStake of exactly 1 shows the grey "joined" state, and any other value shows the
        // blue join button.
        if (item.joinStake == 1) {
            //已加入
            val color = Color.parseColor("#FFC3C3C3")
            // Converts 8dp to pixels and drops the fraction. For example, density 2.75 gives 22.0.
            val radius = (context.resources.displayMetrics.density * 8).toInt().toFloat()
            val drawable = GradientDrawable()
            drawable.setColor(color)
            drawable.cornerRadius = radius
            view.background = drawable
            view.text = "已加入课程"
        } else {
            //未加入
            view.background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp)
            view.text = "加入我的课程"
        }
    }
}
