/*
 * Builds the student home screen: a banner carousel, a horizontal row of shortcut modules, up to
 * four quick-book items, live, online-course and teacher-video lists, and a draggable floating
 * gift icon. initView sets up the views and adapters, then loadData asks the view model for
 * banner, flash and index data, and checkOpenActivity asks for the gift-pack data. Results come
 * back through four observed LiveData wrappers, each with success, tipErrorMsg or errorMsg.
 * startObserve copies successes into the adapters and badges, and most error branches also end the
 * pull-to-refresh. The openData result is read again later by the module-row click and by
 * onClickOpenActivity, so both do nothing until it has arrived as a success.
 */
package com.fenvonix.student.ui.activity.homepage

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.adapter.HomepageBannerAdapter
import com.fenvonix.student.adapter.TeacherVideoAdapter
import com.fenvonix.student.adapter.homepage.HomepageFlashItemAdapter
import com.fenvonix.student.adapter.homepage.TeacherHomepageModuleAdapter
import com.fenvonix.student.adapter.live.LiveIndexAdapter
import com.fenvonix.student.adapter.online.HomeOnlineAdapter
import com.fenvonix.student.config.AppFunctionDataService
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.FlashItemBean
import com.fenvonix.student.data.bean.HomepageBannerItemBean
import com.fenvonix.student.databinding.FragmentStudentHomePageBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.ui.activity.ebook.EBookHomepageActivity
import com.fenvonix.student.ui.activity.homepage.teacher.dynamic.TeacherDynamicMoreActivity
import com.fenvonix.student.ui.activity.homepage.teacher.dynamic.TeacherVideoShowActivity
import com.fenvonix.student.ui.activity.homepage.teacher.ebook.EBookSortActivity
import com.fenvonix.student.ui.activity.homepage.teacher.flash.MoreFlashActivity
import com.fenvonix.student.ui.activity.liveroom.LiveDetailActivity
import com.fenvonix.student.ui.activity.liveroom.LiveIndexActivity
import com.fenvonix.student.ui.activity.mine.UserSignInActivity
import com.fenvonix.student.ui.activity.online.OnlineCourseDetailsActivity
import com.fenvonix.student.ui.activity.online.OnlineCoursesIndexActivity
import com.fenvonix.student.ui.activity.quickbook.QuickBookActivity
import com.fenvonix.student.ui.activity.student.StudentMsgCenterActivity
import com.fenvonix.student.util.DisplayUtil
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.widget.dialog.HuaTuSpreeHomepageDialog
import com.fenvonix.student.widget.recyclerview.ColumnDecoration
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class StudentHomePageFragment : Hilt_StudentHomePageFragment<FragmentStudentHomePageBinding>() {
    /**
     * Scoped to this fragment through viewModels(), so the observed LiveData outlives view
     * recreation but not the fragment.
     */
    private val vm: StudentHomePageViewModel by viewModels()
    /**
     * Starts with an empty list; the bannerData observer fills it through setDatas on each
     * successful load.
     */
    private val bannerAdapter: HomepageBannerAdapter by lazy { HomepageBannerAdapter(listOf()) }
    /**
     * A click opens QuickBookActivity with "1" first, then the item's currentPage, currentItem and
     * id as strings, and three empty strings. setHasStableIds is called inside apply, which runs
     * before the adapter is attached in initRv.
     */
    private val quickBookAdapter: HomepageFlashItemAdapter by lazy {
        HomepageFlashItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                getItem(position).run {
                    QuickBookActivity.startActivityFromIndex(context, "1", "$currentPage", "$currentItem", "$id", "", "", "")
                }
            }
            setHasStableIds(true)
        }
    }

    /**
     * A click opens the live detail page with the tapped item's id converted to a string.
     */
    private val liveIndexAdapter: LiveIndexAdapter by lazy {
        LiveIndexAdapter().apply {
            setOnItemClickListener { _, _, position ->
                getItem(position).run {
                    LiveDetailActivity.startActivity(context, "$id")
                }
            }
        }
    }

    /**
     * A click passes the tapped course's id and title to the course detail page.
     */
    private val homeOnlineAdapter: HomeOnlineAdapter by lazy {
        HomeOnlineAdapter().apply {
            setOnItemClickListener { _, _, position ->
                getItem(position).run {
                    OnlineCourseDetailsActivity.start(currentContext, id, title)
                }
            }
        }
    }

    /**
     * A click opens the video player with the item's storage_uri and its id as a string.
     */
    private val teacherVideoAdapter: TeacherVideoAdapter by lazy {
        TeacherVideoAdapter().apply {
            setOnItemClickListener { _, _, position ->
                getItem(position).run {
                    TeacherVideoShowActivity.startAct(context, storage_uri, id.toString())
                }
            }
        }
    }

    /**
     * The views, adapters and listeners are set up before loadData and checkOpenActivity run, so
     * every observer result has an attached adapter or view to land in.
     */
    override fun initView() {
        initRefreshLayout()
        initBanner()
        initRv()
        initOnline()
        initClick()
        loadData()
        checkOpenActivity()
    }

    /**
     * Each observer uses the fragment as lifecycle owner. A result carries success, tipErrorMsg or
     * errorMsg, and each branch that is non-null is handled.
     */
    override fun startObserve() {
        vm.run {
            bannerData.observe(this@StudentHomePageFragment) {
                it.success?.let { list ->
                    bannerAdapter.setDatas(list)
                }
                it.tipErrorMsg?.let { msg -> toast(msg) }
                it.errorMsg?.let { errorMsg ->
                    toast(TIP_STR)
                    // The user sees the generic TIP_STR, while the raw error text goes only to the
                    // log.
                    Log.e(vm.TAG, "请求出错$errorMsg")
                }
            }
            indexData.observe(this@StudentHomePageFragment) {
                // On index success the refresh spinner stops, and the three lists are replaced
                // rather than appended, so a pull-to-refresh never duplicates items.
                it.success?.let { t ->
                    binding?.refreshLayout?.finishRefresh()
                    liveIndexAdapter.setNewInstance(t.data.live_list)
                    homeOnlineAdapter.setNewInstance(t.data.online_course_list)
                    // The whole teacher-video section is hidden when its list is empty, so no
                    // header is shown without items below it.
                    binding.teacherVideoLayout.visibility = if (t.data.teacher_flash_list.size > 0) View.VISIBLE else View.GONE
                    teacherVideoAdapter.setNewInstance(t.data.teacher_flash_list)
                    // The badge is capped in text: 7 unread shows "7", 150 shows "99+", and 0 or
                    // less hides the badge.
                    if (t.backto_msgs > 0) {
                        binding.tvMsgCount.visibility = View.VISIBLE
                        if (t.backto_msgs > 99) {
                            binding.tvMsgCount.text = "99+"
                        } else {
                            binding.tvMsgCount.text = "${t.backto_msgs}"
                        }
                    } else {
                        binding.tvMsgCount.visibility = View.GONE
                    }
                }
                it.tipErrorMsg?.let { msg ->
                    binding?.refreshLayout?.finishRefresh()
                    toast(msg)
                }
                it.errorMsg?.let { errorMsg ->
                    binding?.refreshLayout?.finishRefresh()
                    toast(TIP_STR)
                    Log.e(vm.TAG, "请求出错$errorMsg")
                }
            }
            flashData.observe(this@StudentHomePageFragment) {
                it.success?.let { list ->
                    if (list.data.size < 4) {
                        quickBookAdapter.setNewInstance(list.data as MutableList<FlashItemBean>)
                    } else {
                        quickBookAdapter.setNewInstance(list.data.subList(0, 4) as MutableList<FlashItemBean>)
                    }
                }
                it.tipErrorMsg?.let { msg ->
                    binding?.refreshLayout?.finishRefresh()
                    toast(msg)
                }
                it.errorMsg?.let { errorMsg ->
                    binding?.refreshLayout?.finishRefresh()
                    toast(TIP_STR)
                    Log.e(vm.TAG, "请求出错$errorMsg")
                }
            }

            openData.observe(this@StudentHomePageFragment) {
                // On success the floating icon gets its image and a click that opens the web page
                // at dialogSkipUrl; loadDrawable then tries to show the pop-up dialog.
                it.success?.let { data ->
                    GlideUtil.load(context, data.bottomMenuShowIconUrl, binding.ivGetMaterial, GlideUtil.getOptions())
                    binding.ivGetMaterial.setOnClickListener {
                        WebPageActivity.startActivity(context, "福利包", data.dialogSkipUrl, true, true)
                    }
                    loadDrawable(data.dialogShowIconUrl, data.dialogSkipUrl)
                }
                it.tipErrorMsg?.let { msg ->
                    binding?.refreshLayout?.finishRefresh()
                    toast(msg)
                }
                it.errorMsg?.let { errorMsg ->
                    binding?.refreshLayout?.finishRefresh()
                    toast(TIP_STR)
                    Log.e(vm.TAG, "请求出错$errorMsg")
                }
            }
        }
    }


    /**
     * The image is downloaded on Dispatchers.Default, then the dialog is built on Main, since
     * views must be touched on the UI thread. The coroutine uses the view lifecycle scope, so it
     * is cancelled if the view is destroyed first. A null drawable means no dialog is shown. Once
     * the dialog is dismissed, the floating icon is made visible.
     */
    private fun loadDrawable(imgUrl: String?, skipUrl: String?){
        // 加载图片
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val drawable = vm.downloadDrawable(currentContext, imgUrl)
            withContext(Dispatchers.Main) {
                drawable?.let {
                    val spreeHomepageDialog = HuaTuSpreeHomepageDialog(currentContext, skipUrl, drawable)
                    spreeHomepageDialog.setOnDismissListener {
                        binding.ivGetMaterial.isVisible(true)
                    }
                    spreeHomepageDialog.show()
                }
            }
        }
    }

    /**
     * Also called by pull-to-refresh. The gift-pack data is not requested again here, so
     * refreshing leaves openData as it was.
     */
    private fun loadData() {
        vm.loadBanner()
        vm.loadTop4Flash()
        vm.loadIndexData()
    }

    private fun initRefreshLayout() {
        // Only pull-to-refresh is used; the home page has no paging.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    private fun initBanner() {
        // The banner gets the fragment's lifecycle so it can follow it. A tap is routed by
        // targetType: 0 opens a web page, 5 opens an in-app screen, and any other value is
        // ignored.
        binding.banner
            .setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(context))
            .setOnBannerListener { data, _ ->
                data as HomepageBannerItemBean
                when (data.targetType) {
                    // 网页链接
                    0 -> {
                        // For URLs on the two listed hosts, if the URL also contains the invite
                        // path, the banner's own URL is replaced by the invite URL from
                        // KtSettings, built from userId and roleType, and shown with an empty
                        // title. Every other type-0 URL opens as given, with its title and share
                        // text.
                        if (data.targetUrl.contains("https://admin.portal.example/") || data.targetUrl.contains(
                                "https://www.portal.example/"
                            )
                        ) {
                            if (data.targetUrl.contains("/app/webView/ebookInviteApp")) {
                                WebPageActivity.startActivity(context, "", KtSettings.getEbookInviteAppUrl(userId, roleType), true, false)
                            } else {
                                WebPageActivity.startActivity(context, data.adTitle, data.targetUrl, data.shareDescribe, true, true)
                            }
                        } else {
                            WebPageActivity.startActivity(context, data.adTitle, data.targetUrl, data.shareDescribe, true, true)
                        }
                    }
                    // 跳转应用内页面
                    5 -> {
                        // openJsonClass builds an Intent from the banner's class name and
                        // parameters. When it returns null, nothing is started.
                        CxBusinessUtils.openJsonClass(currentContext, data.androidClassName, data.androidBundleParam, data.androidParam)?.run {
                            currentContext.startActivity(this)
                        }
                    }
                    else -> {}
                }
            }
    }

    private fun initRv() {
        // The click mapping is by position. It only works if the item order from
        // getStudentHomepageFunctionData matches: 0 gift-pack page, 1 e-book home, 2 online
        // courses, 3 live index, 4 e-book sort. Other positions do nothing.
        val teacherHomepageModuleAdapter = TeacherHomepageModuleAdapter(AppFunctionDataService.getStudentHomepageFunctionData())
        // The adapter is given the screen width so it can size its items to fit the horizontal
        // row.
        teacherHomepageModuleAdapter.setDisplayWidth(DisplayUtil.getDisplayWidth(requireActivity()))
        teacherHomepageModuleAdapter.setOnItemClickListener { _, view, position ->
            when (position) {
                0 -> {
                    // This does nothing while openData has no success value, for example before
                    // checkOpenActivity has returned.
                    vm.openData.value?.let { s ->
                        s.success?.let { data ->
                            WebPageActivity.startActivity(context, "福利包", data.topMenuSkipUrl, true, true)
                        }
                    }
                }
                1 -> {
                    startActivity(Intent(context, EBookHomepageActivity::class.java))
                }
                2 -> {
                    startActivity(Intent(context, OnlineCoursesIndexActivity::class.java))
                }
                3 -> {
                    LiveIndexActivity.startActivity(currentContext, "", "", "")
                }
                4 -> {
                    startActivity(Intent(context, EBookSortActivity::class.java))
                }
                else -> {}
            }
        }
        val liner = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.moduleRecycler.adapter = teacherHomepageModuleAdapter
        binding.moduleRecycler.layoutManager = liner

        binding.liveRecycle.layoutManager = LinearLayoutManager(activity)
        binding.liveRecycle.adapter = liveIndexAdapter
        // Two columns, so the at most four quick-book items fill at most two rows.
        binding.quickFlashRecycle.layoutManager = GridLayoutManager(context, 2)
        binding.quickFlashRecycle.adapter = quickBookAdapter

        binding.teacherVideoRecycler.layoutManager = GridLayoutManager(context, 2)
        binding.teacherVideoRecycler.addItemDecoration(ColumnDecoration(context, 16, 12))
        binding.teacherVideoRecycler.adapter = teacherVideoAdapter
    }

    private fun initClick() {
        // 搜索图标
        run {
            // Rounded background for the search box. 16 dp is converted to pixels and truncated,
            // so a density of 2.75 gives 44 px.
            val round = GradientDrawable()
            round.setColor(Color.parseColor("#FFEDEEF2"))
            round.cornerRadius = (16 * currentContext.resources.displayMetrics.density).toInt().toFloat()
            binding.tvSearch.background = round
            binding.tvSearch.setOnClickListener {
                startActivity(Intent(context, HomeSearchActivity::class.java))
            }
        }


        binding.ivSignIn.setOnClickListener {
            startActivity(Intent(context, UserSignInActivity::class.java))
        }

        binding.ivMsgCenter.setOnClickListener {
            startActivity(Intent(context, StudentMsgCenterActivity::class.java))
        }

        // The unread badge leads to the same message center as the bell icon, so a tap on either
        // works.
        binding.tvMsgCount.setOnClickListener {
            startActivity(Intent(context, StudentMsgCenterActivity::class.java))
        }

        binding.tvMoreFlash.setOnClickListener {
            MoreFlashActivity.start(currentContext, "","","")
        }

        binding.tvMoreOnline.setOnClickListener {
            startActivity(Intent(context, OnlineCoursesIndexActivity::class.java))
        }

        binding.tvMoreLive.setOnClickListener {
            LiveIndexActivity.startActivity(currentContext, "", "", "")
        }
        binding.tvTeacherMoreDynamic.setOnClickListener {
            startActivity(Intent(context, TeacherDynamicMoreActivity::class.java))
        }
        // 可移动图标
        binding.ivGetMaterial.setOnTouchListener { v, event ->
            val X = event.x
            val Y = event.y
            var onclick = false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = X
                    lastY = Y
                }
                MotionEvent.ACTION_MOVE -> {
                    val offsetX = X - lastX
                    val offsetY = Y - lastY
                    binding.ivGetMaterial.layout(
                        (binding.ivGetMaterial.left + offsetX).toInt(),
                        (binding.ivGetMaterial.top + offsetY).toInt(),
                        (binding.ivGetMaterial.right + offsetX).toInt(),
                        (binding.ivGetMaterial.bottom + offsetY).toInt()
                    )
                }
                MotionEvent.ACTION_UP -> {
                    // 位移超出触摸阈值时消费事件，不触发点击
                    val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                    // When the finger moved beyond the system touch slop, true is returned, which
                    // consumes the event so the icon's click listener does not fire. A smaller
                    // move returns false, so the touch counts as a click; with a slop of 24 px, a
                    // 10 px wobble still opens the page.
                    onclick = Math.abs(X - lastX) > slop || Math.abs(Y - lastY) > slop
                }
            }
            onclick
        }
    }

    private var isCheckFlag = 0
    /**
     * The finger position at ACTION_DOWN, in the view's own coordinates, read back on MOVE and UP.
     */
    private var lastX = 0.0f
    private var lastY = 0.0f

    private fun initOnline() {
        binding.onlineRecycle.layoutManager = LinearLayoutManager(context)
        binding.onlineRecycle.adapter = homeOnlineAdapter
    }

    // 获取福利包
    private fun checkOpenActivity() {
        // Requested once, when the view is first set up. Its result drives the floating icon, the
        // dialog and the module-row gift link.
        vm.checkOpenActivity(0)
    }

    /**
     * Public entry to the same gift-pack page as module position 0. It does nothing until openData
     * holds a success.
     */
    fun onClickOpenActivity() {
        vm.openData.value?.let {
            it.success?.let { data ->
                WebPageActivity.startActivity(context, "福利包", data.topMenuSkipUrl, true, true)
            }
        }
    }


    companion object {
        /**
         * The generic message shown for any errorMsg result, so raw error text is never shown to
         * the user.
         */
        private const val TIP_STR = "请求出错,请稍后重试"
    }
}
