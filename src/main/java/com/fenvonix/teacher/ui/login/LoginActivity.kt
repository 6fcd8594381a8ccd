/*
 * Runs the teacher login screen: it checks the phone and password fields, sends them to
 * LoginViewModel.doTeacherLogin, and handles the reply in the teacherLoginData observer. A
 * digits-only password outside the whitelist leads to a forced password-change dialog. An empty
 * school list stores the profile and opens the main screen. Several schools bring up a picker, and
 * the chosen school is sent again with school_id. WeChat and QQ authorisation go through
 * vm.openLogin, and an error code of 403 that carries an openid starts the phone-binding flow.
 * Every login path first requires the protocol checkbox.
 */
package com.fenvonix.teacher.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityLoginBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.MainV2Activity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.mine.ChangePhoneNumberActivity
import com.drarero.base.enmus.RoleType
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isVisible
import com.drarero.base.manager.UserInfoManager
import com.drarero.base.utils.Base64Utils
import com.drarero.base.utils.LiveDataBus
import com.drarero.base.utils.WxApiManager
import com.drarero.model.QQLoginData
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.doOnClick
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashMap
import javax.inject.Inject

/**教师登录
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    /**
     * Sets up the screen, builds the clickable protocol text, wires the secondary controls, then
     * attaches the password-login handler.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        //沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()
        setSpanText()
        initClick()
        binding.btnLogin.doOnClick(3000) {
            binding.btnLogin.hideSoftInput()
            // The checks run in a fixed order: password empty, then protocol unchecked, then phone
            // length. Each failure shows one toast and sends no request.
            if (binding.edPassword.text.isNullOrEmpty()) {
                toast("请输入密码")
                return@doOnClick
            } else if (!binding.cxProtocol.isChecked) {
                toast("请先勾选同意协议")
                return@doOnClick
            }

            currentLoginType = 0
            val name = binding.edUserName.text.toString()
            // Only the length is checked, not the characters. "12345678901" passes with 11
            // characters, while a 10-character entry is rejected.
            if (name.length != 11) {
                toast("请输入正确的手机号")
                return@doOnClick
            }
            val pwd = binding.edPassword.text.toString()
            //登录
            if (currentRoleType == RoleType.TEACHER) {
                // The password is not sent as typed; it first goes through
                // Base64Utils.encodeToString. The role_type value 1 is hard-coded rather than read
                // from currentRoleType.
                val params = mapOf(
                    "mobile" to name,
                    "password" to Base64Utils.encodeToString(pwd),
                    "role_type" to 1
                )
                vm.doTeacherLogin(params)
            }
        }
    }

    /**
     * Never reassigned in the shown code, so only the TEACHER branches send a request.
     */
    private var currentRoleType = RoleType.TEACHER
    //1.微信,2.qq
    private var currentLoginType: Int = 0

    //腾讯QQ SDK
    private val tencent by lazy {
        // Created lazily, on first use by start2QQ or onActivityResult, with the QQ app id from
        // AppSettings.
        Tencent.createInstance(AppSettings.getQQAppId(), this)
    }
    private val uiListener by lazy { BaseUiListener() }
    private val vm by viewModels<LoginViewModel>()

    @Inject
    lateinit var userManager: UserInfoManager
    /**
     * Handles every reply from teacherLoginData, where success, tipErrorMsg and errorWithCode are
     * each checked separately. It also listens for a WeChat code on the LiveDataBus key
     * loginWxResultAction.
     */
    override fun startObserve() {
        vm.teacherLoginData.observe(this) {
            it.success?.let { data ->
                val pwd = binding.edPassword.text.toString()
                val account = binding.edUserName.text.toString()

                //修改默认密码标识
                val needUpdatePassword =
                    !CxBusinessUtils.isInCxWhiteListPhone(account)
                        && TextUtils.isDigitsOnly(pwd)
                if (needUpdatePassword) {
                    // Only the mobile number is saved on this path; no session data is stored and
                    // the screen is not finished.
                    KVManager.put(KVManager.settingsKv, "lastLoginMobile", account)
                    showTipChangePasswordDialog()
                } else {
                    val userSchoolList = data.schoolList
                    // A null or empty school list means the reply describes a single school, so
                    // the session is committed right away.
                    if (userSchoolList == null || userSchoolList.isEmpty()) {
                        val settingsKv = KVManager.settingsKv
                        val kv = KVManager.defaultKv
                        kv.putInt("userId", data.userId)
                        kv.putInt("userSchoolId", data.schoolId)
                        kv.putString("userSchoolName", data.schoolName)
                        kv.putString("userHeadImg", data.userHeadImg)
                        kv.putString("userName", data.userName)
                        kv.putInt("digitalBookPlatformCommonId", data.userLinkId)
                        kv.putString("userFacultyId", data.facultyId.toString())
                        kv.putString("userFacultyName", data.facultyName)

                        //教师暂时没有班级信息
                        kv.putInt("userClassId", 0)

                        // The settings store keeps the login type and last mobile separately from
                        // the default store, so onStart can prefill the phone field.
                        settingsKv.putInt("lastLoginType", 1)
                        settingsKv.putString("lastLoginMobile", account)

                        // userManager.login runs before login_state is set to true, and the screen
                        // closes only after both.
                        userManager.login(
                            data.userId,
                            data.userName,
                            data.schoolId
                        )
                        kv.putBoolean("login_state", true)
                        onCurrentFinish()
                    } else {
                        val schoolCodeItemList =
                            userSchoolList.map {
                                // The school id is turned into a string for the dialog and parsed
                                // back to an int on selection. A parse failure is caught and no
                                // request is sent.
                                CodeTableDialogManager.CodeTableItemBean(it.schoolName, it.schoolId.toString())
                            }.toMutableList()

                        CodeTableDialogManager.codeTableDialog(
                            context,
                            "选择要登陆院校",
                            schoolCodeItemList,
                            object : CodeTableDialogManager.OnCodeTableItemClick {
                                override fun onClick(codeName: String, code: String) {
                                    try {
                                        //根据schoolId重新登陆
                                        doLoginWithSchoolId(code.toInt())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        ).show()
                    }
                }
            }

            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            // For code 403, e.msg is parsed as JSON. Non-JSON text or a missing openid key throws
            // and is caught. An empty openid leaves the errorWithCode block without showing
            // anything.
            it.errorWithCode?.let { e ->
                when (e.code) {
                    403 -> {
                        //未绑定,先跳转注册
                        try {
                            val json = e.msg?.let { msg -> JSONObject(msg) }
                            val openId = json?.getString("openid") ?: ""
                            if (openId.isEmpty()) {
                                return@let
                            }
                            TipKnowDialog(context).setTipContent("您还未绑定云帆学苑老师,根据政策要求需要绑定手机号")
                                .setActionText("去绑定")
                                .setOnKnowClick {
                                    it.dismiss()
                                    // Binding uses currentLoginType, so it records whichever
                                    // third-party flow was last started.
                                    registerThirdUser(openId)
                                }.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> {
                        toast(e.msg)
                    }
                }
            }
        }

        // The received code is sent to openLogin with type "wechat". The QQ path sends
        // access_token instead.
        LiveDataBus.with("loginWxResultAction", String::class.java).observe(this) { code ->
            Log.e(TAG, "微信登录回调")
            /**
             * 作用：供微信/QQ第三方用户登录，若后台未找到用对应获取到的用户的用户ID，则会返回“403”,需要进行用户绑定.
             * 必填：type,access_token[QQ]或者code[微信]
             */
            val params = HashMap<String, Any>(3)
            params["role_type"] = currentRoleType.userType
            params["type"] = "wechat"
            params["code"] = code

            vm.openLogin(params)
        }
    }

    override fun onStart() {
        super.onStart()
        // The field is filled only when it is empty, so text the user has typed is kept when the
        // screen comes back to the foreground.
        if (binding.edUserName.text.isNullOrEmpty()) {
            val lastLoginMobile =
                KVManager.getString(KVManager.settingsKv, "lastLoginMobile", "")
            binding.edUserName.setText(lastLoginMobile)
        }
    }

    private fun initClick() {
        binding.tvRegister.setOnClickListener {
            GetPhoneCodeActivity.start4Register(context)
        }

        // Toggles between masked and plain display and swaps the eye icon. isShowPassword is
        // flipped only after the change.
        binding.ivShowPassword.setOnClickListener {
            if (isShowPassword) {
                binding.ivShowPassword.setImageResource(R.mipmap.ic_hide_password)
                binding.edPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            } else {
                binding.ivShowPassword.setImageResource(R.mipmap.ic_show_password)
                binding.edPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            }
            isShowPassword = !isShowPassword
            // Changing the transformation method resets the cursor, so it is moved back to the end
            // of the text.
            binding.edPassword.setSelection(binding.edPassword.text.length)
        }
        binding.edUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon shows only while the phone field holds text.
                binding.ivClearText.isVisible(s.toString().isNotEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.ivClearText.setOnClickListener {
            binding.edUserName.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        binding.tvForgetPassword.setOnClickListener {
            startActivity(Intent(context, LoginEncounterProblemActivity::class.java))
        }
        binding.tvVCodeLogin.setOnClickListener {
            val vCodeLoginFragment =
                LoginByMobileWithAuthCodeFragment.newInstance(currentRoleType)
            // The code-login fragment is placed over the whole content view and added to the back
            // stack, so Back removes it and returns to this form.
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, vCodeLoginFragment, "auth_code")
                .addToBackStack(null)
                .commit()
        }

        binding.ivClose.setOnClickListener {
            val intent = Intent(context, MainV2Activity::class.java)
            // Closing opens the main screen in a new, cleared task instead of only finishing this
            // screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * Repeats the password and protocol checks, because the school picker can be used after the
     * fields have changed. It skips the 11-digit check and adds school_id.
     */
    private fun doLoginWithSchoolId(schoolId: Int) {
        binding.btnLogin.hideSoftInput()
        if (binding.edPassword.text.isNullOrEmpty()) {
            toast("请输入密码")
            return
        } else if (!binding.cxProtocol.isChecked) {
            toast("请先勾选同意协议")
            return
        }

        currentLoginType = 0
        val name = binding.edUserName.text.toString()
        val pwd = binding.edPassword.text.toString()
        //登录
        if (currentRoleType == RoleType.TEACHER) {
            val params = mapOf(
                "mobile" to name,
                "password" to Base64Utils.encodeToString(pwd),
                "role_type" to 1,
                "school_id" to schoolId
            )
            vm.doTeacherLogin(params)
        }
    }


    private var isShowPassword = false
    private var taskDialog: CompleteTaskDialog? = null
    private fun setSpanText() {
        //创建一个 SpannableStringBuilder对象
        val ssb = SpannableStringBuilder().apply {
            append(CONSENT_PROTOCOL)
            //设置部分文字点击事件
            val startPrivacyPolicy = CONSENT_PROTOCOL.indexOf("《")
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The highlight is made transparent when a link is tapped, so no tint is left
                    // on the text.
                    binding.tvProtocol.highlightColor =
                        ContextCompat.getColor(context, com.drarero.core.ui.R.color.transparent)
                    WebPageActivity.startActivity(
                        context, "云帆学苑隐私政策", AppSkipUrlUtil.privacyPoliciesUrl,
                        false
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = (
                            ContextCompat.getColor(
                                context,
                                com.drarero.core.ui.R.color.black_99
                            )
                            )
                    // Both links are drawn in black_99 with no underline, so they look styled
                    // rather than like default links.
                    ds.isUnderlineText = false
                }
            }, startPrivacyPolicy, startPrivacyPolicy + 6, 0)

            //设置部分文字点击事件
            val startUserAgreement = CONSENT_PROTOCOL.lastIndexOf("《")
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    binding.tvProtocol.highlightColor =
                        ContextCompat.getColor(context, com.drarero.core.ui.R.color.transparent)
                    WebPageActivity.startActivity(
                        context, "云帆学苑用户协议", AppSkipUrlUtil.userAgreementsUrl,
                        false
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = (
                            ContextCompat.getColor(
                                context,
                                com.drarero.core.ui.R.color.black_99
                            )
                            )
                    ds.isUnderlineText = false
                }
            }, startUserAgreement, startUserAgreement + 6, 0)
        }

        //设置部分文字的点击事件也需要设置下面这两个。
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.text = ssb
    }

    /**
     * Opens the main screen with the task-center flag, false unless given. finishAffinity then
     * closes the activities of this task below it.
     */
    private fun onCurrentFinish(need2TaskCenter: Boolean = false) {
        val intent = Intent(context, MainV2Activity::class.java)
        //启动首页
        intent.putExtra("keyNeed2TaskCenter", need2TaskCenter)
        //新建任务栈并清空原有任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(intent)

        finishAffinity()
    }

    /**微信登录*/
    private fun start2Wx() {
        if (!binding.cxProtocol.isChecked) {
            toast("请先勾选同意协议")
            return
        }
        // Set before the install check, so it stays 1 even when no request goes out.
        currentLoginType = 1
        WxApiManager.getApi().apply {
            //是否已安装微信
            if (!this.isWXAppInstalled) {
                toast("您的设备未安装微信客户端")
                return
            }
            val req = SendAuth.Req().apply {
                // Requests the snsapi_userinfo scope. The reply is handled outside this method.
                scope = "snsapi_userinfo"
                state = "wechat_sdk_demo_test"
            }

            this.sendReq(req)
        }
    }

    /**QQ登录*/
    private fun start2QQ() {
        if (!binding.cxProtocol.isChecked) {
            toast("请先勾选同意协议")
            return
        }
        currentLoginType = 2

        //会话无效时发起授权
        if (!tencent.isSessionValid) {
            tencent.login(this, "get_user_info", uiListener)
        }
    }

    /**QQ授权成功后调用第三方登录
     * @param data QQ返回的授权信息
     * */
    private fun onQQAuthorizationSuccess(data: QQLoginData) {
        Log.e(TAG, "QQ授权成功")
        val params = HashMap<String, Any>(3)
        params["role_type"] = currentRoleType.userType
        params["type"] = "qq"
        // The !! makes a null accessToken throw here instead of sending a request with no token.
        params["access_token"] = data.accessToken!!

        vm.openLogin(params)
    }

    /** 第三方登录后绑定账号
     * @param openId 第三方登录后的openId
     * */
    private fun registerThirdUser(openId: String) {
        GetPhoneCodeActivity.start4ThirdPartyRegister(context, currentLoginType, openId)
    }

    /**
     * Receives the QQ SDK callbacks. They reach it only through tencent.login and
     * Tencent.onActivityResultData, which both use the single lazy uiListener.
     */
    private inner class BaseUiListener : IUiListener {
        override fun onWarning(p0: Int) {
        }

        override fun onComplete(response: Any) {
            //成功
            val json = response.toString()
            // The SDK response is turned back into a JSON string and parsed with the shared Gson
            // into QQLoginData.
            val data = GsonFactory.getSingletonGson().fromJson(json, QQLoginData::class.java)
            //调用QQ登录接口
            this@LoginActivity.onQQAuthorizationSuccess(data)
        }

        override fun onError(e: UiError) {
            //错误
            Logger.e(
                "onError: code:" + e.errorCode + ", msg:"
                        + e.errorMessage + ", detail:" + e.errorDetail
            )
            toast("发生未知错误,请使用其他方式登录")
        }

        override fun onCancel() {
            //取消
            Log.e(TAG, "onCancel: ")
            toast("您取消了QQ登录授权")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * QQ登录授权结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the activity result to the QQ SDK, which delivers the outcome to uiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener)
    }

    private fun showTipChangePasswordDialog() {
        // The dialog has no close icon and cannot be cancelled, so the user's only way forward is
        // ChangePhoneNumberActivity.
        val dialog = TipKnowDialog(context).setTipContent("密码设置过于简单,为了您的账号安全请修改密码")
            .setActionText("去修改")
            .setShowCloseIcon(false)
            .setOnKnowClick {
                it.dismiss()
                ChangePhoneNumberActivity.start(context, true)
            }
        dialog.setCancelable(false)
        lifecycleScope.launch {
            dialog.show()
        }
    }

    companion object {
        /**
         * Both spans in setSpanText rely on this text having exactly two "《" characters, each
         * starting a six-character title.
         */
        private const val CONSENT_PROTOCOL = "阅读并同意《隐私政策》和《用户协议》"
    }
}
