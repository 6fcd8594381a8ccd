/*
 * Builds a full-width drop-down that lists five fixed sort options in a vertical RecyclerView,
 * using the same layout and adapter as the live sort popup. The constructor inflates and fills the
 * list first, then builds the window around that view. Callers get the adapter through
 * getLiveSortAdapter to handle taps and read the chosen option.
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
import com.fenvonix.student.adapter.live.LiveSortAdapter;
import com.fenvonix.student.bean.live.SortBean;

import java.util.ArrayList;
import java.util.List;

public class BookSortPopupWindow extends PopupWindow {

    private View view;
    private LiveSortAdapter liveSortAdapter;
    private List<SortBean> sortBeans = new ArrayList<>();

    /**
     * Exposes the adapter so the host can react to item taps, since the popup itself sets no click
     * listener.
     */
    public LiveSortAdapter getLiveSortAdapter() {
        return liveSortAdapter;
    }

    public BookSortPopupWindow(Context context) {
        super(context);

        // initView must run before setPopupWindow, because setContentView uses the view that
        // initView inflates.
        initView(context);
        setPopupWindow();
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.popup_live_sort, null);

        // The options carry ids "1" to "5" in display order.
        sortBeans.add(new SortBean("推荐排序", "1"));
        sortBeans.add(new SortBean("出版时间倒序", "2"));
        sortBeans.add(new SortBean("课程选用量优先", "3"));
        sortBeans.add(new SortBean("老师选用量优先", "4"));
        sortBeans.add(new SortBean("学校选用量优先", "5"));

        RecyclerView recyclerView = view.findViewById(R.id.sort_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        liveSortAdapter = new LiveSortAdapter();
        recyclerView.setAdapter(liveSortAdapter);
        liveSortAdapter.setNewInstance(sortBeans);
    }

    private void setPopupWindow() {
        this.setContentView(view);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
