/*
 * Draws each parent category in the e-book sort list. The selected one gets a white background
 * with dark text, and the others get the home page background with lighter text.
 */
package com.fenvonix.student.adapter.homepage

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.EBookSortBean

/**
 * @desc 电子图书分类
 */
class EBookSortParentAdapter(list: MutableList<EBookSortBean.Obj_listEntity>) : BaseQuickAdapter<EBookSortBean.Obj_listEntity, BaseViewHolder>(
        R.layout.item_ebook_sort_parent, list) {

    override fun convert(holder: BaseViewHolder, item: EBookSortBean.Obj_listEntity) {
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tvEBookSortParentName, item.title)
        }
        // Selection is read from each item's isSelect flag rather than held in the adapter, so a
        // change shows only after that row is rebound.
        if (item.isSelect) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.getView<TextView>(R.id.tvEBookSortParentName).setTextColor(ContextCompat.getColor(context,
                    R.color.black_cc))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.home_page_bg))
            holder.getView<TextView>(R.id.tvEBookSortParentName).setTextColor(ContextCompat.getColor(context,
                    R.color.black_66))
        }
    }
}
