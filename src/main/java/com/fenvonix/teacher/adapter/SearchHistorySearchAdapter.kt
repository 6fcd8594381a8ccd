/*
 * Shows search history strings one per row in tvHistoryName; the optional initial list, null by
 * default, is handed straight to the base adapter.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R

class SearchHistorySearchAdapter(data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_page_search_history_search, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvHistoryName, item)
    }
}
