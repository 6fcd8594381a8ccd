package com.fenvonix.student.adapter.courseware

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.BaiduResourceItemBean

class BaiduResourceAdapter : BaseQuickAdapter<BaiduResourceItemBean, BaseViewHolder>(R.layout.item_baidu_library) {

    override fun convert(holder: BaseViewHolder, item: BaiduResourceItemBean) {
        // Hides the bottom divider only on the row whose position equals the last index of the
        // current item count, and shows it on every other row.
        holder.setGone(R.id.vBottom, holder.absoluteAdapterPosition == itemCount - 1)
        // The icon follows the string type code. 1 and 4 share the Word icon, and any other code
        // falls to the unknown-file icon.
        holder.setImageResource(
            R.id.ivResCover, when (item.type) {
                "1", "4" -> R.mipmap.ic_file_word
                "3" -> R.mipmap.ic_file_ppt
                "7" -> R.mipmap.ic_file_pdf
                "8" -> R.mipmap.ic_file_txt
                else -> R.mipmap.ic_file_unknow
            }
        )
        holder.setText(R.id.tvResName, item.title)
            .setText(R.id.tvReadCount, "${item.viewCount}人阅读")
            .setText(R.id.tvDownloadCount, "${item.downloadCount}人下载")
    }
}
