/*
 * Binds order rows: it loads the cover through GlideUtil and sets the title. It then restyles
 * tvBookPayStake by status code, either as a padded pay button with a drawable background or as a
 * plain status label.
 */
package com.fenvonix.student.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.BookOrderItemBean
import com.fenvonix.student.util.GlideUtil

class BookOrderAdapter : BaseQuickAdapter<BookOrderItemBean, BaseViewHolder>(R.layout.item_book_order) {
    override fun convert(holder: BaseViewHolder, item: BookOrderItemBean) {
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.ivBookCover))
        holder.setText(R.id.tvBookName, item.title)
        val tvPayStake = holder.getView<TextView>(R.id.tvBookPayStake)
        // Codes 1 to 6 and -1 are handled; any other status leaves the view as the previous
        // binding of this holder set it.
        when (item.status) {
            1 -> {//未支付
                // Tag 1 is written only in this branch; the other branches do not touch the tag.
                tvPayStake.tag = 1
                tvPayStake.background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_4dp)
                // 16dp horizontal and 6dp vertical padding, e.g. 32px and 12px at density 2.
                tvPayStake.setPadding((16 * context.resources.displayMetrics.density).toInt(), (6 * context.resources.displayMetrics.density).toInt(), (16 * context.resources.displayMetrics.density).toInt(), (6 * context.resources.displayMetrics.density).toInt())
                tvPayStake.text = "立即支付"
                tvPayStake.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            2 -> {//待发货
                // Clearing background and padding in each plain-status branch undoes the
                // pay-button styling a recycled holder may carry.
                tvPayStake.background = null
                tvPayStake.setPadding(0, 0, 0, 0)
                tvPayStake.text = "待发货"
                tvPayStake.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            3 -> {//已发货
                tvPayStake.background = null
                tvPayStake.setPadding(0, 0, 0, 0)
                tvPayStake.text = "已发货"
                tvPayStake.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            4 -> {//已完成
                tvPayStake.background = null
                tvPayStake.setPadding(0, 0, 0, 0)
                tvPayStake.text = "已完成"
                tvPayStake.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            // Codes 5 and 6 share the cancelled label.
            5, 6 -> {//已取消
                tvPayStake.background = null
                tvPayStake.setPadding(0, 0, 0, 0)
                tvPayStake.text = "已取消"
                tvPayStake.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            -1 -> {//已关闭
                tvPayStake.background = null
                tvPayStake.setPadding(0, 0, 0, 0)
                tvPayStake.text = "已关闭"
                tvPayStake.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
        }
    }
}
