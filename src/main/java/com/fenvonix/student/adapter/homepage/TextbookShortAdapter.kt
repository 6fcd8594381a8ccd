/*
 * Renders CommonShortData entries as item_short rows showing shortName, with selected entries
 * drawn in the theme colour and a visible ivSelect mark.
 */
package com.fenvonix.student.adapter.homepage

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.CommonShortData

class TextbookShortAdapter : BaseQuickAdapter<CommonShortData, BaseViewHolder> {

    /**
     * Starts with the given list as data; the no-argument constructor starts with an empty list.
     */
    constructor(list: MutableList<CommonShortData>) : super(R.layout.item_short, list)
    constructor() : super(R.layout.item_short)

    override fun convert(holder: BaseViewHolder, item: CommonShortData) {
        // A null or empty shortName clears the TextView's text.
        if (!TextUtils.isEmpty(item.shortName)) {
            holder.setText(R.id.tvShortName, item.shortName)
        } else {
            holder.setText(R.id.tvShortName, "")
        }
        // Both branches set the colour and the mark's visibility, because a recycled row may carry
        // the other state from its previous item.
        if (item.isSelect) {
            holder.getView<TextView>(R.id.tvShortName).setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            holder.getView<View>(R.id.ivSelect).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tvShortName).setTextColor(ContextCompat.getColor(context, R.color.black_99))
            holder.getView<View>(R.id.ivSelect).visibility = View.GONE
        }
    }
}
