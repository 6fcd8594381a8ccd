/*
 * Binds each exchange record to an item_user_integral_for_record row. The cover goes through
 * GlideUtil, and name, points, exchange time, order number and status text are set through chained
 * holder setters.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem

/**
 * 积分商品兑换记录列表适配器
 */
class IntegralGoodsForRecordAdapter :
    BaseQuickAdapter<IntegralGoodsForRecordItem, BaseViewHolder>(R.layout.item_user_integral_for_record) {
    override fun convert(holder: BaseViewHolder, item: IntegralGoodsForRecordItem) {
        GlideUtil.loadImg(item.cover, holder.getView<ImageView>(R.id.ivIntegralGoodsCover))
        // The validity line is visible only when goodsType is 1, but its text is still filled for
        // every item, so other types keep a hidden line with a value in it.
        holder.setText(R.id.tvIntegralGoodsName, item.goodsName)
            .setVisible(R.id.tvPeriodOfValidity, item.goodsType == 1)
            .setText(R.id.tvPeriodOfValidity, "有效期: ${item.validityTime}")
            .setText(R.id.tvExchangePointsCount, "${item.pointsCount}积分")
            .setText(R.id.tvExchangeTime, "兑换时间: ${item.addTime}")
            .setText(R.id.tvExchangeOrderSn, "兑换单号: ${item.orderSn}")
            .setText(R.id.tvExchangeStatus, item.statusMsg)
    }

}
