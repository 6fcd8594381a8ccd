package com.fenvonix.student.adapter.homepage

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.PressBean
import com.drarero.base.utils.GlideUtil

class SearchPressAdapter : BaseQuickAdapter<PressBean.DataEntity, BaseViewHolder>(
        R.layout.item_search_press) {
    override fun convert(holder: BaseViewHolder, item: PressBean.DataEntity) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivPressCover))

        // The name is written when non-empty and cleared otherwise. The cover is always requested, even without a
        // URL.
        if (!TextUtils.isEmpty(item.press_name)) {
            holder.setText(R.id.tvPressName, item.press_name)
        } else {
            holder.setText(R.id.tvPressName, "")
        }
    }

}
