/*
 * Drives a RecyclerView video feed. Each row shows one flash item's press name, book name, like
 * and comment counts, logo and like state, and sends taps on its controls to an
 * OnItemClickListener along with the row position. Binding a row registers the item's video URL
 * with the shared PreloadManager under that position, and detaching the row removes the task by
 * URL, using the position recorded on the holder. The adapter keeps the list it was given and
 * appends to it in addData, so the caller and the adapter share one list.
 */
package com.fenvonix.student.adapter.quickbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.bean.quickbook.QuickBookHomeFlashBean;
import com.drarero.base.utils.GlideUtil;
import com.fenvonix.student.widget.TikTokView;
import com.dueeeke.videocontroller.cache.PreloadManager;

import java.util.List;

public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {
    /**
     * Must be set through onItemClickListener(...) before any row is tapped, because the click
     * handlers call it without a null check.
     */
    private OnItemClickListener onItemClickListener;
    private List<QuickBookHomeFlashBean.DataBean> flashData;
    private Context context;

    public void onItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TikTokAdapter(Context context, List<QuickBookHomeFlashBean.DataBean> flashData) {
        this.flashData = flashData;
        this.context = context;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tik_tok, viewGroup, false);
        return new VideoHolder(v);
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int position) {
        // Each handler reports the position captured when this row was bound, not the holder's
        // current adapter position.
        final int finalPosition = position;
        QuickBookHomeFlashBean.DataBean flashDataBean = flashData.get(position);
        // Stored so that onViewDetachedFromWindow can find which item's URL to remove from the
        // preloader.
        holder.mPosition = position;
        holder.videoAuthorText.setText("@" + flashDataBean.getPress_name());
        holder.videoNameText.setText(flashDataBean.getBook_name());
        holder.videoPressNameText.setText(flashDataBean.getPress_name());
        holder.likeText.setText(flashDataBean.getLike_sum() + "");
        holder.commentText.setText(flashDataBean.getComment_sum() + "");
        GlideUtil.INSTANCE.loadUserHeadImg(flashDataBean.getLogo_thumbnail(), holder.videoAuthorIcon);
        // The detail button appears only for link types 1 and 11. Every other value hides it.
        if (flashDataBean.getLink_type() == 1 || flashDataBean.getLink_type() == 11) {
            holder.videoDetailBtn.setVisibility(View.VISIBLE);
        } else {
            holder.videoDetailBtn.setVisibility(View.GONE);
        }
        // Only exactly 1 counts as liked. Any other value shows the unliked icon.
        if (flashDataBean.getIs_like() == 1) {
            holder.likeImg.setImageResource(R.mipmap.ic_flash_like);
        } else {
            holder.likeImg.setImageResource(R.mipmap.ic_flash_unlike);
        }
        holder.videoDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.toBookDetail(finalPosition);
            }
        });
        holder.videoAuthorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.toPressDetail(finalPosition);
            }
        });
        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.showComment(finalPosition);
            }
        });
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.addLike(finalPosition);
            }
        });
        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.toShare(finalPosition);
            }
        });
        // Registers this item's video URL for preloading together with its position. The matching
        // removal runs when the row leaves the window.
        PreloadManager.getInstance(holder.itemView.getContext())
                .addPreloadTask(flashDataBean.getFlash_url(), position);
    }

    @Override
    public void onViewDetachedFromWindow(VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Relies on the position stored at bind time, so that index must still be valid in the
        // shared list when the row detaches.
        QuickBookHomeFlashBean.DataBean flashDataBean = flashData.get(holder.mPosition);
        PreloadManager.getInstance(holder.itemView.getContext())
                .removePreloadTask(flashDataBean.getFlash_url());
    }

    @Override
    public int getItemCount() {
        return flashData.size();
    }

    /**
     * Appends to the shared list and redraws every row, rather than notifying only the inserted
     * range.
     */
    public void addData(List<QuickBookHomeFlashBean.DataBean> list) {
        flashData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * There is no bounds check. An index outside the list throws IndexOutOfBoundsException from
     * List.get.
     */
    public QuickBookHomeFlashBean.DataBean getItem(int position) {
        return flashData.get(position);
    }

    /**
     * Caches the views of one feed row. Apart from the container and the TikTokView itself, they
     * are looked up inside the TikTokView child rather than the whole item view, so they must
     * exist in that widget's layout.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        public FrameLayout mPlayerContainer;
        public TikTokView mTikTokView;
        public int mPosition;
        private ImageView thumb;
        private ImageView likeImg;
        private TextView videoAuthorText;
        private TextView videoNameText;
        private TextView videoPressNameText;
        private TextView videoDetailBtn;
        private TextView likeText;
        private TextView commentText;
        private ImageView videoAuthorIcon;
        private TextView marqueeView;
        private LinearLayout commentLayout;
        private LinearLayout likeLayout;
        private LinearLayout shareLayout;

        VideoHolder(View itemView) {
            super(itemView);
            mPlayerContainer = itemView.findViewById(R.id.container);
            mTikTokView = itemView.findViewById(R.id.tiktok_view);
            thumb = mTikTokView.findViewById(R.id.iv_thumb);
            likeImg = mTikTokView.findViewById(R.id.is_like_img);
            videoAuthorText = mTikTokView.findViewById(R.id.item_video_author);
            videoNameText = mTikTokView.findViewById(R.id.item_video_name);
            videoPressNameText = mTikTokView.findViewById(R.id.item_video_press_name);
            videoDetailBtn = mTikTokView.findViewById(R.id.item_video_detail);
            likeText = mTikTokView.findViewById(R.id.item_like_text);
            commentText = mTikTokView.findViewById(R.id.item_comment_text);
            videoAuthorIcon = mTikTokView.findViewById(R.id.item_video_author_icon);
            marqueeView = mTikTokView.findViewById(R.id.marqueeView);
            commentLayout = mTikTokView.findViewById(R.id.comment_layout);
            likeLayout = mTikTokView.findViewById(R.id.like_layout);
            shareLayout = mTikTokView.findViewById(R.id.share_layout);
            // Stores the holder on its item view, so code that has only the view can get the
            // holder back through getTag.
            itemView.setTag(this);
        }
    }

    /**
     * Every callback receives the position captured when the row was bound, and getItem accepts
     * that position to fetch the row's item.
     */
    public interface OnItemClickListener {
        void showComment(int position);

        void addLike(int position);

        void toShare(int position);

        void toBookDetail(int position);

        void toPressDetail(int position);
    }

}
