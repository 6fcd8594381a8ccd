/*
 * Binds each common classification entry of the e-book home page, and shows its more icon only for
 * the entry whose id is 0.
 */
package com.fenvonix.teacher.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemEbookClassifyBinding
import com.drarero.model.CommonClassifyItemBean

/**
 * 电子书首页通用分类adapter
 *
 */
class CommonClassifyAdapter : BaseQuickAdapter<CommonClassifyItemBean,
    BaseDataBindingHolder<ItemEbookClassifyBinding>>(R.layout.item_ebook_classify) {
    override fun convert(holder: BaseDataBindingHolder<ItemEbookClassifyBinding>, item: CommonClassifyItemBean) {
        holder.dataBinding?.run {
            setItem(item)
            // Only an item with id 0 makes ivMore visible; other ids hide it.
            if (item.id == 0) {
                // Both branches set visibility explicitly, so a recycled row never keeps the icon
                // state of the previous item.
                ivMore.visibility = View.VISIBLE
            } else {
                ivMore.visibility = View.GONE
            }
            executePendingBindings()
        }
    }

}
