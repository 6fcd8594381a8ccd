/*
 * Binds each child classification entry of the e-book home page to its data-binding layout by
 * handing the item to the generated binding.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemClassifyChildBinding
import com.fenvonix.teacher.data.bean.EBookClassifyChildItemBean

/**
 * 电子书首页分类 - 详情adapter
 *
 */
class ClassifyChildAdapter : BaseQuickAdapter<EBookClassifyChildItemBean,
    BaseDataBindingHolder<ItemClassifyChildBinding>>(R.layout.item_classify_child) {
    override fun convert(holder: BaseDataBindingHolder<ItemClassifyChildBinding>,
                         item: EBookClassifyChildItemBean) {
        holder.dataBinding?.run {
            setItem(item)
            // Applies the binding at once, so the row shows the new item before it is measured and
            // drawn.
            executePendingBindings()
        }
    }
}
