/*
 * Runs a three-step flow for a mobile user to set a password: request a verification code, enter a
 * new password, then show a finish panel. stepCurrent holds the step (1 code, 2 password, 3
 * finished), and the back arrow uses it to return from step 2 to step 1 or else close the screen.
 * Taps call MobileUserSetPasswordViewModel, and startObserve watches its sendAuthCode and
 * setPassword LiveData to show toasts, start the resend countdown and open the finish panel. The
 * last send time is kept in KVManager under userLastVCodeTime, so the 60-second resend limit still
 * applies when the screen is reopened.
 */
package com.fenvonix.student.ui.activity.mine

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.base.BaseBindingActivity
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.databinding.ActivityMobileUserSetPasswordBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ext.isCxPassword
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.util.Base64Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MobileUserSetPasswordActivity :
    Hilt_MobileUserSetPasswordActivity<ActivityMobileUserSetPasswordBinding>() {

    private var timer: CountDownTimer? = null
    private var stepCurrent = 1

    private val vm by viewModels<MobileUserSetPasswordViewModel>()

    /**
     * This is false while a send is pending or a countdown runs, so extra taps are ignored. It is
     * set back to true when the timer finishes or when the send returns tipErrorMsg or errorMsg.
     */
    var isCountDownFinish = true  //倒计时是否结束

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // The mobile number is bound here for display, and the same key is read again for both
        // requests.
        binding.mobileNo = KVManager.getString(KVManager.settingsKv, "mobileNum", "")

        binding.topBar.setLeftBackImgClick {
            //点击返回按钮
            when (stepCurrent) {
                2 -> {
                    stepCurrent = 1
                    binding.topBar.setTitle("验证手机号")
                    binding.clStepCode.isVisible(true)
                    binding.clStepPassword.isVisible(false)
                }
                else -> finish()
            }
        }

        binding.tvCountDown.setOnClickListener {
            //避免重复点击
            if (!isCountDownFinish) return@setOnClickListener

            //判断两次获取验证码的时间，少于60s 直接显示
            val sendTime = System.currentTimeMillis() - KVManager.getLong("userLastVCodeTime", 0)
            if (sendTime > 60 * 1000) {
                isCountDownFinish = true
                sendVerifyCode()
            } else {
                toast("请不要重复获取验证码")
                isCountDownFinish = false
                // This restarts the visible countdown for what is left of the 60 s. If the last
                // send was 20 s ago, 60000 - 20000 = 40000 ms, so the label counts down from about
                // 40.
                countDown(
                    60 * 1000L - (System.currentTimeMillis()
                            - KVManager.getLong("userLastVCodeTime", System.currentTimeMillis()))
                )
            }
        }

        // This only switches panels. The code is not checked here; it is sent with the password on
        // confirm.
        binding.btnNextStep.setOnClickListener {
            it.hideSoftInput()
            stepCurrent = 2
            binding.topBar.setTitle("设置密码")
            binding.clStepCode.isVisible(false)
            binding.clStepPassword.isVisible(true)
        }

        binding.btnConfirm.setOnClickListener {
            it.hideSoftInput()
            val verifyCode = binding.edVerifyCode.text.toString().trim()
            // isCxPassword checks the trimmed first password field. If the check fails, only a
            // toast is shown and no progress is started.
            if (binding.edPassword1.text.toString().trim().isCxPassword()) {
                showProgress(true)
                KVManager.getString(KVManager.settingsKv, "mobileNum", "")?.let { mobile ->
                    val encodePassword =
                        Base64Utils.encodeToString(binding.edPassword1.text.toString())
                    vm.setPassword(encodePassword, verifyCode, mobile)
                }
            } else {
                toast("密码长度6-16,数字和字母的组合")
            }
        }

        binding.btnBack.setOnClickListener {
            it.hideSoftInput()
            finish()
        }
    }

    override fun startObserve() {
        // success, tipErrorMsg and errorMsg are each checked separately, so whichever is non-null
        // gets handled.
        vm.sendAuthCode.observe(this) { resultModel ->
            resultModel.success?.let {
                toast("发送验证码成功")
                // The time is recorded only on success, and the 60 s check in the countdown tap
                // reads this value.
                KVManager.put("userLastVCodeTime", System.currentTimeMillis())
                countDown()
            }
            resultModel.tipErrorMsg?.let { errorMsg ->
                isCountDownFinish = true
                toast(errorMsg)
                binding.tvTipError.text = errorMsg
            }
            resultModel.errorMsg?.let { errorMsg ->
                isCountDownFinish = true
                binding.tvTipError.text = "发送验证码失败,请稍后"
                toast("发送验证码失败,请稍后")
                Log.e(vm.TAG, "发生验证码失败: $errorMsg")
            }
        }

        vm.setPassword.observe(this) { resultModel ->
            showProgress(false)
            resultModel.success?.let {
                toast("设置成功")
                KVManager.put("userNeedSetPassword", false)
                toSetFinish()
            }
            resultModel.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)

            }
            resultModel.errorMsg?.let { errorMsg ->
                toast(errorMsg)
                Log.e(vm.TAG, "设置密码失败: $errorMsg")
            }
        }
    }


    private fun sendVerifyCode() {
        // If the stored number is null, nothing is sent and isCountDownFinish keeps its current
        // value.
        KVManager.getString(KVManager.settingsKv, "mobileNum", "")?.let { mobileNum ->
            isCountDownFinish = false
            vm.sendVCode(roleType, mobileNum)
        }
    }

    private fun countDown(downTime: Long = 60000L) {
        //当前时间距离60s
        val time = 1000L//每秒
        // Cancelling first keeps only one countdown running when this is called again.
        timer?.cancel()
        timer = object : CountDownTimer(downTime, time) {

            override fun onTick(millisUntilFinished: Long) {
                // The label shows whole seconds left by integer division; for example, 59500 ms
                // shows 59.
                binding.tvCountDown.text = (millisUntilFinished / time).toString()
            }

            override fun onFinish() {
                isCountDownFinish = true
                binding.tvCountDown.text = resources.getText(R.string.get_verify_code)
            }
        }
        timer!!.start()
    }

    /**
     * The timer is cancelled before the view is torn down, so no tick or finish callback writes to
     * the binding afterwards.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    private fun toSetFinish() {
        stepCurrent = 3
        binding.clStepPassword.isVisible(false)
        binding.clStepPasswordFinish.isVisible(true)
    }
}
