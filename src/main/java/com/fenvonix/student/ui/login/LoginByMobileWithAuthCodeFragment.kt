/*
 * Runs login by mobile number and SMS verification code, letting the user pick a teacher or
 * student role before sending the code and logging in. initView wires the role tabs, the send-code
 * and login buttons, and the clickable consent text. Requests go through the view model, and
 * startObserve reacts to its two result streams. A sent code starts a 60-second resend lock
 * guarded by isCountDownFinish. A successful login writes the user data to MMKV and opens
 * MainActivity, either at once or three seconds after a points dialog.
 */
package com.fenvonix.student.ui.login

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
import com.fenvonix.student.bean.enums.LoginType
import com.fenvonix.student.bean.enums.RoleType
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.data.bean.VCodeBean
import com.drarero.model.ResultModel
import com.fenvonix.student.databinding.FragmentLoginByMobileWithAuthCodeBinding
import com.fenvonix.student.ui.MainActivity
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.cyronia.base.ext.hideSoftInput
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint

/**
 * 手机号验证登录
 */
@AndroidEntryPoint
class LoginByMobileWithAuthCodeFragment : Hilt_LoginByMobileWithAuthCodeFragment<FragmentLoginByMobileWithAuthCodeBinding>() {

    companion object {

        /**
         * The leading spaces keep the text apart from the checkbox, and the two 《…》 titles here
         * are what setSpanText finds by index to make clickable.
         */
        const val CONSENT_PROTOCOL = "  阅读并同意《隐私政策》和《用户协议》"
        const val LOGIN_TYPE: String = "loginType"

        @JvmStatic
        fun newInstance(roleType: RoleType): LoginByMobileWithAuthCodeFragment {
            return LoginByMobileWithAuthCodeFragment().apply {
                // The enum goes into the bundle as a Serializable and is read back with
                // getSerializable in initView.
                arguments = bundleOf(LOGIN_TYPE to roleType)
            }
        }
    }

    /**
     * Sent with the code request and the login call, and written to MMKV as the user type after
     * login.
     */
    var currentRoleType: RoleType = RoleType.TEACHER

    /**
     * Set false when a code request starts, and true again on a send error or when the 60-second
     * countdown ends; while false, the send button does nothing.
     */
    private var isCountDownFinish = true

    private val vm by viewModels<LoginByMobileWithAuthCodeViewModel>()

    private var timer: CountDownTimer? = null

    private var taskDialog: CompleteTaskDialog? = null

    /**
     * Runs only after a login that earned points: after 3000 ms it closes the points dialog if it
     * is still open and goes to the main screen. Its ticks are ignored.
     */
    private val taskTimer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            taskDialog?.takeIf { it.isShowing }?.dismiss()
            on2Main()
        }
    }

    override fun initView() {
        // Only STUDENT restyles the tabs here; a missing argument or TEACHER leaves the layout's
        // own styling.
        arguments?.getSerializable(LOGIN_TYPE)?.let {
            currentRoleType = it as RoleType
            if (currentRoleType == RoleType.STUDENT) {
                binding.tvStudent.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_round_corner_btn_blue_4dp)
                binding.tvStudent.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.tvTeacher.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray2_border_round_corner_4dp)
                binding.tvTeacher.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_66))
            }
        }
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
        // Closing only removes this fragment from the parent manager; the host activity stays.
        binding.ivClose.setOnClickListener { parentFragmentManager.beginTransaction().remove(this).commit() }
        binding.tvCountDown.setOnClickListener {
            // The number must be exactly 11 characters after trimming, and this check runs before
            // the resend lock.
            if (binding.edUserName.text.toString().trim().length != 11) {
                "请输入正确的手机号".toast()
                return@setOnClickListener
            }
            if (!isCountDownFinish) {
                return@setOnClickListener
            }
            sendVerifyCode()
        }
        binding.btnLogin.setOnClickListener {
            if (!binding.cxProtocol.isChecked) {
                "请先勾选同意协议".toast()
                return@setOnClickListener
            }
            // Login is allowed once any code request has succeeded, because the LiveData keeps
            // that last success value. The entered code itself is not checked here.
            if (vm.sendAuthCode.value?.success != null) {
                it.hideSoftInput()
                vm.authCodeLogin(
                    this@LoginByMobileWithAuthCodeFragment.currentRoleType,
                    binding.edUserName.text.toString(),
                    binding.edVerifyCode.text.toString()
                )
            } else {
                "请先获取验证码".toast()
            }
        }

        setSpanText()
    }

    override fun startObserve() {
        vm.apply {
            // The three fields are checked one by one, not as else branches. Only success starts
            // the countdown, and both error kinds unlock sending again.
            sendAuthCode.observe(this@LoginByMobileWithAuthCodeFragment, {
                if (it.success != null) {
                    "发送验证码成功".toast()
                    countDown()
                }

                if (it.tipErrorMsg != null) {
                    isCountDownFinish = true
                    it.tipErrorMsg?.toast()
                }

                if (it.errorMsg != null) {
                    isCountDownFinish = true
                    "发送验证码失败,请稍后".toast()
                    Log.e(TAG, "发生验证码失败: ${it.errorMsg}")
                }
            })

            loginData.observe(this@LoginByMobileWithAuthCodeFragment, {
                // A successful login stores the user data and starts navigation; errors only show
                // a toast.
                if (it.success != null) {
                    val userLoginInfoBean = it.success
                    saveLoginInfo2Main(userLoginInfoBean)
                }
                if (it.tipErrorMsg != null) {
                    it.tipErrorMsg?.toast()
                }

                if (it.errorMsg != null) {
                    "登录失败,请稍后重试".toast()
                    Log.e(TAG, "发生验证码失败: ${it.errorMsg}")
                }
            })

        }
    }

    private fun sendVerifyCode() {
        // Locks resending before the request goes out, so fast repeated taps cannot send several
        // requests.
        isCountDownFinish = false
        vm.sendVCode(currentRoleType, binding.edUserName.text.toString().trim())
    }

    private fun countDown() {
        // A new timer is created for each successful send and kept so onDestroy can cancel it.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 42500 ms left shows 42.
                binding.tvCountDown.text = "${millisUntilFinished / 1000}"
            }

            override fun onFinish() {
                isCountDownFinish = true
                binding.tvCountDown.text = resources.getText(R.string.get_verify_code)
            }

        }.also { it.start() }
    }

    private fun setSpanText() {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(CONSENT_PROTOCOL)

        // Each span covers a full 《…》 title: 《, four characters and 》 make 6, so the end index is
        // the start plus 6.
        val firstStartIndex: Int = CONSENT_PROTOCOL.indexOf("《")

        val firstEndIndex = firstStartIndex + 6
        val firstClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A transparent highlight stops the default colour from flashing over the pressed
                // link.
                binding.tvProtocol.setHighlightColor(
                    ContextCompat.getColor(
                        context!!,
                        android.R.color.transparent
                    )
                )
                WebPageActivity.startActivity(context, "示例应用隐私政策", KtSettings.privacyPoliciesUrl, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the links in a muted colour with no underline instead of the default link
                // look.
                ds.color = ContextCompat.getColor(context!!, R.color.black_99)
                ds.isUnderlineText = false
            }
        }
        stringBuilder.setSpan(
            firstClickSpan,
            firstStartIndex,
            firstEndIndex,
            0
        )

        // lastIndexOf finds the second title's opening 《, because both titles start with the same
        // character.
        val secondStartIndex: Int = CONSENT_PROTOCOL.lastIndexOf("《")
        val secondEndIndex = secondStartIndex + 6
        val secondClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                binding.tvProtocol.setHighlightColor(
                    ContextCompat.getColor(
                        context!!,
                        android.R.color.transparent
                    )
                )
                WebPageActivity.startActivity(context, "示例应用用户协议", KtSettings.userAgreementsUrl, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context!!, R.color.black_99)
                ds.isUnderlineText = false
            }
        }
        stringBuilder.setSpan(
            secondClickSpan,
            secondStartIndex,
            secondEndIndex,
            0
        )

        // ClickableSpan gets no clicks unless the TextView uses LinkMovementMethod.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()

        binding.tvProtocol.text = stringBuilder
    }

    private fun saveLoginInfo2Main(item: UserLoginInfoBean) {
        // Stops any pending delayed redirect before this result is saved.
        taskTimer.cancel()
        val defaultKv: MMKV = KVManager.defaultKv
        // Both keys get the same role value.
        defaultKv.putInt("loginUserType", currentRoleType.userType)
        defaultKv.putInt("roleType", currentRoleType.userType)
        defaultKv.putInt("loginType", LoginType.NATIVE.thirdType)
        defaultKv.putInt("userId", item.userId)
        defaultKv.putInt("userSchoolId", item.schoolId)
        // Nullable fields are written only when present, so a null leaves any older stored value
        // in place.
        item.userHeadImg?.let { defaultKv.putString("userHeadImg", it) }
        defaultKv.putString("userName", item.userName)
        defaultKv.putString("userFacultyId", item.facultyId.toString())
        item.facultyName?.let { defaultKv.putString("userFacultyName", it) }
        defaultKv.putInt("userClassId", item.classId)

        // The mobile number goes to the settings store, unlike the other values, which go to the
        // default store.
        KVManager.put(KVManager.settingsKv, "lastLoginMobile", item.mobile)
        defaultKv.putBoolean("login_state", true)

        // The points dialog appears only when there is a title and at least one point. For
        // example, pointsNum 5 with a title shows the dialog and waits 3 s, while pointsNum 0 goes
        // straight to the main screen.
        if (item.pointsTitle == null || item.pointsNum <= 0) {
            on2Main()
        } else {
            taskDialog = CompleteTaskDialog(requireContext(), item.pointsNum, item.pointsTitle).also { it.show() }
            taskTimer.start()
        }
    }

    private fun on2Main() {
        startActivity(Intent(context, MainActivity::class.java))
        // Other activities are finished only when the host is a CxBaseActivity; otherwise
        // MainActivity just opens on top.
        if (activity is CxBaseActivity) {
            (activity as CxBaseActivity).finishAllActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both timers stops their callbacks from reaching the binding or starting
        // MainActivity after the fragment is destroyed.
        taskTimer.cancel()
        timer?.cancel()
        timer = null
    }
}
