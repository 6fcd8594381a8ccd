/*
 * Shows help options for users who cannot log in. Back closes the screen, one entry opens
 * ResetPhoneActivity, and the other starts GetPhoneCodeActivity in forget-password mode.
 */
package com.fenvonix.teacher.ui.login

import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.databinding.ActivityLoginEncounterProblemBinding
import com.drarero.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description:  登录遇到问题界面
 */
@AndroidEntryPoint
class LoginEncounterProblemActivity :
    Hilt_LoginEncounterProblemActivity<ActivityLoginEncounterProblemBinding>() {

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "遇到问题"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.clChangeBindingPhone.setOnClickListener {
            startActivity(Intent(context,ResetPhoneActivity::class.java))
            // Finishing means that pressing back on the phone reset screen skips this page, while
            // the forget-password path leaves it on the stack.
            finish()
        }
        binding.clForgetPassword.setOnClickListener {
            //忘记密码
            GetPhoneCodeActivity.start4ForgetPassword(context)
        }
    }

    /**
     * Left empty because this screen holds no LiveData to observe.
     */
    override fun startObserve() {
    }

}
