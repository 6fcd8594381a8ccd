/*
 * Lists online courses. BaseQuickAdapter calls convert for each row, which sets the binding's item
 * variable and binds it immediately. A null dataBinding skips the row.
 */
package com.fenvonix.student.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemOnlineCourseNewBinding
import com.drarero.model.OnlineCourseItemBean

/**
 * @Description: 在线课程列表
 */
class OnlineCourseListAdapter :
    BaseQuickAdapter<OnlineCourseItemBean, BaseDataBindingHolder<ItemOnlineCourseNewBinding>>(R.layout.item_online_course_new) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemOnlineCourseNewBinding>,
        item: OnlineCourseItemBean
    ) {
        holder.dataBinding?.apply {
            this.item = item
            executePendingBindings()
        }
    }
}
