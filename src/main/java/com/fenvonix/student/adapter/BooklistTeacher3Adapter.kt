/*
 * Binds a teacher book-list card with its title, teacher name, collect count and a details button
 * showing the book count. It also fills a nested list of cover images split from bookCovers, and
 * tapping any cover opens the list's web page.
 */
package com.fenvonix.student.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.util.GlideUtil

class BooklistTeacher3Adapter : BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(R.layout.item_booklist_teacher_3) {
    override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {
        holder.setText(R.id.tvBookListName, item.title)
                .setText(R.id.tvBookListBookCount, "${item.teacherName}     ${item.collectNum}收藏")
                .setText(R.id.btnLookDetails, "查看书单·${item.bookNum}本")
        val view: RecyclerView = holder.getView(R.id.rvChild)
        // A new image adapter is created on every bind, so a recycled row never keeps an earlier
        // item's covers.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_imageview) {
            override fun convert(holder: BaseViewHolder, item: String) {
                GlideUtil.loadRoundImg(context, item, holder.getView(R.id.ivImage), 4)
            }
        }
        // The position is ignored, so every cover opens the same page, built from the item's id
        // and titled with its title.
        adapter.setOnItemClickListener { _, _, _ ->
            WebPageActivity.startActivity(view.context, item.title, KtSettings.getBookListUrl(item.id), true, true)
        }
        view.adapter = adapter
        // Covers are "~"-separated, e.g. "a~b" yields two images; a null bookCovers leaves the
        // adapter empty.
        item.bookCovers?.let { adapter.setNewInstance(it.split("~").toMutableList()) }
    }
}
