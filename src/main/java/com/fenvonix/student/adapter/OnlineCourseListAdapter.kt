/*
 * Binds each online course to its row through data binding. executePendingBindings applies the
 * values at once, so a recycled row shows the new course in the same frame.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.drarero.model.OnlineCourseItemBean
import com.fenvonix.student.databinding.ItemOnlineCourseNewBinding

/**
 * 在线课程列表
 */
class OnlineCourseListAdapter : BaseQuickAdapter<OnlineCourseItemBean,
        BaseDataBindingHolder<ItemOnlineCourseNewBinding>>(R.layout.item_online_course_new) {
    override fun convert(holder: BaseDataBindingHolder<ItemOnlineCourseNewBinding>, item: OnlineCourseItemBean) {
        holder.dataBinding?.item = item
        holder.dataBinding?.executePendingBindings()
    }

}
