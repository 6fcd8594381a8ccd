/*
 * Runs the login screen for teachers and students: password login, a switch to an SMS-code
 * fragment, and WeChat or QQ authorization. Password logins go out as request 4 (teacher) or 5
 * (student), and third-party logins as request 6, all through RequestApi; the results come back to
 * onRequestSuccess and onRequestError on this activity. saveDataAndGo2Main writes a successful
 * response to the MMKV stores and then opens MainActivity, sometimes after a points dialog kept
 * open by a three-second timer. The fields roleType and thirdType are shared state: the role tabs
 * and login buttons set them, and the response handlers read them later, so they must still match
 * the request that is in flight.
 */
package com.fenvonix.student.ui.activity.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean;
import com.fenvonix.student.bean.enums.RoleType;
import com.fenvonix.student.bean.enums.ThirdType;
import com.fenvonix.student.bean.eventbus.WxAuthorizationData;
import com.fenvonix.student.bean.login.QQLoginData;
import com.fenvonix.student.bean.login.StudentLoginBean;
import com.fenvonix.student.bean.login.TeacherLoginBean;
import com.fenvonix.student.bean.login.ThirdPartyBean;
import com.fenvonix.student.config.CxBusinessUtils;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.config.KtSettings;
import com.fenvonix.student.config.Settings;
import com.fenvonix.student.databinding.ActivityLoginBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.app.RequestApi;
import com.fenvonix.student.ui.activity.MainActivity;
import com.fenvonix.student.ui.activity.WebPageActivity;
import com.fenvonix.student.ui.activity.mine.ChangePhoneNumberActivity;
import com.fenvonix.student.util.Base64Utils;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.util.JsonNodeUtil;
import com.fenvonix.student.widget.dialog.CodeTableDialogManager;
import com.fenvonix.student.widget.dialog.CompleteTaskDialog;
import com.fenvonix.student.widget.dialog.TipKnowDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 *
 */
public class LoginActivity extends Hilt_LoginActivity implements INetResult {

    /**
     * The two clickable spans in setSpanText are placed by character offset into this text, so
     * changing its wording or the two leading spaces means recomputing those offsets.
     */
    private static final String CONSENT_PROTOCOL = "  阅读并同意《隐私政策》和《用户协议》";

    /**
     * Built in mOnCreate with this activity as both context and result listener; its getters hold
     * the parsed bean of the last successful request.
     */
    private RequestApi requestApi;
    // 当前登录的用户类型：老师、学生
    private RoleType roleType = RoleType.TEACHER;
    // 是否显示密码
    private boolean isShowPassword = false;
    // 上次登录的身份只在第一次 onStart 时恢复
    private boolean roleRestored = false;

    // 当前的第三方登陆方式
    private ThirdType thirdType = ThirdType.NATIVE;

    // QQ登录的Tencent实例
    private Tencent tencent;
    // QQ登录需要的回调
    private BaseUiListener uiListener;

    /**
     * Set by saveDataAndGo2Main only when the response has a non-null points title and a positive
     * points count; when set, the move to MainActivity waits for this dialog.
     */
    private CompleteTaskDialog taskDialog;
    /**
     * Runs three seconds with one-second ticks, but only onFinish does any work, so it acts as a
     * delay before leaving the page once the points dialog is shown.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Trace: the timer fires while the dialog is up, so the dialog is dismissed; its
            // dismiss listener calls onFinish again, and since the dialog is no longer showing,
            // that second call reaches onCurrentFinish. If the user closes the dialog first, the
            // listener goes straight to onCurrentFinish.
            if (taskDialog != null && taskDialog.isShowing()) {
                taskDialog.dismiss();
                return;
            }
            onCurrentFinish();
        }
    };

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).fitsSystemWindows(false).transparentBar().init();

        // 注册绑定事件
        EventBus.getDefault().register(this);

        // RequestApi must exist before any click listener can fire, since every login path sends
        // its request through it.
        requestApi = new RequestApi(this, this);
        setSpanText();
        initClick();

        // 初始化QQ登录实例
        tencent = Tencent.createInstance(Settings.getInstance().getQQAppId(), getApplicationContext());
        // One listener instance is passed both to tencent.login and to
        // Tencent.onActivityResultData, so the QQ result reaches the same callbacks.
        uiListener = new BaseUiListener();

        binding.ivClose.setOnClickListener(v -> {
            // 关闭登录页，以新任务栈打开主界面
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the current task, this login page
            // included, so Back from MainActivity does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });

        binding.btnLogin.setOnClickListener(v -> {

            // 隐藏软键盘
            CommonUtil.hideSoftKeyboard(this);

            // 必填 密码
            boolean taskEnable = binding.edPassword.getText().toString().trim().length() > 0;

            // The check trims, so a whitespace-only password counts as empty, but the untrimmed
            // text is what gets sent below.
            if (!taskEnable) {
                toast("请输入密码");
                return;
            }

            // The consent checkbox is checked after the password, so an empty password is reported
            // first.
            if (!binding.cxProtocol.isChecked()) {
                toast("请先勾选同意协议");
                return;
            }

            // Reset to NATIVE so that saveDataAndGo2Main casts the response to TeacherLoginBean or
            // StudentLoginBean, not ThirdPartyBean, even if an earlier third-party attempt set
            // another type.
            this.thirdType = ThirdType.NATIVE;
            String userName = binding.edUserName.getText().toString();
            String password = binding.edPassword.getText().toString();
            // Request id 4 or 5 selects the branch of onRequestSuccess that handles the reply; the
            // password goes through Base64Utils.encodeToString and the role's userType is sent as
            // a string.
            if (roleType == RoleType.TEACHER) {
                requestApi.teacherLogin(4, userName, Base64Utils.encodeToString(password), String.valueOf(roleType.userType));
            } else {
                requestApi.studentLogin(5, userName, Base64Utils.encodeToString(password), String.valueOf(roleType.userType));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 获取上一次的登录手机号码，填入到输入框中
        if (binding.edUserName.getText().toString().trim().length() == 0) {
            // The phone field is filled only when empty, so text the user typed before leaving and
            // coming back is kept; the value is the lastLoginMobile key in settingsKv, written
            // after a login.
            String username = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(),
                    "lastLoginMobile", "");
            binding.edUserName.setText(username);
        }

        // 默认值为老师登录; 只恢复一次, 返回本页时保留用户选的身份
        if (roleRestored) {
            // onStart runs on every return to this page; without this flag the stored role would
            // replace a tab the user had just picked.
            return;
        }
        roleRestored = true;
        // saveDataAndGo2Main writes 1 for teacher and 2 for student, and the default 1 selects
        // teacher when nothing is stored; any other value leaves roleType at its TEACHER field
        // default without restyling the tabs.
        int loginType = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getSettingsKv(), "lastLoginType", 1);
        if (loginType == 1) {
            setTeacherLogin();
        } else if (loginType == 2) {
            setStudentLogin();
        }
    }

    /**
     * 设置隐私政策和用户协议的span
     */
    private void setSpanText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(CONSENT_PROTOCOL);

        // Offsets 7 to 13 (end exclusive) cover 《隐私政策》: the two spaces sit at 0–1, 阅读并同意 at 2–6,
        // and the six characters 《隐私政策》 at 7–12.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A transparent highlight color hides the tint that LinkMovementMethod paints over
                // a tapped span.
                binding.tvProtocol.setHighlightColor(ContextCompat.getColor(context,
                        android.R.color.transparent));
                WebPageActivity.startActivity(context, "畅想谷粒隐私政策", KtSettings.INSTANCE.getPrivacyPoliciesUrl(), false);
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // A grey color with no underline replaces the default link styling of
                // ClickableSpan.
                ds.setColor(ContextCompat.getColor(context, R.color.black_99));
                ds.setUnderlineText(false);
            }
        }, 7, 13, 0);


        // Offsets 14 to 20 cover 《用户协议》 at 14–19, skipping 和 at 13.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                binding.tvProtocol.setHighlightColor(ContextCompat.getColor(context,
                        android.R.color.transparent));
                WebPageActivity.startActivity(context, "畅想谷粒用户协议", KtSettings.INSTANCE.getUserAgreementsUrl(), false);
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.black_99));
                ds.setUnderlineText(false);
            }
        }, 14, 20, 0);

        // Without LinkMovementMethod the ClickableSpans are drawn, but taps on them are never
        // delivered to onClick.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocol.setText(ssb);
    }

    /**
     * 设置点击事件
     */
    private void initClick() {
        // 切换到老师登录
        binding.tvTeacherPort.setOnClickListener(v -> setTeacherLogin());
        // 切换到学生登录
        binding.tvStudentPort.setOnClickListener(v -> setStudentLogin());
        // 注册按钮
        binding.tvRegister.setOnClickListener(v -> {
            Intent intent = new Intent(context, SelectUserTypeActivity.class);
            startActivity(intent);
        });

        // 密文/明文 图标点击事件
        binding.ivShowPassword.setOnClickListener(v -> {
            // isShowPassword starts false, so the first tap shows plain text with the
            // ic_show_password icon and then flips the flag; each later tap switches back and
            // forth.
            if (isShowPassword) {
                binding.ivShowPassword.setImageResource(R.mipmap.ic_hide_password);
                // 不可逆转换 --> 该行已变成密文显示
                binding.edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.ivShowPassword.setImageResource(R.mipmap.ic_show_password);
                // 可以逆转换 --> 该行已变成明文显示
                binding.edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            isShowPassword = !isShowPassword;

            // 光标置于文本的末端，从而保证密码的后缀显示
            binding.edPassword.setSelection(binding.edPassword.getText().length());
        });

        // 手机号输入框监听
        binding.edUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 显示手机号输入框清除图标
                if (s.length() > 0) {
                    // The clear icon follows whether the field has text; setText calls, such as
                    // the one in onStart or the clear button's, also run this watcher.
                    binding.ivClearText.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClearText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 清除手机号输入框
        binding.ivClearText.setOnClickListener(v -> {
            binding.edUserName.setText("");
            binding.ivClearText.setVisibility(View.GONE);
        });

        // 忘记密码
        binding.tvForgetPassword.setOnClickListener(v -> {
            // Passes the current roleType, so the recovery screen follows whichever tab is
            // selected.
            LoginEncounterProblemActivity.start(context, roleType);
        });

        // 获取验证码登录
        binding.tvVCodeLogin.setOnClickListener((v) -> {
            Log.e(TAG, "initClick: ");
            // Adds the SMS-code fragment into the loginMain container with the current role and
            // the tag auth_code; the transaction is not added to the back stack.
            getSupportFragmentManager().beginTransaction().add(binding.loginMain.getId(), LoginByMobileWithAuthCodeFragment.newInstance(roleType), "auth_code").commit();
        });

        // 三方登录
        // 微信登录
        binding.ivWeChat.setOnClickListener((v) -> start2Wx());
        // QQ登录
        binding.ivQQ.setOnClickListener(v -> start2QQ());
    }

    /**
     * 设置老师登录界面样式
     */
    private void setTeacherLogin() {
        // The selected tab gets 24sp bold black_cc and the other tab 18sp regular black_66;
        // setStudentLogin mirrors this, so a style change has to be made in both.
        this.roleType = RoleType.TEACHER;
        binding.bgLayout.setBackgroundResource(R.mipmap.ic_login_teacher_bg);
        binding.tvTeacherPort.setTextSize(24);
        binding.tvTeacherPort.setTypeface(Typeface.DEFAULT_BOLD);
        binding.tvTeacherPort.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
        binding.tvStudentPort.setTextSize(18);
        binding.tvStudentPort.setTypeface(Typeface.DEFAULT);
        binding.tvStudentPort.setTextColor(ContextCompat.getColor(context, R.color.black_66));
    }

    /**
     * 设置学生登录界面样式
     */
    private void setStudentLogin() {
        // Mirror of setTeacherLogin with the tabs swapped and the student background.
        this.roleType = RoleType.STUDENT;
        binding.bgLayout.setBackgroundResource(R.mipmap.ic_login_student_bg);
        binding.tvStudentPort.setTextSize(24);
        binding.tvStudentPort.setTypeface(Typeface.DEFAULT_BOLD);
        binding.tvStudentPort.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
        binding.tvTeacherPort.setTextSize(18);
        binding.tvTeacherPort.setTypeface(Typeface.DEFAULT);
        binding.tvTeacherPort.setTextColor(ContextCompat.getColor(context, R.color.black_66));
    }

    /**
     * 选择院校之后重新登录
     *
     * @param schoolId 选择的学校ID
     */
    private void doLoginWithSchoolId(int schoolId) {

        // 隐藏软键盘
        CommonUtil.hideSoftKeyboard(this);

        // 必填 密码
        boolean taskEnable = binding.edPassword.getText().toString().trim().length() > 0;

        // Reads the fields again at the moment a school is picked and applies the same password
        // and consent checks as btnLogin before sending.
        if (!taskEnable) {
            toast("请输入密码");
            return;
        }

        if (!binding.cxProtocol.isChecked()) {
            toast("请先勾选同意协议");
            return;
        }

        this.thirdType = ThirdType.NATIVE;
        String userName = binding.edUserName.getText().toString();
        String password = binding.edPassword.getText().toString();
        // Uses the same ids 4 and 5 with the chosen schoolId added, so the reply comes back into
        // the same branch of onRequestSuccess.
        if (roleType == RoleType.TEACHER) {
            requestApi.teacherLogin(4, userName, Base64Utils.encodeToString(password),
                    String.valueOf(roleType.userType), schoolId);
        } else {
            requestApi.studentLogin(5, userName, Base64Utils.encodeToString(password),
                    String.valueOf(roleType.userType), schoolId);
        }
    }

    /**
     * 保存登录信息并跳转到首页
     */
    private void saveDataAndGo2Main(Object bean) {
        // settingsKv holds the values this page reads back (lastLoginType, lastLoginMobile), while
        // defaultKv receives the data of the logged-in user.
        MMKV settingsKv = KVManager.INSTANCE.getSettingsKv();
        MMKV defaultKv = KVManager.INSTANCE.getDefaultKv();

        // loginUserType and roleType get the same value; loginType records the login channel from
        // thirdType.
        defaultKv.putInt("loginUserType", roleType.userType);
        defaultKv.putInt("roleType", roleType.userType);
        defaultKv.putInt("loginType", thirdType.thirdType);

        // thirdType decides which class bean is cast to, not bean itself: a NATIVE login must pass
        // a TeacherLoginBean or StudentLoginBean for the current role and any third-party login a
        // ThirdPartyBean, or the cast throws ClassCastException.
        if (thirdType != ThirdType.NATIVE) {
            ThirdPartyBean thirdBean = (ThirdPartyBean) bean;
            if (roleType == RoleType.TEACHER) {
                defaultKv.putInt("userId", thirdBean.getTeacher_id());
                defaultKv.putInt("userSchoolId", thirdBean.getSchool_id());
                defaultKv.putString("userSchoolName", thirdBean.getSchool_name());
                defaultKv.putString("userHeadImg", thirdBean.getImg());
                defaultKv.putString("userName", thirdBean.getTeacher_name());
                defaultKv.putString("userFacultyId", thirdBean.getFaculty_id());
                defaultKv.putString("userFacultyName", thirdBean.getFaculty_name());
                // Teachers have no class id and students no faculty, so those keys are written as
                // 0 or empty strings, which replaces any values left by an earlier login.
                defaultKv.putInt("userClassId", 0);
                settingsKv.putInt("lastLoginType", 1);
            } else {
                defaultKv.putInt("userId", thirdBean.getStudent_id());
                defaultKv.putInt("userSchoolId", thirdBean.getSchool_id());
                defaultKv.putString("userSchoolName", thirdBean.getSchool_name());
                defaultKv.putString("userHeadImg", thirdBean.getHeadimg());
                defaultKv.putString("userName", thirdBean.getStudent_name());
                defaultKv.putString("userFacultyId", "");
                defaultKv.putString("userFacultyName", "");
                defaultKv.putInt("userClassId", thirdBean.getClass_id());
                settingsKv.putInt("lastLoginType", 2);
            }
            // Third-party logins store the mobile after the role branch for both roles; native
            // logins write it inside each branch.
            settingsKv.putString("lastLoginMobile", thirdBean.getMobile());

            // The dialog is created only for a non-null title and a positive count; for example,
            // points_num 0 skips it and navigation happens at once.
            if (thirdBean.getPoints_title() != null && thirdBean.getPoints_num() > 0) {
                taskDialog = new CompleteTaskDialog(context, thirdBean.getPoints_num(),
                        thirdBean.getPoints_title());
                // Dismissal, whether by the user or by onFinish, calls onFinish again, which
                // reaches onCurrentFinish once the dialog is gone.
                taskDialog.setOnDismissListener(dialogInterface -> timer.onFinish());
            }
        } else {
            if (roleType == RoleType.TEACHER) {
                TeacherLoginBean teacherLoginBean = (TeacherLoginBean) bean;
                defaultKv.putInt("userId", teacherLoginBean.getTeacher_id());
                defaultKv.putInt("userSchoolId", teacherLoginBean.getSchool_id());
                defaultKv.putString("userSchoolName", teacherLoginBean.getSchool_name());
                defaultKv.putString("userHeadImg", teacherLoginBean.getImg());
                defaultKv.putString("userName", teacherLoginBean.getTeacher_name());
                defaultKv.putString("userFacultyId", teacherLoginBean.getFaculty_id());
                defaultKv.putString("userFacultyName", teacherLoginBean.getFaculty_name());
                defaultKv.putInt("userClassId", 0);
                settingsKv.putInt("lastLoginType", 1);
                settingsKv.putString("lastLoginMobile", teacherLoginBean.getMobile());

                if (teacherLoginBean.getPoints_title() != null && teacherLoginBean.getPoints_num() > 0) {
                    taskDialog = new CompleteTaskDialog(context, teacherLoginBean.getPoints_num(),
                            teacherLoginBean.getPoints_title());
                    taskDialog.setOnDismissListener(dialogInterface -> timer.onFinish());
                }

            } else {
                StudentLoginBean studentLoginBean = (StudentLoginBean) bean;
                defaultKv.putInt("userId", studentLoginBean.getStudent_id());
                defaultKv.putInt("userSchoolId", studentLoginBean.getSchool_id());
                defaultKv.putString("userSchoolName", studentLoginBean.getSchool_name());
                defaultKv.putString("userHeadImg", studentLoginBean.getHeadimg());
                defaultKv.putString("userName", studentLoginBean.getStudent_name());
                defaultKv.putString("userFacultyId", "");
                defaultKv.putString("userFacultyName", "");
                defaultKv.putInt("userClassId", studentLoginBean.getClass_id());
                settingsKv.putInt("lastLoginType", 2);
                settingsKv.putString("lastLoginMobile", studentLoginBean.getMobile());

                if (studentLoginBean.getPoints_title() != null && studentLoginBean.getPoints_num() > 0) {
                    taskDialog = new CompleteTaskDialog(context, studentLoginBean.getPoints_num(),
                            studentLoginBean.getPoints_title());
                    taskDialog.setOnDismissListener(dialogInterface -> timer.onFinish());
                }
            }
        }

        // The whole response bean is also stored as JSON under loginUserData, and login_state
        // marks the user as logged in.
        defaultKv.putString("loginUserData", new Gson().toJson(bean));
        defaultKv.putBoolean("login_state", true);

        // With a dialog, leaving the page waits for the timer or the dialog's dismissal; without
        // one, the same navigation runs right away.
        if (taskDialog != null) {
            taskDialog.show();
            timer.start();
            return;
        }

        startActivity(new Intent(context, MainActivity.class));
        finishAllActivity();
    }

    /**
     * Exit used by the timer path; it does the same as the direct navigation at the end of
     * saveDataAndGo2Main.
     */
    private void onCurrentFinish() {
        startActivity(new Intent(context, MainActivity.class));
        finishAllActivity();
    }

    /**
     * 使用微信登录
     */
    private void start2Wx() {
        // Set before the request so that the later event handler and saveDataAndGo2Main treat the
        // reply as a WeChat login.
        this.thirdType = ThirdType.WE_CHAT;
        // 创建微信 API 对象
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, Settings.getInstance().getWxAppId(), true);
        // 将应用的appId注册到微信
        wxApi.registerApp(Settings.getInstance().getWxAppId());
        // Without the WeChat app nothing is sent, and thirdType stays WE_CHAT until another login
        // path resets it.
        if (!wxApi.isWXAppInstalled()) {
            toast("您的设备未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // The authorization result is handled in onWxAuthorizationSuccess when a
            // WxAuthorizationData event arrives.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }

    /**
     * 使用QQ登录
     */
    private void start2QQ() {
        this.thirdType = ThirdType.QQ;
        // When the Tencent session is already valid, no login starts and the tap does nothing
        // else.
        if (!tencent.isSessionValid()) {
            tencent.login(this, "get_user_info", uiListener);
        }
    }

    /**
     * 接收微信授权后的信息，并调用RequestApi#thirdPartyLogin()方法登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxAuthorizationSuccess(WxAuthorizationData event) {
        // This method receives the event because mOnCreate registered the activity on EventBus;
        // MAIN thread mode lets it use requestApi and the UI directly.
        Log.e(TAG, "微信授权成功");

        // Sends role_type, the channel's way value and the authorization code as request 6.
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("role_type", roleType.userType);
        params.put("type", thirdType.way);
        params.put("code", event.getCode());

        requestApi.thirdPartyLogin(6, params);
    }

    /**
     * 接收QQ授权后的信息，并调用RequestApi#thirdPartyLogin()方法登录
     *
     * @param event QQ授权后的登录信息
     */
    private void onQQAuthorizationSuccess(QQLoginData event) {
        Log.e(TAG, "QQ授权成功");

        // Same request 6 as WeChat, but QQ sends the access_token from the Tencent response in
        // place of a code.
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("role_type", roleType.userType);
        params.put("type", thirdType.way);
        params.put("access_token", event.getAccess_token());
        requestApi.thirdPartyLogin(6, params);
    }

    /**
     * 注册用户
     *
     * @param openId 第三方登录的授权ID号OpenId
     */
    private void registerThirdUser(String openId) {
        // 跳转到 GetPhoneCodeActivity 进行第三方用户注册
        GetPhoneCodeActivity.start(context, 1, false, roleType,
                thirdType, openId);
    }

    @Override
    protected void onDestroy() {
        // The unregister matches the registration in mOnCreate; cancelling the timer stops a
        // pending onFinish from navigating after the page is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        timer.cancel();
    }

    /**
     * 将返回结果交给Tencent处理QQ登录回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ login result comes back through onActivityResult, and forwarding it here is what
        // delivers it to BaseUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }

    @Override
    protected String activityName() {
        return "登录页面";
    }

    @Override
    public void onRequestSuccess(int requestId) {
        if (requestId == 4) {
            // For teacher logins, a phone not on the CxBusinessUtils white list together with a
            // digits-only password stops the flow: the phone is saved as lastLoginMobile and a
            // non-cancelable dialog sends the user to ChangePhoneNumberActivity; no session data
            // is stored and MainActivity is not opened.
            if (!CxBusinessUtils.isInCxWhiteListPhone(binding.edUserName.getText().toString()) && CommonUtil.isOnlyNumber(binding.edPassword.getText().toString())) {
                KVManager.INSTANCE.put(KVManager.INSTANCE.getSettingsKv(), "lastLoginMobile", binding.edUserName.getText().toString());
                TipKnowDialog dialog = new TipKnowDialog(context, "提示", "密码设置过于简单,为了您的账号安全请修改密码", "去修改", false, (d) -> {
                    d.dismiss();
                    ChangePhoneNumberActivity.start(context, true);
                });
                dialog.setCancelable(false);
                // runOnUiThread shows the dialog on the main thread, whichever thread delivered
                // this callback.
                runOnUiThread(() -> dialog.show());
                return;
            }

            TeacherLoginBean teacherLoginBean = requestApi.getTeacherLoginBean();
            // A non-null school_info list is shown as a picker of school names keyed by school id;
            // picking one resends the teacher login with that id, and only a reply without
            // school_info reaches saveDataAndGo2Main.
            if (teacherLoginBean.getSchool_info() != null) {
                List<CodeTableItemBean> codeTableData = new ArrayList<>();
                for (TeacherLoginBean.SchoolInfoBean code : teacherLoginBean.getSchool_info()) {
                    codeTableData.add(new CodeTableItemBean(code.getSchool_name(), String.valueOf(code.getSchool_id())));
                }
                // 候选的院校列表
                CodeTableDialogManager.INSTANCE.codeTableDialog(context,
                        "选择要登陆院校", codeTableData, (codeName, codeNumber) -> {
                            try {
                                // codeNumber was built with String.valueOf(school_id), so parsing
                                // returns the same int; if parsing fails, the stack trace is
                                // printed and no login is sent.
                                int schoolId = Integer.parseInt(codeNumber);
                                doLoginWithSchoolId(schoolId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).show();
            } else {
                saveDataAndGo2Main(teacherLoginBean);
            }
        } else if (requestId == 5) {
            // 学生登录
            StudentLoginBean studentLoginBean = requestApi.getStudentLoginBean();
            saveDataAndGo2Main(studentLoginBean);
        } else if (requestId == 6) {
            // A ThirdPartyBean serves both WeChat and QQ; thirdType still holds the channel chosen
            // when the login started.
            ThirdPartyBean thirdBean = requestApi.getThirdPartyBean();
            saveDataAndGo2Main(thirdBean);
        }
    }

    @Override
    public void onRequestError(int requestId, String enumMsg, int code, String errorJson) {
        if (requestId == 6) {
            // A 403 on a third-party login is handled as an unbound account: the openid is read
            // from the error body and the user goes to registration with the current role and
            // channel. If the body fails to parse, only the stack trace is printed after the
            // toast.
            if (code == 403) {
                toast("您还未绑定畅想谷粒,请先绑定");
                try {
                    ThirdPartyBean thirdBean = JsonNodeUtil.json2pojo(errorJson, ThirdPartyBean.class);
                    registerThirdUser(thirdBean.getOpenid());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                toast(enumMsg);
            }
        } else {
            toast(enumMsg);
        }
    }

    @Override
    public void onRequestFailed() {
        toast("请求失败");
    }

    /**
     * Receives Tencent's callbacks: onComplete parses the response object's toString JSON into
     * QQLoginData and starts request 6, while error and cancel only log and show a toast.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object object) {
            Log.e(TAG, "onComplete");
            String response = object.toString();
            QQLoginData data = new Gson().fromJson(response, QQLoginData.class);
            onQQAuthorizationSuccess(data);
        }

        @Override
        public void onError(UiError uiError) {
            Log.e(TAG, "onError: code:" + uiError.errorCode + ", msg:" + uiError.errorMessage + ", detail:" + uiError.errorDetail);
            toast("发生未知错误,请使用其他方式登录");
        }

        @Override
        public void onCancel() {
            Log.e(TAG, "onCancel: ");
            toast("您取消了QQ登录授权");
        }

        @Override
        public void onWarning(int i) {
        }
    }
}
