/*
 * Binds category entries for the e-book and resource library screens through data binding, and
 * toggles the more arrow from the item id.
 */
package com.fenvonix.student.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.databinding.ItemEbookClassifyBinding

/**
 * 电子书/资源库-分类
 */
class CommonClassifyAdapter :
    BaseQuickAdapter<CommonClassifyItemBean, BaseDataBindingHolder<ItemEbookClassifyBinding>>(R.layout.item_ebook_classify) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemEbookClassifyBinding>,
        item: CommonClassifyItemBean
    ) {
        holder.dataBinding?.apply {
            this.item = item
            // Only the entry with id 0 turns the more arrow visible; other ids hide it.
            if (item.id == 0) {
                ivMore.visibility = View.VISIBLE
            } else {
                // GONE is set explicitly because rows are reused; without it, an arrow shown for
                // id 0 would stay on later rows.
                ivMore.visibility = View.GONE
            }
            executePendingBindings()
        }
    }
}
