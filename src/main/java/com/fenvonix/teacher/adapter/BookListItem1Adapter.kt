/*
 * Binds one book-list row of the textbook library: a corner badge chosen by suiObj, the title and
 * counts, either a press layout or a plain one, and a card background taken from an optional color
 * in metaAttr. Rows are recycled, so each visual that one item changes is set again for the next.
 * The browse-count view keeps its original top margin in a view tag, so the press layout can put
 * back what the plain layout moved.
 */
package com.fenvonix.teacher.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_007cff
import com.drarero.base.ext.color_e8e8e8
import com.drarero.base.ext.color_ebf2fe
import com.drarero.base.ext.color_ff5d04
import com.drarero.base.ext.color_ffffff
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp12
import com.drarero.base.ext.dp40
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.toFriendlyNumberStr
import com.drarero.base.utils.GlideUtil
import com.drarero.model.CommonBookListItemBean
import com.google.gson.Gson

/**
 * 书单Item-教材库
 */
class BookListItem1Adapter(
    private val showBottomView:Boolean = false,//底部视图
    private val isPressList:Boolean = false,//是否是出版社列表
): BaseQuickAdapter<CommonBookListItemBean,BaseViewHolder>(R.layout.item_book_list_3) {
    override fun convert(holder: BaseViewHolder, item: CommonBookListItemBean) {
        val tvBookListType = holder.getView<TextView>(R.id.tvBookListType)
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // suiObj 1 gets blue and any other value gets orange, though only suiObj 2 keeps the
            // badge shown.
            setColor(if (item.suiObj == 1) color_007cff else color_ff5d04)
            // Eight radii, as x then y for each corner clockwise from top-left, so the top-left
            // and bottom-right corners get 12dp and the other two stay square.
            cornerRadii = floatArrayOf(dp12, dp12, 0f,0f,dp12, dp12, 0f,0f)
        }
        tvBookListType.background = gradientDrawable
        // The badge is shown before the when so that a row recycled from a hidden badge shows it
        // again; any suiObj other than 1 or 2 hides it with empty text.
        tvBookListType.isVisible(true)
        tvBookListType.text = when(item.suiObj){
            1 -> "本科"
            2 -> "专科"
            else -> {
                tvBookListType.isVisible(false)
                ""
            }
        }

        holder.setText(R.id.tvBookListName,item.title)
            .setText(R.id.tvBookListBookCount,"${item.bookNum}本")
            .setText(R.id.tvBookListBrowseCount,"浏览数：${item.viewNum.toFriendlyNumberStr()}            收藏数：${item.collectNum.toFriendlyNumberStr()}")
            .setVisible(R.id.vBottom,showBottomView)
        // Card container whose background the branches below paint; its id comes from another
        // module's R class.
        val clParent: ConstraintLayout = holder.getView(com.drarero.feature.epub.R.id.clContent)
        
        // The press layout is chosen for every row by the adapter flag, or for one item by
        // listType 3.
        if (isPressList || item.listType == 3){//出版社列表
            holder.setVisible(R.id.ivPressCover,true)
                .setVisible(R.id.tvPressName,true)
                .setText(R.id.tvPressName,item.pressName)
            GlideUtil.loadPressCover(item.bookCovers,holder.getView(R.id.ivPressCover),4)
            // A recycled row gets back the browse-count margin that the other branch replaced.
            val tvBrowseCount: TextView = holder.getView<TextView>(R.id.tvBookListBrowseCount)
            (tvBrowseCount.getTag(R.id.tvBookListBrowseCount) as? Int)?.let { topMargin ->
                val params = tvBrowseCount.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = topMargin
                // Assigning the params back makes the view request a new layout with the restored
                // margin.
                tvBrowseCount.layoutParams = params
            }
        }else{
            holder.setGone(R.id.ivPressCover,true)
                .setGone(R.id.tvPressName,true)

            val tvBrowseCount: TextView = holder.getView<TextView>(R.id.tvBookListBrowseCount)
            val params: ViewGroup.MarginLayoutParams  =
                tvBrowseCount.layoutParams  as ViewGroup.MarginLayoutParams
            // The layout's original margin is saved only once, so later plain binds find the tag
            // already set and never store their own dp40 over it. For example, a 10px margin is
            // stored as 10, the view moves to dp40, and a later press bind restores 10.
            if (tvBrowseCount.getTag(R.id.tvBookListBrowseCount) == null) tvBrowseCount.setTag(R.id.tvBookListBrowseCount, params.topMargin)
            params.topMargin = dp40.toInt() // 设置新的顶部外边距
            tvBrowseCount.layoutParams = params
        }

        if (item.metaAttr.isNotNullOrEmpty()){
            // metaAttr is read as a JSON object into a string map, and only its background_color
            // key is used.
            val objectMap : Map<String,String> = Gson().fromJson(item.metaAttr,
                HashMap::class.java
            ) as Map<String, String>
            if (objectMap.containsKey("background_color")){
                try {
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            objectMap["background_color"]?.let { Color.parseColor(it) } ?: color_ffffff,
                            ColorUtils.setAlphaComponent(objectMap["background_color"]?.let { Color.parseColor(it) }?: color_ffffff, 128),
                            color_ffffff
                        )
                    ).apply {
                        setStroke(dp1.toInt(), color_e8e8e8)
                        cornerRadius = dp12
                    }
                    clParent.background = gradientDrawable
                }catch (e: Exception){
                    // The stack trace is printed, and clParent's background is not replaced on
                    // this bind.
                    e.printStackTrace()
                }
            }else{
                // When the map has no background_color key, the row gets the same default card as
                // the empty-metaAttr branch below.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        color_ebf2fe,
                        ColorUtils.setAlphaComponent(color_ebf2fe, 128),
                        color_ffffff
                    )
                ).apply {
                    setStroke(dp1.toInt(), color_e8e8e8)
                    cornerRadius = dp12
                }
                clParent.background = gradientDrawable
            }
        }else{
            // When metaAttr is empty, the default card fades from color_ebf2fe through its
            // half-alpha copy to white, with a 1dp color_e8e8e8 border and 12dp corners.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    color_ebf2fe,
                    ColorUtils.setAlphaComponent(color_ebf2fe, 128),
                    color_ffffff
                )
            ).apply {
                setStroke(dp1.toInt(), color_e8e8e8)
                cornerRadius = dp12
            }
            clParent.background = gradientDrawable
        }
    }
}
