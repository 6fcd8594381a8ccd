/*
 * Draws one filter tag. Its selected flag chooses between a blue background with white text and a
 * gray background with dark text.
 */
package com.fenvonix.teacher.adapter.textbook

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.textbook.ConditionListBean

class ConditionItemAdapter:BaseQuickAdapter<ConditionListBean, BaseViewHolder>(R.layout.item_textbook_tag) {
    override fun convert(holder: BaseViewHolder, item: ConditionListBean) {
        // An empty or null title skips setText, so the view keeps whatever text it had before.
        if(!TextUtils.isEmpty(item.title)){
            holder.setText(R.id.tvTextbookTag,item.title)
        }
        // Background and text colour are both set in each branch, so a recycled view always takes
        // the look of its current select state.
        if(item.select){
            holder.getView<View>(R.id.tvTextbookTag)
                .background = ContextCompat.getDrawable(context,R.drawable.bg_round_corner_blue_16dp)
            holder.getView<TextView>(R.id.tvTextbookTag)
                .setTextColor(ContextCompat.getColor(context,com.just.agentweb.R.color.white))
        }else{
            holder.getView<View>(R.id.tvTextbookTag).background = ContextCompat.getDrawable(context,R.drawable.bg_round_corner_gray_16dp)
            holder.getView<TextView>(R.id.tvTextbookTag)
                .setTextColor(ContextCompat.getColor(context,R.color.black_66))
        }
    }

}
