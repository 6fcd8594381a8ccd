/*
 * Extends NestedScrollView to report vertical scroll changes, with their direction, to one
 * optional listener.
 */
package com.fenvonix.student.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class PostYNestedScrollView extends NestedScrollView {

    public PostYNestedScrollView(Context context) {
        super(context);
    }

    public PostYNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostYNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //滚动监听器
    public PostYScrollViewListener postYScrollViewListener = null;

    //接口
    public interface PostYScrollViewListener{
        /**
         *
         * @param scrollY 当前滚动的高度
         * @param oldY    原本滚动的高度
         * @param down    是否向下滚动
         */
        void onScrollY(int scrollY, int oldY, boolean down);
    }

    /**
     * Replaces any listener set earlier, including one assigned straight to the public field;
     * passing null stops the reports.
     */
    public void setPostYScrollViewListener(PostYScrollViewListener postYScrollViewListener) {
        this.postYScrollViewListener = postYScrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Calls the superclass first, so its handling of the scroll change runs before the
        // listener is told.
        super.onScrollChanged(l, t, oldl, oldt);

        if (postYScrollViewListener != null) {
            // down is true when the new offset t is larger than oldt, for example 120 after 100.
            // When t equals oldt, as in a purely horizontal change, the listener is not called.
            if (oldt<t){
                postYScrollViewListener.onScrollY(t, oldt, true);
            }else if (oldt>t){
                postYScrollViewListener.onScrollY(t, oldt, false);
            }
        }
    }
}
