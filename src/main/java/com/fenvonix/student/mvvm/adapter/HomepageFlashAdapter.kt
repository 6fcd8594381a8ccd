/*
 * Binds FlashItem entries into item_quick_book cards. Each card shows a cover image with rounded
 * corners, the view, like and comment counts, the duration, title, press name and a type label
 * chosen by linkType. One CornerTransform is built on the first bind and reused for every row. The
 * cover URL is stored as a tag on the image view, so a rebind with the same cover skips the Glide
 * load.
 */
package com.fenvonix.student.mvvm.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.mvvm.data.bean.FlashItem
import com.fenvonix.student.util.glide.CornerTransform

class HomepageFlashAdapter : BaseQuickAdapter<FlashItem, BaseViewHolder>(R.layout.item_quick_book, null) {
    /**
     * Lazily created because the adapter's context is only usable once binding starts.
     */
    private lateinit var transformation: CornerTransform
    override fun convert(holder: BaseViewHolder, item: FlashItem) {
        if (!::transformation.isInitialized) {
            // The corner radius is 8 dp in pixels, truncated to a whole number; at density 2.75 it
            // is 22.0, not 22.0 exactly scaled.
            val transform = CornerTransform(context, (8 * context.resources.displayMetrics.density).toInt().toFloat())
            transform.setExceptCorner(false, false, true, true)
            transformation = transform
        }
        // The tag holds the cover last loaded into this view. A recycled holder showing another
        // item has a different tag and reloads. Both sides being null also counts as a match and
        // skips the load.
        val tag = holder.getView<View>(R.id.ivBg).tag
        if (item.flashCover != tag) {
            holder.getView<View>(R.id.ivBg).tag = item.flashCover
            Glide.with(context)
                    .load(item.flashCover)
                    .placeholder(R.mipmap.bg_quick_book_zhanwei)
                    .fallback(R.mipmap.bg_quick_book_zhanwei)
                    .error(R.mipmap.bg_quick_book_zhanwei)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(transformation)
                    .into(holder.getView<ImageView>(R.id.ivBg))
        }
        // The duration is hidden when flashDuration is 0 seconds; otherwise secToTime formats it.
        holder.setText(R.id.tvPageView, item.viewSum.toString())
                .setGone(R.id.tvDuration, item.flashDuration == 0)
                .setText(R.id.tvDuration, DateUtils.secToTime(item.flashDuration))
                .setText(R.id.tvName, item.flashTitle)
                .setText(R.id.tvPress, item.pressName)
                .setText(R.id.tvLikeNum, item.likeSum.toString())
                .setText(R.id.tvCommentNum, item.commentSum.toString())
        // Makes the label visible again first, because a recycled holder may still have it gone
        // from an earlier linkType 0 item.
        holder.setGone(R.id.tvType, false)
        // linkType 0 hides the label, 1 and 2 give fixed labels, and every other value falls back
        // to "其他".
        when (item.linkType) {
            0 -> {
                holder.setGone(R.id.tvType, true)
            }
            1 -> {
                holder.setText(R.id.tvType,"教材")
            }
            2 -> {
                holder.setText(R.id.tvType,"课件")
            }
            else ->{
                holder.setText(R.id.tvType,"其他")
            }
        }
    }
}
