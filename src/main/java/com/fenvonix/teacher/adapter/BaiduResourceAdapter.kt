/*
 * Binds resource items to rows that show a file-type icon, the title, and the read and download
 * counts. The bottom view is hidden on the last row.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.BaiduResourceItemBean

class BaiduResourceAdapter : BaseQuickAdapter<BaiduResourceItemBean, BaseViewHolder>(R.layout.item_baidu_library) {
    override fun convert(holder: BaseViewHolder, item: BaiduResourceItemBean) {
        // vBottom is gone only for the row at itemCount - 1. With 5 items, only position 4 hides
        // it.
        holder.setGone(R.id.vBottom, holder.absoluteAdapterPosition == itemCount - 1)
        // The type code is a string. "1" and "4" share the word icon, and any value not listed
        // falls to the unknown icon.
        val resId: Int = when (item.type) {
            "1" -> {
                //doc -> document
                R.mipmap.ic_file_word
            }
            "3" -> {
                //ppt
                R.mipmap.ic_file_ppt
            }
            "4" -> {
                //word
                R.mipmap.ic_file_word
            }
            "7" -> {
                //pdf
                R.mipmap.ic_file_pdf
            }
            "8" -> {
                //txt
                R.mipmap.ic_file_txt
            }
            else -> {
                //其他
                R.mipmap.ic_file_unknow
            }
        }
        holder.setImageResource(R.id.ivResCover, resId)
        holder.setText(R.id.tvResName, item.title)
            .setText(R.id.tvReadCount, "${item.viewCount}人阅读")
            .setText(R.id.tvDownloadCount, "${item.downloadCount}人下载")
    }
}
