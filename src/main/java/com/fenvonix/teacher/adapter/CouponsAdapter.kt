/*
 * Draws one coupon row whose look depends on the adapter's type and on the coupon's couponsType
 * and couponsStatus. A type of 1 picks one row background and any other value picks the other.
 * couponsType 1 to 4 picks the label and the amount text, and couponsStatus 1 to 3 picks the state
 * text and its colour.
 */
package com.fenvonix.teacher.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.cyronia.base.ext.sp2px
import com.drarero.model.CxCouponsItemBean

class CouponsAdapter(val type: Int) :
        BaseQuickAdapter<CxCouponsItemBean, BaseViewHolder>(
                R.layout.item_coupons
        ) {
    override fun convert(holder: BaseViewHolder, item: CxCouponsItemBean) {
        if (type == 1) {
            holder.itemView.background = ContextCompat.getDrawable(context, R.mipmap.bg_order_coupon)
        } else {
            holder.itemView.background = ContextCompat.getDrawable(context, R.mipmap.bg_coupon_invalid)
        }
        val typeView = holder.getView<TextView>(R.id.tvCouponsType)
        val freeView = holder.getView<TextView>(R.id.tvFreeOfCharge)
        when (item.couponsType) {
            1 -> {
                typeView.text = "直减券"
                // couponsAmount must be non-null here because of !!. Every ".00" is removed, so
                // "20.00" shows as 20 while "12.50" stays as it is.
                val amount = if (item.couponsAmount!!.contains(".00")) {
                    item.couponsAmount?.replace(".00", "")
                } else {
                    item.couponsAmount
                }
                val ss = SpannableString("\u00a5$amount")
                // The yen sign at index 0 is drawn at 14sp and the digits after it at 48sp, both
                // converted to pixels with sp2px. For ¥20, the small span covers 0..1 and the
                // large one covers 1..3.
                ss.setSpan(AbsoluteSizeSpan(sp2px(context, 14)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                ss.setSpan(AbsoluteSizeSpan(sp2px(context, 48)), 1, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                freeView.text = ss
            }
            2 -> {
                typeView.text = "满减卷"
                val amount = if (item.couponsAmount!!.contains(".00")) {
                    item.couponsAmount?.replace(".00", "")
                } else {
                    item.couponsAmount
                }
                val ss = SpannableString("\u00a5$amount")
                ss.setSpan(AbsoluteSizeSpan(sp2px(context, 14)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                ss.setSpan(AbsoluteSizeSpan(sp2px(context, 48)), 1, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                freeView.text = ss
            }
            3 -> {
                typeView.text = "折扣券"
                val amount = if (item.couponsAmount!!.contains(".00")) {
                    item.couponsAmount?.replace(".00", "")
                } else {
                    item.couponsAmount
                }
                // Discount amounts get the same trimming but no size spans, so 8.00 shows as 8
                // followed by the discount suffix.
                freeView.text = SpannableString("${amount}折")
            }
            4 -> {
                typeView.text = "免单券"
                // Free coupons show fixed text and never read couponsAmount, so it may be null for
                // this type.
                freeView.text = "免单"
            }
        }
        val state = holder.getView<TextView>(R.id.tvCouponsState)
        // A status outside 1 to 3 sets no text or colour, so the view keeps what it already shows.
        when (item.couponsStatus) {
            1 -> {
                state.text = "未使用"
                state.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            }
            2 -> {
                state.text = "已使用"
                state.setTextColor(ContextCompat.getColor(context, com.drarero.core.base.R.color.black_66))
            }
            3 -> {
                state.text = "已过期"
                state.setTextColor(ContextCompat.getColor(context, com.drarero.core.base.R.color.black_66))
            }
        }
    }
}
