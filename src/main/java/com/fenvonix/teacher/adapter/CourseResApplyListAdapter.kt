/*
 * Binds each resource application row. It loads the cover through GlideUtil and shows the
 * application time, title, category and suitable course. Each label is a fixed prefix joined to
 * the bean's value, with no check for empty values.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.drarero.model.ApplyResourceListItemBean

class CourseResApplyListAdapter :
    BaseQuickAdapter<ApplyResourceListItemBean, BaseViewHolder>(R.layout.item_course_res_apply_list) {

    override fun convert(holder: BaseViewHolder, item: ApplyResourceListItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.apply_source_img))
        holder.setText(R.id.apply_source_time, "申请时间：" + item.createTime)
            .setText(R.id.apply_source_title, item.title)
            .setText(R.id.apply_source_classify, "分类：" + item.suitObjName)
            .setText(R.id.apply_source_suit_course, "适用课程：" + item.suitCourse)
    }
}
