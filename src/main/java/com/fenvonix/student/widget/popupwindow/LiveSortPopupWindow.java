/*
 * Builds a full-width drop-down with two fixed sort options, ids "1" and "2", in a vertical
 * RecyclerView driven by the shared sort adapter. The list is built and handed to the adapter
 * before the window is set up around the inflated view. Callers reach the adapter through
 * getLiveSortAdapter to handle taps.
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

public class LiveSortPopupWindow extends PopupWindow {

    private View view;
    private LiveSortAdapter liveSortAdapter;
    private List<SortBean> sortBeans = new ArrayList<>();

    public LiveSortAdapter getLiveSortAdapter() {
        return liveSortAdapter;
    }

    public LiveSortPopupWindow(Context context) {
        super(context);

        // The order matters, because setPopupWindow installs the view that initView inflates, and
        // swapping the two calls would leave the window with no content.
        initView(context);
        setPopupWindow();
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.popup_live_sort, null);

        sortBeans.add(new SortBean("上新", "1"));
        sortBeans.add(new SortBean("最热", "2"));

        RecyclerView recyclerView = view.findViewById(R.id.sort_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        liveSortAdapter = new LiveSortAdapter();
        recyclerView.setAdapter(liveSortAdapter);
        liveSortAdapter.setNewInstance(sortBeans);
    }

    private void setPopupWindow() {
        this.setContentView(view);
        // A non-null background, together with focusable and outside-touchable, lets a tap outside
        // or the back key dismiss the window.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
