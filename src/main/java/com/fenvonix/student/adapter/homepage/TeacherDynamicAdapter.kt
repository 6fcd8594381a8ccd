/*
 * Binds each teacher activity post to a row with the teacher's round avatar, a cover image, and
 * the title passed through matcherSearchTitle with keyWord. The row also shows the teacher's name,
 * the creation time and a formatted duration.
 */
package com.fenvonix.student.adapter.homepage

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.drarero.model.TeacherDynamicItemBean
import com.fenvonix.student.ext.matcherSearchTitle
import com.fenvonix.student.util.GlideUtil

/**
 * @desc 首页老师动态列表适配器
 */
class TeacherDynamicAdapter : BaseQuickAdapter<TeacherDynamicItemBean, BaseViewHolder>(
        R.layout.item_teacher_up_dynamic) {

    /**
     * Changing keyWord triggers no refresh; the new value is used the next time rows are bound.
     */
    var keyWord: String? = null

    override fun convert(holder: BaseViewHolder, item: TeacherDynamicItemBean) {
        GlideUtil.loadCircleHead(context, item.teacher_logo, holder.getView<ImageView>(R.id.ivTeacherHeadImg))
        GlideUtil.loadImg(context, item.flash_cover, holder.getView<ImageView>(R.id.ivDynamicBg))
        holder.getView<TextView>(R.id.tvDynamicTitle).matcherSearchTitle(item.flash_title, keyWord)
        holder.setText(R.id.tvTeacherName, item.teacher_name)
        holder.setText(R.id.tvDynamicTime, item.create_time)
        // The 1000L factor makes the product a Long before it reaches generateTime, so a duration
        // of 90 becomes 90000.
        holder.setText(R.id.tvDynamicDuration, DateUtils.generateTime(item.flash_duration * 1000L))
    }

}
