/*
 * Binds the user's uploaded dynamics: time, title and brief text first, then an audit status that
 * always overwrites the brief's view, then the cover image. The audit view's own text colours are
 * cached on the view as a tag. Each bind can then restore them before a rejected item paints the
 * text red.
 */
package com.fenvonix.teacher.adapter.mine

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.drarero.network.data.UserUploadDynamicItemBean

class UserDynamicAdapter : BaseQuickAdapter<UserUploadDynamicItemBean, BaseViewHolder>(R.layout.item_personal_has_stake_dynamic, null) {

    override fun convert(holder: BaseViewHolder, item: UserUploadDynamicItemBean) {
        holder.setText(R.id.tvDynamicTime, item.createTime)
        holder.setText(R.id.tvDynamicTitle, item.flashTitle)
        holder.setText(R.id.tvDynamicAuditStake, item.flashBrief)
        val tvAudit = holder.getView<TextView>(R.id.tvDynamicAuditStake)
        // On the first bind, the layout's colours are read and stored under the view's id as the
        // tag key. Later binds reuse that tag, so a red colour left by a previous item is never
        // mistaken for the default.
        val defaultColors = tvAudit.getTag(R.id.tvDynamicAuditStake) as? ColorStateList
            ?: tvAudit.textColors.also { tvAudit.setTag(R.id.tvDynamicAuditStake, it) }
        // Views are recycled, so the colours are restored first. Without this, a rejected row's
        // red would carry over to approved or pending rows.
        tvAudit.setTextColor(defaultColors)
        // Every branch rewrites tvDynamicAuditStake, so the flashBrief set above never stays
        // visible. Status 0 and 1 are matched directly, and any other value, e.g. 2 or -1, is
        // handled as rejected.
        when (item.checkStatus) {
            0 -> {//审核中
                holder.setText(R.id.tvDynamicAuditStake, "审核中")
            }
            1 -> {//审核通过
                // An approved item shows empty text in place of a status label.
                holder.setText(R.id.tvDynamicAuditStake, "")
            }
            else -> {//审核驳回
                // Only this branch sets the red colour; the other branches keep the layout's
                // default colour.
                holder.setText(R.id.tvDynamicAuditStake, "审核驳回")
                holder.setTextColor(R.id.tvDynamicAuditStake, ContextCompat.getColor(context, R.color.center_bottom_text_color_red))
            }
        }
        // The cover loads last through the base GlideUtil, which takes no context.
        GlideUtil.loadBookImg(item.flashCover, holder.getView(R.id.ivDynamicVideoBg))
    }
}
