/*
 * Shows a black error panel with a message and a retry button. The panel starts GONE, and show
 * fills in the error code and makes it visible. A retry tap hides the panel first and then calls
 * IRetryPlayListener. If the retry fails, show can bring the panel back.
 */
package com.fenvonix.cxui.polyv.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * Shown when the player reports a play error: the error code and a retry button, which hides the view and
 * calls the retry listener.
 */
public class PolyvPlayerPlayErrorView extends LinearLayout {

    public interface IRetryPlayListener {
        void onRetry();
    }

    /**
     * Holds the text that show writes.
     */
    private final TextView messageView;
    private IRetryPlayListener retryPlayListener;

    public PolyvPlayerPlayErrorView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPlayErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        addView(messageView);
        TextView retryView = new TextView(context);
        retryView.setText("重试");
        retryView.setTextColor(Color.WHITE);
        retryView.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        // 8dp tall and 16dp wide padding; at density 2 that is 16px top and bottom and 32px left
        // and right.
        retryView.setPadding(padding * 2, padding, padding * 2, padding);
        addView(retryView);
        retryView.setOnClickListener(v -> {
            // Hiding before the callback means a show call made from inside onRetry is not undone
            // afterwards.
            setVisibility(GONE);
            if (retryPlayListener != null) retryPlayListener.onRetry();
        });
        // Hidden until the first show call.
        setVisibility(GONE);
    }

    public void setRetryPlayListener(IRetryPlayListener retryPlayListener) {
        this.retryPlayListener = retryPlayListener;
    }

    public void show(int errorCode, PolyvVideoView videoView) {
        // E.g. error code -1 gives "视频播放失败(-1)".
        messageView.setText("视频播放失败(" + errorCode + ")");
        setVisibility(VISIBLE);
    }
}
