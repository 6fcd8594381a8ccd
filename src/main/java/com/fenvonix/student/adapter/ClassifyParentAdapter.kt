/*
 * Binds the first-level category entries of the e-book classification by passing each item to the
 * generated binding and flushing it at once.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.databinding.ItemClassifyParentBinding

/**
 * 电子书库-分类-一级列表
 */
class ClassifyParentAdapter :
    BaseQuickAdapter<CommonClassifyItemBean, BaseDataBindingHolder<ItemClassifyParentBinding>>(R.layout.item_classify_parent) {

    /**
     * Starts at position 0, and convert does not read it, so changing it alone changes no row.
     */
    var selectPos = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemClassifyParentBinding>,
        item: CommonClassifyItemBean
    ) {
        holder.dataBinding?.apply {
            this.item = item
            executePendingBindings()
        }
    }
}
