/*
 * Shows a textbook recommendation screen with three parts: a header whose top-six list switches
 * between a teacher list and a school list, a three-icon menu, and a paged list of default
 * recommendations below. loadData fetches page 1, and onLoadMore then walks through later pages of
 * the same endpoint, with PageInfo holding the next page to request. The first response also fills
 * byTeacherArray and bySchoolArray, which the header tabs copy into the top-six adapter. It may
 * also start a ten-second browse countdown that reports a finished task and shows a reward dialog
 * closed by a three-second timer. A successful CommitSuccessData event reloads everything, and
 * onDestroy cancels both timers, dismisses the dialog and unregisters.
 */
package com.fenvonix.student.ui.activity.textbook.all

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.student.adapter.homepage.HomePageMenuOnlyImgAdapter
import com.fenvonix.student.adapter.textbook.ChooseQuantityRecommendAdapter
import com.fenvonix.student.adapter.textbook.TopSixRecommendAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.bean.eventbus.CommitSuccessData
import com.fenvonix.student.bean.homepage.TextBookData
import com.fenvonix.student.bean.textbook.Book
import com.fenvonix.student.bean.textbook.RecommendBook
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.Settings
import com.fenvonix.student.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.databinding.ActivityRecommendTextbookBinding
import com.fenvonix.student.databinding.LayoutRecommentTextbookTopViewBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.ui.activity.homepage.SearchV2Activity
import com.fenvonix.student.ui.activity.homepage.teacher.flash.MoreFlashActivity
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import com.fenvonix.student.ui.activity.textbook.excellent.ExcellentBookActivity
import com.fenvonix.student.ui.activity.textbook.newedition.NewEditionTextbookActivity
import com.fenvonix.student.widget.CxCollectionOnScrollListener
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the load-more listener of chooseQuantityAdapter, so reaching the end of the list calls
 * onLoadMore here.
 */
class SearchTextbookV2Activity : BaseBindingActivity<ActivityRecommendTextbookBinding>(),
    OnLoadMoreListener {

    /**
     * Holds the default_list books: page 1 replaces its data in loadData, and later pages are
     * appended in onLoadMore.
     */
    private val chooseQuantityAdapter = ChooseQuantityRecommendAdapter()
    /**
     * Must be inflated by initTopHeadView before initView adds it as the adapter header.
     */
    private lateinit var topHeadView: View
    private lateinit var topBinding: LayoutRecommentTextbookTopViewBinding
    private var cxCollectionOnScrollListener: CxCollectionOnScrollListener? = null
    /**
     * Created only after a finished task returns points; read by the three-second timer and by
     * onDestroy.
     */
    private var taskDialog: CompleteTaskDialog? = null
    /**
     * Replaced on each doFinishTask call, after the previous countdown is cancelled.
     */
    private var finishTaskTimer: CountDownTimer? = null


    /**
     * Fed only with copies of byTeacherArray or bySchoolArray, never with the lists themselves.
     */
    private val topSixAdapter = TopSixRecommendAdapter().apply {
        //第一个item动画
        animationFirstOnly = true
        //动画：底部滑入
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        //条目点击
        setOnItemClickListener { _, _, position ->
            val category = getItem(position)
            BookDetailActivity.startActivity(
                context,
                category.ISBN,
                category.press_id.toString(),
                "3",
                this@SearchTextbookV2Activity.activityName(),
                position + 1
            )
        }
    }


    /**
     * Refilled on each successful loadData and kept as the source the header tabs copy from, so
     * switching tabs needs no new request.
     */
    private val byTeacherArray = mutableListOf<Book>()
    private val bySchoolArray = mutableListOf<Book>()


    /**
     * Shared by loadData and onLoadMore: it holds the page number the next request will ask for.
     */
    private val pageInfo = PageInfo()



    override fun activityName(): String {
        return "推荐教材"
    }

    /**
     * Registration comes first so that a CommitSuccessData posted later reaches changeInfo. The
     * header must exist before initView adds it, and loadData runs last because it writes into
     * views both of them create.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initTopBar()
        initTopHeadView()
        initView()
        loadData()
    }

    private fun initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }
        binding.topBar.addRightImageButton(
            R.mipmap.ic_search,
            R.id.top_bar_right_more2
        ).setOnClickListener {
            SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.TEXTBOOK.typeId)
        }
    }

    private fun initView() {
        val bookRecycle = binding.bookRecycle
        bookRecycle.layoutManager = LinearLayoutManager(bookRecycle.context)
        bookRecycle.adapter = chooseQuantityAdapter
        // Paging goes through the adapter's load-more module; the refresh layout's own load-more
        // is turned off below so the two do not both trigger.
        chooseQuantityAdapter.loadMoreModule.setOnLoadMoreListener(this)
        chooseQuantityAdapter.animationFirstOnly = true
        chooseQuantityAdapter.addHeaderView(topHeadView)
        chooseQuantityAdapter.setOnItemClickListener { _, _, position ->
            val category = chooseQuantityAdapter.getItem(position)
            // Passes the book ISBN, its press id as text, a fixed "3", this screen's name and a
            // 1-based position.
            BookDetailActivity.startActivity(
                chooseQuantityAdapter.context,
                category.ISBN,
                category.press_id.toString(),
                "3",
                this.activityName(),
                position + 1
            )
        }
        binding.refreshLayout.setEnableLoadMore(false)
        cxCollectionOnScrollListener = CxCollectionOnScrollListener()
        bookRecycle.addOnScrollListener(cxCollectionOnScrollListener!!)
    }


    private fun initTopHeadView() {
        topHeadView =
            layoutInflater.inflate(R.layout.layout_recomment_textbook_top_view, null)
        topBinding = LayoutRecommentTextbookTopViewBinding.bind(topHeadView)
        topBinding.topView.setOnClickListener {
            WebPageActivity.startActivity(
                context,
                "教材选用排行榜",
                Settings.getInstance().rankingUrl,
                true,
                true
            )
        }
        // Each tab hands the adapter a fresh copy via toMutableList, so later clear() calls on the
        // source arrays in loadData leave the shown rows untouched; the tapped tab takes the theme
        // color and the other turns grey.
        topBinding.tvByTeacher.setOnClickListener {
            topSixAdapter.setNewInstance(byTeacherArray.toMutableList())
            topBinding.tvByTeacher.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_color_main_theme
                )
            )
            topBinding.tvBySchool.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        }
        topBinding.tvBySchool.setOnClickListener {
            topSixAdapter.setNewInstance(bySchoolArray.toMutableList())
            topBinding.tvBySchool.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_color_main_theme
                )
            )
            topBinding.tvByTeacher.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black_99
                )
            )
        }
        val topSixRecycler = topBinding.topSixRecycler
        topSixRecycler.layoutManager = LinearLayoutManager(topSixRecycler.context)
        topSixRecycler.adapter = topSixAdapter
        //两个tvBut默认不显示
        topBinding.tvByTeacher.visibility = View.GONE
        topBinding.tvBySchool.visibility = View.GONE
        topBinding.topSixRecycler.visibility = View.GONE

        // Order matters: the click handler below maps positions 0, 1 and 2 to three screens, so
        // adding or reordering icons must change both places.
        val data = mutableListOf(
            TextBookData("", R.mipmap.ic_home_book_tab_excellent),
            TextBookData("", R.mipmap.ic_home_book_tab_new),
            TextBookData("", R.mipmap.ic_home_book_tab_video)
        )
        val adapter = HomePageMenuOnlyImgAdapter(data).apply {
            setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        ExcellentBookActivity.start(context, "", "", "")
                    }
                    1 -> {
                        NewEditionTextbookActivity.start(context, "", "", "")
                    }
                    2 -> {//视频课程
                        MoreFlashActivity.start(context, "", "", "")
                    }
                }
            }
        }
        val rvBookTab = topBinding.rvBookTab
        val resources = rvBookTab.context.resources
        val dm = resources.displayMetrics

        // The spacing is 4 dp converted to pixels (12 px at a density of 3.0), for a three-column
        // grid.
        val gridLayoutSpaceItemDecoration =
            GridLayoutSpaceItemDecoration((dm.density * 4).toInt(), 3)
        rvBookTab.addItemDecoration(gridLayoutSpaceItemDecoration)
        rvBookTab.adapter = adapter
    }


    /**
     * Always restarts at page 1, so a reload from changeInfo drops the pages already appended and
     * replaces the list.
     */
    private fun loadData() {
        pageInfo.reset()
        RetrofitClient.inStance.service.getNewRecommend(userId, roleType, pageInfo.page, 1)
            .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<RecommendBook>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseObjectBean<RecommendBook>) {
                    // Only error code 200 counts as success; any other code shows errMsg and
                    // leaves the lists and the page as they were.
                    if (t.error == 200) {
                        // Logged-in users get one of three tips: personalise turned off (flag 1),
                        // their course names joined into the tip, or a no-course text; logged-out
                        // users get their own text.
                        if (isLogin()) {
                            if (t.data.personaliseFlag == 1) { //用户关闭了个性化服务
                                topBinding.headView.setUserClosePersonaliseService()
                            } else {
                                if (!t.data.course_list.isNullOrEmpty()) {
                                    topBinding.headView.upTipStr(
                                        CxBusinessUtils.appendUserCourseName(
                                            t.data.course_list
                                        )
                                    )
                                } else {
                                    topBinding.headView.setNoCourseName()
                                }
                            }
                        } else {
                            topBinding.headView.setUserUnLogin()

                        }
                        // Clearing before adding keeps repeated loads from piling up duplicates.
                        // Each teacher book is marked itemType 1, and each school book below is
                        // marked itemType 2.
                        byTeacherArray.clear()
                        byTeacherArray.addAll(t.data.data.t_book_list)
                        byTeacherArray.forEach {
                            it.itemType = 1
                        }
                        bySchoolArray.clear()
                        bySchoolArray.addAll(t.data.data.s_book_list)
                        bySchoolArray.forEach {
                            it.itemType = 2
                        }

                        chooseQuantityAdapter.setNewInstance(t.data.data.default_list)
                        // The page is still 1 here, so a last_page of 1 or less closes load-more
                        // at once; otherwise nextPage moves the page to 2 for onLoadMore.
                        if (pageInfo.page >= t.data.last_page) {
                            chooseQuantityAdapter.loadMoreModule.loadMoreEnd()
                        }
                        pageInfo.nextPage()
                        // taskDone 0 starts the countdown; doFinishTask itself returns early when
                        // the user is not logged in.
                        if (t.data.taskDone == 0) { //启动倒计时
                            doFinishTask(t.data.taskId, t.data.taskPoints)

                        }
                    } else {
                        toast(t.errMsg)
                    }
                }

                // On error, onComplete is not called, so the header blocks keep their previous
                // visibility.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: ${e.message}")
                }

                // Runs after onNext, when both arrays hold the new data. The entrance, menu and
                // top-six views show if either list has books, and each tab shows only if its own
                // list does. The teacher list is shown first when it has books, with the school
                // list as fallback; if both are empty, the adapter keeps what it had.
                override fun onComplete() {
                    topBinding.entranceLayout.isVisible(
                        bySchoolArray.isNotEmpty() || byTeacherArray.isNotEmpty()
                    )
                    topBinding.menuLayout.isVisible(
                        bySchoolArray.isNotEmpty() || byTeacherArray.isNotEmpty()
                    )
                    topBinding.topSixRecycler.isVisible(
                        bySchoolArray.isNotEmpty() || byTeacherArray.isNotEmpty()
                    )
                    topBinding.tvByTeacher.isVisible(byTeacherArray.isNotEmpty())
                    topBinding.tvBySchool.isVisible(bySchoolArray.isNotEmpty())
                    if (byTeacherArray.isNotEmpty()) {
                        topSixAdapter.setNewInstance(byTeacherArray.toMutableList())
                    } else if (bySchoolArray.isNotEmpty()) {
                        topSixAdapter.setNewInstance(bySchoolArray.toMutableList())
                    }
                }

            })
    }


    /**
     * Requests whatever page loadData or the previous call left in pageInfo.
     */
    override fun onLoadMore() {
        RetrofitClient.inStance.service.getNewRecommend(userId, roleType, pageInfo.page, 1)
            .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<RecommendBook>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseObjectBean<RecommendBook>) {
                    if (t.error == 200) {
                        // Advanced before the comparison, so page now names the next page to
                        // request. Example: with last_page 3, loading page 2 moves page to 3, and
                        // 3 <= 3 is true, so page 3 is still requested.
                        pageInfo.nextPage()
                        // Example: with last_page 3, loading page 3 moves the page to 4, and 4 <=
                        // 3 fails, so loading ends.
                        if (pageInfo.page <= t.data.last_page) {
                            chooseQuantityAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            chooseQuantityAdapter.loadMoreModule.loadMoreEnd()
                        }

                        // Rows are appended after the load-more state is set. On failure nothing
                        // is appended and the page is not advanced, so a retry asks for the same
                        // page again.
                        chooseQuantityAdapter.addData(t.data.data.default_list)
                    } else {
                        toast(t.errMsg)
                        chooseQuantityAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: ${e.message}")
                    chooseQuantityAdapter.loadMoreModule.loadMoreFail()
                }

                override fun onComplete() {}

            })
    }


    /**
     * Delivered on the main thread, so loadData can touch views directly; unsuccessful events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeInfo(data: CommitSuccessData) {
        if (data.isSuccess) {
            loadData()
        }
    }


    /**
     * Keeps the reward dialog on screen for three seconds; the ticks do nothing, and only the
     * finish matters.
     */
    private val timer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // Guarded by isShowing, so nothing happens if the dialog has already closed.
            if (taskDialog?.isShowing == true) {
                taskDialog?.dismiss()
            }
        }

    }

    /**
     * Shows the countdown panel with the point count and calls finishBrowseBook when the ten
     * seconds pass. Cancelling the old timer first keeps a reload from running two countdowns that
     * would each report the task.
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
                // Shows whole seconds left, rounded down: 7400 ms shows 7.
                binding.tvBrowseTime.text = resources.getString(
                    R.string.browse_finish_time, (millisUntilFinished / 1000).toInt()
                )
            }

            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                //完成浏览任务
                finishBrowseBook(taskId)
            }
        }
        finishTaskTimer?.start()
    }


    private fun finishBrowseBook(taskId: Int) {
        RetrofitClient.inStance.service.integralFinishTask(userId, roleType, taskId)
            .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<IntegralFinishTaskBean>> {
                override fun onComplete() {}

                override fun onError(e: Throwable) {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(bean: BaseObjectBean<IntegralFinishTaskBean>) {
                    // The dialog appears only for a 200 response that grants more than zero
                    // points; errors are dropped silently.
                    if (bean.error == 200 && bean.data.pointsNum > 0) {
                        taskDialog = CompleteTaskDialog(
                            context,
                            bean.data.pointsNum,
                            bean.data.pointsTitle
                        )
                        // Closing the dialog by hand runs the same finish logic the timer would.
                        taskDialog?.setOnDismissListener {
                            timer.onFinish()
                        }
                        taskDialog?.show()
                        timer.start()
                    }
                }
            })
    }

    /**
     * Both timers are cancelled so their callbacks cannot touch views or show dialogs after
     * destruction, and unregistering stops further EventBus calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        finishTaskTimer?.cancel()
        taskDialog?.dismiss()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Page counter starting at 1: reset sets it back to 1, and nextPage adds one.
     */
    class PageInfo {
        var page = 1

        fun nextPage() {
            page++
        }
        fun reset(){
            page=1
        }
    }

}
