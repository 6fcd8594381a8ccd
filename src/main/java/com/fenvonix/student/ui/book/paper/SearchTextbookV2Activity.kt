/*
 * Shows a recommended-textbook screen: a header with four category entry images and a switchable
 * top list of books, above a paged list of recommended books. loadData fetches the first page,
 * fills the header lists and the main adapter, and leaves PageInfo pointing at the next page.
 * onLoadMore reads and advances that page as the adapter asks for more. The two book arrays hold
 * the teacher and school lists, so the tab clicks can swap them into topSixAdapter without a new
 * request. When the response reports an unfinished browse task, a ten-second countdown runs and
 * then reports the task, and a points dialog closes itself three seconds after it opens.
 */
package com.fenvonix.student.ui.book.paper

import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.paper.ExcellentBookActivity
import com.fenvonix.teacher.ui.book.paper.NationalPlanBookActivity
import com.fenvonix.teacher.ui.book.paper.FreeSampleBookActivity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.fenvonix.student.R
import com.drarero.base.general.recycle.GridLayoutSpaceItemDecoration
import com.fenvonix.teacher.adapter.homepage.HomePageMenuOnlyImgAdapter
import com.fenvonix.student.adapter.textbook.ChooseQuantityRecommendAdapter
import com.fenvonix.student.adapter.textbook.TopSixRecommendAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.drarero.base.enmus.SearchTypeEnum
import com.fenvonix.student.bean.eventbus.CommitSuccessData
import com.fenvonix.teacher.bean.homepage.TextBookData
import com.fenvonix.student.bean.textbook.Book
import com.fenvonix.student.bean.textbook.RecommendBook
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.CxStatisticsUtils
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.databinding.ActivityRecommendTextbookBinding
import com.fenvonix.student.databinding.LayoutRecommentTextbookTopViewBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.student.ui.homepage.SearchV2Activity
import com.fenvonix.student.widget.CxCollectionOnScrollListener
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.cyronia.base.ext.isVisible
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推荐教材页面
 */
class SearchTextbookV2Activity : BaseBindingActivity<ActivityRecommendTextbookBinding>(), OnLoadMoreListener {
    companion object {
        /**
         * Code sent with the enter-view statistics event in mOnCreate.
         */
        private const val PAGE_CODE = "0f12b3d927a946ed83107cf3c0064d2c"
    }

    /**
     * Binding over topHeadView. Both are set in initTopHeadView, which must run before initView
     * adds the header and before any response writes to topBinding.
     */
    private lateinit var topBinding: LayoutRecommentTextbookTopViewBinding

    private lateinit var topHeadView: View

    /**
     * Backs the main paged list; its load-more module is what calls onLoadMore.
     */
    private val chooseQuantityAdapter = ChooseQuantityRecommendAdapter()

    /**
     * Shows whichever ranking list is selected, and animates each item only the first time it
     * appears.
     */
    private val topSixAdapter = TopSixRecommendAdapter().apply {
        isAnimationFirstOnly = true
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        setOnItemClickListener { adapter, view, position ->
            val bean = getItem(position)
            // position + 1 turns the zero-based row into a one-based rank, so the first row is
            // sent as 1.
            BookDetailActivity.startActivity(context, bean.ISBN, "3", activityName(), position + 1)
        }
    }

    /**
     * Refilled on each successful loadData and kept between tab clicks; every hand-off to
     * topSixAdapter in this class passes a copy made by toMutableList.
     */
    private val byTeacherArray = mutableListOf<Book>()
    private val bySchoolArray = mutableListOf<Book>()

    /**
     * Holds the page number of the next request to the recommend endpoint.
     */
    private val pageInfo = PageInfo()

    private lateinit var cxCollectionOnScrollListener: CxCollectionOnScrollListener

    /**
     * Closes the points dialog three seconds after it opens. The ticks do nothing; only the finish
     * matters.
     */
    private val timer = object : CountDownTimer(3000, 1000) {

        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            // The check makes a second call harmless. The dialog's dismiss listener also calls
            // onFinish, and by then the dialog is no longer showing, so dismiss is not repeated.
            if (taskDialog?.isShowing == true) {
                taskDialog?.dismiss()
            }
        }
    }

    /**
     * Replaced on each doFinishTask call. The old one is cancelled first, so only one countdown
     * runs at a time.
     */
    private var finishTaskTimer: CountDownTimer? = null

    private var taskDialog: CompleteTaskDialog? = null

    /**
     * Order matters here: the header view must exist before initView adds it to the adapter, and
     * both must be set up before loadData's response writes to topBinding and the adapters.
     */
    override fun mOnCreate(bundle: Bundle?) {
        // Registered here and unregistered in onDestroy, so changeInfo receives events only while
        // the screen is alive.
        EventBus.getDefault().register(this)
        initTopBar()
        initTopHeadView()
        initView()
        loadData()
        CxStatisticsUtils.sendEnterViewData(PAGE_CODE)

    }

    private fun initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }
        // Opens the search screen preset to the textbook search type.
        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2)
                .setOnClickListener {
                    SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.TEXTBOOK.typeId)
                }
    }

    private fun initView() {
        binding.bookRecycle.run {
            layoutManager = LinearLayoutManager(context)
            adapter = chooseQuantityAdapter
        }
        chooseQuantityAdapter.run {
            // Load-more comes from the adapter's module, not from the refresh layout, whose own
            // load-more is switched off below.
            loadMoreModule.setOnLoadMoreListener(this@SearchTextbookV2Activity)
            isAnimationFirstOnly = true
            // The header scrolls as part of the main list instead of staying fixed above it.
            addHeaderView(topHeadView)
            setOnItemClickListener { adapter, view, position ->
                val bean = getItem(position)
                BookDetailActivity.startActivity(context, bean.ISBN, "3", activityName(), position + 1)
            }
        }
        binding.refreshLayout.setEnableLoadMore(false)
        cxCollectionOnScrollListener = CxCollectionOnScrollListener()
        binding.bookRecycle.addOnScrollListener(cxCollectionOnScrollListener)
    }

    private fun initTopHeadView() {
        // Inflated with the root as parent so it gets layout params, but it is not attached;
        // initView adds it to the adapter as a header.
        topHeadView = layoutInflater.inflate(R.layout.layout_recomment_textbook_top_view, binding.root as ViewGroup, false)
        topBinding = LayoutRecommentTextbookTopViewBinding.bind(topHeadView)
        topBinding.topView.setOnClickListener {
            WebPageActivity.startActivity(context, "教材选用排行榜", AppSkipUrlUtil.getRankingUrl(), true, true)
        }
        topBinding.tvByTeacher.setOnClickListener {
            // Switching tabs gives the adapter a copy of the shared array.
            topSixAdapter.setNewInstance(byTeacherArray.toMutableList())
            topBinding.tvByTeacher.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            topBinding.tvBySchool.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        }
        topBinding.tvBySchool.setOnClickListener {
            topSixAdapter.setNewInstance(bySchoolArray.toMutableList())
            topBinding.tvBySchool.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            topBinding.tvByTeacher.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        }

        topBinding.topSixRecycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = topSixAdapter
        }
        // The tabs and the top list stay hidden until onComplete in loadData knows which lists
        // have books.
        topBinding.tvByTeacher.visibility = View.GONE
        topBinding.tvBySchool.visibility = View.GONE
        topBinding.topSixRecycler.visibility = View.GONE
        val entranceMenuList = mutableListOf(
                TextBookData("", R.mipmap.ic_book_type_0),
                TextBookData("", R.mipmap.ic_book_type_1),
                TextBookData("", R.mipmap.ic_book_type_2),
                TextBookData("", R.mipmap.ic_book_type_3))

        val bookTypeMenuAdapter = HomePageMenuOnlyImgAdapter(entranceMenuList)
        // Each position maps to one of the four entries above, in the same order; any other
        // position does nothing.
        bookTypeMenuAdapter.setOnItemClickListener { adapter, view, position ->
            val menuContext = bookTypeMenuAdapter.context
            when (position) {
                0 -> {
                    menuContext.startActivity(Intent(menuContext, NationalPlanBookActivity::class.java))
                }
                1 -> {
                    NewEditionTextbookActivity.start(menuContext, "", "", "")
                }
                2 -> {
                    menuContext.startActivity(Intent(menuContext, ExcellentBookActivity::class.java))
                }
                3 -> {
                    menuContext.startActivity(Intent(menuContext, FreeSampleBookActivity::class.java))
                }
            }
        }
        topBinding.rvBookTab.run {
            // Converts 4 dp to pixels, so at density 2.0 the spacing is 8.
            val space = (4 * resources.displayMetrics.density).toInt()
            addItemDecoration(GridLayoutSpaceItemDecoration(space, 4))
            adapter = bookTypeMenuAdapter
        }
    }

    override fun activityName(): String {
        return "推荐教材"
    }

    private fun loadData() {
        // Always starts from page 1, so the same method serves both the first load and the reload
        // after a success event.
        pageInfo.reset()
        RetrofitClient.getInStance().service.getNewRecommend(userId, roleType, pageInfo.page, 1)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(object : Observer<BaseObjectBean<RecommendBook>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: BaseObjectBean<RecommendBook>) {
                        // 200 marks a successful response. Any other code shows the server message
                        // and leaves the lists as they were.
                        if (t.error == 200) {

                            // 根据登录状态显示头部提示
                            if (isLogin()) {
                                // A personaliseFlag of 1 takes priority over the course list.
                                // Without it, a non-empty course list fills the tip, and an empty
                                // or null one shows the no-course text.
                                if (t.data.personaliseFlag == 1) {
                                    topBinding.headView.setUserClosePersonaliseService()
                                } else if (!t.data.course_list.isNullOrEmpty()) {
                                    topBinding.headView.upTipStr(CxBusinessUtils.appendUserCourseName(t.data.course_list))
                                } else {
                                    topBinding.headView.setNoCourseName()
                                }
                            } else {
                                topBinding.headView.setUserUnLogin()
                            }

                            // Cleared before filling, so a reload replaces the old books instead
                            // of appending to them.
                            byTeacherArray.clear()
                            byTeacherArray.addAll(t.data.data.t_book_list)
                            // itemType marks which list a book belongs to.
                            for (byTeacherBook in byTeacherArray) {
                                byTeacherBook.itemType = 1
                            }
                            bySchoolArray.clear()
                            bySchoolArray.addAll(t.data.data.s_book_list)
                            for (bySchool in bySchoolArray) {
                                bySchool.itemType = 2
                            }
                            // The first page replaces the main list outright, which drops rows
                            // added by earlier load-more calls.
                            chooseQuantityAdapter.setNewInstance(t.data.data.default_list.toMutableList())
                            // After reset the page is 1, so a last_page of 1 or less ends
                            // load-more at once. It follows setNewInstance, which resets load-more.
                            // nextPage() then moves to page 2, the first page onLoadMore requests.
                            if (pageInfo.page >= t.data.last_page) {
                                chooseQuantityAdapter.loadMoreModule.loadMoreEnd()
                            }
                            pageInfo.nextPage()
                            if (t.data.taskDone == 0) {//浏览任务未完成
                                // Starts the browse countdown, which doFinishTask runs only for a
                                // logged-in user.
                                doFinishTask(t.data.taskId, t.data.taskPoints)
                            }
                        } else {
                            toast(t.errMsg)
                        }
                    }

                    // On error the header lists keep their old content, and onComplete does not
                    // run, so their visibility is not updated.
                    override fun onError(e: Throwable) {
                        Log.e(TAG, "onError: ${e.message}")
                    }

                    override fun onComplete() {
                        // Runs after onNext on success. The entries and the top list show when
                        // either array has books, and each tab shows only when its own array has
                        // books. If both arrays are empty, topSixAdapter keeps its previous data
                        // but is hidden.
                        topBinding.entranceLayout.isVisible(bySchoolArray.size > 0 || byTeacherArray.size > 0)
                        topBinding.menuLayout.isVisible(bySchoolArray.size > 0 || byTeacherArray.size > 0)
                        topBinding.topSixRecycler.isVisible(bySchoolArray.size > 0 || byTeacherArray.size > 0)
                        topBinding.tvByTeacher.isVisible(byTeacherArray.size > 0)
                        topBinding.tvBySchool.isVisible(bySchoolArray.size > 0)
                        // The teacher list is the default content when it has books; the school
                        // list is used only when the teacher list is empty.
                        if (byTeacherArray.size > 0) {
                            topSixAdapter.setNewInstance(byTeacherArray.toMutableList())
                        } else if (bySchoolArray.size > 0) {
                            topSixAdapter.setNewInstance(bySchoolArray.toMutableList())
                        }
                    }
                })
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        // Requests pageInfo.page, which is 2 after loadData and one more after each successful
        // load-more.
        RetrofitClient.getInStance().service.getNewRecommend(userId, roleType, pageInfo.page, 1)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(object : Observer<BaseObjectBean<RecommendBook>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: BaseObjectBean<RecommendBook>) {
                        if (t.error == 200) {
                            // The counter is bumped before the check, so page names the next page
                            // to request. For example, fetching page 2 makes page 3; with a
                            // last_page of 3 loading continues, and with 2 it ends.
                            pageInfo.nextPage()
                            if (pageInfo.page <= t.data.last_page) {
                                chooseQuantityAdapter.loadMoreModule.loadMoreComplete()
                            } else {
                                chooseQuantityAdapter.loadMoreModule.loadMoreEnd()
                            }
                            // Appends instead of replacing, so rows build up across pages.
                            chooseQuantityAdapter.addData(t.data.data.default_list)
                        } else {
                            toast(t.errMsg)
                            // loadMoreFail lets the user retry. page was not advanced on this
                            // path, so the retry asks for the same page.
                            chooseQuantityAdapter.loadMoreModule.loadMoreFail()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e(TAG, "onError: ${e.message}")
                        // page is unchanged here too, so a retry requests the same page again.
                        chooseQuantityAdapter.loadMoreModule.loadMoreFail()
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Runs on the main thread. A successful commit elsewhere reloads the screen from page 1, which
     * can also restart the browse countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeInfo(data: CommitSuccessData) {
        if (data.isSuccess)
            loadData()
    }

    /**
     * Shows the countdown bar only for logged-in users. taskPoints defaults to 0 and is shown as
     * plain text.
     */
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        if (!isLogin()) {
            return
        }

        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        finishTaskTimer?.cancel()
        finishTaskTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, truncated, so 9500 ms shows 9.
                binding.tvBrowseTime.text = resources.getString(R.string.browse_finish_time, (millisUntilFinished / 1000).toInt())
            }

            // Hides the bar before reporting the task, so it is not left on screen while the
            // request runs.
            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                finishBrowseBook(taskId)
            }
        }.apply { start() }

    }

    /**
     * Errors and non-200 codes produce no feedback. The dialog appears only when the response
     * grants more than zero points.
     */
    private fun finishBrowseBook(taskId: Int) {
        RetrofitClient.getInStance().service.integralFinishTask(
                userId,
                roleType,
                taskId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(object : Observer<BaseObjectBean<IntegralFinishTaskBean>> {
                    override fun onSubscribe(p0: Disposable) {
                    }

                    override fun onError(p0: Throwable) {
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(bean: BaseObjectBean<IntegralFinishTaskBean>) {
                        if (bean.error == 200) {
                            if (bean.data.pointsNum > 0) {
                                // The dismiss listener goes through timer.onFinish, so a manual
                                // close and the three-second close share one path.
                                taskDialog = CompleteTaskDialog(context, bean.data.pointsNum, bean.data.pointsTitle).apply {
                                    setOnDismissListener {
                                        timer.onFinish()
                                    }
                                }

                                runOnUiThread {
                                    taskDialog?.show()
                                }
                                // Restarts the shared three-second timer each time a dialog is
                                // shown.
                                timer.start()

                            }
                        }
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timers are cancelled so their onFinish cannot touch views or send the task request
        // after the screen is gone.
        timer.cancel()
        finishTaskTimer?.cancel()
        taskDialog?.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Page counter: loadData resets it, and both request paths advance it after a successful page.
     */
    class PageInfo {
        var page: Int = 1

        fun nextPage() {
            page += 1
        }

        fun reset() {
            page = 1
        }
    }
}
