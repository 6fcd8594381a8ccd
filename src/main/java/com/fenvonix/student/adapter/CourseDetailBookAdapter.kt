/*
 * Binds course detail book rows. Each row shows the cover loaded through GlideUtil, the name with
 * its id, author, press, publish date, ISBN and three counters. It also shows a digital textbook
 * flag whose state comes from digitalStake.
 */
package com.fenvonix.student.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.CourseDetailBookItemBean
import com.fenvonix.student.util.GlideUtil
import com.cyronia.base.ext.isVisible

class CourseDetailBookAdapter :
    BaseQuickAdapter<CourseDetailBookItemBean, BaseViewHolder>(R.layout.item_course_detail_book_1) {

    override fun convert(holder: BaseViewHolder, item: CourseDetailBookItemBean) {
        GlideUtil.loadBookImg(
            context,
            item.cover,
            holder.getView<ImageView>(R.id.ivBookCover)
        )

        // Each field sits inside a string template with a fixed label, so a null value prints as
        // the text "null"; an author of null gives 作者：null.
        holder.setText(R.id.tvBookName, "${item.bookName} (${item.bookId})")
            .setText(R.id.tvBookAuthor, "作者：${item.author}")
            .setText(R.id.tvBookPress, "出版社：${item.pressName}")
            .setText(R.id.tvBookPubTime, "出版时间：${item.publishTime}")
            .setText(R.id.tvBookISBN, "ISBN：${item.ISBN}")
            .setText(R.id.tvTeacherUseCount, item.teacherNum.toString())
            .setText(R.id.tvOrderPeopleCount, item.orderNum)
            .setText(R.id.tvOrderClassCount, item.classNum.toString())

        val tvDigitalBookFlag = holder.getView<TextView>(R.id.tvDigitalBookFlag)
        // Only digitalStake 1 sets the flag text and background and passes true to isVisible. Any
        // other value passes false and leaves the text and background untouched until the flag is
        // set again.
        if (item.digitalStake == 1) {
            tvDigitalBookFlag.isVisible(true)
            tvDigitalBookFlag.text = "数字教材"
            tvDigitalBookFlag.background =
                AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
        } else {
            tvDigitalBookFlag.isVisible(false)
        }

    }
}
