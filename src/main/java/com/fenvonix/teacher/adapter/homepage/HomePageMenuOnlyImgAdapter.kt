/*
 * Shows each home menu entry as a single background image taken from its data item.
 */
package com.fenvonix.teacher.adapter.homepage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.homepage.TextBookData

/**
 * <p>
 * 首页 菜单显示 仅图片
 */
class HomePageMenuOnlyImgAdapter(data: MutableList<TextBookData>) :
    BaseQuickAdapter<TextBookData, BaseViewHolder>(
        R.layout.item_hompage_menu_only_img, data
    ) {
    override fun convert(holder: BaseViewHolder, item: TextBookData) {
        // moduleIconId is used directly as a drawable resource id for the bg_layout view's
        // background.
        holder.setBackgroundResource(R.id.bg_layout, item.moduleIconId)
    }
}
