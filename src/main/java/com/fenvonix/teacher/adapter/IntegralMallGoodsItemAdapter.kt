/*
 * Binds integral-mall goods to item_integral_goods rows. The cover loads through GlideUtil, then
 * the required points, introduction and name are set as text. Mixing in LoadMoreModule gives this
 * adapter the library's load-more support, so a paged list can append further pages to it.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.fenvonix.teacher.data.bean.IntegralMallGoodsItemBean

/**
 * 积分商城商品列表适配器
 */
class IntegralMallGoodsItemAdapter :
    BaseQuickAdapter<IntegralMallGoodsItemBean, BaseViewHolder>(R.layout.item_integral_goods),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: IntegralMallGoodsItemBean) {
        GlideUtil.loadImg(item.goodsCover, holder.getView<ImageView>(R.id.ivIntegralGoodsCover))
        holder.setText(R.id.tvIntegralCount, item.goodsNeedIntegralCount.toString())
            .setText(R.id.tvIntegralGoodsIntroduction, item.goodsIntroduction)
            .setText(R.id.tvIntegralGoodsName, item.goodsName)
    }

}
