/*
 * Lets a user whose phone number has already been verified with an SMS code choose a new password.
 * start packs the code and phone into an intent bundle; mOnCreate reads them back and wires the
 * back and OK buttons. The OK handler validates both entries in turn before sending one change
 * request. On success it wipes the default key-value store, opens the login screen and closes
 * every activity.
 */
package com.fenvonix.student.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.ActivityChangePasswordBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.ui.activity.login.LoginActivity;
import com.fenvonix.student.util.Base64Utils;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.widget.dialog.TipKnowDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

/**
 * 修改密码设置密码页面
 */
public class ChangePasswordActivity extends BaseBindingActivity<ActivityChangePasswordBinding> {

    protected static final String KEY_VCODE = "vCode"; //验证码
    protected static final String KEY_PHONE = "phone"; //手机号

    protected static final String BUNDLE_NAME = "param";

    /**
     * Filled by getBundle; both stay null if the intent carried no bundle, and default to empty
     * strings for keys that are missing.
     */
    private String vCode, phone;

    public static void start(Context context, String vCode, String phone) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PHONE, phone);
        bundle.putString(KEY_VCODE, vCode);
        intent.putExtra(BUNDLE_NAME, bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Must run before the click wiring, because getMap later sends vCode and phone.
        getBundle();

        initTopBar();

        initClick();

    }

    /**
     * 接收Bundle
     */
    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra(BUNDLE_NAME);
        if (bundle != null) {
            vCode = bundle.getString(KEY_VCODE, "");
            phone = bundle.getString(KEY_PHONE, "");
        }
    }

    /**
     * 初始化topbar
     */
    private void initTopBar() {
        binding.topBar
                .addLeftBackImgButton()
                .setOnClickListener(view -> finish());
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        binding.btnOk.setOnClickListener(view -> {
            CommonUtil.hideSoftKeyboard(this);
            checkPassword();
        });
    }

    /**
     * 检验新密码
     */
    private void checkPassword() {
        // Checks run in order (length, match, password rule, digits only), and the first failure
        // stops the flow; for example, "abc" in both fields shows the minimum-length toast and
        // nothing else.
        String pwd1 = binding.edPassword1.getText().toString().trim();
        String pwd2 = binding.edPassword2.getText().toString().trim();
        // Allowed lengths are 6 to 20 inclusive, checked on the trimmed text of both fields.
        if (pwd1.length() < 6 || pwd2.length() < 6) {
            toast("密码最低6位");
            return;
        }
        if (pwd1.length() > 20 || pwd2.length() > 20) {
            toast("密码最长20位");
            return;
        }
        if (!pwd1.equals(pwd2)) {
            toast("两次密码不一致,请重新输入");
            return;
        }

        //是否符合密码规则
        Boolean aBoolean = CommonUtil.isCxPassword(pwd1);
        if (!aBoolean) {
            TipKnowDialog knowDialog = new TipKnowDialog(context,
                    "提示", "请注意密码规则哦!", "知道了", false, null);
            knowDialog.show();
            return;
        }

        //是否为纯数字
        Boolean onlyNumber = CommonUtil.isOnlyNumber(pwd1);
        // Boolean.TRUE.equals treats a null result the same as false.
        if (Boolean.TRUE.equals(onlyNumber)) {
            TipKnowDialog knowDialog = new TipKnowDialog(context,
                    "提示", "密码不能为纯数字哦!", "知道了", false, null);
            knowDialog.show();
            return;
        }
        // Reached only after every check above has passed.
        changePassword();
    }

    /**
     * 修改密码
     */
    private void changePassword() {
        RetrofitManager.getInstance().getApi()
                .setPassword(getMap())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {
                        // 200 is the success code; any other value shows the server's errMsg and
                        // keeps the page open.
                        if (noBodyBean.getError() == 200) {
                            toast("修改成功，请重新登录");
                            //重置密码成功
                            //清除缓存
                            KVManager.INSTANCE.clearAll(KVManager.INSTANCE.getDefaultKv());
                            //跳转登录界面重新登录
                            startActivity(new Intent(context, LoginActivity.class));
                            //关闭所有activity
                            finishAllActivity();
                        } else {
                            toast(noBodyBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Failures only log and toast, so the user can retry from the same page.
                        toast("重置密码失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 拿到请求参数
     *
     * @return Map<String, Object>
     */
    private HashMap<String, Object> getMap() {
        // Capacity 5 matches the five entries below.
        HashMap<String, Object> params = new HashMap<>(5);
        // 2 is the same operation code SetPasswordActivity uses for a reset.
        params.put("type", 2);
        params.put("role_type", roleType);
        params.put("mobile", phone);
        params.put("vcode", vCode);
        params.put("password", Base64Utils.encodeToString(binding.edPassword1.getText().toString()));
        return params;
    }

    @Override
    protected String activityName() {
        return "修改密码设置新密码页面";
    }
}
