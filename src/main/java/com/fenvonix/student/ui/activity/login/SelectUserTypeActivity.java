/*
 * Lets a new user pick teacher or student before registering. Either choice opens the phone-code
 * page in register mode (type 1) with that role fixed and the in-page role picker hidden, then
 * closes this chooser.
 */
package com.fenvonix.student.ui.activity.login;

import android.os.Bundle;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.enums.RoleType;
import com.fenvonix.student.databinding.ActivitySelectUserTypeBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 选择身份页面
 */
public class SelectUserTypeActivity extends BaseBindingActivity<ActivitySelectUserTypeBinding> {

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        //使用沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).
                fitsSystemWindows(false).transparentBar().init();
        //设置状态栏占位高度
        int statusHeight = ImmersionBar.getStatusBarHeight(this);
        // With a transparent status bar and fitsSystemWindows off, this placeholder sized to the
        // bar keeps content below it.
        binding.statusBarLayout.getLayoutParams().height = statusHeight;
        initClick();
    }

    private void initClick() {
        //返回
        binding.icBack.setOnClickListener(v -> {
            finish();
        });
        //老师
        binding.teacherLayout.setOnClickListener(v -> {
            GetPhoneCodeActivity.start(context, 1, false, RoleType.TEACHER);
            // Finishing here means going back from the code page skips this chooser.
            finish();
        });
        //学生
        binding.studentLayout.setOnClickListener(v -> {
            GetPhoneCodeActivity.start(context, 1, false, RoleType.STUDENT);
            finish();
        });
    }

    @Override
    protected String activityName() {
        return "选择用户身份页面";
    }
}
