/*
 * Verifies a phone number with an SMS code, either to change the bound phone number or as the
 * first step of a password change; a boolean passed in a nested Bundle picks the mode. mOnCreate
 * reads that flag, then initTopBar sets the title, the button text and sendType (2 for password, 3
 * for phone). Tapping the countdown text checks the number and requests a code, and a successful
 * reply starts a 60-second countdown. The isCountDownFinish flag blocks repeat requests while a
 * request or countdown is pending. Typing six digits enables the OK button, which calls the
 * phone-change API or passes the number and code on to ChangePasswordActivity.
 */
package com.fenvonix.student.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.ActivityChangePhoneNumberBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.ui.login.LoginActivity;
import com.fenvonix.student.util.JsonNodeUtil;
import com.fenvonix.student.widget.dialog.TipKnowDialog;
import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 功能介绍:修改手机号 或  修改密码
 */
public class ChangePhoneNumberActivity extends BaseBindingActivity<ActivityChangePhoneNumberBinding> {

    /**
     * 是否修改密码
     */
    public static final String KEY_IS_CHANGE_PASSWORD = "isChangePassword";


    /**
     * start puts the Bundle under this key and getBundle reads it back from the same key, so an
     * intent built without start leaves the page in phone-change mode.
     */
    public static final String PARAM_BUNDLE = "paramBundle";

    /**
     * Becomes false as soon as a code is requested. It turns true again when the reply fails, the
     * timer finishes or six digits are typed, and while it is false taps on the countdown text are
     * ignored.
     */
    private boolean isCountDownFinish = true;

    /**
     * Null whenever no countdown is running; onTextChanged and onDestroy both cancel it and set it
     * back to null.
     */
    private CountDownTimer timer;

    /**
     * 是否来更改密码
     */
    private boolean isChangePassword = false;

    /**
     * 修改密码传2 修改手机号传3
     */
    private int sendType = 0;

    /**
     * The flag is wrapped in its own Bundle rather than put directly on the intent, matching what
     * getBundle expects.
     */
    public static void start(Context context, boolean isChangePassword) {
        Intent intent = new Intent(context, ChangePhoneNumberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_CHANGE_PASSWORD, isChangePassword);
        intent.putExtra(PARAM_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Reads "mobileNum" from the settings store; when it is missing the empty default leaves
        // nothing after the label.
        String oldPhoneNum = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "mobileNum", "");
        binding.tvOldPhoneNum.setText(String.format("原手机号:%s", oldPhoneNum));

        // getBundle must run before initTopBar, because initTopBar reads isChangePassword to
        // choose the title, the button text and sendType.
        getBundle();
        initTopBar();
        initClick();
    }

    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra(PARAM_BUNDLE);
        if (bundle == null) {
            // Without the Bundle, isChangePassword keeps its false default and the page behaves as
            // the phone-change screen.
            return;
        }
        isChangePassword = bundle.getBoolean(KEY_IS_CHANGE_PASSWORD, false);
    }

    private void initTopBar() {
        binding.llChangePhoneNum.setVisibility(isChangePassword ? View.GONE : View.VISIBLE);
        // In password mode the field is filled with "lastLoginMobile" and disabled, so the
        // comparison in checkPhoneNumber normally passes.
        if (isChangePassword) {
            binding.edPhoneNumber.setOnKeyListener(null);
            binding.edPhoneNumber.setEnabled(false);
            String phoneNumber = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastLoginMobile", "");
            binding.edPhoneNumber.setText(phoneNumber);
            binding.topBar.setTitle("修改密码");
            binding.btnOk.setText("下一步");
            // sendType is only read by sendVerifyCode, as the first argument of the code request.
            sendType = 2;
        } else {
            binding.topBar.setTitle("更换手机号");
            binding.btnOk.setText("确定");
            sendType = 3;
        }
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    private void initClick() {
        binding.tvCountDown.setOnClickListener(v -> {
            if (!isCountDownFinish) {
                return;
            }
            checkPhoneNumber();
        });

        binding.edVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The LengthFilter caps input at 6, so a length of 6 means a complete code.
                // Besides enabling OK, this stops any running countdown and resets the flag, so a
                // new code can be requested at once.
                if (s.length() == 6) {
                    binding.btnOk.setTextColor(ContextCompat.getColor(context, R.color.white));
                    binding.btnOk.setEnabled(true);
                    isCountDownFinish = true;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                } else {
                    // Any other length, such as deleting one digit from a full code, disables OK
                    // again.
                    binding.btnOk.setTextColor(ContextCompat.getColor(context, R.color.black_66));
                    binding.btnOk.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Caps the code at six characters, which is the only length onTextChanged accepts.
        binding.edVerifyCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});


        // Reachable only while the code field holds six characters, because that is the only time
        // the button is enabled.
        binding.btnOk.setOnClickListener(v -> {
            if (isChangePassword) {
                changePassword();
            } else {
                changePhone();
            }
        });
    }


    /**
     * 倒计时
     */
    private void countDown() {
        // Runs 60000 ms and ticks every 1000 ms; onTick shows whole seconds by integer division,
        // e.g. 45999 ms / 1000 shows "45".
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCountDown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the label from the string resource and allows another request.
                isCountDownFinish = true;
                binding.tvCountDown.setText(getResources().getText(R.string.get_verify_code));
            }
        };
        timer.start();
    }

    /**
     * 检查手机号
     */
    private void checkPhoneNumber() {
        String lastLoginMobile = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastLoginMobile", "");
        String phoneNumber = binding.edPhoneNumber.getText().toString().trim();
        // The number is compared with "lastLoginMobile" only in password mode; in phone-change
        // mode any text in the field is sent.
        if (isChangePassword && !lastLoginMobile.equals(phoneNumber)) {
            toast("您输入的手机号码与绑定的手机号不一致,请检查");
            return;
        }
        sendVerifyCode();
        // The flag is cleared right after the request is issued. This blocks a second tap until a
        // callback resets it or the countdown ends.
        isCountDownFinish = false;
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // Sends sendType, the inherited roleType and the untrimmed field text, even though
        // checkPhoneNumber compared the trimmed text.
        RetrofitManager.getInstance().getApi().sendVerifyCode(sendType, roleType, binding.edPhoneNumber.getText().toString())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // The reply is a raw JSON string, and an "error" field reading "200"
                            // means success. If "error" or "msg" is absent, findValue returns
                            // null, and the resulting exception falls into the catch below.
                            JsonNode jsonNode = JsonNodeUtil.handleResult(s);
                            if ("200".equals(jsonNode.findValue("error").asText())) {
                                // The countdown starts only after the server confirms the send;
                                // every other outcome resets the flag instead.
                                countDown();
                                toast("验证码发送成功");
                            } else {
                                String msg = jsonNode.findValue("msg").asText();
                                toast(msg);
                                isCountDownFinish = true;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("验证码发送失败,稍后重试");
                            isCountDownFinish = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or stream failures also reset the flag, so the user can tap
                        // again immediately.
                        Log.e(TAG, "onError: " + e.getMessage());
                        toast("验证码发送失败,稍后重试");
                        isCountDownFinish = true;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 更换手机号
     */
    private void changePhone() {
        String phoneNum = binding.edPhoneNumber.getText().toString();
        String verifyCode = binding.edVerifyCode.getText().toString();

        // userId and roleType come from the base activity, and the literal 2 is passed as it
        // stands.
        RetrofitManager.getInstance().getApi()
                .changePhoneNum(userId, roleType, 2, phoneNum, verifyCode)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<String> baseObjectBean) {
                        // On 200 the default store is cleared, the login screen is opened and
                        // every activity is closed, forcing a fresh login. On 401 the server
                        // message is shown in a dialog, and any other code gets a generic toast.
                        if (baseObjectBean.getError() == 200) {
                            toast("修改成功，请重新登录");
                            KVManager.INSTANCE.clearAll(KVManager.INSTANCE.getDefaultKv());
                            startActivity(new Intent(context, LoginActivity.class));
                            finishAllActivity();
                        } else if (baseObjectBean.getError() == 401) {
                            new TipKnowDialog(context, "无法更换手机号",
                                    baseObjectBean.getErrMsg(), "知道了", true, null).show();
                        } else {
                            toast("无法更换手机号,请联系管理员");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        toast("更换失败,稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改密码
     */
    private void changePassword() {
        String phoneNum = binding.edPhoneNumber.getText().toString();
        String verifyCode = binding.edVerifyCode.getText().toString();

        // The code is not checked here; the code and the number travel to ChangePasswordActivity,
        // and this page closes.
        ChangePasswordActivity.start(context, verifyCode, phoneNum);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching the binding after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected String activityName() {
        // The returned label depends on the mode, so it is only correct once getBundle has run.
        return isChangePassword ? "修改密码验证页面" : "更换手机号页面";
    }
}
