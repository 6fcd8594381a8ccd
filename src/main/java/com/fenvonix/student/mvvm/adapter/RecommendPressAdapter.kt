/*
 * Shows recommended publishers as a grid of cells, each with the press name and a cover image
 * loaded through GlideUtil with custom request options.
 */
package com.fenvonix.student.mvvm.adapter

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.HomepageRecommendPressItemBean
import com.fenvonix.student.util.GlideUtil

class RecommendPressAdapter: BaseQuickAdapter<HomepageRecommendPressItemBean, BaseViewHolder>(R.layout.item_recommend_press_2)  {
    override fun convert(holder: BaseViewHolder, item: HomepageRecommendPressItemBean) {
        holder.setText(R.id.tvPressName,item.pressName)
        GlideUtil.load(
            context,
            item.pressCover,
            holder.getView(R.id.ivPressCover),
            RequestOptions()
                .placeholder(R.mipmap.ic_banner_default)
                .fallback(R.mipmap.ic_banner_default)
                .error(R.mipmap.ic_banner_default)
        )
    }
}
