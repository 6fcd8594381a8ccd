/*
 * Fills each row of a book's comment list with the author name, comment text, relative publish
 * time, reply and like counts, like icon and avatar. The delete button is shown only when the
 * stored userId equals the comment's user_id. Each branch sets both of its outcomes, so a recycled
 * row keeps nothing from the item it showed before.
 */
package com.fenvonix.student.adapter.quickbook

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.FlashCommentBean
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.utils.GlideUtil

class BookDetailCommentAdapter :
    BaseQuickAdapter<FlashCommentBean.DataBean, BaseViewHolder>(R.layout.item_book_detail_comment) {

    override fun convert(holder: BaseViewHolder, item: FlashCommentBean.DataBean) {
        val likeStatusImage = holder.getView<ImageView>(R.id.detail_comment_like_status)
        val avatarView = holder.getView<ImageView>(R.id.detail_comment_user_head)
        val replyTextView = holder.getView<TextView>(R.id.detail_comment_reply)
        holder.setText(R.id.detail_comment_user_name, item.user_name)
            .setText(R.id.detail_comment_content, item.comment)
            .setText(R.id.detail_comment_publish_time, DateUtils.getNewChatTime(item.add_time * 1000))
        if (item.reply_count > 0) {
            holder.setText(R.id.detail_comment_reply, "${item.reply_count}回复")
            replyTextView.setBackgroundResource(R.drawable.bg_round_corner_gray_12dp)
        } else {
            holder.setText(R.id.detail_comment_reply, "回复")
            // Resource id 0 clears the rounded background, so a row with no replies shows plain
            // reply text.
            replyTextView.setBackgroundResource(0)
        }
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
        GlideUtil.loadUserHeadImg(item.img, avatarView)
        holder.setVisible(
            R.id.detail_comment_del_btn,
            KVManager.getInt("userId", -1) == item.user_id
        )
    }
}
