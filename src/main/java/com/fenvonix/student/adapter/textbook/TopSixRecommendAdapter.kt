/*
 * Binds a recommended-book row with the cover, name, author, publisher, ISBN, a usage count and
 * feature tags, using the same row layout as the load-more recommendation list. itemType decides
 * whether the count is labelled as teachers or as schools, and the item's flags decide which tags
 * appear.
 */
package com.fenvonix.student.adapter.textbook

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.textbook.Book
import com.fenvonix.student.ext.setColorText
import com.drarero.base.utils.GlideUtil
import com.cyronia.base.ext.setHasDefStrText

class TopSixRecommendAdapter :
    BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_recommend_book) {

    override fun convert(holder: BaseViewHolder, item: Book) {

        //图片
        val imageView = holder.getView<ImageView>(R.id.ivBookCover)
        GlideUtil.loadBookImg(item.cover, imageView)

        //书籍名称
        holder.setText(R.id.tvBookName, item.book_name)

        //作者
        val bookAuthor = holder.getView<TextView>(R.id.tvBookAuthor)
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

        // itemType 1 labels used_num as the number of teachers using the book. Every other value
        // labels the same number as schools, in the same TextView.
        if (item.itemType==1){
            //教师选用人数
            val bookChooseNum = holder.getView<TextView>(R.id.tvChooseNum)
            bookChooseNum.setColorText("老师选用人数: ", item.used_num.toString())
        }else{
            //学校选用数
            val bookChooseNum = holder.getView<TextView>(R.id.tvChooseNum)
            bookChooseNum.setColorText("学校选用数: ", item.used_num.toString())
        }

        //书籍标签 0 隐藏
        holder.setGone(R.id.ivBookNewVersion, item.newVersionStatus == 0)
        // A flag of 0 hides its tag and removes its space. The digital tag shows only when
        // digitalStatus is 1 and otherwise turns invisible while keeping its space.
        holder.setGone(R.id.ivBookExcellent, item.excellent == 0)
        holder.setGone(R.id.ivNewPattern, item.newPatternStatus == 0)
        holder.setVisible(R.id.llDigitalBookTag, item.digitalStatus == 1)

    }
}
