/*
 * Fills each recommended press row with the press name. It then hands the cover address and the
 * row's image view to GlideUtil.loadPressCover, which loads the image.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.homepage.HomepageRecommendPressItemBean
import com.cyronia.base.utils.GlideUtil

/**
 * 推荐出版社列表
 */
class RecommendPressAdapter: BaseQuickAdapter<HomepageRecommendPressItemBean, BaseViewHolder>(R.layout.item_recommend_press_2) {
    override fun convert(helper: BaseViewHolder, item: HomepageRecommendPressItemBean) {
        helper.setText(R.id.tvPressName, item.pressName)
        GlideUtil.loadPressCover(item.pressCover, helper.getView<ImageView>(R.id.ivPressCover))
    }
}
