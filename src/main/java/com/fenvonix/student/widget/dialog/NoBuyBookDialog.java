/*
 * Lets the user pick one of three reasons for not buying a textbook, type a note, and submit both
 * to the OnItemClick given at construction. The highlighted row is held in the adapter's
 * selectPosition, and the chosen type code in the dialog's type field. A row tap updates both
 * together. Neither button dismisses the dialog, and outside touches don't cancel it.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.bookselect.NoBuyBookBean;

import java.util.ArrayList;
import java.util.List;

//没有购买教材
public class NoBuyBookDialog extends Dialog {
    private List<NoBuyBookBean> buyBookBeans = new ArrayList<>();
    /**
     * Starts at "1", the code of the first option, matching selectPosition 0, so submitting
     * without a tap sends "1".
     */
    private String type = "1";
    private Context context;
    private OnItemClick onItemClick;

    public NoBuyBookDialog(@NonNull Context context, OnItemClick onItemClick) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_buy_book);
        initView();
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        // onCreate runs once per instance, so these three options are added once; their order sets
        // the positions 0 to 2 used by selectPosition.
        buyBookBeans.add(new NoBuyBookBean("不需要教材","1"));
        buyBookBeans.add(new NoBuyBookBean("使用自编讲义","2"));
        buyBookBeans.add(new NoBuyBookBean("使用电子教材","3"));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        EditText contentInput = findViewById(R.id.content_input);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty and then takes buyBookBeans through setNewInstance, so the rows bind to the
        // dialog's own list.
        NoBuyAdapter adapter = new NoBuyAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(buyBookBeans);


        adapter.setOnItemClickListener((adapter2, view, position) -> {
            // Example: tapping position 2 redraws every row with the third option checked and sets
            // type to "3".
            adapter.setSelectPosition(position);
            type = adapter.getItem(position).getType();
        });
        findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            onItemClick.clickCancel(this);
        });
        findViewById(R.id.submit_btn).setOnClickListener(v -> {
            String content = contentInput.getText().toString().trim();
            // Sends the chosen type code and the trimmed note, which may be empty.
            onItemClick.clickSubmit(this,type,content);
        });
    }

    public interface OnItemClick{
        void clickCancel(NoBuyBookDialog dialog);
        void clickSubmit(NoBuyBookDialog dialog,String type,String content);
    }


    /**
     * Inner class so that convert can reach the dialog's context for color lookups.
     */
    public class NoBuyAdapter extends BaseQuickAdapter<NoBuyBookBean, BaseViewHolder> {
        private int selectPosition = 0;

        public NoBuyAdapter(@Nullable List<NoBuyBookBean> data) {
            super(R.layout.item_no_buy_book, data);
        }

        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, NoBuyBookBean item) {
            holder.setText(R.id.title, item.getTitle());

            // getItemPosition finds the item in the data list, so only the row at selectPosition
            // gets the theme color and checked icon; every other row is reset to grey and
            // unchecked, which matters when row views are reused.
            if(selectPosition == getItemPosition(item)){
                holder.setTextColor(R.id.title, ContextCompat.getColor(NoBuyBookDialog.this.context,R.color.app_color_main_theme));
                holder.setImageResource(R.id.radio_img,R.mipmap.ic_radio_checked);
            }else{
                holder.setTextColor(R.id.title, ContextCompat.getColor(NoBuyBookDialog.this.context,R.color.black_99));
                holder.setImageResource(R.id.radio_img,R.mipmap.ic_radio_normal);
            }
        }
    }


}
