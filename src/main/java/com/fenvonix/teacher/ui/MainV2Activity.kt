/*
 * Runs the teacher app's main screen. It shows three fragments in a non-swipeable ViewPager2 that
 * stays in step with a bottom navigation bar. `mOnCreate` sets up the page, OpenInstall and back
 * handling, then asks the view model for version and settings data. The observers in
 * `startObserve` react to those results. They may open an update dialog, or an ad dialog once the
 * ad image has been cached. The `fragments` list, `mExitTime` and `wakeUpAdapter` are shared
 * across callbacks: `wakeUpAdapter` is set to null after a restart or destroy, which stops later
 * wake-up handling.
 */
package com.fenvonix.teacher.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityMainV2Binding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp16
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.drarero.base.manager.UserInfoManager
import com.drarero.base.utils.ActivityCollector
import com.drarero.base.utils.VersionUtils
import com.drarero.core.ui.databinding.DialogMainAdBinding
import com.drarero.model.AppHomeAdDialogBean
import com.drarero.ui.widget.dialog.VersionUpdateDialog
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@PageName("老师APP首页")
@AndroidEntryPoint
class MainV2Activity : Hilt_MainV2Activity<ActivityMainV2Binding>() {
    /**
     * Used only in `openMainAdUrl`, for the login check and the `$userId` value.
     */
    @Inject
    lateinit var userManager: UserInfoManager

    private val vm: MainV2ViewModel by viewModels<MainV2ViewModel>()

    /**
     * The list order is the page position (0 home, 1 digital book, 2 mine). It must match the
     * order of the bottom menu items, because both listeners map positions to menu items by index.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()


    // 用于记录第一次点击返回键时的时间戳
    private var mExitTime: Long = 0

    /**
     * The callback is enabled from construction and sends every back press to `exit`. It is added
     * in `mOnCreate` and removed in `onDestroy`.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPressed()
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // 沉浸式状态栏，深色字体
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()
        // The SDK is initialised only after the stored policy consent, but `getWakeUp` below runs
        // either way.
        val agreePolicy =
            KVManager.getBoolean(KVManager.settingsKv, "isAgree", false)
        if (agreePolicy) {
            OpenInstall.init(this)
        }
        //通过intent获取唤醒传递的参数
        val intent = this.intent
        // `wakeUpAdapter` is only set to null in `onRestart` and `onDestroy`, so it is still
        // non-null here and `!!` does not throw.
        OpenInstall.getWakeUp(intent, wakeUpAdapter!!)
        initPage()
        //请求新的APP版本数据
        checkAppVersion()

        registerBackDispatcher()
        vm.getAppSetting(AppSettings.defaultParamMap)
    }

    override fun startObserve() {
        // Only a non-null `success` triggers `checkUp`, which reads the same result back from
        // `vm.appUpDate.value`.
        vm.appUpDate.observe(this) {
            it.success?.let { _ ->
                checkUp()
            }
        }
        vm.appSettingData.observe(this) {
            val success = it.success
            // The ad dialog is shown only when `show` equals exactly 1.
            if (success != null && success.adDialogInfo.show == 1) {
                cacheImageAndShowDialog(success.adDialogInfo)
            }
        }
    }

    private fun initPage() {
        // 注册页面
        fragments.add(HomepageV2Fragment())
        fragments.add(DigitalBookV2Fragment())
        fragments.add(UserMineV2Fragment.newInstance())
        //底部导航栏样式
        binding.bottomNav.setItemTextAppearanceActive(R.style.bottom_normal_text)
        binding.bottomNav.setItemTextAppearanceInactive(R.style.bottom_select_text)

        // Each menu id maps to a fixed page index, with no smooth scroll. Returning true lets the
        // bar mark the item as selected, and an unknown id returns false.
        binding.bottomNav.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.home_page -> {
                    binding.pager.setCurrentItem(0, false)
                    true
                }
                R.id.digital_book -> {
                    binding.pager.setCurrentItem(1, false)
                    true
                }
                R.id.mine -> {
                    binding.pager.setCurrentItem(2, false)
                    true
                }
                else -> false
            }
        }

        val pagerAdapter = FragmentPagerAdapter(this, fragments)

        // This keeps the bar in step in the other direction: the menu item at the same position is
        // checked. Returning to position 0 also calls `onHomeTabSelected` on the home fragment.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val menuItem = binding.bottomNav.menu.getItem(position)
                menuItem.isChecked = true

                // 如果切换回首页，通知首页
                if (position == 0) {
                    val homeFragment = fragments.getOrNull(0) as? HomepageV2Fragment
                    homeFragment?.onHomeTabSelected()
                }
            }
        })

        // With swiping off, pages change only through the bar. Setting the offscreen limit to the
        // list size (3) keeps every fragment alive.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = pagerAdapter
        binding.pager.offscreenPageLimit = fragments.size
    }

    private fun checkAppVersion() {
        vm.checkAppVersion()
    }

    private fun checkUp() {
        val androidVersion = vm.appUpDate.value?.success?.androidVersion
        // The dialog shows only when `compareVersion` returns exactly 1 for the server version
        // against the fixed "5.6.0". A null version gives a null result, so no dialog appears.
        val compareVersionResult = androidVersion?.let { VersionUtils.compareVersion(it, "5.6.0") }
        if (compareVersionResult == 1) {
            showVersionDialog()
        }
    }

    /**
     * 显示APP版本更新弹窗
     */
    private fun showVersionDialog() {
        // The URL is read once, when the dialog is built, and captured by the click lambda.
        val androidUrl = vm.appUpDate.value?.success?.androidUrl
        val versionUpdateDialog = VersionUpdateDialog(context)
        versionUpdateDialog.setOnUpdateClick { dialog ->
            dialog.dismiss()
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = androidUrl?.let { Uri.parse(it) }
            }
            startActivity(intent)
        }
        versionUpdateDialog.show()
    }

    ///////////////////////////////////////////////////////////////////////////
    // 弹窗处理
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 使用 Glide，加载图片并缓存后，弹广告窗
     */
    private fun cacheImageAndShowDialog(dialogInfo: AppHomeAdDialogBean) {
        // `lifecycleScope` cancels this coroutine when the activity is destroyed. The blocking
        // `get()` runs on IO so the download does not stall the main thread.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    Glide.with(this@MainV2Activity)
                        .downloadOnly()
                        .load(dialogInfo.image)
                        .submit()
                        .get()
                }.onFailure {
                    // A failed download is only logged. The dialog is still shown, and Glide loads
                    // the image again when it is displayed.
                    Log.e(TAG, "cacheImageAndShowDialog: 图片缓存失败: ${it.message}")
                }
            }
            // The download can take long enough for the activity to finish before it returns, so
            // the state is checked again before showing the dialog.
            if (!isFinishing && !isDestroyed) { // 检查Activity是否仍然有效
                showAdDialog(dialogInfo)
            }
        }
    }

    /**
     * 弹广告窗
     */
    fun showAdDialog(dialogInfo: AppHomeAdDialogBean) {
        if (isFinishing || isDestroyed) return // 防止在Activity销毁后操作UI

        // 使用自定义主题样式
        val dialog = Dialog(context, com.drarero.feature.epub.R.style.CustomDialog)
        val binding = DialogMainAdBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        // 计算弹窗尺寸
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        // For example, a 1080×2400 screen gives a dialog of 810×1680 pixels.
        val dialogWidth = (screenWidth * 0.75).toInt()
        val dialogHeight = (screenHeight * 0.7).toInt()

        // Clearing these two flags keeps the dialog window laid out inside normal screen bounds,
        // so the size set below applies.
        dialog.window?.let { window ->
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            // 设置弹窗尺寸和位置
            window.setLayout(dialogWidth, dialogHeight)
            window.setGravity(Gravity.CENTER)

            // 设置透明背景，去除默认边框阴影
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // 圆角图片
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(dp16.toInt()))
        // This load is normally served from the cache filled by `cacheImageAndShowDialog`.
        Glide.with(this)
            .load(dialogInfo.image)
            .apply(requestOptions)
            .into(binding.ivContent)


        // 点击图片的处理
        binding.ivContent.setOnClickListener {
            openMainAdUrl(dialogInfo)
            dialog.dismiss()
        }

        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun openMainAdUrl(dialogInfo: AppHomeAdDialogBean) {
        // `$mobile` and `$userId` are replaced only when the user is logged in, but `$roleType` is
        // always replaced with "1". For example, "?u=$userId&r=$roleType" with user id 42 becomes
        // "?u=42&r=1". When logged out it becomes "?u=$userId&r=1".
        var url = dialogInfo.url
        // 替换参数
        val userManager = userManager
        if (userManager.isLoggedIn()) {
            if (url.contains("\$mobile")) {
                // The stored mobile number defaults to an empty string when missing.
                url = url.replace("\$mobile", KVManager.getString(KVManager.settingsKv, "mobileNum", "").toString())
            }
            if (url.contains("\$userId")) {
                url = url.replace("\$userId", userManager.userId.toString())
            }
        }

        if (url.contains("\$roleType")) {
            url = url.replace("\$roleType", "1")
        }

        // 打开广告内容
        WebPageActivity.startActivity(context, dialogInfo.title, url, false)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 按下返回键
    ///////////////////////////////////////////////////////////////////////////

    private fun handleBackPressed() {
        exit()
    }

    //退出程序
    private fun exit() {
        // The first press, or any press more than 2000 ms after the stored time, shows a toast and
        // records the time. Because `mExitTime` starts at 0, the very first press always takes
        // this branch. For example, presses at t and t+1500 exit, while presses at t and t+2500
        // only toast twice.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            toast("再按一次退出畅想谷粒")
            mExitTime = System.currentTimeMillis()
        } else {
            // The flag is written before every activity is finished.
            KVManager.put(KVManager.settingsKv, "countDownIsFinish", true)
            ActivityCollector.finishAll()
        }
    }

    private fun registerBackDispatcher() {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun unregisterBackDispatcher() {
        backPressedCallback.remove()
    }

    ///////////////////////////////////////////////////////////////////////////
    // 安装拉起
    ///////////////////////////////////////////////////////////////////////////

    // 安装拉起回调
    private var wakeUpAdapter: AppWakeUpAdapter? = object : AppWakeUpAdapter() {
        // The wake-up payload is passed to `CxBusinessUtils` to open the target screen.
        override fun onWakeUp(appData: AppData) {
            CxBusinessUtils.openInstallOpenActivity(context, appData.data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Wake-ups from new intents are handled only while the adapter is non-null, that is,
        // before any `onRestart`.
        wakeUpAdapter?.let { OpenInstall.getWakeUp(intent, it) }
    }

    override fun onRestart() {
        super.onRestart()
        // After the first restart, later `onNewIntent` calls no longer process wake-up data.
        if (null != wakeUpAdapter) wakeUpAdapter = null
    }

    override fun onDestroy() {
        // The back callback is removed before `super.onDestroy()`, and the adapter is then set to
        // null.
        unregisterBackDispatcher()
        super.onDestroy()
        wakeUpAdapter = null
    }

    /**
     * The base class is told this page draws full screen, which matches the transparent,
     * non-fitting status bar set up in `mOnCreate`.
     */
    override fun isFullScreenPage(): Boolean {
        return true
    }
}
