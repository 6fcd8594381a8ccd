/*
 * Binds the parent categories of the e-textbook category list. Each item's select flag decides the
 * row's background and text colour.
 */
package com.fenvonix.teacher.adapter.homepage

import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CommonClassifyItemBean

/**
 * 电子课本分类父级列表适配器
 */
class EBookSortParentAdapter :
    BaseQuickAdapter<CommonClassifyItemBean, BaseViewHolder>(R.layout.item_ebook_sort_parent) {
    override fun convert(holder: BaseViewHolder, item: CommonClassifyItemBean) {
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tvEBookSortParentName, item.title)
        }
        // A selected row gets a white background and darker text, and an unselected row gets the
        // page background and lighter text. Both branches set both properties, so recycled rows
        // always match their item's flag.
        if (item.select) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
            holder.getView<TextView>(R.id.tvEBookSortParentName)
                .setTextColor(ContextCompat.getColor(context, R.color.black_cc))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.home_page_bg))
            holder.getView<TextView>(R.id.tvEBookSortParentName)
                .setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }
    }
}
