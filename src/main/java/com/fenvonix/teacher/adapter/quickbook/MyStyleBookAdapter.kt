/*
 * Lists the user's own book applications, one item_my_style_book row per item. convert fills in
 * the press, status label, title, author, ISBN and publish date, adding fixed label prefixes where
 * needed. It loads the cover through GlideUtil and then styles the status label and bottom bar
 * according to the numeric status code.
 */
package com.fenvonix.teacher.adapter.quickbook

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.quickbook.MyApplyStyleBookItemBean
import com.cyronia.base.utils.GlideUtil

/**
 * @description 我的申请
 */
class MyStyleBookAdapter : BaseQuickAdapter<MyApplyStyleBookItemBean, BaseViewHolder>(R.layout.item_my_style_book, null) {
    override fun convert(holder: BaseViewHolder, item: MyApplyStyleBookItemBean) {
        holder.setText(R.id.tvBookPress, item.pressName)
            .setText(R.id.tvExamineStatus, item.statusName)
            .setText(R.id.tvBookName, item.bookName)
            .setText(R.id.tvBookAuthor, "作者 ${item.author}")
            .setText(R.id.tvBookISBN, "ISBN ${item.isbn}")
            .setText(R.id.tvBookPubTime, "出版时间 ${item.publishDate}")
        val ivBookCover = holder.getView<ImageView>(R.id.ivBookCover)
        GlideUtil.loadBookImg(item.cover, ivBookCover)
        //底部按钮
        val rlBottom = holder.getView<RelativeLayout>(R.id.rlBottom)
        // Status -1 turns the label red and hides the bottom bar. Status 0 uses the main theme
        // colour and shows the bar, and 1 uses the theme colour and hides it. Any other code
        // changes neither the colour nor the bar, so a recycled view keeps whatever its previous
        // row set.
        when (item.status) {
            -1 -> {//未通过
                holder.setTextColor(R.id.tvExamineStatus, ContextCompat.getColor(this.context, R.color.tag_status_red))
                rlBottom.visibility = View.GONE
            }
            0 -> {//审核中
                holder.setTextColor(R.id.tvExamineStatus, ContextCompat.getColor(this.context, R.color.app_color_main_theme))
                rlBottom.visibility = View.VISIBLE
            }
            1 -> {//已通过
                holder.setTextColor(R.id.tvExamineStatus, ContextCompat.getColor(this.context, R.color.app_color_main_theme))
                rlBottom.visibility = View.GONE
            }
        }

    }
}
