/*
 * Fills each item_collect_resource row from a collected resource item. The cover is loaded through
 * the same book-image helper, and the title, suitable courses and file type are written as
 * labelled text.
 */
package com.fenvonix.student.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.mine.CollectResourceBean
import com.fenvonix.student.util.GlideUtil

class CollectResourceAdapter : BaseQuickAdapter<CollectResourceBean.DataBean, BaseViewHolder>(R.layout.item_collect_resource, null) {

    override fun convert(holder: BaseViewHolder, item: CollectResourceBean.DataBean) {
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.resource_img))
        // Each value is appended to its fixed label through string concatenation.
        holder.setText(R.id.resource_name, item.title)
            .setText(R.id.resource_course_arr, "适用课程：" + item.suit_course_arr)
            .setText(R.id.resource_type, "文件类型：" + item.type)
    }
}
