/*
 * Binds a gift-pack row: the cover image, the title and a single status label, tvOtherStake. The
 * label's text, colour, background and tag come from a decision tree over showType, price plus
 * postage, status, payStatus, orderId, postType and sendStatus. Tag 1 marks a pay action and tag 2
 * a confirm-receipt action; every other outcome leaves the tag null, and some outcomes hide the
 * label entirely.
 */
package com.fenvonix.student.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.MyGiftPacksItem
import com.drarero.base.utils.GlideUtil
import com.cyronia.base.ext.isVisible

class MyGiftPacksListAdapter :
    BaseQuickAdapter<MyGiftPacksItem, BaseViewHolder>(
        R.layout.item_purchased_resources_other,
        null
    ) {

    override fun convert(holder: BaseViewHolder, item: MyGiftPacksItem) {
        val ivOtherBg = holder.getView<ImageView>(R.id.ivOtherBg)
        // The cover is loaded through GlideUtil from the base module into the row's background
        // image view.
        GlideUtil.loadBookImg(item.cover, ivOtherBg)
        holder.setText(R.id.tvOtherName, item.title)
        val tvOtherStake = holder.getView<TextView>(R.id.tvOtherStake)
        // The tag is cleared, the background reset and the label shown first so a reused row never
        // keeps an earlier item's action, button look or hidden label.
        tvOtherStake.tag=null
        tvOtherStake.background =null
        tvOtherStake.isVisible(true)
        if (item.showType==1){
            // A pack counts as priced when goodsPrice plus postageFee is above zero. For example,
            // goods 0 and postage 5 still take this branch, while 0 and 0 go to the free branch
            // below.
            if ((item.goodsPrice+item.postageFee)>0){
                // status 2 shows the claimed label before payStatus is checked, and no background
                // is set, so the reset null background stays.
                if (item.status == 2) {
                    tvOtherStake.text = "已领取"
                    tvOtherStake.setTextColor(ContextCompat.getColor(context, R.color.black_66))
                }else{
                    when(item.payStatus){
                        1->{
                            // A pay button needs an existing order; with orderId 0 or less the
                            // label is hidden even though payStatus is 1.
                            if (item.orderId>0){
                                tvOtherStake.text = "去支付"
                                tvOtherStake.background =ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_4dp)
                                tvOtherStake.tag=1
                                tvOtherStake.setTextColor(ContextCompat.getColor(context, R.color.white))
                            }else{
                                tvOtherStake.isVisible(false)
                            }}
                        2->{
                            //付款成功
                            when(item.postType){
                                // For postType 1, the confirm button appears only once sendStatus
                                // is 1. Before that the label reads awaiting shipment, with no
                                // button background.
                                1->{
                                    if (item.sendStatus==1){
                                        tvOtherStake.text = "确认领取"
                                        tvOtherStake.background =ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_4dp)
                                        tvOtherStake.tag=2
                                        tvOtherStake.setTextColor(ContextCompat.getColor(context, R.color.white))
                                    }else{
                                        tvOtherStake.text = "待发货"
                                        tvOtherStake.setTextColor(ContextCompat.getColor(context, R.color.black_66))
                                    }
                                }
                                2->{
                                    // Under postType 2, receipt is driven by status instead of
                                    // sendStatus: 1 offers confirmation with tag 2, and 2 shows
                                    // claimed on a grey background.
                                    when(item.status){
                                        1->{
                                            tvOtherStake.text = "确认领取"
                                            tvOtherStake.background =ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_4dp)
                                            tvOtherStake.tag=2
                                            tvOtherStake.setTextColor(ContextCompat.getColor(context, R.color.white))
                                        }
                                        2->{
                                            tvOtherStake.text = "已领取"
                                            tvOtherStake.background =ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_4dp)
                                            tvOtherStake.setTextColor(ContextCompat.getColor(context, R.color.black_66))
                                        }
                                        else->{tvOtherStake.isVisible(false)}
                                    }
                                }
                                else->{tvOtherStake.isVisible(false)}
                            }
                        }
                        -1->{
                            tvOtherStake.text = "已取消"
                            tvOtherStake.setTextColor(ContextCompat.getColor(context, R.color.black_66))
                        }
                        -2->{
                            tvOtherStake.text = "已关闭"
                            tvOtherStake.setTextColor(ContextCompat.getColor(context, R.color.black_66))
                        }
                        else->{tvOtherStake.isVisible(false)}
                    }
                }
            }else{
                // Free packs skip payment entirely. status 1 offers confirmation with tag 2,
                // status 2 shows issued in grey, and anything else hides the label.
                when(item.status){
                    1->{
                        tvOtherStake.text="确认领取"
                        tvOtherStake.background =ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_4dp)
                        tvOtherStake.setTextColor(ContextCompat.getColor(context, R.color.white))
                        tvOtherStake.tag=2
                    }
                    2->{
                        tvOtherStake.text="已发放"
                        tvOtherStake.background =ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_4dp)
                        tvOtherStake.setTextColor(ContextCompat.getColor(context, R.color.black_66))
                    }
                    else->{tvOtherStake.isVisible(false)}
                }
            }
        }else{
            // Outside showType 1, only a pending payment on a priced pack gets a button. Unlike
            // the showType 1 path, orderId is not checked here, and every other case hides the
            // label.
            if ((item.goodsPrice+item.postageFee>0)&&(item.payStatus == 1)) {
                tvOtherStake.text = "去支付"
                tvOtherStake.background =ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_4dp)
                tvOtherStake.tag=1
                tvOtherStake.setTextColor(ContextCompat.getColor(context, R.color.white))
            }else{tvOtherStake.isVisible(false)}
        }
    }
}
