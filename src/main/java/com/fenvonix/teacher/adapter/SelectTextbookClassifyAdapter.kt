/*
 * Binds classification chips whose look comes from each item's own selectStatus flag, not from an
 * index held here. Selected chips get a light blue fill; the rest get a faint grey fill and a
 * darker text color. Callers change the highlight by updating the items and rebinding them.
 */
package com.fenvonix.teacher.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_0d000000
import com.drarero.base.ext.color_e3eaff
import com.drarero.model.CommonCodeTabIntSelectBean

class SelectTextbookClassifyAdapter :
    BaseQuickAdapter<CommonCodeTabIntSelectBean, BaseViewHolder>(R.layout.item_select_textbook_classify) {

    var selectPos = 0
    override fun convert(holder: BaseViewHolder, item: CommonCodeTabIntSelectBean) {
        val textViewClassify = holder.getView<TextView>(R.id.tvClassify)
        textViewClassify.apply {
            text = item.showTitle
            // mutate() gives this view its own drawable state, so setColor does not recolor other
            // chips that share the same background resource. The cast requires the layout's
            // background to be a GradientDrawable.
            val roundCornerDrawable: GradientDrawable = background.mutate() as GradientDrawable
            if (item.selectStatus) {
               roundCornerDrawable.setColor(color_e3eaff)
                setTextColor( ContextCompat.getColor(
                    context,
                    com.drarero.core.ui.R.color.black_99
                ))
            } else {
                roundCornerDrawable.setColor(color_0d000000)
                setTextColor(
                    ContextCompat.getColor(
                    context,
                    com.drarero.core.base.R.color.black_66
                ))
            }
            // Assigned back after recoloring, so the view is left holding the mutated drawable.
            background = roundCornerDrawable
        }
    }
}
