/*
 * Renders flash-search results as cards. Each card shows a cover with an 8dp corner transform,
 * view, like and comment counts, the title, the press and a type label taken from link_type. The
 * duration view is always hidden in these cards. The cover load is skipped when the image view's
 * tag already holds the same URL.
 */
package com.fenvonix.student.adapter.homepage

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.QuickBookHomeFlashBean
import com.fenvonix.student.util.glide.CornerTransform

class FlashSearchAdapter :
    BaseQuickAdapter<QuickBookHomeFlashBean.DataBean, BaseViewHolder>(R.layout.item_quick_book) {
    override fun convert(
        holder: BaseViewHolder,
        item: QuickBookHomeFlashBean.DataBean
    ) {
        val context = context
        // A new transform is built on every bind. The radius is 8dp in whole pixels, so density
        // 3.0 gives 24.0.
        val cornerTransform =
            CornerTransform(
                context,
                (8 * (context.resources.displayMetrics.density)).toInt().toFloat()
            )
        // CornerTransform decides which corners these four flags affect.
        cornerTransform.setExceptCorner(false, false, true, true)
        // The tag records the last URL loaded into this view. When a recycled holder is rebound to
        // the same cover, no new request is started. Without this check, every rebind would load
        // the cover again from its source, because both the memory cache and the disk cache are
        // switched off below.
        if (item.flash_cover != holder.getView<View>(R.id.ivBg).tag) {
            holder.getView<View>(R.id.ivBg).tag = item.flash_cover
            Glide.with(context)
                .load(item.flash_cover)
                .placeholder(R.mipmap.bg_quick_book_zhanwei)
                .fallback(R.mipmap.bg_quick_book_zhanwei)
                .error(R.mipmap.bg_quick_book_zhanwei)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(cornerTransform)
                .into(holder.getView<ImageView>(R.id.ivBg))
        }
        holder.setText(R.id.tvPageView, item.view_sum.toString())
        // Search results never show a duration, so the view is hidden on every bind.
        holder.getView<View>(R.id.tvDuration).visibility = View.GONE
        holder.setText(R.id.tvName, item.flash_title)
            .setText(R.id.tvPress, item.press_name)
            .setText(R.id.tvLikeNum, item.like_sum.toString())
            .setText(R.id.tvCommentNum, item.comment_sum.toString())
        // A link_type of 1 is labelled textbook and 2 is labelled courseware. Any other value,
        // including 0, is labelled other.
        when (item.link_type) {
            1 -> holder.setText(R.id.tvType, "教材")
            2 -> holder.setText(R.id.tvType, "课件")
            else -> holder.setText(R.id.tvType, "其他")
        }
    }
}
