/*
 * Lists keyword-matching search suggestions, highlighting the stored keyword in each title and
 * labelling each row with a category text chosen from its type.
 */
package com.fenvonix.teacher.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.setHighlightText
import com.drarero.model.SearchKeywordMatchingBean

class SearchAssociateAdapter :
    BaseQuickAdapter<SearchKeywordMatchingBean, BaseViewHolder>(R.layout.item_home_page_search_associate) {
    private var keyword: String? = null

    /**
     * Stores the keyword and rebinds every row so the highlight follows the new keyword.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SearchKeywordMatchingBean) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one shows the
        // title as plain text.
        if (!TextUtils.isEmpty(keyword)) {
            holder.getView<TextView>(R.id.tvAssociateName).setHighlightText(
                item.title,
                keyword,
                color_main_color_blue
            )
        } else {
            holder.setText(R.id.tvAssociateName, item.title)
        }
        //     类型，1-教材 2-课件，其余为其他
        when (item.type) {
            1 -> {
                holder.setText(R.id.tvType, "教材")
            }
            2 -> {
                holder.setText(R.id.tvType, "课件")
            }
            else -> holder.setText(R.id.tvType, "其他")
            }
        }
    }
