/*
 * Collects a phone number and a six-digit SMS code, then passes both to SetPasswordActivity,
 * either to register (openType 1, with an optional third-party login type and openId) or to reset
 * a password (openType 2). Tapping the countdown label first checks the number's length, then runs
 * an Alibaba Cloud behavioral captcha. A passing captcha's response string goes with the number to
 * GetPhoneCodeViewModel.sendVcode. startObserve reacts to sendVcodeData by starting a 60-second
 * countdown. The flag isCountDownFinish is shared by the click handler, the text watcher, the
 * captcha callback, the request and the countdown, and it blocks repeated sends.
 */
package com.fenvonix.teacher.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alicom.gtcaptcha4.AlicomCaptcha4Client
import com.fenvonix.student.databinding.ActivityGetPhoneCodeBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.enmus.RoleType
import com.drarero.base.ext.color
import com.drarero.base.utils.CountDownController
import com.dylanc.longan.intentExtras
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class GetPhoneCodeActivity : Hilt_GetPhoneCodeActivity<ActivityGetPhoneCodeBinding>() {

    /**
     * These keys are shared by the start helpers below and the intentExtras delegates. Note that
     * THIRD_TYPE maps to the key "loginType".
     */
    companion object {
        private const val OPEN_ID = "openId"
        /** 验证码业务类型，1：注册  2：忘记密码 */
        private const val OPEN_TYPE = "openType"
        private const val THIRD_TYPE = "loginType"
        private const val USER_TYPE = "userType"

        /**
         * Registration entry: writes openType 1 and role TEACHER but no openId or login type, so
         * those delegates fall back to "" and 0.
         */
        @JvmStatic
        fun start4Register(context: Context) {
            val intent = Intent(context, GetPhoneCodeActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(OPEN_TYPE, 1)
            bundle.putSerializable(USER_TYPE, RoleType.TEACHER)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Password-reset entry: writes only openType 2, so no USER_TYPE is present.
         */
        @JvmStatic
        fun start4ForgetPassword(context: Context) {
            val intent = Intent(context, GetPhoneCodeActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(OPEN_TYPE, 2)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Third-party registration: writes openType 1 plus the login type and openId, which the
         * next-step button forwards to SetPasswordActivity.startRegister.
         */
        @JvmStatic
        fun start4ThirdPartyRegister(context: Context, thirdPartyType: Int, openId: String) {
            val intent = Intent(context, GetPhoneCodeActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(OPEN_TYPE, 1)
            bundle.putInt(THIRD_TYPE, thirdPartyType)
            bundle.putString(OPEN_ID, openId)
            bundle.putSerializable(USER_TYPE, RoleType.TEACHER)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val vm: GetPhoneCodeViewModel by viewModels()

    /** 倒计时控制器 */
    private val countDownController by lazy {
        CountDownController(lifecycleScope)
    }

    /**验证码业务类型 */
    private val openType: Int by intentExtras(OPEN_TYPE, 2)

    /**
     * These default to "" and 0 when absent, and they are read only on the openType 1 path of the
     * next-step button.
     */
    private val openId: String by intentExtras(OPEN_ID, "")
    private val loginType: Int by intentExtras(THIRD_TYPE, 0)

    /** 阿里云行为验证码 */
    private var aliCaptcha4Client: AlicomCaptcha4Client? = null

    /** 用户使用阿里行为验证码验证的次数 */
    private var userAliCaptcha4Count = 0

    /** 倒计时时间结束标志 */
    private var isCountDownFinish = true

    /**
     * Makes the status bar transparent with dark icons and sizes statusBarLayout to fill it.
     * openType picks the welcome text, and only registration shows vBg.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).fitsSystemWindows(false).transparentBar().init()
        initStatusBarHeight()
        when (openType) {
            1 -> {
                binding.vBg.visibility = View.VISIBLE
                binding.tvWelcome.text = "欢迎注册云帆学堂老师"
            }

            2 -> {
                binding.tvWelcome.text = "请输入您忘记密码的手机号"
            }

            else -> {
                binding.tvWelcome.text = ""
            }
        }
        binding.icBack.setOnClickListener {
            finish()
        }
        initClick()
    }

    override fun startObserve() {
        // One emission can set several fields. A non-null success, or errorWithCode with code 200,
        // starts the countdown. tipErrorMsg or any other code resets isCountDownFinish, and that
        // reset is what lets the user request again after sendVerifyCode set the flag to false.
        vm.sendVcodeData.observe(this) {
            if (it.success != null) {
                toast("验证码发送成功")
                countDown()
            }

            val tipErrorMsg = it.tipErrorMsg
            if (tipErrorMsg != null) {
                toast(tipErrorMsg)
                isCountDownFinish = true
            }

            val errorWithCode = it.errorWithCode
            if (errorWithCode != null) {
                if (errorWithCode.code == 200) {
                    toast("验证码发送成功")
                    countDown()
                } else {
                    toast(errorWithCode.msg)
                    isCountDownFinish = true
                }
            }
        }
    }

    /**
     * 设置状态栏高度
     */
    private fun initStatusBarHeight() {
        // Changes the existing layoutParams in place. It runs from mOnCreate, before the first
        // layout pass.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val lp = binding.statusBarLayout.layoutParams
        lp.height = statusBarHeight
    }

    /**
     * 控件点击事件
     */
    private fun initClick() {
        // 发送验证码
        binding.tvCountDown.setOnClickListener {
            // Only the text length is checked, so exactly 11 characters passes and 10 or 12 shows
            // the toast.
            if (binding.edPhoneNumber.text.toString().length != 11) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            // 验证码正在发送不得重复点击
            if (!isCountDownFinish) return@setOnClickListener

            // 弹出阿里云行为验证码
            showAliVerificationDialog()
        }

        // 验证码输入框
        binding.edVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only at exactly six characters, and LengthFilter stops
                // input beyond six. Below six, the label goes back to get_verify_code unless a
                // countdown is showing seconds.
                if (s.toString().length == 6) {
                    binding.btnNextStep.setTextColor(color(context, R.color.white))
                    binding.btnNextStep.isEnabled = true
                } else {
                    binding.btnNextStep.setTextColor(color(context, com.drarero.core.base.R.color.black_66))
                    binding.btnNextStep.isEnabled = false
                    // 更改之后，倒计时时间未结束，不更改倒计时按钮的状态
                    if (isCountDownFinish) binding.tvCountDown.text =
                        resources.getText(com.fenvonix.student.R.string.get_verify_code)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // 设置验证码输入框可输入的长度
        binding.edVerifyCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))

        // 下一步
        binding.btnNextStep.setOnClickListener {
            // 跳转
            if (openType == 1) {
                // 注册
                SetPasswordActivity.startRegister(
                    context,
                    binding.edPhoneNumber.text.toString(),
                    binding.edVerifyCode.text.toString(),
                    loginType,
                    openId
                )
            } else {
                // 忘记密码
                SetPasswordActivity.startReSetPassword(
                    context,
                    binding.edPhoneNumber.text.toString(),
                    binding.edVerifyCode.text.toString()
                )
            }
            // Closes this screen after launching the next one.
            finish()
        }
    }


    /**
     * 显示阿里云图形验证码
     */
    private fun showAliVerificationDialog() {
        // The count goes up on each captcha launch here and on each automatic retry after a failed
        // check. Example: one tap followed by four failed checks reaches 5, so the next tap only
        // shows the toast.
        if (userAliCaptcha4Count >= 5) {
            toast("您已连续5次输入错误验证码，请五分钟后后再试")
            return
        }
        // The client is created lazily. The failure listener sets it back to null, so the next tap
        // builds a new one.
        if (aliCaptcha4Client == null) {
            // init
            initAliCaptcha4Client()
        }
        // The safe call skips the captcha if the client is still null.
        aliCaptcha4Client?.verifyWithCaptcha()
        userAliCaptcha4Count++
    }

    /**
     * 阿里云图形验证码
     */
    private fun initAliCaptcha4Client() {
        // When result is true, the response s is sent as the "response" field. When it is false,
        // the captcha reopens and counts as one more attempt.
        aliCaptcha4Client =
            AlicomCaptcha4Client.getClient(context).init(AppSettings.getAliCaptcha4AppId())
                .addOnSuccessListener { result, s ->
                    if (result) {
                        // 验证通过，将响应参数s与其他业务参数一起传递给业务服务端
                        sendVerifyCode(s!!)
                    } else {
                        //验证失败，可以再次尝试验证
                        aliCaptcha4Client?.verifyWithCaptcha()
                        userAliCaptcha4Count++
                    }
                }
                .addOnFailureListener {
                    //人机验证失败（含初始化失败或取消），置空以便下次点击时重新初始化
                    aliCaptcha4Client = null
                    toast("人机验证失败，请重试")
                }
    }

    /**
     * 验证码倒计时 60s
     */
    private fun countDown() {
        // The flag is cleared before starting so taps during the 60 s are ignored. onTick shows
        // whole seconds left, for example 45000 ms shows "45". onFinish restores the flag and the
        // label.
        isCountDownFinish = false
        countDownController.start(60000L, onTick = {
            binding.tvCountDown.text = (it / 1000).toString()
        }, onFinish = {
            isCountDownFinish = true
            binding.tvCountDown.text = resources.getText(com.fenvonix.student.R.string.get_verify_code)
        })
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode(response: String) {
        // The flag is set before the request so a second tap while waiting is ignored. "type"
        // mirrors openType (1 register, 2 forgot password), and "role_type" is always 1.
        isCountDownFinish = false
        val mobile = binding.edPhoneNumber.text.toString()
        // 请求接口发送验证码
        vm.sendVcode(
            mapOf(
                "type" to openType,
                "role_type" to 1,
                "mobile" to mobile,
                "response" to response
            )
        )
    }

    override fun onDestroy() {
        // Cancels any running countdown before the activity is torn down.
        countDownController.cancel()
        super.onDestroy()
    }
}
