/*
 * Shows each problem classification as an icon loaded from item.icon through the shared loadImg
 * extension, with its classifyName as the label; it keeps no state beyond the items the caller
 * sets.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.loadImg
import com.drarero.model.ProblemClassifyItemBean

class QuestionClassifyAdapter: BaseQuickAdapter<ProblemClassifyItemBean, BaseViewHolder>(R.layout.item_index_classify) {

    override fun convert(holder: BaseViewHolder, item: ProblemClassifyItemBean) {
        holder.getView<ImageView>(R.id.question_icon).loadImg(item.icon)
        holder.setText(R.id.question_text,item.classifyName)
    }
}
