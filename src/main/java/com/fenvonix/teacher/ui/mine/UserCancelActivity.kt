/*
 * Shows the account-cancellation entry screen. It displays the last-login mobile number through
 * getStarMobile. The apply button either stops cancellation with a tip dialog or asks for
 * confirmation and then opens UserCancelAuthActivity, where the code check and the cancel request
 * happen. No LiveData is observed here.
 */
package com.fenvonix.teacher.ui.mine

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityUserCancelBinding
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.binding.PageName
import com.drarero.base.ext.getStarMobile
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog

import dagger.hilt.android.AndroidEntryPoint

@PageName("注销账号")
@AndroidEntryPoint
class UserCancelActivity : Hilt_UserCancelActivity<ActivityUserCancelBinding>() {
    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.title = "注销账号"
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        // The value is read from settingsKv with an empty default. If getString returns null, the
        // safe call leaves starMobile null, and String.format then writes "null" into the text.
        val starMobile =
            KVManager.getString(KVManager.settingsKv, "lastLoginMobile", "")?.getStarMobile()
        binding.accountInfo.text = String.format("将%s所绑定的账号注销", starMobile)

        binding.applyUnsubscribeBtn.setOnClickListener {

            // A school_stake value of 1 ends the click here: only the tip dialog is shown and the
            // confirmation dialog is never built.
            if (KVManager.getInt("school_stake", 0) == 1) {
                TipKnowDialog(context).setTipContent("您所在的学校已上线，如需注销请联系教务处")
                    .show()
                return@setOnClickListener
            }

            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, com.drarero.core.ui.R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .setLeftText("取消")
                .setRightText("注销")
                .setContentText("注销账号会清空所有信息和数据，您是否确认注销?")
                .setOnRightClick {
                    // The dialog is dismissed before the next screen starts. This activity is not
                    // finished, so pressing back from that screen returns here.
                    it.dismiss()
                    startActivity(Intent(context, UserCancelAuthActivity::class.java))
                }.show()
        }

    }

    /**
     * Empty because this screen observes no data.
     */
    override fun startObserve() {

    }
}
