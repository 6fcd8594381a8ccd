/*
 * Binds each child category into a tag label and gives the label a pressed look by hand. convert
 * writes the title only when it is non-empty, then puts a touch listener on the whole row that
 * swaps the tag's background and text colour as the finger goes down, moves or lifts. The listener
 * returns true, so it consumes every touch event, and click handling on the row runs only through
 * the explicit performClick on release.
 */
package com.fenvonix.teacher.adapter

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ClassifyChildItemBean

class ElectronicBookSortChildAdapter: BaseQuickAdapter<ClassifyChildItemBean, BaseViewHolder>(R.layout.item_ebook_sort_child) {

    override fun convert(holder: BaseViewHolder, item: ClassifyChildItemBean) {
        with(holder){
            if (!TextUtils.isEmpty(item.title)){
                setText(R.id.tvTextbookTag, item.title)
            }
            itemView.setOnTouchListener { v, event ->
                when(event?.action){
                    // Press: blue filled background with white text.
                    MotionEvent.ACTION_DOWN -> {
                        getView<View>(R.id.tvTextbookTag).background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_16dp)
                        getView<TextView>(R.id.tvTextbookTag).setTextColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
                    }
                    // Release restores the gray bordered look and then calls performClick, because
                    // the consumed touch would otherwise never reach the row's click handling.
                    MotionEvent.ACTION_UP -> {
                        getView<View>(R.id.tvTextbookTag).background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_border_gray_16dp)
                        getView<TextView>(R.id.tvTextbookTag).setTextColor(ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
                        v.performClick()
                    }
                    // Any movement reverts to the unpressed look, so a drag after pressing does
                    // not stay highlighted; a later release still calls performClick.
                    MotionEvent.ACTION_MOVE -> {
                        getView<View>(R.id.tvTextbookTag).background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_border_gray_16dp)
                        getView<TextView>(R.id.tvTextbookTag).setTextColor(ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
                    }
                }
                true
            }
        }
    }
}
