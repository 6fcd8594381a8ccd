/*
 * Binds recommended press entries to item_recommend_press rows, showing view count and name and
 * loading the cover with Glide. One shared RequestOptions shows the default banner while loading,
 * when the cover URL is null and when loading fails.
 */
package com.fenvonix.student.adapter.homepage

import android.widget.ImageView

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.homepage.HomepageRecommendPressItemBean
import com.bumptech.glide.Glide

class HomepageRecommendPressAdapter : BaseQuickAdapter<HomepageRecommendPressItemBean,BaseViewHolder>(R.layout.item_recommend_press) {

    private val options: RequestOptions = RequestOptions().placeholder(R.mipmap.ic_banner_default)
            .fallback(R.mipmap.ic_banner_default)
            .error(R.mipmap.ic_banner_default)

    override fun convert(holder: BaseViewHolder, item: HomepageRecommendPressItemBean) {
        // If seeCount is null, the string template shows it as the text null.
        holder.setText(R.id.tvPressSeeCount, "${item.seeCount}")
                .setText(R.id.tvPressName, item.pressName)

        Glide.with(context).load(item.pressCover).apply(options).into(holder.getView<ImageView>(R.id.ivPressCover))
    }
}
