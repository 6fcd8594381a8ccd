/*
 * Shows the set-password screen used after SMS verification, either to finish registration
 * (operation 1) or to reset a password (operation 2). Callers use startRegister or
 * startReSetPassword, which pack the phone, code, role and, for registration, third-party login
 * data into one nested Bundle. mOnCreate unpacks it into fields and adapts the button text and
 * banner to the mode. A confirmed tap then posts those fields plus a Base64-encoded password to
 * the setPassword API and closes the screen on success.
 */
package com.fenvonix.student.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.enums.LoginType;
import com.fenvonix.student.bean.enums.RoleType;
import com.fenvonix.student.databinding.ActivitySetPasswordBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.util.Base64Utils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

/**
 * description：注册/重置密码——设置密码页面
 */
public class SetPasswordActivity extends BaseBindingActivity<ActivitySetPasswordBinding> {

    /**
     * Key of the nested Bundle placed in the Intent extras; getBundle reads every other key from
     * inside it, not from the extras directly.
     */
    private static final String SET_PASSWORD_BUNDLE = "passwordBundle";

    private static final String OPERATION_TYPE = "operationType";  //操作类型 2-重置密码 1-注册
    private static final String MOBILE = "mobile";
    private static final String VCODE = "vcode";
    private static final String USER_TYPE = "userType";
    private static final String THIRD_TYPE = "thirdType";
    private static final String OPEN_ID = "openId";
    private String mobile;
    private String vcode;
    private String open_id;
    private RoleType roleType;
    private int type;
    private LoginType thirdType;
    /**
     * Mode-specific screen label set in initView and returned by activityName(); it stays empty
     * until initView runs.
     */
    private String activityName = "";

    /**
     * Reset mode stores operation 2 and no third-party type or open id, so getMap sends only the
     * five base fields.
     */
    public static void startReSetPassword(Context mContext, String mobile, String vCode, RoleType roleType) {
        Intent intent = new Intent(mContext, SetPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(OPERATION_TYPE, 2);
        bundle.putString(MOBILE, mobile);
        bundle.putString(VCODE, vCode);
        bundle.putSerializable(USER_TYPE,roleType);
        intent.putExtra(SET_PASSWORD_BUNDLE, bundle);
        mContext.startActivity(intent);
    }

    /**
     * Registration mode adds the third-party login type and open id, either of which may be null;
     * getMap skips a null type or an empty id.
     */
    public static void startRegister(Context mContext, String mobile, String vCode, RoleType roleType, LoginType thirdType, String open_id) {
        Intent intent = new Intent(mContext, SetPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(OPERATION_TYPE, 1);
        bundle.putString(MOBILE, mobile);
        bundle.putString(VCODE, vCode);
        bundle.putSerializable(USER_TYPE,roleType);
        bundle.putSerializable(THIRD_TYPE,thirdType);
        bundle.putString(OPEN_ID,open_id);
        intent.putExtra(SET_PASSWORD_BUNDLE, bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0)
                .fitsSystemWindows(false)
                .transparentBar()
                .init();
        // getBundle must run before initView, because initView picks the layout mode from type.
        getBundle();
        initView();
        initStatusBarHeight();
    }

    private void getBundle() {
        Bundle mBundle = getIntent().getBundleExtra(SET_PASSWORD_BUNDLE);
        if (null != mBundle) {
            // A missing operation key defaults to 2 (reset); with no bundle at all, type stays 0,
            // which initView also treats as the reset layout.
            type = mBundle.getInt(OPERATION_TYPE, 2);
            mobile = mBundle.getString(MOBILE, "");
            vcode = mBundle.getString(VCODE, "");
            roleType= (RoleType) mBundle.getSerializable(USER_TYPE);
            // Third-party fields are read only in registration mode, so in reset mode thirdType
            // and open_id remain null.
            if(type == 1){
                thirdType = (LoginType) mBundle.getSerializable(THIRD_TYPE);
                open_id = mBundle.getString(OPEN_ID, "");
            }
        }
    }

    private void initView() {
        binding.icBack.setOnClickListener(v -> finish());
        if (type == 1) {
            binding.vBg.setVisibility(View.VISIBLE);
            binding.btnNextStep.setText(getResources().getText(R.string.register));
            binding.tvWelcome.setVisibility(View.VISIBLE);
            activityName = "注册设置密码页面";
        } else {
            activityName = "重置密码设置密码页面";
            binding.btnNextStep.setText(getResources().getText(R.string.affirm));
        }
        // Only equality is checked here, with no length or character rule as in
        // ChangePasswordActivity, so two empty fields pass.
        binding.btnNextStep.setOnClickListener(v -> {
            if (checkPassword()) {
                changePassword();
            } else {
                toast("两次输入的密码不一致,请重新输入");
            }
        });
    }

    /**
     * Sets the placeholder view's height to the status bar height, since mOnCreate makes the bar
     * transparent with fitsSystemWindows off.
     */
    private void initStatusBarHeight() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = binding.statusBarLayout.getLayoutParams();
        params.height = statusBarHeight;
    }

    private boolean checkPassword() {
        String password = binding.edPassword.getText().toString();
        String againPassword = binding.edAgainPassword.getText().toString();
        return password.equals(againPassword);
    }

    private void changePassword() {
        RetrofitManager.getInstance().getApi().setPassword(getMap()).compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose()).subscribe(new Observer<NoBodyBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NoBodyBean bean) {
                // Error code 200 is success; any other code shows the server message and keeps the
                // screen open for another attempt.
                if (bean.getError() == 200) {
                    if (type == 1){
                        toast("注册成功，请登录");
                    }else {
                        toast("修改成功，请登录");
                    }
                    finish();
                } else {
                    toast(bean.getErrMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // Network or parse failures leave the screen open with a mode-specific retry
                // message.
                if (type == 1){
                    toast("设置密码失败,请稍后重试");
                }else {
                    toast("重置密码失败,请稍后重试");
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private HashMap<String, Object> getMap() {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("type", type);//操作类型 1、注册 2、重置密码
        requestMap.put("role_type", roleType.userType);//用户角色类型
        requestMap.put("mobile", mobile);//手机号码
        requestMap.put("vcode", vcode);//短信验证码
        // Uses the second field, which equals the first after checkPassword; the text is sent
        // untrimmed and Base64-encoded.
        requestMap.put("password", Base64Utils.encodeToString(binding.edAgainPassword.getText().toString()));
        // Only registration adds third_type and open_id, each only when present; for example, a
        // plain SMS registration with null thirdType and empty open_id sends just five keys.
        if (type == 1){
            if (thirdType != null)
                requestMap.put("third_type",thirdType.thirdType);
            if (!TextUtils.isEmpty(open_id))
                requestMap.put("open_id",open_id);
        }
        return requestMap;
    }

    @Override
    protected String activityName() {
        return activityName;
    }
}
