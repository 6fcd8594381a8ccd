/*
 * Lists payment batches: each row shows the batch name and its total, then hosts a nested
 * RecyclerView that shows the batch's individual entries through BookPayRecordChildAdapter.
 */
package com.fenvonix.student.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.mine.BookPayBean

/**
 * 缴费记录
 */
class BookPayRecordAdapter : BaseQuickAdapter<BookPayBean.PayLogBean, BaseViewHolder>(R.layout.item_book_pay_record) {

    override fun convert(holder: BaseViewHolder, item: BookPayBean.PayLogBean) {
        holder
                .setText(R.id.pay_batch_name, item.batch_name)
                .setText(R.id.tvAllBatchCount, "合计:￥${item.total_money}")
        //RecyclerView中再嵌套一个RecyclerView
        val rv: RecyclerView = holder.getView(R.id.child_recycler)
        val data = item.data //子的数据

        // A fresh child adapter is built on every bind and receives item.data as its backing list.
        val childAdapter=BookPayRecordChildAdapter(data)
        rv.adapter =childAdapter
    }

}
