/*
 * Lists presses by name and cover, and shades each row by the item's own selectStake flag rather
 * than by its adapter position.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.bean.press.PressListItem

class PressListRecommendAdapter :BaseQuickAdapter<PressListItem, BaseViewHolder>(layoutResId = R.layout.item_press_list_recommend){

    override fun convert(holder: BaseViewHolder, item: PressListItem) {
        holder.setText(R.id.tvPressName,item.pressName)
        // The background is set in both branches on every bind, so recycled rows never keep
        // another item's selected look.
        holder.itemView.background = ContextCompat.getDrawable(context,if (item.selectStake) R.drawable.bg_line_0d else R.drawable.bg_white)
        GlideUtil.loadPressCover(item.cover,holder.getView<ImageView>(R.id.ivPressCover),4)
    }
}
