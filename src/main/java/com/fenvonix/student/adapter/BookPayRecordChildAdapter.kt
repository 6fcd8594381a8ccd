/*
 * Binds one entry of a payment batch, showing action, date, amount and book name, with a divider
 * under each entry but the last.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.bean.mine.BookPayBean

class BookPayRecordChildAdapter(data: MutableList<BookPayBean.PayLogBean.DataBean>) : BaseQuickAdapter<BookPayBean.PayLogBean.DataBean,BaseViewHolder>(R.layout.item_book_pay_record_child,data) {

    override fun convert(holder: BaseViewHolder, item: BookPayBean.PayLogBean.DataBean) {
        holder.setText(R.id.pay_type,item.action)
            .setText(R.id.pay_date,DateUtils.timeStampToDate(item.addtime * 1000, "yyyy-MM-dd"))
            .setText(R.id.pay_money,item.money)
            .setText(R.id.pay_book_name,item.book_name)
        // With three entries the line is hidden only at position 2.
        holder.setVisible(R.id.bottom_line,holder.layoutPosition != data.size -1)
    }
}
