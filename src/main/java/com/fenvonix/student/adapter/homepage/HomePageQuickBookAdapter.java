/*
 * Binds quick-book items into home-page cards. Each card shows a cover with rounded corners, the
 * view, like and comment counts, an optional duration and an optional type label. Each bind builds
 * a fresh corner transform and reloads the cover only when it differs from the one tagged on the
 * image view. Every other field is set from the item on every bind.
 */
package com.fenvonix.student.adapter.homepage;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.cxui.utils.DateUtils;
import com.fenvonix.student.R;
import com.fenvonix.student.data.bean.FlashItemBean;
import com.fenvonix.student.util.DisplayUtil;
import com.fenvonix.student.util.glide.CornerTransform;

import java.util.List;

public class HomePageQuickBookAdapter extends BaseQuickAdapter<FlashItemBean, BaseViewHolder> {

    public HomePageQuickBookAdapter(List<FlashItemBean> dataEntities) {
        super(R.layout.item_quick_book, dataEntities);
    }

    /**
     * getFlashCover() must be non-null, since equals is called on it before any load.
     */
    @Override
    protected void convert(BaseViewHolder helper, FlashItemBean item) {
        // The 8dp corner radius is converted to pixels for the current screen density.
        CornerTransform transformation = new CornerTransform(getContext(), DisplayUtil.dp2px(getContext(), 8.0F));
        // The four flags pick which corners skip rounding. Here the last two are skipped, so only
        // two corners come out rounded.
        transformation.setExceptCorner(false, false, true, true);
        // the tag remembers the loaded cover so a recycled view doesn't reload the same image
        if (!item.getFlashCover().equals(helper.getView(R.id.ivBg).getTag())) {
            // The tag is set before the load starts, so binding the same item again while its
            // image is still loading does not start a second request.
            helper.getView(R.id.ivBg).setTag(item.getFlashCover());
            // Memory and disk caching are both off, so each load fetches the cover again. The same
            // placeholder image is shown while loading, for a null URL and on error.
            Glide.with(getContext())
                    .load(item.getFlashCover())
                    .placeholder(R.mipmap.bg_quick_book_zhanwei)
                    .fallback(R.mipmap.bg_quick_book_zhanwei)
                    .error(R.mipmap.bg_quick_book_zhanwei)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(transformation)
                    .into((ImageView) helper.getView(R.id.ivBg));
        }

        // A view count of 0 (or a missing one) shows "0".
        if (item.getViewSum() != 0) {
            helper.setText(R.id.tvPageView, String.valueOf(item.getViewSum()));
        } else {
            helper.setText(R.id.tvPageView, "0");
        }

        // A duration of 0 hides the label. Any other value is passed to DateUtils.secToTime for
        // display.
        if (item.getFlashDuration() == 0) {
            helper.getView(R.id.tvDuration).setVisibility(View.GONE);
        } else {
            // Made visible again because a recycled row may have been hidden by an earlier item
            // with no duration.
            helper.getView(R.id.tvDuration).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvDuration, DateUtils.secToTime(item.getFlashDuration()));
        }

        helper.setText(R.id.tvName, item.getFlashTitle());
        helper.setText(R.id.tvPress, item.getPressName());
        // Like and comment counts are shown as plain numbers. Unlike the view count, they have no
        // special case for zero.
        helper.setText(R.id.tvLikeNum, String.valueOf(item.getLikeSum()));
        helper.setText(R.id.tvCommentNum, String.valueOf(item.getCommentSum()));

        // No tag without a link type (0); 1 and 2 get their own labels, and any other number shows
        // the generic one.
        if (item.getLinkType() != 0) {
            // Visibility is set on both branches so that a recycled row does not keep the state
            // left by the item it last showed.
            helper.getView(R.id.tvType).setVisibility(View.VISIBLE);
            switch (item.getLinkType()){
                case 1:
                    helper.setText(R.id.tvType, "教材");
                    break;
                case 2:
                    helper.setText(R.id.tvType, "课件");
                    break;
                default:
                    helper.setText(R.id.tvType, "其他");
                    break;
            }
        } else {
            helper.getView(R.id.tvType).setVisibility(View.GONE);
        }
    }
}
