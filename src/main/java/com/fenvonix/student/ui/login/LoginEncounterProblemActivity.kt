/*
 * A help screen for users who cannot log in. It reads the role from the intent extra, falling back
 * to TEACHER. The changed-phone row opens ResetPhoneActivity and closes this screen. The
 * forgot-password row opens GetPhoneCodeActivity with the role and leaves this screen under it.
 * start() writes the extra under the key mOnCreate reads. startObserve is empty because nothing is
 * observed.
 */
package com.fenvonix.student.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.bean.enums.RoleType
import com.fenvonix.student.databinding.ActivityLoginEncounterProblemBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginEncounterProblemActivity : Hilt_LoginEncounterProblemActivity<ActivityLoginEncounterProblemBinding>() {

    private var currentRoleType: RoleType = RoleType.TEACHER
    override fun mOnCreate(savedInstanceState: Bundle?) {
        try {
            // A missing extra gives null, and a value that is not a RoleType fails the cast.
            // Either way the exception is caught and TEACHER stays.
            currentRoleType = intent.getSerializableExtra("roleType") as RoleType
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.run {
            topBar.addLeftBackImgButton()
                .setOnClickListener { finish() }
            clChangeBindingPhone.setOnClickListener {
                startActivity(Intent(context, ResetPhoneActivity::class.java))
                // Finishing here means Back from the reset screen skips this screen.
                finish()
            }
            clForgetPassword.setOnClickListener {
                GetPhoneCodeActivity.start(context, 2, true, currentRoleType)
            }
        }
    }

    override fun startObserve() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context, role: RoleType) {
            val intent = Intent(context, LoginEncounterProblemActivity::class.java)
            intent.putExtra("roleType", role)
            context.startActivity(intent)
        }
    }
}
