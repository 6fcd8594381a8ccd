/*
 * Runs the settings screen, whose rows open the address page, agreement web pages or a version
 * update dialog, and whose switch sets personalised recommendations. On create it requests the
 * latest app version and, only when logged in, the user's personalisation setting. startObserve
 * handles the results. A version result runs checkUp, which decides whether the version row opens
 * the update dialog or just shows a toast. The personalisation result shows and sets the switch,
 * and toggling it sends the new status, whose success is broadcast on LiveDataBus.
 */
package com.fenvonix.teacher.ui.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivitySettingBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ext.showLoginDialog
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
import com.drarero.base.binding.PageName
import com.drarero.base.utils.LiveDataBus
import com.drarero.base.utils.VersionUtils
import com.drarero.model.VersionInfoBean
import com.drarero.ui.widget.dialog.VersionUpdateDialog
import dagger.hilt.android.AndroidEntryPoint

@PageName("设置")
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>() {
    private val vm: SettingViewModel by viewModels()
    /**
     * Set to true only by checkUp when the server version compares newer, and never reset within
     * this activity.
     */
    private var isNeedUp = false
    private var versionInfoBean: VersionInfoBean? = null //软件信息
    /**
     * Read lazily once, so a login made while this screen is open is not picked up by its checks.
     */
    private val isLogin by lazy { KVManager.getBoolean("login_state", false) }//是否登录

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        initClick()
        vm.checkAppVersion()
        if (isLogin) {
            vm.getUserPersonalise(AppSettings.defaultParamMap)
        } else {
            binding.clPersonalizedService.visibility = View.GONE
        }
        // Placeholder text that checkUp replaces once the version result arrives.
        binding.versionCheckLayout.setContentText("当前版本:5.6.0")
    }

    private fun initClick() {
        //收货地址
        binding.addressLayout.setListener {
            if (isLogin) {
                startActivity(Intent(context, UserAddressActivity::class.java))
            } else {
                showLoginDialog()
            }
        }
        //《畅想谷粒用户协议》
        binding.userAgreementsLayout.setListener {
            WebPageActivity.startActivity(context, "畅想谷粒用户协议", AppSkipUrlUtil.userAgreementsUrl, false)
        }
        //《畅想谷粒隐私政策》
        binding.privacyAgreementLayout.setListener {
            WebPageActivity.startActivity(context, "畅想谷粒隐私政策", AppSkipUrlUtil.privacyPoliciesUrl, false)
        }
        //版本更新
        binding.versionCheckLayout.setListener {
            if (isNeedUp) {
                showVersionDialog()
            } else {
                toast("当前是最新的版本了")
            }
        }
        //关于畅想谷
        binding.aboutCxgLayout.setListener {
            WebPageActivity.startActivity(context, "畅想谷", "http://www.company-home.example", false)
        }
        //畅想谷粒个人信息收集与使用清单
        binding.cxglCollectUserInfo.setListener {
            WebPageActivity.startActivity(context, "畅想谷粒个人信息收集与使用清单", AppSkipUrlUtil.cxglCollectUserInfoUrl, true)
        }

        //第三方信息公示
        binding.cxglShareUserInfo.setListener {
            WebPageActivity.startActivity(context, "畅想谷粒个人信息收集与使用清单", AppSkipUrlUtil.cxglShareUserInfoUrl, true)
        }
    }


    /**
     * The map plus operator builds a new map in which "status" overrides any same key from the
     * defaults; callers pass 1 for on and 0 for off.
     */
    private fun changeUserPersonalizedSwitch(stake: Int) {
        vm.setUserPersonaliseSetting(AppSettings.defaultParamMap + mapOf("status" to stake))
    }

    //检查更新
    private fun checkUp() {
        val androidVersion = vm.appUpDate.value?.success?.androidVersion
        // A missing androidVersion makes compareVersion null, which falls to the else branch like
        // any result other than 1.
        val compareVersion = androidVersion?.let { VersionUtils.compareVersion(it, "5.6.0") }
        if (compareVersion == 1) {
            binding.versionCheckLayout.setContentText("当前版本:5.6.0,发现新版本")
            isNeedUp = true
        } else {
            binding.versionCheckLayout.setContentText("5.6.0")
        }
    }

    //检查版本弹出框
    private fun showVersionDialog() {
        // versionInfoBean is stored before checkUp runs, and only checkUp sets isNeedUp, so it is
        // non-null whenever this is reached.
        val androidUrl = versionInfoBean!!.androidUrl
        VersionUpdateDialog(context)
            .setOnUpdateClick {
                it.dismiss()
                val intent = Intent()
                // Hands androidUrl to whatever app handles a view intent for it, usually a
                // browser, to download the update.
                intent.action = "android.intent.action.VIEW"
                val contentUrl = Uri.parse(androidUrl)
                intent.data = contentUrl
                startActivity(intent)
            }
            .show()
    }

    //显示登录弹窗
    private fun showLoginDialog() {
        context.showLoginDialog()
    }


    override fun startObserve() {
        //监听版本升级
        vm.appUpDate.observe(this, {
            it.success?.let { versionInfo ->
                versionInfoBean = versionInfo
                //判断是否需要升级
                checkUp()
            }
        })
        //监听个性化推荐开关
        vm.userPersonaliseDate.observe(this, {
            it.success?.let { personaliseInfo ->
                //显示Switch开关
                binding.clPersonalizedService.visibility = View.VISIBLE
                //设置Switch开关状态
                binding.switchOpenPersonalizedService.isChecked = personaliseInfo.personaliseFlag == 0
                //监听Switch开关
                binding.switchOpenPersonalizedService.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        changeUserPersonalizedSwitch(1)
                    } else {
                        changeUserPersonalizedSwitch(0)
                    }
                }
            }
            // On either kind of error the message is shown and the switch row is hidden again.
            it.tipErrorMsg?.let { it1 -> toast(it1);binding.clPersonalizedService.visibility = View.GONE; }
            it.errorWithCode?.let { it2 -> toast(it2.msg);binding.clPersonalizedService.visibility = View.GONE; }
        })

        vm.setUserPersonaliseData.observe(this, {
            it.success?.let {
                toast("操作成功")
                // Signals other observers of this channel that the personalisation flag changed.
                LiveDataBus.with("userPersonaliseFlagChange", String::class.java).postValue("refresh")
            }
            // Only the tip error is shown here; an errorWithCode result gets no message on this
            // screen.
            it.tipErrorMsg?.let { err -> toast(err) }
        })
    }
}
