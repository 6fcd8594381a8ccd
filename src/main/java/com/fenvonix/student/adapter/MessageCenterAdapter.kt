package com.fenvonix.student.adapter

import android.graphics.Color

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.UserUnReadMsgListItemBean

class MessageCenterAdapter :
    BaseQuickAdapter<UserUnReadMsgListItemBean, BaseViewHolder>(
        R.layout.item_message_center,
        null
    ) {
    override fun convert(holder: BaseViewHolder, item: UserUnReadMsgListItemBean) {
        holder
            .setText(R.id.tvBookTypeName, item.title)
            .setText(R.id.tvBookCount,"${item.extraNum}本")
            .setText(R.id.tvBookRecommendTime,item.time)
        // Only noticeType 1 sets a type label. For any other type, tvTypeName is left as it is.
        if (item.noticeType==1){holder.setText(R.id.tvTypeName,"新书推荐")}
        // readStake 1 means read, giving a grey count and a hidden dot. Any other value shows the
        // dot and a red count.
        if (item.readStake==1){
            holder.setTextColor(R.id.tvBookCount,ContextCompat.getColor(context, R.color.black_66))
            holder.setGone(R.id.vDot,true)
        }else{
            holder.setTextColor(R.id.tvBookCount, Color.parseColor("#FFF74A3E"))
            holder.setVisible(R.id.vDot,true)
        }
    }
}
