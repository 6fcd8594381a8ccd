/*
 * Verifies an account cancellation by SMS code. It sends a code to the last login mobile, runs a
 * resend lock of about a minute, and submits the entered code to the cancel endpoint. The lock
 * lives in the settings store as the countDownIsFinish flag plus the seconds left, so reopening
 * the screen resumes the count instead of sending a new code. countDown writes both values, the
 * send request's error path restores the flag, and a successful cancel clears the default store
 * and returns to LoginActivity.
 */
package com.fenvonix.student.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.ActivityUserCancelAuthBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.login.LoginActivity;
import com.fenvonix.student.util.CommonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;

/**
 * 注销账号验证
 */
public class UserCancelAuthActivity extends BaseBindingActivity<ActivityUserCancelAuthBinding> {
    /**
     * Full lock length of 60,000 ms. The timer ticks every timeUnit (1,000 ms), so the button
     * counts down one second per tick.
     */
    private final long countTime = 60 * 1000;
    private final long timeUnit = 1000;
    /**
     * The single running timer. countDown cancels any previous one before replacing it, so two
     * counts never drive the button at once.
     */
    private CountDownTimer countDownTimer;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, UserCancelAuthActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        String lastMobile = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastLoginMobile", "");
        String accountInfo = CommonUtil.getStarMobile(lastMobile);
        binding.title.setText(String.format("验证码发送至手机号\n+86 %s", accountInfo));
        // Defaults to true, so a first visit sends a code and starts a full count. False means a
        // count was left running, and only the stored remainder is resumed, with no new code sent.
        boolean countDownIsFinish = KVManager.INSTANCE.getBoolean(KVManager.INSTANCE.getSettingsKv(), "countDownIsFinish", true);
        if (countDownIsFinish) {
            sendCancelCode();
            countDown(countTime);
        } else {
            // onTick stores whole seconds, so the value is scaled back to ms here. For example,
            // 42,750 ms left was saved as 42 and resumes as 42,000 ms. A missing value gives 0,
            // and a zero-length CountDownTimer finishes at once, which resets the flag.
            long time = KVManager.INSTANCE.getLong(KVManager.INSTANCE.getSettingsKv(), "countDownSurplusTime", 0);
            countDown(time * 1000);
        }
        binding.submitBtn.setOnClickListener(v -> {
            binding.codeEditText.hideKeyBoard(this);
            String code = binding.codeEditText.getEditableText().toString().trim();
            if (code.isEmpty()) {
                toast("请填写验证码");
                return;
            }
            // Empty input and anything shorter than 6 characters are rejected locally. For
            // example, "12345" gets the incomplete-code toast, while 6 or more characters go to
            // userCancel.
            if (code.length() < 6) {
                toast("请输入完整验证码");
                return;
            }
            userCancel(code);
        });
        binding.sendCodeBtn.setOnClickListener(v -> {
            // Taps while the flag is false are ignored, so this button cannot request a second
            // code during a count. countDown sets the flag false before the request is made.
            boolean isFinish = KVManager.INSTANCE.getBoolean(KVManager.INSTANCE.getSettingsKv(), "countDownIsFinish", true);
            if (isFinish) {
                countDown(countTime);
                sendCancelCode();
            }
        });
    }

    /**
     * 账户注销
     *
     * @param code 验证码
     */
    private void userCancel(String code) {
        RetrofitClient.getInStance().getService()
                .userCancel(userId, roleType, code)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean bean) {
                        // On 200 the default store is cleared, but the settings store holding
                        // lastLoginMobile and the countdown values is left as is. LoginActivity is
                        // then started and finishAllActivity is called.
                        if (bean.getError() == 200) {
                            toast("注销成功");
                            KVManager.INSTANCE.clearAll(KVManager.INSTANCE.getDefaultKv());
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            finishAllActivity();
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("注销失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected String activityName() {
        return "注销账户验证";
    }

    /**
     * 计时器
     *
     * @param countDownTime 总时长
     */
    private void countDown(long countDownTime) {
        // 设置验证按钮为false
        KVManager.INSTANCE.put(KVManager.INSTANCE.getSettingsKv(), "countDownIsFinish", false);
        // 处理计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The previous timer has just been cancelled, so only this one updates the button text and
        // the stored seconds.
        countDownTimer = new CountDownTimer(countDownTime, timeUnit) {
            @Override
            public void onTick(long millisUntilFinished) {

                long second = millisUntilFinished / 1000;
                binding.sendCodeBtn.setText(MessageFormat.format("{0}s", second));
                // Rewritten on every tick so the store holds the latest whole seconds left, ready
                // for a resume after the screen is closed.
                KVManager.INSTANCE.put(KVManager.INSTANCE.getSettingsKv(), "countDownSurplusTime", second);
            }

            @Override
            public void onFinish() {

                // onFinish and a failed send set the flag back to true. onDestroy cancels without resetting
                // it, so a screen closed mid-count leaves it false and the stored seconds drive
                // the next resume.
                binding.sendCodeBtn.setText("再次发送验证码");
                // 设置验证按钮为true
                KVManager.INSTANCE.put(KVManager.INSTANCE.getSettingsKv(), "countDownIsFinish", true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching a destroyed screen's binding and from
        // overwriting the stored seconds.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 发送注销验证码
     */
    private void sendCancelCode() {
        String lastMobile = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastLoginMobile", "");
        // The mobile is read again from the same settings key the title uses, so the code goes to
        // the number shown on screen.
        RetrofitClient.getInStance().getService()
                .userCancelSendCode(userId, roleType, "4", lastMobile)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean bean) {
                        // A non-200 reply only shows the server message. The lock keeps counting,
                        // so resending has to wait for it to end.
                        if (bean.getError() == 200) {
                            toast("验证码发送成功");
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("验证码发送失败，请稍后重试");
                        // A transport failure undoes the lock: the timer is stopped, the button
                        // text is reset and the flag is set to true, so the send button works
                        // again at once.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        binding.sendCodeBtn.setText("再次发送验证码");
                        KVManager.INSTANCE.put(KVManager.INSTANCE.getSettingsKv(), "countDownIsFinish", true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
