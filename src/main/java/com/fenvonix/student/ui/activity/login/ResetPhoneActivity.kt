/*
 * Runs a three-step phone number change: step one checks that the old number has an account for
 * the chosen user type, step two re-verifies the person by school, ID number and name, and step
 * three sends an SMS code to the new number and submits the change. The steps are three container
 * views whose visibility is switched, and the top bar's back button walks them backwards. Each
 * step calls the ViewModel, and the LiveData observers in startObserve move the screen forward
 * when a result succeeds. A school picked on another screen comes back through EventBus. A
 * 60-second countdown and the isCountDownFinish flag are shared by the send button, the send
 * result observer and the code observer.
 */
package com.fenvonix.student.ui.activity.login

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
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ui.activity.mine.authentication.SelectSchoolActivity
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the whole flow in one activity. The binding's layout holds all three steps.
 */
@AndroidEntryPoint
class ResetPhoneActivity : Hilt_ResetPhoneActivity<ActivityResetPhoneBinding>() {

    /**
     * Nothing in this class writes oldPhoneNum, newPhoneNum or newPhoneVCode. They change through
     * the layout that is given vm in mOnCreate.
     */
    private val vm: ResetPhoneViewModel by viewModels()
    //验证码倒计时定时器
    private var timer: CountDownTimer? = null
    //验证码倒计时是否结束
    private var isCountDownFinish = true


    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Registration must happen before SelectSchoolActivity can post a selection, or
        // onSelectSchool is never called. It is undone in onDestroy.
        EventBus.getDefault().register(this)
        binding.vm = vm
        //返回上一步
        binding.topBar.addLeftBackImgButton().setOnClickListener {
            // The checks follow step order. Back from step one leaves the screen and cancels any
            // countdown. Back from step three returns to step two and leaves a running countdown
            // alone.
            if (binding.clStepOne.visibility == View.VISIBLE) {
                timer?.cancel()
                finish()
            } else if (binding.clStepTwo.visibility == View.VISIBLE) {
                binding.topBar.setTitle("安全验证")
                binding.clStepTwo.visibility = View.GONE
                binding.clStepOne.visibility = View.VISIBLE
            } else if (binding.clStepThree.visibility == View.VISIBLE) {
                binding.topBar.setTitle("身份验证")
                binding.clStepTwo.visibility = View.VISIBLE
                binding.clStepThree.visibility = View.GONE
            }
        }
        initStepOne()
        initStepTwo()
        initStepThree()
    }

    override fun startObserve() {
        vm.apply {
            //监听旧手机号是否完整,如果为11位则设置下一步按钮为可点击状态
            oldPhoneNum.observe(this@ResetPhoneActivity) {
                // Only the length is checked here, not the digits. The click handler in
                // initStepOne repeats the same 11-character check.
                if (it.length == 11) {
                    binding.btnPhoneNextStep.isEnabled = true
                    binding.btnPhoneNextStep.setTextColor(
                        ContextCompat.getColor(
                            this@ResetPhoneActivity.context,
                            R.color.white
                        )
                    )
                } else {
                    binding.btnPhoneNextStep.isEnabled = false
                    binding.btnPhoneNextStep.setTextColor(
                        ContextCompat.getColor(
                            this@ResetPhoneActivity.context,
                            R.color.black_66
                        )
                    )
                }
            }

            //是否存在该手机号码
            userExistData.observe(this@ResetPhoneActivity) {
                // success, tipErrorMsg and errorMsg are each checked on their own. A result
                // carrying more than one of them triggers each matching branch.
                if (it.success != null) {
                    Log.e(TAG, "startObserve: 当前手机号对应的userid为${it.success.userId}")
                    //验证成功,进入第二步
                    toStepTwo()
                }
                if (it.tipErrorMsg != null) {
                    toast(it.tipErrorMsg!!)
                }
                if (it.errorMsg != null) {
                    toast("验证无法登陆的手机号失败,请稍后")
                    Log.e(TAG, "验证手机号是否存在: ${it.errorMsg}")
                }
            }

            //获取重新验证用户信息数据
            userInfoData.observe(this@ResetPhoneActivity) {
                //重新校验用户信息数据成功,进入第三步
                if (it.success != null) {
                    Log.e(TAG, "startObserve: 校验信息后的userid为${it.success.userId}")
                    toStepThree()
                }
                if (it.tipErrorMsg != null) {
                    toast(it.tipErrorMsg!!)
                }
                if (it.errorMsg != null) {
                    toast("校验信息失败,请稍后")
                    Log.e(TAG, "校验信息失败: ${it.errorMsg}")
                }
            }

            //发送验证码
            sendVCodeData.observe(this@ResetPhoneActivity) {
                if (it.success != null) {
                    toast("发送验证码成功")
                    countDown()
                }
                if (it.tipErrorMsg != null) {
                    // No countdown was started, so the flag is released here to allow another send
                    // attempt.
                    isCountDownFinish = true
                    toast(it.tipErrorMsg!!)
                }
                if (it.errorMsg != null) {
                    isCountDownFinish = true
                    toast("发送验证码失败,请稍后")
                    Log.e(TAG, "发生验证码失败: ${it.errorMsg}")
                }
            }

            //验证码监听,如果为6位则完成按钮可点击
            newPhoneVCode.observe(this@ResetPhoneActivity) {
                // Six is also the input limit set by the LengthFilter in initStepThree, so this
                // branch runs exactly when the code field is full.
                if (it.length == 6) {
                    binding.btnComplete.setTextColor(
                        ContextCompat.getColor(
                            this@ResetPhoneActivity.context,
                            R.color.white
                        )
                    )
                    binding.btnComplete.isEnabled = true
                    binding.tvCountDown.visibility = View.GONE
                    // A full 6-digit code stops the countdown and hides the send button. onFinish
                    // then never runs, so isCountDownFinish is reset here.
                    if (timer != null) {
                        timer?.cancel()
                        timer = null
                        isCountDownFinish = true
                    }
                } else {
                    binding.btnComplete.setTextColor(
                        ContextCompat.getColor(
                            this@ResetPhoneActivity.context,
                            R.color.black_66
                        )
                    )
                    binding.btnComplete.isEnabled = false
                    // Any shorter code shows the send button again with its default label. If a
                    // countdown is still running, its next tick replaces the label with the
                    // remaining seconds, for example "42".
                    binding.tvCountDown.visibility = View.VISIBLE
                    binding.tvCountDown.text = resources.getText(R.string.get_verify_code)
                }
            }

            //更换手机号
            changePhoneData.observe(this@ResetPhoneActivity) {
                // The timer is cancelled before finish so its callbacks do not touch this screen's
                // views after it closes.
                if (it.success != null) {
                    toast("更换手机号成功,请使用新手机号码登录")
                    timer?.cancel()
                    finish()
                }
                if (it.tipErrorMsg != null) {
                    toast(it.tipErrorMsg!!)
                }
                if (it.errorMsg != null) {
                    toast("更换手机号失败,请稍后")
                    Log.e(TAG, "更换手机号失败: ${it.errorMsg}")
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onTick and onFinish from running against a destroyed activity.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        // The isRegistered check limits unregister to a subscriber that is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    /**
     * 界面一
     */
    private fun initStepOne() {
        val activity = this
        binding.tvTeacher.setOnClickListener {
            // postValue queues the update on the main thread, so resetUserType does not change
            // right away. 1 is stored for the teacher view and 2 for the student view, and the
            // chosen view gets the blue style.
            activity.vm.resetUserType.postValue(1)
            it.background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_btn_blue_4dp)
            binding.tvTeacher.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvStudent.background = ContextCompat.getDrawable(context, R.drawable.bg_gray2_border_round_corner_4dp)
            binding.tvStudent.setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }
        binding.tvStudent.setOnClickListener {
            activity.vm.resetUserType.postValue(2)
            it.background = ContextCompat.getDrawable(context, R.drawable.bg_round_corner_btn_blue_4dp)
            binding.tvStudent.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvTeacher.background = ContextCompat.getDrawable(context, R.drawable.bg_gray2_border_round_corner_4dp)
            binding.tvTeacher.setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }
        binding.btnPhoneNextStep.setOnClickListener {
            hideSoftInput(it)
            // The observer already disables the button below 11 characters. This is a second check
            // at click time, and a null value gets the same message.
            val deviceNm = vm.oldPhoneNum.value
            if (deviceNm == null || deviceNm.length != 11) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            //验证原本的手机号有无账号
            vm.verPhoneExist()
        }
    }

    /**
     * 跳转到第二步
     */
    fun toStepTwo() {
        binding.topBar.setTitle("身份验证")
        binding.clStepOne.visibility = View.GONE
        binding.clStepTwo.visibility = View.VISIBLE
    }

    /**
     * 界面二
     */
    private fun initStepTwo() {
        val activity = this
        binding.schoolLayout.setOnClickListener {
            // No result is expected from the started screen. The chosen school arrives later
            // through onSelectSchool.
            activity.startActivity(Intent(activity.context, SelectSchoolActivity::class.java))
        }
        binding.btnInfoNextStep.setOnClickListener {
            hideSoftInput(it)
            // A school id of 0 is treated as no school selected.
            if (activity.vm.selectSchoolId.value == 0) {
                activity.toast("先选择院校")
                return@setOnClickListener
            }
            if (binding.jobMumLayout.detailsText == null || binding.jobMumLayout.detailsText?.isEmpty() == true) {
                toast("请输入学号/工号")
                return@setOnClickListener
            }
            if (binding.nameLayout.detailsText == null || binding.nameLayout.detailsText?.isEmpty() == true) {
                toast("请输入姓名")
                return@setOnClickListener
            }
            // These writes use setValue, which updates right away, so verUserInfo sees the name
            // and number just entered.
            activity.vm.userName.value = binding.nameLayout.detailsText
            activity.vm.userCardNum.value = binding.jobMumLayout.detailsText
            //上传用户身份信息,校验用户信息
            activity.vm.verUserInfo()

        }
    }

    /**
     * 跳转到第三步
     */
    fun toStepThree() {
        binding.topBar.setTitle("修改手机号")
        binding.clStepTwo.visibility = View.GONE
        binding.clStepThree.visibility = View.VISIBLE
    }

    /**
     * 界面三
     */
    private fun initStepThree() {
        // Limiting input to 6 characters means the code observer's length-6 condition is met once
        // the field is full.
        binding.edVerifyCode.filters = arrayOf(InputFilter.LengthFilter(6))
        val activity = this
        //获取验证码
        binding.tvCountDown.setOnClickListener {
            // The length check alone would reject null and empty values too. The earlier checks
            // only return sooner.
            if (activity.vm.newPhoneNum.value == null || activity.vm.newPhoneNum.value?.isEmpty() == true || activity.vm.newPhoneNum.value?.length != 11) {
                activity.toast("请输入正确的手机号")
                return@setOnClickListener
            }
            // Requests are blocked while a send is pending or a countdown is running.
            // sendVerifyCode clears the flag before the network call.
            if (!activity.isCountDownFinish) return@setOnClickListener
            sendVerifyCode()
        }

        binding.btnComplete.setOnClickListener {
            // No check is made here. The button is enabled only while the code observer sees
            // exactly 6 characters.
            activity.vm.replaceUserLoginPhone()
        }

    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode() {
        // Clearing the flag before the request makes repeated taps do nothing. It is set true
        // again on a send error, when the countdown ends, or when a full code is entered.
        isCountDownFinish = false
        vm.sendVCode()
    }

    /**
     * 验证码倒计时
     */
    private fun countDown() {
        // Counts down 60,000 ms in 1,000 ms steps. The label uses integer division, so 59,990 ms
        // left shows "59".
        timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountDown.text = "${millisUntilFinished / 1000}"
            }

            override fun onFinish() {
                // Ending the countdown allows another code to be sent, and the label goes back to
                // the default text.
                isCountDownFinish = true
                binding.tvCountDown.text = resources.getText(R.string.get_verify_code)
            }

        }
        timer?.start()
    }

    /**
     * 选择完院校之后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSchool(dataEntity: SelectSchoolBean.ListEntity.DataEntity) {
        // EventBus calls this on the main thread. The school name is shown at once, while the id
        // and name in the ViewModel update later through postValue.
        binding.schoolLayout.setItemDetails(dataEntity.school_name)
        vm.selectSchoolId.postValue(dataEntity.school_id)
        vm.selectSchoolName.postValue(dataEntity.school_name)
    }
}
