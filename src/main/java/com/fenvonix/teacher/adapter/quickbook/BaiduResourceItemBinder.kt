/*
 * Shows one resource entry in a multi-type quick-adapter list and opens its link when tapped.
 * convert picks a file icon from the entry's type code, then fills in the title, read count and
 * download count. onClick hands the entry's url to the system as a VIEW intent, so whichever
 * installed app handles that URI displays it.
 */
package com.fenvonix.teacher.adapter.quickbook

import android.content.Intent
import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.BaiduResItemEntity

/**
 * @description 资源项
 */
class BaiduResourceItemBinder : QuickItemBinder<BaiduResItemEntity>() {
    override fun convert(holder: BaseViewHolder, data: BaiduResItemEntity) {
        // Type codes are matched as exact strings. "1" and "4" share the word icon, and any
        // unmatched value falls back to the unknown-file icon.
        val iconRes = when (data.type) {
            "1" -> R.mipmap.ic_file_word
            "7" -> R.mipmap.ic_file_pdf
            "4" -> R.mipmap.ic_file_word
            "3" -> R.mipmap.ic_file_ppt
            "8" -> R.mipmap.ic_file_txt
            else -> R.mipmap.ic_file_unknow
        }
        holder.setImageResource(R.id.ivResCover, iconRes)
        holder.setText(R.id.tvResName, data.title)
            .setText(R.id.tvReadCount, "${data.viewCount}人阅读")
            .setText(R.id.tvDownloadCount, "${data.downloadCount}人下载")
    }

    override fun getLayoutId(): Int {
        return R.layout.item_baidu_library
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: BaiduResItemEntity, position: Int) {
        val intent =  Intent()
        intent.action = "android.intent.action.VIEW"
        val contentUrl: Uri = Uri.parse(data.url)
        intent.data = contentUrl
        context.startActivity(intent)
    }
}
