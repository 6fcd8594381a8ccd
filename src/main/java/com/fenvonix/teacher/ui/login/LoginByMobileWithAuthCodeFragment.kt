/*
 * Runs a login screen that signs in with a phone number and an SMS code. Tapping the countdown
 * label checks the number and opens a captcha, and only a passed captcha sends the code request
 * through the view model. Its result LiveData then either starts a 60-second countdown or
 * re-enables the label. Tapping login checks the number, the six-digit code and the consent box,
 * then logs in with school id 0; if the reply lists schools, the user picks one and the login is
 * sent again with that id. A reply without schools is saved to key-value storage and to the
 * session manager, and then the main activity opens.
 */
package com.fenvonix.teacher.ui.login

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alicom.gtcaptcha4.AlicomCaptcha4Client
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentLoginByMobileWithAuthCodeBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.MainV2Activity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.enmus.RoleType
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.manager.UserInfoManager
import com.drarero.base.utils.ActivityCollector
import com.drarero.base.utils.CountDownController
import com.drarero.model.UserLoginInfoBean
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * 手机号验证码登录
 */
@AndroidEntryPoint
class LoginByMobileWithAuthCodeFragment :
    Hilt_LoginByMobileWithAuthCodeFragment<FragmentLoginByMobileWithAuthCodeBinding>() {
    // region vars
    // 阿里云验证码已验证次数
    private var userAliCaptcha4Count = 0
    /**
     * Requests go through this view model: sendVcode feeds sendVCodeData and authCodeLogin feeds
     * loginData, and startObserve reads both.
     */
    private val vm: LoginByMobileWithAuthCodeViewModel by viewModels()
    /**
     * Created on the first captcha request and destroyed in onDestroyView, so a recreated view
     * builds a fresh client.
     */
    private var aliCaptcha4Client: AlicomCaptcha4Client? = null
    private var currentRoleType = RoleType.TEACHER
    /**
     * Lazy because viewLifecycleOwner exists only while a view does, so the controller must first
     * be touched while the view is alive; countDown, saveLoginInfo2Main and onDestroyView all run
     * then.
     */
    private val countDownController by lazy {
        CountDownController(viewLifecycleOwner.lifecycleScope)
    }
    /**
     * Gate for the countdown label: it is false from the moment a code request is sent until the
     * countdown ends or the request reports an error, so repeated taps in that window do nothing.
     */
    private var isCountDownFinish = true

    /**
     * Reads the phone and code fields when called, so the school-picker path resends whatever is
     * still in them; role_type is always 1 here.
     */
    private fun doLoginWithSchoolId(schoolId: Int) {
        val mobile = binding.edUserName.text.toString()
        val vcode = binding.edVerifyCode.text.toString()
        val params = mapOf(
            "mobile" to mobile,
            "role_type" to 1,
            "vcode" to vcode,
            "school_id" to schoolId
        )
        vm.authCodeLogin(params)
    }
    // endregion

    // region 阿里验证码服务
    private fun showAliVerificationDialog() {
        // The counter rises on every captcha launch, including the automatic retry after a failed
        // check, so five launches in total block any further code requests.
        if (userAliCaptcha4Count >= 5) {
            toast("您已连续5次输入错误验证码，请五分钟后后再试")
            return
        }
        if (aliCaptcha4Client == null) {
            initAliCaptcha4Client()
        }
        // 每次发送验证码都是调用的此方法
        aliCaptcha4Client?.verifyWithCaptcha()
        userAliCaptcha4Count++
    }

    private fun initAliCaptcha4Client() {
        // Listeners are attached once, here. A passed check hands the captcha result to
        // sendVerifyCode, a failed check reopens the captcha at once, and the failure listener
        // only shows a cancelled message.
        aliCaptcha4Client = AlicomCaptcha4Client.getClient(currentContext)
            .init(AppSettings.aliCaptcha4AppId)
            .addOnSuccessListener { verifyResult: Boolean, verifyMsg: String? ->
                // 只有verifyResult为true才发送验证码
                if (verifyResult) {
                    // The code request sends verifyMsg as its response field, so a passed check is
                    // expected to carry it.
                    sendVerifyCode(verifyMsg!!)
                } else {
                    // 验证失败,再次调用阿里云验证
                    aliCaptcha4Client?.verifyWithCaptcha()
                    userAliCaptcha4Count++
                }
            }
            .addOnFailureListener {
                // 失败回调方法
                toast("您已取消验证")
            }
    }

    private fun sendVerifyCode(verifyMsg: String) {
        // Set before the request so that more taps on tvCountDown are ignored. It turns true again
        // when the countdown finishes or the request fails.
        isCountDownFinish = false
        val mobile = binding.edUserName.text.toString()
        val params = mutableMapOf(
            "type" to 6,
            "mobile" to mobile,
            "response" to verifyMsg
        )
        vm.sendVcode(params)
    }

    private fun countDown() {
        isCountDownFinish = false
        // Callbacks can fire after the view is gone, so each one checks isAdded and view before
        // touching the binding.
        countDownController.start(
            totalMillis = 60000,
            onTick = { millLong ->
                if (isAdded && view != null) {
                    try {
                        // Shows whole seconds left: a tick at 42,700 ms shows 42, because Long
                        // division truncates.
                        binding.tvCountDown.text = (millLong.div(1000)).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            onFinish = {
                if (!isAdded || view == null) return@start
                isCountDownFinish = true
                binding.tvCountDown.text = resources.getText(R.string.get_verify_code)
            }
        )
    }
    // endregion

    override fun initView() {
        // Removes only this fragment from its parent manager; the hosting activity stays open.
        binding.ivClose.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this)
                .commit()
        }

        binding.tvCountDown.setOnClickListener {
            val mobile = binding.edUserName.text.toString()
            // The only phone check is a length of 11 characters. It runs before the countdown
            // gate, so a wrong number still shows its toast during a countdown.
            if (mobile.length != 11) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (!isCountDownFinish) return@setOnClickListener

            showAliVerificationDialog()
        }

        binding.btnLogin.setOnClickListener { view ->
            view.hideSoftInput()
            // Checks run in order and stop at the first failure: phone length 11, then code length
            // 6, then the consent box.
            if (binding.edUserName.text.toString().length != 11) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (binding.edVerifyCode.text.toString().length != 6) {
                toast("请输入验证码")
                return@setOnClickListener
            }
            if (!binding.cxProtocol.isChecked) {
                toast("请先勾选同意协议")
                return@setOnClickListener
            }
            // 学校id传0
            doLoginWithSchoolId(0)
        }

        // 协议点击
        setSpanText()
    }


    /**
     * Each result may carry success, a tip message or a coded error, and the three checks are
     * independent, so every field that is set gets handled.
     */
    override fun startObserve() {
        //发送验证码结果
        vm.sendVCodeData.observe(this) {
            // Success starts the countdown, and either error path reopens the label gate that
            // sendVerifyCode closed.
            if (it.success != null) {
                toast("发送验证码成功")
                countDown()
            }

            it.tipErrorMsg?.let { msg ->
                isCountDownFinish = true
                toast(msg)
            }

            it.errorWithCode?.let { error ->
                isCountDownFinish = true
                toast("发送验证码失败,请稍后")
                Log.e(vm.TAG, "发生验证码失败: $error")
            }
        }

        //登录结果
        vm.loginData.observe(this) {
            // A success may still need a school choice in saveLoginInfo2Main, which can send a
            // second login and bring this observer back.
            it.success?.let { info ->
                saveLoginInfo2Main(info)
            }

            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }

            it.errorWithCode?.let { error ->
                toast("登录失败,$error")
                Log.e(vm.TAG, "发生验证码失败: $error")
            }
        }
    }

    /**
     * 设置协议点击
     */
    private fun setSpanText() {
        // Builds two clickable ranges from the first and last 《 in CONSENT_PROTOCOL, each six
        // characters long to cover a bracketed title: indices 5 to 11 for 《隐私政策》 and 12 to 18 for
        // 《用户协议》.
        val spanText = SpannableStringBuilder()
        spanText.append(CONSENT_PROTOCOL)
        spanText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Clearing the highlight colour stops the tapped range from staying tinted
                    // after the click.
                    binding.tvProtocol.highlightColor =
                        ContextCompat.getColor(context!!, android.R.color.transparent)

                    WebPageActivity.startActivity(
                        currentContext,
                        "畅想谷粒隐私政策", // 标题
                        AppSkipUrlUtil.privacyPoliciesUrl,
                        false
                    )
                }

                // Draws the link in the shared grey colour with no underline, replacing the
                // default link style.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context!!, com.drarero.core.ui.R.color.black_99)
                    ds.isUnderlineText = false
                }
            },
            CONSENT_PROTOCOL.indexOf("《"),
            CONSENT_PROTOCOL.indexOf("《") + 6,
            0
        )

        spanText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    binding.tvProtocol.highlightColor =
                        ContextCompat.getColor(context!!, android.R.color.transparent)

                    WebPageActivity.startActivity(
                        currentContext,
                        "畅想谷粒用户协议", // 标题
                        AppSkipUrlUtil.userAgreementsUrl,
                        false
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context!!, com.drarero.core.ui.R.color.black_99)
                    ds.isUnderlineText = false
                }
            },
            CONSENT_PROTOCOL.lastIndexOf("《"),
            CONSENT_PROTOCOL.lastIndexOf("《") + 6,
            0
        )
        // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpans.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.text = spanText
    }

    /**
     * 登录成功保存信息并跳转到主页面
     *
     * @param item 登录信息
     */
    private fun saveLoginInfo2Main(item: UserLoginInfoBean) {
        // Stops the code countdown before either the school picker or navigation.
        countDownController.cancel()
        // 有学校列表时先选择要登录的学校
        if (!item.schoolList.isNullOrEmpty()) {
            // Each school becomes a picker row whose code is the school id as text; it is parsed
            // back to Int on selection.
            val codeTableList = item.schoolList!!.map {
                CodeTableDialogManager.CodeTableItemBean(
                    codeName = it.schoolName,
                    code = it.schoolId.toString()
                )
            }.toMutableList()
            val schoolDialog = CodeTableDialogManager.codeTableDialog(
                currentContext, "选择要登陆院校",
                codeTableList, object : CodeTableDialogManager.OnCodeTableItemClick {
                    override fun onClick(codeName: String, code: String) {
                        try {
                            // A code that does not parse is printed and ignored, so that choice
                            // sends no login.
                            doLoginWithSchoolId(code.toInt())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            )
            schoolDialog.show()
            // Returning here leaves storage untouched until a second login answers without a
            // school list.
            return
        }
        // The head image and faculty name are written only when present, so earlier stored values
        // stay in place when the reply leaves them null; the last mobile goes to the separate
        // settings store.
        KVManager.defaultKv.apply {
            putInt("userId", item.userId)
            putInt("userSchoolId", item.schoolId)
            if (item.userHeadImg != null)
                putString("userHeadImg", item.userHeadImg)
            putString("userName", item.userName)
            putString("userFacultyId", item.facultyId.toString())
            putInt("digitalBookPlatformCommonId", item.userLinkId)
            if (item.facultyName != null)
                putString("userFacultyName", item.facultyName)
            putInt("userClassId", item.classId)
            KVManager.put(KVManager.settingsKv, "lastLoginMobile", item.mobile)
            putBoolean("login_state", true)
        }
        // Both the key-value store and the session manager are filled before on2Main opens the
        // main screen.
        UserInfoManager.instance.login(item.userId, item.userName, item.schoolId)
        on2Main()
    }

    private fun on2Main() {
        startActivity(Intent(context, MainV2Activity::class.java))
        // finishAll runs only while this fragment is attached to an activity.
        if (activity is Activity)
            ActivityCollector.finishAll()
    }

    /**
     * The countdown is cancelled so no tick reaches a dead binding. The captcha client is
     * destroyed and dropped so that the next view builds a new one.
     */
    override fun onDestroyView() {
        countDownController.cancel()
        super.onDestroyView()
        aliCaptcha4Client?.destroy()
        aliCaptcha4Client = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(roleType: RoleType) =
            LoginByMobileWithAuthCodeFragment()
                .apply {
                    // The role is stored in the arguments bundle under LOGIN_TYPE.
                    arguments = bundleOf(LOGIN_TYPE to roleType)
                }

        const val LOGIN_TYPE = "loginType"

        /**
         * 同意协议文本
         */
        const val CONSENT_PROTOCOL =
            "阅读并同意《隐私政策》和《用户协议》"
    }
}
