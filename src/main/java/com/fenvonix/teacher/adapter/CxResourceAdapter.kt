/*
 * Binds a course package or resource library row. When a keyword is set, keyWord is highlighted
 * inside the title and suitable-course lines.
 */
package com.fenvonix.teacher.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.setHighlightText
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.bean.CxResourceItemBean

/**
 * @ClassName: CxResourceAdapter
 * @Description: 课程包/资源库
 */

class CxResourceAdapter : BaseQuickAdapter<CxResourceItemBean, BaseViewHolder>(R.layout.item_courseware_more) {

    /**
     * Null or empty means no highlighting. Setting this value does not notify the adapter, so rows
     * already bound keep their look until they rebind.
     */
    var keyWord: String? = null

    override fun convert(holder: BaseViewHolder, item: CxResourceItemBean) {

        // layoutPosition is read at bind time, so only the first row on screen drops its divider.
        holder.setGone(R.id.line_view, holder.layoutPosition == 0)
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.resource_img))
        holder.setText(R.id.resource_type, "文件类型: " + item.type)
            .setText(R.id.resource_view_sum, "${item.viewNum}人浏览")
        // Both branches show the same text. Only this one passes keyWord and color_main_color_blue
        // to setHighlightText.
        if (!keyWord.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.resource_name).setHighlightText(item.title, keyWord, color_main_color_blue)
            holder.getView<TextView>(R.id.resource_course_arr).setHighlightText("适用课程: " + item.suitCourseArr, keyWord, color_main_color_blue)
        } else {
            holder.setText(R.id.resource_name, item.title).setText(R.id.resource_course_arr, "适用课程: " + item.suitCourseArr)
        }
    }
}
