/*
 * Binds one RecommendBookListItemBean into a book-list row: a type badge chosen by suiObj, title
 * and counts, a press section shown or hidden by isPressList and listType, and a card background
 * gradient. Rows are recycled, so each bind resets view state an earlier bind may have changed.
 * The badge is made visible before it may be hidden again. The browse-count top margin is saved in
 * a view tag before it is first overridden, so the press branch can restore it. The gradient's top
 * colour comes from a background_color key in the JSON string metaAttr, with a fixed fallback
 * colour.
 */
package com.fenvonix.student.adapter.booklist

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.util.CommonUtil
import com.fenvonix.student.util.GlideUtil
import com.google.gson.Gson
import android.view.ViewGroup

/**
 * 书单列表ItemAdapter
 */
class BookListItem1Adapter(
    private val showBottomView: Boolean = false,
    private val isPressList: Boolean = false
) : BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(R.layout.item_book_list_3) {

    override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {
        val tvBookListType = holder.getView<TextView>(R.id.tvBookListType)
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(if (item.suiObj == 1) Color.parseColor("#FF007CFF") else Color.parseColor("#FFFF5D04"))
        // The 12dp radius is converted to pixels and truncated to a whole pixel, e.g. at density
        // 2.75 this gives 33f.
        val radius = (12 * context.resources.displayMetrics.density).toInt().toFloat()
        // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // so only the top-left and bottom-right corners are rounded.
        drawable.cornerRadii = floatArrayOf(
            radius,
            radius,
            0f,
            0f,
            radius,
            radius,
            0f,
            0f
        )
        tvBookListType.background = drawable
        // This must run on every bind because a recycled badge may have been hidden by the else
        // branch below for an earlier item.
        tvBookListType.isVisible(true)
        tvBookListType.text = when (item.suiObj) {
            1 -> {
                "本科"
            }

            2 -> {
                "专科"
            }

            else -> {
                // Any suiObj other than 1 or 2 hides the badge and gives it empty text, while it
                // keeps the other-colour background set above.
                tvBookListType.isVisible(false)
                ""
            }
        }

        holder.setText(R.id.tvBookListName, item.title).setText(R.id.tvBookListBookCount, "${item.bookNum}本")
            .setText(
                R.id.tvBookListBrowseCount,
                "浏览数：${CommonUtil.getFriendlyNumberStr(item.viewNum)}            收藏数：${CommonUtil.getFriendlyNumberStr(item.collectNum)}"
            )
        // In this adapter library setVisible switches between visible and invisible, so the bottom
        // view keeps its layout space when hidden.
        holder.setVisible(R.id.vBottom, showBottomView)
        // Only a non-press list showing an item whose listType is not 3 drops the press cover and
        // name. The browse count is then pushed down to a fixed 40dp margin, e.g. 120px at density
        // 3.
        if (!isPressList && item.listType != 3) {
            holder.setGone(R.id.ivPressCover, true).setGone(R.id.tvPressName, true)
            val tvBrowseCount = holder.getView<TextView>(R.id.tvBookListBrowseCount)
            val params = tvBrowseCount.layoutParams as ViewGroup.MarginLayoutParams
            // The layout's own margin is stored only the first time, so later binds of the same
            // recycled view never save the 40dp value over it.
            if (tvBrowseCount.getTag(R.id.tvBookListBrowseCount) == null) tvBrowseCount.setTag(R.id.tvBookListBrowseCount, params.topMargin)
            params.topMargin = (40 * context.resources.displayMetrics.density).toInt()
            tvBrowseCount.layoutParams = params
        } else {
            holder.setVisible(R.id.ivPressCover, true).setVisible(R.id.tvPressName, true)
                .setText(R.id.tvPressName, item.pressName)
            val tvBrowseCount = holder.getView<TextView>(R.id.tvBookListBrowseCount)
            (tvBrowseCount.getTag(R.id.tvBookListBrowseCount) as? Int)?.let {
                val params = tvBrowseCount.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = it
                tvBrowseCount.layoutParams = params
            }
            GlideUtil.loadRoundPressCover(
                context,
                item.bookCovers,
                holder.getView(R.id.ivPressCover),
                4
            )
        }
        // A metaAttr that is null, empty, blank or the literal text "null" (any case) skips JSON
        // parsing and uses the default gradient.
        if (!item.metaAttr.isNullOrEmpty() && !item.metaAttr!!.trim().equals("null", true) && item.metaAttr!!.trim().isNotEmpty()) {
            val map = Gson().fromJson(item.metaAttr, HashMap::class.java) as HashMap<String, String>
            if (map.containsKey("background_color")) {
                try {
                    val color = Color.parseColor(map["background_color"])
                    // The gradient runs from the given colour at the top, through the same colour
                    // at alpha 128 of 255, to white at the bottom.
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            color,
                            ColorUtils.setAlphaComponent(color, 128),
                            Color.parseColor("#FFFFFF")
                        )
                    )
                    // A 1dp border is drawn around the card, truncated to whole pixels.
                    gradientDrawable.setStroke(
                        (1 * context.resources.displayMetrics.density).toInt(),
                        Color.parseColor("#FFE8E8E8")
                    )
                    gradientDrawable.cornerRadius =
                        (12 * context.resources.displayMetrics.density).toInt()
                            .toFloat()
                    holder.getView<ConstraintLayout>(R.id.clContent).background = gradientDrawable
                } catch (ex: Exception) {
                    // A background_color that Color.parseColor rejects lands here, and clContent
                    // keeps whatever background it already had.
                    ex.printStackTrace()
                }
            } else {
                // This default gradient is used when metaAttr parses but has no background_color
                // key. It matches the one set when metaAttr is absent.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor("#FFEBF2FE"),
                        ColorUtils.setAlphaComponent(Color.parseColor("#FFEBF2FE"), 128),
                        Color.parseColor("#FFFFFF")
                    )
                )
                gradientDrawable.setStroke(
                    (1 * context.resources.displayMetrics.density).toInt(),
                    Color.parseColor("#FFE8E8E8")
                )
                gradientDrawable.cornerRadius =
                    (12 * context.resources.displayMetrics.density).toInt()
                        .toFloat()
                holder.getView<ConstraintLayout>(R.id.clContent).background = gradientDrawable
            }
        } else {
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor("#FFEBF2FE"),
                    ColorUtils.setAlphaComponent(Color.parseColor("#FFEBF2FE"), 128),
                    Color.parseColor("#FFFFFF")
                )
            )
            gradientDrawable.setStroke(
                (1 * context.resources.displayMetrics.density).toInt(),
                Color.parseColor("#FFE8E8E8")
            )
            gradientDrawable.cornerRadius =
                (12 * context.resources.displayMetrics.density).toInt()
                    .toFloat()
            holder.getView<ConstraintLayout>(R.id.clContent).background = gradientDrawable
        }
    }
}
