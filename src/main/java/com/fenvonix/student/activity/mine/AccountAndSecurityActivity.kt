/*
 * Shows the account and security settings and sends each row to its screen: phone change, password
 * set or change, account cancellation and logout. mOnCreate fills the rows from stored values.
 * onRestart recomputes the password row title from the same userNeedSetPassword flag. The activity
 * registers with EventBus on create and unregisters on destroy, so a ChangePhoneData event posted
 * while it is alive updates the displayed number. Logout wipes the default KV store before handing
 * control to the login screen.
 */
package com.fenvonix.student.activity.mine

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.activity.login.LoginActivity
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.eventbus.ChangePhoneData
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.databinding.ActivityAccountAndSecuityBinding
import com.fenvonix.student.mvvm.ui.mine.MobileUserSetPasswordActivity
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountAndSecurityActivity : BaseBindingActivity<ActivityAccountAndSecuityBinding>() {
    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Registration happens before any other setup, and onDestroy undoes it, so these two calls
        // must stay paired.
        EventBus.getDefault().register(this)
        initTopBar()  // 初始化顶部导航栏
        initClick()  // 初始化界面控件

        binding.changePhoneNumberLayout.setContentText(KVManager.getString(KVManager.settingsKv, "mobileNum", ""))
        // This is the same expression as in onRestart. Keep both in step so the title matches the
        // branch the click listener takes.
        binding.changePasswordLayout.setTitleText(if (KVManager.getBoolean("userNeedSetPassword", false)) "设置密码" else "修改密码")
        binding.wxLayout.setContentText("未绑定")
    }

    private fun initTopBar(){
        binding.topBar.addLeftBackImgButton().setOnClickListener{
            finish()
        }
    }

    private fun initClick() {
        binding.logoutLayout.setOnClickListener {
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确定")
                .setTitleText("确定要退出登录吗?")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        logout()
                    }
                }).show()
        }

        binding.changePhoneNumberLayout.setListener {
            // 修改手机号码
            ChangePhoneNumberActivity.start(context, false)
        }

        binding.changePasswordLayout.setListener {
            // 修改密码
            if (KVManager.getBoolean("userNeedSetPassword", false)) {
                startActivity(Intent(context, MobileUserSetPasswordActivity::class.java))
            } else {
                ChangePhoneNumberActivity.start(context, true)
            }
        }

        binding.setPasswordLayout.setListener {
            startActivity(Intent(context, MobileUserSetPasswordActivity::class.java))
        }

        binding.wxLayout.setListener {
            // 微信绑定
            toast("暂未开放,敬请期待")
        }

        binding.unsubscribeLayout.setListener {
            // 注销账号
            UserCancelActivity.startAct(context)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The flag is read again each time the user comes back to this screen, so a value changed
        // while the activity was stopped updates the title without recreating it.
        binding.changePasswordLayout.setTitleText(if (KVManager.getBoolean("userNeedSetPassword", false)) "设置密码" else "修改密码")
    }

    fun logout(){
        // 退出登录
        KVManager.clearAll(KVManager.defaultKv)
        startActivity(Intent(context, LoginActivity::class.java))
        finishAllActivity()
    }

    /**
     * Delivery is on the main thread because the handler writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChange(data: ChangePhoneData) {
        binding.changePhoneNumberLayout.setContentText(data.phone)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check keeps unregister from running for an instance that is not on the
        // bus.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun activityName(): String {
        return "账号与安全页面"
    }
}
