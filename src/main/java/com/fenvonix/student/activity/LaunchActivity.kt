/*
 * Runs the launch screen, which first makes sure the user has accepted the privacy agreement. It
 * then either sends a first-time user to WelcomeActivity or loads a splash advertisement while
 * refreshing stored user info alongside it. Consent is kept in the settings store and gates
 * initThirdParty. An ad, when present, is shown with a 3-second countdown that the user can skip
 * or tap through; without one, MainActivity opens after 1.5 seconds. Both network subscriptions
 * are disposed at ON_DESTROY, and each route out of the screen ends in finish().
 */
package com.fenvonix.student.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.ObservableSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenvonix.student.CxApplication
import com.fenvonix.student.R
import com.fenvonix.student.bean.LoadAdBean
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.databinding.ActivityLaunchBinding
import com.drarero.model.UserInfoBean
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.util.CxBusinessUtils
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.UserAgreementsAndPrivacyPoliciesDialog
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import java.util.HashMap

class LaunchActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLaunchBinding
    private var isAgree = false
    private var isFirstOpen = false

    companion object {
        private const val TAG = "LaunchActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset to false on every launch, before any other step runs.
        KVManager.put(KVManager.defaultKv, "helpUserGetEquities", false)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.getInsetsController(window, binding.root).hide(WindowInsetsCompat.Type.statusBars())
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        isAgree = KVManager.getBoolean(KVManager.settingsKv, "isAgree", false)
        isFirstOpen = KVManager.getBoolean(KVManager.settingsKv, "isFirstOpen", true)
        requestConfirmAgreementsAndPrivacyPolicies()
        // Cancelling the timer first keeps onFinish from calling gotoMain a second time.
        binding.tvSkip.setOnClickListener {
            timer.cancel()
            gotoMain()
        }
    }

    /**
     * 请求是否同意用户隐私
     */
    private fun requestConfirmAgreementsAndPrivacyPolicies() {
        if (isAgree) {
            Log.e(TAG, "已同意用户隐私 检查权限 ")
            agreeRole()
        } else {
            Log.e(TAG, "未同意用户隐私: ")
            UserAgreementsAndPrivacyPoliciesDialog(this)
                .setOnClickListener(object : UserAgreementsAndPrivacyPoliciesDialog.OnClickListener {
                    override fun onLeftClick(dialog: Dialog) {
                        dialog.dismiss()
                        refusedPermission()
                    }
                    override fun onRightClick(dialog: Dialog) {
                        Log.e(TAG, "同意用户隐私 ")
                        dialog.dismiss()
                        agreeRole()
                    }
                }).show()
        }
    }


    /**
     * 拒绝同意用户隐私
     */
    private fun refusedPermission() {
        Log.e(TAG, "拒绝同意用户隐私,关闭APP ")
        // Only the in-memory field changes and nothing is persisted, so a later launch asks again.
        isAgree = false
        MultipleChoiceDialog(this)
            .setLeftColor(ContextCompat.getColor(this,R.color.red))
            .setRightColor(ContextCompat.getColor(this,R.color.app_color_main_theme))
            .setLeftText("暂不使用")
            .setRightText("同意并继续")
            .setTitleText("你需要同意用户隐私协议才可以继续使用APP,如您不同意向畅想谷粒提供必要的授权,很遗憾,您将无法继续使用畅想谷粒")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // Declining twice closes the launcher without storing consent or initialising
                    // third-party libraries.
                    finish()
                }

                override fun onRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    agreeRole()
                }
            })
            .show()
    }


    /**
     * 同意用户隐私
     */
    private fun agreeRole() {
        isAgree = true
        // Consent is persisted before initThirdParty runs, so third-party setup happens only after
        // the user has agreed.
        KVManager.put(KVManager.settingsKv, "isAgree", true)
        CxApplication.instance?.initThirdParty()
        // A first open goes straight to WelcomeActivity and finishes, skipping both the ad and the
        // user-info refresh.
        if (isFirstOpen) {
            startActivity(Intent(this@LaunchActivity, WelcomeActivity::class.java))
            finish()
        } else {
            // Leaving the screen depends only on the ad request; the user-info request runs
            // alongside it and never delays navigation.
            loadAd()
            val loginState = KVManager.getBoolean("login_state", false)
            if (loginState) {
                getAppUserInfo()
            }
        }
    }

    /**
     * 获取用户信息
     */
    private fun getAppUserInfo() {
        val map: MutableMap<String, Any> = HashMap(5)
        val roleType: Int =KVManager.getInt("roleType", 1)
        val userId: Int =KVManager.getInt("userId", 0)
        val schoolId: Int =KVManager.getInt("userSchoolId", 0)
        // Any roleType other than 2 takes the teacher branch, and the id is repeated as student_id
        // or teacher_id. Example: roleType 1, userId 42, schoolId 7 sends user_id 42, role_type 1,
        // school_id 7, teacher_id 42.
        if (roleType == 2) {
            map["user_id"] = userId
            map["role_type"] = 2
            map["school_id"] = schoolId
            map["token"] = "aa"
            map["student_id"] = userId
        } else {
            map["user_id"] = userId
            map["role_type"] = 1
            map["school_id"] = schoolId
            map["token"] = "aa"
            map["teacher_id"] = userId
        }
        val proxy: ObservableSubscribeProxy<BaseObjectBean<UserInfoBean>> =
            RetrofitClient.inStance.service.getAppUserInfo(map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
        // On success the handler stores the profile, while failures are only logged. Because
        // disposal happens at ON_DESTROY, a response arriving after gotoMain has finished the
        // activity is dropped and nothing is stored.
        proxy.subscribe(AppUserInfoHandler(roleType, this@LaunchActivity)) {
            Log.e(TAG, "getAppUserInfo failed: ${it.message}")
        }
    }

    /**
     * schoolId 2 gives 0 before anything else. Status 1, or 99 with cerStatus 1, gives 3 for a
     * stored roleType of 1 and 4 otherwise. Status 99 with cerStatus 0 gives 1, 99 with -1 gives
     * 2, and anything else gives 0. Since && binds tighter than ||, status 1 qualifies whatever
     * cerStatus is.
     */
    fun getUserSgsStake(schoolId: Int, status: Int, cerStatus: Int): Int {
        return if (schoolId == 2) {
            0
        } else if (status == 1 || status == 99 && cerStatus == 1) {
            if (KVManager.getInt("roleType", 1) ==1) 3 else 4
        } else if (status == 99 && cerStatus == 0) {
            1
        } else if (status == 99 && cerStatus == -1) {
            2
        } else {
            0
        }
    }

    /**
     * 加载启动页广告图
     */
    private fun loadAd() {
        val proxy = RetrofitClient.inStance.service.loadAd()
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
        proxy.subscribe({ bean: BaseObjectBean<LoadAdBean> ->
            if (bean.error == 200 && bean.data.showAdState == 1 && bean.data.info != null) {
                binding.avdGroup.visibility=(View.VISIBLE)
                val splashScreenBean = bean.data.info
                if (splashScreenBean != null) {
                    Glide.with(this@LaunchActivity)
                        .load(splashScreenBean.imgUrl)
                        .apply(
                            RequestOptions()
                                .placeholder(R.mipmap.ebook_avd_bg)
                                .fallback(R.mipmap.ebook_avd_bg)
                                .error(R.mipmap.ebook_avd_bg)
                        )
                        .into(binding.ivAvd)
                    // The countdown starts once the image request is issued, not when the image
                    // has finished loading.
                    timer.start()
                    // MainActivity is started before the target, so the target opens on top of it.
                    // targetType 5 builds an intent from the class name and parameters and does
                    // nothing if that yields null. Type 0 opens the web page, and any other value
                    // only shows a toast.
                    binding.tv2Details.setOnClickListener {
                        timer.cancel()
                        gotoMain()
                        when (splashScreenBean.targetType) {
                            5 -> {
                                val intent = CxBusinessUtils.openJsonClass(this@LaunchActivity,splashScreenBean.androidClassName,splashScreenBean.androidBundleParam,splashScreenBean.androidParam )
                                if(intent!=null) startActivity(intent)
                            }
                            0 -> WebPageActivity.startActivity(this@LaunchActivity, splashScreenBean.adTitle, splashScreenBean.targetUrl, splashScreenBean.shareDescribe,true,true)
                            else -> {
                                ToastUtils.show("暂时无法跳转,请联系管理员")
                            }
                        }
                    }
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed({ gotoMain() }, 1500L)
            }
        }) { throwable: Throwable? -> Handler(Looper.getMainLooper()).postDelayed({ gotoMain() }, 1500L) }
    }

    private val timer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 2400 ms remaining shows as 2.
            binding.tvSkip.text = resources.getString(R.string.skip_with_sends, (millisUntilFinished / 1000).toInt())
        }

        override fun onFinish() {
            gotoMain()
        }
    }

    private fun gotoMain() {
        startActivity(Intent(this@LaunchActivity, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onFinish cannot start MainActivity after this activity is gone.
        timer.cancel()
    }

    fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        // Generic in T so one helper serves both the user-info and the ad streams.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }
}
