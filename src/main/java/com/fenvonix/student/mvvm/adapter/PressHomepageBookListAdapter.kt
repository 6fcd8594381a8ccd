/*
 * Binds publisher book-list cards: the cover is loaded with a corner value of 4 through GlideUtil,
 * the title is shown twice (name and cover overlay) and the press name is set. The item's metaAttr
 * JSON may carry a title_color that overrides the overlay and press text colours; otherwise the
 * layout's own colours are restored.
 */
package com.fenvonix.student.mvvm.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.PressBookListItemBean
import com.drarero.base.utils.GlideUtil
import com.google.gson.Gson

/**
 * 出版社首页 书单
 */
class PressHomepageBookListAdapter :
    BaseQuickAdapter<PressBookListItemBean, BaseViewHolder>(R.layout.item_press_homepage_book_list_recommend) {
    /**
     * Holds the layout's original colour lists, taken from the first holder bound, so that rows
     * tinted by an earlier title_color can be reset.
     */
    private var defaultCoverNameColors: ColorStateList? = null
    private var defaultPressColors: ColorStateList? = null

    override fun convert(holder: BaseViewHolder, item: PressBookListItemBean) {
        GlideUtil.loadRoundImg(item.cover,
            holder.getView(R.id.ivBookListCover),
            4
        )
        holder.setText(R.id.tvBookListName, item.title)
            .setText(R.id.tvBookListCoverName, item.title)
            .setText(R.id.tvBookListPress, item.pressName)

        val tvCoverName = holder.getView<TextView>(R.id.tvBookListCoverName)
        val tvPress = holder.getView<TextView>(R.id.tvBookListPress)
        // Colours are reset before any override; without this a recycled row would keep the
        // previous item's title_color.
        tvCoverName.setTextColor(defaultCoverNameColors ?: tvCoverName.textColors.also { defaultCoverNameColors = it })
        tvPress.setTextColor(defaultPressColors ?: tvPress.textColors.also { defaultPressColors = it })
        val metaAttr = item.metaAttr
        // Null, blank and literal "null" strings (case-insensitive, after trimming) are skipped
        // before parsing.
        if (metaAttr != null && !metaAttr.trim().equals("null", true) && metaAttr.trim().isNotEmpty()) {
            // metaAttr is read as a JSON object into a map of strings.
            val data = Gson().fromJson(item.metaAttr, HashMap::class.java) as HashMap<String,String>
            if(data.containsKey("title_color")){
                // Color.parseColor throws on an unknown format such as "#12345"; the error is
                // printed and the default colours set above stay in place.
                try {
                    holder.setTextColor(R.id.tvBookListCoverName,Color.parseColor(data["title_color"]))
                        .setTextColor(R.id.tvBookListPress,Color.parseColor(data["title_color"]))
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

}
