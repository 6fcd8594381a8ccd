/*
 * Renders coupon rows through data binding. The constructor type picks one background for the
 * whole list. Each bind then sets a type label and a formatted value from couponsType, and a
 * status label and color from couponsStatus. Any ".00" is removed from amount strings, and money
 * amounts get a small currency sign before large digits.
 */
package com.fenvonix.student.adapter

import android.text.Spanned
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.databinding.ItemCouponsBinding
import com.cyronia.base.ext.sp2px

/**
 * type is fixed per adapter instance: 1 gives every row the order coupon background, and any other
 * value gives the invalid-coupon background.
 */
class CouponsAdapter(val type: Int) :
    BaseQuickAdapter<CxCoupons, BaseDataBindingHolder<ItemCouponsBinding>>(R.layout.item_coupons) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemCouponsBinding>,
        item: CxCoupons
    ) {
        holder.dataBinding?.apply {
            if (type == 1) {
                root.background = ContextCompat.getDrawable(context, R.mipmap.bg_order_coupon)
            } else {
                root.background = ContextCompat.getDrawable(context, R.mipmap.bg_coupon_invalid)
            }
            this.item = item
            // Types outside 1 to 4 set neither view, so those texts stay as they were last bound
            // on that reused view.
            when (item.couponsType) {
                1 -> {
                    tvCouponsType.text = "直减券"
                    // Types 1 to 3 need a non-null couponsAmount, because the !! throws
                    // NullPointerException during binding when it is null.
                    var amount = item.couponsAmount!!
                    // Every ".00" in the text is removed, so "20.00" shows as 20 while "20.50"
                    // keeps its decimals.
                    if (amount.contains(".00")) {
                        amount = amount.replace(".00", "")
                    }
                    // The currency sign is the only character at index 0, so the 14sp span covers
                    // just the sign and the 48sp span covers the digits; "¥20" gets one small sign
                    // and two large digits. sp2px is needed because AbsoluteSizeSpan with one int
                    // takes pixels.
                    val spannableString = SpannableString("¥${amount}")
                    // 设置第一个字符的字号为14
                    spannableString.setSpan(
                        AbsoluteSizeSpan(context.sp2px(14)),
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // 设置其他字符的字号为48
                    spannableString.setSpan(
                        AbsoluteSizeSpan(context.sp2px(48)),
                        1,
                        spannableString.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    tvFreeOfCharge.text = spannableString
                }
                2 -> {
                    // This case formats the amount exactly as type 1 does; only the label differs.
                    tvCouponsType.text = "满减卷"
                    var amount = item.couponsAmount!!
                    if (amount.contains(".00")) {
                        amount = amount.replace(".00", "")
                    }
                    val spannableString = SpannableString("¥${amount}")
                    // 设置第一个字符的字号为14
                    spannableString.setSpan(
                        AbsoluteSizeSpan(context.sp2px(14)),
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // 设置其他字符的字号为48
                    spannableString.setSpan(
                        AbsoluteSizeSpan(context.sp2px(48)),
                        1,
                        spannableString.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    tvFreeOfCharge.text = spannableString
                }
                3 -> {
                    tvCouponsType.text = "折扣券"
                    var amount = item.couponsAmount!!
                    if (amount.contains(".00")) {
                        amount = amount.replace(".00", "")
                    }
                    // Discount amounts get no size spans, so "8.00" becomes "8折" at the view's own
                    // text size.
                    val spannableString = SpannableString("${amount}折")
                    tvFreeOfCharge.text = spannableString
                }
                // Free-order coupons read no amount, so a null couponsAmount does not matter here.
                4 -> {
                    tvCouponsType.text = "免单券"
                    tvFreeOfCharge.text = "免单"
                }
            }

            // Unused coupons use the theme color, while used and expired ones share the black_66
            // gray. Any other status leaves the label text and color from an earlier bind of this
            // view.
            when (item.couponsStatus) {
                1 -> {
                    tvCouponsState.text = "未使用"
                    tvCouponsState.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.app_color_main_theme
                        )
                    )
                }

                2 -> {
                    tvCouponsState.text = "已使用"
                    tvCouponsState.setTextColor(ContextCompat.getColor(context, R.color.black_66))
                }

                3 -> {
                    tvCouponsState.text = "已过期"
                    tvCouponsState.setTextColor(ContextCompat.getColor(context, R.color.black_66))
                }
            }

            // Flushes the item binding in this pass, so layout-bound fields and the texts set by
            // hand are applied together before drawing.
            executePendingBindings()
        }
    }

}
