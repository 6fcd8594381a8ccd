/*
 * Signs a user in with a mobile number and a verification code, as either teacher or student.
 * initView wires the role toggles, the send-code button and the login button to the view model,
 * and startObserve reacts to its sendAuthCode and loginData results. A successful send starts a
 * 60-second countdown that blocks resending through isCountDownFinish, and login is refused until
 * a send has succeeded. A successful login saves the user's details through KVManager, may show a
 * points dialog for three seconds, then opens MainActivity.
 */
package com.fenvonix.student.ui.activity.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.base.activity.CxBaseActivity
import com.fenvonix.student.bean.enums.RoleType
import com.fenvonix.student.bean.enums.ThirdType
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.databinding.FragmentLoginByMobileWithAuthCodeBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ui.activity.MainActivity
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginByMobileWithAuthCodeFragment : Hilt_LoginByMobileWithAuthCodeFragment<FragmentLoginByMobileWithAuthCodeBinding>() {
    /**
     * Resend countdown, created anew in countDown after each successful send and cancelled in
     * onDestroy.
     */
    private var timer: CountDownTimer? = null
    /**
     * Assigned only when the login result carries points, which is why taskTimer checks
     * isInitialized before touching it.
     */
    private lateinit var taskDialog: CompleteTaskDialog

    companion object {
        const val LOGIN_TYPE = "loginType"
        const val CONSENT_PROTOCOL = "  阅读并同意《隐私政策》和《用户协议》"
        @JvmStatic
        fun newInstance(roleType: RoleType) : LoginByMobileWithAuthCodeFragment {
            // The role travels as a Serializable under LOGIN_TYPE, and initView reads it back with
            // the same key.
            return LoginByMobileWithAuthCodeFragment().apply { arguments = bundleOf(LOGIN_TYPE to roleType) }
        }
    }

    /**
     * Stays TEACHER when no role argument was passed; the toggles change it, and it is sent with
     * both the code request and the login request and saved after login.
     */
    var currentRoleType = RoleType.TEACHER
    /**
     * Set false when a code request goes out and back to true only on a failed send or when the
     * countdown ends, so taps on the send button are ignored in between.
     */
    private var isCountDownFinish = true
    private val vm by viewModels<LoginByMobileWithAuthCodeViewModel>()

    override fun initView() {
        if (arguments != null) {
            val roleType = arguments!!.getSerializable(LOGIN_TYPE)
            if (roleType != null) {
                currentRoleType = roleType as RoleType
                // Only STUDENT is restyled here; for TEACHER the layout's own styling stands.
                if (currentRoleType == RoleType.STUDENT) {
                    binding.tvStudent.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_round_corner_btn_blue_4dp)
                    binding.tvStudent.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    binding.tvTeacher.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray2_border_round_corner_4dp)
                    binding.tvTeacher.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_66))
                }
            }
        }

        // The two toggles mirror each other: the chosen one gets the blue background and white
        // text, the other the gray border and black_66 text.
        binding.tvTeacher.setOnClickListener {
            currentRoleType = RoleType.TEACHER
            it.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_round_corner_btn_blue_4dp)
            binding.tvTeacher.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvStudent.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray2_border_round_corner_4dp)
            binding.tvStudent.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_66))
        }

        binding.tvStudent.setOnClickListener {
            currentRoleType = RoleType.STUDENT
            it.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_round_corner_btn_blue_4dp)
            binding.tvStudent.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvTeacher.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray2_border_round_corner_4dp)
            binding.tvTeacher.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_66))
        }

        binding.ivClose.setOnClickListener {
            // Removes only this fragment from the parent's manager, leaving the host activity
            // open.
            parentFragmentManager.beginTransaction().remove(this@LoginByMobileWithAuthCodeFragment).commit()
        }

        binding.tvCountDown.setOnClickListener {
            // Checks only that the trimmed number is exactly 11 characters; digits are not
            // verified here.
            if (binding.edUserName.text.toString().trim().length != 11) {
                this.toast("请输入正确的手机号")
                return@setOnClickListener
            }

            if (!isCountDownFinish) {
                return@setOnClickListener
            }
            sendVerifyCode()
        }

        binding.btnLogin.setOnClickListener {
            if (!binding.cxProtocol.isChecked) {
                this.toast("请先勾选同意协议")
                return@setOnClickListener
            }
            // Login needs the latest sendAuthCode value to hold a success, so a send that later
            // fails and replaces it blocks login until a new send succeeds.
            if (vm.sendAuthCode.value?.success == null) {
                this.toast("请先获取验证码")
                return@setOnClickListener
            }
            it.hideSoftInput()
            vm.authCodeLogin(currentRoleType, binding.edUserName.text.toString(), binding.edVerifyCode.text.toString())
        }

        setSpanText()
    }

    override fun startObserve() {
        // success, tipErrorMsg and errorMsg are checked independently, so one result could trigger
        // more than one branch.
        vm.sendAuthCode.observe(this) {
            if (it.success != null) {
                this.toast("发送验证码成功")
                countDown()
            }

            // tipErrorMsg is shown as it is, while errorMsg gets a generic toast and is only
            // written to the log.
            if (it.tipErrorMsg != null) {
                isCountDownFinish = true
                this.toast(it.tipErrorMsg!!)
            }

            // 出现错误
            if (it.errorMsg != null) {
                isCountDownFinish = true
                this.toast("发送验证码失败,请稍后")
                Log.e(vm.TAG, "发生验证码失败: " + it.errorMsg)
            }
        }

        vm.loginData.observe(this) {
            if (it.success != null) {
                // Only a successful result moves on to saving the session; error results just show
                // a toast.
                saveLoginInfo2Main(it.success!!)
            }

            if (it.tipErrorMsg != null) {
                this.toast(it.tipErrorMsg!!)
            }

            // 出现错误
            if (it.errorMsg != null) {
                this.toast("登录失败,请稍后重试")
                Log.e(vm.TAG, "发生验证码失败: " + it.errorMsg)
            }
        }
    }

    private fun sendVerifyCode() {
        isCountDownFinish = false
        vm.sendVCode(currentRoleType, binding.edUserName.text.toString().trim())
    }

    private fun countDown() {
        // Runs 60 s in 1 s steps; each tick shows whole seconds left, e.g. 45300 ms remaining
        // displays 45.
        timer = object : CountDownTimer(60000, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountDown.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                // Re-enables the send button and restores its label once the minute has passed.
                isCountDownFinish = true
                binding.tvCountDown.text = resources.getText(R.string.get_verify_code)
            }
        }
        timer!!.start()
    }

    private fun setSpanText() {
        val mjSpan: SpannableStringBuilder = SpannableStringBuilder()
        mjSpan.append(CONSENT_PROTOCOL)
        // In CONSENT_PROTOCOL the two leading spaces put the first 《 at index 7, so this span
        // covers 7 to 13, the six characters of the first bracketed title; lastIndexOf finds the
        // second 《 at 14, covering 14 to 20, the end of the string.
        val span1 = CONSENT_PROTOCOL.indexOf("《")
        mjSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A transparent highlight stops the text view from tinting the tapped link.
                binding.tvProtocol.highlightColor = ContextCompat.getColor(this@LoginByMobileWithAuthCodeFragment.context!!, android.R.color.transparent)
                WebPageActivity.startActivity(this@LoginByMobileWithAuthCodeFragment.context, "示例应用隐私政策", KtSettings.privacyPoliciesUrl, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link in black_99 with no underline, overriding the default link look.
                ds.color = ContextCompat.getColor(this@LoginByMobileWithAuthCodeFragment.context!!, R.color.black_99)
                ds.isUnderlineText = false
            }
        }, span1, span1 + 6, 0)
        val span11 = CONSENT_PROTOCOL.lastIndexOf("《")
        mjSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                binding.tvProtocol.highlightColor = ContextCompat.getColor(this@LoginByMobileWithAuthCodeFragment.context!!, android.R.color.transparent)
                WebPageActivity.startActivity(this@LoginByMobileWithAuthCodeFragment.context, "示例应用用户协议", KtSettings.userAgreementsUrl, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginByMobileWithAuthCodeFragment.context!!, R.color.black_99)
                ds.isUnderlineText = false
            }
        }, span11, span11 + 6, 0)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.text = mjSpan
    }

    /**
     * Gives the points dialog three seconds before leaving for MainActivity; both branches end in
     * on2Main, with or without a dialog.
     */
    private val taskTimer: CountDownTimer = object : CountDownTimer(3000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            if (::taskDialog.isInitialized) {
                if (taskDialog.isShowing) {
                    taskDialog.dismiss()
                }
                on2Main()
            } else {
                on2Main()
            }
        }
    }

    private fun saveLoginInfo2Main(item: UserLoginInfoBean) {
        // Cancels any earlier run so a pending finish cannot open MainActivity a second time.
        taskTimer.cancel()
        KVManager.defaultKv.putInt("loginUserType", currentRoleType.userType)
        KVManager.defaultKv.putInt("roleType", currentRoleType.userType)
        KVManager.defaultKv.putInt("loginType", ThirdType.NATIVE.thirdType)
        KVManager.defaultKv.putInt("userId", item.userId)
        KVManager.defaultKv.putInt("userSchoolId", item.schoolId)
        if (item.userHeadImg != null) {
            KVManager.defaultKv.putString("userHeadImg", item.userHeadImg)
        }
        KVManager.defaultKv.putString("userName", item.userName)
        KVManager.defaultKv.putString("userFacultyId", item.facultyId.toString())
        if (item.facultyName != null) {
            KVManager.defaultKv.putString("userFacultyName", item.facultyName)
        }
        KVManager.defaultKv.putInt("userClassId", item.classId)
        // The last mobile number goes to settingsKv, apart from the session keys written to
        // defaultKv.
        KVManager.put(KVManager.settingsKv, "lastLoginMobile", item.mobile)
        // login_state is written last, after all the user fields.
        KVManager.defaultKv.putBoolean("login_state", true)

        // With no points title or a count of zero or less, the dialog is skipped and MainActivity
        // opens at once.
        if (item.pointsTitle == null || item.pointsNum <= 0) {
            on2Main()
        } else {
            taskDialog = CompleteTaskDialog(requireContext(), item.pointsNum, item.pointsTitle).also { it.show() }
            taskTimer.start()
        }
    }

    private fun on2Main() {
        startActivity(Intent(context, MainActivity::class.java))
        // Only a CxBaseActivity host has its activities finished; otherwise MainActivity simply
        // opens on top.
        if (activity is CxBaseActivity) {
            (activity as CxBaseActivity).finishAllActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both timers are cancelled so their callbacks no longer run after the fragment is
        // destroyed.
        timer?.cancel()
        timer = null
        taskTimer.cancel()
    }
}
