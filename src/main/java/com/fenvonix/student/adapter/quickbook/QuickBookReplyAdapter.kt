/*
 * Binds replies (ChildListBean) into item_quick_book_reply rows, using the same like-count,
 * like-icon, avatar and delete-button rules as the comment list. The content line depends on
 * whether the reply answers the parent comment or another reply. The delete button shows only when
 * the stored "userId" equals the reply's author.
 */
package com.fenvonix.student.adapter.quickbook

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.FlashReplyBean
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.utils.GlideUtil

class QuickBookReplyAdapter :
    BaseQuickAdapter<FlashReplyBean.ChildListBean, BaseViewHolder>(R.layout.item_quick_book_reply) {
    override fun convert(holder: BaseViewHolder, item: FlashReplyBean.ChildListBean) {
        val flashReplyLikeStatusView = holder.getView<ImageView>(R.id.reply_like_status)
        val flashReplyUserHeadView = holder.getView<ImageView>(R.id.reply_user_head)
        holder.setText(R.id.reply_user_name, item.user_name)
            .setText(R.id.reply_publish_time, DateUtils.getNewChatTime(item.add_time * 1000))
        if (item.comment_like_sum == 0) {
            holder.setText(R.id.reply_like_num, "赞")
        } else {
            holder.setText(R.id.reply_like_num, item.comment_like_sum.toString())
        }
        if (item.status == 1) {
            flashReplyLikeStatusView.setImageResource(R.mipmap.ic_ping_lun_yi_dian_zan)
        } else {
            flashReplyLikeStatusView.setImageResource(R.mipmap.ic_ping_lun_dian_zan)
        }
        // When is_reply_parent is 1, the comment text is shown as is. For any other value, the
        // replied-to user's name is prepended, so user U and text T show as "@U：T".
        if (item.is_reply_parent == 1) {
            holder.setText(R.id.reply_content, item.comment)
        } else {
            holder.setText(R.id.reply_content, "@${item.reply_user_name}：${item.comment}")
        }
        GlideUtil.loadUserHeadImg(item.img, flashReplyUserHeadView)
        //判断是否显示删除按钮
        val visibility = if (KVManager.getInt(
                "userId",
                -1
            ) == item.user_id
        ) View.VISIBLE else View.GONE
        // The default of -1 means the button shows without a stored id only if user_id is also -1.
        holder.setVisible(R.id.reply_del_btn, visibility == View.VISIBLE)
    }
}
