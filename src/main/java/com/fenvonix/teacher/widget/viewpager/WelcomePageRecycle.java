/*
 * A horizontal RecyclerView that pages one item at a time and tells a listener which page it
 * settled on. Both constructors run init, which installs a horizontal LinearLayoutManager and a
 * PagerSnapHelper so flings stop on an item boundary. It also adds a scroll listener that compares
 * the first visible item with the last reported position.
 */
package com.fenvonix.teacher.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class WelcomePageRecycle extends RecyclerView {

    /**
     * Built in init by both constructors, so it is never null after construction.
     */
    LinearLayoutManager mLinearLayoutManager;





    public interface OnPageChangeListener{
        public void onPagerChange(int position);
    }

    public OnPageChangeListener onPageChangeListener;

    public WelcomePageRecycle(Context context) {
        super(context);
        init();
    }

    public WelcomePageRecycle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    /**
     * Starts at 0, so settling on the first page after construction does not notify the listener.
     * Example: settle on page 2 and the listener gets 2; settle again on page 2 and nothing is
     * sent.
     */
    private int position = 0;
    private void init() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(mLinearLayoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
        // Notify the listener whenever the first visible page changes
        WelcomePageRecycle.this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof LinearLayoutManager){
                    // Read only once scrolling is idle, so only the settled page is reported;
                    // with no items this is -1.
                    int p = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // Suppresses duplicate reports when a scroll ends on the same page it started
                    // from.
                    if(position!=p){
                        position = p;
                        if(onPageChangeListener!=null){
                            onPageChangeListener.onPagerChange(position);
                        }
                    }
                }



            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications, since the scroll callback
     * checks for null.
     */
    public void setOnPagerChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return mLinearLayoutManager;
    }

}
