/*
 * Shows each recommended press as its name over a cover image.
 */
package com.fenvonix.student.adapter

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.HomepageRecommendPressItemBean
import com.fenvonix.student.util.GlideUtil

class RecommendPressAdapter :
    BaseQuickAdapter<HomepageRecommendPressItemBean, BaseViewHolder>(R.layout.item_recommend_press_2) {

    override fun convert(holder: BaseViewHolder, item: HomepageRecommendPressItemBean) {
        holder.setText(R.id.tvPressName, item.pressName)
        // The same default image is used while loading (placeholder), when the cover model is null
        // (fallback) and when loading fails (error), so the cover slot shows the default image in
        // each of these cases.
        val requestOption =
            RequestOptions().placeholder(R.mipmap.ic_banner_default).fallback(R.mipmap.ic_banner_default)
                .error(R.mipmap.ic_banner_default)
        GlideUtil.load(
            context, item.pressCover, holder.getView<ImageView>(R.id.ivPressCover),
            requestOption
        )
    }
}
