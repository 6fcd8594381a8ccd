package com.fenvonix.student.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.drarero.model.OnlineCourseItemBean
import com.fenvonix.student.databinding.ItemCollectOnlineCourseBinding

class CollectOnlineCourseAdapter : BaseQuickAdapter<OnlineCourseItemBean, BaseDataBindingHolder<ItemCollectOnlineCourseBinding>>(R.layout.item_collect_online_course, null) {

    override fun convert(holder: BaseDataBindingHolder<ItemCollectOnlineCourseBinding>, item: OnlineCourseItemBean) {
        val binding = holder.dataBinding
        // If dataBinding is null both calls are skipped; executePendingBindings applies the item
        // now instead of on the next frame.
        binding?.item = item
        binding?.executePendingBindings()
    }
}
