/*
 * Runs a three-panel flow for changing the login phone number. The user enters the current phone,
 * then confirms identity with a school, a student or staff number and a name, then enters a new
 * phone and a six-digit code. Each panel submits through the view model. The observers in
 * startObserve move to the next panel only when the matching result carries a success value, and
 * toast any error message. isCountDownFinish and the shared CountDownController link code sending
 * to a 60-second countdown. Step three reuses the step-two success result as the user id.
 */
package com.fenvonix.teacher.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.databinding.ActivityResetPhoneBinding
import com.fenvonix.teacher.ui.common.SelectSchoolActivity
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.utils.CountDownController
import com.just.agentweb.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class ResetPhoneActivity : Hilt_ResetPhoneActivity<ActivityResetPhoneBinding>() {

    /**
     * A value of 0 means no school has been picked yet, and step two's next button refuses to
     * submit while it is 0.
     */
    private var selectSchoolId = 0
    /**
     * When true, a new code may be requested. It gates tvCountDown clicks and lets the code
     * watcher restore the button label.
     */
    private var isCountDownFinish = true
    /**
     * A null result, such as a cancelled selection, keeps the previous school id and label
     * unchanged.
     */
    private val schoolResult = registerForActivityResult(SelectSchoolActivity.SelectSchoolContracts()) { bean ->
        bean?.also {
            selectSchoolId = it.schoolId
            binding.schoolLayout.setItemDetails(it.schoolName)
        }
    }
    private val vm by viewModels<ResetPhoneViewModel>()

    /**
     * Lazy, so the controller is created on first use and tied to lifecycleScope.
     */
    private val countDownController by lazy { CountDownController(lifecycleScope) }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Back walks the panels in reverse. From step one it cancels the countdown and leaves the
        // screen. From steps two or three it shows the previous panel and restores that panel's
        // title.
        binding.topBar.setLeftBackImgClick {
            if (binding.clStepOne.isVisible) {
                countDownController.cancel()
                finish()
            } else if (binding.clStepTwo.isVisible) {
                binding.topBar.title = "安全验证"
                binding.clStepTwo.isGone = true
                binding.clStepOne.isVisible = true
            } else if (binding.clStepThree.isVisible) {
                binding.topBar.title = "身份验证"
                binding.clStepTwo.isVisible = true
                binding.clStepThree.isGone = true
            }
        }
        initStepOne()
        initStepTwo()
        initStepThree()
        // The complete button is enabled only at exactly six characters. The LengthFilter set in
        // initStepThree stops input going past six.
        binding.edVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length == 6) {
                    binding.btnComplete.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.btnComplete.isEnabled = true
                } else {
                    binding.btnComplete.setTextColor(ContextCompat.getColor(context, com.drarero.core.base.R.color.black_66))
                    binding.btnComplete.isEnabled = false
                    // Once no countdown is running, any edit that leaves fewer than six characters
                    // also resets the label to its request text.
                    if (isCountDownFinish) {
                        binding.tvCountDown.text = resources.getText(com.fenvonix.student.R.string.get_verify_code)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.edInputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Exactly eleven characters enables the next button, and the click handler checks
                // the same length again before submitting.
                if (s != null && s.length == 11) {
                    binding.btnPhoneNextStep.isEnabled = true
                    binding.btnPhoneNextStep.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    binding.btnPhoneNextStep.isEnabled = false
                    binding.btnPhoneNextStep.setTextColor(ContextCompat.getColor(context, com.drarero.core.base.R.color.black_66))
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun startObserve() {
        // Each model may carry success, tipErrorMsg and errorWithCode. Every non-null part is
        // handled, so a model carrying several would both advance and toast.
        vm.userExistData.observe(this) { model ->
            model.success?.also { toStepTwo() }
            model.tipErrorMsg?.also { toast(it) }
            model.errorWithCode?.also { toast(it.msg) }
        }
        vm.userInfoData.observe(this) { model ->
            model.success?.also { toStepThree() }
            model.tipErrorMsg?.also { toast(it) }
            model.errorWithCode?.also { toast(it.msg) }
        }

        // The countdown starts only on success. Either error clears the send lock so the user can
        // tap for a code again.
        vm.sendVCodeData.observe(this) { model ->
            model.success?.also {
                toast("发送验证码成功")
                countDown()
            }
            model.tipErrorMsg?.also {
                isCountDownFinish = true
                toast(it)
            }
            model.errorWithCode?.also {
                isCountDownFinish = true
                toast(it.msg)
            }
        }
        vm.changePhoneData.observe(this) { model ->
            model.success?.also {
                toast("更换手机号成功,请使用新手机号码登录")
                // Cancelling before finish stops further tick callbacks from writing to
                // tvCountDown.
                countDownController.cancel()
                finish()
            }
            model.tipErrorMsg?.also { toast(it) }
            model.errorWithCode?.also { toast(it.msg) }
        }
    }

    /**
     * Cancelling here stops the countdown on every exit path, including those that never call
     * finish.
     */
    override fun onDestroy() {
        countDownController.cancel()
        super.onDestroy()
    }

    private fun initStepOne() {
        // This only restyles the two options and sets tvStudent to the unselected look. No field
        // records the choice.
        binding.tvTeacher.setOnClickListener {
            it.background = ContextCompat.getDrawable(context, com.fenvonix.student.R.drawable.bg_round_corner_btn_blue_4dp)
            binding.tvTeacher.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvStudent.background = ContextCompat.getDrawable(context, com.fenvonix.student.R.drawable.bg_gray2_border_round_corner_4dp)
            binding.tvStudent.setTextColor(ContextCompat.getColor(context, com.drarero.core.base.R.color.black_66))
        }

        binding.btnPhoneNextStep.setOnClickListener {
            hideSoftInput(it)
            if (binding.edInputPhone.length() != 11) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }

            // The answer arrives through userExistData, and toStepTwo runs from that observer
            // rather than here.
            vm.verifyPhoneExist(binding.edInputPhone.text.toString())
        }
    }

    /**
     * 到第二步
     */
    private fun toStepTwo() {
        binding.topBar.title = "身份验证"
        binding.clStepOne.isGone = true
        binding.clStepTwo.isVisible = true

    }

    private fun initStepTwo() {
        binding.schoolLayout.setOnClickListener {
            schoolResult.launch(1)
        }
        binding.btnInfoNextStep.setOnClickListener {
            hideSoftInput(it)
            if (selectSchoolId == 0) {
                toast("先选择学校")
                return@setOnClickListener
            }
            if (binding.jobMumLayout.getDetailsText().isNullOrEmpty()) {
                toast("请输入学号/工号")
                return@setOnClickListener
            }
            if (binding.nameLayout.getDetailsText().isNullOrEmpty()) {
                toast("请输入姓名")
                return@setOnClickListener
            }
            // The mobile is read from step one's field, which keeps its text while hidden. The
            // request uses type 2.
            val map = mutableMapOf(
                "type" to 2,
                "mobile" to binding.edInputPhone.text.toString(),
                "school_id" to selectSchoolId,
                "name" to binding.nameLayout.getDetailsText(),
                "code" to binding.jobMumLayout.getDetailsText()
            )
            // A success result here is stored in userInfoData, and step three later reads it for
            // the user id.
            vm.verUserInfo(map)
        }
    }

    /**
     * 到第三步，修改手机号
     */
    private fun toStepThree() {
        binding.topBar.title = "修改手机号"
        binding.clStepTwo.isGone = true
        binding.clStepThree.isVisible = true

    }

    private fun initStepThree() {
        // Caps the code at six characters, matching the length checks in the watcher and in the
        // complete handler.
        binding.edVerifyCode.filters = arrayOf(InputFilter.LengthFilter(6))
        binding.tvCountDown.setOnClickListener {
            val mobile = binding.edPhoneNumber.text.toString()
            if (mobile.isEmpty() || mobile.length != 11) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            // While a countdown or a pending send is active, taps are ignored without any message.
            if (isCountDownFinish) {
                sendVerifyCode()

            }
        }

        binding.btnComplete.setOnClickListener {
            val mobile = binding.edPhoneNumber.text.toString()
            val vCode = binding.edVerifyCode.text.toString()
            if (mobile.isEmpty() || mobile.length != 11) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (vCode.isEmpty() || vCode.length != 6) {
                toast("请输入正确的验证码")
                return@setOnClickListener
            }

            // user_id comes from the last step-two success result. If userInfoData holds no
            // success value, nothing is sent and no message appears.
            vm.userInfoData.value?.success?.also {
                val map = mapOf(
                    "user_id" to it.result,
                    "type" to 3,
                    "change_mobile" to mobile,
                    "send_code" to vCode
                )
                vm.replaceUserLoginPhone(map)
            }
        }
    }

    private fun sendVerifyCode() {
        // Set before the request so repeated taps cannot send a second code while one is pending.
        // It becomes true again when the send fails or when the countdown ends.
        isCountDownFinish = false
        val mobile = binding.edPhoneNumber.text.toString()
        // The code goes to the new number typed in step three, with type 3, unlike the type 2 used
        // for identity checks.
        val map = mutableMapOf(
            "type" to 3,
            "mobile" to mobile
        )
        vm.sendVcode(map)
    }

    private fun countDown() {
        // The countdown runs for 60000 ms. Each tick value is divided by 1000 with integer
        // division, so a tick of 59500 displays as 59. onFinish reopens sending and restores the
        // label.
        countDownController.start(60000L,
            onTick = {
                binding.tvCountDown.text = "${it / 1000}"
            },
            onFinish = {
                isCountDownFinish = true
                binding.tvCountDown.text = resources.getText(com.fenvonix.student.R.string.get_verify_code)
            })
    }
}
