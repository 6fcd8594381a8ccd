/*
 * Builds a titled list dialog of code-table entries and reports the tapped entry's name and type
 * to a callback. The single eager instance holds no state, so every codeTableDialog call creates a
 * fresh Dialog. The caller must show that dialog itself.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean;

import java.util.List;

public class CodeTableDialogManager {

    private final static CodeTableDialogManager OUR_INSTANCE = new CodeTableDialogManager();

    public static CodeTableDialogManager getInstance() {
        return OUR_INSTANCE;
    }

    private CodeTableDialogManager() {
    }

    public Dialog codeTableDialog(Context context, String title,
                                       List<CodeTableItemBean> codeTableData, OnItemClick listener) {
        final Dialog dialog = new Dialog(context, R.style.NoBGDialog);
        dialog.setContentView(R.layout.dialog_code_table_1);
        RecyclerView codeTableList = dialog.findViewById(R.id.codeTableList);
        TextView tvTitle = dialog.findViewById(R.id.title);
        tvTitle.setText(title);
        codeTableList.setLayoutManager(new LinearLayoutManager(context));

        // Each row shows only the entry's code name.
        BaseQuickAdapter adapter = new BaseQuickAdapter<CodeTableItemBean, BaseViewHolder>(R.layout.item_code_table_text, codeTableData) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CodeTableItemBean item) {
                holder.setText(R.id.codeName, item.getCodeName());
            }
        };

        adapter.setOnItemClickListener((adapter12, view, position) -> {
            // Reads codeTableData at the tapped position, so the list must not shrink while the
            // dialog is open; the callback runs before the dialog is dismissed.
            listener.click(codeTableData.get(position).getCodeName(),codeTableData.get(position).getCodeType());
            dialog.dismiss();
        });
        codeTableList.setAdapter(adapter);
        return dialog;
    }

    /**
     * Receives the name and type of the tapped entry.
     */
    public interface OnItemClick {
        void click(String codeName,String codeType);
    }



}
