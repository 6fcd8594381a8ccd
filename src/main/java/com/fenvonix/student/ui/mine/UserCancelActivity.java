/*
 * Shows the account-cancellation entry screen. It reads the last login mobile from the settings
 * store, shows it through CommonUtil.getStarMobile in the prompt, and handles the apply button.
 * That button either blocks cancellation with an info dialog or asks for confirmation and then
 * moves to UserCancelAuthActivity. Which of the two happens depends on the school_stake value,
 * read on every click.
 */
package com.fenvonix.student.ui.mine;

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
     * Launches this screen. The extras bundle is empty, so the screen takes no input from its
     * caller.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, UserCancelActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // An absent value falls back to an empty string, which is still passed to getStarMobile
        // and shown in the prompt.
        String lastMobile = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastLoginMobile", "");

        String accountInfo = CommonUtil.getStarMobile(lastMobile);

        binding.accountInfo.setText(String.format("将%s所绑定的账号注销", accountInfo));

        binding.applyUnsubscribeBtn.setOnClickListener(v -> {
            //1代表已上线  0未上线
            int status = KVManager.INSTANCE.getInt("school_stake", 0);
            // school_stake is read on each tap rather than once, and an unset value counts as 0,
            // so the confirmation path is the default. Only exactly 1 stops here with the notice
            // dialog.
            if (status == 1) {
                new NoChoiceDialog(context)
                        .setTitleText("您所在的学校已上线，如需注销请联系教务处")
                        .setCenterText("知道了")
                        .setCenterColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                        .show();
                return;
            }
            // Cancelling only dismisses. Confirming dismisses and opens the code-verification
            // step, where the cancel request is actually sent.
            new MultipleChoiceDialog(context)
                    .setLeftColor(ContextCompat.getColor(context, R.color.black))
                    .setRightColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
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
                            dialog.dismiss();
                            UserCancelAuthActivity.startAct(context);
                        }
                    }).show();
        });
    }

    @Override
    protected String activityName() {
        return "注销账户";
    }
}
