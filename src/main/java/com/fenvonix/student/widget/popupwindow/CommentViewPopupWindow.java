/*
 * Hosts a comment panel inflated through view binding, with a reply count label, a pull-to-refresh
 * wrapper and a RecyclerView that callers fill through the getters. Tapping the close icon or the
 * top area dismisses the window. Tapping the add-comment row asks the caller to open its comment
 * input through PopupClick.showComment. Every dismissal is passed on to PopupClick.onDismiss so
 * the host can react.
 */
package com.fenvonix.student.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.databinding.IncludeDetailDragBottomLayoutBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentViewPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView replySumText;
    private Context context;
    private PopupClick popupClick;

    public CommentViewPopupWindow(Context context, PopupClick popupClick) {
        super(context);
        this.context = context;
        this.popupClick = popupClick;

        initView(context);
        setPopupWindow();
    }

    public interface PopupClick {
        void showComment();
        void onDismiss();
    }

    /**
     * The content is already set by initView, which the constructor calls first. Unlike the other
     * popups here, no background drawable is set.
     */
    private void setPopupWindow() {
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.popwindow_anim_style);
        this.setOnDismissListener(this);
    }

    private void initView(Context context) {
        IncludeDetailDragBottomLayoutBinding includeDetailDragBottomLayoutBinding = IncludeDetailDragBottomLayoutBinding.inflate(LayoutInflater.from(context));

        replySumText = includeDetailDragBottomLayoutBinding.tvReplyCount;
        refreshLayout = includeDetailDragBottomLayoutBinding.commentRefreshLayout;
        recyclerView = includeDetailDragBottomLayoutBinding.commentRecycler;
        // Only the layout manager is set here, and the adapter and data come from the caller
        // through getRecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        includeDetailDragBottomLayoutBinding.ivClose.setOnClickListener(v -> dismiss());
        includeDetailDragBottomLayoutBinding.topLayout.setOnClickListener(v -> dismiss());
        includeDetailDragBottomLayoutBinding.llAddComment.setOnClickListener(v -> popupClick.showComment());

        this.setContentView(includeDetailDragBottomLayoutBinding.getRoot());
    }

    @Override
    public void onDismiss() {
        popupClick.onDismiss();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public TextView getReplySumText() {
        return replySumText;
    }
}
