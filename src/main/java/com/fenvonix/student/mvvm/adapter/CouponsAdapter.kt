/*
 * Renders coupon rows whose background depends on the adapter-wide type and whose text depends on
 * each coupon's couponsType and couponsStatus. For amount-based types, ".00" is stripped from the
 * amount string and a yen sign is added in front, then size spans make the symbol small and the
 * digits large. Discount coupons get a suffix instead, and the free-order type shows fixed text.
 * Type or status values outside those cases leave their views as the binding or an earlier row
 * left them.
 */
package com.fenvonix.student.mvvm.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemCouponsBinding
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.util.DisplayUtil

/**
 * type 1 selects the usable coupon background; every other value gets the invalid one.
 */
class CouponsAdapter(val type: Int) : BaseQuickAdapter<CxCoupons, BaseDataBindingHolder<ItemCouponsBinding>>(R.layout.item_coupons) {
    override fun convert(holder: BaseDataBindingHolder<ItemCouponsBinding>, item: CxCoupons) {
        val dataBanding = holder.dataBinding
        if (dataBanding != null) {
            if (type == 1) {
                dataBanding.root.background = ContextCompat.getDrawable(context, R.mipmap.bg_order_coupon)
            } else {
                dataBanding.root.background = ContextCompat.getDrawable(context, R.mipmap.bg_coupon_invalid)
            }
            dataBanding.item = item
            when (item.couponsType) {
                1 -> {
                    dataBanding.tvCouponsType.text = "直减券"
                    // couponsAmount must be non-null for types 1 to 3, since !! throws otherwise.
                    // replace removes every ".00", so "20.00" becomes "20" while "9.50" stays
                    // unchanged.
                    val string = item.couponsAmount!!.run {
                        if (this.contains(".00")) {
                            this.replace(".00", "")
                        } else {
                            this
                        }
                    }.run {
                        SpannableString("\u00A5" + this)
                    }.apply {
                        //¥符号
                        setSpan(AbsoluteSizeSpan(DisplayUtil.sp2px(context, 14f)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        // Index 0 is the yen sign at 14sp, and the span from 1 to length is 48sp,
                        // so in "¥20" both digits get the large size.
                        setSpan(AbsoluteSizeSpan(DisplayUtil.sp2px(context, 48f)), 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    dataBanding.tvFreeOfCharge.text = string
                }
                2 -> {
                    dataBanding.tvCouponsType.text = "满减卷"
                    val string = item.couponsAmount!!.run {
                        if (this.contains(".00")) {
                            this.replace(".00", "")
                        } else {
                            this
                        }
                    }.run {
                        SpannableString("\u00A5" + this)
                    }.apply {
                        //¥符号
                        setSpan(AbsoluteSizeSpan(DisplayUtil.sp2px(context, 14f)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(AbsoluteSizeSpan(DisplayUtil.sp2px(context, 48f)), 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }

                    dataBanding.tvFreeOfCharge.text = string
                }
                3 -> {
                    dataBanding.tvCouponsType.text = "折扣券"
                    // Discount amounts carry no size spans: "8.00" becomes "8" followed by the
                    // discount suffix, at the view's default size.
                    val string = item.couponsAmount!!.run {
                        if (this.contains(".00")) {
                            this.replace(".00", "")
                        } else {
                            this
                        }
                    }.run {
                        SpannableString(this + "折")
                    }

                    dataBanding.tvFreeOfCharge.text = string
                }
                4 -> {
                    dataBanding.tvCouponsType.text = "免单券"
                    dataBanding.tvFreeOfCharge.text = "免单"
                }
            }
            // Status 1 uses the theme color, while statuses 2 and 3 share the gray black_66 color.
            when (item.couponsStatus) {
                1 -> {
                    dataBanding.tvCouponsState.text = "未使用"
                    dataBanding.tvCouponsState.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                }
                2 -> {
                    dataBanding.tvCouponsState.text = "已使用"
                    dataBanding.tvCouponsState.setTextColor(ContextCompat.getColor(context, R.color.black_66))
                }
                3 -> {
                    dataBanding.tvCouponsState.text = "已过期"
                    dataBanding.tvCouponsState.setTextColor(ContextCompat.getColor(context, R.color.black_66))
                }
            }
            // Applies the item binding immediately rather than waiting for the next frame.
            dataBanding.executePendingBindings()
        }
    }
}
