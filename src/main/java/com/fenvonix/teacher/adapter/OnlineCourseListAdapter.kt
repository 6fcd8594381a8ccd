/*
 * Binds each online course bean into the item_online_course_new data-binding layout through the
 * list library's convert callback. Bindings are applied at once, so a reused row shows its new
 * course straight away.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemOnlineCourseNewBinding
import com.drarero.model.OnlineCourseItemBean

/**
 * 在线课程列表 Adapter
 */
class OnlineCourseListAdapter :
    BaseQuickAdapter<OnlineCourseItemBean, BaseDataBindingHolder<ItemOnlineCourseNewBinding>>(R.layout.item_online_course_new) {

    override fun convert(holder: BaseDataBindingHolder<ItemOnlineCourseNewBinding>, item: OnlineCourseItemBean) {
        holder.dataBinding?.let {
            it.item = item
            it.executePendingBindings()
        }
    }

}
