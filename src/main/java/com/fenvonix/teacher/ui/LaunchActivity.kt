/*
 * Runs the splash screen: the user must accept the agreement and privacy terms, then the app goes
 * to WelcomeActivity on a first open, or otherwise shows an optional ad and moves on to
 * MainV2Activity. onCreate reads the stored flags, shows the consent prompt, and sets observers on
 * LaunchViewModel's userInfo and adData. agreeRole is the single point where third-party setup and
 * both view-model requests start. Ad results pick the exit path: a timed countdown, a tap on the
 * ad, the skip button, or a fallback delay when no ad is shown.
 */
package com.fenvonix.teacher.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityLaunchBinding
import com.fenvonix.teacher.TeacherApplication
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.color_red
import com.drarero.base.utils.CountDownController
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.ShowUserAgreementDialog
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity() {

    private lateinit var binding: ActivityLaunchBinding

    /**是否同意了用户隐私*/
    private var isAgree = false

    /**是否第一次打开App*/
    private var isFirstOpen = false

    private val vm: LaunchViewModel by viewModels()

    /**
     * 启动页图片显示的时间
     */
    private val countDownController: CountDownController by lazy {
        // The controller is built on first access and tied to lifecycleScope. onDestroy calls
        // cancel, so it is also created there if no ad ever started it.
        CountDownController(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //隐藏Android系统自带的状态栏跟导航栏
        WindowCompat.getInsetsController(window, binding.root).hide(WindowInsetsCompat.Type.statusBars())
        // Both the platform insets controller and ImmersionBar hide the system bars, so the splash
        // image fills the whole screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()

        // The defaults mean a fresh install counts as not yet agreed and as a first open. Nothing
        // in this class writes isFirstOpen back.
        isAgree = KVManager.getBoolean(KVManager.settingsKv, "isAgree", false)
        isFirstOpen = KVManager.getBoolean(KVManager.settingsKv, "isFirstOpen", true)

        // The consent check runs before anything else. The ad and user info requests are only made
        // through agreeRole, so nothing is fetched before the user accepts.
        requestConfirmAgreementsAndPrivacyPolicies()

        binding.tvSkip.setOnClickListener {
            countDownController.cancel()
            gotoMain()
        }

        // A new random id is written on every onCreate, so each launch overwrites the previous
        // value.
        KVManager.put(KVManager.settingsKv, "appLiveUuid", UUID.randomUUID().toString())

        // Only a successful result is stored. If the request fails, the previously cached user
        // fields stay as they were.
        vm.userInfo.observe(this) {
            it.success?.let {
                KVManager.put("userName", it.userName)
                KVManager.put("userSchoolId", it.schoolId)
                KVManager.put("userHeadImg", it.userHeadImg)
                KVManager.put(KVManager.settingsKv, "mobileNum", it.mobile)
                KVManager.put("userSchoolName", it.schoolName)
                // Example: status 1 with schoolId 5 stores 1, while status 1 with schoolId 2
                // stores 2.
                if (it.status == 1 && it.schoolId != 2) {
                    KVManager.put("school_stake", 1)
                } else {
                    KVManager.put("school_stake", 2)
                }
                val userSgsStake = CxBusinessUtils.getUserSgsStake(it.schoolId, it.status, it.cerStatus)
                KVManager.put("SGSType", userSgsStake)

                // The flag is only ever set to true here. Any other loginMode leaves an earlier
                // stored value unchanged.
                if (it.loginMode == 1) {
                    KVManager.put("userNeedSetPassword", true)
                }
                KVManager.put("digitalBookPlatformCommonId", it.linkId)
            }
        }

        // Every outcome of the ad request leads to the main screen: a shown ad by its countdown,
        // skip or tap, and a missing ad or an error through lazy2Main.
        vm.adData.observe(this) {

            val success = it.success
            if (success != null) {
                // The ad is shown only when showAdState is 1 and info is present. A success with
                // any other state takes the delayed route instead.
                if (success.showAdState == 1 && success.info != null) {
                    binding.avdGroup.visibility = View.VISIBLE
                    val avd = success.info

                    avd?.let {
                        Glide.with(this).load(avd.imgUrl).apply(
                            RequestOptions().placeholder(R.mipmap.ebook_avd_bg)
                                .fallback(R.mipmap.ebook_avd_bg).error(R.mipmap.ebook_avd_bg)
                        ).into(binding.ivAvd)

                        // Each tick value is divided by 1000 and truncated to whole seconds for
                        // the skip label, so 2999 shows as 2.
                        countDownController.start(3000, onTick = {
                            binding.tvSkip.text = getString(R.string.skip_with_sends, (it / 1000).toInt())
                        }) {
                            gotoMain()
                        }

                        // The main screen is started first and this activity finishes. The ad
                        // target is launched afterwards, so it opens on top of MainV2Activity.
                        binding.tv2Details.setOnClickListener {
                            countDownController.cancel()
                            gotoMain()
                            // targetType 0 opens a web page and 5 builds an intent from the ad's
                            // class name and params. Any other value only shows a toast, after the
                            // main screen has already been started.
                            when (avd.targetType) {
                                0 -> {
                                    WebPageActivity.startActivity(
                                        this@LaunchActivity,
                                        avd.adTitle,
                                        avd.targetUrl,
                                        avd.shareDescribe,
                                        true,
                                        true
                                    )
                                }

                                5 -> {
                                    val openJsonClass =
                                        CxBusinessUtils.openJsonClass(
                                            this@LaunchActivity,
                                            avd.newAndroidClassName,
                                            avd.androidBundleParam,
                                            avd.androidParam
                                        )
                                    // If no intent can be built, nothing more opens and the user
                                    // stays on the main screen.
                                    openJsonClass?.let { intent ->
                                        startActivity(intent)
                                    }
                                }

                                else -> {
                                    Toaster.show("暂时无法跳转,请联系管理员")
                                }
                            }
                        }

                    }
                } else {
                    lazy2Main()
                }
            }

            if (it.errorWithCode != null) {
                lazy2Main()
            }

            if (it.tipErrorMsg != null) {
                lazy2Main()
            }
        }

    }


    /**
     * Reads the in-memory isAgree, which onCreate has just loaded from storage. It either proceeds
     * straight away or waits for the dialog's agree or refuse callback.
     */
    private fun requestConfirmAgreementsAndPrivacyPolicies() {
        if (isAgree) {
            Log.e(TAG, "已同意用户隐私 检查权限 ")
            agreeRole()
        } else {
            Log.e(TAG, "未同意用户隐私: ")
            ShowUserAgreementDialog(this)
                .setAppName("知行书苑")
                .setUserAgreementUrl(AppSkipUrlUtil.userAgreementsUrl)
                .setPrivacyPolicyUrl(AppSkipUrlUtil.privacyPoliciesUrl)
                .setOpenWebPageAction { title, url ->
                    WebPageActivity.startActivity(this, title, url, false)
                }
                .setOnRefuseClick {
                    it.dismiss()
                    refusedPermission()
                }
                .setOnAgreeClick {
                    Log.e(TAG, "同意用户隐私 ")
                    it.dismiss()
                    agreeRole()
                }.show()
        }
    }


    /**
     * 拒绝权限
     */
    private fun refusedPermission() {
        Log.e(TAG, "拒绝同意用户隐私,关闭APP ")
        // Refusing opens a second chance. The left button closes the activity, and the right
        // button follows the same agreeRole path as agreeing in the first dialog.
        isAgree = false
        MultipleChoiceDialog(this)
            .setContentText("你需要同意用户隐私协议才可以继续使用APP,如您不同意向知行书苑提供必要的授权,很遗憾,您将无法继续使用知行书苑")
            .setLeftColor(color_red)
            .setRightColor(color_main_color_blue)
            .setLeftText("暂不使用")
            .setRightText("同意并继续")
            .setOnLeftClick {
                it.dismiss()
                finish()
            }
            .setOnRightClick {
                it.dismiss()
                agreeRole()
            }
            .show()
    }

    /**
     * 同意相应逻辑
     */
    private fun agreeRole() {
        // Agreement is saved before third-party setup runs, so later launches skip the dialog.
        isAgree = true
        KVManager.put(KVManager.settingsKv, "isAgree", true)
        //初始化第三方SDK
        TeacherApplication.instance?.initThirdParty()
        // A first open hands off to WelcomeActivity and makes neither the ad request nor the user
        // info request.
        if (isFirstOpen) {
            startActivity(Intent(this, WelcomeActivity::class.java))
            finish()
        } else {
            loadAd()
            // User info is refreshed only when a stored login_state is true. The ad loads either
            // way.
            if (KVManager.getBoolean("login_state", false)) getAppUserInfo()
        }
    }

    private fun getAppUserInfo() {
        // The ids fall back to 0 when none are stored, and the same stored user id is sent as both
        // user_id and teacher_id.
        val hashMapOf: MutableMap<String, Any> = HashMap(5)
        val userId = KVManager.getInt("userId", 0)
        val userSchoolId = KVManager.getInt("userSchoolId", 0)
        hashMapOf["user_id"] = userId
        hashMapOf["role_type"] = 1
        hashMapOf["school_id"] = userSchoolId
        hashMapOf["token"] = "aa"
        hashMapOf["teacher_id"] = userId
        vm.getUserInfo(hashMapOf)
    }

    private fun loadAd() {
        vm.loadAd()
    }

    /**
     * 启动页面并未成功显示，延迟跳转到首页
     */
    private fun lazy2Main() {
        // The 1500 ms delay runs in lifecycleScope, so if the activity is destroyed first the jump
        // is dropped.
        lifecycleScope.launch {
            delay(1500)
            gotoMain()
        }
    }

    private fun gotoMain() {
        // Finishing after the start removes the splash from the back stack, so pressing back on
        // the main screen does not return here.
        startActivity(Intent(this, MainV2Activity::class.java))
        finish()
    }

    override fun onDestroy() {
        // Cancels any running countdown so that its finish callback cannot call gotoMain after the
        // activity is gone.
        countDownController.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "LaunchActivity"
    }
}
