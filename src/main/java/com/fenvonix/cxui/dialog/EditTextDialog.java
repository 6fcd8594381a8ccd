/*
 * Adapts InputTextDialog to the older two-method listener. The setters are overridden only to
 * return EditTextDialog, so chained calls keep this type. setDialogButtonOnclickListener wraps the
 * listener into the parent's function callbacks.
 */
package com.fenvonix.cxui.dialog;

import android.content.Context;

import com.drarero.ui.widget.dialog.InputTextDialog;

/**
 * The text input dialog under its older name, with its older listener: the same dialog as
 * {@link InputTextDialog}. Both buttons call the listener, which dismisses the dialog.
 */
public class EditTextDialog extends InputTextDialog {

    public EditTextDialog(Context context) {
        super(context);
    }

    /**
     * Covariant return: the same setter, typed so a chain can go on to
     * setDialogButtonOnclickListener.
     */
    @Override
    public EditTextDialog setTitleText(String text) {
        super.setTitleText(text);
        return this;
    }

    @Override
    public EditTextDialog setInputTextHintText(String text) {
        super.setInputTextHintText(text);
        return this;
    }

    @Override
    public EditTextDialog setContentText(String text) {
        super.setContentText(text);
        return this;
    }

    @Override
    public EditTextDialog setMaxInputTextSize(int size) {
        super.setMaxInputTextSize(size);
        return this;
    }

    public EditTextDialog setDialogButtonOnclickListener(EditTextDialogOnClickListener listener) {
        setOnConfirmClick((dialog, text) -> {
            // A null text reaches the listener as an empty string, and the listener gets this
            // EditTextDialog instead of the callback's dialog argument.
            listener.onConfirmClick(this, text == null ? "" : text);
            // A Kotlin function type called from Java must return a value, so the lambda gives
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        setOnCancelClick(dialog -> {
            listener.onCancelClick(this);
            return kotlin.Unit.INSTANCE;
        });
        return this;
    }

    public interface EditTextDialogOnClickListener {
        void onCancelClick(EditTextDialog dialog);

        void onConfirmClick(EditTextDialog dialog, String data);
    }
}
