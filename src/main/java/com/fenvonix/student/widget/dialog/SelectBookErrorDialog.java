/*
 * Shows an error with a title and body fixed at construction and a fixed label on its button. The
 * button and the close icon both dismiss the dialog, and neither reports back to the caller.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenvonix.student.R;
import com.fenvonix.student.databinding.DialogSelectBookErrorBinding;

public class SelectBookErrorDialog extends Dialog {
    private String title, content;

    public SelectBookErrorDialog(Context context, String title, String content) {
        super(context, R.style.CustomDialog);
        this.content = content;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSelectBookErrorBinding binding = DialogSelectBookErrorBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Title and content are passed to setText as given, with no empty check.
        binding.titleName.setText(title);
        binding.btnName.setText("知道了");
        binding.contentName.setText(content);

        binding.btnName.setOnClickListener(view -> {
            dismiss();
        });
        binding.closeBtn.setOnClickListener(view -> {
            dismiss();
        });

    }
}
