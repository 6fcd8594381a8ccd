/*
 * Renders resource rows, each with a file icon chosen from the item's type code, the title, and
 * read and download counts. The bottom divider is hidden on the last row only.
 */
package com.fenvonix.teacher.adapter.courseware

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.BaiduResourceItemBean

/**
 * 百度资源列表
 *
 */
class BaiduResourceAdapter :
    BaseQuickAdapter<BaiduResourceItemBean, BaseViewHolder>(R.layout.item_baidu_library) {
    override fun convert(holder: BaseViewHolder, item: BaiduResourceItemBean) {
        // vBottom is hidden only when the row's position equals itemCount - 1; in a 5-item list
        // only position 4 loses it.
        holder.setGone(R.id.vBottom, holder.absoluteAdapterPosition == itemCount - 1)
        // 按文件类型选择图标
        when (item.type) {
            "1" -> {
                holder.setImageResource(R.id.ivResCover, R.mipmap.ic_file_word)
            }
            "3" -> {
                holder.setImageResource(R.id.ivResCover, R.mipmap.ic_file_ppt)
            }
            "7" -> {
                holder.setImageResource(R.id.ivResCover, R.mipmap.ic_file_pdf)
            }
            "4" -> {
                // Code "4" shows the same Word icon as code "1".
                holder.setImageResource(R.id.ivResCover, R.mipmap.ic_file_word)
            }
            "8" -> {
                holder.setImageResource(R.id.ivResCover, R.mipmap.ic_file_txt)
            }
            else -> {
                holder.setImageResource(R.id.ivResCover, R.mipmap.ic_file_unknow)
            }
        }
        holder.setText(R.id.tvResName, item.title)
            .setText(R.id.tvReadCount, "${item.viewCount}人阅读")
            .setText(R.id.tvDownloadCount, "${item.downloadCount}人下载")
    }
}
