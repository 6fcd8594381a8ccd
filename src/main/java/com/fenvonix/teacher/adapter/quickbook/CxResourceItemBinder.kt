/*
 * Shows a course resource entry in a multi-type quick-adapter list and opens the course resource
 * detail screen when it is tapped. convert loads the cover through GlideUtil, then fills in the
 * file type, view count, name and suitable courses. onClick passes only the entry's scId,
 * converted to a string, so the detail screen identifies the resource by that id alone.
 */
package com.fenvonix.teacher.adapter.quickbook

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.ui.courseresource.CourseResourceDetailActivity
import com.fenvonix.student.bean.quickbook.ResourceItemEntity
import com.cyronia.base.utils.GlideUtil

/**
 * @description 资源item
 */
class CxResourceItemBinder: QuickItemBinder<ResourceItemEntity>() {
    override fun convert(holder: BaseViewHolder, data: ResourceItemEntity) {
        // The divider is hidden only at layoutPosition 0, so lines separate rows without drawing
        // one above the first row.
        holder.setGone(R.id.line_view, holder.layoutPosition == 0)
        val resourceImg = holder.getView<ImageView>(R.id.resource_img)
        GlideUtil.loadBookImg(data.cover, resourceImg)
        holder.setText(R.id.resource_type, "文件类型: ${data.type}")
            .setText(R.id.resource_view_sum, "${data.viewNum}人浏览")
        holder.setText(R.id.resource_name, data.bookName)
            .setText(R.id.resource_course_arr, "适用课程: ${data.suitCourseArr}")
    }

    override fun getLayoutId(): Int {
        return R.layout.item_courseware_more
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: ResourceItemEntity, position: Int) {
        CourseResourceDetailActivity.startActivity(context, data.scId.toString())
    }
}
