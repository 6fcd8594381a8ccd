/*
 * Shows a confirmation screen after mailing details are submitted. The top-bar back button and the
 * lookTask button both just close it and return to the previous screen.
 */
package com.fenvonix.student.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.databinding.ActivityPaySuccessBinding;

public class PaySuccessActivity extends BaseBindingActivity<ActivityPaySuccessBinding> {
    public static void startActivity(Context context) {
        // Starts the screen with an empty extras bundle, since it reads no input data.
        final Intent intent = new Intent(context, PaySuccessActivity.class);
        final Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String activityName() {
        return "任务提交邮寄信息成功页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v->finish());
        binding.lookTask.setOnClickListener(v->finish());
    }
}
