/*
 * Sets a new password in the change-password flow, taking the phone number and SMS code from the
 * previous step through a nested Bundle. A button tap hides the keyboard and runs a chain of
 * checks that stops at the first failure with a toast or dialog. Only when all checks pass does it
 * post a reset (operation 2) to the setPassword API. Success clears the default key-value store,
 * opens LoginActivity and finishes the activity stack so the user logs in again.
 */
package com.fenvonix.student.ui.mine;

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
import com.fenvonix.student.ui.login.LoginActivity;
import com.fenvonix.student.util.Base64Utils;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.widget.dialog.TipKnowDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

/**
 * description：修改密码-新密码页面
 */

public class ChangePasswordActivity extends BaseBindingActivity<ActivityChangePasswordBinding> {

    /**
     * Name of the nested Bundle inside the Intent extras; start writes the phone and code under
     * KEY_PHONE and KEY_VCODE inside it.
     */
    protected static final String BUNDLE_NAME = "param";
    protected static final String KEY_VCODE = "vCode";
    protected static final String KEY_PHONE = "phone";
    private String vCode;
    private String phone;

    public static void start(Context context, String vCode, String phone) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(KEY_PHONE, phone);
        mBundle.putString(KEY_VCODE, vCode);
        intent.putExtra(BUNDLE_NAME, mBundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        getBundle();
        initTopBar();
        initClick();
    }

    /**
     * Without the bundle, vCode and phone stay null and go into the request map as null values.
     */
    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra(BUNDLE_NAME);
        if (null != bundle){
            vCode = bundle.getString(KEY_VCODE, "");
            phone = bundle.getString(KEY_PHONE, "");
        }
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> {
            finish();
        });
    }

    private void initClick() {
        binding.btnOk.setOnClickListener(view -> {
            CommonUtil.hideSoftKeyboard(this);
            checkPassword();
        });
    }

    /**
     * Checks run in order and each returns early: the trimmed length of both fields must be at
     * least 6, then at most 20; then the fields must be equal, pass the CommonUtil password rule
     * and not be digits only. For example, "abc12" fails the first check with a toast, while "
     * abcdef  " trims to six characters and passes it.
     */
    private void checkPassword(){
        String password1 = binding.edPassword1.getText().toString().trim();
        String password2 = binding.edPassword2.getText().toString().trim();
        if (password1.length() < 6 || password2.length() < 6) {
            toast("密码最低6位");
            return;
        }
        if (password1.length() > 20 || password2.length() > 20) {
            toast("密码最长20位");
            return;
        }

        if (!password1.equals(password2)) {
            toast("两次密码不一致,请重新输入");
            return;
        }
        if (!CommonUtil.isCxPassword(password1)) {
            TipKnowDialog dialog = new TipKnowDialog(context,"提示","请注意密码规则哦!","知道了",false,null);
            dialog.show();
            return;
        }
        // Boolean.TRUE.equals treats a null result from isOnlyNumber as false, so a null never
        // blocks the request.
        if (Boolean.TRUE.equals(CommonUtil.isOnlyNumber(password1))){
            TipKnowDialog dialog = new TipKnowDialog(context,"提示","密码不能为纯数字哦!","知道了",false,null);
            dialog.show();
            return;
        }

        changePassword();
    }

    private void changePassword() {
        RetrofitManager.getInstance().getApi().setPassword(getMap()).compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose()).subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean bean) {
                        // Clearing the default store before LoginActivity opens means the login
                        // screen starts with none of the previously stored values.
                        if (bean.getError() == 200) {
                            toast("修改成功，请重新登录");
                            KVManager.INSTANCE.clearAll(KVManager.INSTANCE.getDefaultKv());
                            startActivity(new Intent(context, LoginActivity.class));
                            finishAllActivity();
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Any network failure keeps the user on this screen with the entered
                        // passwords still in the fields.
                        toast("重置密码失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private HashMap<String, Object> getMap() {
        // Initial capacity 5 rounds up to a table of 8 with a resize threshold of 6 (8 × 0.75), so
        // the five entries fit without rehashing.
        HashMap<String, Object> requestMap = new HashMap<>(5);
        // Always operation 2, the same reset request that SetPasswordActivity sends in its reset
        // mode.
        requestMap.put("type", 2);//操作类型 2、重置密码
        requestMap.put("role_type", roleType);
        requestMap.put("mobile", phone);//手机号码
        requestMap.put("vcode", vCode);//短信验证码
        // Encodes the raw text of the first field, not the trimmed string validated in
        // checkPassword, so surrounding spaces are included in the request.
        requestMap.put("password", Base64Utils.encodeToString(binding.edPassword1.getText().toString()));

        return requestMap;
    }

    @Override
    protected String activityName() {
        return "修改密码设置新密码页面";
    }
}
