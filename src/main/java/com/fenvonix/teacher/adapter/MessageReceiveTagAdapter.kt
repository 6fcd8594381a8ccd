package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.fenvonix.student.R

/**
 * 消息接收标签: the tag title, with a delete button (R.id.ivDeleteMessageTag) the screen listens to.
 */
class MessageReceiveTagAdapter : BaseQuickAdapter<MessageReceiveTag, BaseViewHolder>(R.layout.item_message_receive_tag) {

    override fun convert(holder: BaseViewHolder, item: MessageReceiveTag) {
        holder.setText(R.id.tvMessageTagName, item.title)
    }
}
