/*
 * Shows points-shop goods with name, points cost and banner image. Tapping a card opens the goods
 * detail screen with that item's id and name.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.ui.mine.mall.IntegralGoodsDetailActivity
import com.drarero.base.utils.GlideUtil
import com.drarero.model.PointsShopBean

/**
 * @description 积分商品
 **/
class TaskCenterGoodsAdapter : BaseQuickAdapter<PointsShopBean, BaseViewHolder>(R.layout.item_task_center_goods_entry) {

    init {
        setOnItemClickListener { _, _, position ->
            IntegralGoodsDetailActivity.start(context, getItem(position).id, getItem(position).name)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PointsShopBean) {
        holder.setText(R.id.tvGoodsName, item.name)
            .setText(R.id.tvGoodsNeedIntegral, "${item.pointsNum}")
        GlideUtil.loadImg(item.banner, holder.getView<ImageView>(R.id.ivGoodsCover))
    }
}
