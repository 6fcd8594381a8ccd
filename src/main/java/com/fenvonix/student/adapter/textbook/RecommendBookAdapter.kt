/*
 * Binds recommended books into small rows showing only the book name and its cover.
 */
package com.fenvonix.student.adapter.textbook

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.textbook.RecommendBookItemBean
import com.fenvonix.student.util.GlideUtil

class RecommendBookAdapter :
    BaseQuickAdapter<RecommendBookItemBean, BaseViewHolder>(R.layout.item_recommend_book2){

    override fun convert(holder: BaseViewHolder, item: RecommendBookItemBean) {
        holder.setText(R.id.tvBookName,item.bookName)

        //图片
        val imageView=holder.getView<ImageView>(R.id.ivBookCover)
        // The cover loads through the app's GlideUtil, using the adapter's context.
        GlideUtil.loadBookImg(context,item.cover,imageView)
    }
}
