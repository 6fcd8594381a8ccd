/*
 * Binds resource items into the same item_courseware_more layout as the plain resource list. File
 * type and view count are always set directly. When keyWord is non-empty, the title and
 * suitable-course text go through setColorText with that keyword; otherwise they are set as plain
 * text.
 */
package com.fenvonix.student.adapter.courseware

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.CxResourceItemBean
import com.fenvonix.student.ext.setColorText
import com.fenvonix.student.util.GlideUtil

class CxResourceAdapter :
    BaseQuickAdapter<CxResourceItemBean, BaseViewHolder>(R.layout.item_courseware_more) {

    /**
     * This is read only during binding. Rows already on screen keep their old text until the
     * adapter is notified to rebind them.
     */
    var keyWord: String? = null

    override fun convert(holder: BaseViewHolder, item: CxResourceItemBean) {
        // This uses layoutPosition rather than a lookup in the data, so only the row shown first
        // hides its separator, even when items compare equal.
        holder.setGone(R.id.line_view, holder.layoutPosition == 0)
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.resource_img))
        holder
            .setText(R.id.resource_type, "文件类型: ${item.type}")
            .setText(R.id.resource_view_sum, "${item.viewNum}人浏览")
        // The check lets the later non-null assertions hold, since Kotlin cannot smart-cast a
        // mutable property.
        if (!keyWord.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.resource_name).setColorText(item.title, keyWord!!)
            holder.getView<TextView>(R.id.resource_course_arr)
                .setColorText("适用课程: ${item.suitCourseArr}", keyWord!!)
        } else {
            holder.setText(R.id.resource_name, item.title)
                .setText(R.id.resource_course_arr, "适用课程: ${item.suitCourseArr}")
        }
    }

}
