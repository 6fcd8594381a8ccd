package com.fenvonix.student.adapter.homepage;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.cxui.utils.DateUtils;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.homepage.HomePageFlashBean;
import com.fenvonix.student.util.DisplayUtil;
import com.fenvonix.student.util.glide.CornerTransform;

import java.util.List;

/**
 * Binds quick-book cards: cover, counts, optional duration and an optional type tag.
 */
public class HomePageQuickBookAdapter extends BaseQuickAdapter<HomePageFlashBean.DataEntity, BaseViewHolder> {

    public HomePageQuickBookAdapter(List<HomePageFlashBean.DataEntity> dataEntities) {
        super(R.layout.item_quick_book, dataEntities);
    }

    /**
     * getFlash_cover() must be non-null, since equals is called on it before any load.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomePageFlashBean.DataEntity item) {
        // A new transform is built on every bind and its corner flags are set before Glide gets
        // it; 8dp is converted to pixels for the current screen.
        CornerTransform transformation = new CornerTransform(getContext(), DisplayUtil.dp2px(getContext(), 8.0F));
        transformation.setExceptCorner(false, false, true, true);
        // the tag remembers the loaded cover so a recycled view doesn't reload the same image
        if (!item.getFlash_cover().equals(helper.getView(R.id.ivBg).getTag())) {
            helper.getView(R.id.ivBg).setTag(item.getFlash_cover());
            // Memory and disk caching are both off, so each load that passes the tag check fetches
            // again; one image serves as placeholder, as fallback for a null URL, and on error.
            Glide.with(getContext())
                    .load(item.getFlash_cover())
                    .placeholder(R.mipmap.bg_quick_book_zhanwei)
                    .fallback(R.mipmap.bg_quick_book_zhanwei)
                    .error(R.mipmap.bg_quick_book_zhanwei)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(transformation)
                    .into((ImageView) helper.getView(R.id.ivBg));
        }

        // A missing view count shows "0" rather than "null".
        if (item.getView_sum() != null) {
            helper.setText(R.id.tvPageView, String.valueOf(item.getView_sum()));
        } else {
            helper.setText(R.id.tvPageView, "0");
        }

        // Visibility is set in both branches because a recycled view may still carry the previous
        // item's state.
        if (item.getFlash_duration() == 0) {
            helper.getView(R.id.tvDuration).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvDuration).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvDuration, DateUtils.secToTime(item.getFlash_duration()));
        }

        helper.setText(R.id.tvName, item.getFlash_title());
        helper.setText(R.id.tvPress, item.getPress_name());
        helper.setText(R.id.tvLikeNum, String.valueOf(item.getLike_sum()));
        helper.setText(R.id.tvCommentNum, String.valueOf(item.getComment_sum()));

        // The null check comes first because the switch unboxes the value; 1 and 2 get their own
        // labels, and any other number shows the generic one.
        if (item.getLink_type() != null) {
            helper.getView(R.id.tvType).setVisibility(View.VISIBLE);
            switch (item.getLink_type()){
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
