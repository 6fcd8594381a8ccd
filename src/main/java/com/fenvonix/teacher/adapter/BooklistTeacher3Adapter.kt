/*
 * Binds a teacher book-list card with its title, teacher, collect count and book count. It also
 * builds a nested horizontal list of cover images, and tapping any cover opens the book list's web
 * page.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.ext.loadRoundRadiusImg
import com.drarero.model.CommonBookListItemBean

class BooklistTeacher3Adapter: BaseQuickAdapter<CommonBookListItemBean, BaseViewHolder>(R.layout.item_booklist_teacher_3) {
    override fun convert(holder: BaseViewHolder, item: CommonBookListItemBean) {
        holder.setText(R.id.tvBookListName,item.title)
            .setText(R.id.tvBookListBookCount,"${item.teacherName}     ${item.collectNum}收藏")
            .setText(R.id.btnLookDetails,"查看书单·${item.bookNum}本")

        val rvChild: RecyclerView = holder.getView(R.id.rvChild)
        // A new cover adapter is created on every bind, so a recycled card never keeps the
        // previous item's covers.
        val booklistCountAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_imageview) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.getView<ImageView>(R.id.ivImage).loadRoundRadiusImg(item, 4)
            }
        }
        booklistCountAdapter.setOnItemClickListener { _, _, _ ->
            WebPageActivity.startActivity(rvChild.context, item.title, AppSkipUrlUtil.getBookListUrl(item.id), true, true)
        }
        rvChild.adapter = booklistCountAdapter

        // Covers arrive as one "~"-joined string, so "a.jpg~b.jpg" yields two images; a null
        // string leaves the new adapter empty.
        item.bookCovers?.split("~")?.let {
            booklistCountAdapter.setNewInstance(it.toMutableList())
        }
    }
}
