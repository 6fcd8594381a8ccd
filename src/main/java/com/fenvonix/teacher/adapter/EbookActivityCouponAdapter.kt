/*
 * Renders activity coupons on the item_ebook_activty_coupon layout, using the bg_0 background for
 * status 2 and bg_2 for any other status. It follows the same steps as the second coupon adapter:
 * colour by status, trim the fee, then pick fee views by couponType. It colours six text views and
 * has no tvText1.
 */
package com.fenvonix.teacher.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.data.bean.EbookCouponItemBean

class EbookActivityCouponAdapter : BaseQuickAdapter<EbookCouponItemBean,BaseViewHolder>(R.layout.item_ebook_activty_coupon){
    override fun convert(holder: BaseViewHolder, item: EbookCouponItemBean) {
        // Status 2 greys all six text views. Any other value falls through to the normal palette.
        if (item.status == 2) {
            holder.itemView.background = ContextCompat.getDrawable(context,R.mipmap.ic_ebook_activity_coupon_bg_0)
            holder.setTextColor(R.id.tvFee,Color.parseColor("#FFB6B6B6"))
                .setTextColor(R.id.tvD1,Color.parseColor("#FFB6B6B6"))
                .setTextColor(R.id.tvD2,Color.parseColor("#FFB6B6B6"))
                .setTextColor(R.id.tvD3,Color.parseColor("#FFB6B6B6"))
                .setTextColor(R.id.tvDes,Color.parseColor("#FFB6B6B6"))
                .setTextColor(R.id.tvExpiration,Color.parseColor("#FFB6B6B6"))
        }else{
            holder.itemView.background = ContextCompat.getDrawable(context,R.mipmap.ic_ebook_activity_coupon_bg_2)
            holder.setTextColor(R.id.tvFee,Color.parseColor("#ffff7300"))
                .setTextColor(R.id.tvD1,Color.parseColor("#ff666666"))
                .setTextColor(R.id.tvD2,Color.parseColor("#ffff7300"))
                .setTextColor(R.id.tvD3,Color.parseColor("#ffff7300"))
                .setTextColor(R.id.tvDes,Color.parseColor("#ff020822"))
                .setTextColor(R.id.tvExpiration,Color.parseColor("#ffa6a6a6"))
        }

        // Keeps only the digits before the first dot without rounding, so "8.50" shows as "8".
        val couponFee = if(item.couponFee.contains(".")){
            item.couponFee.substring(0,item.couponFee.indexOf("."))
        }else{
            item.couponFee
        }

        // Type 1 shows the amount as no-threshold, 4 shows it in tvFee, and every other type shows
        // 满 plus couponMark.
        when(item.couponType){
            1->{
                holder.setVisible(R.id.tvFee,false)
                    .setVisible(R.id.group1,true)
                    .setText(R.id.tvD3,couponFee)
                    .setText(R.id.tvD1,"无门槛")
            }
            // Type 4 alone shows the amount in tvFee and hides group1. Types 1 and others use
            // group1 instead.
            4->{
                holder.setVisible(R.id.tvFee,true)
                    .setVisible(R.id.group1,false)
                    .setText(R.id.tvFee,couponFee)
            }
            else->{
                // A couponMark of 50 shows "满50" as the threshold beside the trimmed amount.
                holder.setVisible(R.id.tvFee,false)
                    .setVisible(R.id.group1,true)
                    .setText(R.id.tvD3,couponFee)
                    .setText(R.id.tvD1,"满${item.couponMark}")
            }
        }

        // These two texts are set for every coupon type.
        holder.setText(R.id.tvDes,item.title)
            .setText(R.id.tvExpiration,item.expiryTime)

    }


}
