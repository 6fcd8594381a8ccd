/*
 * Shows a full-width drop-down with two fixed sort choices, coded "1" and "2", in a vertical list.
 * It is built the same way as the book sort window and reuses its layout and adapter type. Callers
 * take the adapter from the getter to learn which entry was tapped.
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
 * 直播间 综合排序
 */
public class LiveSortPopupWindow extends PopupWindow {

    private View view;
    private List<SortBean> sortBeans = new ArrayList<>();
    private LiveSortAdapter liveSortAdapter;

    public LiveSortAdapter getLiveSortAdapter() {
        return liveSortAdapter;
    }

    public LiveSortPopupWindow(Context context) {
        super(context);
        initView(context);
        // Relies on view already being inflated by initView; swapping these calls hands
        // setContentView a null view.
        setPopupWindow();
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.popup_live_sort, null);
        sortBeans.add(new SortBean("上新", "1"));
        sortBeans.add(new SortBean("最热", "2"));

        RecyclerView sortRecycler = view.findViewById(R.id.sort_recycler);
        sortRecycler.setLayoutManager(new LinearLayoutManager(context));
        liveSortAdapter = new LiveSortAdapter();
        sortRecycler.setAdapter(liveSortAdapter);
        // The adapter is handed this two-entry list; codes must stay distinct for callers to tell
        // the choices apart.
        liveSortAdapter.setNewInstance(sortBeans);
    }

    private void setPopupWindow() {
        this.setContentView(view);
        this.setBackgroundDrawable(new BitmapDrawable());
        // Focus plus outside touch let a tap outside or the back key dismiss the window.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
