/*
 * Binds each row of a resource list. It shows the cover, title, suitable courses, file type and
 * view count.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.drarero.model.BookResourceListItemBean

class CourseResListAdapter : BaseQuickAdapter<BookResourceListItemBean, BaseViewHolder>(R.layout.item_courseware_more) {

    override fun convert(holder: BaseViewHolder, item: BookResourceListItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.resource_img))
        // Only the row whose item comes first in the data list hides its divider. That position is
        // found by searching the list for the item.
        holder.setGone(R.id.line_view, getItemPosition(item) == 0)
        holder.setText(R.id.resource_name, item.title)
            .setText(R.id.resource_course_arr, "适用课程：" + item.suitCourseArr)
            .setText(R.id.resource_type, "文件类型：" + item.type)
            .setText(R.id.resource_view_sum, "${item.viewNum}人浏览")
    }
}
