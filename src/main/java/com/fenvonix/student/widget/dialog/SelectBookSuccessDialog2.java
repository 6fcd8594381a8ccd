/*
 * Shows a two-button dialog and forwards each button tap to the matching method of a
 * caller-supplied interface. Neither tap dismisses the dialog, so closing it is left to the
 * implementations of clickLeft and clickRight.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenvonix.student.R;
import com.fenvonix.student.databinding.DialogSelectBookSuccess2Binding;

public class SelectBookSuccessDialog2 extends Dialog {



    public interface OnClickInterface {
        void clickLeft();
        void clickRight();
    }

    /**
     * Must be set through setOnClickInterface before a button is tapped, because the click
     * handlers call it directly.
     */
    private OnClickInterface onClickInterface;
    public void setOnClickInterface(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    public SelectBookSuccessDialog2(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSelectBookSuccess2Binding binding = DialogSelectBookSuccess2Binding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.leftBtn.setOnClickListener(view -> {
            onClickInterface.clickLeft();
        });
        binding.rightBtn.setOnClickListener(view -> {
            onClickInterface.clickRight();
        });

    }
}
