/*
 * Binds the new-edition book list from a list given at construction. Each row shows the cover,
 * name and four labelled fields. An empty field leaves only its label. The rank section of the
 * shared layout is always hidden.
 */
package com.fenvonix.teacher.adapter.textbook

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.NewEditionBookItemBean
import com.cyronia.base.utils.GlideUtil

/**
 * The books list is passed to the base adapter as its initial data, so no later setNewInstance
 * call is needed to fill the list.
 */
class NewEditionBookAdapter(books:List<NewEditionBookItemBean>) :BaseQuickAdapter<NewEditionBookItemBean, BaseViewHolder>(R.layout.item_excellent_book,books) {
    override fun convert(holder: BaseViewHolder, item: NewEditionBookItemBean) {
        GlideUtil.loadBookImg(item.cover,holder.getView(R.id.ivBookCover))
        holder.setText(R.id.tvBookName,item.bookName)
        // author is checked with isNotEmpty, which assumes it is non-null. The fields below use
        // isNullOrEmpty and also accept null.
        if(item.author.isNotEmpty()){
            holder.setText(R.id.tvBookAuthor,"作者:"+item.author)
        }else{
            holder.setText(R.id.tvBookAuthor,"作者:")
        }

        if(!item.pressName.isNullOrEmpty()){
            holder.setText(R.id.tvBookPress,"出版社:"+item.pressName)
        }else{
            holder.setText(R.id.tvBookPress,"出版社:")
        }
        if(!item.publishTime.isNullOrEmpty()){
            holder.setText(R.id.tvPubTime,"出版时间:"+item.publishTime)
        }else{
            holder.setText(R.id.tvPubTime,"出版时间:")
        }
        if(!item.isbn.isNullOrEmpty()){
            holder.setText(R.id.tvIsbn,"ISBN:"+item.isbn)
        }else{
            holder.setText(R.id.tvIsbn,"ISBN:")
        }
        // Hidden unconditionally: this adapter never shows a rank, although item_excellent_book
        // contains that section.
        holder.getView<View>(R.id.bookRankLayout).visibility = View.GONE
    }
}
