/*
 * Binds replies under a comment into the same row layout that the comment list uses. Each row
 * shows the name, relative time, like count and icon, avatar, and a delete button when the stored
 * user id matches. A reply to the parent comment shows its text as it is, while a reply to another
 * reply is prefixed with that user's name.
 */
package com.fenvonix.student.adapter.quickbook

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.FlashReplyBean
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.utils.GlideUtil

class DetailReplyAdapter :
    BaseQuickAdapter<FlashReplyBean.ChildListBean, BaseViewHolder>(R.layout.item_book_detail_comment) {

    override fun convert(holder: BaseViewHolder, item: FlashReplyBean.ChildListBean) {
        val likeStatusImage = holder.getView<ImageView>(R.id.detail_comment_like_status)
        val avatarView = holder.getView<ImageView>(R.id.detail_comment_user_head)
        holder.setText(R.id.detail_comment_user_name, item.user_name)
            .setText(R.id.detail_comment_publish_time, DateUtils.getNewChatTime(item.add_time * 1000))
        // A zero like count shows the word for like instead of the digit 0.
        if (item.comment_like_sum == 0) {
            holder.setText(R.id.detail_comment_like_num, "赞")
        } else {
            holder.setText(R.id.detail_comment_like_num, "${item.comment_like_sum}")
        }
        if (item.status == 1) {
            likeStatusImage.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan)
        } else {
            likeStatusImage.setImageResource(R.mipmap.ic_ping_lun_dian_zan)
        }
        if (item.is_reply_parent == 1) {
            holder.setText(R.id.detail_comment_content, item.comment)
        } else {
            // For example, reply_user_name user2 and comment ok render as @user2：ok, with a
            // full-width colon between them.
            holder.setText(R.id.detail_comment_content, "@${item.reply_user_name}：${item.comment}")
        }
        GlideUtil.loadUserHeadImg(item.img, avatarView)
        holder.setVisible(
            R.id.detail_comment_del_btn,
            KVManager.getInt("userId", 1) == item.user_id
        )
    }
}
