/*
 * Shows each log entry as one row: the remark as the operation name, and below it the student name
 * and add time, joined by a newline.
 */
package com.fenvonix.student.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.mine.student.LogBean

class CxSysLogAdapter(val log: MutableList<LogBean>) : BaseQuickAdapter<LogBean, BaseViewHolder>(R.layout.item_cx_sys_log, log) {

    override fun convert(holder: BaseViewHolder, item: LogBean) {
        holder.setText(R.id.tvOperationName, item.remark)
            .setText(R.id.tvOperationTime, item.studentName + "\n" + item.addTime)
    }


}
