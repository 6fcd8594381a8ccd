/*
 * First screen of account deregistration. It shows the account that would be removed, using
 * lastLoginMobile from the settings store as passed through CommonUtil.getStarMobile. On the apply
 * button it chooses a dialog from the stored school_stake value. A value of 1 shows only an
 * informational dialog with no way forward. Any other value, including the default 0 when nothing
 * is stored, asks for confirmation and then opens UserCancelAuthActivity for code verification.
 */
package com.fenvonix.student.ui.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.ActivityUserCancelBinding;
import com.fenvonix.student.util.CommonUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.NoChoiceDialog;

/**
 * 注销账户
 */
public class UserCancelActivity extends BaseBindingActivity<ActivityUserCancelBinding> {

    /**
     * Starts the screen with an empty extras bundle; mOnCreate reads nothing from the intent.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, UserCancelActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String activityName() {
        return "注销账户";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // 绑定返回按钮
        binding.topBar.addLeftBackImgButton()
                .setOnClickListener(v -> finish());
        // 设置账号信息
        String mobile = KVManager.INSTANCE
                .getString(KVManager.INSTANCE.getSettingsKv(),"lastLoginMobile","");
        String lastLoginMobile = CommonUtil.getStarMobile(mobile);
        binding.accountInfo.setText(String.format("将%s所绑定的账号注销",lastLoginMobile));
        // 申请注销账户
        binding.applyUnsubscribeBtn.setOnClickListener(v -> {
            // Read through getInt without a store argument, unlike lastLoginMobile, which is read
            // from getSettingsKv.
            int schoolStake = KVManager.INSTANCE.getInt("school_stake",0);
            if (schoolStake == 1){
                // 请联系教务处
                new NoChoiceDialog(context)
                        .setTitleText("您所在的学校已上线，如需注销请联系教务处")
                        .setCenterText("知道了")
                        .setCenterColor(ContextCompat.getColor(context,R.color.app_color_main_theme))
                        .show();
            }else{
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context,R.color.black))
                        .setRightColor(ContextCompat.getColor(context,R.color.app_color_main_theme))
                        .setLeftText("取消")
                        .setRightText("注销")
                        .setTitleText("注销账号会清空所有信息和数据，您是否确认注销")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                // The dialog is dismissed before navigating. This screen is not
                                // finished, so backing out of verification returns here.
                                dialog.dismiss();
                                // 去验证验证码
                                UserCancelAuthActivity.startAct(context);
                            }
                        }).show();
            }
        });
    }
}
