/*
 * This screen takes a new password twice, after a phone number and verification code have been
 * passed in through start. On confirm it hides the keyboard and checks both fields locally. Only
 * if they pass does it send defaults from AppSettings plus the phone, code, a fixed type and the
 * Base64-encoded password. The observer treats either a success result or an error with code 200
 * as a completed change: it clears defaultKv, logs out and returns to login with every collected
 * activity finished.
 */
package com.fenvonix.teacher.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityChangePasswordBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.login.LoginActivity
import com.drarero.base.BaseActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.manager.UserInfoManager
import com.fenvonix.student.ext.isCxPassword
import com.drarero.base.utils.ActivityCollector
import com.drarero.base.utils.Base64Utils
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("修改密码")
@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity<ActivityChangePasswordBinding>() {

    private val vm: ChangePasswordViewModel by viewModels()

    /**
     * Both extras default to empty strings when absent, and they are sent unchecked.
     */
    private val vCode: String by intentExtras(KEY_VCODE, "")
    private val phone: String by intentExtras(KEY_PHONE, "")

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "修改密码"
        binding.topBar.setLeftBackImgClick { finish() }

        binding.btnOk.setOnClickListener {
            it.hideSoftInput()
            checkPassword()
        }
    }

    override fun startObserve() {
        vm.setPasswordData.observe(this) {
            it.success?.let {
                toast("修改成功，请重新登录")
                KVManager.clearAll(KVManager.defaultKv)
                UserInfoManager.instance.logout()
                startActivity(Intent(context, LoginActivity::class.java))

                ActivityCollector.finishAll()
            }

            // An error whose code is 200 is handled exactly like success; any other code shows its
            // message as a toast.
            it.errorWithCode?.let {
                if (it.code == 200) {
                    toast("修改成功，请重新登录")
                    KVManager.clearAll(KVManager.defaultKv)
                    UserInfoManager.instance.logout()
                    startActivity(Intent(context, LoginActivity::class.java))

                    ActivityCollector.finishAll()
                } else {
                    toast(it.msg)
                }
            }

            it.tipErrorMsg?.let {
                toast(it)
            }
        }
    }

    private fun checkPassword() {
        // Trimming removes every leading and trailing character up to and including the space, so
        // control characters are removed as well.
        val password = binding.edPassword1.text.toString().trim { it <= ' ' }
        val password2 = binding.edPassword2.text.toString().trim { it <= ' ' }

        // Checks stop at the first failure, in this order: length 6–20 for both fields, equality,
        // the isCxPassword rule, then not all digits. For example, "123456" in both fields passes
        // length and equality, but is rejected either by isCxPassword or by the digits-only check.
        if (password.length < 6 || password2.length < 6) {
            toast("密码最低6位")
            return
        }

        if (password.length > 20 || password2.length > 20) {
            toast("密码最长20位")
            return
        }

        if (password != password2) {
            toast("两次密码不一致,请重新输入")
            return
        }

        if (!password.isCxPassword()) {
            TipKnowDialog(context)
                .setTipContent("请注意密码规则!")
                .show()
            return
        }

        if (TextUtils.isDigitsOnly(password)) {
            TipKnowDialog(context)
                .setTipContent("密码不能为纯数字!")
                .show()
            return
        }

        changePassword()
    }

    private fun changePassword() {
        // With the plus operator, keys from getMap replace any default parameters that have the
        // same name.
        vm.setPassword(AppSettings.getDefaultParamMap() + getMap())
    }

    private fun getMap(): HashMap<String, Any> {
        return HashMap<String, Any>(5).apply {
            this["type"] = 2
            this["mobile"] = phone
            this["vcode"] = vCode
            this["password"] = Base64Utils.encodeToString(binding.edPassword1.text.toString())
        }
    }

    companion object {

        private const val KEY_VCODE = "vCode"
        private const val KEY_PHONE = "phone"

        /**
         * The code comes before the phone in the parameters, so callers must pass the arguments in
         * that order.
         */
        @JvmStatic
        fun start(context: Context, vCode: String, phone: String) {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            intent.putExtra(KEY_PHONE, phone)
            intent.putExtra(KEY_VCODE, vCode)
            context.startActivity(intent)
        }
    }
}
