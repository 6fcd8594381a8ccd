/*
 * Lists StudentSelectBean.UnNeedListBean entries as item_un_need_book rows, one per entry: convert
 * writes course_name directly and prefixes remark with "原因：", chaining both setText calls on the
 * same holder.
 */
package com.fenvonix.student.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.student.StudentSelectBean

class UnNeedAdapter : BaseQuickAdapter<StudentSelectBean.UnNeedListBean, BaseViewHolder>(R.layout.item_un_need_book) {


    override fun convert(helper: BaseViewHolder, item: StudentSelectBean.UnNeedListBean) {


        helper.setText(R.id.course_name, item.course_name)
                .setText(R.id.course_remark, "原因：" + item.remark)

    }


}
