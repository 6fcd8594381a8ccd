/*
 * Binds IntegralMallGoodsItemBean entries into item_integral_goods rows through data binding,
 * starting with no data. Implementing LoadMoreModule gives the adapter BaseQuickAdapter's
 * load-more support, so further pages can be appended.
 */
package com.fenvonix.student.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemIntegralGoodsBinding
import com.fenvonix.teacher.data.bean.IntegralMallGoodsItemBean

class IntegralMallGoodsItemAdapter :
    BaseQuickAdapter<IntegralMallGoodsItemBean, BaseDataBindingHolder<ItemIntegralGoodsBinding>>(
        R.layout.item_integral_goods,
        null
    ),
    LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemIntegralGoodsBinding>,
        item: IntegralMallGoodsItemBean
    ) {
        // A null binding leaves the row untouched; otherwise the item is set and bound
        // immediately.
        holder.dataBinding?.apply {
            this.item = item
            executePendingBindings()
        }
    }
}
