/*
 * Offers two help paths for users who cannot log in. Changing the bound phone opens
 * ResetPhoneActivity and closes this screen. Resetting the password opens the phone-code screen
 * and keeps this one on the back stack. Callers pass a role through start, which mOnCreate reads
 * once and forwards to the password flow.
 */
package com.fenvonix.student.mvvm.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.activity.login.GetPhoneCodeActivity
import com.fenvonix.student.bean.enums.RoleType
import com.fenvonix.student.databinding.ActivityLoginEncounterProblemBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginEncounterProblemActivity :
    Hilt_LoginEncounterProblemActivity<ActivityLoginEncounterProblemBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, role: RoleType) {
            val intent = Intent(context, LoginEncounterProblemActivity::class.java)
            intent.putExtra("roleType", role)
            context.startActivity(intent)
        }
    }

    var currentRoleType: RoleType = RoleType.TEACHER

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // A missing or non-RoleType extra makes the cast throw; the exception is caught, so the
        // TEACHER default stays.
        try {
            currentRoleType = intent.getSerializableExtra("roleType") as RoleType
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }

        binding.clChangeBindingPhone.setOnClickListener {
            startActivity(Intent(context, ResetPhoneActivity::class.java))
            finish()
        }

        binding.clForgetPassword.setOnClickListener {//忘记密码
            GetPhoneCodeActivity.start(context, 2, true, currentRoleType)
        }
    }

    override fun startObserve() {

    }
}
