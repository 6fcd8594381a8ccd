/*
 * Feeds an auto-scrolling banner with book-list cards. Each card shows the list title, the teacher
 * and book count, and up to three cover thumbnails. Cards are inflated from a layout and bound
 * through a view binding held by each holder. upDateData passes a new list to the banner through
 * setDatas.
 */
package com.fenvonix.teacher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemBooklistTeacher2Binding
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.loadRoundRadiusImg
import com.drarero.base.ext.visibleOrInVisible
import com.drarero.model.CommonBookListItemBean
import com.youth.banner.adapter.BannerAdapter

class BookListAutoPollAdapter(private val context: Context, data: MutableList<CommonBookListItemBean>) :
    BannerAdapter<CommonBookListItemBean, BookListAutoPollAdapter.RvHolder>(data) {

    var data: MutableList<CommonBookListItemBean> = data

    fun upDateData(newData: MutableList<CommonBookListItemBean>) {
        setDatas(newData)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RvHolder {
        // The layout is inflated with attachToRoot false because the banner attaches the view
        // itself. The parent only supplies the layout params.
        val holder = RvHolder(
            LayoutInflater.from(
                context
            ).inflate(R.layout.item_booklist_teacher_2, parent, false)
        )
        return holder
    }

    override fun onBindView(holder: RvHolder, item: CommonBookListItemBean, position: Int, size: Int) {
        holder.itemBinding.tvBookListName.text = item.title
        // A positive bookNum adds the count after four spaces, so 12 books gives the teacher name
        // and then 共12本. Zero or a negative value shows the name alone.
        holder.itemBinding.tvBookListBookCount.text =
            if (item.bookNum > 0) {
                "${item.teacherName}    共${item.bookNum}本"
            } else {
                item.teacherName
            }
        val bookCovers = item.bookCovers
        if (null != bookCovers) {
            // Covers are joined by "~". A cover at index i is drawn when the split has it and it
            // is not empty. For example, "a~b~" splits to ["a", "b", ""], so covers 1 and 2 show
            // and cover 3 is hidden.
            val covers = bookCovers.split("~")
            // Each slot checks the split size before indexing. A single cover "a" fills slot 1 and
            // hides slots 2 and 3, and any covers past the third are ignored.
            if (covers.size > 0 && isNotNullOrEmpty(covers[0])) {
                visibleOrInVisible(holder.itemBinding.ivBookCover1, true)
                holder.itemBinding.ivBookCover1.loadRoundRadiusImg(covers[0], 4)
            } else {
                visibleOrInVisible(holder.itemBinding.ivBookCover1, false)
            }
            if (covers.size > 1 && isNotNullOrEmpty(covers[1])) {
                visibleOrInVisible(holder.itemBinding.ivBookCover2, true)
                holder.itemBinding.ivBookCover2.loadRoundRadiusImg(covers[1], 4)
            } else {
                visibleOrInVisible(holder.itemBinding.ivBookCover2, false)
            }
            if (covers.size > 2 && isNotNullOrEmpty(covers[2])) {
                visibleOrInVisible(holder.itemBinding.ivBookCover3, true)
                holder.itemBinding.ivBookCover3.loadRoundRadiusImg(covers[2], 4)
            } else {
                visibleOrInVisible(holder.itemBinding.ivBookCover3, false)
            }
        } else {
            // With no cover string at all, every slot is hidden, so a recycled card never shows
            // covers from another list.
            visibleOrInVisible(holder.itemBinding.ivBookCover1, false)
            visibleOrInVisible(holder.itemBinding.ivBookCover2, false)
            visibleOrInVisible(holder.itemBinding.ivBookCover3, false)
        }
    }

    inner class RvHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is made once per holder from the inflated view, so onBindView reaches the
         * views without looking them up on every bind.
         */
        val itemBinding: ItemBooklistTeacher2Binding = ItemBooklistTeacher2Binding.bind(view)
    }
}
