/*
 * Shows each student message with its title, creation time and content, each set as text from the
 * item's fields in one chained call.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.StudentMsgItemBean

class StudentMsgItemAdapter :
    BaseQuickAdapter<StudentMsgItemBean, BaseViewHolder>(R.layout.item_student_msg_center) {

    override fun convert(holder: BaseViewHolder, item: StudentMsgItemBean) {
        holder.setText(R.id.tvMsgTitle, item.title)
            .setText(R.id.tvMsgTime, item.createTime)
            .setText(R.id.tvMsgContent, item.content)
    }
}
