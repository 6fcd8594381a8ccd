/*
 * Binds each collected book item into an item_collect_book row: the cover goes through GlideUtil,
 * then the title, author, press and ISBN are written as labelled text, then a publish date. The
 * adapter keeps no state of its own, and convert runs once for each row that is bound.
 */
package com.fenvonix.student.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.bean.mine.CollectBookBean
import com.fenvonix.student.util.GlideUtil

/**
 * com.fenvonix.student.adapter.mine
 * class:CollectBookAdapter
 * 描述:图书收藏列表adapter
 */
class CollectBookAdapter : BaseQuickAdapter<CollectBookBean.DataBean, BaseViewHolder>(R.layout.item_collect_book, null) {

    override fun convert(holder: BaseViewHolder, item: CollectBookBean.DataBean) {
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.book_img))
        holder.setText(R.id.book_title, item.book_name)
            .setText(R.id.book_author, "作者：" + item.author)
            .setText(R.id.book_press, "出版社：" + item.press_name)
            .setText(R.id.book_isbn, "ISBN:：" + item.isbn)
        // A publish_time of 0 is treated as absent, so the label is shown with no date after it.
        if(item.publish_time == 0L){
            holder.setText(R.id.book_publish_time, "出版时间：")
        } else {
            // publish_time is taken as seconds and multiplied by 1000 to give milliseconds for
            // DateUtils, e.g. 1600000000 becomes 1600000000000 before it is formatted as
            // yyyy-MM-dd.
            holder.setText(R.id.book_publish_time, "出版时间：" + DateUtils.timeStampToDate((item.publish_time * 1000), "yyyy-MM-dd"))
        }
    }
}
