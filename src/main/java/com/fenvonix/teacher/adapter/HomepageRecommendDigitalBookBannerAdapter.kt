/*
 * Feeds a banner in which each page is a group of recommended digital books. onCreateHolder builds
 * a bare RecyclerView with a three-column grid for each page, and onBindView fills it with a new
 * inner adapter holding a copy of that page's group. Tapping a book opens a web reader when its
 * uniqCode starts with http, and otherwise opens the detail screen.
 */
package com.fenvonix.teacher.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsActivity
import com.drarero.network.data.RecommendDigitalBookItemBean
import com.cyronia.base.utils.GlideUtil
import com.youth.banner.adapter.BannerAdapter

/**
 * Each inner list is one banner page; with three columns, a group of 6 books fills two rows.
 */
class HomepageRecommendDigitalBookBannerAdapter(val bookList: MutableList<MutableList<RecommendDigitalBookItemBean>>)
    : BannerAdapter<MutableList<RecommendDigitalBookItemBean>, DigitalBookLooperHoler>(bookList) {
    /**
     * Returns null when parent is null. Otherwise the RecyclerView fills the whole banner page.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): DigitalBookLooperHoler? {
       return parent?.let {
           var recyclerView = RecyclerView(it.context)
           recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
           var layoutManager = GridLayoutManager(it.context, 3)
           recyclerView.layoutManager = layoutManager
           DigitalBookLooperHoler(recyclerView)
        }

    }

    /**
     * Builds a new DigitalBookAdapter on every bind. toMutableList copies the page's group, so
     * later edits to bookList do not reach a page that is already bound.
     */
    override fun onBindView(holder: DigitalBookLooperHoler?, data: MutableList<RecommendDigitalBookItemBean>, position: Int, size: Int) {
       holder?.recycleView?.let {
           var digitalBookAdapter = DigitalBookAdapter()
           digitalBookAdapter.setNewInstance(data.toMutableList())
           it.adapter = digitalBookAdapter
       }

    }

     /**
      * Inner class, so its click handler uses this adapter's own context and getItem for the
      * tapped page.
      */
     private inner class DigitalBookAdapter : BaseQuickAdapter<RecommendDigitalBookItemBean, BaseViewHolder>(R.layout.item_digital_book_home_looper) {

        init {
            setOnItemClickListener { adapter, view, position ->
                var item = getItem(position)

                // "https" also starts with "http", so both schemes open in WebPageActivity with
                // uniqCode as the address.
                if(item.uniqCode.startsWith("http")){
                    WebPageActivity.startActivity(context,"数字教材阅读",item.uniqCode, true)
                }else{
                    // Any other uniqCode is passed with bookId to the detail screen.
                    DigitalBookDetailsActivity.start(context, item.bookId,item.uniqCode)
                }
            }
        }

        protected override fun convert(holder: BaseViewHolder, item: RecommendDigitalBookItemBean) {
            // Passes 8 as the corner rounding to GlideUtil for the cover image.
            GlideUtil.loadRoundBookImg(item.cover, holder.getView(R.id.ivBookCover),8)
            holder.setText(R.id.tvBookName, item.bookName)
                .setText(R.id.tvBookPress, item.pressName)
                .setText(R.id.tvBookAuthor, "作者:" + item.author);

        }
    }


}
