/*
 * Shows the help screen for login problems, opened through start() with the caller's role.
 * mOnCreate reads the role back from the intent and wires the back button and two help paths.
 * Changing the bound phone opens ResetPhoneActivity and closes this screen. Forgetting the
 * password opens GetPhoneCodeActivity in reset mode with the current role and keeps this screen
 * open.
 */
package com.fenvonix.student.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.base.BaseMvvmActivity
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.bean.enums.RoleType
import com.fenvonix.student.databinding.ActivityLoginEncounterProblemBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * #Description   登录遇到问题
 */
@AndroidEntryPoint
class LoginEncounterProblemActivity : Hilt_LoginEncounterProblemActivity<ActivityLoginEncounterProblemBinding>() {


    /**
     * Stays TEACHER when the extra is missing or cannot be cast, because the failing cast is
     * caught below.
     */
    var currentRoleType: RoleType = RoleType.TEACHER

    companion object {
        @JvmStatic
        fun start(context: Context, role: RoleType) {
            val intent = Intent(context, LoginEncounterProblemActivity::class.java)
            // Must use the same "roleType" key that mOnCreate reads with getSerializableExtra.
            intent.putExtra("roleType", role)
            context.startActivity(intent)
        }
    }

    /**
     * Left empty because this screen observes no ViewModel data.
     */
    override fun startObserve() {

    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun mOnCreate(savedInstanceState: Bundle?) {
        try {
            // A missing extra yields null, and casting null to RoleType throws. The catch then
            // keeps the default role.
            currentRoleType = intent.getSerializableExtra("roleType") as RoleType
        } catch (error: Exception) {
            error.printStackTrace()
        }

        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }

        // 更换手机绑定
        binding.clChangeBindingPhone.setOnClickListener {
            startActivity(Intent(context, ResetPhoneActivity::class.java))
            // Finishing here means going back from the reset screen does not return to this one.
            finish()
        }

        // 忘记密码
        binding.clForgetPassword.setOnClickListener {
            // resultType 2 is passed unchanged. The role read from the intent decides which
            // account is reset.
            GetPhoneCodeActivity.start(
                context,
                resultType = 2,
                isResetPassword = true,
                roleType = currentRoleType
            )
        }


    }
}
