/*
 * Shows a text box with cancel and submit buttons and forwards each tap to the OnItemClick passed
 * in at construction, sending the trimmed text with a submit.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.fenvonix.student.R;

//重修申请dialog
public class ApplyReelectionDialog  extends Dialog {
    private OnItemClick onItemClick;
    public interface OnItemClick{
        void clickCancel(ApplyReelectionDialog dialog);
        void clickSubmit(ApplyReelectionDialog dialog,String content);
    }

    public ApplyReelectionDialog(@NonNull Context context,OnItemClick onItemClick) {
        super(context, R.style.CustomDialog);
        this.onItemClick = onItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_reelection);
        initView();
        // Only outside touches are disabled; the back key can still cancel, since setCancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        EditText contentInput = findViewById(R.id.content_input);
        // Neither button dismisses the dialog; the callback receives the dialog so it can do so.
        findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            onItemClick.clickCancel(this);
        });
        findViewById(R.id.submit_btn).setOnClickListener(v -> {
            // A blank or all-space box arrives as an empty string.
            String content = contentInput.getText().toString().trim();
            onItemClick.clickSubmit(this,content);
        });
    }
}
