/*
 * Collects a phone number and a six-digit SMS verification code, then passes both to
 * SetPasswordActivity to register or to reset a password. A launch goes through start, which packs
 * the page type, role, third-party login data and the picker flag into a nested Bundle; onCreate
 * unpacks it with getBundle before building the view. Tapping the countdown label requests a code
 * through the API. isCountDownFinish is the shared gate that blocks repeat requests until a failed
 * request, the end of the 60-second timer, or a full six-digit entry opens it again.
 */
package com.fenvonix.student.ui.activity.login;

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
import com.fenvonix.student.bean.enums.RoleType;
import com.fenvonix.student.bean.enums.ThirdType;
import com.fenvonix.student.databinding.ActivityGetPhoneCodeBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.util.JsonNodeUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 获取手机验证码页面
 */
public class GetPhoneCodeActivity extends BaseBindingActivity<ActivityGetPhoneCodeBinding> {

    /**
     * Key of the Bundle stored as an Intent extra; the other keys below index entries inside that
     * Bundle, not the Intent itself.
     */
    private static final String USER_BUNDLE = "userBundle";
    private static final String OPEN_TYPE = "openType";
    private static final String SHOW_SELECT_USER_TYPE = "showSelectUserType";
    private static final String USER_TYPE = "userType";
    private static final String OPEN_ID = "openId";
    private static final String THIRD_TYPE = "thirdType";
    /**
     * The resend timer while it runs, else null; it is cancelled and cleared when six digits are
     * typed and in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * 页面类型 1：注册 2：忘记密码 3：修改手机号
     */
    private int type;
    /**
     * Starts true so the first tap can send a request; it goes false right after a request is
     * fired and true again on any failure or when the timer ends.
     */
    private boolean isCountDownFinish = true;//是否倒计时完成
    private boolean isShowSelectUserType = false;//是否显示选择教师/学生按钮
    /**
     * Null when no role is passed in; initView then sets it to STUDENT, so sendVerifyCode can read
     * its userType.
     */
    private RoleType roleType;//用户身份
    /**
     * Together with openId, null unless the six-argument start supplied it; both are forwarded
     * only on the register path.
     */
    private ThirdType thirdType;//第三方登录类型
    private String openId;

    /**
     * Launch without third-party login, passing null for thirdType and openId.
     */
    public static void start(Context context, int type, boolean showSelectUserType, RoleType userType) {
        start(context, type, showSelectUserType, userType, null, null);
    }

    /**
     * The Bundle is wrapped under USER_BUNDLE, so getBundle must fetch it with getBundleExtra
     * before it can read any key.
     */
    public static void start(Context context, int type, boolean showSelectUserType, RoleType userType, ThirdType thirdType, String openId) {
        Intent intent = new Intent(context, GetPhoneCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(OPEN_TYPE, type);
        bundle.putBoolean(SHOW_SELECT_USER_TYPE, showSelectUserType);
        bundle.putSerializable(USER_TYPE, userType);
        bundle.putSerializable(THIRD_TYPE, thirdType);
        bundle.putString(OPEN_ID, openId);
        intent.putExtra(USER_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        //使用沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).
                fitsSystemWindows(false).transparentBar().init();
        //设置状态栏占位高度
        int statusHeight = ImmersionBar.getStatusBarHeight(this);
        // The bar is transparent and fitsSystemWindows is off, so this placeholder sized to the
        // bar keeps content from drawing under it.
        binding.statusBarLayout.getLayoutParams().height = statusHeight;
        // Order matters: initView and the click handlers read type and roleType, which getBundle
        // fills first.
        getBundle();
        initView();
        initClick();
    }

    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra(USER_BUNDLE);
        if (bundle != null) {
            // A missing type falls back to 2; if the whole Bundle is missing, type stays 0, which
            // matches no page code.
            type = bundle.getInt(OPEN_TYPE, 2);
            isShowSelectUserType = bundle.getBoolean(SHOW_SELECT_USER_TYPE, false);
            roleType = (RoleType) bundle.getSerializable(USER_TYPE);
            openId = bundle.getString(OPEN_ID, null);
            thirdType = (ThirdType) bundle.getSerializable(THIRD_TYPE);
        }
    }

    private void initView() {
        // Only the register page shows the welcome header and its background.
        if (type == 1) {
            binding.vBg.setVisibility(View.VISIBLE);
            binding.tvWelcome.setVisibility(View.VISIBLE);
        }
        binding.clSelectUserType.setVisibility(isShowSelectUserType ? View.VISIBLE : View.GONE);
        if (roleType == RoleType.TEACHER) {
            setRoleTeacher();
        } else {
            // A missing role becomes STUDENT so the highlighted button and the role sent in the
            // request agree.
            if (roleType == null) roleType = RoleType.STUDENT;
            setRoleStudent();
        }

    }

    private void initClick() {
        //返回键
        binding.icBack.setOnClickListener(v -> {
            finish();
        });
        //选择老师
        binding.tvTeacher.setOnClickListener(v -> {
            roleType = RoleType.TEACHER;
            setRoleTeacher();
        });
        //选择学生
        binding.tvStudent.setOnClickListener(v -> {
            roleType = RoleType.STUDENT;
            setRoleStudent();
        });
        //获取验证码
        binding.tvCountDown.setOnClickListener(v -> {
            // Ignores taps while a request or its countdown is in progress.
            if (!isCountDownFinish) return;
            checkPhoneNumber();
        });
        //输入验证码的数量变化监听
        binding.edVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six characters is a full code, since the length filter caps input there. Next is
                // enabled, the label hidden, the gate opened and the timer stopped. Shorter text
                // disables Next and shows the label with its default text; while a timer is still
                // running, its next tick overwrites that text.
                if (s.length() == 6) {
                    binding.btnNextStep.setTextColor(ContextCompat.getColor(context, R.color.white));
                    binding.btnNextStep.setEnabled(true);
                    binding.tvCountDown.setVisibility(View.GONE);
                    isCountDownFinish = true;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                } else {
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
        //验证码输入框只能输入6位
        binding.edVerifyCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        //下一步
        binding.btnNextStep.setOnClickListener(v -> {
            // Register passes the role plus any third-party type and openId; every other page type
            // goes to the reset-password flow with phone, code and role only.
            if (type == 1) {
                SetPasswordActivity.startRegister(context, binding.edPhoneNumber.getText().toString(), binding.edVerifyCode.getText().toString(), roleType, thirdType, openId);
            } else {
                SetPasswordActivity.startReSetPassword(context, binding.edPhoneNumber.getText().toString(), binding.edVerifyCode.getText().toString(), roleType);
            }
            // Finishing here keeps this page out of the back stack behind the password page.
            finish();
        });
    }

    /**
     * Highlights the teacher button and greys the student one; setRoleStudent mirrors it, and each
     * click handler sets roleType before calling one of them.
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
        // Counts 60 s in 1 s steps; onTick shows whole seconds left, e.g. 42300 ms left shows 42
        // because the division truncates.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCountDown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When the minute elapses, requests are allowed again and the label gets its
                // default text back.
                isCountDownFinish = true;
                binding.tvCountDown.setText(getResources().getText(R.string.get_verify_code));
            }
        };
        timer.start();
    }

    /**
     * Closes the gate right after firing the request; the response callbacks open it again on any
     * failure.
     */
    private void checkPhoneNumber() {
        sendVerifyCode();
        isCountDownFinish = false;
    }

    /**
     * 获取验证码
     */
    private void sendVerifyCode() {
        // Sends the page type, the role code and the phone number exactly as typed, with no format
        // check here; the result goes through the Obs_io_main transformer and bindAutoDispose
        // before subscribing.
        RetrofitManager.getInstance().getApi().sendVerifyCode(type, roleType.userType, binding.edPhoneNumber.getText().toString()).compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        try {
                            // Success is the string "200" in the error field; any other value
                            // shows the msg field as a toast and opens the gate again.
                            JsonNode jsonNode = JsonNodeUtil.handleResult(s);
                            String code = jsonNode.findValue("error").asText();
                            if ("200".equals(code)) {
                                // Only a successful send starts the timer, so the gate stays
                                // closed until it ends.
                                countDown();
                                toast("验证码发送成功");
                            } else {
                                String msg = jsonNode.findValue("msg").asText();
                                toast(msg);
                                isCountDownFinish = true;
                            }
                        } catch (Exception e) {
                            // Parse or missing-field failures are logged and unlock the button.
                            e.printStackTrace();
                            isCountDownFinish = true;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or stream errors open the gate again without showing a toast.
                        isCountDownFinish = true;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops timer callbacks from touching views after the page is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected String activityName() {
        // Readable page name for each type code; an unknown code, such as 0 when no Bundle was
        // passed, yields an empty string.
        if (type == 1) {
            return "注册发送验证码页面";
        } else if (type == 2) {
            return "忘记密码发送验证码页面";
        } else if (type == 3) {
            return "修改手机号发送验证码页面";
        }
        return "";
    }
}
