/*
 * Shows an HTML message in a WebView with one action button whose label and callback depend on
 * errorType: 1 means apply and any other value means acknowledge. The close button only dismisses;
 * the action button leaves dismissing to the callback.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvonix.student.R;
import com.fenvonix.student.databinding.DialogApplySourceBinding;

//申请资源dialog
public class ApplySourceDialog extends Dialog {
    private int errorType;
    /**
     * HTML markup, loaded as text/html in UTF-8 with no base URL.
     */
    private String content;
    private OnClickApply onClickApply;
    private OnClickKnow onClickKnow;

    public ApplySourceDialog setOnClickApply(OnClickApply onClickApply) {
        this.onClickApply = onClickApply;
        return this;
    }

    public ApplySourceDialog setOnClickKnow(OnClickKnow onClickKnow) {
        this.onClickKnow = onClickKnow;
        return this;
    }

    public interface OnClickApply {
        void clickBtn(Dialog dialog,String email);
    }

    public interface OnClickKnow {
        void clickBtn(Dialog dialog);
    }

    public ApplySourceDialog(@NonNull Context context, int errorType, String content) {
        super(context, R.style.CustomDialog);
        this.errorType = errorType;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogApplySourceBinding binding = DialogApplySourceBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        if(errorType == 1){
            binding.btnName.setText("申请");
        }else{
            binding.btnName.setText("知道了");
        }
        // Scales the page text to 75 percent of its normal size.
        binding.contentName.getSettings().setTextZoom(75);
        binding.contentName.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.contentName.loadDataWithBaseURL(null,content,"text/html", "UTF-8", null);
        binding.btnName.setOnClickListener(v -> {
            if(errorType == 1){
                // No email is collected here, so the apply callback always receives an empty
                // string.
                onClickApply.clickBtn(this,"");
            }else{
                // Any errorType other than 1 lands here and needs setOnClickKnow.
                onClickKnow.clickBtn( this);
            }
        });
        binding.closeBtn.setOnClickListener(v -> {
            dismiss();
        });
    }
}
