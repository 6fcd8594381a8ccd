/*
 * Shows books awaiting evaluation by handing each item to the row's data-binding variable and
 * letting the layout's binding expressions fill the views.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.BookNeedEvaluationBean
import com.fenvonix.student.databinding.ItemBookNeedEvaluationBinding

class NeedEvaluationBookAdapter :
    BaseQuickAdapter<BookNeedEvaluationBean, BaseDataBindingHolder<ItemBookNeedEvaluationBinding>>(
        R.layout.item_book_need_evaluation,
        null
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemBookNeedEvaluationBinding>,
        item: BookNeedEvaluationBean
    ) {
        holder.dataBinding?.let {
            it.it = item
            // Applies the bindings now instead of on the next frame, so a recycled row is not
            // drawn with the previous item's values.
            it.executePendingBindings()
        }
    }


}
