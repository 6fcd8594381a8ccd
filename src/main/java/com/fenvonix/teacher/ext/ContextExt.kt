/*
 * Context extensions that gate navigation on the stored login_state flag. sgsClick picks one of
 * two activities by the stored SGSType, or LoginActivity when not logged in. showLoginDialog asks
 * for confirmation before opening LoginActivity.
 */
package com.fenvonix.teacher.ext

import android.content.Context
import android.content.Intent

import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.ui.mine.authentication.TeacherSgsActivity
import com.fenvonix.teacher.ui.mine.authentication.UserUnSGSSearchActivity
import com.drarero.ui.widget.dialog.MultipleChoiceDialog

fun Context.sgsClick(needSlideBottom: Boolean = false) {
    // 已登录 按认证类型去 [UserUnSGSSearchActivity] 或 [TeacherSgsActivity]
    if (KVManager.getBoolean("login_state", false)) {
        // SGSType 0, which is also the default when unset, selects UserUnSGSSearchActivity. Any
        // other value opens TeacherSgsActivity, the only target that receives keyNeedSlideBottom.
        val intent = if (KVManager.getInt("SGSType", 0) == 0) {
            Intent(this, UserUnSGSSearchActivity::class.java)
        } else {
            Intent(this, TeacherSgsActivity::class.java).apply {
                putExtra("keyNeedSlideBottom", needSlideBottom)
            }
        }
        startActivity(intent)
    } else {
        // 未登录 前去 [LoginActivity]
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
    }
}

fun Context.showLoginDialog() {
    MultipleChoiceDialog(this)
        .setContentText("是否前去登录?")
        .setOnRightClick {
            it.dismiss()
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }
        .show()
}

@JvmName("showLoginDialogFor")
fun showLoginDialog(context: Context) = context.showLoginDialog()
