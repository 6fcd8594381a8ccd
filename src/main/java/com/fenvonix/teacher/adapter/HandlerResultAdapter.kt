/*
 * Shows one line per handled press request, built from item.pressName followed by a fixed status
 * suffix.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ApplyResourcePressHandleItemBean

class HandlerResultAdapter: BaseQuickAdapter<ApplyResourcePressHandleItemBean, BaseViewHolder>(R.layout.item_handler_result){

    override fun convert(holder: BaseViewHolder, item: ApplyResourcePressHandleItemBean) {
        with(holder){
            // The press name is the only part that varies; the suffix is the same for every row.
            setText(R.id.tvPressStatus, "${item.pressName} 已处理  请至邮箱下载")
        }
    }
}
