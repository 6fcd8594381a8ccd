/*
 * Shows a role choice whose back arrow and both options all close the screen. The
 * GetPhoneCodeActivity used here is the one imported from the teacher package, not the
 * student-package class of the same name. mOnCreate makes the status bar transparent, sizes the
 * spacer to its height, then wires the clicks.
 */
package com.fenvonix.student.ui.login;

import android.os.Bundle;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.drarero.base.enmus.RoleType;
import com.fenvonix.student.databinding.ActivitySelectUserTypeBinding;
import com.fenvonix.teacher.ui.login.GetPhoneCodeActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @Object 选择用户身份
 */
public class SelectUserTypeActivity extends BaseBindingActivity<ActivitySelectUserTypeBinding> {
    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0)
                .fitsSystemWindows(false)
                .transparentBar()
                .init();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        binding.statusBarLayout.getLayoutParams().height = statusBarHeight;

        initClick();
    }

    private void initClick() {
        binding.icBack.setOnClickListener(v -> finish());
        // Both choices open the program's code screen in registration mode, which registers
        // teachers. This screen then closes, so going back skips it.
        binding.teacherLayout.setOnClickListener(v -> {
            //老师
            GetPhoneCodeActivity.start4Register(context);
            finish();
        });
        // Makes the same context-only call as the teacher option above.
        binding.studentLayout.setOnClickListener(v -> {
            //学生
            GetPhoneCodeActivity.start4Register(context);
            finish();
        });
    }


    @Override
    protected String activityName() {
        return "选择用户身份页面";
    }
}
