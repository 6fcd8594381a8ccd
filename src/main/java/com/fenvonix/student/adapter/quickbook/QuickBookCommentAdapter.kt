/*
 * Binds flash comments into item_quick_book_comment rows. Each bind sets the author, the text and
 * a relative publish time, then picks the like label, the reply label and its background, and the
 * like icon from the item's fields. It also compares the stored "userId" with the author to decide
 * whether the delete button shows. Every view state is set in both branches, so recycled holders
 * never carry values from an earlier row.
 */
package com.fenvonix.student.adapter.quickbook

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.FlashCommentBean
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.utils.GlideUtil

class QuickBookCommentAdapter :
    BaseQuickAdapter<FlashCommentBean.DataBean, BaseViewHolder>(R.layout.item_quick_book_comment) {
    override fun convert(holder: BaseViewHolder, item: FlashCommentBean.DataBean) {
        val flashCommentLikeStatusView = holder.getView<ImageView>(R.id.comment_like_status)
        val flashCommentUserHeadView = holder.getView<ImageView>(R.id.comment_user_head)
        val flashCommentReplyView = holder.getView<TextView>(R.id.comment_reply)
        holder.setText(R.id.comment_user_name, item.user_name)
            .setText(R.id.comment_content, item.comment)
            .setText(R.id.comment_publish_time, DateUtils.getNewChatTime(item.add_time * 1000))
        // A zero count shows the fixed word 赞 instead of the number 0.
        if (item.comment_like_sum == 0) {
            holder.setText(R.id.comment_like_num, "赞")
        } else {
            holder.setText(R.id.comment_like_num, item.comment_like_sum.toString())
        }

        // A positive count shows the number before the label, so 3 gives "3回复", on a gray rounded
        // background.
        if (item.reply_count > 0) {
            holder.setText(R.id.comment_reply, "${item.reply_count}回复")
            flashCommentReplyView.setBackgroundResource(R.drawable.bg_round_corner_gray_12dp)
        } else {
            holder.setText(R.id.comment_reply, "回复")
            // Resource 0 removes the background, which a recycled holder could otherwise keep from
            // a row that had replies.
            flashCommentReplyView.setBackgroundResource(0)
        }

        // Only status 1 selects the liked icon; any other value shows the unliked one.
        if (item.status == 1) {
            flashCommentLikeStatusView.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan)
        } else {
            flashCommentLikeStatusView.setImageResource(R.mipmap.ic_ping_lun_dian_zan)
        }
        GlideUtil.loadUserHeadImg(item.img, flashCommentUserHeadView)
        //判断是否显示删除按钮
        val visibility = if (KVManager.getInt(
                "userId",
                -1
            ) == item.user_id
        ) View.VISIBLE else View.GONE
        // KVManager falls back to -1 when no "userId" is stored, so the button shows only when the
        // ids match. setVisible receives just the result of that comparison.
        holder.setVisible(R.id.comment_del_btn, visibility == View.VISIBLE)
    }
}
