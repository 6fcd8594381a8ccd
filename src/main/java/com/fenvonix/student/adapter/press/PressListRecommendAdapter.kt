/*
 * Binds a publisher entry into a recommendation cell with its name, a rounded cover and a
 * background that marks selection. When selectStake is true the row gets bg_line_0d, otherwise
 * bg_white. Both states are set on every bind, so recycled views never carry over the wrong
 * background.
 */
package com.fenvonix.student.adapter.press

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.util.GlideUtil

class PressListRecommendAdapter :
    BaseQuickAdapter<PressListItem, BaseViewHolder>(R.layout.item_press_list_recommend) {

    override fun convert(holder: BaseViewHolder, item: PressListItem) {
        holder.setText(R.id.tvPressName, item.press_name)
        holder.itemView.background = if (item.selectStake) ContextCompat.getDrawable(
            context,
            R.drawable.bg_line_0d
        ) else ContextCompat.getDrawable(context, R.drawable.bg_white)
        GlideUtil.loadRoundPressCover(
            context,
            item.cover,
            holder.getView(R.id.ivPressCover),
            4
        )
    }

}
