/*
 * Collects a phone number and a six-digit SMS code, then hands both to SetPasswordActivity for
 * registration (mode 1) or password reset (any other mode). The static start methods pack the
 * mode, role-picker visibility, role, third-party login type and open id into one nested bundle.
 * mOnCreate reads that bundle back before building the view, so the layout and click handlers see
 * those values. Sending is gated by isCountDownFinish: a tap clears it, and a failed response, the
 * timer's end or a complete six-digit entry sets it again.
 */
package com.fenvonix.student.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.enums.LoginType;
import com.fenvonix.student.bean.enums.RoleType;
import com.fenvonix.student.databinding.ActivityGetPhoneCodeBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.util.JsonNodeUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * @Object 获取手机验证码
 */
public class GetPhoneCodeActivity extends
        BaseBindingActivity<ActivityGetPhoneCodeBinding> {
    private RoleType roleType;
    private static final String USER_TYPE = "userType";
    private static final String OPEN_TYPE = "openType";//1为注册，2为忘记密码，3为修改手机号
    private static final String SHOW_SELECT_USER_TYPE = "showSelectUserType";//显示选择用户身份
    private static final String USER_BUNDLE = "userBundle";
    private static final String OPEN_ID = "openId";
    private CountDownTimer timer;
    /**
     * Open mode from the bundle; it is 2 when the bundle lacks the key, and stays 0 when no bundle
     * arrived at all.
     */
    private int type;
    /**
     * True while a new code may be requested; false from the send tap until a failure, the
     * countdown's end or a full six-digit entry.
     */
    private boolean isCountDownFinish = true;
    private boolean isShowSelectUserType = false;
    private LoginType loginType;
    private String openId;
    /**
     * Key for the third-party LoginType, stored beside the other extras in the nested bundle.
     */
    private static final String THIRD_TYPE = "loginType";

    /**
     * Overload without third-party login; it passes a null login type and open id, which the
     * registration path forwards unchanged.
     */
    public static void start(Context context, int openType, boolean showSelectUserType, RoleType userType) {
        start(context, openType, showSelectUserType, userType, null, null);
    }

    public static void start(Context context, int openType, boolean showSelectUserType, RoleType userType,
                             LoginType loginType, String openId) {
        // Every extra goes into one inner Bundle under USER_BUNDLE, so getBundle must read it
        // through getBundleExtra rather than from the intent directly.
        Intent intent = new Intent(context, GetPhoneCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(OPEN_TYPE, openType);
        bundle.putBoolean(SHOW_SELECT_USER_TYPE, showSelectUserType);
        bundle.putSerializable(USER_TYPE, userType);
        bundle.putSerializable(THIRD_TYPE, loginType);
        bundle.putString(OPEN_ID, openId);
        intent.putExtra(USER_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Content draws under a transparent status bar with dark icons, which is why the next call
        // sizes a spacer to the bar's height.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0)
                .fitsSystemWindows(false)
                .transparentBar()
                .init();
        initStatusBarHeight();
        // Must run before initView, which reads type, isShowSelectUserType and roleType.
        getBundle();
        initView();
        initClick();
    }

    private void initStatusBarHeight() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // Changes the height in place on the existing layout params, before the first layout pass.
        binding.statusBarLayout.getLayoutParams().height = statusBarHeight;
    }

    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra(USER_BUNDLE);
        if (null != bundle) {
            type = bundle.getInt(OPEN_TYPE, 2);
            isShowSelectUserType = bundle.getBoolean(SHOW_SELECT_USER_TYPE, false);
            roleType = (RoleType) bundle.getSerializable(USER_TYPE);
            openId = bundle.getString(OPEN_ID, null);
            loginType = (LoginType) bundle.getSerializable(THIRD_TYPE);
        }
    }

    private void initView() {
        // Only registration mode shows the background and welcome text; other modes leave them as
        // the layout defines them.
        if (type == 1) {
            binding.vBg.setVisibility(View.VISIBLE);
            binding.tvWelcome.setVisibility(View.VISIBLE);
        }

        binding.clSelectUserType.setVisibility(isShowSelectUserType ? View.VISIBLE : View.GONE);
        // Any role other than TEACHER, null included, gets student styling.
        if (roleType == RoleType.TEACHER) {
            setRoleTeacher();
        } else {
            setRoleStudent();
        }
    }

    private void initClick() {
        binding.icBack.setOnClickListener(v -> finish());
        // Each tap updates roleType as well as the styling, so the send request and the next step
        // use the picked role.
        binding.tvTeacher.setOnClickListener(v -> {
            roleType = RoleType.TEACHER;
            setRoleTeacher();
        });
        binding.tvStudent.setOnClickListener(v -> {
            roleType = RoleType.STUDENT;
            setRoleStudent();
        });
        binding.tvCountDown.setOnClickListener(v -> {
            if (!isCountDownFinish) return;//倒计时结束才可再次发送验证码
            checkPhoneNumber();
        });
        binding.edVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length filter caps input at six, so this is the full-code case: it enables
                // the next step, hides the resend control, cancels any running timer and allows
                // sending again.
                if (s.length() == 6) {
                    binding.btnNextStep.setTextColor(ContextCompat.getColor(context, R.color.white));
                    binding.btnNextStep.setEnabled(true);
                    binding.tvCountDown.setVisibility(View.GONE);
                    isCountDownFinish = true;
                    if (null != timer) {
                        timer.cancel();
                        timer = null;
                    }
                } else {
                    // Runs on every change below six characters; if a digit is deleted after a
                    // full entry cancelled the timer, resend is open at once, for example with 20
                    // seconds still left. While a timer runs, its next tick overwrites this label
                    // within a second.
                    binding.btnNextStep.setTextColor(ContextCompat.getColor(context, R.color.black_66));
                    binding.btnNextStep.setEnabled(false);
                    binding.tvCountDown.setVisibility(View.VISIBLE);
                    binding.tvCountDown.setText(getResources().getText(R.string.get_verify_code));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edVerifyCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // Mode 1 registers with the login type and open id; every other mode, 3 included, goes to
        // the reset-password screen. finish then takes this screen off the back stack.
        binding.btnNextStep.setOnClickListener(v -> {
            if (type == 1) {
                //注册设置密码
                SetPasswordActivity.startRegister(context, binding.edPhoneNumber.getText().toString(),
                        binding.edVerifyCode.getText().toString(), roleType, loginType, openId);
            } else {
                //修改密码
                SetPasswordActivity.startReSetPassword(context,
                        binding.edPhoneNumber.getText().toString(), binding.edVerifyCode.getText().toString(), roleType);
            }
            finish();
        });
    }

    /**
     * Mirrors setRoleStudent: the chosen tab gets the filled blue background and white text, the
     * other the gray border and black_66 text.
     */
    private void setRoleTeacher() {
        binding.tvTeacher.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_btn_blue_4dp));
        binding.tvTeacher.setTextColor(ContextCompat.getColor(context, R.color.white));

        binding.tvStudent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gray2_border_round_corner_4dp));
        binding.tvStudent.setTextColor(ContextCompat.getColor(context, R.color.black_66));
    }


    private void setRoleStudent() {
        binding.tvStudent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_btn_blue_4dp));
        binding.tvStudent.setTextColor(ContextCompat.getColor(context, R.color.white));

        binding.tvTeacher.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gray2_border_round_corner_4dp));
        binding.tvTeacher.setTextColor(ContextCompat.getColor(context, R.color.black_66));
    }


    private void countDown() {
        // 60,000 ms in total with a tick every 1,000 ms; start() begins it immediately.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left, e.g. 59,600 ms gives "59".
                binding.tvCountDown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Reaching the end is the only timer path that re-enables sending.
                isCountDownFinish = true;
                binding.tvCountDown.setText(getResources().getText(R.string.get_verify_code));
            }
        }.start();
    }


    private void checkPhoneNumber() {
        // The flag is cleared only after the request is issued; the response handlers or the
        // countdown set it back.
        sendVerifyCode();
        isCountDownFinish = false;
    }

    //发送验证码
    private void sendVerifyCode() {
        // Sends the open mode, the role's userType and the phone text exactly as typed.
        RetrofitManager.getInstance().getApi().sendVerifyCode(
                type,
                roleType.userType,
                binding.edPhoneNumber.getText().toString()
        ).compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                try {
                    JsonNode jsonNode = JsonNodeUtil.handleResult(s);
                    // findValue searches this node and its descendants; with no "error" field it
                    // returns null, the asText call throws, and the catch below handles it.
                    if ("200".equals(jsonNode.findValue("error").asText())) {
                        // The countdown starts only on success, so the flag stays false for its
                        // full 60 seconds.
                        countDown();
                        toast("验证码发送成功");
                    } else {
                        // The server's message is shown and the flag reset so the user can retry
                        // at once.
                        String msg = jsonNode.findValue("msg").asText();
                        toast(msg);
                        isCountDownFinish = true;
                    }
                } catch (Exception e) {
                    // A response that cannot be parsed is logged, and sending is allowed again.
                    e.printStackTrace();
                    toast("验证码发送失败");
                    isCountDownFinish = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                // allow sending the code again after a failed request
                isCountDownFinish = true;
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to the views of a destroyed screen.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected String activityName() {
        // Any mode other than 1, 2 or 3, such as 0 when no bundle arrived, yields an empty name.
        return type == 1 ? "注册发送验证码页面" : type == 2 ? "忘记密码发送验证码页面" : type == 3 ? "修改手机号发送验证码页面" : "";
    }
}
