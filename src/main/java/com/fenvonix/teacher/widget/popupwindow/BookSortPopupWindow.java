/*
 * Builds a full-width drop-down that lists five fixed sort choices in a vertical RecyclerView,
 * each a SortBean pairing a label with a code from "1" to "5". The constructor fills the list
 * before configuring the window with the inflated view. Callers react to picks through the exposed
 * adapter.
 */
package com.fenvonix.teacher.widget.popupwindow;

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

/**
 * @description: 排序弹窗
 */
public class BookSortPopupWindow extends PopupWindow {

    private View view;
    private List<SortBean> sortBeans = new ArrayList<>();
    private LiveSortAdapter liveSortAdapter;

    public LiveSortAdapter getLiveSortAdapter() {
        return liveSortAdapter;
    }

    public BookSortPopupWindow(Context context) {
        super(context);
        // initView must run first: setPopupWindow passes the view it inflates to setContentView,
        // which would otherwise get null.
        initView(context);
        setPopupWindow();
    }

    private void initView(Context context) {
        // With no parent given, the layout root's own size parameters are dropped, so the width
        // and height set below decide the window's size.
        view = LayoutInflater.from(context).inflate(R.layout.popup_live_sort, null);
        sortBeans.add(new SortBean("推荐排序", "1"));
        sortBeans.add(new SortBean("出版时间倒序", "2"));
        sortBeans.add(new SortBean("课程选用量优先", "3"));
        sortBeans.add(new SortBean("老师选用量优先", "4"));
        sortBeans.add(new SortBean("学校选用量优先", "5"));

        RecyclerView sortRecycler = view.findViewById(R.id.sort_recycler);
        sortRecycler.setLayoutManager(new LinearLayoutManager(context));
        liveSortAdapter = new LiveSortAdapter();
        sortRecycler.setAdapter(liveSortAdapter);
        liveSortAdapter.setNewInstance(sortBeans);
    }

    private void setPopupWindow() {
        this.setContentView(view);
        this.setBackgroundDrawable(new BitmapDrawable());
        // Focus, outside touch and a non-null background together let a tap outside or the back
        // key close the window.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
