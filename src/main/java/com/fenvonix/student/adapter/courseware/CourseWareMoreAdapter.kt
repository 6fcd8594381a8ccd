/*
 * Fills each item_courseware_more row from a resource item. GlideUtil loads the cover, and the
 * separator line is hidden on the first row. Title, suitable courses, file type and view count are
 * shown as text, the last three with fixed labels.
 */
package com.fenvonix.student.adapter.courseware

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.ResourceBean
import com.fenvonix.student.util.GlideUtil

class CourseWareMoreAdapter : BaseQuickAdapter<ResourceBean.DataBean, BaseViewHolder>(R.layout.item_courseware_more) {
    override fun convert(holder: BaseViewHolder, item: ResourceBean.DataBean) {
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.resource_img))
        // getItemPosition gives the index of the first equal element in the data list. A later
        // item equal to the first one would therefore also hide its line.
        holder.setGone(R.id.line_view, getItemPosition(item) == 0)
        holder.setText(R.id.resource_name, item.title)
                .setText(R.id.resource_course_arr, "适用课程：" + item.suit_course_arr)
                .setText(R.id.resource_type, "文件类型：" + item.type)
                .setText(R.id.resource_view_sum, "" + item.view_num + "人浏览")
    }

}
