/*
 * Binds classify items through data binding and adds one rule in code: ivMore is shown only for
 * the entry whose id is 0.
 */
package com.fenvonix.student.mvvm.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemEbookClassifyBinding
import com.drarero.model.CommonClassifyItemBean

class CommonClassifyAdapter : BaseQuickAdapter<CommonClassifyItemBean, BaseDataBindingHolder<ItemEbookClassifyBinding>>(R.layout.item_ebook_classify) {
    override fun convert(holder: BaseDataBindingHolder<ItemEbookClassifyBinding>, item: CommonClassifyItemBean) {
        val dataBanding = holder.dataBinding
        if (dataBanding != null) {
            dataBanding.item = item
            // Visibility is set both ways on every bind, so a recycled holder never keeps the
            // arrow from an id 0 row.
            dataBanding.ivMore.visibility = if (item.id == 0) View.VISIBLE else View.GONE
            dataBanding.executePendingBindings()
        }
    }
}
