/*
 * Binds a message row from a UserUnReadMsgListItemBean: title, extraNum with a 本 suffix and time,
 * then a type label chosen by noticeType, and a count colour and dot chosen by readStake.
 */
package com.fenvonix.teacher.adapter

import android.graphics.Color
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.UserUnReadMsgListItemBean

class MessageCenterAdapter :
    BaseQuickAdapter<UserUnReadMsgListItemBean, BaseViewHolder>(R.layout.item_message_center) {
    override fun convert(holder: BaseViewHolder, item: UserUnReadMsgListItemBean) {
        holder.setText(R.id.tvBookTypeName,item.title)
            .setText(R.id.tvBookCount,"${item.extraNum}本")
            .setText(R.id.tvBookRecommendTime,item.time)
        // tvTypeName is set for noticeType 1. Other types get the layout's text back, kept on the
        // view at its first bind.
        val tvTypeName = holder.getView<TextView>(R.id.tvTypeName)
        if (tvTypeName.getTag(R.id.tvTypeName) == null) {
            tvTypeName.setTag(R.id.tvTypeName, tvTypeName.text ?: "")
        }
        if (item.noticeType==1){
            holder.setText(R.id.tvTypeName,"新书推荐")
        }else{
            tvTypeName.text = tvTypeName.getTag(R.id.tvTypeName) as CharSequence
        }
        // readStake 1 gives the count the black_66 colour and hides vDot; any other value gives
        // the fixed ARGB colour and shows vDot. Both branches set colour and visibility, so a
        // recycled row does not carry over the previous message's state.
        if(item.readStake==1){
            holder.setTextColor(R.id.tvBookCount,ContextCompat.getColor(context,com.drarero.core.base.R.color.black_66))
            holder.setGone(R.id.vDot,true)
        }else{
            holder.setTextColor(R.id.tvBookCount, Color.parseColor("#FFF74A3E"))
            holder.setVisible(R.id.vDot,true)
        }
    }
}
