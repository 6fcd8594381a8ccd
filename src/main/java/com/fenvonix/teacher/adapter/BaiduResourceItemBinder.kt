/*
 * An item binder for a multi-type list that draws a resource row with a file-type icon, title and
 * counts. It opens the item's url when the row is clicked. Unlike the plain resource adapter, it
 * does not touch vBottom.
 */
package com.fenvonix.teacher.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.BaiduResItemEntity

class BaiduResourceItemBinder : QuickItemBinder<BaiduResItemEntity>() {
    override fun getLayoutId(): Int = R.layout.item_baidu_library

    override fun convert(holder: BaseViewHolder, data: BaiduResItemEntity) {
        // String type codes pick the icon. "1" and "4" both give the word icon, and any code not
        // listed gives the unknown icon.
        val resId: Int = when (data.type) {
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
        holder.setText(R.id.tvResName, data.title)
            .setText(R.id.tvReadCount, "${data.viewCount}人阅读")
            .setText(R.id.tvDownloadCount, "${data.downloadCount}人下载")
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: BaiduResItemEntity, position: Int) {
        // The click builds a VIEW intent on the parsed url and starts it from the binder's
        // context, so the system chooses which app handles the link.
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val uri: Uri = Uri.parse(data.url)
        intent.data = uri
        context.startActivity(intent)
    }
}
