/*
 * Binds a library resource entity into a row that shows a file-type icon, title, read count and
 * download count. Tapping the row opens the entity's url through an ACTION_VIEW intent, using the
 * context that the owning multi-type adapter supplies to this QuickItemBinder.
 */
package com.fenvonix.student.adapter.quickbook

import android.content.Intent
import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.BaiduResItemEntity

class BaiduResourceItemBinder : QuickItemBinder<BaiduResItemEntity>() {

    override fun convert(holder: BaseViewHolder, data: BaiduResItemEntity) {
        // Picks the cover icon from the type string. Codes 1 and 4 share the word icon, and any
        // value not listed falls back to the unknown-file icon.
        val typeRes = when (data.type) {
            "1" -> R.mipmap.ic_file_word
            "3" -> R.mipmap.ic_file_ppt
            "4" -> R.mipmap.ic_file_word
            "7" -> R.mipmap.ic_file_pdf
            "8" -> R.mipmap.ic_file_txt
            else -> R.mipmap.ic_file_unknow
        }
        holder.setImageResource(R.id.ivResCover, typeRes)
        holder.setText(R.id.tvResName, data.title)
            .setText(R.id.tvReadCount, "${data.viewCount}人阅读")
            .setText(R.id.tvDownloadCount, "${data.downloadCount}人下载")
    }

    override fun getLayoutId(): Int = R.layout.item_baidu_library

    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: BaiduResItemEntity,
        position: Int,
    ) {
        val intent = Intent()
        intent.setAction(Intent.ACTION_VIEW)
        val uri = Uri.parse(data.url)
        intent.setData(uri)
        context.startActivity(intent)
    }
}
