/*
 * Binds a new book's cover, name, view and favorite counts, and a two-line author and publisher
 * text, into a list row.
 */
package com.fenvonix.student.adapter.textbook

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.textbook.NewBookItemBean
import com.fenvonix.student.util.GlideUtil

class NewBookAdapter : BaseQuickAdapter<NewBookItemBean, BaseViewHolder>(
    R.layout.item_new_book_1
) {

    override fun convert(holder: BaseViewHolder, item: NewBookItemBean) {
        //封面
        val imageView = holder.getView<ImageView>(R.id.ivBookCover)
        GlideUtil.loadBookImg(context, item.cover, imageView)

        //书籍名称
        holder.setText(R.id.tvBookName, item.bookName)

        //浏览次数
        holder.setText(R.id.tvBrowseCount, item.viewNum.toString())

        //收藏次数
        holder.setText(R.id.tvCollectionCount, item.collectNum.toString())

        // run builds the info text and returns it through toString. For example, author A and
        // press P give the author label with A, a line break, then P.
        val bookInfoBread = StringBuffer().run {
            append("作者: ").append(item.author)
            append("\n")
            append(item.pressName)
            toString()
        }
        holder.setText(R.id.tvBookInfo, bookInfoBread)
    }
}
