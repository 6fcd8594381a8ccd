/*
 * Drives a three-step flow for replacing a user's login phone number. The first panel takes the
 * old number and a teacher or student type. The second takes a school, an ID number and a name,
 * and the third takes a new number plus a six-digit verification code. Click handlers push input
 * into the ViewModel and call its verification methods, and the LiveData observers in startObserve
 * react to each result by toasting errors or revealing the next panel. The school choice comes
 * back from another screen through EventBus, while the countdown timer and isCountDownFinish stop
 * a second code request while one is pending or counting down.
 */
package com.fenvonix.student.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.bean.personal.SelectSchoolBean
import com.fenvonix.student.databinding.ActivityResetPhoneBinding
import com.fenvonix.student.ui.mine.authentication.SelectSchoolActivity
import com.cyronia.base.ext.hideSoftInput
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ResetPhoneActivity : Hilt_ResetPhoneActivity<ActivityResetPhoneBinding>() {
    private val vm: ResetPhoneViewModel by viewModels()
    /**
     * Set only by countDown after a successful send; cancelled when a full code is typed, on
     * success, on back from step one and in onDestroy.
     */
    private var timer: CountDownTimer? = null
    /**
     * True when a code may be requested; set false by sendVerifyCode before the request and back
     * to true on a send error, when the timer finishes, or when a six-digit code is complete.
     */
    private var isCountDownFinish = true

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Registered here so onSelectSchool can receive the school picked in SelectSchoolActivity;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this)
        binding.vm = vm

        binding.topBar.addLeftBackImgButton()
            .setOnClickListener {
                // Panels are checked in order so the button moves one step back: step three
                // returns to two, two returns to one, and only on step one does it cancel the
                // timer and close the screen.
                when {
                    binding.clStepOne.visibility == View.VISIBLE -> {
                        timer?.cancel()
                        finish()
                    }
                    binding.clStepTwo.visibility == View.VISIBLE -> {
                        binding.topBar.setTitle("安全验证")
                        binding.clStepTwo.visibility = View.GONE
                        binding.clStepOne.visibility = View.VISIBLE
                    }
                    binding.clStepThree.visibility == View.VISIBLE -> {
                        binding.topBar.setTitle("身份验证")
                        binding.clStepTwo.visibility = View.VISIBLE
                        binding.clStepThree.visibility = View.GONE
                    }
                }
            }

        initStepOne()
        initStepTwo()
        initStepThree()
    }

    override fun startObserve() {
        vm.oldPhoneNum.observe(this) {
            // The next button is enabled only at exactly 11 characters; for example, 10 digits
            // leaves it disabled and grey.
            if (it.length == 11) {
                binding.btnPhoneNextStep.isEnabled = true
                binding.btnPhoneNextStep.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            } else {
                binding.btnPhoneNextStep.isEnabled = false
                binding.btnPhoneNextStep.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_66
                    )
                )
            }
        }

        //验证当前手机号是否存在
        vm.userExistData.observe(this) {
            // success, tipErrorMsg and errorMsg are checked independently, so every non-null one
            // acts; a success advances to step two.
            it.success?.let {
                Log.e(vm.TAG, "startObserve: 当前手机号对应的userid为${it.userId}")
                toStepTwo()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let { errMsg ->
                toast("验证无法登陆的手机号失败,请稍后")
                Log.e(vm.TAG, "验证手机号是否存在: $errMsg")
            }
        }

        //验证用户信息
        vm.userInfoData.observe(this) {
            it.success?.let {
                Log.e(vm.TAG, "startObserve: 校验信息后的userid为${it.userId}")
                toStepThree()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let { errMsg ->
                toast("校验信息失败,请稍后")
                Log.e(vm.TAG, "校验信息失败: $errMsg")
            }
        }

        //发送验证码
        vm.sendVCodeData.observe(this) {
            // A successful send starts the 60-second countdown; either error path resets
            // isCountDownFinish so the user can request again at once.
            if (it.success != null) {
                toast("发送验证码成功")
                countDown()
            }
            it.tipErrorMsg?.let {
                isCountDownFinish = true
                toast(it)
            }
            it.errorMsg?.let { errorMsg ->
                isCountDownFinish = true
                toast("发送验证码失败,请稍后")
                Log.e(vm.TAG, "发生验证码失败: $errorMsg")
            }
        }

        //验证码是否已输入
        vm.newPhoneVCode.observe(this) {
            // A full six-character code enables Complete, hides the countdown text and stops any
            // running timer, which also allows a new request; deleting a character then shows the
            // request label again instead of stale seconds.
            if (it.length == 6) {
                binding.btnComplete.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                binding.btnComplete.isEnabled = true
                binding.tvCountDown.visibility = View.GONE
                if (timer != null) {
                    timer?.cancel()
                    timer = null
                    isCountDownFinish = true
                }
            } else {
                binding.btnComplete.setTextColor(ContextCompat.getColor(context, R.color.black_66))
                binding.btnComplete.isEnabled = false
                binding.tvCountDown.visibility = View.VISIBLE
                binding.tvCountDown.text = resources.getText(R.string.get_verify_code)
            }
        }

        //更换手机号
        vm.changePhoneData.observe(this) {
            // On success the timer is cancelled before finishing so it does not keep updating the
            // view.
            if (it.success != null) {
                toast("更换手机号成功,请使用新手机号码登录")
                timer?.cancel()
                finish()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let { errorMsg ->
                toast("更换手机号失败,请稍后")
                Log.e(vm.TAG, "更换手机号失败: $errorMsg")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels and clears any running countdown so its callbacks stop after the screen is gone.
        timer?.let {
            timer?.cancel()
            timer = null
        }
        // Unregistration is guarded by isRegistered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * 第一步 手机号验证
     */
    private fun initStepOne() {
        binding.tvTeacher.setOnClickListener {
            // Type 1 is sent for the teacher button and 2 for the student button; the two buttons
            // swap highlighted and grey styles so only one looks selected. postValue delivers the
            // value asynchronously.
            vm.resetUserType.postValue(1)
            it.background = ContextCompat.getDrawable(
                context, R.drawable.bg_round_corner_btn_blue_4dp
            )
            binding.tvTeacher.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvStudent.background = ContextCompat.getDrawable(
                context, R.drawable.bg_gray2_border_round_corner_4dp
            )
            binding.tvStudent.setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }

        binding.tvStudent.setOnClickListener {
            vm.resetUserType.postValue(2)
            it.background = ContextCompat.getDrawable(
                context, R.drawable.bg_round_corner_btn_blue_4dp
            )
            binding.tvStudent.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvTeacher.background = ContextCompat.getDrawable(
                context, R.drawable.bg_gray2_border_round_corner_4dp
            )
            binding.tvTeacher.setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }

        binding.btnPhoneNextStep.setOnClickListener {
            hideSoftInput(it)
            // Repeats the 11-character check from the observer before asking the ViewModel whether
            // the old number exists; the answer arrives in userExistData.
            if (vm.oldPhoneNum.value == null || vm.oldPhoneNum.value?.length != 11) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            } else {
                vm.verPhoneExist()
            }
        }
    }

    /**
     * 用户信息验证 第二步
     */
    fun toStepTwo() {
        binding.topBar.setTitle("身份验证")
        binding.clStepOne.visibility = View.GONE
        binding.clStepTwo.visibility = View.VISIBLE
    }

    private fun initStepTwo() {
        binding.schoolLayout.setOnClickListener {
            startActivity(Intent(context, SelectSchoolActivity::class.java))
        }

        binding.btnInfoNextStep.setOnClickListener {
            hideSoftInput(it)
            // Zero is treated as no school chosen; onSelectSchool stores the real id.
            if (vm.selectSchoolId.value == 0) {
                toast("先选择院校")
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

            // Name and ID text are copied into the ViewModel only after all three checks pass;
            // verUserInfo then reports through userInfoData.
            vm.userName.value = binding.nameLayout.getDetailsText()
            vm.userCardNum.value = binding.jobMumLayout.getDetailsText()

            vm.verUserInfo()
        }
    }

    /**
     * 输入新手机号
     */
    fun toStepThree() {
        binding.topBar.setTitle("修改手机号")
        binding.clStepTwo.visibility = View.GONE
        binding.clStepThree.visibility = View.VISIBLE
    }

    private fun initStepThree() {
        // Caps the code at six characters, the length the newPhoneVCode observer waits for.
        binding.edVerifyCode.filters = arrayOf(InputFilter.LengthFilter(6))

        binding.tvCountDown.setOnClickListener {
            if (vm.newPhoneNum.value.isNullOrEmpty() || vm.newPhoneNum.value?.length != 11) {
                toast("请输入正确的手机号")
            } else {
                // A tap while a request is pending or counting down is ignored.
                if (!isCountDownFinish)
                    return@setOnClickListener
                sendVerifyCode()
            }
        }

        binding.btnComplete.setOnClickListener {
            // No local check is made here; the button is enabled only while the observer sees a
            // six-character code.
            vm.replaceUserLoginPhone()
        }
    }

    private fun sendVerifyCode() {
        // Set before the request so a second tap cannot start another send while the first is in
        // flight.
        isCountDownFinish = false
        vm.sendVCode()
    }

    private fun countDown() {
        // Counts 60 seconds in 1-second ticks and shows whole seconds left; for example, 59500 ms
        // remaining displays 59.
        timer = object : CountDownTimer(60000, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountDown.text = (millisUntilFinished / 1000).toString()
            }

            // Re-opens sending and restores the request label.
            override fun onFinish() {
                isCountDownFinish = true
                binding.tvCountDown.text = resources.getText(R.string.get_verify_code)
            }
        }.apply {
            start()
        }
    }

    /**
     * Runs on the main thread so it can update the school row directly; the id and name are stored
     * for the step-two check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSchool(dataEntity: SelectSchoolBean.ListEntity.DataEntity) {
        binding.schoolLayout.setItemDetails(dataEntity.school_name)
        vm.selectSchoolId.postValue(dataEntity.school_id)
        vm.selectSchoolName.postValue(dataEntity.school_name)
    }
}
