/*
 * Second step of account deregistration. It sends a verification code to the stored login mobile,
 * runs a 60-second resend countdown, and on submit posts the entered code to the cancel endpoint.
 * The countdown state lives in the settings store under countDownIsFinish and
 * countDownSurplusTime, not in the activity. Because of that, leaving and reopening the screen
 * resumes the remaining seconds instead of sending a fresh code. countDown sets the flag to false
 * and each tick saves the remaining whole seconds; onFinish or a failed send sets it back to true,
 * and a code is sent only while it is true.
 */
package com.fenvonix.student.ui.activity.mine;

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
import com.fenvonix.student.ui.activity.login.LoginActivity;
import com.fenvonix.student.util.CommonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;

/**
 * 验证码校验，进行注销
 */
public class UserCancelAuthActivity extends BaseBindingActivity<ActivityUserCancelAuthBinding> {

    /**
     * Only one timer runs at a time: countDown cancels the previous one first, and onDestroy
     * cancels it without touching the stored state.
     */
    private CountDownTimer countDownTimer;
    private final long countTime = 60 * 1000L;// 总计时
    /**
     * Tick interval in milliseconds. It is also the divisor that turns the remaining milliseconds
     * into whole seconds.
     */
    private final long timeUnit = 1000;// 时间刻度

    public static void startAct(Context context) {
        Intent intent = new Intent(context, UserCancelAuthActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String activityName() {
        return "注销账户验证";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton()
                .setOnClickListener(l -> finish());
        // 显示给用户验证码发送到的手机号
        String mobile = KVManager.INSTANCE
                .getString(KVManager.INSTANCE.getSettingsKv(),"lastLoginMobile","");
        String lastLoginMobile = CommonUtil.getStarMobile(mobile);
        binding.title.setText(String.format("验证码发送至手机号\n+86 %s",lastLoginMobile));
        // 是否结束计时器
        if (KVManager.INSTANCE
                .getBoolean(KVManager.INSTANCE.getSettingsKv(),"countDownIsFinish",true)){
             // 结束计时
            sendCancelCode();
            countDown(countTime);// 开始计时
        }else{
            // 没有结束计时，取剩余时间
            long surplusNum = KVManager.INSTANCE
                    .getLong(KVManager.INSTANCE.getSettingsKv(),"countDownSurplusTime",0L);
            // The stored value is whole seconds from the last tick, so it is turned back into
            // milliseconds; a screen closed at 42s reopens with countDown(42000). No code is sent
            // on this path. onDestroy cancels the timer without resetting the flag, so this branch
            // also runs on a much later reopen and resumes from the saved seconds, not from real
            // elapsed time.
            countDown(surplusNum*1000);
        }
        // 提交注销申请
        binding.submitBtn.setOnClickListener(v -> {
            // 隐藏虚拟键盘
                    binding.codeEditText.hideKeyBoard(this);
            // The text is trimmed before the checks, so an all-space entry counts as empty. Any
            // code of six or more characters goes to userCancel; no upper length is checked here.
            String code = binding.codeEditText.getEditableText().toString().trim();
            if (code.isEmpty()){
                toast("请填写验证码");
            }else if (code.length() < 6){
                toast("请输入完整验证码");
            }else{
                userCancel(code);
            }
        });
        // 再次获取验证码
        binding.sendCodeBtn.setOnClickListener(v -> {
            // While a countdown is stored as running, the tap does nothing, so repeated taps
            // cannot trigger extra sends.
            if (KVManager.INSTANCE
                    .getBoolean(KVManager.INSTANCE.getSettingsKv(),"countDownIsFinish",true)){
                // 开始计时
                countDown(countTime);
                sendCancelCode();
            }
        });
    }

    /**
     * 真正进行用户是否注销
     */
    private void userCancel(String vCode){
        RetrofitClient.getInStance().getService()
                .userCancel(userId,roleType,vCode)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean bean) {
                        // On success the store from getDefaultKv is cleared, the login screen is
                        // started, and finishAllActivity is called. The countdown and mobile keys
                        // this screen uses are read through getSettingsKv, a different getter from
                        // the one cleared here.
                        if (bean.getError() == 200){
                            toast("注销成功");
                            // 清楚缓存信息
                            KVManager.INSTANCE.clearAll(KVManager.INSTANCE.getDefaultKv());
                            // 跳转到登录页面
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            finishAllActivity();
                        }else{
                            // A rejected code leaves the input and the countdown as they are, so
                            // the user can correct it and submit again.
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

    /**
     * 开始计时
     * @param countTime 开始的毫秒
     */
    private void countDown(long countTime) {
        // 记录计时器的状态
        KVManager.INSTANCE
                .put(KVManager.INSTANCE.getSettingsKv(),"countDownIsFinish",false);
        // Cancelling first stops an earlier timer from ticking on and overwriting
        // countDownSurplusTime or the button text alongside the new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(countTime, timeUnit) {
            @Override
            public void onTick(long l) {
                // Integer division rounds down. At l = 59999 ms the button shows 59s and 59 is
                // saved, and at l = 999 the value is 0.
                long n = (l / timeUnit);
                binding.sendCodeBtn.setText(MessageFormat.format("{0}s", n));
                //记录剩余时间
                KVManager.INSTANCE
                        .put(KVManager.INSTANCE.getSettingsKv(),"countDownSurplusTime",n);
            }
            @Override
            public void onFinish() {
                binding.sendCodeBtn.setText("再次发送验证码");
                // A countdown that runs to the end, or a failed send, sets the flag back to true.
                KVManager.INSTANCE
                        .put(KVManager.INSTANCE.getSettingsKv(),"countDownIsFinish",true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the in-memory timer stops here. countDownIsFinish stays false and the last saved
        // seconds remain, which is what the resume branch in mOnCreate reads.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 发送注销账户验证码
     */
    private void sendCancelCode(){
        // The same stored lastLoginMobile shown masked in the title is sent. An empty string goes
        // out when none is stored.
        String mobile = KVManager.INSTANCE
                .getString(KVManager.INSTANCE.getSettingsKv(),"lastLoginMobile","");
        RetrofitClient.getInStance().getService()
                .userCancelSendCode(userId,roleType,"4",mobile)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean bean) {
                        // A non-200 reply only shows the server message. Unlike onError, it leaves
                        // the countdown running and the flag false, so resending waits for the
                        // timer.
                        if (bean.getError() == 200){
                            toast("验证码发送成功");
                        }else{
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("验证码发送失败，请稍后重试");
                        // Cancelling the timer means its onFinish never runs, so this handler
                        // restores the button text and the flag itself.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        binding.sendCodeBtn.setText("再次发送验证码");
                        KVManager.INSTANCE
                                .put(KVManager.INSTANCE.getSettingsKv(),"countDownIsFinish",true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
