/*
 * Builds a full-width dropdown holding five fixed sort options in a RecyclerView. The constructor
 * calls initView before setPopupWindow, since the window needs the inflated view as its content.
 * getLiveSortAdapter hands the adapter to callers, for example to respond when a sort option is
 * picked.
 */
package com.fenvonix.student.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.live.LiveSortAdapter;
import com.fenvonix.teacher.bean.live.SortBean;

import java.util.ArrayList;
import java.util.List;

public class VideoSortPopupWindow extends PopupWindow {

    private View view;
    private LiveSortAdapter liveSortAdapter;

    private List<SortBean> sortBeans = new ArrayList<>();

    /**
     * Returns the adapter created in initView, so it is non-null after construction.
     */
    public LiveSortAdapter getLiveSortAdapter() {
        return liveSortAdapter;
    }

    public VideoSortPopupWindow(Context context) {
        super(context);
        initView(context);
        setPopupWindow();
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.popup_live_sort, null);

        // Five options with ids "0" through "4", kept in display order.
        sortBeans.add(new SortBean("推荐排序", "0"));
        sortBeans.add(new SortBean("点赞优先", "1"));
        sortBeans.add(new SortBean("评论数优先", "2"));
        sortBeans.add(new SortBean("上传时间", "3"));
        sortBeans.add(new SortBean("浏览量", "4"));

        RecyclerView recycler = view.findViewById(R.id.sort_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        liveSortAdapter = new LiveSortAdapter();
        recycler.setAdapter(liveSortAdapter);
        liveSortAdapter.setNewInstance(sortBeans);
    }

    private void setPopupWindow() {
        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体可点击
        this.setBackgroundDrawable(new BitmapDrawable());
        // Together with the background drawable, these settings let an outside tap or back key
        // close the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Full width, with height wrapped to the list content.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
