/*
 * Renders one press per cell of a recommendation page: its name, its cover, and a background that
 * marks whether the press is selected.
 */
package com.fenvonix.teacher.adapter.press

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.press.PressListItem
import com.cyronia.base.utils.GlideUtil

class PressListRecommendAdapter :
    BaseQuickAdapter<PressListItem, BaseViewHolder>(R.layout.item_press_list_recommend) {

    override fun convert(holder: BaseViewHolder, item: PressListItem) {
        holder.setText(R.id.tvPressName, item.pressName)
        // Both branches set a drawable, so a recycled row never keeps the previous row's
        // background.
        holder.itemView.background = ContextCompat.getDrawable(
            context,
            if (item.selectStake) R.drawable.bg_line_0d else R.drawable.bg_white
        )
        GlideUtil.loadPressCover(item.cover,holder.getView(R.id.ivPressCover),4)
    }
}
