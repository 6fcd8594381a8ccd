/*
 * Item binder for a multi-type list. It draws a resource row with the item_courseware_more layout
 * and opens CourseResourceDetailActivity for the clicked entity's scId.
 */
package com.fenvonix.teacher.adapter

import android.view.View
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.ui.courseresource.CourseResourceDetailActivity
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.bean.quickbook.ResourceItemEntity

/**
 * @ClassName: CxResourceItemBinder
 * @Description: 课程包/资源库
 */

class CxResourceItemBinder : QuickItemBinder<ResourceItemEntity>() {

    override fun convert(holder: BaseViewHolder, data: ResourceItemEntity) {
        holder.setGone(R.id.line_view, holder.layoutPosition == 0)
        GlideUtil.loadBookImg(data.cover, holder.getView(R.id.resource_img))
        holder.setText(R.id.resource_type, "文件类型: " + data.type)
            .setText(R.id.resource_view_sum, "${data.viewNum}人浏览")
        // Unlike the adapter version, the title comes from bookName and no keyword is highlighted.
        holder.setText(R.id.resource_name, data.bookName)
            .setText(R.id.resource_course_arr, "适用课程: " + data.suitCourseArr)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_courseware_more
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: ResourceItemEntity, position: Int) {
        // The detail screen takes the id as a string, so scId is converted here with toString.
        CourseResourceDetailActivity.startActivity(context, data.scId.toString())
    }

}
