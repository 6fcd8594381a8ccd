package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R

/**
 * 教材详情-教材等级标签 (规划, 获奖, 精品, 推荐): one label a row.
 */
class BookDetailLevelTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_book_detail_level) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.level_name, item)
    }
}
