/*
 * Binds each gift-pack row: GlideUtil.loadBookImg puts the cover into ivOtherBg, the title goes to
 * tvOtherName, and tvOtherStake becomes a status label, an action button or nothing. The outcome
 * follows a decision tree. It checks showType first, then whether goodsPrice plus postageFee is
 * above zero, then status, payStatus, postType and sendStatus. Each outcome sets text, text
 * colour, an optional rounded background and an optional tag, or hides the view. The tag marks the
 * action: 1 appears only with "去支付" and 2 only with "确认领取".
 */
package com.fenvonix.student.mvvm.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.mvvm.data.bean.MyGiftPacksItem
import com.fenvonix.student.util.GlideUtil

/**
 * Rows inflate item_purchased_resources_other, and BaseQuickAdapter calls convert once for each
 * bound position.
 */
class MyGiftPacksListAdapter :
    BaseQuickAdapter<MyGiftPacksItem, BaseViewHolder>(R.layout.item_purchased_resources_other) {
    override fun convert(holder: BaseViewHolder, item: MyGiftPacksItem) {
        GlideUtil.loadBookImg(
            context,
            item.cover,
            holder.getView(R.id.ivOtherBg)
        )

        holder.setText(R.id.tvOtherName, item.title)
        // Every branch that sets text also sets the text colour, so the colour needs no reset.
        // Branches that hide the view leave its old text in place, but it stays unseen.
        holder.getView<TextView>(R.id.tvOtherStake)
            .apply {
                // Rows are recycled, so tag, visibility and background are reset before any branch
                // runs. A branch that sets none of them leaves them as null, visible and bare.
                tag = null
                isVisible = true
                background = null

                // showType 1 goes through the full paid and free tree. Any other showType can only
                // show the pay button or nothing.
                if (item.showType == 1) {
                    // A positive sum of price and postage selects the paid path. For example,
                    // goodsPrice 0 and postageFee 5 give 5, so payStatus decides the label. A
                    // price of 0 and postage of 0 fall to the free branch instead.
                    if (item.goodsPrice + item.postageFee > 0) {
                        // status 2 is checked before payStatus, so a received item shows 已领取 in
                        // grey text with no background, whatever its payment state.
                        if (item.status == 2) {//已领取
                            text = "已领取"
                            setTextColor(ContextCompat.getColor(context, R.color.black_66))
                        } else {
                            when (item.payStatus) {
                                1 -> {
                                    // An unpaid item shows the blue pay button only when orderId
                                    // is above zero. Otherwise the label is hidden.
                                    if (item.orderId > 0) {
                                        text = "去支付"
                                        background = ContextCompat.getDrawable(
                                            context,
                                            R.drawable.bg_round_corner_blue_4dp
                                        )
                                        tag = 1
                                        setTextColor(ContextCompat.getColor(context, R.color.white))
                                    } else {
                                        isVisible = false
                                    }
                                }
                                // payStatus 2 splits on postType. Any postType other than 1 or 2
                                // hides the label.
                                2 -> {
                                    if (item.postType == 2) {
                                        if (item.status == 2) {//已领取
                                            text = "已领取"
                                            background = ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_round_corner_gray_4dp
                                            )
                                            setTextColor(
                                                ContextCompat.getColor(
                                                    context,
                                                    R.color.black_66
                                                )
                                            )
                                        } else if (item.status == 1) {//待领取
                                            // status 1 gives the blue 确认领取 button with tag 2. Any
                                            // other status reaching this point hides the label.
                                            text = "确认领取"
                                            background = ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_round_corner_blue_4dp
                                            )
                                            tag = 2
                                            setTextColor(
                                                ContextCompat.getColor(
                                                    context,
                                                    R.color.white
                                                )
                                            )
                                        } else {
                                            isVisible = false
                                        }
                                    } else if (item.postType == 1) { //平台发货，
                                        // For postType 1, the confirm button appears only once
                                        // sendStatus is 1. Any other sendStatus shows plain grey
                                        // 待发货 text with no tag and no background.
                                        if (item.sendStatus == 1) {
                                            text = "确认领取"
                                            background = ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_round_corner_blue_4dp
                                            )
                                            tag = 2
                                            setTextColor(
                                                ContextCompat.getColor(
                                                    context,
                                                    R.color.white
                                                )
                                            )
                                        } else {
                                            text = "待发货"
                                            setTextColor(
                                                ContextCompat.getColor(
                                                    context,
                                                    R.color.black_66
                                                )
                                            )
                                        }
                                    } else {
                                        isVisible = false
                                    }
                                }
                                -1 -> {//已取消
                                    // payStatus -1 and -2 show plain grey text with no background
                                    // or tag. Any other payStatus hides the label.
                                    text = "已取消"
                                    setTextColor(ContextCompat.getColor(context, R.color.black_66))
                                }
                                -2 -> {//已关闭
                                    text = "已关闭"
                                    setTextColor(ContextCompat.getColor(context, R.color.black_66))
                                }

                                else -> isVisible = false
                            }
                        }
                    } else {//无价格、运费：不显示支付状态，只显示领取状态
                        // With no price or postage, only status matters. Status 1 gives the 确认领取
                        // button with tag 2, status 2 gives grey 已发放 on a grey background, and
                        // anything else hides the label. For example, price 0, postage 0 and
                        // status 2 show 已发放.
                        when (item.status) {
                            1 -> {//待领取
                                text = "确认领取"
                                background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bg_round_corner_blue_4dp
                                )
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                                tag = 2
                            }
                            2 -> {//已领取
                                text = "已发放"
                                background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bg_round_corner_gray_4dp
                                )
                                setTextColor(ContextCompat.getColor(context, R.color.black_66))
                            }
                            else -> isVisible = false
                        }
                    }
                } else {
                    // Outside showType 1, the pay button appears only when the price-plus-postage
                    // sum is positive and payStatus is 1. For example, price 10 with payStatus 2
                    // hides the label.
                    if (item.goodsPrice + item.postageFee > 0 && item.payStatus == 1) {//有价格或运费
                        text = "去支付"
                        background = ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_round_corner_blue_4dp
                        )
                        tag = 1
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                    } else {
                        isVisible = false
                    }
                }
            }
    }
}
