/*
 * Verifies the user with an SMS code and then cancels the account. isCountDownFinish and a
 * one-minute interval check gate the send button. sendCancelCode asks UserCancelViewModel for a
 * code, and the sendVcodeData observer either starts the countdown or reopens the button. The
 * submit button validates the typed code and userCancel sends it. On success, the userCancelData
 * observer clears defaultKv, logs out and opens LoginActivity.
 */
package com.fenvonix.teacher.ui.mine

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.fenvonix.student.databinding.ActivityUserCancelAuthBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.login.LoginActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.getStarMobile
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.manager.UserInfoManager
import com.drarero.base.utils.ActivityCollector
import com.drarero.base.utils.CountDownController

import dagger.hilt.android.AndroidEntryPoint

@PageName("用户注销")
@AndroidEntryPoint
class UserCancelAuthActivity : Hilt_UserCancelAuthActivity<ActivityUserCancelAuthBinding>() {

    private val countDownController by lazy { CountDownController(lifecycleScope) }
    private val vm: UserCancelViewModel by viewModels()

    /**
     * True means a send is allowed. It becomes false when a request or countdown starts, and true
     * again when a send fails or the countdown finishes.
     */
    private var isCountDownFinish = true

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.title = "用户注销"
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        val starMobile =
            KVManager.getString(KVManager.settingsKv, "lastLoginMobile", "")?.getStarMobile()
        binding.title.text = String.format("验证码发送至手机号\n+86 %s", starMobile)

        binding.submitBtn.setOnClickListener {

            hideSoftInput(it)

            // The trim removes leading and trailing characters up to and including the space
            // character, such as tabs and line breaks, before the checks below.
            val vCode = binding.codeEditText.editableText.toString().trim { it <= ' ' }

            if(vCode.isEmpty()){
                toast("请填写验证码")
                return@setOnClickListener
            }

            // Only codes shorter than six characters are rejected; a longer code goes to
            // userCancel unchanged.
            if(vCode.length < 6){
                toast("请输入完整验证码")
                return@setOnClickListener
            }else{
                userCancel(vCode)
            }

        }

        //发送验证码
        binding.sendCodeBtn.setOnClickListener {

            // While a code request or countdown runs, taps are ignored, so a second code request cannot start.
            if (!isCountDownFinish) {
                return@setOnClickListener
            }

            val mSendTime = System.currentTimeMillis()
            // A missing key reads as 0, so diffTime becomes the current epoch milliseconds and the
            // first tap always sends.
            val lastSendTime = KVManager.getLong("userLastVCodeTime", 0L)
            val diffTime = mSendTime - lastSendTime
            // Example: a code sent 20 s ago gives diffTime 20000, which is not over 60000, so the
            // button counts down the remaining 40000 ms instead of sending.
            if (diffTime > 1000 * 60) {
                isCountDownFinish = false
                sendCancelCode()
            } else {
                toast("请不要重复获取验证码")
                isCountDownFinish = false
                // count down only the time left of the one-minute interval
                countDown(1000 * 60 - diffTime)
            }

        }

    }

    override fun startObserve() {
        vm.sendVcodeData.observe(this) { resultModel ->
            resultModel.success?.let {
                toast("验证码发送成功")
                isCountDownFinish = false
                countDown()
            }

            resultModel.tipErrorMsg?.let {
                toast(it)
                //发送失败
                isCountDownFinish = true
            }

            //错误信息
            resultModel.errorWithCode?.let {
                // A code of 200 that arrives as an error is handled as a successful send and
                // starts the same countdown.
                if (it.code == 200) {
                    toast("验证码发送成功")
                    isCountDownFinish = false
                    countDown()
                } else {
                    toast(it.msg)
                    //发送失败
                    isCountDownFinish = true
                }
            }
        }

        vm.userCancelData.observe(this) { resultModel ->
            resultModel.success?.let {
                toast("注销成功")
                // Only defaultKv is cleared; settingsKv, which holds lastLoginMobile, is left as
                // it is.
                KVManager.clearAll(KVManager.defaultKv)
                UserInfoManager.instance.logout()
                startActivity(Intent(context, LoginActivity::class.java))
                ActivityCollector.finishAll()
            }

            resultModel.tipErrorMsg?.let {
                toast(it)
            }

            //错误信息
            resultModel.errorWithCode?.let {
                // As with sending, code 200 here is treated the same as success.
                if (it.code == 200) {
                    toast("注销成功")
                    KVManager.clearAll(KVManager.defaultKv)
                    UserInfoManager.instance.logout()
                    startActivity(Intent(context, LoginActivity::class.java))
                    ActivityCollector.finishAll()
                } else {
                    toast(it.msg)
                }
            }
        }

    }

    private fun userCancel(vCode:String){
        // plus builds a new map, so the default map is not modified, and a vcode key already in it
        // is replaced by the typed code.
        val paramMap = AppSettings.getDefaultParamMap().plus(mapOf("vcode" to vCode))
        vm.userCancelAccount(paramMap)
    }

    /**
     * Defaults to a full minute. The button shows the tick value divided by 1000 with integer
     * division, so 59500 shows 59.
     */
    private fun countDown(downTime: Long = 60000L) {
        countDownController.start(downTime, onTick = {
            binding.sendCodeBtn.text = (it / 1000).toString()
        }, onFinish = {
            isCountDownFinish = true
            binding.sendCodeBtn.text = "再次发送验证码"
        })
    }

    override fun onDestroy() {
        // Cancels the countdown before the activity's own destruction runs.
        countDownController.cancel()
        super.onDestroy()
    }

    private fun sendCancelCode() {
        //发送验证码
        val lastLoginMobile =
            KVManager.getString(KVManager.settingsKv, "lastLoginMobile", "") ?: ""
        // user_id falls back to 0 and mobile to an empty string when nothing is stored; type and
        // role_type are sent as fixed numbers.
        vm.sendVcode(
            mapOf(
                "type" to 4, "user_id" to KVManager.getInt("userId", 0),
                "role_type" to 1, "mobile" to lastLoginMobile,
            )
        )
    }

}
