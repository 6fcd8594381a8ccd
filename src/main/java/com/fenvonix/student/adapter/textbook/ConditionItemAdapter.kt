/*
 * Draws one filter tag, switching its background and text color by the entry's select flag, which
 * ConditionAdapter flips before asking for a redraw.
 */
package com.fenvonix.student.adapter.textbook

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.textbook.ConditionListBean

class ConditionItemAdapter :
    BaseQuickAdapter<ConditionListBean, BaseViewHolder>(R.layout.item_textbook_tag) {

    override fun convert(holder: BaseViewHolder, itemBean: ConditionListBean) {
        // A null or empty title skips setText, so the tag keeps its previous text.
        if (!TextUtils.isEmpty(itemBean.title)) {
            holder.setText(R.id.tvTextbookTag, itemBean.title)
        }
        // Selected tags get the blue background with white text, and others the gray background
        // with darker text. Both branches set both properties, so a reused view never keeps the
        // opposite style.
        if (itemBean.select) {
            holder.getView<View>(R.id.tvTextbookTag)
                .background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_16dp)
            holder.getView<TextView>(R.id.tvTextbookTag)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.getView<View>(R.id.tvTextbookTag)
                .background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_16dp)
            holder.getView<TextView>(R.id.tvTextbookTag)
                .setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }
    }
}
