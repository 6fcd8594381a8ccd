/*
 * Binds each order row: the cover through GlideUtil, the title as text, and a status label whose
 * look depends on item.status. Status 1 turns the label into a blue padded button reading 立即支付.
 * Statuses 2, 3, 4, -1, and 5 or 6 show grey plain text for awaiting shipment, shipped, completed,
 * closed and cancelled.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.data.bean.BookOrderItemBean
import com.cyronia.base.ext.dp16
import com.cyronia.base.ext.dp6
import com.cyronia.base.utils.GlideUtil

/**
 * 订单列表适配器
 *
 */
class BookOrderAdapter : BaseQuickAdapter<BookOrderItemBean, BaseViewHolder>(R.layout.item_book_order) {
    override fun convert(holder: BaseViewHolder, item: BookOrderItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView<ImageView>(R.id.ivBookCover))
        holder.setText(R.id.tvBookName, item.title)
        with(holder.getView<TextView>(R.id.tvBookPayStake)) {
            // A status outside the listed values matches no branch, so a recycled view keeps the
            // label, background and padding of its previous row.
            when (item.status) {
                1 -> {
                    // Only this branch writes tag; every other status leaves whatever tag the view
                    // already had.
                    tag = 1
                    background = ContextCompat.getDrawable(this@BookOrderAdapter.context, R.drawable.bg_round_corner_blue_4dp)
                    setPadding(dp16.toInt(), dp6.toInt(), dp16.toInt(), dp6.toInt())
                    text = "立即支付"
                    setTextColor(ContextCompat.getColor(this@BookOrderAdapter.context, com.just.agentweb.R.color.white))
                }
                2 -> {
                    // Each plain-text branch clears the background and padding, so a view reused
                    // from a status 1 row loses the button look.
                    background = null
                    setPadding(0, 0, 0, 0)
                    text = "待发货"
                    setTextColor(ContextCompat.getColor(this@BookOrderAdapter.context, R.color.black_99))
                }
                -1 -> {
                    background = null
                    setPadding(0, 0, 0, 0)
                    text = "已关闭"
                    setTextColor(ContextCompat.getColor(this@BookOrderAdapter.context, R.color.black_99))
                }
                // Statuses 5 and 6 both show as 已取消.
                5, 6 -> {
                    background = null
                    setPadding(0, 0, 0, 0)
                    text = "已取消"
                    setTextColor(ContextCompat.getColor(this@BookOrderAdapter.context, R.color.black_99))
                }
                3 -> {
                    background = null
                    setPadding(0, 0, 0, 0)
                    text = "已发货"
                    setTextColor(ContextCompat.getColor(this@BookOrderAdapter.context, R.color.black_99))
                }
                4 -> {
                    background = null
                    setPadding(0, 0, 0, 0)
                    text = "已完成"
                    setTextColor(ContextCompat.getColor(this@BookOrderAdapter.context, R.color.black_99))
                }
            }
        }
    }
}
