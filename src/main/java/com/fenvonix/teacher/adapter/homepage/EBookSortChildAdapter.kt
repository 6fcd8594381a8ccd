/*
 * Binds the child tags of the e-textbook category list and drives each tag's pressed look by hand
 * through a touch listener. On press the tag turns blue with white text. Move and release restore
 * the gray border and gray text, and release then triggers the row's click.
 */
package com.fenvonix.teacher.adapter.homepage

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ClassifyChildItemBean

/**
 * 电子课本分类子级列表适配器
 */
class EBookSortChildAdapter :
    BaseQuickAdapter<ClassifyChildItemBean, BaseViewHolder>(R.layout.item_ebook_sort_child) {
    /**
     * The title is written only when it is non-empty.
     */
    override fun convert(holder: BaseViewHolder, item: ClassifyChildItemBean) {
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tvTextbookTag, item.title)
        }
        // A new listener replaces the previous one on every bind. Returning true consumes all
        // touch events, so the row's click handler runs only through performClick on ACTION_UP.
        holder.itemView.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    holder.getView<View>(R.id.tvTextbookTag)
                        .background = ContextCompat.getDrawable(
                        context, R.drawable.bg_round_corner_blue_16dp
                    )
                    holder.getView<TextView>(R.id.tvTextbookTag)
                        .setTextColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
                }
                // Any ACTION_MOVE during a press, even a small one, already returns the tag to its
                // unpressed look before release.
                MotionEvent.ACTION_MOVE -> {
                    holder.getView<View>(R.id.tvTextbookTag)
                        .background = ContextCompat.getDrawable(
                        context, R.drawable.bg_round_corner_border_gray_16dp
                    )
                    holder.getView<TextView>(R.id.tvTextbookTag)
                        .setTextColor(ContextCompat.getColor(context, R.color.black_99))
                }

                MotionEvent.ACTION_UP -> {
                    holder.getView<View>(R.id.tvTextbookTag)
                        .background = ContextCompat.getDrawable(
                        context, R.drawable.bg_round_corner_border_gray_16dp
                    )
                    holder.getView<TextView>(R.id.tvTextbookTag)
                        .setTextColor(ContextCompat.getColor(context, R.color.black_99))
                    // performClick is still called after a move, because the code only checks the
                    // final ACTION_UP.
                    view.performClick()
                }
            }
            true
        }
    }
}
