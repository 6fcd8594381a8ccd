/*
 * Runs the launch screen. It hides the status bar and asks the user to accept the user agreement
 * and privacy policy before anything else starts. Consent is saved in the settings store. After
 * consent, third-party setup runs and the flow goes to WelcomeActivity on first open; otherwise it
 * requests an ad and, if logged in, refreshes the cached user profile. The ad response decides how
 * the screen leaves: a shown ad starts a three-second countdown, while no ad or a failed request
 * moves on after 1.5 seconds. Every path to MainActivity goes through gotoMain, and both network
 * calls are disposed at ON_DESTROY.
 */
package com.fenvonix.student.ui.activity

import android.app.Dialog
import android.content.Context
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
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenvonix.student.CxApplication
import com.fenvonix.student.R
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.databinding.ActivityLaunchBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.UserAgreementsAndPrivacyPoliciesDialog
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils

class LaunchActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLaunchBinding
    private var isAgree = false   //是否同意协议
    /**
     * Defaults to true when the settings store has no "isFirstOpen" key, which sends agreeRole to
     * WelcomeActivity instead of the ad.
     */
    private var isFirstOpen = false  //是否第一次打开

    companion object {
        private const val TAG = "LaunchActivity"
    }

    //计时器
    private val timer = object : CountDownTimer(3000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, so 2500 ms left shows 2. The timer is only
            // started from loadAd, after onCreate has set binding.
            binding.tvSkip.text = resources.getString(R.string.skip_with_sends, (millisUntilFinished / 1000).toInt())
        }

        override fun onFinish() {
            // Reached only if neither the skip button nor the ad button cancelled the timer first.
            gotoMain()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset to false every time this screen is created, before any consent check.
        KVManager.put(KVManager.defaultKv, "helpUserGetEquities", false)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 隐藏状态栏
        val windowsInsetsController = WindowCompat.getInsetsController(window, binding.root)
        windowsInsetsController.hide(WindowInsetsCompat.Type.statusBars())

        ImmersionBar
            .with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()

        // Consent defaults to not given and first open defaults to true when the keys are missing.
        isAgree = KVManager.getBoolean(KVManager.settingsKv, "isAgree", false)
        isFirstOpen = KVManager.getBoolean(KVManager.settingsKv, "isFirstOpen", true)

        // Must run after both flags are read, since it branches on isAgree and agreeRole branches
        // on isFirstOpen.
        requestConfirmAgreementsAndPrivacyPolicies()

        binding.tvSkip.setOnClickListener {
            // Cancelling first stops onFinish from calling gotoMain a second time.
            timer.cancel()
            gotoMain()
        }

    }


    /**
     * 确认用户协议与隐私政策
     */
    private fun requestConfirmAgreementsAndPrivacyPolicies() {
        // A stored agreement skips the dialog entirely.
        if (isAgree) {
            Log.e(TAG, "已同意用户隐私 检查权限 ")
            agreeRole()
        } else {
            Log.e(TAG, "未同意用户隐私: ")
            UserAgreementsAndPrivacyPoliciesDialog(this).setOnClickListener(object :
                    UserAgreementsAndPrivacyPoliciesDialog.OnClickListener {
                    override fun onRightClick(dialog: Dialog) {
                        Log.e(TAG, "同意用户隐私 ")
                        dialog.dismiss()
                        agreeRole()
                    }

                    // Declining does not close the app yet; it opens a second dialog that offers
                    // agreement again.
                    override fun onLeftClick(dialog: Dialog) {
                        dialog.dismiss()
                        refusedPermission()
                    }
                }).show()
        }

    }

    /**
     * 拒绝同意用户隐私
     */
    private fun refusedPermission() {
        Log.e(TAG, "拒绝同意用户隐私,关闭APP ")
        // Only the in-memory flag changes; the stored value is left as it was.
        isAgree = false
        //如果拒绝关闭APP
        MultipleChoiceDialog(this).setLeftColor(ContextCompat.getColor(this, R.color.red))
            .setRightColor(ContextCompat.getColor(this, R.color.app_color_main_theme))
            .setLeftText("暂不使用").setRightText("同意并继续")
            .setTitleText("你需要同意用户隐私协议才可以继续使用APP,如您不同意向示例学堂提供必要的授权,很遗憾,您将无法继续使用示例学堂")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // Finishing without starting another activity closes the launch screen, so the
                    // user never reaches MainActivity.
                    finish()
                }

                override fun onRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // Agreeing here takes the same path as agreeing in the first dialog.
                    agreeRole()
                }

            }).show()
    }

    /**
     * 已经同意用户隐私
     */
    private fun agreeRole() {
        isAgree = true
        // Persisted so later launches take the isAgree branch and skip both dialogs.
        KVManager.put(KVManager.settingsKv, "isAgree", true)
        //初始化第三方
        CxApplication.instance?.initThirdParty()
        if (isFirstOpen) {
            val intent = Intent(this, WelcomeActivity::class.java)
            startActivity(intent)
            // On first open neither the ad nor the profile refresh runs; the launch screen
            // finishes straight away.
            finish()
        } else {
            // The ad request and the profile refresh start together and do not wait for each
            // other; only the ad response decides when the screen leaves.
            loadAd()

            val loginState = KVManager.getBoolean("login_state", false)
            if (loginState) {
                //更新用户信息
                getAppUserInfo()
            }
        }
    }

    /**
     * 获取用户信息，刷新本地账号数据
     */
    private fun getAppUserInfo() {
        val requestMap = hashMapOf<String, Any?>()
        // A missing roleType counts as 1, so any value other than 2, such as 3, is sent with
        // role_type 1 and teacher_id.
        val roleType = KVManager.getInt("roleType", 1)  //不存在默认老师
        val userId = KVManager.getInt("userId", 0)
        val userSchool = KVManager.getInt("userSchoolId", 0)
        if (roleType == 2) {
            requestMap["user_id"] = userId
            requestMap["role_type"] = 2
            requestMap["school_id"] = userSchool
            requestMap["token"] = "aa"
            requestMap["student_id"] = userId
        } else {
            requestMap["user_id"] = userId
            requestMap["role_type"] = 1
            requestMap["school_id"] = userSchool
            requestMap["token"] = "aa"
            requestMap["teacher_id"] = userId
        }

        // Results arrive on the main thread, and the subscription is dropped once the activity is
        // destroyed.
        RetrofitClient.inStance.service.getAppUserInfo(requestMap)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                // Any other error code, or a failed request, leaves the cached profile unchanged;
                // failures are only logged.
                if (it.error == 200) {
                    KVManager.put("userName", it.data.userName)
                    KVManager.put("userNickname", it.data.nickname)
                    KVManager.put("userSchoolId", it.data.schoolId)
                    KVManager.put("userHeadImg", it.data.userHeadImg)
                    KVManager.put(KVManager.settingsKv, "mobileNum", it.data.mobile)
                    KVManager.put("userSchoolName", it.data.schoolName)
                    // Example: status 1 with schoolId 5 stores 1, while status 1 with schoolId 2,
                    // or status 99, stores 2.
                    if (it.data.status == 1 && it.data.schoolId != 2){
                        KVManager.put("school_stake", 1)
                    } else {
                        KVManager.put("school_stake", 2)
                    }
                    // Uses the roleType read before the request. Both flags come from the same
                    // studentPrepay value: 2 gives isMonitor true and studentPrepay false, while 5
                    // or 6 set both true. For other roles neither key is written here.
                    if (roleType == 2) {
                        //判断是否为监护人
                        KVManager.put(
                            "isMonitor",
                            arrayOf(2, 5, 6, 8).contains(it.data.studentPrepay)
                        )
                        KVManager.put(
                            "studentPrepay",
                            arrayOf(3, 4, 5, 6).contains(it.data.studentPrepay)
                        )
                    }

                    KVManager.put(
                        "SGSType", getUserSgsStake(
                            it.data.schoolId,
                            it.data.status,
                            it.data.cerStatus
                        )
                    )

                    if (roleType == 2) {
                        KVManager.put("userClassId", it.data.classId)
                    }
                    // Only a loginMode of 1 writes this flag; other values leave any earlier value
                    // in place.
                    if (it.data.loginMode == 1) {
                        KVManager.put("userNeedSetPassword", true)
                    }
                    KVManager.put("digitalBookPlatformCommonId", it.data.linkId)
                }
            }, {
                Log.e(TAG, "getAppUserInfo failed: ${it.message}")
            })
    }


    /**
     * 获取数字教材申请状态
     */
    private fun getUserSgsStake(
        schoolId: Int, status: Int, cerStatus: Int
    ): Int {
        //status 身份认证状态 1认证通过 99未认证  cerStatus 证明材料状态 -1未通过 0未提交 1审核通过
        if (schoolId == 2) { //其他学校
            // schoolId 2 gives 0 whatever the two statuses are.
            return 0
        } else if (status == 1 || (status == 99 && cerStatus == 1)) {
            // Reads roleType from the store again instead of taking it as a parameter. A missing
            // value or 1 gives 3, anything else gives 4; for example, status 99, cerStatus 1 and
            // roleType 2 give 4.
            return if (KVManager.getInt("roleType", 1) == 1) {  //老师
                3
            } else {
                4
            }
        } else if (status == 99 && cerStatus == 0) {
            return 1
        } else if (status == 99 && cerStatus == -1) {
            return 2
        } else {
            // Any other combination, such as status 0, or status 99 with cerStatus 5, gives 0.
            return 0
        }
    }

    /**
     * 获取广告数据
     */
    private fun loadAd() {
        RetrofitClient.inStance.service.loadAd()
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({

                // All three conditions must hold for the ad to show; anything else falls to the
                // delayed path below.
                if (it.error == 200 && it.data.showAdState == 1 && it.data.info != null) {
                    binding.avdGroup.visibility = View.VISIBLE
                    val data = it.data.info
                    data?.let { _ ->
                        Glide.with(this).load(data.imgUrl)
                            .apply(
                                RequestOptions().placeholder(R.mipmap.ebook_avd_bg)
                                    .fallback(R.mipmap.ebook_avd_bg)
                                    .error(R.mipmap.ebook_avd_bg)
                            )
                            .into(binding.ivAvd)
                        // The countdown starts only once the ad is shown, so onFinish moves on if
                        // nothing is tapped within three seconds.
                        timer.start()

                        binding.tv2Details.setOnClickListener {
                            timer.cancel()
                            // gotoMain runs before the target is opened, so MainActivity starts
                            // first and the target page starts above it.
                            gotoMain()
                            // Only target types 0 and 5 open anything; type 5 starts nothing when
                            // openJsonClass returns null.
                            when (data.targetType?.toInt()) {
                                0 -> {
                                    //H5
                                    WebPageActivity.startActivity(
                                        this,
                                        data.adTitle,
                                        data.targetUrl,
                                        data.shareDescribe,
                                        true,
                                        true
                                    )
                                }
                                5 -> {
                                    //跳转本页
                                    CxBusinessUtils.openJsonClass(
                                        this,
                                        data.newAndroidClassName,
                                        data.androidBundleParam,
                                        data.androidParam
                                    )?.let { intent ->
                                        startActivity(intent)
                                    }
                                }
                                else -> {
                                    ToastUtils.show("暂时无法跳转,请联系管理员")
                                    gotoMain()
                                }

                            }
                        }
                    }
                } else {
                    // Without an ad the launch screen stays 1.5 seconds before moving on. This
                    // Handler is not tied to the lifecycle; gotoMain's isFinishing check returns
                    // if the screen has already finished.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        gotoMain()
                    }, 1500)
                }
            }, {
                // A failed ad request takes the same 1.5-second path.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    gotoMain()
                }, 1500)
            })
    }

    private fun gotoMain() {
        // Once finish() has run, later calls from the timer, the buttons or the delayed posts
        // return here, so this screen starts MainActivity at most once.
        if (isFinishing) return
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so onFinish cannot fire after destruction.
        timer.cancel()
    }

    /**
     * Converter that disposes a stream when this activity reaches ON_DESTROY; used by both network
     * calls here.
     */
    fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }
}
