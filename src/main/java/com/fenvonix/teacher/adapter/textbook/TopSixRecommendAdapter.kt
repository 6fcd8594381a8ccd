/*
 * Binds the top recommended books using the same row layout as the load-more recommendation list.
 * The selection-count label depends on itemType: 1 shows a teacher count and any other value a
 * school count. The same status flags control the badges.
 */
package com.fenvonix.teacher.adapter.textbook

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.ext.setColorText
import com.drarero.model.CxgBookIndexBookItemBean
import com.cyronia.base.ext.setHasDefStrText
import com.cyronia.base.utils.GlideUtil

class TopSixRecommendAdapter:BaseQuickAdapter<CxgBookIndexBookItemBean, BaseViewHolder>(R.layout.item_recommend_book) {

    override fun convert(holder: BaseViewHolder, item: CxgBookIndexBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivBookCover))
        holder.setText(R.id.tvBookName, item.bookName)
        holder.getView<TextView>(R.id.tvBookAuthor).setHasDefStrText(item.author,"作者:")
        holder.getView<TextView>(R.id.tvBookPress).setHasDefStrText(item.pressName,"出版社:")
        holder.getView<TextView>(R.id.tvIsbn).setHasDefStrText(item.isbn,"ISBN:")
        // Only the label changes between the two branches; both show usedNum as its string form.
        if(item.itemType==1){
            holder.getView<TextView>(R.id.tvChooseNum).setColorText("老师选用人数: ",item.usedNum.toString())
        }else{
            holder.getView<TextView>(R.id.tvChooseNum).setColorText("学校选用数: ",item.usedNum.toString())
        }
        //新版本标识
        holder.setGone(R.id.ivBookNewVersion,item.newVersionStatus==0)
        //打磨新版本
        holder.setGone(R.id.ivBookExcellent,item.excellent==0)
        //新样式
        holder.setGone(R.id.ivNewPattern,item.newPatternStatus==0)
        //数字教材
        holder.setVisible(R.id.llDigitalBookTag, item.digitalStatus==1)
    }


}
