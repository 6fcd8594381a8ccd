/*
 * Shows a modal dialog where the user picks one of two book options by tapping its row, and keeps
 * the choice as the code "1" or "2". The submit button passes the current code to a registered
 * callback; the close button dismisses the dialog.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.databinding.DilaogAddBookSuccessBinding;

public class AddBookSuccessDialog extends Dialog {
    private OnClickInterface onClickInterface;
    /**
     * Starts at "1", so submitting without tapping either row reports the first option.
     */
    private String bookType = "1";

    public AddBookSuccessDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * The submit handler reads this field when the button is clicked, so it can be set at any
     * time; while it is null, submit does nothing.
     */
    public void setOnClickInterface(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DilaogAddBookSuccessBinding binding = DilaogAddBookSuccessBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // Each row handler updates both radio images and both title colors, so only one option
        // looks checked, then stores that row's code.
        binding.studentBookLayout.setOnClickListener(v -> {
            binding.studentBookRadio.setImageResource(R.mipmap.ic_radio_checked);
            binding.teacherBookRadio.setImageResource(R.mipmap.ic_radio_normal);
            binding.studentBookTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            binding.teacherBookTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black_99));
            bookType = "1";
        });

        binding.teacherBookLayout.setOnClickListener(v -> {
            binding.studentBookRadio.setImageResource(R.mipmap.ic_radio_normal);
            binding.teacherBookRadio.setImageResource(R.mipmap.ic_radio_checked);
            binding.studentBookTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black_99));
            binding.teacherBookTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            bookType = "2";
        });

        binding.closeBtn.setOnClickListener(v -> dismiss());

        // Submitting does not dismiss the dialog; the callback must call dismiss if the dialog
        // should close.
        binding.submitBtn.setOnClickListener(v -> {
            if (null != onClickInterface) {
                onClickInterface.submit(bookType);
            }
        });

    }

    public interface OnClickInterface {
        void submit(String bookType);
    }
}
