/*
 * Shows one text line per handled application, with the press name followed by a fixed "handled,
 * download from email" message.
 */
package com.fenvonix.teacher.adapter.courseware

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ApplyResourcePressHandleItemBean

class HandlerResultAdapter :
    BaseQuickAdapter<ApplyResourcePressHandleItemBean, BaseViewHolder>(R.layout.item_handler_result) {
    override fun convert(holder: BaseViewHolder, item: ApplyResourcePressHandleItemBean) {
        // pressName goes in through a string template, so null would appear as "null".
        holder.setText(R.id.tvPressStatus, "${item.pressName} 已处理  请至邮箱下载")
    }
}
