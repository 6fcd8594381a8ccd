/*
 * Shows the course tags chosen for a new post, one tag name per row.
 */
package com.fenvonix.teacher.adapter.homepage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.CommonTagBean

/**
 * 发布动态-适用课程: the chosen course tags.
 */
class TeacherDynamicAdaptCourseAdapter : BaseQuickAdapter<CommonTagBean, BaseViewHolder>(R.layout.item_textbook_tag) {

    /**
     * Called by BaseQuickAdapter per bound row; it writes tagName into R.id.tvTextbookTag.
     */
    override fun convert(holder: BaseViewHolder, item: CommonTagBean) {
        holder.setText(R.id.tvTextbookTag, item.tagName)
    }
}
