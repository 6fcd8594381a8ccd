/*
 * Binds HomeAllSearch flash items into item_search_video rows. Each bind loads a rounded cover
 * through Glide, fills the publisher name and the like, comment and view counts, maps link_type to
 * a short label, and sets the title either as plain text or through matcherSearchTitle. The
 * keyword held by the adapter is the only state shared between binds, and setKeyword rebinds every
 * row so items already on screen pick up a new term.
 */
package com.fenvonix.student.adapter.homepage.search

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.HomeAllSearch
import com.fenvonix.student.ext.matcherSearchTitle
import com.fenvonix.student.util.glide.CornerTransform

class SearchAllVideoAdapter :
    BaseQuickAdapter<HomeAllSearch.FlashModelBean.ListBeanX, BaseViewHolder>(R.layout.item_search_video) {

    /**
     * Empty means no search term, and convert then sets titles as plain text.
     */
    private var keyword: String = ""

    /**
     * notifyDataSetChanged makes rows that are already bound run convert again with the new
     * keyword.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: HomeAllSearch.FlashModelBean.ListBeanX) {
        // corner radius is 8dp, truncated to whole pixels
        val transform = CornerTransform(
            context,
            (context.resources.displayMetrics.density * 8).toInt().toFloat()
        )
        transform.setExceptCorner(false, false, true, true)
        // skipMemoryCache(true) keeps these covers out of Glide's memory cache, so a rebound row
        // loads its cover again instead of reusing it from memory. The same placeholder is shown
        // while loading, for a null URL and on failure.
        Glide.with(context)
            .load(item.flash_cover)
            .placeholder(R.mipmap.bg_quick_book_zhanwei)
            .fallback(R.mipmap.bg_quick_book_zhanwei)
            .error(R.mipmap.bg_quick_book_zhanwei)
            .skipMemoryCache(true)
            .transform(transform)
            .into(holder.getView<ImageView>(R.id.book_img))
        holder.setText(R.id.press_name, item.press_name)
            .setText(R.id.tvLikeNum, "${item.like_sum}")
            .setText(R.id.tvCommentNum, "${item.comment_sum}")
            .setText(R.id.tvPageView, "${item.view_sum}")
        // Every branch sets tv_type, and the else branch sets an empty string, so a recycled
        // holder never keeps the label of a previous row.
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
                holder.setText(R.id.tv_type, "")
            }
        }
        // The keyword is read from the adapter at bind time, so one keyword applies to every row
        // in a pass.
        if(keyword.isNotEmpty()){
            holder.getView<TextView>(R.id.book_name).matcherSearchTitle(Color.parseColor("#3E6AF7"), item.flash_title, keyword)
        }else{
            holder.setText(R.id.book_name, item.flash_title)
        }
    }
}
