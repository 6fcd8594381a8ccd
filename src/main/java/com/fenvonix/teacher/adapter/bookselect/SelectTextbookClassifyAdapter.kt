/*
 * Shows textbook categories as tags. Each tag's fill and text color come from the item's isSelect
 * flag, not from a stored position. A caller changing the selection must therefore update the
 * items' flags and refresh the adapter.
 */
package com.fenvonix.teacher.adapter.bookselect

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.bookselect.TextbookClassifyData

/**
 * 选书分类
 */
class SelectTextbookClassifyAdapter :
    BaseQuickAdapter<TextbookClassifyData, BaseViewHolder>(
        R.layout.item_select_textbook_classify,
        null
    ) {

    var selectPos = 0

    override fun convert(holder: BaseViewHolder, item: TextbookClassifyData) {
        val tvClassify = holder.getView<TextView>(R.id.tvClassify)
        tvClassify.text = item.classifyName
        // The cast requires tvClassify's layout background to be a shape drawable. setColor
        // changes its fill in place, and the drawable is assigned back to the view below.
        val bgDrawable = tvClassify.background as GradientDrawable
        if (item.isSelect) {
            bgDrawable.setColor(Color.parseColor("#FFE3EAFF"))
            tvClassify.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        } else {
            bgDrawable.setColor(Color.parseColor("#0D000000"))
            tvClassify.setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }
        tvClassify.background = bgDrawable
    }
}
