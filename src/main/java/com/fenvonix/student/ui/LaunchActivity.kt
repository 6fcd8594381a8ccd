/*
 * Runs the launch screen. On create it stores launch flags and checks the saved privacy-agreement
 * flag. Until the user agrees, it shows an agreement dialog and then a refusal dialog, and the
 * user can only accept or close. Accepting saves the flag and starts third-party setup. First-time
 * users then go to WelcomeActivity. Everyone else gets an optional ad, and logged-in users also
 * get a refresh of the cached user profile. The ad countdown, the skip button, the ad click and
 * the 1.5 second fallback all end in gotoMain, which opens MainActivity and finishes this screen.
 */
package com.fenvonix.student.ui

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
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenvonix.student.CxApplication
import com.fenvonix.student.R
import com.fenvonix.student.bean.LoadAdBean
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KVManager
import com.drarero.model.UserInfoBean
import com.fenvonix.student.databinding.ActivityLaunchBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.UserAgreementsAndPrivacyPoliciesDialog
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap
import java.util.UUID

class LaunchActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLaunchBinding
    /**
     * Read from settingsKv in onCreate and defaults to true when nothing is stored; nothing in
     * this class sets it to false.
     */
    private var isFirstOpen: Boolean = false
    private var isAgree: Boolean = false
    /**
     * Runs on the main looper and only holds the delayed gotoMain posts from loadAd; gotoMain and
     * onDestroy clear it with removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Counts 3000 ms in 1000 ms steps and is started only when an ad is shown.
     */
    private val timer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, so 2,999 ms left shows as 2.
            binding.tvSkip.text = resources.getString(R.string.skip_with_sends, (millisUntilFinished / 1000).toInt())
        }

        // The skip button and the ad click cancel the timer before calling gotoMain, so this does
        // not open MainActivity a second time.
        override fun onFinish() {
            gotoMain()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Written to defaultKv on every launch, so this flag starts each app run as false.
        KVManager.put(KVManager.defaultKv, "helpUserGetEquities", false)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The status bar is hidden twice, first through the window insets controller and then
        // again through ImmersionBar.
        WindowCompat.getInsetsController(window, binding.root)?.hide(WindowInsetsCompat.Type.statusBars())
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        isAgree = KVManager.getBoolean(KVManager.settingsKv, "isAgree", false)
        isFirstOpen = KVManager.getBoolean(KVManager.settingsKv, "isFirstOpen", true)
        requestConfirmAgreementsAndPrivacyPolicies()
        // Cancelling first stops the countdown's onFinish from calling gotoMain again.
        binding.tvSkip.setOnClickListener {
            timer.cancel()
            gotoMain()
        }
        // Writes a new random UUID on every launch, replacing the one from the previous run.
        KVManager.put(KVManager.settingsKv, "appLiveUuid", UUID.randomUUID().toString())

    }

    /**
     * 确认同意 用户协议隐私政策重要提示
     */
    private fun requestConfirmAgreementsAndPrivacyPolicies() {
        // A stored agreement skips both dialogs and goes straight to agreeRole.
        if (isAgree) {
            Log.e(TAG, "已同意用户隐私 检查权限 ")
            agreeRole()
        } else {
            Log.e(TAG, "未同意用户隐私: ")
            UserAgreementsAndPrivacyPoliciesDialog(this).setOnClickListener(object :
                UserAgreementsAndPrivacyPoliciesDialog.OnClickListener {

                // Declining does not close the app yet; it opens a second dialog that explains the
                // refusal.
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

    private fun refusedPermission() {
        Log.e(TAG, "拒绝同意用户隐私,关闭APP ")
        // Only the in-memory flag is cleared; the stored "isAgree" value is not changed here.
        isAgree = false
        MultipleChoiceDialog(this).setLeftColor(ContextCompat.getColor(this, R.color.red))
            .setRightColor(ContextCompat.getColor(this, R.color.app_color_main_theme)).setLeftText("暂不使用")
            .setRightText("同意并继续")
            .setTitleText("你需要同意用户隐私协议才可以继续使用APP,如您不同意向云帆学堂提供必要的授权,很遗憾,您将无法继续使用云帆学堂")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {

                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // Closes only this activity, and no later screen has been started at this
                    // point.
                    finish()
                }

                override fun onRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    agreeRole()
                }
            }).show()
    }

    private fun agreeRole() {
        // The flag is saved every time this runs, including launches where it was already true.
        isAgree = true
        KVManager.put(KVManager.settingsKv, "isAgree", true)
        // The safe call skips third-party setup when the application instance is null.
        CxApplication.instance?.initThirdParty()
        // The first-open path skips both the ad and the profile refresh.
        if (isFirstOpen) {
            startActivity(Intent(this, WelcomeActivity::class.java))
            finish()
        } else {
            loadAd()
            // 处理用户信息
            if (KVManager.getBoolean("login_state", false)) {
                getAppUserInfo()
            }
        }
    }
    // 刷新用户信息并存入 KV
    private  fun getAppUserInfo(){
        // The initial capacity of 5 matches the five keys written in either branch.
        val hashMap = HashMap<String, Any?>(5)
        val userType = KVManager.getInt("roleType", 1)
        val userId = KVManager.getInt("userId", 0)
        val schoolId = KVManager.getInt("userSchoolId", 0)
        // Only roleType 2 sends student_id. Any other value, including the default 1, sends
        // role_type 1 and teacher_id.
        if (userType == 2) {
            hashMap["user_id"] = userId
            hashMap["role_type"] = 2
            hashMap["school_id"] = schoolId
            hashMap["token"] = "aa"
            hashMap["student_id"] = userId
        } else {
            hashMap["user_id"] = userId
            hashMap["role_type"] = 1
            hashMap["school_id"] = schoolId
            hashMap["token"] = "aa"
            hashMap["teacher_id"] = userId
        }

        val observable = RetrofitClient.inStance.service.getAppUserInfo(hashMap)
        observable.compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose<BaseObjectBean<UserInfoBean>>())
            .subscribe(object : Consumer<BaseObjectBean<UserInfoBean>> {
                override fun accept(bean: BaseObjectBean<UserInfoBean>) {
                    // Only error 200 writes anything. Other codes are ignored without a message,
                    // and network failures are only logged.
                    if (bean.error == 200) {
                        // 保存用户基本信息信息
                        KVManager.put("userName", bean.data.userName)
                        KVManager.put("userNickname", bean.data.nickname)
                        KVManager.put("userSchoolId", bean.data.schoolId)
                        KVManager.put("userHeadImg", bean.data.userHeadImg)
                        KVManager.put(KVManager.settingsKv, "mobileNum", bean.data.mobile)
                        KVManager.put("userSchoolName", bean.data.schoolName)
                        // For example, status 1 with schoolId 5 stores 1, while status 1 with
                        // schoolId 2 stores 2.
                        if (bean.data.status == 1 && bean.data.schoolId !=2) {
                            KVManager.put("school_stake", 1)
                        }else KVManager.put("school_stake", 2)

                        if (userType == 2) {
                            // studentPrepay 5 sets both flags true, 4 sets only studentPrepay, 2
                            // sets only isMonitor, and 7 sets both false.
                            KVManager.put("isMonitor", listOf(2,5,6,8).contains(bean.data.studentPrepay))//学生班级管理是否有权限
                            KVManager.put("studentPrepay", listOf(3,4,5,6).contains(bean.data.studentPrepay))
                        }
                        // School and status values come from the response, but getUserSgsStake
                        // picks student or teacher from the stored roleType.
                        val SGSType = getUserSgsStake(bean.data.schoolId, bean.data.status, bean.data.cerStatus)
                        KVManager.put("SGSType", SGSType)
                        if (userType == 2) KVManager.put("userClassId", bean.data.classId)

                        // This only ever sets the flag to true; it is not cleared here when
                        // loginMode differs.
                        if (bean.data.loginMode == 1) KVManager.put("userNeedSetPassword", true)
                        KVManager.put("digitalBookPlatformCommonId", bean.data.linkId)
                    }

                }
            }, Consumer<Throwable> { Log.e(TAG, "getAppUserInfo failed: ${it.message}") })
    }
    //SGSType  0普通用户      1未激活      2未认证       3学生已激活认证   4老师已激活认证
    fun getUserSgsStake(schoolId:Int,status:Int,cerStatus:Int):Int{
        // schoolId 不为 2 的普通用户
        if (schoolId != 2) { return 0}
            // 已激活认证,按角色区分学生和老师
            else if (status == 1 || (status == 99 && cerStatus == 1)) { return if (KVManager.getInt("roleType", 1)==1) 3 else 4 }
            // 未激活
            else if (status == 99 && cerStatus == 0) { return 1}
            // 未认证
            else if (status == 99 && cerStatus == -1) { return 2 }
        // Reached when schoolId is 2 but no status case matches, such as status 0. For example,
        // schoolId 2, status 99 and cerStatus 1 gives 3 when roleType is 1 and 4 otherwise.
        return 0
    }
    private fun loadAd() {
        RetrofitClient.inStance.service.loadAd().compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose<BaseObjectBean<LoadAdBean>>())
            .subscribe(
                {
                    // The ad is shown only if all three conditions hold; anything else falls back
                    // to the 1.5 second delay.
                    if (it.error == 200 && it.data.showAdState == 1 && it.data.info != null) {
                        binding.avdGroup.visibility = View.VISIBLE
                        val adInfoBean = it.data.info
                        adInfoBean?.let { item ->
                            Glide.with(this)
                                .load(item.imgUrl)
                                .apply(
                                    RequestOptions().placeholder(R.mipmap.ebook_avd_bg).fallback(R.mipmap.ebook_avd_bg)
                                        .error(R.mipmap.ebook_avd_bg)
                                )
                                .into(binding.ivAvd)
                            // The countdown starts once the Glide request is queued, not when the
                            // image finishes loading.
                            timer.start()
                            binding.tv2Details.setOnClickListener {
                                timer.cancel()
                                // MainActivity is started and this screen finishes before the ad
                                // target opens, so pressing back from the target returns to
                                // MainActivity.
                                gotoMain()
                                when (item.targetType) {
                                    5 -> {
                                        // A null intent from openJsonClass is ignored, which
                                        // leaves the user on MainActivity only.
                                        val intent = CxBusinessUtils.openJsonClass(
                                            this, item.newAndroidClassName, item.androidBundleParam, item.androidParam
                                        )
                                        intent?.let {
                                            startActivity(intent)
                                        }
                                    }
                                    0 -> {
                                        WebPageActivity.startActivity(
                                            this, item.adTitle, item.targetUrl, item.shareDescribe, true, true
                                        )
                                    }
                                    else -> {
                                        ToastUtils.show("暂时无法跳转,请联系管理员")
                                    }
                                }
                            }
                        }
                    } else {
                        handler.postDelayed({
                            gotoMain()
                        }, 1500)
                    }
                },
                {
                    // A failed ad request waits the same 1.5 seconds before leaving, just like an
                    // ad that is not shown.
                    handler.postDelayed({
                        gotoMain()
                    }, 1500)
                }
            )
    }

    private fun gotoMain() {
        // Removes any pending delayed gotoMain so that it cannot start a second MainActivity.
        handler.removeCallbacksAndMessages(null)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onFinish cannot call gotoMain after the activity is destroyed.
        timer.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Disposes the subscription at ON_DESTROY, so network results are not delivered after this
     * activity is gone.
     */
    fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
        )
    }

    companion object {
        private const val TAG = "LaunchActivity"
    }
}
