/*
 * Builds the teacher home screen and keeps its recommended-textbook list in step with the
 * activity-scoped MainV2ViewModel. initView wires the views and calls getAppIndex; startObserve
 * fills the banner, course-name tabs, feedback badge and book list from each index response.
 * Recommended books arrive grouped by course: the groups are cached so a tab tap can swap the
 * adapter's list without a new request. Up to three book ids picked for comparison are kept across
 * list swaps and cleared on every reload. ISBNs of book rows seen while the home tab is showing
 * are collected into a set and sent as exposure statistics on pause or destroy.
 */
package com.fenvonix.teacher.ui

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmntMainV2HomepageBinding
import com.fenvonix.teacher.adapter.HomeEntranceAdapter
import com.fenvonix.teacher.adapter.HomepageBannerAdapter
import com.fenvonix.teacher.adapter.RecommendBookAdapter
import com.fenvonix.teacher.config.AppFunctionDataService
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.ext.showLoginDialog
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.paper.RecommendBookByCourseActivity
import com.fenvonix.teacher.ui.bookselect.BookSelectIndexActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.isCxgUrl
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.manager.UserInfoManager
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.HomepageBannerItemBean
import com.drarero.model.RecommendBookAndCourseNameData
import com.drarero.network.statistics.PageStatisticsManager
import com.drarero.reply.ui.BookReplyManagerActivity
import com.drarero.ui.widget.banner.NumIndicator
import com.youth.banner.config.IndicatorConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomepageV2Fragment : Hilt_HomepageV2Fragment<FragmntMainV2HomepageBinding>() {

    /**
     * Scoped to the host activity, so this fragment shares the index request and its LiveData with
     * anything else in that activity using the same ViewModel.
     */
    private val vm by activityViewModels<MainV2ViewModel>()

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    @Inject
    lateinit var userManager: UserInfoManager

    /**
     * ISBNs seen since the last flush; the linked set drops repeats, so a book scrolled past twice
     * is reported once, in first-seen order.
     */
    private val visibleBookIsbnSet = linkedSetOf<String>()

    /**
     * Built on first use; the entrance list is submitted once here and never refreshed by the
     * index response. A tap opens the entry's activity class and does nothing if that class is
     * null.
     */
    private val topEntranceAdapter: HomeEntranceAdapter by lazy {
        HomeEntranceAdapter().apply {
            submitList(AppFunctionDataService.getHomeTopEntranceList())
            setOnItemClick {
                it.activity?.let { it1 ->
                    startActivity(Intent(context, it1))
                }
            }
        }
    }

    private val topBannerAdapter: HomepageBannerAdapter by lazy {
        HomepageBannerAdapter(mutableListOf())
    }

    //首页教材推荐
    private val itemsPerPage = 5 //每页显示条数
    /**
     * One entry per recommendation group in server order, including groups without a course name;
     * entry 0 is what the list shows after each load.
     */
    private val currentTempRecommendBookList = arrayListOf<RecommendBookAndCourseNameData>()
    /**
     * Maps a course-name tab position to its group in currentTempRecommendBookList, because
     * unnamed groups get no tab. Groups named [Math, "", Art] give tabs [Math, Art] and this list
     * [0, 2], so tab 1 shows group 2.
     */
    private val courseNameDataIndex = arrayListOf<Int>()
    private val comparisonBookIdList: MutableList<Int> = mutableListOf() //记录加入对比分析的书籍id集合
    private val recommendBookAdapter: RecommendBookAdapter by lazy {
        RecommendBookAdapter().apply {
            //设置item点击事件
            addChildClickViewIds(R.id.tvComparison, R.id.tvLinkRes, R.id.llAiInterpretation)
            // Handles the three child views registered above; item is the adapter's live object,
            // so flipping its flag and calling notifyItemChanged redraws that row.
            setOnItemChildClickListener { adapter, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.tvComparison -> {
                        //加入/取消对比分析
                        if (item.joinComparisonStatus) {
                            //取消对比
                            if (comparisonBookIdList.contains(item.bookId)) {
                                comparisonBookIdList.remove(item.bookId)
                            }
                            item.joinComparisonStatus = false

                        } else {
                            //加入对比
                            if (comparisonBookIdList.size >= 3) {
                                toast("对比分析教材最多同时对比三本")
                                return@setOnItemChildClickListener
                            }
                            if (!comparisonBookIdList.contains(item.bookId)) {
                                comparisonBookIdList.add(item.bookId)
                                item.joinComparisonStatus = true
                            }
                        }
                        // The badge is refreshed before the row so the count shown matches
                        // comparisonBookIdList after each toggle.
                        upComparisonBookView()
                        notifyItemChanged(position)
                    }
                    R.id.tvLinkRes -> {
                        // Opens the book's digital-resource page; unlike AI interpretation, no
                        // login check is made here.
                        val digitalRes = AppSkipUrlUtil.getBookLinkDigitalRes(item.bookId)
                        WebPageActivity.startActivity(
                            currentContext,
                            "数字资源",
                            digitalRes,
                            true,
                            false
                        )
                    }
                    R.id.llAiInterpretation -> {
                        // AI interpretation needs a logged-in user; otherwise the login dialog is
                        // shown and no page opens.
                        if (!userManager.isLoggedIn()) {
                            showLoginDialog(currentContext)
                        } else {
                            val url =
                                AppSkipUrlUtil.getBookAiInterpretationUrl(item.bookId, item.bookName)
                            WebPageActivity.startActivity(
                                currentContext,
                                "AI解读",
                                url,
                                true,
                                false
                            )
                        }
                    }
                }
            }
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // position + 1 passes the row's one-based rank in the current list, so the first
                // row sends 1.
                BookDetailActivity.startActivity(
                    context,
                    item.isbn,
                    "2",
                    "教师首页",
                    position + 1,
                    item.bookId
                )
            }
        }
    }

    override fun initView() {
        initRefreshLayout()
        initTopClick()
        initTopEntranceRecycle()
        initTopBanner()
        initRecommendBook()
        getAppIndex()
    }

    override fun startObserve() {
        // Runs for every index response, on success or failure; each branch below reads only the
        // fields it needs from the wrapper.
        vm.getIndexData().observe(this) {
            it.success?.let { data ->
                topBannerAdapter.setDatas(data.adList)
                //教材数据
                if (userManager.isLoggedIn()) {
                    // Tab names collected in group order; only groups with a non-empty course name
                    // are added here and indexed in courseNameDataIndex.
                    val userCourseNames = arrayListOf<String>()
                    // An empty recommendBooks leaves the previous groups, tabs and adapter list
                    // unchanged.
                    if (data.recommendBooks.isNotEmpty()) {
                        currentTempRecommendBookList.clear()
                        courseNameDataIndex.clear()
                        for (recommendBook in data.recommendBooks) {
                            if (isNotNullOrEmpty(recommendBook.courseName)) {
                                userCourseNames.add(recommendBook.courseName)
                                courseNameDataIndex.add(currentTempRecommendBookList.size)
                            }
                            // Each group's books are copied into a new mutable list, so later
                            // adapter changes do not alter the response data.
                            currentTempRecommendBookList.add(
                                RecommendBookAndCourseNameData(
                                    recommendBook.courseName,
                                    recommendBook.data.bookList.toMutableList()
                                )
                            )
                        }
                        if (currentTempRecommendBookList.isNotEmpty()) {
                            recommendBookAdapter.setNewInstance(
                                currentTempRecommendBookList[0].bookList?.toMutableList()
                            )
                        }
                        // With no named groups the tab view shows a status instead of tabs:
                        // personaliseFlag 1 selects the personalisation-closed state, any other
                        // value the no-course state.
                        if (userCourseNames.isEmpty()) {
                            if (data.personaliseFlag == 1) {
                                //个性化关闭
                                binding.rhCourseNameView.setUserClosePersonaliseService()
                            } else {
                                //没有添加课程或用户不是升个性化定制
                                binding.rhCourseNameView.setUserNoCourseOrUnSgs()
                            }

                        } else {
                            binding.rhCourseNameView.setCourseNameList(userCourseNames)
                        }
                    }
                    // The pending-feedback badge appears only for a positive count; a count of 3
                    // shows 待处理3.
                    if (data.backtoCount > 0) {
                        binding.tvProcessingCount.isVisible(true)
                        binding.tvProcessingCount.text = "待处理${data.backtoCount}"

                    } else {
                        binding.tvProcessingCount.isVisible(false)
                    }

                } else {
                    //未登录
                    binding.rhCourseNameView.setUserUnLogin()
                    // Logged-out users get the groups and the first group's books but no course
                    // tabs, so courseNameDataIndex is not rebuilt in this branch.
                    if (data.recommendBooks.isNotEmpty()) {
                        currentTempRecommendBookList.clear()
                        for (recommendBook in data.recommendBooks) {
                            currentTempRecommendBookList.add(
                                RecommendBookAndCourseNameData(
                                    recommendBook.courseName,
                                    recommendBook.data.bookList.toMutableList()
                                )
                            )
                        }
                        if (currentTempRecommendBookList.isNotEmpty()) {
                            recommendBookAdapter.setNewInstance(
                                currentTempRecommendBookList[0].bookList?.toMutableList()
                            )
                        }
                    }
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { error ->
                toast(error.msg)
            }
            // Called after every response, so exposure recording also re-runs after a failed load
            // while the home tab is showing.
            notifyRecommendBookListUpdated()
        }

        // Any change to the personalisation setting published on this bus key reloads the whole
        // home index.
        LiveDataBus.with("userPersonaliseFlagChange", String::class.java)
            .observe(this) {
                getAppIndex()
            }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // The refresh indicator is finished here on a 2000 value rather than when the response
            // arrives, so it does not wait for getAppIndex's data.
            binding.refreshLayout.finishRefresh(2000)
            getAppIndex()
        }
    }

    private fun initTopClick() {
        binding.ivTopSearch.setOnClickListener {
            SearchTempPageActivity.startSearchResultActivity(
                currentContext,
                SearchTypeEnum.TEXTBOOK.typeId
            )
        }
        // Book selection and reply management both need a logged-in user; otherwise the same login
        // dialog is shown.
        binding.cl2SelectBook.setOnClickListener {
            if (!userManager.isLoggedIn()) {
                showLoginDialog(currentContext)
            } else {
                BookSelectIndexActivity.startAndClearTop(currentContext)
            }
        }

        binding.clBookSelectReply.setOnClickListener {
            if (!userManager.isLoggedIn()) {
                showLoginDialog(currentContext)
            } else {
                startActivity(Intent(context, BookReplyManagerActivity::class.java))
            }
        }
        //设置用户反馈待处理item背景色
        binding.tvProcessingCount.setRoundRectBg(
            Color.parseColor("#FFFF9750"),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics)
        )
    }

    private fun initTopEntranceRecycle() {
        val mPagerSnapHelper = PagerSnapHelper()
        binding.rvHomeTopEntrance.layoutManager =
            GridLayoutManager(currentContext, itemsPerPage, GridLayoutManager.HORIZONTAL, false)
        // PagerSnapHelper makes flings settle on a single snap position instead of stopping
        // part-way between entries.
        mPagerSnapHelper.attachToRecyclerView(binding.rvHomeTopEntrance)
        binding.rvHomeTopEntrance.adapter = topEntranceAdapter
    }

    private fun initTopBanner() {
        binding.topBanner.run {
            setAdapter(topBannerAdapter)
            // Registering the fragment as lifecycle owner lets the banner follow the fragment's
            // lifecycle.
            addBannerLifecycleObserver(this@HomepageV2Fragment)
            setIndicator(NumIndicator(currentContext))
            setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            setIndicatorSelectedColor(ContextCompat.getColor(currentContext, com.just.agentweb.R.color.white))
            setIndicatorNormalColor(ContextCompat.getColor(currentContext, R.color.white_66))
            // 点击事件回调
            setOnBannerListener { data, _ ->
                val bannerItem = data as HomepageBannerItemBean
                // Only targetType 0 (web page) and 5 (native screen) are handled; any other type
                // ignores the tap.
                if (bannerItem.targetType == 0) {
                    if (bannerItem.targetUrl.isCxgUrl()) {
                        //内部h5
                        if (bannerItem.targetUrl.contains("/app/webView/ebookInviteApp")) {
                            WebPageActivity.startActivity(
                                context,
                                "",
                                AppSkipUrlUtil.getEbookInviteAppUrl(
                                    userManager.userId,
                                    1
                                ), true, false
                            )
                        } else {
                            // Internal pages other than the invite page and external URLs both go
                            // through this same call with the banner's title, share text and URL.
                            WebPageActivity.startActivity(
                                context,
                                bannerItem.adTitle,
                                bannerItem.targetUrl,
                                bannerItem.shareDescribe,
                                true, true
                            )
                        }
                    } else {
                        WebPageActivity.startActivity(
                            context,
                            bannerItem.adTitle,
                            bannerItem.targetUrl,
                            bannerItem.shareDescribe,
                            isShowWebTitle = true,
                            true
                        )
                    }
                }else if(bannerItem.targetType == 5){
                    //原生业务
                    val intent = CxBusinessUtils.openJsonClass(context,bannerItem.androidClassName,bannerItem.androidBundleParam,bannerItem.androidParam)
                    // The intent built from the banner's class name and parameters can be null,
                    // and then the tap does nothing; starting it is wrapped so a bad target only
                    // prints a stack trace.
                    if(intent != null){
                        try {
                            context.startActivity(intent)
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }

            }
        }
    }

    private fun initRecommendBook() {
        binding.tvLookMoreTextbook.setOnClickListener {
            startActivity(Intent(context, RecommendBookByCourseActivity::class.java))
        }
        binding.clTextBookRecommend.setRoundRectBg(
            currentContext.getColor(com.just.agentweb.R.color.white),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics)
        )
        binding.rvRecommendBook.adapter = recommendBookAdapter
        recommendBookAdapter.setEmptyView(R.layout.view_empty_view)
        // Scrolling records newly visible rows, but only while the home page is the selected pager
        // item, so hidden scrolling is not counted.
        binding.rvRecommendBook.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isHomeTabCurrent()) {
                    recordVisibleBookIsbns()
                }
            }
        })

        // The size check is against the group list, not the tab map; courseNameDataIndex[index]
        // can still be out of range, which the catch absorbs and leaves the current list showing.
        binding.rhCourseNameView.setOnCourseNameClickListener { _, index ->
            if (index + 1 <= currentTempRecommendBookList.size) {
                try {
                    // The cached group list is handed to the adapter directly, not copied as the
                    // initial load does.
                    recommendBookAdapter.setNewInstance(currentTempRecommendBookList[courseNameDataIndex[index]].bookList)
                    notifyRecommendBookListUpdated()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }

        }
        // Comparison needs a logged-in user and two or three picked books; the upper limit is
        // enforced when picking.
        binding.tvComparisonBook.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if (UserInfoManager.instance.isLoggedIn()) {
                    if (comparisonBookIdList.isEmpty()) {
                        toast("请加入书籍")
                        return
                    } else if (comparisonBookIdList.size < 2) {
                        toast("最少加入两本书哦!")
                        return
                    } else {
                        // Ids are joined with commas in pick order, so picks 12 then 34 give
                        // "12,34" for the comparison URL.
                        val joinToString = this@HomepageV2Fragment.comparisonBookIdList.joinToString(separator = ",")
                        val bookComparisonUrl =
                            AppSkipUrlUtil.getBookComparisonUrl(joinToString)
                        WebPageActivity.startActivity(
                            currentContext,
                            "教材对比",
                            bookComparisonUrl,
                            true,
                            false
                        )
                    }

                } else {
                    showLoginDialog(this@HomepageV2Fragment.currentContext)
                }
            }

        })

    }

    /**
     * The button is hidden when nothing is picked; two picks show 对比分析 2.
     */
    private fun upComparisonBookView() {
        binding.tvComparisonBook.isVisible(comparisonBookIdList.isNotEmpty())
        if (comparisonBookIdList.isNotEmpty()) {
            binding.tvComparisonBook.text = "对比分析 ${comparisonBookIdList.size}"
        } else {
            binding.tvComparisonBook.text = "对比分析"
        }
    }

    /**
     * Every reload clears the picks and hides the button first, because the new response brings
     * fresh book items and their comparison flags.
     */
    private fun getAppIndex() {
        comparisonBookIdList.clear()
        upComparisonBookView()
        vm.getHomePageIndex(AppSettings.defaultParamMap)
    }

    /**
     * Posting to the view queue lets the RecyclerView lay out the new list before visible
     * positions are read; without it the positions of the old list would be recorded.
     */
    private fun notifyRecommendBookListUpdated() {
        if (!isHomeTabCurrent()) return
        view?.post {
            recordVisibleBookIsbns()
        }
    }

    fun onHomeTabSelected() {
        notifyRecommendBookListUpdated()
    }

    /**
     * Returns early once the view is gone, since binding is read right after this check.
     */
    private fun recordVisibleBookIsbns() {
        if (view == null) return
        // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for both; any other
        // manager skips recording.
        val layoutManager = binding.rvRecommendBook.layoutManager as? LinearLayoutManager ?: return
        var first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // NO_POSITION appears when the list is empty or not yet laid out, and then nothing is
        // recorded.
        if (first == RecyclerView.NO_POSITION
            || last == RecyclerView.NO_POSITION
            || first > last
        ) {
            return
        }
        // Walks every visible position inclusively; rows with a missing or blank ISBN are skipped.
        while (first <= last) {
            recommendBookAdapter.getItemOrNull(first)?.isbn?.takeIf { it.isNotBlank() }?.let {
                visibleBookIsbnSet.add(it)
            }
            first++
        }
    }

    private fun sendExposureBookViewDataIfNeeded() {
        // The set is copied before sending and cleared afterwards, so each ISBN is reported once
        // per pause or destroy and an empty set sends nothing.
        val isbns = visibleBookIsbnSet.toList()
        if (isbns.isEmpty()) return
        pageStatisticsManager.sendExposureBookViewData(REF_ACTION_NAME, isbns)
        visibleBookIsbnSet.clear()
    }

    private fun isHomeTabCurrent(): Boolean {
        // The home page counts as current only when the activity's ViewPager2 with id pager is on
        // item 0; no activity or no pager gives false.
        return activity?.findViewById<ViewPager2>(R.id.pager)?.currentItem == 0
    }

    /**
     * Flushing here as well as in onDestroy sends ISBNs each time the screen leaves the
     * foreground; after a pause flush the set is empty, so onDestroy sends only what was seen
     * since.
     */
    override fun onPause() {
        sendExposureBookViewDataIfNeeded()
        super.onPause()
    }

    override fun onDestroy() {
        sendExposureBookViewDataIfNeeded()
        super.onDestroy()
    }

    companion object {
        /**
         * Action name sent with every exposure batch from this screen.
         */
        private const val REF_ACTION_NAME = "js-tjjc"
    }

}
