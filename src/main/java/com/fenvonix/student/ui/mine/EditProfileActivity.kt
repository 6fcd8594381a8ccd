/*
 * Shows the user's profile from values cached in KVManager: the round head image, the nickname and
 * an SGSType status text. Tapping the name row opens ChangeUserNameActivity, and onRestart reads
 * the nickname again so that a change made there shows when the user comes back.
 */
package com.fenvonix.student.ui.mine

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.enums.SGSType
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.databinding.ActivityEditProfileBinding
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.widget.dialog.CompleteTaskDialog

class EditProfileActivity : BaseBindingActivity<ActivityEditProfileBinding>() {

    private var taskDialog: CompleteTaskDialog? = null

    // Closes the task dialog once the countdown ends
    private val timer = object : CountDownTimer(3000, 1000) {
        override fun onFinish() {
            if (taskDialog != null && taskDialog!!.isShowing) taskDialog!!.dismiss()
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.setTitle("编辑资料")
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }

        GlideUtil.loadCircleHead(context, KVManager.getString("userHeadImg", ""), binding.tvUserHeadImg)
        binding.tvUserName.text = KVManager.getString("userNickname", "")
        // The stored int maps to an SGSType, and 0 is used when no value is stored.
        val tip = SGSType.getSGSType(KVManager.getInt("SGSType",0)).tip
        // The last character of the tip is dropped, so the tip must not be empty, since
        // substring(0, -1) throws.
        binding.tvAuthenticationStake.text = tip.substring(0, tip.length - 1)

        initClick()
    }

    private fun initClick() {
        binding.userNameLayout.setOnClickListener {
            startActivity(Intent(context, ChangeUserNameActivity::class.java))
        }
    }

    /**
     * This runs when the stopped activity comes back to the front, for example after
     * ChangeUserNameActivity finishes.
     */
    override fun onRestart() {
        super.onRestart()

        binding.tvUserName.text = KVManager.getString("userNickname", "")
    }

    override fun activityName(): String {
        return "编辑资料页面"
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }
}
