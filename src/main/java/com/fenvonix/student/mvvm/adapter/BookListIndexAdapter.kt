/*
 * Binds book-list cards for a RecyclerView quick adapter, choosing which press, badge and
 * type-name labels to show from the bookListType given at construction and from the item's suiObj.
 * convert loads the rounded cover, applies the type-specific labels and writes the title and
 * counts. Last, it overrides label colors when the item's metaAttr JSON carries a title_color.
 */
package com.fenvonix.student.mvvm.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.drarero.base.utils.GlideUtil
import com.google.gson.Gson
import java.util.HashMap

/**
 * bookListType selects the label branch in convert: 1, 2 and 3 each have their own branch, and any
 * other value, including the default 0, sets no label visibility at all.
 */
class BookListIndexAdapter(private var bookListType: Int = 0) :
    BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(
        R.layout.item_book_list_index
    ) {
    protected override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {
        GlideUtil.loadRoundImg(item.cover, holder.getView<ImageView>(R.id.ivBookListCover), 4)
        when (bookListType) {
            1 -> {
                holder.setVisible(R.id.tvBookListPress, true)
                    .setText(R.id.tvBookListPress, "教师书单")
            }
            // Type 2 shows press, badge and type name together only for a positive suiObj, and
            // hides all three otherwise. suiObj 1 pairs 精品教材 with badge 本, 2 pairs 优选教材 with 专,
            // and higher values blank the badge without setting the type name.
            2 -> {
                if (item.suiObj > 0) {
                    holder.setVisible(R.id.tvBookListType, true)
                        .setVisible(R.id.tvBookListTypeName, true)
                        .setVisible(R.id.tvBookListPress, true)
                        .setText(R.id.tvBookListPress, item.pressName)
                    val tvBookListType: TextView = holder.getView<TextView>(R.id.tvBookListType)
                    when (item.suiObj) {
                        1 -> {
                            holder.setText(R.id.tvBookListTypeName, "精品教材")
                            tvBookListType.setTextColor(Color.parseColor("#FFFF5722"))
                            tvBookListType.text = "本"
                        }
                        2 -> {
                            holder.setText(R.id.tvBookListTypeName, "优选教材")
                            tvBookListType.setTextColor(Color.parseColor("#FFFDDB3A"))
                            tvBookListType.text = "专"
                        }
                        else -> {
                            tvBookListType.text = ""
                        }
                    }
                } else {
                    holder.setVisible(R.id.tvBookListType, false)
                        .setVisible(R.id.tvBookListTypeName, false)
                        .setVisible(R.id.tvBookListPress, false)
                }
            }
            // Type 3 always shows the press name, and a positive suiObj adds only the badge, using
            // the same 1 and 2 mapping as type 2; the type name is not touched in this branch.
            3 -> {
                holder.setVisible(R.id.tvBookListPress, true)
                    .setText(R.id.tvBookListPress, item.pressName)
                if (item.suiObj > 0) {
                    holder.setVisible(R.id.tvBookListType, true)
                    val tvBookListType: TextView = holder.getView<TextView>(R.id.tvBookListType)
                    when (item.suiObj) {
                        1 -> {
                            tvBookListType.setTextColor(Color.parseColor("#FFFF5722"))
                            tvBookListType.text = "本"
                        }
                        2 -> {
                            tvBookListType.setTextColor(Color.parseColor("#FFFDDB3A"))
                            tvBookListType.text = "专"
                        }
                        else -> {
                            tvBookListType.text = ""
                        }
                    }
                } else {
                    holder.setVisible(R.id.tvBookListType, false)
                }
            }
        }
        // Counts are written as plain numbers, so zero books shows "0".
        holder.setText(R.id.tvBookListName, item.title)
            .setText(R.id.tvBookListBookCount, item.bookNum.toString())
            .setText(R.id.tvBookListCollectCount, item.collectNum.toString())
            .setText(R.id.tvBookListCoverName, item.title)

        //如果设置了textColor
        if (item.metaAttr != null &&
            !item.metaAttr!!.trim { it <= ' ' }.equals("null", ignoreCase = true) &&
            item.metaAttr!!.trim { it <= ' ' }.isNotEmpty()
        ) {
            // Gson yields a raw HashMap here, and a JSON number comes back as Double, so the
            // String cast below throws for it.
            val hashMap = Gson().fromJson(
                item.metaAttr,
                HashMap::class.java
            )
            if (hashMap.containsKey("title_color")) {
                // A failed cast, or a color string that parseColor rejects, is only logged, and
                // the three labels keep their current colors.
                try {
                    val titleColor = Color.parseColor(hashMap["title_color"] as String?)
                    holder.setTextColor(R.id.tvBookListCoverName, titleColor)
                        .setTextColor(R.id.tvBookListPress, titleColor)
                        .setTextColor(R.id.tvBookListTypeName, titleColor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
