/*
 * Shows a bottom-animated panel of a caller-chosen height that holds a document list and a title.
 * The constructor stores the height, builds the list with its adapter, then applies the window
 * settings that use both. Callers fill the list through getOnlineDocAdapter or getRecyclerView and
 * set the title through getDocTitle. Outside touches do not close it, and the close icon calls
 * dismiss through onClick.
 */
package com.fenvonix.student.widget.popupwindow;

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
import com.fenvonix.student.adapter.online.OnlineDocAdapter;

public class OnlineDocPopupWindow extends PopupWindow implements View.OnClickListener{

    private int popupWindowHeight;
    private Context context;

    private View contentView;
    private OnlineDocAdapter onlineDocAdapter;
    RecyclerView recyclerView;
    TextView docTitle;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getDocTitle() {
        return docTitle;
    }

    public OnlineDocPopupWindow(Context context, int windowHeight) {
        super(context);
        this.context = context;
        // The height is stored before setPopupWindow runs, because setHeight reads it, and it is
        // used as the pixel height PopupWindow.setHeight takes.
        this.popupWindowHeight = windowHeight;

        initView(context);
        setPopupWindow();
    }

    public OnlineDocAdapter getOnlineDocAdapter() {
        return onlineDocAdapter;
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_online_doc, null);

        ImageView imageView = contentView.findViewById(R.id.doc_pop_close);
        docTitle = contentView.findViewById(R.id.doc_pop_title);
        recyclerView = contentView.findViewById(R.id.doc_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        onlineDocAdapter = new OnlineDocAdapter();
        recyclerView.setAdapter(onlineDocAdapter);

        // The popup itself is the click listener, so onClick has to check the view id.
        imageView.setOnClickListener(this);
    }

    private void setPopupWindow() {
        this.setContentView(contentView);
        this.setBackgroundDrawable(new BitmapDrawable());
        // Outside taps are ignored and this class never makes the window focusable, so the close
        // icon is the dismiss path set up here.
        this.setOutsideTouchable(false);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(popupWindowHeight);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.popwindow_bottom_anim_style);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.doc_pop_close) {
            dismiss();
        }
    }
}
