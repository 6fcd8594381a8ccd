/*
 * Final step of both registration and password reset. The two static starters pack an operation
 * type (1 register, 2 reset), the phone number, the SMS code, the role and, for registration,
 * third-party login data into one nested bundle. mOnCreate unpacks it, adapts the layout to the
 * mode and sizes the status-bar spacer. The main button compares the two password fields and, when
 * they match, posts one setPassword request whose outcome is shown as a toast. The field type
 * drives the layout, the request body and every message.
 */
package com.fenvonix.student.ui.activity.login;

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
import com.fenvonix.student.bean.enums.RoleType;
import com.fenvonix.student.bean.enums.ThirdType;
import com.fenvonix.student.databinding.ActivitySetPasswordBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.util.Base64Utils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

/**
 * Describe:
 * 注册/重置密码设置密码界面
 */
public class SetPasswordActivity extends BaseBindingActivity<ActivitySetPasswordBinding> {

    /* activity起始方法参数key */
    private static final String OPERATION_TYPE = "operationType"; //操作类型
    private static final String MOBILE = "mobile"; //手机号
    private static final String USER_TYPE = "userType"; //用户类型
    /**
     * All extras travel inside one Bundle stored under this key, so getBundle reads nothing unless
     * the caller went through one of the static starters.
     */
    private static final String SET_PASSWORD_BUNDLE = "passwordBundle"; //bundle
    private static final String VCODE = "vcode"; //Vcode
    private static final String THIRD_TYPE = "thirdType"; //第三方登陆类型
    private static final String OPEN_ID = "openId"; //第三方登陆id号

    /* 方法传递参数 */
    private int type; //操作类型,1:注册,2:重置密码
    private String mobile; // 手机号
    private String vcode; //短信验证码
    private RoleType roleType;// 类型
    private ThirdType thirdType;//第三方登录类型
    /**
     * Only filled in registration mode; in reset mode it and thirdType stay null.
     */
    private String open_id;//第三方登录id

    /**
     * 记录页面name
     */
    private String activityName = "";

    /**
     * 用于Resetpassword
     */
    public static void startReSetPassword(Context context, String mobile, String vcode,
                                          RoleType roleType) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        Bundle bundle = new Bundle();
        // Reset carries no third-party extras, so getMap never adds them for type 2.
        bundle.putInt(OPERATION_TYPE, 2);
        bundle.putString(MOBILE, mobile);
        bundle.putString(VCODE, vcode);
        bundle.putSerializable(USER_TYPE, roleType);
        intent.putExtra(SET_PASSWORD_BUNDLE, bundle);
        context.startActivity(intent);
    }

    /**
     * 用于注册
     */
    public static void startRegister(Context context, String mobile, String vcode,
                                     RoleType roleType, ThirdType thirdType, String open_id) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(OPERATION_TYPE, 1);
        bundle.putString(MOBILE, mobile);
        bundle.putString(VCODE, vcode);
        bundle.putSerializable(USER_TYPE, roleType);
        bundle.putSerializable(THIRD_TYPE, thirdType);
        bundle.putString(OPEN_ID, open_id);
        intent.putExtra(SET_PASSWORD_BUNDLE, bundle);
        context.startActivity(intent);
    }
    
    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        //透明状态栏，深色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.0f)
                .fitsSystemWindows(false)
                .transparentBar()
                .init();

        // Must run before initView, because initView branches on type.
        getBundle();

        initView();

        initStatusBarHeight();
    }


    /**
     * 接收Bundle
     */
    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra(SET_PASSWORD_BUNDLE);
        if (bundle != null) {
            // The default of 2 treats a bundle without an operation type as a reset; if the whole
            // bundle is absent, type stays 0, which initView also renders as reset.
            type = bundle.getInt(OPERATION_TYPE, 2);
            mobile = bundle.getString(MOBILE, "");
            vcode = bundle.getString(VCODE, "");
            roleType = (RoleType) bundle.getSerializable(USER_TYPE);
            if (type == 1) {    //注册
                // Third-party values are read only for registration, matching what startRegister
                // puts in.
                thirdType = (ThirdType) bundle.getSerializable(THIRD_TYPE);
                open_id = bundle.getString(OPEN_ID, "");
            }
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        binding.icBack.setOnClickListener(v -> finish());
        if (type == 1) {    //注册
            binding.vBg.setVisibility(View.VISIBLE);
            binding.btnNextStep.setText(getResources().getText(R.string.register));
            binding.tvWelcome.setVisibility(View.VISIBLE);
            // Returned by the activityName override, so it must be set here before anything asks
            // for it.
            activityName = "注册设置密码页面";
        } else {
            activityName = "重置密码设置密码页面";
            binding.btnNextStep.setText(getResources().getText(R.string.affirm));
        }

        //完成
        binding.btnNextStep.setOnClickListener(v -> {
            // Only equality is checked: there are no length or character rules, and two empty
            // fields count as a match.
            boolean result = checkPassword();
            if (result) {
                changePassword();
            } else {
                toast("两次输入的密码不一致,请重新输入");
            }
        });
    }

    /**
     * 获取状态栏高度设置重置布局状态栏的高度
     */
    private void initStatusBarHeight() {
        // The bar is transparent and fitsSystemWindows is false, so content draws under the status
        // bar; the spacer gets the real bar height to keep the header below it.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        ViewGroup.LayoutParams statusBarLayoutParams = binding.statusBarLayout.getLayoutParams();
        statusBarLayoutParams.height = statusBarHeight;
    }

    /**
     * 校验两次密码是否一致
     *
     * @return boolean
     */
    private boolean checkPassword() {
        return binding
                .edPassword
                .getText()
                .toString()
                .equals(binding.edAgainPassword.getText().toString());
    }

    /**
     * 设置密码
     */
    private void changePassword() {
        // The request runs on an IO thread, the result is delivered on the main thread, and
        // bindAutoDispose ties the subscription to this activity's lifecycle.
        RetrofitManager.getInstance()
                .getApi()
                .setPassword(getMap())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(
                        new Observer<NoBodyBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(NoBodyBean noBodyBean) {
                                // 200 is the success code; any other value shows the server's
                                // errMsg and leaves the page open for another try.
                                if (noBodyBean.getError() == 200) {
                                    if (type == 1) {
                                        toast("注册成功，请登录");
                                    } else {
                                        toast("修改成功，请登录");
                                    }
                                    // Closing returns the user to whatever screen launched this
                                    // one.
                                    finish();
                                } else {
                                    toast(noBodyBean.getErrMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport or parsing failures only log and toast, so the page
                                // stays open.
                                Log.e(TAG, "onError: " + e.getMessage());
                                if (type == 1) {
                                    toast("设置密码失败,请稍后重试");
                                } else {
                                    toast("重置密码失败,请稍后重试");
                                }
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
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Reads userType from roleType, which both starters always supply.
        params.put("role_type", roleType.userType);
        params.put("mobile", mobile);
        params.put("vcode", vcode);
        // Sends the second field's text, which equals the first after checkPassword, as a
        // reversible Base64 encoding.
        params.put(
                "password",
                Base64Utils.encodeToString(binding.edAgainPassword.getText().toString()));
        // Third-party keys are added only in registration and only when present; for example, a
        // plain phone registration with a null thirdType and an empty open_id sends just the five
        // base keys.
        if (type == 1) {
            if (thirdType != null) {//注册
                params.put("third_type", thirdType.thirdType);
            }
            if (!TextUtils.isEmpty(open_id)) {
                params.put("open_id", open_id);
            }
        }

        return params;
    }

    @Override
    protected String activityName() {
        return activityName;
    }
}
