/*
 * Fills item_book_have_evaluation rows through data binding by handing each BookHaveEvaluationBean
 * to the generated binding. The adapter starts with null data, so rows appear only after the list
 * is supplied later.
 */
package com.fenvonix.student.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemBookHaveEvaluationBinding
import com.fenvonix.student.mvvm.data.bean.BookHaveEvaluationBean

class HaveEvaluationBookAdapter : BaseQuickAdapter<BookHaveEvaluationBean,BaseDataBindingHolder<ItemBookHaveEvaluationBinding>>(R.layout.item_book_have_evaluation,null) {
    override fun convert(holder: BaseDataBindingHolder<ItemBookHaveEvaluationBinding>, item: BookHaveEvaluationBean) {
        // dataBinding is nullable, so a holder without a binding is left untouched.
        holder.dataBinding?.apply {
            this.item = item
            // Forces the binding to apply now, so a recycled row shows the new item in this pass.
            executePendingBindings()
        }
    }
}
