/*
 * Binds homepage flash items into cards that share the search card layout. Each card shows a cover
 * with an 8dp corner transform, view, like and comment counts, the title, the press, a type label
 * from linkType, and an optional duration badge. It works like the search adapter, but reads
 * FlashItemBean's camel-case fields and shows the duration whenever it is non-zero. The cover load
 * is skipped when the image view's tag already records the same URL. That check matters because
 * every request bypasses both the memory and disk caches.
 */
package com.fenvonix.student.adapter.homepage

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.FlashItemBean
import com.fenvonix.student.util.glide.CornerTransform

import android.view.View

/**
 * 首页-闪课
 */

class HomepageFlashItemAdapter :
    BaseQuickAdapter<FlashItemBean, BaseViewHolder>(R.layout.item_quick_book) {
    override fun convert(holder: BaseViewHolder, item: FlashItemBean) {
        val context = context
        // The corner radius is 8dp truncated to whole pixels, so density 2.0 gives 16.0.
        val cornerTransform =
            CornerTransform(
                context,
                (8 * (context.resources.displayMetrics.density)).toInt().toFloat()
            )
        cornerTransform.setExceptCorner(false, false, true, true)
        // The view's tag holds the URL last loaded into it. Rebinding a recycled holder to the
        // same cover leaves the image as it is instead of loading it again without any cache.
        if (item.flashCover != holder.getView<View>(R.id.ivBg).tag) {
            holder.getView<View>(R.id.ivBg).tag = item.flashCover
            Glide.with(context)
                .load(item.flashCover)
                .placeholder(R.mipmap.bg_quick_book_zhanwei)
                .fallback(R.mipmap.bg_quick_book_zhanwei)
                .error(R.mipmap.bg_quick_book_zhanwei)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(cornerTransform)
                .into(holder.getView<ImageView>(R.id.ivBg))
        }
        holder.setText(R.id.tvPageView, item.viewSum.toString())
        // A duration of 0 hides the badge. Any other value makes it visible and shows the text
        // from DateUtils.secToTime. Visibility is set in both branches so a recycled card never
        // shows a stale badge.
        if (item.flashDuration == 0) {
            holder.getView<View>(R.id.tvDuration).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.tvDuration).visibility = View.VISIBLE
            holder.setText(
                R.id.tvDuration, DateUtils.secToTime(
                    item.flashDuration
                )
            )
        }
        holder.setText(R.id.tvName, item.flashTitle)
            .setText(R.id.tvPress, item.pressName)
            .setText(R.id.tvLikeNum, item.likeSum.toString())
            .setText(R.id.tvCommentNum, item.commentSum.toString())
        // A linkType of 1 is labelled textbook and 2 is labelled courseware. Every other value
        // falls through to other.
        when (item.linkType) {
            1 -> holder.setText(R.id.tvType, "教材")
            2 -> holder.setText(R.id.tvType, "课件")
            else -> holder.setText(R.id.tvType, "其他")
        }
    }
}
