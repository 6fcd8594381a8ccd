/*
 * Binds book resource items into item_courseware_more rows with cover, title, applicable course,
 * file type and view count, hiding the divider above the first row.
 */
package com.fenvonix.teacher.adapter.courseware

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.BookResourceListItemBean
import com.cyronia.base.utils.GlideUtil

class CourseWareMoreAdapter : BaseQuickAdapter<BookResourceListItemBean, BaseViewHolder>(R.layout.item_courseware_more) {
    override fun convert(holder: BaseViewHolder, item: BookResourceListItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.resource_img))
        // getItemPosition looks up the item's index in the adapter data, so line_view is gone only
        // for the entry at index 0.
        holder.setGone(R.id.line_view, getItemPosition(item) == 0)
        holder.setText(R.id.resource_name, item.title)
            .setText(R.id.resource_course_arr, "适用课程：" + item.suitCourseArr)
            .setText(R.id.resource_type, "文件类型：" + item.type)
            .setText(R.id.resource_view_sum, "${item.viewNum}人浏览")

    }
}
