/*
 * setWeeks fills the dialog's private list with fresh SelectWeekData copies. onCreate shows them
 * in a five-column grid whose adapter shares that list, and each tap flips the flag on the copy in
 * place and redraws its cell. Confirm passes that same list to the listener and then dismisses, so
 * the listener receives the copies, not the caller's objects.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.bean.course.SelectWeekData;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the teaching weeks of one course time: each week toggles on a tap, and the confirm button
 * hands the whole list (with each week's state) to the listener. Works on a copy, so closing the
 * dialog without confirming leaves the caller's weeks as they were.
 */
public class SelectWeekDialog extends Dialog {

    private final List<SelectWeekData> weeks = new ArrayList<>();
    private OnWeekSelectFinishListener onWeekSelectFinishListener;

    public SelectWeekDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public SelectWeekDialog setWeeks(List<SelectWeekData> weekList) {
        // Clearing first makes a repeat call replace the weeks rather than append; only the week
        // number and selection state are carried into each copy.
        weeks.clear();
        for (SelectWeekData week : weekList) {
            SelectWeekData copy = new SelectWeekData(week.getWeekNo());
            copy.setSelect(week.isSelect());
            weeks.add(copy);
        }
        return this;
    }

    public SelectWeekDialog setOnWeekSelectFinishListener(OnWeekSelectFinishListener listener) {
        this.onWeekSelectFinishListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_week);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
        RecyclerView rvWeeks = findViewById(R.id.rvWeeks);
        // Five weeks per row, so twenty weeks fill four rows.
        rvWeeks.setLayoutManager(new GridLayoutManager(getContext(), 5));
        WeekAdapter adapter = new WeekAdapter(weeks);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Toggles the copy at the tapped index; notifyItemChanged rebinds just that cell so
            // convert recolours it.
            weeks.get(position).setSelect(!weeks.get(position).isSelect());
            adapter.notifyItemChanged(position);
        });
        rvWeeks.setAdapter(adapter);
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            if (onWeekSelectFinishListener != null) {
                // The listener gets every week with its state, not only the selected ones, and
                // runs before dismiss.
                onWeekSelectFinishListener.onWeekSelectFinish(weeks);
            }
            dismiss();
        });
    }

    public interface OnWeekSelectFinishListener {
        void onWeekSelectFinish(List<SelectWeekData> weeks);
    }

    private static class WeekAdapter extends BaseQuickAdapter<SelectWeekData, BaseViewHolder> {

        WeekAdapter(List<SelectWeekData> data) {
            super(R.layout.item_select_week, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, SelectWeekData item) {
            TextView tvWeekName = holder.getView(R.id.tvWeekName);
            tvWeekName.setText(item.getWeekNo());
            tvWeekName.setGravity(Gravity.CENTER);
            // Selected weeks show white text on the main theme colour; the others show black_33
            // text on white.
            tvWeekName.setTextColor(ContextCompat.getColor(getContext(),
                    item.isSelect() ? R.color.white : R.color.black_33));
            tvWeekName.setBackgroundColor(ContextCompat.getColor(getContext(),
                    item.isSelect() ? R.color.app_color_main_theme : R.color.white));
        }
    }
}
