/*
 * Shows hot search words, one plain string per row.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R

/**
 * 热门搜索: each hot word is a plain string.
 */
class SearchHotSearchAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_page_search_hot_search) {

    /**
     * Called by BaseQuickAdapter per bound row; it writes the word into R.id.tvHotName.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvHotName, item)
    }
}
