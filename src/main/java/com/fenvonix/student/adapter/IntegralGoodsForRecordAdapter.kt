/*
 * Shows points record rows through data binding, setting each bean as the layout's item variable.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.student.databinding.ItemUserIntegralForRecordBinding

class IntegralGoodsForRecordAdapter :
    BaseQuickAdapter<IntegralGoodsForRecordItem, BaseDataBindingHolder<ItemUserIntegralForRecordBinding>>(
        R.layout.item_user_integral_for_record
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemUserIntegralForRecordBinding>, item: IntegralGoodsForRecordItem) {

        // If dataBinding is null, the row is left unbound. executePendingBindings pushes the new
        // item to the views at once, before the row is drawn.
        holder.dataBinding?.apply {
            this.item = item
            executePendingBindings()
        }
    }
}
