/*
 * Fills one recommended-book-list card: a corner tag chosen by suiObj, the title and counts, an
 * optional press cover, and a card background built from the item's metaAttr JSON. Holders are
 * recycled, so each branch sets or resets whatever a previous item may have left on the views. The
 * browse-count TextView keeps its original top margin as a view tag under its own id. The standard
 * branch writes that tag and the press branch reads it, so both layouts can alternate on the same
 * holder without the margin drifting.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.util.GlideUtil
import com.google.gson.Gson
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.toFriendlyNumberStr

/**
 * showBottomView sets the visibility of vBottom on every row; isPressList forces the press layout
 * on every row, whatever each item's listType is.
 */
class BookListItem1Adapter(private val showBottomView: Boolean = false, private val isPressList: Boolean = false) : BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(R.layout.item_book_list_3) {
    override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {

        val tvTag = holder.getView<TextView>(R.id.tvBookListType)
        val drawableNew = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(if (item.suiObj == 1) android.graphics.Color.parseColor("#FF007CFF") else android.graphics.Color.parseColor("#FFFF5D04"))
            // The array holds x,y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top-left and bottom-right corners are rounded; 12dp is
            // truncated to whole pixels, e.g. density 2.75 gives 33px.
            cornerRadii = floatArrayOf(
                    (12 * context.resources.displayMetrics.density).toInt().toFloat(), (12 * context.resources.displayMetrics.density).toInt().toFloat(),
                    0f, 0f,
                    (12 * context.resources.displayMetrics.density).toInt().toFloat(), (12 * context.resources.displayMetrics.density).toInt().toFloat(),
                    0f, 0f)
        }
        tvTag.background = drawableNew


        // The tag is made visible first because the else branch below hides it, and a recycled
        // view hidden by an earlier item would otherwise stay hidden for suiObj 1 or 2.
        tvTag.isVisible(true)
        tvTag.text = when (item.suiObj) {
            1 -> "本科"
            2 -> "专科"
            else -> {
                // Any suiObj other than 1 or 2 hides the tag and clears its text.
                tvTag.isVisible(false)
                ""
            }
        }

        holder.setText(R.id.tvBookListName, item.title)
                .setText(R.id.tvBookListBookCount, "${item.bookNum}本")
                .setText(R.id.tvBookListBrowseCount, "浏览数：${item.viewNum.toFriendlyNumberStr()}            收藏数：${item.collectNum.toFriendlyNumberStr()}")
        holder.setVisible(R.id.vBottom, showBottomView)
        // The press layout applies when the adapter is a press list or the item's listType is 3.
        if (isPressList || item.listType == 3) {
            holder.setVisible(R.id.ivPressCover, true).setVisible(R.id.tvPressName, true).setText(R.id.tvPressName, item.pressName)
            GlideUtil.loadRoundPressCover(context, item.bookCovers, holder.getView(R.id.ivPressCover), 4)
            val pressText = holder.getView<TextView>(R.id.tvBookListBrowseCount)
            // The tag exists only if this view once went through the standard branch; when it is
            // null the margin from the layout file was never changed, so nothing is restored.
            val originalTopMargin = pressText.getTag(R.id.tvBookListBrowseCount) as? Int
            if (originalTopMargin != null) {
                val pressLayoutParams = pressText.layoutParams as ViewGroup.MarginLayoutParams
                pressLayoutParams.topMargin = originalTopMargin
                pressText.layoutParams = pressLayoutParams
            }
        } else {
            //Constraint设置相对布局
            holder.setGone(R.id.ivPressCover, true).setGone(R.id.tvPressName, true)
            val text = holder.getView<TextView>(R.id.tvBookListBrowseCount)
            val layoutParams = text.layoutParams as ViewGroup.MarginLayoutParams
            // The original margin is saved only the first time, so a rebind never stores the 40dp
            // override as if it were the original.
            if (text.getTag(R.id.tvBookListBrowseCount) == null) text.setTag(R.id.tvBookListBrowseCount, layoutParams.topMargin)
            // Overrides the margin with 40dp, e.g. 120px at density 3.
            layoutParams.topMargin = (40 * context.resources.displayMetrics.density).toInt()
            text.layoutParams = layoutParams
        }

        //设置渐变背景
        if (item.metaAttr != null && !item.metaAttr!!.trim().equals("null", true) && item.metaAttr!!.trim().isNotEmpty()) {
            val map = Gson().fromJson(item.metaAttr, HashMap::class.java) as HashMap<String, Any>
            if (map.containsKey("background_color")) {
                // The String cast and parseColor are guarded; if either throws, the trace is
                // printed and clContent's background is not set in this bind.
                try {
                    // Three top-to-bottom stops: the full color, the same color at alpha 128, then
                    // white; e.g. "#FF336699" gives a middle stop of 0x80336699.
                    val shape = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(Color.parseColor(map["background_color"] as String), ColorUtils.setAlphaComponent(Color.parseColor(map["background_color"] as String), 128), Color.parseColor("#FFFFFF"))).apply {
                        setStroke((1 * context.resources.displayMetrics.density).toInt(), Color.parseColor("#FFE8E8E8"))
                        cornerRadius = (12 * context.resources.displayMetrics.density).toInt().toFloat()
                    }
                    holder.getView<ConstraintLayout>(R.id.clContent).background = shape
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val shape = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(Color.parseColor("#FFEBF2FE"), ColorUtils.setAlphaComponent(Color.parseColor("#FFEBF2FE"), 128), Color.parseColor("#FFFFFF"))).apply {
                    setStroke((1 * context.resources.displayMetrics.density).toInt(), Color.parseColor("#FFE8E8E8"))
                    cornerRadius = (12 * context.resources.displayMetrics.density).toInt().toFloat()
                }
                holder.getView<ConstraintLayout>(R.id.clContent).background = shape
            }
        } else {
            val shape = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor("#FFEBF2FE"), ColorUtils.setAlphaComponent(Color.parseColor("#FFEBF2FE"), 128), Color.parseColor("#FFFFFF"))).apply {
                setStroke((1 * context.resources.displayMetrics.density).toInt(), Color.parseColor("#FFE8E8E8"))
                cornerRadius = (12 * context.resources.displayMetrics.density).toInt().toFloat()
            }
            holder.getView<ConstraintLayout>(R.id.clContent).background = shape
        }
    }
}
