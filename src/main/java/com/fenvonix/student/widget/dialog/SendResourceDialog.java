/*
 * Asks for an email address, prefilled from the value stored under "lastInputEmail" in the
 * settings store. On submit it passes the trimmed input and the dialog itself to a caller
 * callback. The dialog does not close itself on submit, so the callback gets the dialog in order
 * to dismiss it after handling the send.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenvonix.student.R;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.DialogSendResourceBinding;
import com.hjq.toast.ToastUtils;

public class SendResourceDialog extends Dialog {

    public interface OnClickApply {
        void clickBtn(Dialog dialog, String email);
    }

    private Context context;
    private SendResourceDialog.OnClickApply onClickApply;

    public SendResourceDialog setOnClickApply(SendResourceDialog.OnClickApply onClickApply) {
        this.onClickApply = onClickApply;
        return this;
    }


    public SendResourceDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSendResourceBinding binding = DialogSendResourceBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());


        // The field starts empty when no address has been stored.
        String email = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastInputEmail", "");
        binding.emailName.setText(email);
        binding.closeBtn.setOnClickListener(view -> {
            dismiss();
        });

        binding.btnName.setOnClickListener(view -> {
            // Trimming makes input of only spaces count as empty, so "  " becomes "" and is
            // rejected.
            String emailStr = binding.emailName.getText().toString().trim();
            if (emailStr.isEmpty()) {
                ToastUtils.show("请输入邮箱");
                // Returning here keeps the dialog open and skips the callback.
                return;
            }
            onClickApply.clickBtn(this, emailStr);
        });

    }

}
