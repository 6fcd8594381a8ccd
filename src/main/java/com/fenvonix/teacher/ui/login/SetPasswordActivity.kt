/*
 * Lets the user set a password, either when registering (operation type 1) or when resetting a
 * forgotten password (type 2). The two companion starters put the phone number and verification
 * code into intent extras, and registration also adds third-party account data. The delegated
 * properties read these extras back. On confirm, the two password fields are compared, a request
 * map is built from the extras and the password, and the map is sent through SetPasswordViewModel.
 * The observer then shows a toast and closes the page on success.
 */
package com.fenvonix.teacher.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivitySetPasswordBinding
import com.drarero.base.binding.PageName
import com.drarero.base.utils.Base64Utils
import com.dylanc.longan.intentExtras
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * 注册设置密码或者是忘记密码重置密码
 */
@PageName("注册设置密码,重置密码")
@AndroidEntryPoint
class SetPasswordActivity : Hilt_SetPasswordActivity<ActivitySetPasswordBinding>() {
    companion object {
        private const val OPERATION_TYPE = "operationType"
        private const val MOBILE = "mobile"
        private const val VCODE = "vcode"
        private const val THIRD_TYPE = "thirdType"
        private const val OPEN_ID = "openId"

        /**
         * Reset mode only sets type 2, so thirdType stays 0 and openId stays empty, and getMap
         * leaves out both third-party keys.
         */
        fun startReSetPassword(context: Context, mobile: String, vcode: String) {
            val intent = Intent(context, SetPasswordActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(OPERATION_TYPE, 2)
            bundle.putString(MOBILE, mobile)
            bundle.putString(VCODE, vcode)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * 进入注册
         */
        fun startRegister(
            context: Context,
            mobile: String,
            vcode: String,
            thirdType: Int,
            openId: String
        ) {
            val intent = Intent(context, SetPasswordActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(OPERATION_TYPE, 1)
            bundle.putString(MOBILE, mobile)
            bundle.putString(VCODE, vcode)
            bundle.putInt(THIRD_TYPE, thirdType)
            bundle.putString(OPEN_ID, openId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * With the default of 2, an intent that lacks this extra is treated as a password reset, not a
     * registration.
     */
    private val openType by intentExtras(OPERATION_TYPE, 2)//操作类型 1为注册,2为修改密码
    private val mobile by intentExtras(MOBILE, "")//手机号
    private val vcode by intentExtras(VCODE, "")//验证码
    private val thirdType by intentExtras(THIRD_TYPE, 0)
    private val openId by intentExtras(OPEN_ID, "")
    private val vm: SetPasswordViewModel by viewModels()
    override fun mOnCreate(savedInstanceState: Bundle?) {
        // The bar is transparent and the window does not fit system windows, so content would sit
        // under the status bar unless initStatusBarHeight reserves that space.
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).fitsSystemWindows(false).transparentBar().init()
        initView()
        initStatusBarHeight()
    }

    override fun startObserve() {
        // Each of the three fields below is checked on its own, so one result that carries several
        // of them triggers each of their branches.
        vm.setPasswordData.observe(this) {
            it.success?.apply {
                if (openType == 1) {
                    toast("注册成功，请登录")
                } else {
                    toast("修改成功，请登录")
                }
                finish()
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            // An error whose code is 200 is handled the same way as success: it shows the success
            // toast and finishes the page.
            it.errorWithCode?.let { error ->
                if (error.code == 200) {
                    if (openType == 1) {
                        toast("注册成功，请登录")
                    } else {
                        toast("修改成功，请登录")
                    }
                    finish()
                } else {
                    toast(error.msg)
                }
            }
        }
    }

    private fun initView() {
        binding.icBack.setOnClickListener {
            finish()
        }
        if (openType == 1) {//注册
            binding.vBg.visibility = View.VISIBLE
            binding.btnNextStep.text = resources.getText(R.string.register)
            binding.tvWelcome.visibility = View.VISIBLE
        } else {//忘记密码
            binding.btnNextStep.text = resources.getText(R.string.affirm)
        }
        binding.btnNextStep.setOnClickListener {
            // Only equality is checked, so two empty fields count as matching and the request is
            // still sent.
            if (checkPassword()) {
                setPassword()
            } else {
                toast("两次输入的密码不一致,请重新输入")
            }
        }
    }

    /**
     * 设置status bar 高度
     */
    private fun initStatusBarHeight() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        binding.statusBarLayout.layoutParams.height = statusBarHeight
    }

    /**
     * 如果密码与确认密码一致才能进入下一步
     */
    private fun checkPassword(): Boolean {
        // The two texts must match exactly, so "abc" and "abc " are treated as different and the
        // mismatch toast is shown.
        return binding.edPassword.text.toString() == binding.edAgainPassword.text.toString()
    }

    /**
     * 设置密码,上传到服务器
     */
    private fun setPassword() {
        vm.setPassword(getMap())
    }

    private fun getMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // The server receives 1 for registration and 2 for reset, the same value that chose the
        // button label in initView.
        map["type"] = openType
        map["role_type"] = 1
        map["mobile"] = mobile
        map["vcode"] = vcode
        // The confirmation field is read here, and it equals the first field because checkPassword
        // passed. The text is Base64-encoded before it is sent.
        map["password"] = Base64Utils.encodeToString(binding.edAgainPassword.text.toString())
        if (openType == 1) {//注册的时候,需要传入第三方账号信息
            // thirdType defaults to 0, so the key is only sent when startRegister was given a
            // positive type.
            if (thirdType > 0) {//第三方的账户
                map["third_type"] = thirdType
            }
            // An empty openId, which is also the default, leaves out the open_id key.
            if (!TextUtils.isEmpty(openId)) {
                map["open_id"] = openId
            }
        }
        return map
    }
}
