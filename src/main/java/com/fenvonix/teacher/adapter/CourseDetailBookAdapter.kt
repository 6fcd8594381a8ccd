/*
 * Binds one book row for a course detail list. It shows the cover, the name with its id, author,
 * press, publish time, ISBN and three usage counts. A digital-textbook flag appears only when
 * digitalStake is 1.
 */
package com.fenvonix.teacher.adapter

import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.data.bean.CourseDetailBookItemBean

class CourseDetailBookAdapter
    : BaseQuickAdapter<CourseDetailBookItemBean, BaseViewHolder>(R.layout.item_course_detail_book_1) {
    override fun convert(holder: BaseViewHolder, item: CourseDetailBookItemBean) {
        // Cover and name use ids from com.drarero.feature.common, so the item layout must contain
        // views with those ids.
        GlideUtil.loadBookImg(item.cover, holder.getView(com.drarero.feature.common.R.id.ivBookCover))
        // The id is appended in parentheses, so a book named Algebra with id 12 shows as "Algebra
        // (12)". teacherNum and classNum are converted with toString, while orderNum is passed as
        // it is.
        holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName + " (" + item.bookId + ")")
                .setText(R.id.tvBookAuthor, "作者：" + item.author)
                .setText(R.id.tvBookPress, "出版社：" + item.pressName)
                .setText(R.id.tvBookPubTime, "出版时间：" + item.publishTime)
                .setText(R.id.tvBookISBN, "ISBN：" + item.ISBN)
                .setText(R.id.tvTeacherUseCount, item.teacherNum.toString())
                .setText(R.id.tvOrderPeopleCount, item.orderNum)
                .setText(R.id.tvOrderClassCount, item.classNum.toString())

        val tvDigitalBook: TextView = holder.getView(com.drarero.feature.epub.R.id.tvDigitalBookFlag)
        // Any digitalStake other than 1 hides the flag. The flag's text and background are set
        // only when it is shown.
        if (item.digitalStake == 1) {
            tvDigitalBook.isVisible(true)
            tvDigitalBook.text = "数字教材"
            tvDigitalBook.background = AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
        } else {
            tvDigitalBook.isVisible(false)
        }

    }
}
