/*
 * Binds each resource-application item to one item_apply_list row. GlideUtil loads the cover into
 * the image view. The title is shown as is, and the create time, category name and suitable course
 * each follow a fixed label prefix.
 */
package com.fenvonix.student.adapter.courseware

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.ResourceApplyBean
import com.fenvonix.student.util.GlideUtil

class ApplyListAdapter : BaseQuickAdapter<ResourceApplyBean.DataBean, BaseViewHolder>(R.layout.item_apply_list) {
    override fun convert(holder: BaseViewHolder, item: ResourceApplyBean.DataBean) {
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.apply_source_img))
        // If a field is null, Kotlin string concatenation writes the word null after the label
        // instead of leaving it blank.
        holder.setText(R.id.apply_source_time, "申请时间："+item.create_time)
                .setText(R.id.apply_source_title,item.title)
                .setText(R.id.apply_source_classify,"分类："+item.suit_obj_name)
                .setText(R.id.apply_source_suit_course,"适用课程："+item.suit_course)
    }
}
