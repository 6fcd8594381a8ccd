/*
 * Shows one feedback category in each item_index_classify row: it loads the category's icon and
 * writes its classify_name beside it.
 */
package com.fenvonix.student.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.mine.FeedbackIndexBean
import com.drarero.base.utils.GlideUtil

/**
 * com.fenvonix.student.adapter.mine
 * class:IndexClassifyAdapter
 * 描述:以下分类列表adapter
 */
class IndexClassifyAdapter : BaseQuickAdapter<FeedbackIndexBean.ClassifyListBean, BaseViewHolder>(R.layout.item_index_classify, null) {

    override fun convert(holder: BaseViewHolder, item: FeedbackIndexBean.ClassifyListBean) {
        // This GlideUtil comes from the base utils package and takes no context, unlike the
        // student util's loadBookImg.
        GlideUtil.loadImg(item.icon, holder.getView(R.id.question_icon))
        holder.setText(R.id.question_text, item.classify_name)
    }
}
