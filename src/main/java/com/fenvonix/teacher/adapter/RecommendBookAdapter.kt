/*
 * Binds each recommended book into item_recommend_book2. The cover and name go into views whose
 * ids come from the common feature module's R, and the press name goes into this module's view.
 * Two tags are then styled from the item's status fields.
 */
package com.fenvonix.teacher.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_0d000000
import com.drarero.base.ext.color_99000000
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundBorder
import com.drarero.base.utils.GlideUtil
import com.drarero.model.BookRecommendItemEntity

class RecommendBookAdapter : BaseQuickAdapter<BookRecommendItemEntity,
    BaseViewHolder>(R.layout.item_recommend_book2) {
    override fun convert(holder: BaseViewHolder, item: BookRecommendItemEntity) {
        holder.run {
            GlideUtil.loadBookImg(item.cover, getView(com.drarero.feature.common.R.id.ivBookCover))
            setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
                .setText(R.id.tvBookPress, item.pressName)

            //1是关联
            val tvLinkRes = getView<TextView>(R.id.tvLinkRes)
            tvLinkRes.setRoundBorder(Color.parseColor("#FF42AD6E"))
            // The link tag is shown only when linkResStatus equals 1; any other value passes false
            // to isVisible.
            tvLinkRes.isVisible(item.linkResStatus == 1)
            val tvComparison = getView<TextView>(R.id.tvComparison)
            // Both branches set border, text and text color, so a recycled row never keeps the
            // other state's styling; true gives the cancel label in grey, false the compare label
            // in blue.
            if (item.joinComparisonStatus) {
                tvComparison.setRoundBorder(color_0d000000)
                tvComparison.text = "取消"
                tvComparison.setTextColor(color_99000000)
            } else {
                tvComparison.setRoundBorder(color_main_color_blue)
                tvComparison.text = "对比"
                tvComparison.setTextColor(color_main_color_blue)
            }

        }
    }

}
