/*
 * Binds teacher dynamic search results: the teacher's avatar, the cover image, the title with the
 * keyword passed to matcherSearchTitle, the teacher's name, the creation time and the formatted
 * duration.
 */
package com.fenvonix.teacher.adapter.homepage

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.teacher.ext.matcherSearchTitle
import com.drarero.model.TeacherDynamicItemBean
import com.cyronia.base.utils.GlideUtil

/**
 * 首页搜索老师动态适配器
 *
 */
class TeacherDynamicAdapter :
    BaseQuickAdapter<TeacherDynamicItemBean, BaseViewHolder>(R.layout.item_teacher_up_dynamic) {

    /**
     * This field has no setter that notifies the adapter, so a new value only affects rows bound
     * after the change.
     */
    var keyWord: String? = null
    override fun convert(holder: BaseViewHolder, item: TeacherDynamicItemBean) {
        GlideUtil.loadUserHeadImg(item.teacherLogo, holder.getView(R.id.ivTeacherHeadImg))
        GlideUtil.loadImg(item.flashCover, holder.getView(R.id.ivDynamicBg))
        holder.getView<TextView>(R.id.tvDynamicTitle)
            .matcherSearchTitle(item.flashTitle, keyWord)
        holder.setText(R.id.tvTeacherName, item.teacherName)
        holder.setText(R.id.tvDynamicTime, item.createTime)
        // The duration is multiplied by 1000 before DateUtils.generateTime formats it, so a
        // flashDuration of 90 is passed as 90000.
        holder.setText(R.id.tvDynamicDuration, DateUtils.generateTime(item.flashDuration  * 1000))
    }
}
