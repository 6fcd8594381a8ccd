/*
 * Shows a list of strings in a RecyclerView and reports the tapped position, together with the
 * dialog, to an OnItemClickListener. The list must be passed to setDataList before the dialog is
 * first shown, because onCreate builds the adapter once around whatever items holds at that
 * moment.
 */
package com.fenvonix.teacher.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.databinding.DialogListBinding;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends Dialog {
    private OnItemClickListener listener;
    private DialogListBinding binding;
    private List<String> items;

    public ListDialog( Context context) {
        super(context, R.style.CustomDialog);
    }

    public ListDialog setItemClickListener(OnItemClickListener  listener){
        this.listener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(int position,Dialog dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogListBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        initRecycler();
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        // With no data set yet, the adapter gets an empty list instead of null.
        if(items == null){
            items = new ArrayList<>();
        }
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_textview, items) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(R.id.tvItem, item);
            }
        };
        //条目点击
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            // Passes only the position; the listener looks up the text in its own list and
            // dismisses the dialog if it wants to.
            listener.onItemClick(position,ListDialog.this);
        }));
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listRecycler.setAdapter(adapter);
    }

    public ListDialog setDataList(List<String> items){
        // After onCreate, replacing this field doesn't reach the adapter, which keeps the list it
        // was built with.
        this.items = items;
        return this;
    }
}
