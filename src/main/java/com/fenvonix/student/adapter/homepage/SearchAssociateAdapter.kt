/*
 * Lists search suggestions, each with a title and a type label. setKeyword stores the current
 * query and rebinds all rows. convert passes the theme colour and the query to matcherSearchTitle
 * only when the query is non-empty.
 */
package com.fenvonix.student.adapter.homepage

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.HomePageSearchAssociateBean
import com.fenvonix.student.ext.matcherSearchTitle

class SearchAssociateAdapter : BaseQuickAdapter<HomePageSearchAssociateBean, BaseViewHolder>(
        R.layout.item_home_page_search_associate) {

    fun setKeyword(keyword: String?) {
        this@SearchAssociateAdapter.keyword = keyword
        this@SearchAssociateAdapter.notifyDataSetChanged()
    }

    private var keyword: String? = null

    override fun convert(holder: BaseViewHolder, item: HomePageSearchAssociateBean) {
        // A null or empty keyword falls back to setting the plain title text.
        if (!TextUtils.isEmpty(keyword)) {
            holder.getView<TextView>(R.id.tvAssociateName).matcherSearchTitle(context.getColor(R.color.app_color_main_theme),
                    item.title, keyword)
        } else {
            holder.setText(R.id.tvAssociateName, item.title)
        }

        // Type 1 shows 教材 and 2 shows 课件, while any other value, such as 0 or 3, shows 其他.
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
