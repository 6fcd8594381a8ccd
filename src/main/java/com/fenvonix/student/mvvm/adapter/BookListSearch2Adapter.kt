/*
 * Binds book-list search results in a RecyclerView quick adapter using the index card layout.
 * convert loads the cover, hides the press, badge and type-name labels, and then re-shows them
 * based on pressId and suiObj. It then writes the title and counts, and lastly applies any
 * title_color from the item's metaAttr JSON to three labels. Hiding the labels first means a
 * reused holder never keeps labels that were shown for an earlier item.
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

class BookListSearch2Adapter :
    BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(
        R.layout.item_book_list_index
    ) {
    protected override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {
        GlideUtil.loadRoundImg(item.cover, holder.getView<ImageView>(R.id.ivBookListCover), 4)

        holder.setVisible(R.id.tvBookListType, false)
            .setVisible(R.id.tvBookListTypeName, false)
            .setVisible(R.id.tvBookListPress, false)
        // With a press, its name always shows. Positive suiObj adds only the one-character badge,
        // and the type name stays hidden.
        if (item.pressId > 0) {
            holder.setVisible(R.id.tvBookListPress, true)
                .setText(R.id.tvBookListPress, item.pressName)
            if (item.suiObj > 0) {
                holder.setVisible(R.id.tvBookListType, true)
                val tvBookListType: TextView = holder.getView<TextView>(R.id.tvBookListType)
                // suiObj 1 gives badge 本 and suiObj 2 gives 专, each with its own color; any higher
                // value leaves the badge visible but empty.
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
            }
        } else {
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
            }
        }
        // Counts are written as plain numbers, so zero collections shows "0".
        holder.setText(R.id.tvBookListName, item.title)
            .setText(R.id.tvBookListBookCount, item.bookNum.toString())
            .setText(R.id.tvBookListCollectCount, item.collectNum.toString())
            .setText(R.id.tvBookListCoverName, item.title)

        //如果设置了textColor
        if (item.metaAttr != null &&
            !item.metaAttr!!.trim { it <= ' ' }.equals("null", ignoreCase = true) &&
            item.metaAttr!!.trim { it <= ' ' }.isNotEmpty()
        ) {
            // Gson returns a raw HashMap, so a non-string title_color, such as a JSON number read
            // as Double, makes the String cast throw into the catch below.
            val hashMap = Gson().fromJson(
                item.metaAttr,
                HashMap::class.java
            )
            if (hashMap.containsKey("title_color")) {
                // The parsed color is applied to the type-name label even when the visibility
                // logic above left it hidden. A failure is only logged, and the labels keep their
                // current colors.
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
