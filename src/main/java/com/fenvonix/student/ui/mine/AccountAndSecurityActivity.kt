/*
 * Account and security screen. It fills its rows from key-value storage, sends each row tap to
 * another screen and handles logout behind a confirmation dialog. The password row's title and its
 * target screen both depend on the "userNeedSetPassword" flag. That flag is read again in
 * onRestart so the title stays in step with where a tap will lead.
 */
package com.fenvonix.student.ui.mine

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityAccountAndSecuityBinding
import com.fenvonix.student.ui.login.LoginActivity
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog

class AccountAndSecurityActivity : BaseBindingActivity<ActivityAccountAndSecuityBinding>() {

    /**
     * Counts taps on the top bar title. It is never reset, so the count runs for the whole life of
     * the activity.
     */
    private var clickCount = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        initClick()
        binding.changePhoneNumberLayout.setContentText(KVManager.getString(KVManager.settingsKv,"mobileNum", ""))
        binding.changePasswordLayout.setTitleText(if (KVManager.getBoolean("userNeedSetPassword",false)) "设置密码" else "修改密码")
        binding.wxLayout.setContentText("未绑定")
    }

    private fun initTopBar(){
        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }
        binding.topBar.centerText?.setOnClickListener {
            clickCount += 1
            // This fires on taps 4, 9, 14 and so on. The fourth tap gives 4 % 5 == 4, and every
            // fifth tap after that matches again.
            if(clickCount % 5 == 4){
                TipKnowDialog(context,"提示",KtSettings.appSettingInfo).show()
            }
        }
    }

    private fun initClick(){
        binding.logoutLayout.setOnClickListener {
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确定")
                .setTitleText("确定要退出登录吗?")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener{
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                    // Only the confirm button logs out. The cancel button just dismisses the
                    // dialog.
                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()

                        logout()
                    }
                })
                .show()
        }
        binding.changePhoneNumberLayout.setListener {
            ChangePhoneNumberActivity.start(context,false)
        }
        // This checks the same flag as the row title. When it is set, the set-password screen
        // opens. Otherwise the phone-number screen opens with true, whereas the phone row passes
        // false.
        binding.changePasswordLayout.setListener {
            if (KVManager.getBoolean("userNeedSetPassword",false)){
                startActivity(Intent(context, MobileUserSetPasswordActivity::class.java))
            }else{
                ChangePhoneNumberActivity.start(context,true)
            }
        }
        binding.setPasswordLayout.setListener {
            startActivity(Intent(context, MobileUserSetPasswordActivity::class.java))
        }
        binding.wxLayout.setListener {
            toast("暂未开放,敬请期待")
        }
        binding.unsubscribeLayout.setListener {
            UserCancelActivity.startAct(context)
        }
    }

    /**
     * Reads the flag again when the activity comes back to the front, for example after the
     * set-password screen closes. This keeps the row title in step with what the click listener
     * will open.
     */
    override fun onRestart() {
        super.onRestart()
        binding.changePasswordLayout.setTitleText(if (KVManager.getBoolean("userNeedSetPassword",false)) "设置密码" else "修改密码")
    }

    /**
     * Clears the default key-value store, then starts the login screen before calling
     * finishAllActivity.
     */
    fun logout(){
        KVManager.clearAll(KVManager.defaultKv)
        startActivity(Intent(context,LoginActivity::class.java))
        finishAllActivity()
    }

    override fun activityName(): String {
        return "账号与安全页面"
    }
}
