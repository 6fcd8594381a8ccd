/*
 * Feeds teachers' recommended book lists into a banner, where each page shows the list title, the
 * teacher name with a book count, and up to three cover thumbnails. The constructor list goes to
 * BannerAdapter, and upDateData replaces it through setDatas. onCreateHolder inflates
 * item_booklist_teacher_2 and RvHolder binds it once, so onBindView only fills in values from each
 * RecommendBookListItemBean.
 */
package com.fenvonix.student.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.databinding.ItemBooklistTeacher2Binding
import com.fenvonix.student.util.GlideUtil
import com.cyronia.base.ext.visibleOrInVisible
import com.youth.banner.adapter.BannerAdapter

/**
 *  首页 老师推荐的书单 banner 无感滑动
 */
class BookListAutoPollAdapter(
    private val context: Context,
    var data: List<RecommendBookListItemBean>
) : BannerAdapter<RecommendBookListItemBean, BookListAutoPollAdapter.RvHolder>(data) {

    /**
     * Replaces the banner's items through the library's setDatas.
     */
    fun upDateData(newData: MutableList<RecommendBookListItemBean>) {
        this.setDatas(newData)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RvHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_booklist_teacher_2, parent, false)
        return RvHolder(view)
    }

    override fun onBindView(holder: RvHolder, item: RecommendBookListItemBean, position: Int, size: Int) {
        holder.itemBinding.tvBookListName.text = item.title
        // The count appears only when bookNum is above 0, e.g. teacherName, four spaces and 共3本;
        // otherwise just the teacher name is shown.
        holder.itemBinding.tvBookListBookCount.text = if (item.bookNum > 0) {
            "${item.teacherName}    共${item.bookNum}本"
        } else {
            item.teacherName
        }
        // With a null bookCovers, the three cover views keep the visibility and image from their
        // previous bind.
        if (item.bookCovers != null) {
            // Covers come as one "~"-separated string: "a.jpg~null~" splits into "a.jpg", "null"
            // and "", so only the first slot is shown. Entries past the third are ignored.
            val bookCovers = item.bookCovers.split("~")
            // A slot counts only if its trimmed entry is neither empty nor "null" in any letter
            // case, yet the untrimmed entry is what gets loaded.
            if (bookCovers.size > 0 && bookCovers[0] != null && !bookCovers[0].trim().equals("null", ignoreCase = true) && bookCovers[0].trim().isNotEmpty()) {
                holder.itemBinding.ivBookCover1.visibleOrInVisible(true)
                GlideUtil.loadRoundImg(context, bookCovers[0], holder.itemBinding.ivBookCover1, 4)
            } else {
                holder.itemBinding.ivBookCover1.visibleOrInVisible(false)
            }
            if (bookCovers.size > 1 && bookCovers[1] != null && !bookCovers[1].trim()
                    .equals("null", ignoreCase = true) && bookCovers[1].trim().isNotEmpty()
            ) {
                holder.itemBinding.ivBookCover2.visibleOrInVisible(true)
                GlideUtil.loadRoundImg(context, bookCovers[1], holder.itemBinding.ivBookCover2, 4)
            } else {
                holder.itemBinding.ivBookCover2.visibleOrInVisible(false)
            }
            if (bookCovers.size > 2 && bookCovers[2] != null && !bookCovers[2].trim().equals("null", ignoreCase = true) && bookCovers[2].trim().isNotEmpty()) {
                holder.itemBinding.ivBookCover3.visibleOrInVisible(true)
                GlideUtil.loadRoundImg(context, bookCovers[2], holder.itemBinding.ivBookCover3, 4)
            } else {
                holder.itemBinding.ivBookCover3.visibleOrInVisible(false)
            }
        }

    }

    inner class RvHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Binding in the constructor looks the child views up once per holder instead of on every
         * bind.
         */
        val itemBinding: ItemBooklistTeacher2Binding = ItemBooklistTeacher2Binding.bind(view)
    }


}
