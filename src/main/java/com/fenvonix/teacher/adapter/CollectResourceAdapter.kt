/*
 * Binds each collected resource into a list row with its cover, title, suitable courses and file
 * type.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.drarero.model.UserCollectCxgResourceItemBean

class CollectResourceAdapter : BaseQuickAdapter<UserCollectCxgResourceItemBean, BaseViewHolder>(R.layout.item_collect_resource) {

    override fun convert(holder: BaseViewHolder, item: UserCollectCxgResourceItemBean) {
        // The cover loads through the same GlideUtil call that the book adapters use for book
        // covers.
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.resource_img))
        holder.setText(R.id.resource_name, item.title)
                .setText(R.id.resource_course_arr, "适用课程：${item.suitCourseArr}")
                .setText(R.id.resource_type, "文件类型：${item.type}")
    }
}
