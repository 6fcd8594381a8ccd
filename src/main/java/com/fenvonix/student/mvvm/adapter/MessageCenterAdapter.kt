package com.fenvonix.student.mvvm.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.UserUnReadMsgListItemBean

class MessageCenterAdapter : BaseQuickAdapter<UserUnReadMsgListItemBean, BaseViewHolder>(R.layout.item_message_center,null) {
    override fun convert(holder: BaseViewHolder, item: UserUnReadMsgListItemBean) {
        // extraNum gets a 本 suffix, e.g. 3 becomes "3本".
        holder.setText(R.id.tvBookTypeName,item.title)
                .setText(R.id.tvBookCount,"${item.extraNum}本")
                .setText(R.id.tvBookRecommendTime,item.time)
        if (item.noticeType == 1) {
            holder.setText(R.id.tvTypeName,"新书推荐")
        }
        // readStake 1 counts as read: grey count and no dot. Any other value shows a red count and
        // the dot.
        if (item.readStake == 1) {
            holder.setTextColor(R.id.tvBookCount, ContextCompat.getColor(context, R.color.black_66))
            holder.setGone(R.id.vDot,true)
        } else {
            // Opaque red given in ARGB hex form.
            holder.setTextColor(R.id.tvBookCount, Color.parseColor("#FFF74A3E"))
            holder.setVisible(R.id.vDot,true)
        }
    }

}
