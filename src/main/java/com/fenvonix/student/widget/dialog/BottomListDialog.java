/*
 * Builder-made dialog that inflates its list layout in onCreate and pins the window to the bottom
 * at full width. It serves the builder's items through a BaseAdapter over a ListView. The dialog
 * does not dismiss itself on an item tap. Flags and listeners are read in onCreate, so they must
 * be set on the builder before the dialog is first shown.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;

import com.fenvonix.student.R;
import com.fenvonix.student.databinding.DialogBottomListBinding;
import com.fenvonix.student.databinding.ItemBottomDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices at the bottom of the screen: an item shows its picker text (IBottomData) or
 * its string; a tap hands the dialog and the position to the listener, which dismisses it. With
 * showClose the close row is shown under the list.
 */
public class BottomListDialog<T> extends Dialog {

    /**
     * Receives the dialog itself, so the handler decides whether to dismiss it; position indexes
     * the builder's items in the order they were added.
     */
    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, View itemView, int position);
    }

    private final Builder<T> builder;

    private BottomListDialog(Builder<T> builder) {
        // R.style.CustomDialog gives the dialog's theme; the private constructor means instances
        // only come from Builder.build.
        super(builder.context, R.style.CustomDialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBottomListBinding binding = DialogBottomListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // getWindow can be null, so gravity and size are set only when there is a window;
        // MATCH_PARENT width with WRAP_CONTENT height gives a full-width sheet as tall as its
        // rows.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // outSideCancelable defaults to false in the builder, so by default a tap outside does not
        // close the dialog.
        setCanceledOnTouchOutside(builder.outSideCancelable);
        binding.rlClose.setVisibility(builder.showClose ? View.VISIBLE : View.GONE);
        binding.rlClose.setOnClickListener(v -> dismiss());
        binding.listview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return builder.items.size();
            }

            @Override
            public Object getItem(int position) {
                return builder.items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is bound rather than inflated again.
                ItemBottomDialogBinding item = convertView == null
                        ? ItemBottomDialogBinding.inflate(getLayoutInflater(), parent, false)
                        : ItemBottomDialogBinding.bind(convertView);
                T data = builder.items.get(position);
                // IBottomData items show getPickerViewText; anything else shows String.valueOf, so
                // a null item shows the text "null".
                item.tvItem.setText(data instanceof IBottomData ? ((IBottomData) data).getPickerViewText() : String.valueOf(data));
                // The divider is hidden only under the last row: with three items, rows 0 and 1
                // show it and row 2 does not.
                item.viewLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
                return item.getRoot();
            }
        });
        binding.listview.setOnItemClickListener((parent, view, position, id) -> {
            if (builder.itemClickListener != null) {
                builder.itemClickListener.onItemClick(this, view, position);
            }
        });
        // The dismiss listener is attached only when the builder has one.
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final boolean showClose;
        private final List<T> items = new ArrayList<>();
        private OnItemClickListener itemClickListener;
        private DialogInterface.OnDismissListener dismissListener;
        private boolean outSideCancelable;

        public Builder(Context context) {
            // The one-argument form hides the close row.
            this(context, false);
        }

        public Builder(Context context, boolean showClose) {
            this.context = context;
            this.showClose = showClose;
        }

        public Builder<T> addItem(T item) {
            items.add(item);
            return this;
        }

        public Builder<T> addList(List<T> list) {
            items.addAll(list);
            return this;
        }

        public Builder<T> setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public Builder<T> setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder<T> setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public BottomListDialog<T> build() {
            return new BottomListDialog<>(this);
        }
    }
}
