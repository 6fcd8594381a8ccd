/*
 * Lists feedback questions by their title alone.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.FeedbackQuestionItemModel

class QuestionIndexAdapter :BaseQuickAdapter<FeedbackQuestionItemModel, BaseViewHolder>(layoutResId =R.layout.item_index_question) {

    override fun convert(holder: BaseViewHolder, item: FeedbackQuestionItemModel) {
        // The view id comes from androidx.media's R class, so the row layout must contain a view
        // with the id title.
        holder.setText(androidx.media.R.id.title,item.title)
    }
}
