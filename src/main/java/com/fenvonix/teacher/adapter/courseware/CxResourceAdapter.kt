/*
 * Binds resource items into the item_courseware_more layout. While keyWord is set, the title and
 * course text go through setColorText with that keyword instead of plain setText. Changing keyWord
 * does not notify the adapter, so only rows bound afterwards use the new value.
 */
package com.fenvonix.teacher.adapter.courseware

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.ext.setColorText
import com.fenvonix.student.bean.CxResourceItemBean
import com.cyronia.base.utils.GlideUtil

/**
 * 资源列表
 *
 * @property keyWord 关键字
 */
class CxResourceAdapter : BaseQuickAdapter<CxResourceItemBean, BaseViewHolder>(R.layout.item_courseware_more) {
    /**
     * Null or empty selects plain text in convert; any other value is passed to setColorText.
     */
    var keyWord: String? = null

    override fun convert(holder: BaseViewHolder, item: CxResourceItemBean) {
        // Uses the holder's layoutPosition rather than a data lookup to hide the divider on the
        // top row.
        holder.setGone(R.id.line_view, holder.layoutPosition == 0)
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.resource_img))
        holder.setText(R.id.resource_type, "文件类型: " + item.type)
            .setText(R.id.resource_view_sum, "${item.viewNum}人浏览")
        if (keyWord.isNullOrEmpty()) {
            holder.setText(R.id.resource_name, item.title)
                .setText(R.id.resource_course_arr, "适用课程: " + item.suitCourseArr)
        } else {
            val getTvName = holder.getView<TextView>(R.id.resource_name)
            // keyWord was checked just above, so the !! sees a non-empty value here.
            getTvName.setColorText(item.title, keyWord!!)

            val getTvCourseArr = holder.getView<TextView>(R.id.resource_course_arr)
            getTvCourseArr.setColorText("适用课程: " + item.suitCourseArr, keyWord!!)
        }
    }
}
