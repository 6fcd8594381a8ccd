/*
 * Draws each coupon row for a list. Status 2 gets a grey background and grey text on seven text
 * views, including tvText1, and any other status gets the normal background and coloured text.
 * Both branches set the same seven colours and the background, so a recycled row keeps none of its
 * earlier item's styling. Then the fee loses its decimal part, couponType picks whether tvFee or
 * group1 shows it, and the title and expiry time fill tvDes and tvExpiration.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.EbookCouponItemBean

class EbookActivityCoupon2Adapter : BaseQuickAdapter<EbookCouponItemBean, BaseViewHolder>(R.layout.item_show_ebook_acitivity_coupon) {

    override fun convert(holder: BaseViewHolder, item: EbookCouponItemBean) {
        // Only status 2 takes the grey style; every other status, including unknown values, takes
        // the coloured style.
        if (item.status == 2) {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.mipmap.ic_ebook_activity_coupon_bg_3)
            holder.setTextColor(R.id.tvFee, Color.parseColor("#FFB6B6B6"))
                .setTextColor(R.id.tvD1, Color.parseColor("#FFB6B6B6"))
                .setTextColor(R.id.tvD2, Color.parseColor("#FFB6B6B6"))
                .setTextColor(R.id.tvD3, Color.parseColor("#FFB6B6B6"))
                .setTextColor(R.id.tvDes, Color.parseColor("#FFB6B6B6"))
                .setTextColor(R.id.tvText1, Color.parseColor("#FFB6B6B6"))
                .setTextColor(R.id.tvExpiration, Color.parseColor("#FFB6B6B6"))
        } else {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.mipmap.ic_ebook_activity_coupon_bg)
            holder.setTextColor(R.id.tvFee, Color.parseColor("#ffff7300"))
                .setTextColor(R.id.tvD1, Color.parseColor("#ff666666"))
                .setTextColor(R.id.tvD2, Color.parseColor("#ffff7300"))
                .setTextColor(R.id.tvD3, Color.parseColor("#ffff7300"))
                .setTextColor(R.id.tvDes, Color.parseColor("#ff020822"))
                .setTextColor(R.id.tvText1, Color.parseColor("#99020822"))
                .setTextColor(R.id.tvExpiration, Color.parseColor("#ffa6a6a6"))
        }
        // This truncates rather than rounds: "12.99" gives "12", and "20" has no dot and stays
        // "20".
        var fee: String = if (item.couponFee.contains(".")) {
            item.couponFee.substring(0, item.couponFee.indexOf("."))
        } else {
            item.couponFee
        }

        // Type 1 shows "无门槛" and type 4 shows the fee in tvFee. Any other type shows "满" plus
        // couponMark, so couponMark 100 gives "满100".
        when (item.couponType) {
            1 -> {
                //不限门槛
                holder.setVisible(R.id.tvFee, false)
                    .setVisible(R.id.group1, true)
                    .setText(R.id.tvD3, fee)
                    .setText(R.id.tvD1, "无门槛")
            }
            // This branch sets no text on tvD1 or tvD3 and hides group1.
            4 -> {
                // Only here is tvFee shown with the fee, so group1's tvD1 and tvD3 keep whatever
                // text an earlier item left, but hidden.
                holder.setVisible(R.id.tvFee, true)
                    .setVisible(R.id.group1, false)
                    .setText(R.id.tvFee, fee)
            }
            else -> {
                // This is the same layout as type 1, with only the tvD1 text changed.
                holder.setVisible(R.id.tvFee, false)
                    .setVisible(R.id.group1, true)
                    .setText(R.id.tvD3, fee)
                    .setText(R.id.tvD1, "满${item.couponMark}")
            }
        }
        // These run after the type branch for every coupon type, so title and expiry never depend
        // on couponType.
        holder.setText(R.id.tvDes, item.title)
            .setText(R.id.tvExpiration, item.expiryTime)
    }
}
