/*
 * Renders each handled entry as one status line: the publisher name followed by a fixed message.
 */
package com.fenvonix.student.adapter.courseware

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.ResourceApplyDetail

class HandlerResultAdapter : BaseQuickAdapter<ResourceApplyDetail.HandleListBean, BaseViewHolder>(R.layout.item_handler_result) {
    override fun convert(holder: BaseViewHolder, item: ResourceApplyDetail.HandleListBean) {
        holder.setText(R.id.press_status,item.press_name+" 已处理  请至邮箱下载")
    }
}
