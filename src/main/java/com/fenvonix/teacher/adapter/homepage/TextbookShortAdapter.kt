/*
 * Binds textbook short names in a selectable list. The item's isSelect flag decides the text
 * colour and whether the selection mark is shown.
 */
package com.fenvonix.teacher.adapter.homepage

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.CommonShortData

/**
 * 教材简称适配器
 *
 */
class TextbookShortAdapter : BaseQuickAdapter<CommonShortData, BaseViewHolder> {
    /**
     * One constructor takes an initial list, and the other starts with no data for the adapter's
     * base to fill later.
     */
    constructor(list: MutableList<CommonShortData>) : super(R.layout.item_short, list)
    constructor() : super(R.layout.item_short, null)

    override fun convert(holder: BaseViewHolder, item: CommonShortData) {
        // An empty short name clears the text, so a recycled row does not show the previous item's
        // name.
        if (!TextUtils.isEmpty(item.shortName)) {
            holder.setText(R.id.tvShortName, item.shortName)
        } else {
            holder.setText(R.id.tvShortName, "")
        }
        // Both branches set the colour and the mark's visibility together, so a selected item
        // shows theme-coloured text with the mark. An unselected item shows gray text and the mark
        // is removed from the layout.
        if (item.isSelect) {
            holder.getView<TextView>(R.id.tvShortName).setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            holder.getView<View>(R.id.ivSelect).visibility = View.VISIBLE
        }else {
            holder.getView<TextView>(R.id.tvShortName).setTextColor(ContextCompat.getColor(context, R.color.black_99))
            holder.getView<View>(R.id.ivSelect).visibility = View.GONE
        }
    }
}
