/*
 * Binds the second-level category entries of the e-book classification by handing each item to the
 * generated binding.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.EBookClassifyChildItemBean
import com.fenvonix.student.databinding.ItemClassifyChildBinding

/**
 * 电子书库-分类-二级列表
 */
class ClassifyChildAdapter :
    BaseQuickAdapter<EBookClassifyChildItemBean, BaseDataBindingHolder<ItemClassifyChildBinding>>(R.layout.item_classify_child) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemClassifyChildBinding>,
        item: EBookClassifyChildItemBean
    ) {
        // dataBinding is nullable, so a holder without a binding is skipped;
        // executePendingBindings applies the item at once, so the row is right before it is drawn.
        holder.dataBinding?.apply {
            this.item = item
            executePendingBindings()
        }
    }
}
