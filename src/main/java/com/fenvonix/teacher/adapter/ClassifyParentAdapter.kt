/*
 * Binds each parent classification of the e-book home page to item_classify_parent through its
 * generated binding. Because of the safe call, a row that has no binding is skipped.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemClassifyParentBinding
import com.drarero.model.CommonClassifyItemBean

/**
 * 电子书首页分类 - 父级adapter
 *
 */
class ClassifyParentAdapter : BaseQuickAdapter<CommonClassifyItemBean,
    BaseDataBindingHolder<ItemClassifyParentBinding>>(R.layout.item_classify_parent) {
    var selectPos = 0
    override fun convert(holder: BaseDataBindingHolder<ItemClassifyParentBinding>, item: CommonClassifyItemBean) {
        holder.dataBinding?.run {
            setItem(item)
            executePendingBindings()
        }
    }
}
