/*
 * Binds a list of books passed in at construction into rows showing the cover, name, author,
 * publisher, publish time and ISBN. Each text field falls back to its bare label when its value is
 * null or empty, and the rank section of the row is hidden for every item.
 */
package com.fenvonix.student.adapter.textbook

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.textbook.NewEditionBookBean
import com.drarero.base.utils.GlideUtil

/**
 * 封面，书籍名称，作者，出版社，出版时间，ISBN
 */
class NewEditionBookAdapter(books: MutableList<NewEditionBookBean>) :
    BaseQuickAdapter<NewEditionBookBean, BaseViewHolder>(R.layout.item_excellent_book, books) {

    /**
     * The cover loads through the base library's GlideUtil, which takes no context, unlike the
     * adapters that use the app's own GlideUtil.
     */
    override fun convert(holder: BaseViewHolder, item: NewEditionBookBean) {
        //图片
        val imageView = holder.getView<ImageView>(R.id.ivBookCover)
        GlideUtil.loadBookImg(item.cover, imageView)

        //书籍名称
        holder.setText(R.id.tvBookName, item.book_name)

        //作者
        if (item.author.isNullOrEmpty()) {
            // A null or empty value leaves only the label, such as the author label with no name.
            // The same pattern repeats below for press, publish time and ISBN.
            holder.setText(R.id.tvBookAuthor, "作者:")
        } else {
            holder.setText(R.id.tvBookAuthor, "作者:${item.author}")
        }

        //出版社
        if (item.press_name.isNullOrEmpty()) {
            holder.setText(R.id.tvBookPress, "出版社:")
        } else {
            holder.setText(R.id.tvBookPress, "出版社:${item.press_name}")
        }

        //出版时间
        if (item.publish_time.isNullOrEmpty()) {
            holder.setText(R.id.tvPubTime, "出版时间:")
        } else {
            holder.setText(R.id.tvPubTime, "出版时间:${item.publish_time}")
        }

        //ibsn
        if (item.ISBN.isNullOrEmpty()) {
            holder.setText(R.id.tvIsbn, "ISBN:")
        } else {
            holder.setText(R.id.tvIsbn, "ISBN:${item.ISBN}")
        }

        //排行ui
        holder.getView<View>(R.id.bookRankLayout).visibility = View.GONE
    }
}
