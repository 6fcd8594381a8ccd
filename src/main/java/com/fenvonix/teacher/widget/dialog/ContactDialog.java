/*
 * Shows contact details in one of two layouts chosen by showType. Type 1 shows the press contact's
 * WeChat with call and copy actions. Types 2 and 3 show the service contact's phone and working
 * hours; 2 adds a message, and 3 hides it and reveals llCall. The constructors only fill fields
 * and pick the theme, while showType alone decides the layout in onCreate. The close and confirm
 * buttons both dismiss, and the call and copy icons forward to the listener given at construction.
 */
package com.fenvonix.teacher.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvonix.student.R;
import com.fenvonix.student.databinding.DialogContactPressBinding;

/**
 * 教材购买联系人
 */
public class ContactDialog extends Dialog {
    //1、显示出版社联系人 2、联系畅销谷
    private int showType;
    private String title;
    //出版社联系人信息
    private String pMobile;
    private String pWechat;
    //畅销谷联系客服信息
    private String cMessage;
    private String cMobile;
    private String cTime;
    private PressDialogListener pressDialogListener;
    private CxgDialogListener cxgDialogListener;


    //出版社
    public ContactDialog(@NonNull Context context, int showType,
                         String title,
                         String pMobile,
                         String pWechat,
                         PressDialogListener pressDialogListener) {
        // Only this constructor uses CustomDialog; the other two use the platform's default theme.
        super(context, R.style.CustomDialog);
        this.showType = showType;
        this.title = title;
        this.pMobile = pMobile;
        this.pWechat = pWechat;
        this.pressDialogListener = pressDialogListener;
    }

    //畅销谷
    public ContactDialog(@NonNull Context context,int showType,
                         String title,
                         String cMessage,
                         String cMobile,
                         String cTime,
                         CxgDialogListener cxgDialogListener) {
        super(context);
        this.showType = showType;
        this.title = title;
        this.cMessage = cMessage;
        this.cMobile = cMobile;
        this.cTime = cTime;
        this.cxgDialogListener = cxgDialogListener;
    }

    //无聊天功能
    public ContactDialog(@NonNull Context context,int showType,
                         String title,
                         String cMobile,
                         String cTime,
                         CxgDialogListener cxgDialogListener) {
        // Like the previous constructor but without a message, so cMessage stays null; this suits
        // showType 3, where the message view is hidden.
        super(context);
        this.showType = showType;
        this.title = title;
        this.cMobile = cMobile;
        this.cTime = cTime;
        this.cxgDialogListener = cxgDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogContactPressBinding binding = DialogContactPressBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // Set for every showType; values other than 1 to 3 show only the title over the layout's
        // own defaults.
        binding.title.setText(title);
        if(showType == 1){
            //出版社信息
            binding.contactPressLayout.setVisibility(View.VISIBLE);
            binding.contactCxgLayout.setVisibility(View.GONE);
            binding.pWechat.setText(pWechat);
            //如果微信为空则隐藏复制按钮
            if(pWechat.isEmpty()){
                // With nothing to copy, the copy icon is hidden while the call icon stays.
                binding.pCopyImg.setVisibility(View.GONE);
            }
        }else if(showType == 2){
            //畅销谷联系人
            binding.contactPressLayout.setVisibility(View.GONE);
            binding.contactCxgLayout.setVisibility(View.VISIBLE);

            binding.cMessage.setText(cMessage);
            // Example: a cMobile of 12345 shows the phone label followed by 12345, and a null
            // value prints as "null".
            binding.cMobile.setText(String.format("联系电话：%s",cMobile));
            binding.cTime.setText(String.format("工作时间：%s",cTime));
        }else if(showType == 3){
            //畅销谷联系人
            binding.contactPressLayout.setVisibility(View.GONE);
            binding.cMessage.setVisibility(View.GONE);
            binding.contactCxgLayout.setVisibility(View.VISIBLE);
            // llCall is made visible only in this branch.
            binding.llCall.setVisibility(View.VISIBLE);
            binding.cMobile.setText(String.format("联系电话：%s",cMobile));
            binding.cTime.setText(String.format("工作时间：%s",cTime));
        }


        //关闭弹窗
        binding.closeBtn.setOnClickListener(v -> {
            dismiss();
        });

        //了解
        binding.btnName.setOnClickListener(v -> {
            // Has the same effect as the close button.
            dismiss();
        });

        //出版社拨打电话
        binding.pCallImg.setOnClickListener(v -> {
            // Click handlers are attached for every showType, but the press icons can only be
            // tapped when showType 1 makes their layout visible.
            pressDialogListener.toCall(pMobile);
        });
        //出版社复制微信
        binding.pCopyImg.setOnClickListener(v -> {
            pressDialogListener.toCopyContact(pWechat);
        });

        //畅销谷拨打电话
        binding.cCallImg.setOnClickListener(v -> {
            // Passes the raw cMobile, not the formatted label.
            cxgDialogListener.toCall(cMobile);
        });


    }

    public interface PressDialogListener {
        void toCopyContact(String phoneOrWechat);
        void toCall(String phoneOrWechat);
    }

    public interface CxgDialogListener {
        void toCall(String phoneOrWechat);
    }
}
