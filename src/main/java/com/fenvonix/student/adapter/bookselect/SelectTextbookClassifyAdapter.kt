/*
 * Shows textbook category tags whose fill colour and text colour follow each item's isSelect flag.
 * The caller flips the flag and refreshes the row to change the look.
 */
package com.fenvonix.student.adapter.bookselect

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.TextbookClassifyData

/**
 * 教材分类标签适配器
 *
 */
class SelectTextbookClassifyAdapter : BaseQuickAdapter<TextbookClassifyData, BaseViewHolder>(
    R.layout.item_select_textbook_classify
) {
    override fun convert(holder: BaseViewHolder, item: TextbookClassifyData) {
        val classify = holder.getView<TextView>(R.id.tvClassify)
        classify.text = item.classifyName
        // mutate() gives this view its own drawable state, so recolouring one tag doesn't change
        // others built from the same background resource. The cast requires the background to be a
        // GradientDrawable.
        val classifyShape = classify.background.mutate()
        classifyShape as GradientDrawable
        if (item.isSelect) {
            //选中
            classifyShape.setColor(Color.parseColor("#FFE3EAFF"))
            classify.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        } else {
            //未选中
            classifyShape.setColor(Color.parseColor("#0D000000"))
            classify.setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }
        classify.background = classifyShape
    }
}
