/*
 * Builds the student home screen: initView wires pull-to-refresh, the banner, the module row, the
 * live and online lists and the click handlers, then asks the view model for banner, flash and
 * index data and for the open activity. startObserve handles four LiveData results, each a
 * ResultModel whose success, tipErrorMsg and errorMsg fields are checked independently, filling
 * adapters, the message badge and the floating gift icon. A successful open-activity result also
 * starts a background image download; when it finishes, a dialog is shown on the main thread, and
 * dismissing it reveals the floating icon. The floating icon can be dragged, with its touch state
 * kept in four fields shared across touch events.
 */
package com.fenvonix.student.ui.homepage

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.teacher.adapter.HomepageBannerAdapter
import com.fenvonix.student.adapter.homepage.TeacherHomepageModuleAdapter
import com.fenvonix.student.adapter.live.LiveIndexAdapter
import com.fenvonix.student.adapter.online.HomeOnlineAdapter
import com.fenvonix.student.bean.SchoolOpenGiftBagActivityBean
import com.fenvonix.teacher.config.AppFunctionDataService
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.config.KVManager
import com.drarero.model.HomepageBannerItemBean
import com.drarero.model.ResultModel
import com.fenvonix.student.databinding.FragmentStudentHomePageBinding
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.student.ui.ebook.EBookHomepageActivity
import com.fenvonix.student.ui.homepage.teacher.ebook.EBookSortActivity
import com.fenvonix.teacher.ui.liveroom.LiveDetailActivity
import com.fenvonix.teacher.ui.liveroom.LiveIndexActivity
import com.fenvonix.teacher.ui.mine.UserSignInActivity
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import com.drarero.online.ui.OnlineIndexActivity
import com.fenvonix.student.ui.student.StudentMsgCenterActivity
import com.fenvonix.student.util.DisplayUtil
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.widget.dialog.HuaTuSpreeHomepageDialog
import com.cyronia.base.ext.isVisible
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @PackageName: com.fenvonix.student.ui.homepage
 * @Description:首页
 */
@AndroidEntryPoint
class StudentHomePageFragment : Hilt_StudentHomePageFragment<FragmentStudentHomePageBinding>() {
    /**
     * Scoped to this fragment; its LiveData fields are observed in startObserve, and its openData
     * value is read again on click by the module row and onClickOpenActivity.
     */
    private val vm:StudentHomePageViewModel by viewModels()
    /**
     * Passed unchanged to vm.checkOpenActivity; nothing in this fragment reassigns it, so the call
     * always sends 0.
     */
    private var isCheckFlag:Int = 0
    /**
     * initClick runs before checkOpenActivity, so the drag listener on ivGetMaterial is in place
     * before the openData observer adds its click listener.
     */
    override fun initView(){
        initRefreshLayout()
        initBanner()
        initRv()
        initOnline()
        initClick()
        loadData()
        checkOpenActivity()
    }

    /**
     * More than one branch can run for a single result, because success, tipErrorMsg and errorMsg
     * are tested separately rather than as alternatives.
     */
    override fun startObserve() {
        vm.run {
            bannerData.observe(this@StudentHomePageFragment){
                if (it.success != null){
                    // A result without success leaves the banner showing whatever items it had
                    // before.
                    bannerAdapter.setDatas(it.success!!)
                }
                if (it.tipErrorMsg != null) toast(it.tipErrorMsg!!)
                // The user sees only the generic TIP_STR text, while the raw error text goes to
                // the log.
                if (it.errorMsg != null) {
                    toast(TIP_STR)
                    Log.e(TAG, "请求出错" + it.errorMsg)
                }
            }
            indexData.observe(this@StudentHomePageFragment){
                if (it.success != null){
                    // This is an exact string match, so only the text "0.00" hides the card; any
                    // other text is shown inside the price label.
                    if (it.success!!.gd_default_vipcard_price == "0.00"){
                        binding.llGaodun.isVisible(false)
                    } else {
                        binding.llGaodun.isVisible(true)
                        binding.tvGaodunVipPrice.text = "全部资料月卡仅\n需${it.success!!.gd_default_vipcard_price}元"
                    }
                    // Of the success paths, only index data ends the refresh; a banner or flash
                    // success alone leaves the spinner running until the index result or an error
                    // arrives.
                    binding.refreshLayout.finishRefresh()
                    // setNewInstance replaces each list in full on every refresh instead of
                    // appending to it.
                    liveIndexAdapter.setNewInstance(it.success!!.data.live_list)
                    homeOnlineAdapter.setNewInstance(it.success!!.data.online_course_list)
                    // Badge rule: zero or less hides it, 1 to 99 shows the number, and anything
                    // above, for example 150, shows "99+".
                    if (it.success!!.backto_msgs > 0){
                        binding.tvMsgCount.visibility = View.VISIBLE
                        if (it.success!!.backto_msgs > 99){
                            binding.tvMsgCount.text = "99+"
                        } else {
                            binding.tvMsgCount.text = "${it.success!!.backto_msgs}"
                        }
                    } else {
                        binding.tvMsgCount.visibility = View.GONE
                    }
                }
                if (it.tipErrorMsg != null) {
                    binding.refreshLayout.finishRefresh()
                    toast(it.tipErrorMsg!!)
                }
                if (it.errorMsg != null) {
                    binding.refreshLayout.finishRefresh()
                    toast(TIP_STR)
                    Log.e(TAG, "请求出错" + it.errorMsg)
                }
            }
            // A flash success is not used here; only its error fields are handled.
            flashData.observe(this@StudentHomePageFragment){
            if (it.tipErrorMsg != null) {
                binding.refreshLayout.finishRefresh()
                toast(it.tipErrorMsg!!)
            }
            if (it.errorMsg != null) {
                binding.refreshLayout.finishRefresh()
                toast(TIP_STR)
                Log.e(TAG, "请求出错" + it.errorMsg)
            }
        }
            // The click listener captures this result, so a tap on the floating icon opens the
            // dialogSkipUrl of the latest result.
            openData.observe(this@StudentHomePageFragment){
                if (it.success != null){
                    GlideUtil.loadImg(it.success!!.bottomMenuShowIconUrl, binding.ivGetMaterial)
                    binding.ivGetMaterial.setOnClickListener { _ ->
                        WebPageActivity.startActivity(currentContext, "福利包", it.success!!.dialogSkipUrl, true, true)
                    }
                    loadDrawable(it.success!!.dialogShowIconUrl,it.success!!.dialogSkipUrl)
                }
                if (it.tipErrorMsg != null) {
                    binding.refreshLayout.finishRefresh()
                    toast(it.tipErrorMsg!!)
                }
                if (it.errorMsg != null) {
                    binding.refreshLayout.finishRefresh()
                    toast(TIP_STR)
                    Log.e(TAG, "请求出错" + it.errorMsg)
                }
            }
        }
    }

    /**
     * Downloads on Dispatchers.Default and switches to Main to build the dialog. It runs in the
     * view lifecycle scope, so it is cancelled when the view is destroyed. A null drawable shows
     * no dialog and leaves the icon's visibility unchanged.
     */
    private fun loadDrawable(imgUrl:String,skipUrl:String){
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val drawable = vm.downloadDrawable(currentContext,imgUrl)
            withContext(Dispatchers.Main){
                drawable?.let {
                    HuaTuSpreeHomepageDialog(currentContext,skipUrl, it).run {
                        setOnDismissListener {
                            // The floating icon is made visible only after the dialog is
                            // dismissed.
                            binding.ivGetMaterial.isVisible(true)
                        }
                        show()
                    }
                }
            }
        }

    }

    /**
     * The three requests start together and their results arrive in any order, each handled by its
     * own observer. The open activity is not requested again on refresh.
     */
    private fun loadData(){
        vm.loadBanner()
        vm.loadTop4Flash()
        vm.loadIndexData()
    }
    private fun initRefreshLayout(){
        // Only pull-down refresh is enabled, and it reruns loadData.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }
    /**
     * Created with an empty list; the bannerData observer later fills it.
     */
    private val bannerAdapter by lazy {
        HomepageBannerAdapter(emptyList())
    }
    private fun initBanner(){
        // The banner is registered with this fragment's lifecycle, and each item click is cast to
        // HomepageBannerItemBean.
        binding.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(context))
            .setOnBannerListener { data, _ ->
                val bannerData = data as HomepageBannerItemBean
                // targetType 0 opens a web page and 5 opens a native screen; any other value does
                // nothing.
                if (bannerData.targetType == 0) {
                    // For a URL containing either host and the invite path, a new URL is built
                    // from the stored userId (default 0) and roleType (default 1), and the
                    // banner's title and share text are dropped. Every other URL opens as given.
                    if (bannerData.targetUrl.contains("https://portal.sample-host.example/")||bannerData.targetUrl.contains("https://www.sample-host.example/")){
                        if (bannerData.targetUrl.contains("/app/webView/ebookInviteApp")){
                            WebPageActivity.startActivity(currentContext, "", KtSettings.getEbookInviteAppUrl(KVManager.getInt("userId", 0),KVManager.getInt("roleType", 1)), true,false)
                        } else {
                            WebPageActivity.startActivity(currentContext, bannerData.adTitle, bannerData.targetUrl, bannerData.shareDescribe, true, true)
                        }
                    }else {
                        WebPageActivity.startActivity(currentContext, bannerData.adTitle, bannerData.targetUrl, bannerData.shareDescribe, true, true)
                    }

                } else if (bannerData.targetType == 5) {
                    // openJsonClass can return null, which skips the launch. A failing
                    // startActivity is caught and printed, so a bad class name or bad params does
                    // not crash the fragment.
                    val intent = CxBusinessUtils.openJsonClass(this@StudentHomePageFragment.currentContext,bannerData.androidClassName,bannerData.androidBundleParam,bannerData.androidParam)
                    if (intent != null) {
                        try {
                            currentContext.startActivity(intent)
                        } catch (e:Exception){
                            e.printStackTrace()
                        }

                    }
                }
            }
    }
    /**
     * Click positions are fixed to the order of studentHomepageFunctionData, so reordering that
     * list changes which screen each tile opens. Positions above 4 do nothing.
     */
    private fun initRv(){
        val moduleAdapter = TeacherHomepageModuleAdapter(AppFunctionDataService.studentHomepageFunctionData)
        // The adapter gets the screen width before it is attached.
        moduleAdapter.displayWidth = DisplayUtil.getDisplayWidth(requireActivity())
        moduleAdapter.setOnItemClickListener { _, _, position ->
            when(position){
                0->{//福利大礼包
                    // If openData has not arrived or has no success, tapping the tile does
                    // nothing.
                    val gifBean = vm.openData.value as ResultModel<SchoolOpenGiftBagActivityBean>?
                    gifBean?.let {
                        if (gifBean.success != null){
                            WebPageActivity.startActivity(currentContext, "福利包", gifBean.success!!.topMenuSkipUrl, true, true)
                        }
                    }
                }
                1->{
                    startActivity(Intent(context, EBookHomepageActivity::class.java))
                }
                2->{
                    startActivity(Intent(context, OnlineIndexActivity::class.java))
                }
                3->{
                    LiveIndexActivity.startActivity(currentContext, "", "")
                }
                4->{
                    startActivity(Intent(context, EBookSortActivity::class.java))
                }
            }
        }
        // The module tiles scroll horizontally, while the live list below uses a vertical manager.
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.moduleRecycler.adapter = moduleAdapter
        binding.moduleRecycler.layoutManager = manager

        binding.liveRecycle.layoutManager = LinearLayoutManager(activity)
        binding.liveRecycle.adapter = liveIndexAdapter
    }

    private fun initClick(){
        // The corner radius is 16 dp converted to pixels and truncated; for example, density 2.75
        // gives 44.0.
        val textBgDrawable = GradientDrawable()
        textBgDrawable.setColor(Color.parseColor("#FFEDEEF2"))
        val displayDensity = currentContext.resources.displayMetrics.density
        textBgDrawable.cornerRadius = (16 * displayDensity).toInt().toFloat()
        binding.tvSearch.background = textBgDrawable
        binding.tvSearch.setOnClickListener {
            //前往搜索页面
            startActivity(Intent(context, HomeSearchActivity::class.java))
        }
        binding.ivSignIn.setOnClickListener {
            startActivity(Intent(context, UserSignInActivity::class.java))
        }
        binding.ivMsgCenter.setOnClickListener {
            startActivity(Intent(context, StudentMsgCenterActivity::class.java))
        }
        binding.tvMsgCount.setOnClickListener {
            startActivity(Intent(context, StudentMsgCenterActivity::class.java))
        }
        binding.tvMoreOnline.setOnClickListener {
            startActivity(Intent(context, OnlineIndexActivity::class.java))
        }
        binding.tvMoreLive.setOnClickListener {
            LiveIndexActivity.startActivity(currentContext, "", "")
        }
        binding.llGaodunVipCard.setOnClickListener {
            WebPageActivity.startActivity(currentContext,"高顿会员",KtSettings.buyGaoDunVipUrl,true)
        }
        binding.llGaodunResCenter.setOnClickListener {
            WebPageActivity.startActivity(currentContext,"资源中心",KtSettings.gaoDunResCenterUrl,true)
        }
        // layout() moves the view, so later event.x values are measured from its new place.
        // Keeping lastX at the down point means each move shifts the view by how far the finger
        // has drifted from that point inside it. For example, down at x=20 and a move at x=30
        // shifts the view 10 px right, after which the finger again sits at local x=20.
        binding.ivGetMaterial.setOnTouchListener { view, event ->
            val x = event.x
            val y = event.y
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    lastX = x
                    lastY = y
                    // Raw screen coordinates are stored for the release test, because local
                    // coordinates shift as the view moves.
                    downRawX = event.rawX
                    downRawY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = x - lastX
                    val dy = y - lastY
                    binding.ivGetMaterial.layout(
                        (binding.ivGetMaterial.left + dx).toInt(),
                        (binding.ivGetMaterial.top + dy).toInt(),
                        (binding.ivGetMaterial.right + dx).toInt(),
                        (binding.ivGetMaterial.bottom + dy).toInt()
                    )
                }
                MotionEvent.ACTION_UP -> {
                    val dxDistance = event.rawX - downRawX
                    val dyDistance = event.rawY - downRawY
                    // Returning true when the finger ends beyond the touch slop from where it went
                    // down consumes the release, so a drag does not also fire the click listener set
                    // in the openData observer. A tap within the slop returns false and still clicks.
                    val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                    return@setOnTouchListener Math.abs(dxDistance) > slop || Math.abs(dyDistance) > slop
                }
            }
            // Down, move and any other action return false, so the view's own touch handling,
            // which performs the click, also sees them.
            return@setOnTouchListener false
        }
    }
    /**
     * Created on first use in initRv. A tap opens the live detail page with the item's id
     * converted to a string.
     */
    private val liveIndexAdapter by lazy {
        val adapter = LiveIndexAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            LiveDetailActivity.startActivity(adapter.context,"${data.id}")
        }
        adapter
    }

    /**
     * A tap opens course details, passing the item's id and title.
     */
    private val homeOnlineAdapter by lazy {
        val adapter = HomeOnlineAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            OnlineCourseDetailsActivity.start(currentContext, data.id,data.title)
        }
        adapter
    }
    private fun initOnline(){
        binding.onlineRecycle.layoutManager = LinearLayoutManager(context)
        binding.onlineRecycle.adapter = homeOnlineAdapter
    }

    private fun checkOpenActivity(){
        vm.checkOpenActivity(isCheckFlag)
    }

    /**
     * Drag state shared across touch events: lastX and lastY are local to the view, and downRawX
     * and downRawY are screen coordinates.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Does the same as the module tile at position 0: it opens topMenuSkipUrl when openData holds
     * a success and does nothing otherwise.
     */
    fun onClickOpenActivity(){
        val gifBean = vm.openData.value as ResultModel<SchoolOpenGiftBagActivityBean>?
        gifBean?.let {
            if (gifBean.success != null){
                WebPageActivity.startActivity(currentContext, "福利包", gifBean.success!!.topMenuSkipUrl, true, true)
            }
        }
    }


    companion object{
        /**
         * This generic message is shown for every errorMsg, while the raw error text is only
         * logged.
         */
        private const val TIP_STR = "请求出错,请稍后重试"
    }

}
