/*
 * Shows each featured book as its name and a cover with 4-radius rounded corners.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.loadRoundRadiusImg
import com.drarero.model.PressBookItemBean

class PressHomepageFocusBookAdapter : BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(R.layout.item_press_homepage_book_emphasis_recommend) {

    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        // The cover and name ids come from the common feature module's resources, so this row
        // layout must define both of them.
        holder.getView<ImageView>(com.drarero.feature.common.R.id.ivBookCover).loadRoundRadiusImg(item.cover,4)
        holder.setText(com.drarero.feature.common.R.id.tvBookName,item.bookName)
    }
}
