/*
 * Binds QuickBookHomeFlashBean items into the same item_search_video row that the all-results
 * search list uses, with the same cover, counts, type label and title handling. It differs in two
 * ways. Covers may come from Glide's memory cache, and setKeyword only stores the term without
 * notifying. Rows already on screen therefore keep their old title styling until they are bound
 * again, so a caller that changes the keyword after data is shown has to refresh the adapter
 * itself.
 */
package com.fenvonix.student.adapter.homepage.search

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.QuickBookHomeFlashBean
import com.fenvonix.student.ext.matcherSearchTitle
import com.fenvonix.student.util.glide.CornerTransform

class SearchVideoAdapter :
    BaseQuickAdapter<QuickBookHomeFlashBean.DataBean, BaseViewHolder>(R.layout.item_search_video) {

    /**
     * An empty string means plain titles, and any other value is passed to matcherSearchTitle.
     */
    private var keyword = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * A new CornerTransform is built on every bind. For example, a density of 3.0 gives a radius
     * of 24 px, and a density of 1.33 gives 10.64, which truncates to 10 px.
     */
    override fun convert(holder: BaseViewHolder, item: QuickBookHomeFlashBean.DataBean) {
        // corner radius is 8dp, truncated to whole pixels
        val transform = CornerTransform(
            context,
            (context.resources.displayMetrics.density * 8).toInt().toFloat()
        )
        transform.setExceptCorner(false, false, true, true)
        Glide.with(context)
            .load(item.flash_cover)
            .placeholder(R.mipmap.bg_quick_book_zhanwei)
            .fallback(R.mipmap.bg_quick_book_zhanwei)
            .error(R.mipmap.bg_quick_book_zhanwei)
            .transform(transform)
            .into(holder.getView<ImageView>(R.id.book_img))
        // The counts go through string templates, so a value such as 0 is shown as the text "0"
        // and is never taken as a string resource id by setText.
        holder.setText(R.id.press_name, item.press_name)
            .setText(R.id.tvLikeNum, "${item.like_sum}")
            .setText(R.id.tvCommentNum, "${item.comment_sum}")
            .setText(R.id.tvPageView, "${item.view_sum}")
        // Only link_type 1, 2 and 3 show a type label.
        when (item.link_type) {
            1 -> {
                holder.setText(R.id.tv_type, "教材")
            }
            2 -> {
                holder.setText(R.id.tv_type, "课件")
            }
            3 -> {
                holder.setText(R.id.tv_type, "其他")
            }
            else -> {
                // Unknown types clear the label so that a reused holder does not show a stale one.
                holder.setText(R.id.tv_type, "")
            }
        }

        // Titles are set as plain text only when no keyword is stored.
        if(keyword.isNotEmpty()){
            holder.getView<TextView>(R.id.book_name).matcherSearchTitle(Color.parseColor("#3E6AF7"), item.flash_title, keyword)
        }else{
            holder.setText(R.id.book_name, item.flash_title)
        }
    }

}
