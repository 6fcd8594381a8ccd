/*
 * Shows each child category of the e-book sort as a tag and gives it pressed-state styling by
 * hand. The touch listener set in convert swaps the tag between a blue filled background with
 * white text and a gray bordered background with gray text. Lifting the finger also turns the
 * touch into a click.
 */
package com.fenvonix.student.adapter.homepage

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.EBookSortBean

/**
 * @desc 电子图书分类
 */
class EBookSortChildAdapter : BaseQuickAdapter<EBookSortBean.Obj_listEntity.Sub_listEntity, BaseViewHolder>(
        R.layout.item_ebook_sort_child) {

    override fun convert(holder: BaseViewHolder, item: EBookSortBean.Obj_listEntity.Sub_listEntity) {
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tvTextbookTag, item.title)
        }
        // Each bind replaces the row's earlier listener. Returning true consumes every event, so
        // the row is clicked only through performClick on ACTION_UP.
        holder.itemView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    holder.getView<View>(R.id.tvTextbookTag).background = ContextCompat.getDrawable(context,
                            R.drawable.bg_round_corner_blue_16dp)
                    holder.getView<TextView>(R.id.tvTextbookTag).setTextColor(ContextCompat.getColor(context,
                            R.color.white))
                }
                MotionEvent.ACTION_UP -> {
                    holder.getView<View>(R.id.tvTextbookTag).background = ContextCompat.getDrawable(context,
                            R.drawable.bg_round_corner_border_gray_16dp)
                    holder.getView<TextView>(R.id.tvTextbookTag).setTextColor(ContextCompat.getColor(context,
                            R.color.black_99))
                    // The click fires on any ACTION_UP, even after a move has already restored the
                    // gray style.
                    view.performClick()
                }
                // Moving the finger restores the unpressed look while the finger is still down.
                MotionEvent.ACTION_MOVE -> {
                    holder.getView<View>(R.id.tvTextbookTag).background = ContextCompat.getDrawable(context,
                            R.drawable.bg_round_corner_border_gray_16dp)
                    holder.getView<TextView>(R.id.tvTextbookTag).setTextColor(ContextCompat.getColor(context,
                            R.color.black_99))
                }
                else -> {
                }
            }
            true
        }
    }
}
