/*
 * Screen that either checks the user's phone by SMS code before a password change or changes the
 * bound phone number, with the mode chosen by an intent extra. Tapping the countdown label runs
 * checkPhoneNumber, then sendVerifyCode, then vm.sendVcode. The sendVCodeData observer starts a
 * 60-second countdown when the send succeeds. The OK button is enabled only when the code has
 * exactly 6 characters. In password mode it opens ChangePasswordActivity; otherwise it calls
 * vm.changePhoneNumber, whose observer on success clears defaultKv, logs out and returns to login.
 * The isCountDownFinish flag, shared by these steps, controls whether a code can be requested
 * again.
 */
package com.fenvonix.teacher.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.databinding.ActivityChangePhoneNumberBinding
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.login.LoginActivity
import com.drarero.base.binding.PageName
import com.drarero.base.manager.UserInfoManager
import com.drarero.base.utils.ActivityCollector
import com.drarero.base.utils.CountDownController
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import com.just.agentweb.R
import dagger.hilt.android.AndroidEntryPoint

@PageName("修改手机号")
@AndroidEntryPoint
class ChangePhoneNumberActivity : Hilt_ChangePhoneNumberActivity<ActivityChangePhoneNumberBinding>() {
    companion object {
        private const val KEY_IS_CHANGE_PASSWORD = "isChangePassword"

        /**
         * The flag chooses the mode. It is stored under KEY_IS_CHANGE_PASSWORD and read back by
         * the isChangePassword delegate.
         */
        @JvmStatic
        fun start(context: Context, isChangePassword: Boolean) {
            val starter =
                Intent(context, ChangePhoneNumberActivity::class.java).apply {
                    putExtra(KEY_IS_CHANGE_PASSWORD, isChangePassword)
                }
            context.startActivity(starter)
        }
    }


    /**
     * Created on first use and tied to lifecycleScope; it is also cancelled in onDestroy.
     */
    private val countDownController by lazy {
        CountDownController(lifecycleScope)
    }

    /**
     * True while no countdown is running. It blocks taps on tvCountDown and decides whether the
     * label may be reset when the code text changes.
     */
    private var isCountDownFinish = true

    private val vm: ChangePhoneNumberViewModel by viewModels()
    /**
     * Sent as "type" in the code request: 2 in password mode and 3 in phone mode. It stays 0 only
     * until mOnCreate sets it.
     */
    private var sendType = 0

    /**
     * When the extra is missing this is false, which means phone-change mode.
     */
    private val isChangePassword by intentExtras<Boolean>(KEY_IS_CHANGE_PASSWORD, false)

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.llChangePhoneNum.visibility = if (isChangePassword) View.GONE else View.VISIBLE

        val lastLoginMobile = KVManager.getString(KVManager.settingsKv, "lastLoginMobile", "")
        //是否是修改密码
        if (isChangePassword) {
            // In password mode the number field is locked to the stored number, so the code can
            // only go to that number; checkPhoneNumber checks it again.
            binding.edPhoneNumber.setOnKeyListener(null)
            binding.edPhoneNumber.isEnabled = false
            binding.edPhoneNumber.setText(lastLoginMobile)
            binding.topBar.setTitle("修改密码")
            binding.btnOk.text = "下一步"
            sendType = 2
        } else {
            binding.topBar.setTitle("更换手机号")
            binding.btnOk.text = "确定"
            binding.edPhoneNumber.setText(lastLoginMobile)
            sendType = 3
        }
        binding.tvOldPhoneNum.text = String.format("原手机号:%s", lastLoginMobile)
        binding.tvCountDown.setOnClickListener {
            // Taps are ignored while a countdown runs, so a second code request cannot be sent
            // early.
            if (!isCountDownFinish) return@setOnClickListener
            checkPhoneNumber()
        }
        binding.edVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The LengthFilter below caps input at 6 characters, so the button is enabled only
                // at exactly 6. For example, 5 digits leaves it grey and disabled.
                if (s.toString().length == 6) {
                    binding.btnOk.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.btnOk.isEnabled = true
                } else {
                    binding.btnOk.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.drarero.core.base.R.color.black_66
                        )
                    )
                    binding.btnOk.isEnabled = false
                    // The label is reset only when no countdown is running, so the remaining
                    // seconds on screen are not overwritten.
                    if (isCountDownFinish) {
                        binding.tvCountDown.text =
                            resources.getText(com.fenvonix.student.R.string.get_verify_code)
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.edVerifyCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))

        binding.btnOk.setOnClickListener {
            if (isChangePassword) {
                changePassword()
            } else {
                changePhone()
            }
        }
    }

    override fun startObserve() {
        // Two results count as a successful send: a non-null success, or an errorWithCode with
        // code 200. Both start the countdown. Any other error shows its message and allows another
        // request.
        vm.sendVCodeData.observe(this) {
            if (it.success != null) {
                countDown()
                toast("验证码发送成功")
                isCountDownFinish = false
            }
            it.tipErrorMsg?.let {
                toast(it)
                isCountDownFinish = true
            }
            it.errorWithCode?.let {
                if (it.code == 200) {
                    countDown()
                    isCountDownFinish = false
                    toast("验证码发送成功")
                } else {
                    toast(it.msg)
                    isCountDownFinish = true
                }
            }
        }

        // As in the send observer, both success and code 200 clear defaultKv and log out.
        // LoginActivity is started before ActivityCollector.finishAll() is called.
        vm.changePhoneNumData.observe(this) {
            if (it.success != null) {
                toast("修改成功，请使用新手机号重新登录")
                KVManager.clearAll(KVManager.defaultKv)
                UserInfoManager.instance.logout()
                startActivity(Intent(context, LoginActivity::class.java))
                ActivityCollector.finishAll()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                when (it.code) {
                    200 -> {
                        toast("修改成功，请使用新手机重新登录")
                        KVManager.clearAll(KVManager.defaultKv)
                        UserInfoManager.instance.logout()
                        startActivity(Intent(context, LoginActivity::class.java))
                        ActivityCollector.finishAll()
                    }
                    // Code 401 shows the server's message in a dialog; any other code shows a
                    // generic toast.
                    401 -> {
                        TipKnowDialog(context).setTipTitle("无法更换手机号").setTipContent(it.msg!!)
                            .show()
                    }
                    else -> {
                        toast("无法更换手机号,请联系管理员")
                    }
                }
            }
        }
    }

    /**
     * Runs for 60,000 ms. onTick shows whole seconds left, for example 59,400 ms shows "59".
     * onFinish allows a new request and restores the label text.
     */
    private fun countDown() {
        isCountDownFinish = false
        countDownController.start(60 * 1000L,
            onTick = {
                binding.tvCountDown.text = (it / 1000).toString()
            }, onFinish = {
                isCountDownFinish = true
                binding.tvCountDown.text =
                    resources.getText(com.fenvonix.student.R.string.get_verify_code)
            })
    }

    private fun checkPhoneNumber() {
        val lastLoginMobile = KVManager.getString(KVManager.settingsKv, "lastLoginMobile", "")
        // trim with `it <= ' '` strips spaces and control characters from both ends before the
        // compare.
        val mobileNumber = binding.edPhoneNumber.text.toString().trim { it <= ' ' }
        // Only password mode requires the typed number to match the stored one; phone mode sends
        // to any entered number.
        if (isChangePassword && lastLoginMobile != mobileNumber) {
            toast("您输入的手机号码与绑定的手机号不一致,请检查")
            return
        }
        sendVerifyCode()
    }

    private fun sendVerifyCode() {
        // The request sends the untrimmed field text, while checkPhoneNumber compared the trimmed
        // text.
        vm.sendVcode(
            mapOf(
                "type" to sendType,
                "role_type" to 1,
                "mobile" to binding.edPhoneNumber.text.toString()
            )
        )
    }

    private fun changePhone() {
        val mobileNumber = binding.edPhoneNumber.text.toString()
        val vCode = binding.edVerifyCode.text.toString()
        // The user id defaults to 0 when none is stored. "type" is sent as 2 here, apart from the
        // sendType value of 3 used for the code request.
        val userId = KVManager.getInt("userId", 0)
        vm.changePhoneNumber(
            mapOf(
                "user_id" to userId,
                "role_type" to 1,
                "type" to 2,
                "mobile" to mobileNumber,
                "vcode" to vCode
            )
        )
    }

    /**
     * No request is made in this step; the code and number are handed to ChangePasswordActivity,
     * and this screen then finishes.
     */
    private fun changePassword() {
        val mobileNumber = binding.edPhoneNumber.text.toString()
        val vCode = binding.edVerifyCode.text.toString()
        if (vCode.length != 6) {
            toast("验证码长度不够")
            return
        }
        ChangePasswordActivity.start(context, vCode, mobileNumber)
        finish()
    }

    override fun onDestroy() {
        // Stops a running countdown when the screen is destroyed.
        countDownController.cancel()
        super.onDestroy()
    }
}
