/*
 * Shows a dialog with left, right and close buttons; the close button dismisses, and the other two
 * only forward the tap to OnClickInterface.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.fenvonix.student.databinding.DialogClaimCourseSuccessBinding;

/**
 * 申请已授课程量
 */
public class ClaimCourseSuccessDialog  extends  Dialog {
  private OnClickInterface onClickInterface;

    /**
     * Must be set before either button is tapped; the callbacks get no dialog reference, so the
     * caller keeps its own reference to dismiss it.
     */
    public void setOnClickInterface(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    public interface OnClickInterface{
        void clickRight();
        void clickLeft();
    }

    public ClaimCourseSuccessDialog(@NonNull Context context) {
        // Uses the platform's default dialog theme, not CustomDialog.
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogClaimCourseSuccessBinding binding = DialogClaimCourseSuccessBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.leftBtn.setOnClickListener(v -> {
            onClickInterface.clickLeft();
        });
        binding.rightBtn.setOnClickListener(v -> {
            onClickInterface.clickRight();
        });
        binding.closeBtn.setOnClickListener(v ->{
            dismiss();
        });
    }

}
