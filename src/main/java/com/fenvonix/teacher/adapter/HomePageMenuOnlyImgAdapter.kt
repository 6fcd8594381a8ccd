/*
 * Shows image-only menu tiles. convert uses item.code directly as a drawable resource id for the
 * bg_layout background, so each bean's code must hold a valid resource id rather than an arbitrary
 * number.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CommonCodeTabIntBean

class HomePageMenuOnlyImgAdapter: BaseQuickAdapter<CommonCodeTabIntBean, BaseViewHolder>(R.layout.item_hompage_menu_only_img) {

    override fun convert(holder: BaseViewHolder, item: CommonCodeTabIntBean) {
        with(holder){
            setBackgroundResource(R.id.bg_layout, item.code)
        }
    }
}
