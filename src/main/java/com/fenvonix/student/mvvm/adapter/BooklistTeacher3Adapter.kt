/*
 * Binds recommended book-list rows: the title, the teacher name with the collect count, a details
 * button showing the book count, and a nested list of cover images. The nested list gets a fresh
 * adapter on every bind, filled from a tilde-separated cover string. Tapping any cover opens the
 * list's web page.
 */
package com.fenvonix.student.mvvm.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.activity.WebPageActivity
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.util.GlideUtil

class BooklistTeacher3Adapter : BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(R.layout.item_booklist_teacher_3) {

    override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {

        holder.setText(R.id.tvBookListName, item.title)
            .setText(R.id.tvBookListBookCount, "${item.teacherName}     ${item.collectNum}收藏")
            .setText(R.id.btnLookDetails, "查看书单·${item.bookNum}本")


        holder.getView<RecyclerView>(R.id.rvChild).apply rvChild@{
            val childAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_imageview) {

                override fun convert(holder: BaseViewHolder, item: String) {
                    GlideUtil.loadRoundImg(context, item, holder.getView(R.id.ivImage), 4)
                }

            }.apply {
                // Here item is the outer book-list bean, not a cover URL, so every cover opens the
                // same page built from item.title and KtSettings.getBookListUrl(item.id).
                setOnItemClickListener { adapter, view, position ->
                    WebPageActivity.startActivity(
                        this@rvChild.context,
                        item.title,
                        KtSettings.getBookListUrl(item.id),
                        true,
                        true
                    )
                }
            }

            adapter = childAdapter


            item.bookCovers?.let {
                // For "a.jpg~b.jpg" the child list shows two images. When bookCovers is null, the
                // fresh adapter stays empty, so no covers from an earlier row remain.
                childAdapter.setNewInstance(it.split("~").toMutableList())
            }

        }


    }
}
