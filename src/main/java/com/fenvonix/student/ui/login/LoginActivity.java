/*
 * Runs the login screen for the teacher and student roles: it restores the last account and role,
 * checks the form, and starts a password, WeChat or QQ login. Password logins go through
 * RequestApi with request code 4 for teachers or 5 for students, and third-party logins use code
 * 6. The replies come back through the INetResult callbacks, which may show a school picker that
 * sends the password login again with a school id. roleType and loginType are shared state that
 * must be set before a request goes out, because saveDataAndGo2Main uses them to choose which bean
 * type to cast the reply to and which keys to store. After a successful login the user data goes
 * into MMKV, and the screen either opens MainActivity at once or first shows a points dialog that
 * a three-second timer closes.
 */
package com.fenvonix.student.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean;
import com.fenvonix.student.bean.enums.LoginType;
import com.fenvonix.student.bean.enums.RoleType;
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
import com.fenvonix.student.ui.MainActivity;
import com.fenvonix.student.ui.WebPageActivity;
import com.fenvonix.student.ui.mine.ChangePhoneNumberActivity;
import com.fenvonix.student.util.Base64Utils;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.widget.dialog.CodeTableDialogManager;
import com.fenvonix.student.widget.dialog.CompleteTaskDialog;
import com.fenvonix.student.widget.dialog.TipKnowDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements INetResult so that RequestApi can hand every reply back to this activity, keyed by
 * the integer request code given when the call was made.
 */
public class LoginActivity extends Hilt_LoginActivity<ActivityLoginBinding>
        implements INetResult {

    /**
     * Built in mOnCreate with this activity as both context and result listener. Any click handler
     * that uses it assumes mOnCreate has already run.
     */
    private RequestApi requestApi;
    /**
     * Set in mOnCreate from the configured QQ app id. start2QQ and onActivityResult both depend on
     * it.
     */
    private Tencent tencent;
    /**
     * The same listener instance is given to tencent.login and to Tencent.onActivityResultData, so
     * the QQ result reaches BaseUiListener.
     */
    private BaseUiListener uiListener;
    /**
     * Starts as TEACHER. It is changed only by setTeacherLogin and setStudentLogin, and it chooses
     * the API call, the request payloads and the bean cast in saveDataAndGo2Main.
     */
    private RoleType roleType = RoleType.TEACHER;
    /**
     * The span offsets in setSpanText are hard-coded against this exact text, including its two
     * leading spaces, so any edit here must move those offsets too.
     */
    private static final String CONSENT_PROTOCOL = "  阅读并同意《隐私政策》和《用户协议》";
    /**
     * Tracks whether the password is currently shown in plain text. It flips on each tap of
     * ivShowPassword.
     */
    private boolean isShowPassword = false;
    /**
     * Must match the login path that produced the current reply. The password paths reset it to
     * NATIVE, start2Wx sets WE_CHAT and start2QQ sets QQ.
     */
    private LoginType loginType = LoginType.NATIVE;
    /**
     * Stays null unless the login reply carries a points title and a positive points count. A
     * non-null value means the timer path runs instead of opening MainActivity straight away.
     */
    private CompleteTaskDialog taskDialog;
    /**
     * This is a plain field that is not saved in the Bundle, so a recreated activity starts it at
     * false and restores the role from storage again.
     */
    private boolean roleRestored = false;

    @Override
    public void mOnCreate(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.0f)
                .fitsSystemWindows(false).transparentBar().init();
        // Registration is needed for onWxAuthorizationSuccess to receive WxAuthorizationData. It
        // is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        requestApi = new RequestApi(this, this);
        setSpanText();
        setStudentTipSpanText();
        initClick();
        tencent = Tencent.createInstance(Settings.getInstance().getQQAppId(), getApplicationContext());
        uiListener = new BaseUiListener();
        // Clears the task so the login screen does not stay behind MainActivity on the back stack.
        binding.ivClose.setOnClickListener(v -> {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        binding.btnLogin.setOnClickListener(v -> {
            CommonUtil.hideSoftKeyboard(this);
            // The student tab sends no login request. It only shows a dialog whose button opens a
            // download page through ACTION_VIEW.
            if (roleType == RoleType.STUDENT) {
                new TipKnowDialog(context, "提示", "本学生端已于2024年-6-30停用，请下载新的知行书苑学生端", "去下载", false, dialog -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://app-portal.example/app/WebView/studentAppdown"));
                    startActivity(intent);
                    dialog.dismiss();
                }).show();
            } else {
                // The emptiness check trims the password, but the untrimmed text is what gets
                // encoded and sent. The account field is not checked here.
                if (binding.edPassword.getText().toString().trim().isEmpty()) {
                    toast("请输入密码");
                    return;
                }
                if (!binding.cxProtocol.isChecked()) {
                    toast("请先勾选同意协议");
                    return;
                }
                // Reset to NATIVE because an earlier WeChat or QQ tap may have left it set to a
                // third-party type. saveDataAndGo2Main would then cast the reply to
                // ThirdPartyBean.
                loginType = LoginType.NATIVE;
                String account = binding.edUserName.getText().toString();
                String pwd = binding.edPassword.getText().toString();
                // The password is Base64-encoded before sending. Request codes 4 and 5 are the
                // values onRequestSuccess switches on to find the matching bean.
                if (roleType == RoleType.TEACHER) {
                    requestApi.teacherLogin(4, account, Base64Utils.encodeToString(pwd), String.valueOf(roleType.userType));
                } else {
                    requestApi.studentLogin(5, account, Base64Utils.encodeToString(pwd), String.valueOf(roleType.userType));
                }
            }
        });
    }

    /**
     * 用户名为空时填充上次登录的手机号, 并恢复上次登录的身份
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Fills the field only when it is empty, so text the user already typed survives a return
        // to this screen. setText also fires the TextWatcher, which shows the clear icon.
        if (binding.edUserName.getText().toString().trim().isEmpty()) {
            String mobile = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastLoginMobile", "");
            binding.edUserName.setText(mobile);
        }
        // 1 means teacher and 2 means student, as written by saveDataAndGo2Main. The default of 1
        // shows the teacher tab on first launch, and any other value keeps the current roleType.
        // This is done only on the first onStart, so coming back to the screen keeps the tab the
        // user picked.
        if (roleRestored) {
            return;
        }
        roleRestored = true;
        int loginType = KVManager.INSTANCE.getInt(KVManager.INSTANCE.getSettingsKv(), "lastLoginType", 1);
        if (loginType == 1) {
            setTeacherLogin();
        } else if (loginType == 2) {
            setStudentLogin();
        }
    }

    private void setStudentTipSpanText() {
        String text = binding.tvStudentTip.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);
        //设置到"。"号后面
        int start = text.indexOf("。");
        // The span runs from just after the first full-width full stop to the end of the text. For
        // the text "A。B", start is 1 and the span covers index 2 to 3, which is "B". If there is
        // no full stop, indexOf gives -1 and the whole text becomes clickable.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Makes the tap highlight transparent so the clicked span is not drawn with the
                // default highlight.
                binding.tvStudentTip.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(KtSettings.INSTANCE.getStudentAppDownloadUrl());
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.black_99));
                ds.setUnderlineText(false);
            }
        }, start + 1, text.length(), 0);
        // Without LinkMovementMethod, a ClickableSpan in a TextView receives no taps.
        binding.tvStudentTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvStudentTip.setText(spannableStringBuilder);
    }

    private void setSpanText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(CONSENT_PROTOCOL);
        // Offsets 7 to 13, end exclusive, cover the first bracketed title in CONSENT_PROTOCOL.
        // Offsets 14 to 20 cover the second bracketed title, and 20 is the string length. Index 13
        // is the joining character and stays plain text.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                binding.tvProtocol.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
                WebPageActivity.startActivity(context, "知行书苑隐私政策", KtSettings.INSTANCE.getPrivacyPoliciesUrl(), false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.black_99));
                ds.setUnderlineText(false);
            }
        }, 7, 13, 0);
        // This second span opens the user agreement page. It must stay inside the string length of
        // 20, or setSpan would be given an end beyond the text.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                binding.tvProtocol.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
                WebPageActivity.startActivity(context, "知行书苑用户协议", KtSettings.INSTANCE.getUserAgreementsUrl(), false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.black_99));
                ds.setUnderlineText(false);
            }
        }, 14, 20, 0);
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocol.setText(spannableStringBuilder);
    }

    private void initClick() {
        binding.tvTeacherPort.setOnClickListener(v -> setTeacherLogin());

        binding.tvStudentPort.setOnClickListener(v -> setStudentLogin());

        binding.tvRegister.setOnClickListener(v -> startActivity(new Intent(context, SelectUserTypeActivity.class)));

        //顯示密碼按鈕
        binding.ivShowPassword.setOnClickListener(v -> {
            // Shown text uses HideReturnsTransformationMethod and hidden text uses
            // PasswordTransformationMethod. The icon shows the state that a tap will switch away
            // from.
            if (isShowPassword) {
                binding.ivShowPassword.setImageResource(R.mipmap.ic_hide_password);
                binding.edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.ivShowPassword.setImageResource(R.mipmap.ic_show_password);
                binding.edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            isShowPassword = !isShowPassword;
            // Moves the cursor back to the end of the password once the transformation method has
            // been swapped.
            binding.edPassword.setSelection(binding.edPassword.getText().length());
        });

        binding.edUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the account field has text. This runs for
                // programmatic setText calls as well as for typing.
                if (s.length() > 0) {
                    binding.ivClearText.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClearText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.ivClearText.setOnClickListener(v -> {
            binding.edUserName.setText("");
            binding.ivClearText.setVisibility(View.GONE);
        });

        // Passes the role that is selected at the moment of the tap, not the role in use when the
        // screen opened.
        binding.tvForgetPassword.setOnClickListener(v ->
                LoginEncounterProblemActivity.start(context, roleType));

        // Adds the code-login fragment on top of the loginMain container with the tag "auth_code",
        // built with the currently selected role.
        binding.tvVCodeLogin.setOnClickListener(v ->
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(binding.loginMain.getId(), LoginByMobileWithAuthCodeFragment.newInstance(roleType), "auth_code")
                        .commit());

        binding.ivWeChat.setOnClickListener(v -> start2Wx());

        binding.ivQQ.setOnClickListener(v -> start2QQ());
    }

    private void setTeacherLogin() {
        // Besides the tab styling, this sets the role that later requests and reply casts depend
        // on. It also hides the student tip block.
        roleType = RoleType.TEACHER;
        binding.clTip.setVisibility(View.GONE);
        binding.bgLayout.setBackgroundResource(R.mipmap.ic_login_teacher_bg);
        //老师按钮增大
        binding.tvTeacherPort.setTextSize(24);
        binding.tvTeacherPort.setTypeface(Typeface.DEFAULT_BOLD);
        binding.tvTeacherPort.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
        //学生按钮恢复
        binding.tvStudentPort.setTextSize(18);
        binding.tvStudentPort.setTypeface(Typeface.DEFAULT);
        binding.tvStudentPort.setTextColor(ContextCompat.getColor(context, R.color.black_66));
    }

    private void setStudentLogin() {
        // This mirrors setTeacherLogin. It shows the student tip block and swaps the background
        // image and the tab emphasis.
        roleType = RoleType.STUDENT;
        binding.clTip.setVisibility(View.VISIBLE);
        binding.bgLayout.setBackgroundResource(R.mipmap.ic_login_student_bg);
        //学生按钮增大
        binding.tvStudentPort.setTextSize(24);
        binding.tvStudentPort.setTypeface(Typeface.DEFAULT_BOLD);
        binding.tvStudentPort.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
        //老师按钮恢复
        binding.tvTeacherPort.setTextSize(18);
        binding.tvTeacherPort.setTypeface(Typeface.DEFAULT);
        binding.tvTeacherPort.setTextColor(ContextCompat.getColor(context, R.color.black_66));
    }

    /**
     * Called from the school picker with the chosen school id. It repeats the form checks and
     * resends with request code 4 or 5, so the reply goes through the same onRequestSuccess
     * branch. That branch opens the picker again if school_info is still non-null.
     */
    private void doLoginWithSchoolId(int schoolId) {
        CommonUtil.hideSoftKeyboard(this);
        if (binding.edPassword.getText().toString().trim().isEmpty()) {
            toast("请输入密码");
            return;
        }
        if (!binding.cxProtocol.isChecked()) {
            toast("请先勾选同意协议");
            return;
        }
        loginType = LoginType.NATIVE;
        String account = binding.edUserName.getText().toString();
        String pwd = binding.edPassword.getText().toString();
        if (roleType == RoleType.TEACHER) {
            requestApi.teacherLogin(4, account, Base64Utils.encodeToString(pwd), String.valueOf(roleType.userType), schoolId);
        } else {
            requestApi.studentLogin(5, account, Base64Utils.encodeToString(pwd), String.valueOf(roleType.userType), schoolId);
        }
    }

    /**
     * 保存登录信息,跳转到首页
     *
     * @param result 数据
     */
    private void saveDataAndGo2Main(Object result) {
        // Two stores are used: settings keeps the last role and mobile for onStart, and the
        // default store keeps the logged-in user's data.
        MMKV settings = KVManager.INSTANCE.getSettingsKv();
        MMKV kv = KVManager.INSTANCE.getDefaultKv();
        // The role's userType is written under both "loginUserType" and "roleType".
        kv.putInt("loginUserType", roleType.userType);
        kv.putInt("roleType", roleType.userType);
        kv.putInt("loginType", loginType.thirdType);
        // Any non-NATIVE loginType means the reply came from request code 6, so the result is
        // treated as a ThirdPartyBean for either role.
        if (loginType != LoginType.NATIVE) {
            ThirdPartyBean thirdPartyBean = (ThirdPartyBean) result;
            if (roleType == RoleType.TEACHER) {
                kv.putInt("userId", thirdPartyBean.getTeacher_id());
                kv.putInt("userSchoolId", thirdPartyBean.getSchool_id());
                kv.putString("userSchoolName", thirdPartyBean.getSchool_name());
                kv.putString("userHeadImg", thirdPartyBean.getImg());
                kv.putString("userName", thirdPartyBean.getTeacher_name());
                kv.putString("userFacultyId", thirdPartyBean.getFaculty_id());
                kv.putString("userFacultyName", thirdPartyBean.getFaculty_name());
                kv.putInt("userClassId", 0);
                // Writing 1 or 2 here is what onStart reads back to choose the starting tab on the
                // next launch.
                settings.putInt("lastLoginType", 1);
            } else {
                kv.putInt("userId", thirdPartyBean.getStudent_id());
                kv.putInt("userSchoolId", thirdPartyBean.getSchool_id());
                kv.putString("userHeadImg", thirdPartyBean.getHeadimg());
                kv.putString("userName", thirdPartyBean.getStudent_name());
                kv.putString("userFacultyId", "");
                kv.putString("userFacultyName", "");
                kv.putInt("userClassId", thirdPartyBean.getClass_id());
                settings.putInt("lastLoginType", 2);
            }
            // For third-party logins the last mobile comes from the reply, which the next onStart
            // uses to fill in the account field.
            settings.putString("lastLoginMobile", thirdPartyBean.getMobile());
            //只有需要显示完成积分任务弹窗时, 才把弹窗赋值成员变量
            if (thirdPartyBean.getPoints_title() != null && thirdPartyBean.getPoints_num() > 0) {
                taskDialog = new CompleteTaskDialog(context, thirdPartyBean.getPoints_num(), thirdPartyBean.getPoints_title());
                // Dismissing the dialog runs timer.onFinish. Because the dialog is no longer
                // showing at that point, onFinish goes on to onCurrentFinish and opens
                // MainActivity.
                taskDialog.setOnDismissListener(dialog -> {
                    timer.onFinish();
                });
            }
        } else {
            if (roleType == RoleType.TEACHER) {
                TeacherLoginBean loginBean = (TeacherLoginBean) result;
                kv.putInt("userId", loginBean.getTeacher_id());
                kv.putInt("userSchoolId", loginBean.getSchool_id());
                kv.putString("userSchoolName", loginBean.getSchool_name());
                kv.putString("userHeadImg", loginBean.getImg());
                kv.putString("userName", loginBean.getTeacher_name());
                kv.putString("userFacultyId", loginBean.getFaculty_id());
                kv.putString("userFacultyName", loginBean.getFaculty_name());
                kv.putInt("userClassId", 0);
                settings.putInt("lastLoginType", 1);
                settings.putString("lastLoginMobile", loginBean.getMobile());
                //只有需要显示完成积分任务弹窗时, 才把弹窗赋值成员变量
                if (loginBean.getPoints_title() != null && loginBean.getPoints_num() > 0) {
                    taskDialog = new CompleteTaskDialog(context, loginBean.getPoints_num(), loginBean.getPoints_title());
                    taskDialog.setOnDismissListener(dialog -> {
                        timer.onFinish();
                    });
                }
            } else {
                StudentLoginBean student = (StudentLoginBean) result;
                kv.putInt("userId", student.getStudent_id());
                kv.putInt("userSchoolId", student.getSchool_id());
                kv.putString("userSchoolName", student.getSchool_name());
                kv.putString("userHeadImg", student.getHeadimg());
                kv.putString("userName", student.getStudent_name());
                kv.putString("userFacultyId", "");
                kv.putString("userFacultyName", "");
                kv.putInt("userClassId", student.getClass_id());
                settings.putInt("lastLoginType", 2);
                settings.putString("lastLoginMobile", student.getMobile());
                //只有需要显示完成积分任务弹窗时, 才把弹窗赋值成员变量
                if (student.getPoints_title() != null && student.getPoints_num() > 0) {
                    taskDialog = new CompleteTaskDialog(context, student.getPoints_num(), student.getPoints_title());
                    taskDialog.setOnDismissListener(dialog -> {
                        timer.onFinish();
                    });
                }
            }
        }
        // The whole reply object, whichever bean type it is, is stored as JSON under
        // "loginUserData", and login_state is set to true.
        String userString = GsonFactory.getSingletonGson().toJson(result);
        kv.putString("loginUserData", userString);
        kv.putBoolean("login_state", true);
        //积分弹窗成功显示,倒计时3秒触发timer.onFinish
        if (taskDialog != null) {
            taskDialog.show();
            timer.start();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finishAllActivity();
        }
    }

    /**
     * 提示完成任务的弹窗dialog消失后应该执行的操作:跳到首页并关闭所有Activity
     */
    private void onCurrentFinish() {
        // Opens MainActivity and calls finishAllActivity. It is reached from the timer or from the
        // dismiss listener of the points dialog.
        startActivity(new Intent(context, MainActivity.class));
        finishAllActivity();
    }

    private void start2Wx() {
        // Third-party login also requires the consent box to be ticked. loginType is left
        // unchanged when it is not.
        if (!binding.cxProtocol.isChecked()) {
            toast("请先勾选同意协议");
            return;
        }
        loginType = LoginType.WE_CHAT;
        // loginType is set before the SDK call so that the reply to request 6 is later cast as a
        // ThirdPartyBean.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, Settings.getInstance().getWxAppId(), true);

        api.registerApp(Settings.getInstance().getWxAppId());
        if (!api.isWXAppInstalled()) {
            toast("您的设备未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // The auth result comes back later, outside this call. The code reaches this activity
            // as a WxAuthorizationData event in onWxAuthorizationSuccess.
            api.sendReq(req);
        }

    }

    private void start2QQ() {
        if (!binding.cxProtocol.isChecked()) {
            toast("请先勾选同意协议");
            return;
        }
        loginType = LoginType.QQ;
        // The QQ login is started only when the SDK reports that the session is not valid. Its
        // result arrives through onActivityResult and then BaseUiListener.
        if (!tencent.isSessionValid()) {
            tencent.login(this, "get_user_info", uiListener);
        }
    }

    /**
     * Runs on the main thread. It sends the role, the way value of loginType and the WeChat auth
     * code as a request 6 third-party login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxAuthorizationSuccess(WxAuthorizationData wxAuthorizationData) {
        Log.e(TAG, "微信授权成功");
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("role_type", roleType.userType);
        map.put("type", loginType.way);
        map.put("code", wxAuthorizationData.getCode());
        requestApi.thirdPartyLogin(6, map);
    }

    private void onQQAuthorizationSuccess(QQLoginData qqLoginData) {
        Log.e(TAG, "QQ授权成功");
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("role_type", roleType.userType);
        map.put("type", loginType.way);
        // QQ sends its access token where WeChat sends its auth code. Both use request code 6, so
        // their replies share one success path and one error path.
        map.put("access_token", qqLoginData.getAccess_token());
        requestApi.thirdPartyLogin(6, map);
    }

    /**
     * 注册第三方新用户
     *
     * @param openId openid
     */
    private void registerThirdUser(String openId) {
        // Starts phone verification with the current role, the third-party login type and the
        // openid taken from the error body.
        GetPhoneCodeActivity.start(context, 1, false, roleType, loginType, openId);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops later WeChat events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Cancelling stops a countdown that is still running from calling onFinish, and so opening
        // MainActivity, after this activity is destroyed.
        timer.cancel();
    }

    /**
     * Receives the outcome of tencent.login. Results get here only because onActivityResult
     * forwards them to the SDK.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            Log.e(TAG, "onComplete");
            // The SDK result is turned into a string and parsed as JSON into QQLoginData, which
            // supplies the access token.
            String s = o.toString();
            final QQLoginData qqLoginData = GsonFactory.getSingletonGson().fromJson(s, QQLoginData.class);
            onQQAuthorizationSuccess(qqLoginData);
        }

        @Override
        public void onError(UiError uiError) {
            Log.e(TAG, "onError: code:" + uiError.errorCode + ", msg:"
                    + uiError.errorMessage + ", detail:" + uiError.errorDetail);
            // On an error or on cancel, the user only sees a toast, and loginType stays QQ until
            // another path resets it.
            toast("发生未知错误,请使用其他方式登录");
        }

        @Override
        public void onCancel() {
            Log.e(TAG, "onCancel: ");
            toast("您取消了QQ登录授权");
        }

        @Override
        public void onWarning(int warning) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the QQ SDK together with uiListener. This is what
        // produces the onComplete, onError and onCancel callbacks.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }

    /**
     * This field is initialised when the activity is constructed, so the dismiss listeners and
     * onDestroy always see it. It fires once after 3000 ms; the 1000 ms ticks do nothing.
     * Dismissing the points dialog also reaches onFinish. If the dialog is still showing, onFinish
     * only closes it and its dismiss listener then opens MainActivity.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (taskDialog != null && taskDialog.isShowing()) {
                taskDialog.dismiss();
                return;
            }
            onCurrentFinish();
        }
    };

    @Override
    public void onRequestSuccess(int requestCode) {
        // Request 4 is the teacher password login. Its reply may lead to the weak-password prompt,
        // the school picker or a direct save.
        if (requestCode == 4) {
            // Accounts outside the whitelist whose password is digits only are not logged in here.
            // The user is sent to change the password instead, and nothing is saved except the
            // mobile.
            if (!CxBusinessUtils.isInCxWhiteListPhone(binding.edUserName.getText().toString())
                    && CommonUtil.isOnlyNumber(binding.edPassword.getText().toString())) {
                // Stores the typed account so onStart fills it in when the user comes back.
                KVManager.INSTANCE.put(KVManager.INSTANCE.getSettingsKv(), "lastLoginMobile", binding.edUserName.getText().toString());
                //白名单外的账号密码是纯数字时 弹窗提示修改密码
                TipKnowDialog tipKnowDialog = new TipKnowDialog(
                        context,
                        "提示",
                        "密码设置过于简单,为了您的账号安全请修改密码",
                        "去修改",
                        false,
                        dialog -> {
                            dialog.dismiss();
                            ChangePhoneNumberActivity.start(context, true);
                        });
                tipKnowDialog.setCancelable(false);
                // The dialog cannot be cancelled, and its show call is posted to the UI thread.
                runOnUiThread(tipKnowDialog::show);
            } else {
                // Reads the parsed teacher reply from requestApi. A non-null school_info means the
                // account belongs to several schools and one must be chosen.
                TeacherLoginBean teacherLoginBean = requestApi.getTeacherLoginBean();
                List<TeacherLoginBean.SchoolInfoBean> schoolInfo = teacherLoginBean.getSchool_info();
                if (schoolInfo != null) {
                    List<CodeTableItemBean> dataList = new ArrayList<>();
                    for (TeacherLoginBean.SchoolInfoBean bean : schoolInfo) {
                        dataList.add(new CodeTableItemBean(bean.getSchool_name(), String.valueOf(bean.getSchool_id())));
                    }
                    // Each picker item carries the school id as a string code, which is parsed
                    // back to an int. A code that fails to parse is printed and ignored, so no
                    // request is sent.
                    Dialog dialog = CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择要登陆院校", dataList, (schoolName, code) -> {
                        try {
                            int newCode = Integer.parseInt(code);
                            doLoginWithSchoolId(newCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    dialog.show();
                } else {
                    // A null school_info means the reply is already a complete login and goes
                    // straight to saving.
                    saveDataAndGo2Main(teacherLoginBean);
                }
            }
        } else if (requestCode == 5) {
            // The student reply goes through the same school-picker logic as the teacher reply but
            // skips the weak-password check.
            StudentLoginBean studentLoginBean = requestApi.getStudentLoginBean();
            List<StudentLoginBean.SchoolInfoBean> schoolInfo = studentLoginBean.getSchool_info();
            if (schoolInfo != null) {
                List<CodeTableItemBean> dataList = new ArrayList<>();
                for (StudentLoginBean.SchoolInfoBean bean : schoolInfo) {
                    dataList.add(new CodeTableItemBean(bean.getSchool_name(), String.valueOf(bean.getSchool_id())));
                }
                Dialog dialog = CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择要登陆院校", dataList, (schoolName, code) -> {
                    try {
                        int newCode = Integer.parseInt(code);
                        doLoginWithSchoolId(newCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dialog.show();
            } else {
                saveDataAndGo2Main(studentLoginBean);
            }
        } else if (requestCode == 6) {
            // Request 6 covers both WeChat and QQ. The value of loginType set before the request
            // decides how saveDataAndGo2Main stores the reply.
            saveDataAndGo2Main(requestApi.getThirdPartyBean());
        }
    }

    @Override
    public void onRequestError(int requestCode, String message, int code, String body) {
        if (requestCode == 6) {
            // For third-party logins, a 403 means the account is not yet linked. The error body is
            // parsed for the openid needed to register, and a parse failure is only printed.
            if (code == 403) {
                toast("您还未绑定知行书苑,请先绑定");
                try {
                    final ThirdPartyBean thirdPartyBean = GsonFactory.getSingletonGson().fromJson(body, ThirdPartyBean.class);
                    registerThirdUser(thirdPartyBean.getOpenid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                toast(message);
            }
        } else {
            // Every other error shows the message passed in with the error.
            toast(message);
        }
    }

    @Override
    public void onRequestFailed() {
        // onRequestFailed only shows a generic toast, and the form state stays as it was.
        toast("请求失败");
    }

    @Override
    protected String activityName() {
        // Returns the screen label used by the base activity.
        return "登录页面";
    }

}
