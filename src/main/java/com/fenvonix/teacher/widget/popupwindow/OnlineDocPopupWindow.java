/*
 * Presents a bottom-animated, full-width panel with a title, a vertical document list and a close
 * button. The caller fixes the panel height at construction. Getters expose the title view, list
 * and adapter so the caller fills in the content after creating the window. Only the close button,
 * or a caller's own dismiss, closes it.
 */
package com.fenvonix.teacher.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.online.OnlineDocAdapter;

public class OnlineDocPopupWindow extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private OnlineDocAdapter onlineDocAdapter;
    RecyclerView recyclerView;
    TextView docTitle;
    private Context context;
    /**
     * Height in pixels applied once in setPopupWindow; later changes to this field do not resize
     * the window.
     */
    private int popupWindowHeight;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getDocTitle() {
        return docTitle;
    }

    public OnlineDocPopupWindow(Context context,int popupWindowHeight) {
        super(context);
        this.context = context;
        // Must be stored before setPopupWindow runs, since that is where the height is read; if
        // zero, the window shows with no height.
        this.popupWindowHeight = popupWindowHeight;
        initView(context);
        setPopupWindow();
    }

    public OnlineDocAdapter getOnlineDocAdapter() {
        return onlineDocAdapter;
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_online_doc, null);
        ImageView docPopClose = contentView.findViewById(R.id.doc_pop_close);
        docTitle = contentView.findViewById(R.id.doc_pop_title);
        recyclerView = contentView.findViewById(R.id.doc_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        onlineDocAdapter = new OnlineDocAdapter();
        recyclerView.setAdapter(onlineDocAdapter);

        // The window itself handles the click and matches the close button by id in onClick.
        docPopClose.setOnClickListener(this);
    }

    private void setPopupWindow() {
        this.setContentView(contentView);
        this.setBackgroundDrawable(new BitmapDrawable());
        // Taps outside the panel leave it open.
        this.setOutsideTouchable(false);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(popupWindowHeight);
        // Asks the window to shrink when the soft keyboard appears instead of being covered by it.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.popwindow_bottom_anim_style);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the close button is registered, yet the id is still checked so any other view wired
        // to this listener does nothing.
        if (id == R.id.doc_pop_close) {
            dismiss();
        }
    }
}
