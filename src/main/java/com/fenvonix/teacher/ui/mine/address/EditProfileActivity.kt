/*
 * Shows the user's profile from values stored in KVManager: the head image, the nickname and a
 * label for the authentication type. Tapping the name row opens ChangeUserNameActivity. When the
 * activity restarts, it reads the nickname again so a changed name shows on return. startObserve
 * is empty, so nothing here observes a ViewModel.
 */
package com.fenvonix.teacher.ui.mine.address

import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.databinding.ActivityEditProfileBinding
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.enums.SGSType
import com.fenvonix.teacher.ui.mine.ChangeUserNameActivity
import com.drarero.base.BaseActivity
import com.drarero.base.utils.GlideUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity<ActivityEditProfileBinding>() {

    override fun startObserve() {
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setTitle("编辑资料")
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        GlideUtil.loadUserHeadImg(KVManager.getString("userHeadImg", ""), binding.tvUserHeadImg)
        binding.tvUserName.text = KVManager.getString("userNickname", "")

        // If no SGSType is stored, the lookup gets 0.
        val tip = SGSType.getSGSType(KVManager.getInt("SGSType", 0)).tip
        // Drop the last character of the tip
        binding.tvAuthenticationStake.text = tip!!.substring(0, tip.length - 1)

        initClick()
    }

    private fun initClick() {
        binding.userNameLayout.setOnClickListener {
            startActivity(Intent(context, ChangeUserNameActivity::class.java))
        }
    }

    /**
     * onRestart runs after the user comes back from ChangeUserNameActivity, so only the nickname
     * is reloaded here. The head image and the tip are not reloaded.
     */
    override fun onRestart() {
        super.onRestart()
        binding.tvUserName.text = KVManager.getString("userNickname", "")
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
