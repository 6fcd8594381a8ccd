/*
 * Binds recommended books into rows with the cover, name, author, publisher, ISBN, the number of
 * teachers using the book and feature tags. LoadMoreModule adds the library's load-more paging to
 * the list, and each row is bound only from its own item.
 */
package com.fenvonix.student.adapter.textbook

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.textbook.Default
import com.fenvonix.student.ext.setColorText
import com.drarero.base.utils.GlideUtil
import com.cyronia.base.ext.setHasDefStrText

class ChooseQuantityRecommendAdapter :
    BaseQuickAdapter<Default, BaseViewHolder>(R.layout.item_recommend_book), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Default) {

        //图片
        val imageView = holder.getView<ImageView>(R.id.ivBookCover)
        GlideUtil.loadBookImg(item.cover, imageView)

        //书籍名称
        holder.setText(R.id.tvBookName, item.book_name)

        //作者
        val bookAuthor = holder.getView<TextView>(R.id.tvBookAuthor)
        // setHasDefStrText receives the view, the value and a label prefix. It is used the same
        // way for author, press and ISBN.
        setHasDefStrText(
            bookAuthor,
            item.author, "作者:"
        )

        //出版社
        val bookPress = holder.getView<TextView>(R.id.tvBookPress)
        setHasDefStrText(bookPress, item.press_name, "出版社:")
        //ibsn
        val bookIsbn = holder.getView<TextView>(R.id.tvIsbn)
        setHasDefStrText(bookIsbn, item.ISBN, "ISBN:")

        //教师选用人数
        val bookChooseNum = holder.getView<TextView>(R.id.tvChooseNum)
        bookChooseNum.setColorText("教师选用人数: ", item.used_num.toString())

        //书籍标签 0 隐藏
        holder.setGone(R.id.ivBookNewVersion, item.newVersionStatus == 0)
        // With setGone, a tag flag of 0 hides the tag and removes its space, and any non-zero
        // value shows it. The digital tag appears only when digitalStatus is 1, and setVisible
        // otherwise makes it invisible while keeping its space.
        holder.setGone(R.id.ivBookExcellent, item.excellent == 0)
        holder.setGone(R.id.ivNewPattern, item.newPatternStatus == 0)
        holder.setVisible(R.id.llDigitalBookTag, item.digitalStatus == 1)
    }
}
