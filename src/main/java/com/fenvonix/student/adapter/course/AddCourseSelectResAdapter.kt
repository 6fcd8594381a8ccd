/*
 * Binds CourseBookBean entries to item_selected_res rows, filling name, author, press and add time
 * behind Chinese label prefixes and loading the cover through GlideUtil. Every row gets a white
 * rounded background and hides the transfer view.
 */
package com.fenvonix.student.adapter.course

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.course.CourseBookBean
import com.drarero.base.utils.GlideUtil

class AddCourseSelectResAdapter(list: MutableList<CourseBookBean>?) : BaseQuickAdapter<CourseBookBean, BaseViewHolder>(R.layout.item_selected_res, list) {
    override fun convert(holder: BaseViewHolder, item: CourseBookBean) {
        holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_white_8dp)
        holder.getView<View>(R.id.tvTextbookTransfer).visibility = View.GONE
        // If author, press_name or add_time is null, Kotlin string concatenation shows it as the
        // text null.
        holder.setText(R.id.tvTextbookName, item.book_name)
                .setText(R.id.tvTextbookAuthor, "作者：" + item.author)
                .setText(R.id.tvTextbookPress, "出版社：" + item.press_name)
                .setText(R.id.tvTextbookTime, "出版时间：" + item.add_time)
        GlideUtil.loadBookImg(item.cover, holder.getView<ImageView>(R.id.ivTextbookBg))
    }
}
