/*
 * Binds each applied-resource item to an item_apply_list row, loading its cover through GlideUtil
 * and filling the title plus labelled time, category and course texts.
 */
package com.fenvonix.teacher.adapter.courseware

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ApplyResourceListItemBean
import com.cyronia.base.utils.GlideUtil

class ApplyListAdapter : BaseQuickAdapter<ApplyResourceListItemBean, BaseViewHolder>(R.layout.item_apply_list) {
    override fun convert(holder: BaseViewHolder, item: ApplyResourceListItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.apply_source_img))
        // Labels are joined by string concatenation, so a null createTime, suitObjName or
        // suitCourse would print as "null" after its label.
        holder.setText(R.id.apply_source_time, "申请时间：" + item.createTime)
            .setText(R.id.apply_source_title, item.title)
            .setText(R.id.apply_source_classify, "分类：" + item.suitObjName)
            .setText(R.id.apply_source_suit_course, "适用课程：" + item.suitCourse)

    }
}
