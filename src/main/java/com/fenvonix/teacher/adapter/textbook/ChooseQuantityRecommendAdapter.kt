/*
 * Binds the recommended books list with load-more support. Each row shows the cover, name,
 * labelled author, press and ISBN, and the teacher selection count. Badge views are shown or
 * hidden from per-book status flags.
 */
package com.fenvonix.teacher.adapter.textbook

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.ext.setColorText
import com.drarero.model.CxgBookIndexBookItemBean
import com.cyronia.base.ext.setHasDefStrText
import com.cyronia.base.utils.GlideUtil

/**
 * Implementing LoadMoreModule enables the adapter library's load-more module for this list. Paging
 * is driven by whoever owns the adapter.
 */
class ChooseQuantityRecommendAdapter:BaseQuickAdapter<CxgBookIndexBookItemBean, BaseViewHolder>(R.layout.item_recommend_book), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CxgBookIndexBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivBookCover))
        holder.setText(R.id.tvBookName, item.bookName)
        holder.getView<TextView>(R.id.tvBookAuthor).setHasDefStrText(item.author,"作者:")
        holder.getView<TextView>(R.id.tvBookPress).setHasDefStrText(item.pressName,"出版社:")
        holder.getView<TextView>(R.id.tvIsbn).setHasDefStrText(item.isbn,"ISBN:")
        var text2: TextView =  holder.getView<TextView>(R.id.tvChooseNum)
        // usedNum is passed as text, so a count of 0 still shows as "0".
        text2.setColorText("教师选用人数: ",item.usedNum.toString())
        //新版本标识
        holder.setGone(R.id.ivBookNewVersion,item.newVersionStatus==0)
        //打磨新版本
        holder.setGone(R.id.ivBookExcellent,item.excellent==0)
        //新样式
        holder.setGone(R.id.ivNewPattern,item.newPatternStatus==0)
        //数字教材
        holder.setVisible(R.id.llDigitalBookTag, item.digitalStatus==1)
    }

}
