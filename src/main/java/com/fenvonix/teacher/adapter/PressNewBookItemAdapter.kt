/*
 * Draws one new-book grid cell: a white rounded card, the book name, an author line built from
 * createUser, and a rounded cover. PressNewBookRecommendPageAdapter creates one of these adapters
 * for each page it binds.
 */
package com.fenvonix.teacher.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.dp8
import com.drarero.base.ext.loadRoundRadiusImg
import com.drarero.base.ext.setRoundRectBg
import com.drarero.model.PressBookItemBean
import com.dylanc.longan.getCompatColor

class PressNewBookItemAdapter : BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(R.layout.item_gridview_new_book_recommend) {

    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        holder.getView<View>(com.drarero.feature.epub.R.id.clContent).setRoundRectBg(context.getCompatColor(com.just.agentweb.R.color.white), dp8)
        holder.setText(com.drarero.feature.common.R.id.tvBookName,item.bookName)
            .setText(R.id.tvBookAuthor,"作者: ${item.createUser}")
        holder.getView<ImageView>(com.drarero.feature.common.R.id.ivBookCover).loadRoundRadiusImg(item.cover,4)
    }
}
