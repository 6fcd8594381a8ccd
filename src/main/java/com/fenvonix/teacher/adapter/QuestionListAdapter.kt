/*
 * Binds each feedback question item into the item_question_search row by writing its title into
 * the title view, with no other per-row state.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.FeedbackQuestionItemModel

class QuestionListAdapter() :
    BaseQuickAdapter<FeedbackQuestionItemModel, BaseViewHolder>(R.layout.item_question_search) {

    override fun convert(holder: BaseViewHolder, item: FeedbackQuestionItemModel) {
        holder.setText(R.id.title, item.title)
    }
}
