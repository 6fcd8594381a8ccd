/*
 * Fills item_user_integral_for_record rows by giving each IntegralGoodsForRecordItem to the
 * data-binding class. The adapter is built with null data and filled later.
 */
package com.fenvonix.student.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemUserIntegralForRecordBinding
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem

class IntegralGoodsForRecordAdapter :
    BaseQuickAdapter<IntegralGoodsForRecordItem, BaseDataBindingHolder<ItemUserIntegralForRecordBinding>>(
        R.layout.item_user_integral_for_record,
        null
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemUserIntegralForRecordBinding>,
        item: IntegralGoodsForRecordItem
    ) {
        // Rows whose holder has no binding are skipped; executePendingBindings applies the new
        // item at once.
        holder.dataBinding?.apply {
            this.item = item
            executePendingBindings()
        }
    }
}
