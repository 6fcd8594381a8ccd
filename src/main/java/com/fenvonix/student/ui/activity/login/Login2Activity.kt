/*
 * Runs a login screen with teacher and student tabs, offering password login, WeChat and QQ
 * authorization, and a switch to code login. Taps and SDK callbacks set two pieces of shared
 * state, currentRoleType and thirdType. These are read later when building request maps, saving
 * the session and offering account binding. Password and open login both go through
 * LoginViewModel, and every outcome arrives through the single teacherLoginData observer, which
 * either saves the session and opens the main screen or reports the error. WeChat results arrive
 * through a LiveDataBus key, and QQ results through qqListener, which onActivityResult feeds.
 */
package com.fenvonix.student.ui.activity.login

import com.fenvonix.teacher.ui.login.LoginViewModel
import com.fenvonix.student.widget.dialog.ProgressDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.fenvonix.student.R
import com.drarero.base.enmus.RoleType
import com.fenvonix.student.bean.enums.ThirdType
import com.drarero.model.QQLoginData
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.Settings
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.databinding.ActivityLogin2Binding
import com.drarero.base.ext.hideSoftInput
import com.fenvonix.teacher.ui.MainV2Activity as MainActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.login.GetPhoneCodeActivity
import com.fenvonix.teacher.ui.login.LoginByMobileWithAuthCodeFragment
import com.fenvonix.teacher.ui.login.LoginEncounterProblemActivity
import com.fenvonix.student.ui.login.SelectUserTypeActivity
import com.drarero.base.utils.ActivityCollector
import com.drarero.base.utils.Base64Utils
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Login2Activity : Hilt_Login2Activity<ActivityLogin2Binding>() {

    /**
     * False means the last toggle left the password masked; each tap on the eye icon flips it.
     */
    private var showPassword = false
    /**
     * The role sent with every login request; onStart may switch it to the saved role, and the tab
     * setters change it.
     */
    private var currentRoleType: RoleType = RoleType.TEACHER
    /**
     * Records which login path is in progress. It is sent as "type" in open login maps, saved as
     * "loginType", and passed to the binding screen. Any value other than NATIVE stops onStart
     * from resetting the role tab.
     */
    private var thirdType: ThirdType = ThirdType.NATIVE

    /**
     * Scoped to this activity, so the observer in startObserve sees results of requests made from
     * both click handlers and SDK callbacks.
     */
    val vm: LoginViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()

        setColorText()
        initClick()

        //监听微信授权结果
        LiveDataBus.with("loginWxResultAction", String::class.java)
            .observe(this, {
                Log.e(TAG, "微信授权成功")
                val hashMap = HashMap<String, Any>(3)
                hashMap["role_type"] = currentRoleType.userType
                hashMap["type"] = thirdType.way
                hashMap["code"] = it
                vm.openLogin(hashMap)
            })
    }

    override fun startObserve() {
        // Each result is checked for four outcomes in turn, so more than one branch runs if more
        // than one field is set.
        vm.teacherLoginData.observe(this) {
            it.success?.let { data ->
                showProgress(false)
                saveLoginInfo2Main(data)
            }

            it.tipErrorMsg?.let { tip ->
                showProgress(false)
                toast(tip)
            }

            it.errorMsg?.let { error ->
                showProgress(false)
                toast("登录失败,请稍后重试")
                Log.e(vm.TAG, "登录失败: $error")
            }

            // Password and open login share one result. A refusal shows the server's message; a 403
            // carries a login bean whose openid means the third-party account has no linked user
            // yet. A null openid ends with progress hidden and no prompt.
            it.errorWithCode?.let { e ->
                showProgress(false)
                if (e.code != 403) toast(e.msg)
                val str = e.msg?.takeIf { e.code == 403 } ?: return@let
                val userInfoBean = Gson().fromJson(str, UserLoginInfoBean::class.java)
                userInfoBean.openid?.let { openid ->
                    showUnBindMobileDialog(openid)
                }
            }
        }
    }

    /**
     * Runs every time the screen becomes visible, so returning from another screen resets the
     * account field, and the role tab unless a WeChat or QQ authorization was chosen, to the saved
     * values. A saved type other than 1 or 2 leaves the current role as it is.
     */
    override fun onStart() {
        super.onStart()
        //默认填充账号
        val account = KVManager.getString(KVManager.settingsKv, "lastLoginMobile", "")
        binding.edUserName.setText(account)

        if (thirdType == ThirdType.NATIVE) when (KVManager.getInt(KVManager.settingsKv, "lastLoginType", 1)) {
            1 -> setTeacherLoginView()
            2 -> setStudentLoginView()
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the QQ SDK's activity result to the same lazy qqListener that start2qq passed to
        // login; without this the QQ callbacks are not delivered.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
    }

    companion object {
        /**
         * The two spaces and five characters before the first bracket matter: setColorText finds
         * each bracketed title by its bracket and spans a fixed six characters.
         */
        const val CONSENT_PROTOCOL = "  阅读并同意《隐私政策》和《用户协议》"
    }

    private fun setColorText() {
        val consentText = CONSENT_PROTOCOL
        val spannableString = SpannableStringBuilder(consentText)

        // Worked example: the text has 20 characters, the first bracket sits at index 7, and the
        // span covers indices 7 to 12, the whole first bracketed title.
        val firstLink = consentText.indexOf("《")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The highlight is set to transparent when a link is clicked, so the clicked span
                // is not shown highlighted.
                binding.tvProtocol.highlightColor =
                    ContextCompat.getColor(context, android.R.color.transparent)
                WebPageActivity.startActivity(context, "畅想谷粒隐私政策", AppSkipUrlUtil.privacyPoliciesUrl, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.black_99)
                ds.isUnderlineText = false
            }
        }, firstLink, firstLink + 6, 0)

        // The second bracket is at index 14, so the span covers indices 14 to 19 and ends exactly
        // at the text length of 20.
        val secondLink = consentText.lastIndexOf("《")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                binding.tvProtocol.highlightColor =
                    ContextCompat.getColor(context, android.R.color.transparent)
                WebPageActivity.startActivity(context, "畅想谷粒用户协议", AppSkipUrlUtil.userAgreementsUrl, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.black_99)
                ds.isUnderlineText = false
            }
        }, secondLink, secondLink + 6, 0)

        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans,
        // and the two titles would not open pages.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.text = spannableString
    }

    private fun initClick() {
        binding.run {

            ivClose.setOnClickListener { finish() }

            btnLogin.setOnClickListener {
                hideSoftInput(it)
                val userName = edUserName.text.toString()
                // Trimming only serves the emptiness check, which rejects a password made only of
                // whitespace; the untrimmed text is what gets sent.
                if ("" == edPassword.text.toString().trim()) {
                    toast("请输入密码")
                    return@setOnClickListener
                }
                if (!cxProtocol.isChecked) {
                    toast("请先勾选同意协议")
                    return@setOnClickListener
                }

                thirdType = ThirdType.NATIVE
                val userPassword = edPassword.text.toString()
                // The password is Base64-encoded, the account goes as typed, and role_type
                // reflects the tab selected at the moment of the tap.
                vm.doTeacherLogin(mapOf("mobile" to userName, "password" to Base64Utils.encodeToString(userPassword), "role_type" to currentRoleType.userType))
            }

            tvTeacherPort.setOnClickListener {
                setTeacherLoginView()
            }

            tvStudentPort.setOnClickListener {
                setStudentLoginView()
            }

            tvRegister.setOnClickListener {
                startActivity(Intent(context, SelectUserTypeActivity::class.java))
            }

            //密码显示
            ivShowPassword.setOnClickListener {
                // When the password is currently shown, switch back to masking; otherwise reveal
                // it as plain text.
                if (showPassword) {
                    ivShowPassword.setImageResource(R.mipmap.ic_hide_password)
                    edPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    ivShowPassword.setImageResource(R.mipmap.ic_show_password)
                    edPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                showPassword = !showPassword
                //密码切换后，将光标定位到文字的末尾
                edPassword.setSelection(edPassword.text.length)
            }

            //清空用户名输入
            ivClearText.setOnClickListener {
                edUserName.setText("")
            }

            //遇到问题
            tvForgetPassword.setOnClickListener {
                startActivity(Intent(context, LoginEncounterProblemActivity::class.java))
            }

            //验证码登录
            tvVCodeLogin.setOnClickListener {
                // The fragment is added over loginMain rather than replacing it, with the role
                // fixed at tap time and no back stack entry.
                supportFragmentManager.beginTransaction()
                    .add(
                        loginMain.id,
                        LoginByMobileWithAuthCodeFragment.newInstance(currentRoleType),
                        "auth_code"
                    )
                    .commit()
            }

            ivWeChat.setOnClickListener {
                start2Wx()
            }

            ivQQ.setOnClickListener {
                start2qq()
            }
        }
    }


    /**
     * Sets the role used by later requests, and marks the teacher tab as selected with 24sp bold
     * text while the student tab drops to 18sp regular.
     */
    private fun setTeacherLoginView() {
        currentRoleType = RoleType.TEACHER
        binding.run {
            bgLayout.setBackgroundResource(R.mipmap.ic_login_teacher_bg)
            tvTeacherPort.textSize = 24f
            tvTeacherPort.typeface = Typeface.DEFAULT_BOLD
            tvTeacherPort.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
            tvStudentPort.textSize = 18f
            tvStudentPort.typeface = Typeface.DEFAULT
            tvStudentPort.setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }
    }

    /**
     * Mirror of setTeacherLoginView: selects the student role, background and tab styling.
     */
    private fun setStudentLoginView() {
        currentRoleType = RoleType.STUDENT
        binding.run {
            bgLayout.setBackgroundResource(R.mipmap.ic_login_student_bg)
            tvStudentPort.textSize = 24f
            tvStudentPort.typeface = Typeface.DEFAULT_BOLD
            tvStudentPort.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
            tvTeacherPort.textSize = 18f
            tvTeacherPort.typeface = Typeface.DEFAULT
            tvTeacherPort.setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }

    }

    //-------------------回调结果处理---------------

    /**
     * 保存登录返回到全局
     */
    private fun saveLoginInfo2Main(item: UserLoginInfoBean) {
        // Role and login path come from this screen's state, not from the response. A null head
        // image or faculty name skips that write, and both role keys receive the same value.
        KVManager.defaultKv.apply {
            putInt("loginUserType",currentRoleType.userType)
            putInt("roleType",currentRoleType.userType)
            putInt("loginType", thirdType.thirdType)
            putInt("userId", item.userId)
            putInt("userSchoolId", item.schoolId)
            item.userHeadImg?.let { putString("userHeadImg", it) }
            putString("userName", item.userName)
            putString("userFacultyId", item.facultyId.toString())
            item.facultyName?.let { putString("userFacultyName", it) }
            putInt("userClassId", item.classId)
            // Written to settingsKv, which is the store onStart reads to prefill the account
            // field.
            KVManager.put(KVManager.settingsKv, "lastLoginMobile", item.mobile)
            putBoolean("login_state", true)
        }
        // The main screen is started before ActivityCollector.finishAll is called.
        startActivity(Intent(context, MainActivity::class.java))
        ActivityCollector.finishAll()
    }

    // -----------------微信登录-----------------------------
    private fun start2Wx() {
        // thirdType is set before the install check, so it already holds WE_CHAT when the check
        // fails.
        thirdType = ThirdType.WE_CHAT
        val wxApi = WXAPIFactory.createWXAPI(context, Settings.wxAppId, true)
        // The app is registered with its app id before the install check and the auth request.
        wxApi.registerApp(Settings.wxAppId)
        if (!wxApi.isWXAppInstalled) {
            toast("您的设备未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        wxApi.sendReq(req)
    }

    // ---------------------QQ登录----------------------------
    private fun start2qq() {
        thirdType = ThirdType.QQ
        val mTencent = Tencent.createInstance(AppSettings.qqAppId, applicationContext)
        // If a QQ session is already valid, no login call is made and no open login request is
        // sent from here.
        if (!mTencent.isSessionValid) {
            mTencent.login(this@Login2Activity, "get_user_info", qqListener)
        }
    }

    /**
     * Lazy, so start2qq and onActivityResult share one listener instance.
     */
    private val qqListener by lazy {
        object : IUiListener {
            override fun onComplete(p0: Any) {
                // The SDK result is converted to a string and parsed as JSON. A missing access
                // token ends the flow with no request and no message.
                val model = Gson().fromJson(p0.toString(), QQLoginData::class.java)
                Log.e(TAG, "QQ授权成功")
                val access_token = model.accessToken
                if (access_token != null) {
                    val hashMap = HashMap<String, Any>(3)
                    hashMap["role_type"] = currentRoleType.userType
                    hashMap["type"] = thirdType.way
                    hashMap["access_token"] = access_token
                    vm.openLogin(hashMap)
                }
            }

            override fun onError(e: UiError) {
                Log.e(
                    TAG,
                    "onError: code:" + e.errorCode.toString() + ", msg:"
                            + e.errorMessage + ", detail:" + e.errorDetail
                )
                toast("发生未知错误,请使用其他方式登录")
            }

            override fun onCancel() {
                toast("您取消了QQ登录授权")
            }

            /**
             * Warnings from the QQ SDK are ignored.
             */
            override fun onWarning(p0: Int) {}
        }
    }


    /**
     * Holds the dialog so that a later showProgress(false) can dismiss it; with no dialog shown,
     * dismissing does nothing.
     */
    private var progressDialog: ProgressDialog? = null

    private fun showProgress(show: Boolean) {
        if (show) progressDialog = ProgressDialog.show(this, getString(R.string.loading), true, null)
        else progressDialog?.dismiss()
    }

    private fun showUnBindMobileDialog(openId: String) {
        // Confirming dismisses the dialog and opens third-party registration with the current
        // login path and the openid from the 403 response.
        TipKnowDialog(context, "提示", "您还没有绑定畅想谷粒,请先绑定", "去绑定", true) {
            it.dismiss()
            GetPhoneCodeActivity.start4ThirdPartyRegister(context, thirdType.thirdType, openId)
        }.show()
    }


}
