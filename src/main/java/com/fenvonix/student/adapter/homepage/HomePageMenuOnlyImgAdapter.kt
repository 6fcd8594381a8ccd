/*
 * Renders each home page module as an image-only tile, using the item's moduleIconId as the
 * background resource of bg_layout. No text is bound.
 */
package com.fenvonix.student.adapter.homepage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.TextBookData

/**
 * @desc 首页模块
 */
class HomePageMenuOnlyImgAdapter(data: MutableList<TextBookData>) : BaseQuickAdapter<TextBookData, BaseViewHolder>(
        R.layout.item_hompage_menu_only_img, data) {

    override fun convert(holder: BaseViewHolder, item: TextBookData) {
        holder.setBackgroundResource(R.id.bg_layout, item.moduleIconId)
    }
}
