/*
 * Shows a version-update prompt with a close button and an update button, and hands the update tap
 * to a caller-supplied listener. Either setter stores the listener, and it is read only when the
 * update button is tapped, so it may be set before or after show().
 */
package com.drarero.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.drarero.ui.R;
import com.fenvonix.student.databinding.DialogVersionUpdateBinding;

public class VersionUpdateDialog extends Dialog {

    /**
     * Null until a setter runs; while it is null, the update button does nothing.
     */
    private OnClickListener listener;

    public VersionUpdateDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * What the update button does; the caller gets the dialog and dismisses it.
     */
    public VersionUpdateDialog setOnUpdateClick(OnClickListener listener) {
        return setListener(listener);
    }

    public interface OnClickListener {
        void onUpdate(Dialog dialog);
    }

    public VersionUpdateDialog(Context context) {
        super(context, R.style.CustomDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogVersionUpdateBinding binding = DialogVersionUpdateBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Outside taps are ignored, but setCancelable keeps its default, so the back key can still
        // close the dialog.
        setCanceledOnTouchOutside(false);

        binding.closeImg.setOnClickListener(view -> dismiss());
        binding.updateImg.setOnClickListener(view -> {
            if (null != listener) {
                listener.onUpdate(this);
            }
        });
    }
}
