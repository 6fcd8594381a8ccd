/*
 * Renders the parent category list, where the selected entry stands out from the others. convert
 * writes the title when it is non-empty and picks the background and text colour from
 * item.selectStatus. Both branches set both values, so a recycled row never keeps the other
 * state's colours. Selection lives in each bean, so whoever changes selectStatus must also refresh
 * the affected rows.
 */
package com.fenvonix.teacher.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CommonClassifyItemBean

class ElectronicBookSortParentAdapter: BaseQuickAdapter<CommonClassifyItemBean, BaseViewHolder>(R.layout.item_ebook_sort_parent) {

    override fun convert(holder: BaseViewHolder, item: CommonClassifyItemBean) {
        with(holder){
            if (!TextUtils.isEmpty(item.title)){
                setText(R.id.tvEBookSortParentName, item.title)
            }
            // Selected: white background with black_cc text; unselected rows use home_page_bg with
            // black_66 text.
            if (item.selectStatus){
                itemView.setBackgroundColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
                getView<TextView>(R.id.tvEBookSortParentName).setTextColor(ContextCompat.getColor(context, com.drarero.core.base.R.color.black_cc))
            }else{
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.home_page_bg))
                getView<TextView>(R.id.tvEBookSortParentName).setTextColor(ContextCompat.getColor(context, com.drarero.core.base.R.color.black_66))
            }
        }
    }
}
