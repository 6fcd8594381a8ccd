/*
 * Shows one of three states of a resource request, chosen by dialogType, and routes the single
 * action button to one of two callbacks. Type 1 asks for an email, prefilled from the last one
 * saved in the settings store. Types 2 and 3 hide the email box and show only a status label. Any
 * other type leaves the layout's own texts and visibility.
 */
package com.fenvonix.student.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvonix.student.R;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.DialogApplyResourceBinding;
import com.fenvonix.student.util.CommonUtil;
import com.hjq.toast.ToastUtils;

//申请资源dialog
public class ApplyResourceDialog extends Dialog {
    /**
     * Fixed at construction; read both when the view is built and on every button tap.
     */
    private int dialogType;
    private OnClickApply onClickApply;
    private OnClickKnow onClickKnow;

    public ApplyResourceDialog setOnClickApply(OnClickApply onClickApply) {
        this.onClickApply = onClickApply;
        return this;
    }

    public ApplyResourceDialog setOnClickKnow(OnClickKnow onClickKnow) {
        this.onClickKnow = onClickKnow;
        return this;
    }

    public interface OnClickApply {
        void clickBtn(Dialog dialog,String email);
    }
    public interface OnClickKnow {
        void clickBtn(Dialog dialog);
    }

    public ApplyResourceDialog(@NonNull Context context,int dialogType) {
        super(context, R.style.CustomDialog);
        this.dialogType = dialogType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogApplyResourceBinding binding = DialogApplyResourceBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        if(dialogType == 1){
            // Falls back to an empty box when no email was saved under lastInputEmail.
            String storageEmail = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(),"lastInputEmail","");
            binding.emailName.setText(storageEmail);
            binding.emailName.setVisibility(View.VISIBLE);
            binding.btnName.setText("申请");
            String content = "该出版社的资源不支持在线观看，请向出版社申请查看。(请认真填写，审核通过后将发送至填写的邮箱)";
            String searchWord = "请认真填写，审核通过后将发送至填写的邮箱";
            // CommonUtil.matcherSearchTitle receives a color, the full notice and searchWord,
            // which appears inside the brackets of content.
            binding. dialogTitle.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"),content,searchWord));
        }else if(dialogType == 2){
            binding.emailName.setVisibility(View.GONE);
            binding.btnName.setText("已提交申请，请耐心等待出版社审核");
            binding. dialogTitle.setText("查看已申请资源");
        }else if(dialogType == 3){
            binding.emailName.setVisibility(View.GONE);
            binding.btnName.setText("申请已审核通过，请至邮箱下载");
            binding. dialogTitle.setText("查看已申请资源");
        }


        binding.btnName.setOnClickListener(v -> {
            if(dialogType == 1){
                String emailName = binding.emailName.getText().toString().trim();
                // An empty or all-space entry shows a toast and returns, so the dialog stays open
                // and no callback fires.
                if(emailName.isEmpty()){
                    ToastUtils.show("请输入邮箱");
                    return;
                }
                // Saved before the callback runs, so the next type 1 dialog is prefilled with this
                // address.
                KVManager.INSTANCE.put(KVManager.INSTANCE.getSettingsKv(),"lastInputEmail",emailName);
                onClickApply.clickBtn(this,emailName);
            }else{
                // Types 2, 3 and any other value all take this path and need setOnClickKnow; type
                // 1 needs setOnClickApply.
                onClickKnow.clickBtn(this );
            }

        });
        binding.closeBtn.setOnClickListener(v -> {
            dismiss();
        });
    }
}
