/*
 * Shows string tags as chips and highlights one selected position. Changing selectPso rebinds the
 * previous and the new row, and convert compares each item's position with it.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R

/**
 * 描述：课程标签
 *
 **/
class CourseTagAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text) {

    /**
     * The setter notifies only the old and new positions, so just those two rows are redrawn.
     * Setting the same value notifies that one row twice.
     */
    var selectPso = 0
        set(value) {
            val oldCheckPosition = field
            field = value
            notifyItemChanged(oldCheckPosition)
            notifyItemChanged(field)
        }

    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.itemView
        // Nothing is styled unless the row's root view is a TextView.
        if (view is TextView) {
            view.text = item

            // getItemPosition looks the string up in the data list, so duplicate tags all resolve
            // to the first match's index.
            if(selectPso == getItemPosition(item)){
                view.setTextColor(ContextCompat.getColor(view.context,R.color.white))
                view.background = GradientDrawable().apply {
                    setColor(ContextCompat.getColor(view.context,R.color.app_color_main_theme))
                    // Both states use a 12dp radius truncated to whole pixels.
                    cornerRadius = (view.context.resources.displayMetrics.density * 12).toInt().toFloat()
                }
            }else{
                view.setTextColor(ContextCompat.getColor(view.context,R.color.black_cc))
                view.background = GradientDrawable().apply {
                    setColor(Color.parseColor("#FFF2F2F2"))
                    cornerRadius = (view.context.resources.displayMetrics.density * 12).toInt().toFloat()
                }
            }

        }
    }
}
