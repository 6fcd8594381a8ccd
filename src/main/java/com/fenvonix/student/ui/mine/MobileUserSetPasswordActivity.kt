/*
 * Walks the user through setting a password on a screen with three panels: request an SMS
 * verification code, enter the new password, then see completion. Click handlers change the
 * visible panel or call the view model, and startObserve reacts to the view model's two LiveData
 * results by starting the countdown, showing errors or moving to the finished panel. stepCurrent
 * and isCountDownFinish are shared by the handlers, the observers and the timer. The resend
 * cooldown is measured from a timestamp kept in KVManager, not in the activity.
 */
package com.fenvonix.student.ui.mine

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.databinding.ActivityMobileUserSetPasswordBinding
import com.fenvonix.student.util.Base64Utils
import com.cyronia.base.ext.hideSoftInput
import com.fenvonix.student.ext.isCxPassword
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MobileUserSetPasswordActivity :
    Hilt_MobileUserSetPasswordActivity<ActivityMobileUserSetPasswordBinding>() {

    /**
     * Only one countdown runs at a time, because countDown cancels any previous timer before it
     * replaces it, and onDestroy cancels it as well.
     */
    private var timer: CountDownTimer? = null

    // 1: verify code, 2: set password, 3: finished
    private var stepCurrent = 1
    /**
     * Stays false while a send request is in flight or a countdown is running, and taps on the
     * countdown text are ignored in that state.
     */
    var isCountDownFinish = true

    private val vm: MobileUserSetPasswordViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.mobileNo = KVManager.getString(KVManager.settingsKv, "mobileNum", "")
        binding.topBar.setLeftBackImgClick {
            // Back from the password panel returns to the code panel instead of closing, so the
            // code that was typed is kept.
            if (stepCurrent == 2) {
                stepCurrent = 1
                binding.topBar.setTitle("验证手机号")
                binding.clStepCode.isVisible(true)
                binding.clStepPassword.isVisible(false)
            } else {
                finish()
            }
        }
        binding.tvCountDown.setOnClickListener {
            if (!isCountDownFinish) return@setOnClickListener
            // a code may be requested at most once per minute
            if (System.currentTimeMillis() - KVManager.getLong("userLastVCodeTime", 0) > 60000) {
                // The flag is set to true here, and sendVerifyCode sets it back to false only when
                // a mobile number is found.
                isCountDownFinish = true
                sendVerifyCode()
            } else {
                toast("请不要重复获取验证码")
                isCountDownFinish = false
                // The default of the current time makes a missing timestamp give a full 60000 ms
                // wait. If the last send was 20 s ago, the wait is 40000 ms.
                val downTime = 60000 - (System.currentTimeMillis() - KVManager.getLong(
                    "userLastVCodeTime",
                    System.currentTimeMillis()
                ))
                countDown(downTime)
            }
        }
        binding.btnNextStep.setOnClickListener {
            hideSoftInput(it)
            stepCurrent = 2
            binding.topBar.setTitle("设置密码")
            binding.clStepCode.isVisible(false)
            binding.clStepPassword.isVisible(true)
        }
        binding.btnConfirm.setOnClickListener {
            hideSoftInput(it)
            // The password is checked with isCxPassword only after trimming, but the untrimmed
            // text is what gets encoded and sent.
            if (binding.edPassword1.text.toString().trim().isCxPassword()) {
                showProgress(true)
                val mobile = KVManager.getString(KVManager.settingsKv, "mobileNum", "") ?: return@setOnClickListener
                vm.setPassword(
                    Base64Utils.encodeToString(binding.edPassword1.text.toString()),
                    binding.edVerifyCode.text.toString().trim(),
                    mobile
                )
            } else {
                toast("密码长度6-16,数字和字母的组合")
            }
        }
        binding.btnBack.setOnClickListener {
            hideSoftInput(it)
            finish()
        }
    }

    override fun startObserve() {
        vm.sendAuthCode.observe(this) {
            it.success?.let {
                toast("发送验证码成功")
                // The time is stored only after a successful send, so a failed request does not
                // start the one-minute cooldown.
                KVManager.put("userLastVCodeTime", System.currentTimeMillis())
                countDown()
            }
            it.tipErrorMsg?.let {
                isCountDownFinish = true
                toast(it)
                binding.tvTipError.text = it
            }
            it.errorMsg?.let {
                isCountDownFinish = true
                binding.tvTipError.text = "发送验证码失败,请稍后"
                toast("发送验证码失败,请稍后")
                Log.e(vm.TAG, "发生验证码失败: $it")
            }
        }
        vm.setPassword.observe(this) {
            showProgress(false)
            it.success?.let {
                toast("设置成功")
                // The flag is stored as false so the password step is recorded as done.
                KVManager.put("userNeedSetPassword", false)
                toSetFinish()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast(it)
                Log.e(vm.TAG, "设置密码失败: $it")
            }
        }
    }

    private fun sendVerifyCode() {
        // The send happens only when KVManager returns a non-null number.
        KVManager.getString(KVManager.settingsKv, "mobileNum", "")?.run {
            isCountDownFinish = false
            vm.sendVCode(roleType, this)
        }
    }

    private fun countDown(downTime: Long = 60000) {
        timer?.cancel()
        timer = object : CountDownTimer(downTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, rounded down, for example 59999 ms shows 59.
                binding.tvCountDown.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                isCountDownFinish = true
                // When the timer ends, the tap guard is released and the original label is
                // restored.
                binding.tvCountDown.text = resources.getText(R.string.get_verify_code)
            }
        }
        timer?.start()
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun toSetFinish() {
        // Step 3 is the only state in which back closes the screen from the finished panel without
        // going back to the code panel.
        stepCurrent = 3
        binding.clStepPassword.isVisible(false)
        binding.clStepPasswordFinish.isVisible(true)
    }
}
