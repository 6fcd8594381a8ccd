/*
 * Shows a dialog with a single message. Its title text, center text and colors come from chained
 * setters, and tapping the center text closes it. The setters only store fields, and onCreate
 * copies them into the views once, when the dialog is first shown, so setter calls after that do
 * not change what is displayed.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.fenvonix.student.R;
import com.fenvonix.student.databinding.DialogNoChoiceBinding;

public class NoChoiceDialog extends Dialog {

    private String titleText;

    private String centerText;

    /**
     * 0 means "not set" and keeps the layout's own color, so a color whose int value is 0 cannot
     * be applied.
     */
    private int titleColor = 0;
    private int centerColor = 0;

    public NoChoiceDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogNoChoiceBinding binding = DialogNoChoiceBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Null or empty strings leave the layout's default text in place.
        if(!TextUtils.isEmpty(titleText)){
            binding.tvTitle.setText(titleText);
        }
        if(!TextUtils.isEmpty(centerText)){
            binding.tvCenter.setText(centerText);
        }

        if(titleColor != 0){
            binding.tvTitle.setTextColor(titleColor);
        }

        if(centerColor != 0){
            binding.tvCenter.setTextColor(centerColor);
        }


        binding.tvCenter.setOnClickListener(view -> {
            dismiss();
        });
    }

    public NoChoiceDialog setTitleText(String titleText){
        this.titleText = titleText;
        return this;
    }

    public NoChoiceDialog setCenterText(String centerText){
        this.centerText = centerText;
        return this;
    }

    public NoChoiceDialog setTitleColor(int color){
        this.titleColor = color;
        return this;
    }

    public NoChoiceDialog setCenterColor(int color){
        this.centerColor = color;
        return this;
    }
}
