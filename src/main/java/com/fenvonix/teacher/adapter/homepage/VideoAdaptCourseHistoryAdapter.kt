/*
 * Shows previously used course tags, one plain string per row.
 */
package com.fenvonix.teacher.adapter.homepage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R

/**
 * 适用课程-历史标签: the tags used before, as plain strings.
 */
class VideoAdaptCourseHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_tag) {

    /**
     * Called by BaseQuickAdapter per bound row; it writes the string into R.id.tvTagName.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTagName, item)
    }
}
