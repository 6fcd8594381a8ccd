/*
 * Walks the user through setting a login password: first request an SMS code for the stored phone
 * number, then type the new password twice, then see a finish panel. stepCurrent and the
 * visibility of the three panels move together; the back arrow only moves from step 2 to step 1.
 * Tapping the countdown text calls sendVerifyCode and vm.sendVcode, and the sendVCodeData observer
 * records the send time and starts the timer. The code is never checked on its own: confirm sends
 * it with the Base64-encoded password, and the setPassword observer shows the finish panel on
 * success.
 */
package com.fenvonix.teacher.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.databinding.ActivityMobileUserSetPasswordBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.ext.hideSoftInput
import com.fenvonix.student.ext.isCxPassword
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.Base64Utils
import com.drarero.base.utils.CountDownController
import com.just.agentweb.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 使用手机号+验证码验证身份后，设置登录密码。
 */
@AndroidEntryPoint
class MobileUserSetPasswordActivity:Hilt_MobileUserSetPasswordActivity<ActivityMobileUserSetPasswordBinding>() {

    /**
     * 1 is the code panel, 2 the password panel, 3 the finish panel set by toSetFinish; only 2
     * makes the back arrow go back a step instead of closing.
     */
    private var stepCurrent = 1
    private val countDownController by lazy {
        CountDownController(lifecycleScope)
    }
    /**
     * True means a tap on the countdown text may send a code; it is false while a send is pending
     * or the timer runs, and goes true again on error or when the timer ends.
     */
    private var isCountDownFinish = true

    private val vm: MobileUserSetPasswordViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Read once here and captured by the confirm handler below.
        val mobileNum = KVManager.getString(KVManager.settingsKv,"mobileNum","")
        binding.tvTipMobile.text = "点击获取验证码，短信将发送至安全手机$mobileNum"
        binding.topBar.setLeftBackImgClick {
            if(stepCurrent==2){
                stepCurrent = 1
                binding.topBar.setTitle("验证手机号")
                binding.clStepCode.isVisible(true)
                binding.clStepPassword.isVisible(false)
            }else{
                this.finish()
            }
        }

        binding.tvCountDown.setOnClickListener {
            // Ignores taps while a request is pending or the timer is running.
            if(!isCountDownFinish) return@setOnClickListener
            // The 60-second cooldown is stored in KVManager, so it also applies after reopening
            // the screen. If the last send was 20 s ago, this takes the else branch and the timer
            // resumes at 60000 - 20000 = 40000 ms.
            if(System.currentTimeMillis() - KVManager.getLong("userLastVCodeTime",0L)>60*1000){
                isCountDownFinish = true
                sendVerifyCode()
            }else{
                toast("请不要重复获取验证码")
                isCountDownFinish = false
                // 继续剩余的倒计时
                countDown(60000L - (System.currentTimeMillis() - KVManager.getLong("userLastVCodeTime",System.currentTimeMillis())))
            }
        }

        // Only enabled once the code has exactly six characters; the code itself is checked by the
        // server only when the password is submitted.
        binding.btnNextStep.setOnClickListener {
            it.hideSoftInput()
            stepCurrent = 2
            binding.topBar.setTitle("设置密码")
            binding.clStepCode.isVisible(false)
            binding.clStepPassword.isVisible(true)
        }

        binding.edPassword1.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setBtnEnable()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        binding.edPassword2.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setBtnEnable()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })


        binding.edVerifyCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if(text?.length==6){
                    binding.btnNextStep.isEnabled = true
                    binding.btnNextStep.setTextColor(ContextCompat.getColor(context, R.color.white))
                }else{
                    binding.btnNextStep.isEnabled = false
                    binding.btnNextStep.setTextColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.gray_c0c0c0))
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })



        binding.btnConfirm.setOnClickListener {
            it.hideSoftInput()
            val pwd1 = binding.edPassword1.text.toString()
            // The two fields already match, because setBtnEnable only enables the button then;
            // this adds the format rule given in the toast.
            if(pwd1.isCxPassword()){
                val pwdString64 = Base64Utils.encodeToString(pwd1)
                if(mobileNum!=null){
                    val verifyCode = binding.edVerifyCode.text.toString()
                    // With map plus, the keys on the right replace any default keys of the same
                    // name.
                    val params = AppSettings.getDefaultParamMap() + mapOf(
                        "password" to pwdString64,
                        "vcode" to verifyCode,
                        "mobile" to mobileNum
                    )
                    vm.noPasswordUserSetPassword(params)
                }
            }else{
                toast("密码长度6-16,数字和字母的组合")
            }
        }

        binding.btnBack.setOnClickListener {
            it.hideSoftInput()
            this.finish()
        }

    }
    override fun startObserve() {
        vm.sendVCodeData.observe(this){
            it.success?.let {
                toast("发送验证码成功")
                // The time is stored only after a successful send, and it is what the cooldown
                // check on tap reads.
                KVManager.put("userLastVCodeTime",System.currentTimeMillis())
                countDown()
            }

            // On either kind of error the tap gate reopens at once and no timer starts.
            it.tipErrorMsg?.let {
                isCountDownFinish = true
                toast(it)
                binding.tvTipError.text = it
            }
            it.errorWithCode?.let {
                isCountDownFinish = true
                binding.tvTipError.text = "发送验证码失败,请稍后"
                toast(it.msg)
            }
        }
        vm.setPassword.observe(this){
            it.success?.let {
                toast("设置成功")
                // Clears the stored flag, so this password setup is not asked for again.
                KVManager.put("userNeedSetPassword",false)
                toSetFinish()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }
    }

    private fun setBtnEnable(){
        val pwd1 = binding.edPassword1.text.toString()
        val pwd2 = binding.edPassword2.text.toString()
        // An empty first field keeps the button off even when both fields are empty and so equal.
        val enable = pwd1.isNotEmpty() && pwd1==pwd2
        binding.btnConfirm.isEnabled = enable
        if(enable) binding.btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.white))
        else binding.btnConfirm.setTextColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.gray_c0c0c0))
    }

    private fun sendVerifyCode(){
        val mobileNum = KVManager.getString(KVManager.settingsKv,"mobileNum","")
        // If getString gives null, nothing is sent and isCountDownFinish keeps its value.
        mobileNum?.let {
            isCountDownFinish = false
            val params = mutableMapOf(
                "type" to 2,
                "mobile" to it
            )
            vm.sendVcode(params)
        }

    }

    /**
     * A fresh send uses the full 60 s; a resumed cooldown passes the time still left.
     */
    private fun countDown(downTime:Long = 60000L){
        countDownController.start(
            totalMillis = downTime,
            onTick = {
                binding.tvCountDown.text = "${it/1000}"
            },
            onFinish = {
                isCountDownFinish = true
                binding.tvCountDown.text = resources.getText(com.fenvonix.student.R.string.get_verify_code)
            }
        )
    }

    private fun toSetFinish(){
        // With step 3 the back arrow closes the screen instead of showing the code panel.
        stepCurrent = 3
        binding.clStepPassword.isVisible(false)
        binding.clStepPasswordFinish.isVisible(true)
    }


    override fun onDestroy() {
        // Stops the timer before the views are torn down, so ticks no longer write to tvCountDown.
        countDownController.cancel()
        super.onDestroy()
    }

}
