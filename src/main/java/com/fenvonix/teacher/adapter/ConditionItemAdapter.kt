/*
 * Draws one filter tag. Selected tags get a blue rounded background with white text; all others
 * get a gray background with dark gray text.
 */
package com.fenvonix.teacher.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.textbook.ConditionListBean

class ConditionItemAdapter
    : BaseQuickAdapter<ConditionListBean, BaseViewHolder>(R.layout.item_textbook_tag) {
    override fun convert(holder: BaseViewHolder, item: ConditionListBean) {
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tvTextbookTag, item.title)
        }
        // The colours and backgrounds come from the app, AgentWeb and two core modules, so those
        // resource names must stay available in those modules.
        if (item.select) {
            holder.getView<View>(R.id.tvTextbookTag).background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_16dp)
            holder.getView<TextView>(R.id.tvTextbookTag).setTextColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
        } else {
            holder.getView<View>(R.id.tvTextbookTag).background = ContextCompat.getDrawable(context, com.drarero.core.ui.R.drawable.bg_round_corner_gray_16dp)
            holder.getView<TextView>(R.id.tvTextbookTag).setTextColor(ContextCompat.getColor(context, com.drarero.core.base.R.color.black_66))
        }
    }
}
