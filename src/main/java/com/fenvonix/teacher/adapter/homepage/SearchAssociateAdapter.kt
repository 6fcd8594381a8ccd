/*
 * Binds search suggestions on the home page. It highlights the current keyword inside each title
 * in the theme colour and labels the suggestion by its numeric type.
 */
package com.fenvonix.teacher.adapter.homepage

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.ext.matcherSearchTitle
import com.drarero.model.SearchKeywordMatchingBean

/**
 * 首页搜索联想适配器
 *
 */
class SearchAssociateAdapter :
    BaseQuickAdapter<SearchKeywordMatchingBean, BaseViewHolder>(R.layout.item_home_page_search_associate) {

    /**
     * Setting the keyword rebinds every row, so existing suggestions pick up the new highlight
     * right away.
     */
    var keyword: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: SearchKeywordMatchingBean) {
        // When the keyword is null or empty, the plain title is set instead of being passed to the
        // matcher.
        if (!TextUtils.isEmpty(keyword)) {
            holder.getView<TextView>(R.id.tvAssociateName).matcherSearchTitle(
                context.getColor(R.color.app_color_main_theme),
                item.title,
                keyword
            )
        } else {
            holder.setText(R.id.tvAssociateName, item.title)
        }

        // Type 1 shows "教材" and type 2 shows "课件". Any other value, including unknown codes, falls
        // back to "其他".
        when (item.type) {
            1 -> {
                holder.setText(R.id.tvType, "教材")
            }
            2 -> {
                holder.setText(R.id.tvType, "课件")
            }
            else -> {
                holder.setText(R.id.tvType, "其他")
            }
        }
    }
}
