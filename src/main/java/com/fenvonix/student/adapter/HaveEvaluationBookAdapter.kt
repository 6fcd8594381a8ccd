/*
 * Shows evaluated-book rows through data binding, handing each bean to the layout's item variable.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.BookHaveEvaluationBean
import com.fenvonix.student.databinding.ItemBookHaveEvaluationBinding

class HaveEvaluationBookAdapter :
    BaseQuickAdapter<BookHaveEvaluationBean, BaseDataBindingHolder<ItemBookHaveEvaluationBinding>>(
        R.layout.item_book_have_evaluation
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemBookHaveEvaluationBinding>, item: BookHaveEvaluationBean) {
        // If no binding is attached, the bean is not bound at all. executePendingBindings applies
        // the new item at once instead of on the next frame, so a recycled row doesn't briefly
        // show old data.
        holder.dataBinding?.apply {
            this.item = item
            executePendingBindings()
        }
    }
}
