/*
 * Shows points-shop goods with their name, required points and cover image, and opens the goods
 * detail screen for the tapped item.
 */
package com.fenvonix.student.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.PointsShopBean
import com.fenvonix.student.ui.mine.IntegralGoodsDetailActivity
import com.fenvonix.student.util.GlideUtil

/**
 * 商品兑换Adapter
 *
 */
class TaskCenterGoodsAdapter : BaseQuickAdapter<PointsShopBean, BaseViewHolder>(
    R.layout.item_task_center_goods_entry
) {
    init {
        // Registered once at construction, so one click handler serves all rows and looks up the
        // item's id and name by position at tap time.
        setOnItemClickListener { _, _, position ->
            IntegralGoodsDetailActivity.start(context, getItem(position).id, getItem(position).name)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PointsShopBean) {
        holder.setText(R.id.tvGoodsName, item.name)
            .setText(R.id.tvGoodsNeedIntegral, item.pointsNum.toString())
        //商品封面
        GlideUtil.loadImg(context, item.banner, holder.getView<ImageView>(R.id.ivGoodsCover))
    }
}
