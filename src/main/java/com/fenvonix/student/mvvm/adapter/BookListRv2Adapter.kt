/*
 * Binds teacher book-list cards in a RecyclerView quick adapter and gives each item view a freshly
 * built white rounded background on every bind. convert hides one decoration image, loads the
 * cover and fixes the press label to 教师书单. It then builds a two-line count text from bookNum and
 * viewNum, and lets a title_color in metaAttr recolor the cover name and the press label.
 */
package com.fenvonix.student.mvvm.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.drarero.base.utils.GlideUtil
import com.google.gson.Gson
import java.util.HashMap

class BookListRv2Adapter :
    BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(
        R.layout.item_booklist_1
    ) {
    protected override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {
        holder.setGone(R.id.imageView5, true)

        // white rounded background, 8dp corner radius
        val background = GradientDrawable()
        background.setColor(ContextCompat.getColor(context, R.color.white))
        // The pixel radius is truncated to a whole number, so density 1.33 gives 10.64, which is
        // stored as 10.0.
        background.cornerRadius = (context.resources.displayMetrics.density * 8).toInt().toFloat()
        holder.itemView.background = background

        GlideUtil.loadRoundImg(item.cover, holder.getView<ImageView>(R.id.ivBookListCover), 4)
        holder.setText(R.id.tvBookListName, item.title)
            .setText(R.id.tvBookListCoverName, item.title)
            .setVisible(R.id.tvBookListPress, true)
            .setText(R.id.tvBookListPress, "教师书单")

        val bookCountSb = StringBuilder()
        // Each positive count adds one line. bookNum 12 with viewNum 300 gives "教材: 12" and "浏览:
        // 300" on two lines, while bookNum 0 with viewNum 300 gives only the views line.
        if (item.bookNum > 0) {
            bookCountSb.append("教材: " + item.bookNum)
        }
        if (item.viewNum > 0) {
            if (bookCountSb.isNotEmpty()) {
                bookCountSb.append("\n")
            }
            bookCountSb.append("浏览: " + item.viewNum)
        }
        // With both counts zero, the view text is cleared.
        if (bookCountSb.isNotEmpty()) {
            holder.setText(R.id.tvBookCount, bookCountSb.toString())
        } else {
            holder.setText(R.id.tvBookCount, "")
        }

        //如果设置了textColor
        if (item.metaAttr != null &&
            !item.metaAttr!!.trim { it <= ' ' }.equals("null", ignoreCase = true) &&
            item.metaAttr!!.trim { it <= ' ' }.isNotEmpty()
        ) {
            val hashMap = Gson().fromJson(
                item.metaAttr,
                HashMap::class.java
            )
            if (hashMap.containsKey("title_color")) {
                // A failed String cast or a rejected color string is only logged. The color is
                // parsed twice, once for each label.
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
