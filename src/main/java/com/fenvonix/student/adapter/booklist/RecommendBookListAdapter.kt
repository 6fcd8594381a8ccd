/*
 * Binds a RecommendBookListItemBean into a recommend-list cell: title, press name, cover image, an
 * optional top margin and text colours. The text colours the layout gives the two text views are
 * captured on the first bind and reapplied on every bind. A title_color value parsed from the JSON
 * string metaAttr can then override both, without leaking into recycled cells.
 */
package com.fenvonix.student.adapter.booklist

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.drarero.base.utils.GlideUtil
import com.google.gson.Gson

/**
 * 推荐书单adapter
 */
class RecommendBookListAdapter(private val needBottomMargin: Boolean = false) :
    BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(R.layout.item_recommend_book_list) {

    /**
     * These hold the first bound views' original colours. They stay null until the first convert
     * call fills them.
     */
    private var defaultNameColors: ColorStateList? = null
    private var defaultPressColors: ColorStateList? = null

    override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {
        holder.setText(R.id.tvBookListName, item.title).setText(R.id.tvPressName, item.pressName)
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivBookListCover))

        if (needBottomMargin) {
            // This cast needs the RecyclerView to use a GridLayoutManager. With any other layout
            // manager it throws.
            val params = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
            // The margin is 16dp on top only, e.g. 48px at density 3. Left, right and bottom are
            // set to 0.
            params.setMargins(0, (16 * context.resources.displayMetrics.density).toInt(), 0, 0)
            holder.itemView.layoutParams = params
        }

        // 设置标题和出版社字体颜色
        val tvName = holder.getView<TextView>(R.id.tvBookListName)
        val tvPress = holder.getView<TextView>(R.id.tvPressName)
        // The elvis with also reads and caches the colours once. Resetting them here undoes a
        // title_color a previous item applied to this recycled view.
        val nameColors = defaultNameColors ?: tvName.textColors.also { defaultNameColors = it }
        val pressColors = defaultPressColors ?: tvPress.textColors.also { defaultPressColors = it }
        tvName.setTextColor(nameColors)
        tvPress.setTextColor(pressColors)
        // A null, blank or literal "null" metaAttr skips parsing, and the cell keeps the default
        // colours just set.
        if (!item.metaAttr.isNullOrEmpty() && !item.metaAttr!!.trim().equals("null", true) && item.metaAttr!!.trim().isNotEmpty()) {
            val map = Gson().fromJson(item.metaAttr, HashMap::class.java) as HashMap<String, String>
            // The same title_color is applied to both the title and the press name.
            if (map.containsKey("title_color")) {
                try {
                    // An unparseable title_color is caught, and both text views keep their
                    // default colours.
                    holder.setTextColor(R.id.tvBookListName, Color.parseColor(map["title_color"]))
                        .setTextColor(R.id.tvPressName, Color.parseColor(map["title_color"]))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
