/*
 * Shows points-mall goods through data binding. The LoadMoreModule mixin gives this adapter the
 * library's load-more support for paged lists.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.data.bean.IntegralMallGoodsItemBean
import com.fenvonix.student.databinding.ItemIntegralGoodsBinding

class IntegralMallGoodsItemAdapter :
    BaseQuickAdapter<IntegralMallGoodsItemBean, BaseDataBindingHolder<ItemIntegralGoodsBinding>>(
        R.layout.item_integral_goods
    ), LoadMoreModule {


    /**
     * The layout's item variable takes the bean, and executePendingBindings applies it at once, so
     * a recycled row shows the new goods before it is drawn.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemIntegralGoodsBinding>, item: IntegralMallGoodsItemBean) {
        holder.dataBinding?.apply {
            this.item = item
            executePendingBindings()
        }
    }
}
