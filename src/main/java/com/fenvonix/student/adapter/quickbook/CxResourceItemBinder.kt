/*
 * Binds a courseware resource into a list row with its cover, type, view count, name and suited
 * courses. Tapping the row opens the courseware detail screen with the item's scId converted to a
 * string.
 */
package com.fenvonix.student.adapter.quickbook

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.ResourceItemEntity
import com.fenvonix.student.ui.courseware.CourseWareDetailActivity
import com.fenvonix.student.util.GlideUtil

class CxResourceItemBinder : QuickItemBinder<ResourceItemEntity>() {

    override fun convert(holder: BaseViewHolder, data: ResourceItemEntity) {
        // Hides the divider line only on the first row, so it separates rows without drawing above
        // the list.
        holder.setGone(R.id.line_view, holder.layoutPosition == 0)
        val srcImg = holder.getView<ImageView>(R.id.resource_img)
        GlideUtil.loadBookImg(context, data.cover, srcImg)
        holder.setText(R.id.resource_type, "文件类型: ${data.type}")
            .setText(R.id.resource_view_sum, "${data.viewNum}人浏览")
        holder.setText(R.id.resource_name, data.bookName)
            .setText(R.id.resource_course_arr, "适用课程: ${data.suitCourseArr}")
    }

    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: ResourceItemEntity,
        position: Int,
    ) {
        CourseWareDetailActivity.startActivity(context, data.scId.toString())
    }

    override fun getLayoutId(): Int = R.layout.item_courseware_more
}
