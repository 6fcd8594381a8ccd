/*
 * Binds each book the user has submitted into a row with the press, status text, title, author,
 * ISBN, publish date and cover. The numeric status then picks the status color and whether the
 * bottom bar is shown. The status label itself comes from status_name, not from status.
 */
package com.fenvonix.student.adapter.quickbook

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.MyStyleBookBean
import com.fenvonix.student.util.GlideUtil

class MyStyleBookAdapter : BaseQuickAdapter<MyStyleBookBean.ListBean, BaseViewHolder>(R.layout.item_my_style_book) {

    override fun convert(holder: BaseViewHolder, item: MyStyleBookBean.ListBean) {
        holder.setText(R.id.tvBookPress, item.press_name)
            .setText(R.id.tvExamineStatus, item.status_name)
            .setText(R.id.tvBookName, item.book_name)
            .setText(R.id.tvBookAuthor, "作者 ${item.author}")
            .setText(R.id.tvBookISBN, "ISBN ${item.ISBN}")
            .setText(R.id.tvBookPubTime, "出版时间 ${item.publish_date}")

        // 加载图片
        val ivBookCover = holder.getView<ImageView>(R.id.ivBookCover)
        GlideUtil.loadBookImg(context, item.cover, ivBookCover)

        val rlBottom = holder.getView<RelativeLayout>(R.id.rlBottom)
        // Status 0 keeps the theme color and shows the bottom bar, and 1 keeps the theme color but
        // hides the bar. Status -1 switches to the red tag color and hides the bar. Any other
        // value changes neither the color nor the bar.
        when (item.status) {
            0 -> {
                holder.setTextColor(
                    R.id.tvExamineStatus,
                    ContextCompat.getColor(context, R.color.app_color_main_theme)
                )
                rlBottom.visibility = View.VISIBLE
            }
            1 -> {
                holder.setTextColor(
                    R.id.tvExamineStatus,
                    ContextCompat.getColor(context, R.color.app_color_main_theme)
                )
                rlBottom.visibility = View.GONE
            }
            -1 -> {
                holder.setTextColor(
                    R.id.tvExamineStatus,
                    ContextCompat.getColor(context, R.color.tag_status_red)
                )
                rlBottom.visibility = View.GONE
            }
        }
    }
}
