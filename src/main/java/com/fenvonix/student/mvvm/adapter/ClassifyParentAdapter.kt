/*
 * Binds CommonClassifyItemBean rows to the parent classify layout through data binding. The layout
 * expressions decide what each row shows, and bindings are flushed at once so a recycled row does
 * not draw stale values.
 */
package com.fenvonix.student.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemClassifyParentBinding
import com.drarero.model.CommonClassifyItemBean

class ClassifyParentAdapter : BaseQuickAdapter<CommonClassifyItemBean, BaseDataBindingHolder<ItemClassifyParentBinding>>(R.layout.item_classify_parent) {
    var selectPos = 0

    override fun convert(holder: BaseDataBindingHolder<ItemClassifyParentBinding>, item: CommonClassifyItemBean) {
        val dataBanding = holder.dataBinding
        if (dataBanding != null) {
            dataBanding.item = item
            dataBanding.executePendingBindings()
        }
    }
}
