/*
 * Binds book-list cards in a RecyclerView quick adapter showing the cover, title, press name and
 * book count. Because holders are reused, each bind first restores the cover-name and press labels
 * to their original text colors, which are captured from the first holder bound. Only then does it
 * apply a title_color from the item's metaAttr JSON, so a color set for one item is not carried
 * over to the next item bound to that holder.
 */
package com.fenvonix.student.mvvm.adapter

import android.content.res.ColorStateList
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

class BookListRvAdapter :
    BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(
        R.layout.item_booklist_1
    ) {
    /**
     * These stay null until the first convert call, which stores that holder's layout colors;
     * later binds reuse them, relying on every holder starting from the same layout.
     */
    private var defaultCoverNameColors: ColorStateList? = null
    private var defaultPressColors: ColorStateList? = null

    protected override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {
        GlideUtil.loadRoundImg(item.cover, holder.getView<ImageView>(R.id.ivBookListCover), 4)
        holder.setText(R.id.tvBookListName, item.title)
            .setText(R.id.tvBookListCoverName, item.title)
            .setText(R.id.tvBookListPress, item.pressName)
        if (item.bookNum > 0) {
            // Only positive counts are written; 12 gives "教材12". Otherwise the view text is
            // cleared.
            holder.setText(R.id.tvBookCount, "教材" + item.bookNum)
        } else {
            holder.setText(R.id.tvBookCount, "")
        }

        //如果设置了textColor
        val tvCoverName = holder.getView<TextView>(R.id.tvBookListCoverName)
        val tvPress = holder.getView<TextView>(R.id.tvBookListPress)
        // This runs before the metaAttr check, so items without a title_color show the default
        // colors.
        tvCoverName.setTextColor(defaultCoverNameColors ?: tvCoverName.textColors.also { defaultCoverNameColors = it })
        tvPress.setTextColor(defaultPressColors ?: tvPress.textColors.also { defaultPressColors = it })
        if (item.metaAttr != null &&
            !item.metaAttr!!.trim { it <= ' ' }.equals("null", ignoreCase = true) &&
            item.metaAttr!!.trim { it <= ' ' }.isNotEmpty()
        ) {
            // Gson returns a raw HashMap, in which JSON numbers arrive as Double and make the
            // String cast below throw.
            val hashMap = Gson().fromJson(
                item.metaAttr,
                HashMap::class.java
            )
            if (hashMap.containsKey("title_color")) {
                // A non-string value or an unparsable color is caught, leaving the default text
                // colors.
                try {
                    holder.setTextColor(
                        R.id.tvBookListCoverName,
                        Color.parseColor(hashMap["title_color"] as String?)
                    )
                        .setTextColor(
                            R.id.tvBookListPress,
                            Color.parseColor(hashMap["title_color"] as String?)
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
