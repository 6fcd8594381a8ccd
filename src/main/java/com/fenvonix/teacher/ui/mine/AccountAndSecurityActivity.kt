/*
 * This is the account-and-security screen. It shows the stored mobile number and a password row
 * whose title and destination depend on the userNeedSetPassword flag, and sends the other rows to
 * their own screens. Logout asks for confirmation, then clears local state and the user session,
 * opens login and finishes every collected activity. Tapping the title text is a hidden trigger
 * that shows AppSettings.appSettingInfo.
 */
package com.fenvonix.teacher.ui.mine

import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.databinding.ActivityAccountAndSecuityBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.login.LoginActivity
import com.drarero.base.BaseActivity
import com.drarero.base.manager.UserInfoManager
import com.drarero.base.utils.ActivityCollector
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 账号和安全
 */
@AndroidEntryPoint
class AccountAndSecurityActivity : Hilt_AccountAndSecurityActivity<ActivityAccountAndSecuityBinding>() {

    @Inject
    lateinit var userManager: UserInfoManager

    /**
     * Counts taps on the top-bar title. It is never reset, so the hidden dialog comes back every
     * five taps.
     */
    private var clickCount = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        initClick()

        binding.changePhoneNumberLayout.setContentText(
            KVManager.getString(
                KVManager.settingsKv,
                "mobileNum",
                ""
            )
        )

        // The title comes from the flag read at creation. onRestart reads the flag again, so the
        // title follows any change made while this screen was stopped.
        binding.changePasswordLayout.setTitleText(
            if (KVManager.getBoolean(
                    "userNeedSetPassword",
                    false
                )
            ) "设置密码" else "修改密码"
        )

        binding.wxLayout.setContentText("未绑定")
    }

    override fun startObserve() {

    }

    private fun initTopBar() {
        binding.topBar.title = "账号与安全"
        binding.topBar.setLeftBackImgClick { finish() }

        binding.topBar.centerText?.setOnClickListener {
            clickCount++

            if (clickCount % 5 == 4) {
                TipKnowDialog(context)
                    .setTipContent(AppSettings.appSettingInfo)
                    .show()
            }
        }
    }

    private fun initClick() {
        binding.logoutLayout.setOnClickListener {
            MultipleChoiceDialog(context)
                .setContentText("确定要退出登录吗?")
                .setOnRightClick {
                    it.dismiss()
                    logout()
                }
                .show()
        }

        binding.changePhoneNumberLayout.setListener {
            ChangePhoneNumberActivity.start(context, false)
        }

        // When the flag is true, this row opens the set-password screen directly. Otherwise it
        // starts ChangePhoneNumberActivity with true, while the phone-number row passes false.
        binding.changePasswordLayout.setListener {
            if (KVManager.getBoolean(
                    "userNeedSetPassword",
                    false
                )
            ) {
                startActivity(Intent(context, MobileUserSetPasswordActivity::class.java))
            } else {
                ChangePhoneNumberActivity.start(context, true)
            }
        }

        binding.setPasswordLayout.setListener {
            startActivity(Intent(context, MobileUserSetPasswordActivity::class.java))
        }

        binding.wxLayout.setListener {
            toast("暂未开放,敬请期待")
        }

        binding.unsubscribeLayout.setListener {
            startActivity(Intent(context, UserCancelActivity::class.java))
        }

    }

    override fun onRestart() {
        super.onRestart()
        binding.changePasswordLayout.setTitleText(if (KVManager.getBoolean("userNeedSetPassword", false)) "设置密码" else "修改密码")
    }

    /**
     * Only defaultKv is wiped here; settingsKv, where mobileNum is read from, is left as it is.
     * LoginActivity is started before finishAll closes the tracked activities.
     */
    private fun logout() {
        KVManager.clearAll(KVManager.defaultKv)
        userManager.logout()
        startActivity(Intent(context, LoginActivity::class.java))
        ActivityCollector.finishAll()
    }
}
