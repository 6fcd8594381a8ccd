/*
 * Draws a row of text buttons over the video and drives the switch between the small player area
 * and full screen. initConfig stores the player's container and gives it the small height. The
 * screen button then toggles through changeScreen. changeScreen updates fullScreen and the button
 * label, asks the hosting Activity for portrait or landscape, resizes the container and notifies
 * OnScreenChangedListener. Back and document clicks go to TopActionListener; disable hides the bar
 * and drops both listeners.
 */
package com.fenvonix.cxui.polyv.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvonix.cxui.polyv.util.PolyvNetworkDetection;
import com.fenvonix.cxui.polyv.util.PolyvScreenUtils;

/**
 * The bar over the player: back, the document button (when the chapter has one) and the switch between the
 * small 16:9 player area and full screen. It sizes the player area it is given and tells the listener of each
 * change of screen mode. Play and pause go to the player itself, which here plays nothing.
 */
public class PolyvPlayerMediaController extends LinearLayout {

    public interface TopActionListener {
        void clickBack();

        void clickDocument();
    }

    public interface OnScreenChangedListener {
        void onScreenChanged(boolean fullScreen);
    }

    public interface OnDragSeekListener {
        void onDragSeekSuccess(int positionBeforeSeek, int positionAfterSeek);

        void onDragSeekBan(int dragSeekStrategy);
    }

    private final TextView documentView;
    private final TextView screenView;
    /**
     * Null until initConfig; while it is null, sizing the player area does nothing.
     */
    private ViewGroup playerLayout;
    /**
     * Starts false, matching the small size initConfig applies; only changeScreen sets it.
     */
    private boolean fullScreen;
    private TopActionListener topActionListener;
    private OnScreenChangedListener screenChangedListener;

    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#66000000"));
        TextView backView = button(context, "返回");
        // Width 0 with weight 1 makes back take all spare width, pushing the document and screen
        // buttons to the right end.
        addView(backView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        documentView = button(context, "文稿");
        // Hidden until showDocumentBtn(true).
        documentView.setVisibility(GONE);
        addView(documentView);
        screenView = button(context, "全屏");
        addView(screenView);
        backView.setOnClickListener(v -> {
            if (topActionListener != null) topActionListener.clickBack();
        });
        documentView.setOnClickListener(v -> {
            if (topActionListener != null) topActionListener.clickDocument();
        });
        // The toggle follows the fullScreen field, not the device's current orientation.
        screenView.setOnClickListener(v -> {
            if (fullScreen) changeToSmallScreen();
            else changeToFullScreen();
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // 10dp turned into pixels, e.g. density 3 gives 30px on each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** The area that holds the player; it gets the small-screen size at once. */
    public void initConfig(ViewGroup playerLayout) {
        this.playerLayout = playerLayout;
        // The second element of the returned array is used as the small player height;
        // changeToSmallScreen uses the same value.
        sizePlayerLayout(PolyvScreenUtils.generateHeight16_9(getContext())[1]);
    }

    public void setAudioCoverView(PolyvPlayerAudioCoverView audioCoverView) {
    }

    public void setPolyvNetworkDetetion(PolyvNetworkDetection networkDetection, View flowPlayLayout,
                                        View flowPlayButton, View cancelFlowPlayButton, int fileType) {
    }

    public void setTopActionListener(TopActionListener topActionListener) {
        this.topActionListener = topActionListener;
    }

    public void setScreenChangedListener(OnScreenChangedListener screenChangedListener) {
        this.screenChangedListener = screenChangedListener;
    }

    public void setOnDragSeekListener(OnDragSeekListener onDragSeekListener) {
    }

    public void showDocumentBtn(boolean show) {
        documentView.setVisibility(show ? VISIBLE : GONE);
    }

    public void changeToSmallScreen() {
        changeScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                PolyvScreenUtils.generateHeight16_9(getContext())[1]);
    }

    private void changeToFullScreen() {
        changeScreen(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * State and label change before the listener runs, so isFullScreen already answers the new
     * mode inside the callback.
     */
    private void changeScreen(boolean fullScreen, int orientation, int height) {
        this.fullScreen = fullScreen;
        screenView.setText(fullScreen ? "小屏" : "全屏");
        Activity activity = activity(getContext());
        // With no Activity found, the orientation is left alone, but the resize and the callback
        // still happen.
        if (activity != null) activity.setRequestedOrientation(orientation);
        sizePlayerLayout(height);
        if (screenChangedListener != null) screenChangedListener.onScreenChanged(fullScreen);
    }

    private void sizePlayerLayout(int height) {
        // Skips before initConfig, or while the container has no layout params yet.
        if (playerLayout == null || playerLayout.getLayoutParams() == null) return;
        ViewGroup.LayoutParams params = playerLayout.getLayoutParams();
        params.height = height;
        // Setting the params again makes the container request a new layout; changing the height
        // field alone would not.
        playerLayout.setLayoutParams(params);
    }

    private static Activity activity(Context context) {
        // Unwraps wrappers such as a theme wrapper around the Activity; an application context
        // ends the loop and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** This bar has no lock button, so the screen is never locked. */
    public boolean isLocked() {
        return false;
    }

    /** Every position may be dragged to (no seek limit is set). */
    public boolean canDragSeek(int position) {
        return true;
    }

    public boolean isShowing() {
        // Only VISIBLE counts as showing; INVISIBLE and GONE both report false.
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** The player is ready: the bar shows. */
    public void preparedView() {
        show();
    }

    public void disable() {
        hide();
        // After this, back, document and screen-change clicks reach no listener until new ones are
        // set.
        topActionListener = null;
        screenChangedListener = null;
    }

    public void playOrPause() {
    }

    public void pause() {
    }

    public void resume() {
    }

    /** The picture-in-picture buttons; this screen never enters picture-in-picture. */
    public void updatePictureInPictureActions(int iconId, String title, int controlType, int requestCode) {
    }
}
