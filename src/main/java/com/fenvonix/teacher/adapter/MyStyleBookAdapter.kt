/*
 * Binds a row for one of the user's style books: the cover through GlideUtil, then press, status
 * name, title, author, ISBN and publish date with their labels. After that, item.status picks the
 * status text colour and the btnCancel look. The bookType constructor value, 1 unless given,
 * matters only for statuses 2 and 3, where it decides whether btnCancel is shown with the 查看教材
 * text.
 */
package com.fenvonix.teacher.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.getColor_ffffff
import com.drarero.base.ext.getColor_main_color_blue
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.GlideUtil
import com.drarero.model.StylebookInfoItemBean
import com.dylanc.longan.getCompatDrawable

class MyStyleBookAdapter(val bookType: Int = 1) :
    BaseQuickAdapter<StylebookInfoItemBean, BaseViewHolder>(R.layout.item_my_style_book) {
    override fun convert(holder: BaseViewHolder, item: StylebookInfoItemBean) {
        GlideUtil.loadBookImg(
            item.cover,
            holder.getView(com.drarero.feature.common.R.id.ivBookCover)
        )

        holder.setText(R.id.tvBookPress, item.pressName)
            .setText(R.id.tvExamineStatus, item.statusName)
            .setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
            .setText(R.id.tvBookAuthor, "作者:${item.author}")
            .setText(R.id.tvBookISBN, "ISBN:${item.isbn}")
            .setText(R.id.tvBookPubTime, "出版时间:${item.publishDate}")

        val btnCancel = holder.getView<TextView>(com.drarero.feature.epub.R.id.btnCancel)
        // Statuses -1 and 1, and any unlisted value, pass false to isVisible. Only status 0, and
        // status 2 or 3 with a bookType other than 1, set the button's text, background and text
        // colour before passing true. A recycled button therefore takes its look from the branch
        // that shows it.
        when (item.status) {
            -1 -> {
                btnCancel.isVisible(false)
                holder.setTextColor(
                    R.id.tvExamineStatus,
                    ContextCompat.getColor(context, R.color.tag_status_red)
                )
            }
            0 -> {
                // Status 0 gives the button the 撤销 text, the bg_blue_border_round_corner_8dp
                // background and the main blue text colour, and gives the status text gray_ff.
                btnCancel.text = "撤销"
                btnCancel.isVisible(true)
                btnCancel.background =
                    btnCancel.getCompatDrawable(R.drawable.bg_blue_border_round_corner_8dp)
                btnCancel.setTextColor(getColor_main_color_blue())
                holder.setTextColor(
                    R.id.tvExamineStatus,
                    ContextCompat.getColor(context, R.color.gray_ff)
                )
            }
            1 -> {
                btnCancel.isVisible(false)
                holder.setTextColor(
                    R.id.tvExamineStatus,
                    ContextCompat.getColor(context, R.color.app_color_main_theme)
                )
            }
            2, 3 -> {
                // With the default bookType of 1, statuses 2 and 3 keep the button off. Any other
                // bookType shows 查看教材 on bg_round_corner_blue_8dp with getColor_ffffff text and
                // colours the status in the main theme colour.
                if (bookType == 1) {
                    btnCancel.isVisible(false)
                } else {
                    btnCancel.text = "查看教材"
                    btnCancel.isVisible(true)
                    btnCancel.background =
                        btnCancel.getCompatDrawable(com.drarero.core.ui.R.drawable.bg_round_corner_blue_8dp)
                    btnCancel.setTextColor(getColor_ffffff())
                    holder.setTextColor(
                        R.id.tvExamineStatus,
                        ContextCompat.getColor(context, R.color.app_color_main_theme)
                    )
                }
            }
            else -> {
                btnCancel.isVisible(false)
            }
        }
    }

}
