/*
 * Binds book order rows: the cover through GlideUtil, the title, and a status label whose look
 * depends on item.status. Status 1 turns the label into a padded blue button with white text and
 * sets its tag to 1. Statuses 2, 3, 4, 5, 6 and -1 each turn it back into plain gray text with no
 * background or padding. Because holders are recycled, every listed status sets the background,
 * padding, text and color again.
 */
package com.fenvonix.student.mvvm.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.mvvm.data.bean.BookOrderItemBean
import com.fenvonix.student.util.GlideUtil

class BookOrderAdapter : BaseQuickAdapter<BookOrderItemBean, BaseViewHolder>(R.layout.item_book_order) {

    override fun convert(holder: BaseViewHolder, item: BookOrderItemBean) {
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.ivBookCover))
        holder.setText(R.id.tvBookName, item.title)

        val tvBookPayStake = holder.getView<TextView>(R.id.tvBookPayStake)
        when (item.status) {
            1 -> {
                tvBookPayStake.tag = 1
                tvBookPayStake.background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_4dp)
                // Padding is 16dp horizontally and 6dp vertically, truncated to pixels; at density
                // 3 this gives 48px by 18px.
                val density = context.resources.displayMetrics.density
                tvBookPayStake.setPadding(
                    (density * 16).toInt(),
                    (density * 6).toInt(),
                    (density * 16).toInt(),
                    (density * 6).toInt()
                )
                tvBookPayStake.text = "立即支付"
                tvBookPayStake.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            3 -> {
                // Clearing the background and padding undoes any button styling that a recycled
                // holder carries over from a status 1 row.
                tvBookPayStake.background = null
                tvBookPayStake.setPadding(0, 0, 0, 0)
                tvBookPayStake.text = "已发货"
                tvBookPayStake.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }

            4 -> {
                tvBookPayStake.background = null
                tvBookPayStake.setPadding(0, 0, 0, 0)
                tvBookPayStake.text = "已完成"
                tvBookPayStake.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }

            // Statuses 5 and 6 share the same label text and styling.
            5, 6 -> {
                tvBookPayStake.background = null
                tvBookPayStake.setPadding(0, 0, 0, 0)
                tvBookPayStake.text = "已取消"
                tvBookPayStake.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }

            2 -> {
                tvBookPayStake.background = null
                tvBookPayStake.setPadding(0, 0, 0, 0)
                tvBookPayStake.text = "待发货"
                tvBookPayStake.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }

            -1 -> {
                tvBookPayStake.background = null
                tvBookPayStake.setPadding(0, 0, 0, 0)
                tvBookPayStake.text = "已关闭"
                tvBookPayStake.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
        }
    }
}
