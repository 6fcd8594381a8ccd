/*
 * Lists books awaiting evaluation. BaseQuickAdapter calls convert for each row, which hands the
 * bean to the row's data-binding layout.
 */
package com.fenvonix.student.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemBookNeedEvaluationBinding
import com.fenvonix.student.mvvm.data.bean.BookNeedEvaluationBean

/**
 * @Description: 需要评价的书籍 列表
 */
class NeedEvaluationBookAdapter :
    BaseQuickAdapter<BookNeedEvaluationBean, BaseDataBindingHolder<ItemBookNeedEvaluationBinding>>(
        R.layout.item_book_need_evaluation
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemBookNeedEvaluationBinding>,
        item: BookNeedEvaluationBean
    ) {
        holder.dataBinding?.apply {
            // Inside apply there is no implicit it, so this line sets the binding's layout
            // variable named it. executePendingBindings then applies it immediately.
            it = item
            executePendingBindings()
        }
    }

}
