/*
 * Binds recommended book-list items into a banner library's paging adapter, where each page shows
 * the title, the teacher name with an optional book count, and up to three rounded cover
 * thumbnails. The banner library calls onCreateHolder to inflate the item layout and onBindView
 * for each page. The holder binds its view once at construction, so later binds reach the views
 * through itemBinding. The covers come from one tilde-separated string on the item, which is split
 * and checked slot by slot.
 */
package com.fenvonix.student.mvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.databinding.ItemBooklistTeacher2Binding
import com.fenvonix.student.ext.visibleOrInVisible
import com.fenvonix.student.util.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class BookListAutoPollAdapter(
    private val context: Context,
    var data: List<RecommendBookListItemBean>
) :
    BannerAdapter<RecommendBookListItemBean, BookListAutoPollAdapter.RvHolder>(data) {
    /**
     * Replaces the pages through the banner base class's setDatas.
     */
    fun upDateData(newData: List<RecommendBookListItemBean>) {
        setDatas(newData)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RvHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_booklist_teacher_2, parent, false)
        val rvHolder = RvHolder(v)
        return rvHolder
    }

    override fun onBindView(
        holder: RvHolder,
        item: RecommendBookListItemBean,
        position: Int,
        size: Int
    ) {
        holder.itemBinding.tvBookListName.text = item.title
        // A positive count appends four spaces and 共N本, so teacher name "T" with 5 books shows "T
        // 共5本"; a count of zero or less shows the name alone.
        holder.itemBinding.tvBookListBookCount.text =
            if (item.bookNum > 0) item.teacherName + "    共" + item.bookNum + "本" else item.teacherName

        if (item.bookCovers != null) {
            // Slot i shows only when the split yields more than i+1 pieces and piece i, trimmed of
            // spaces and control characters, is neither empty nor the text "null". For example,
            // "a~b~c~" gives four pieces and shows all three covers, while "a~b" gives two pieces
            // and shows only the first.
            val urlArray = item.bookCovers.split("~")
            if (urlArray.size > 1 && urlArray[0] != null &&
                !urlArray[0].trim { it <= ' ' }
                    .equals("null", ignoreCase = true) &&
                urlArray[0].trim { it <= ' ' }.isNotEmpty()
            ) {
                holder.itemBinding.ivBookCover1.visibleOrInVisible(true)
                GlideUtil.loadRoundImg(context, urlArray[0], holder.itemBinding.ivBookCover1, 4)
            } else {
                holder.itemBinding.ivBookCover1.visibleOrInVisible(false)
            }
            if (urlArray.size > 2 && urlArray[1] != null &&
                !urlArray[1].trim { it <= ' ' }
                    .equals("null", ignoreCase = true) &&
                urlArray[1].trim { it <= ' ' }.isNotEmpty()
            ) {
                holder.itemBinding.ivBookCover2.visibleOrInVisible(true)
                GlideUtil.loadRoundImg(context, urlArray[1], holder.itemBinding.ivBookCover2, 4)
            } else {
                holder.itemBinding.ivBookCover2.visibleOrInVisible(false)
            }
            if (urlArray.size > 3 && urlArray[2] != null &&
                !urlArray[2].trim { it <= ' ' }
                    .equals("null", ignoreCase = true) &&
                urlArray[2].trim { it <= ' ' }.isNotEmpty()
            ) {
                holder.itemBinding.ivBookCover3.visibleOrInVisible(true)
                GlideUtil.loadRoundImg(context, urlArray[2], holder.itemBinding.ivBookCover3, 4)
            } else {
                holder.itemBinding.ivBookCover3.visibleOrInVisible(false)
            }
        } else {
            // Without a cover string, all three slots are hidden.
            holder.itemBinding.ivBookCover1.visibleOrInVisible(false)
            holder.itemBinding.ivBookCover2.visibleOrInVisible(false)
            holder.itemBinding.ivBookCover3.visibleOrInVisible(false)
        }
    }

    inner class RvHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val itemBinding: ItemBooklistTeacher2Binding = ItemBooklistTeacher2Binding.bind(view)

    }
}
