/*
 * Shows a textbook home screen: a header with a login or course tip, four image shortcuts and a
 * hidden teacher/school switch, above a paged list of recommended books. loadData and onLoadMore
 * both send pageInfo.page to the view model. The indexData observer treats page 1 as a full
 * refresh (header state, both choice lists, first page of books, task check) and any later page as
 * an append, advancing pageInfo after each successful response. When the page-1 response has
 * taskDone 0 and the user is logged in, a 10-second countdown runs, then vm.doTask reports the
 * task and finishTaskData may open a reward dialog. A "submitSgsAction" bus event resets paging to
 * page 1 and reloads.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.fenvonix.student.databinding.ActivityRecommendBookIndexBinding
import com.fenvonix.student.databinding.LayoutRecommentTextbookTopViewBinding
import com.fenvonix.teacher.adapter.ChooseQuantityRecommendAdapter
import com.fenvonix.teacher.adapter.HomePageMenuOnlyImgAdapter
import com.fenvonix.teacher.adapter.TopSixRecommendAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.color
import com.drarero.base.ext.dp4
import com.drarero.base.ext.isVisible
import com.drarero.base.general.recycle.GridLayoutSpaceItemDecoration
import com.drarero.base.utils.CountDownController
import com.drarero.base.utils.LiveDataBus
import com.drarero.core.ui.R
import com.drarero.model.CommonCodeTabIntBean
import com.drarero.model.CxgBookIndexBookItemBean
import com.drarero.network.statistics.PageStatisticsManager
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 教材首页
 */
@PageName("教材首页")
@AndroidEntryPoint
class CxgBookIndexActivity : Hilt_CxgBookIndexActivity<ActivityRecommendBookIndexBinding>(),
    OnLoadMoreListener {

    companion object {
        /**
         * Page code sent to pageStatisticsManager when the page is entered in mOnCreate.
         */
        private const val PAGE_CODE = "0f12b3d927a946ed83107cf3c0064d2c"
    }

    /**
     * Issues both the book-index and task requests; their LiveData results are consumed in
     * startObserve.
     */
    private val vm: CxgBookIndexViewModel by viewModels()

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    /**
     * Built in initTopHeadView and added as the list header in initView, so it must exist before
     * initView reads it.
     */
    private lateinit var topHeadView: View
    private lateinit var topBinding: LayoutRecommentTextbookTopViewBinding

    //选用排行榜的数据
    private val chooseQuantityAdapter = ChooseQuantityRecommendAdapter()

    //热门教材的数据
    private val topSixAdapter =
        TopSixRecommendAdapter().apply {
            // Items animate only the first time they appear, sliding in from the bottom.
            isAnimationFirstOnly = true
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            // The rank passed to the detail page is position + 1, so the first item reports 1.
            setOnItemClickListener { adapter, view, position ->
                getItem(position).apply {
                    //跳转到教材详情页面
                    BookDetailActivity.startActivity(
                        context,
                        isbn,
                        "3",
                        "推荐教材",
                        position + 1,
                        bookId
                    )
                }
            }
        }

    //老师班级选用
    private val byTeacherArray = arrayListOf<CxgBookIndexBookItemBean>()

    //学校选用
    private val bySchoolArray = arrayListOf<CxgBookIndexBookItemBean>()
    /**
     * Page number for the next request; it starts at 1 and moves on only after a successful
     * response.
     */
    private val pageInfo = PageInfo()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // initTopHeadView runs before initView because initView adds topHeadView as a header;
        // reversing them would read an uninitialised lateinit property and throw.
        initTopBar()
        initTopHeadView()
        initView()
        loadData()
        //发送进入页面的数据上报
        pageStatisticsManager.sendEnterViewData(PAGE_CODE)
    }

    //请求推荐book
    override fun startObserve() {
        // Responses without success skip this block, so pageInfo stays put and the same page is
        // requested again on the next load.
        vm.indexData.observe(this) { model ->
            model.success?.apply {
                // nextPage runs only further down, so page still holds the page just requested; 1
                // means a first load or a reset reload.
                val page = pageInfo.page
                if (page == 1) {
                    //1.处理更多的数据
                    if (currentPage >= pageCount) {
                        chooseQuantityAdapter.loadMoreModule.loadMoreEnd()
                    }
                    //2.处理topView我的课程
                    if (KVManager.getBoolean("login_state")) {
                        //登录的情况
                        if (personaliseFlag == 1) {
                            topBinding.headView.setUserClosePersonaliseService()
                        } else {
                            //不是空的
                            if (courseNameList.isNullOrEmpty().not()) {
                                topBinding.headView.upTipStr(
                                    CxBusinessUtils.appendUserCourseName(courseNameList)
                                )
                            } else {
                                topBinding.headView.setNoCourseName()
                            }
                        }
                    } else {
                        topBinding.headView.setUserUnLogin()
                    }
                    //填充
                    byTeacherArray.clear()
                    records?.teacherBookList?.apply {
                        byTeacherArray.addAll(this)
                    }
                    byTeacherArray.forEach {
                        // Items from the teacher list are tagged itemType 1 and school items
                        // itemType 2.
                        it.itemType = 1
                    }
                    bySchoolArray.clear()
                    records?.schoolBookList?.apply {
                        bySchoolArray.addAll(this)
                    }
                    bySchoolArray.forEach {
                        it.itemType = 2
                    }
                    // setNewInstance replaces the whole list, so after a reset the previously
                    // appended pages are dropped.
                    chooseQuantityAdapter.setNewInstance(records?.recommendBookList)
                    pageInfo.nextPage()
                    //需要完成的累计任务 停留在教材首页10秒，完成任务
                    if (taskDone == 0) {
                        doFinishTask(taskId, taskPoints)
                    }
                } else {
                    // Example: after page 2 arrives, page becomes 3, which the next onLoadMore
                    // requests.
                    pageInfo.nextPage()
                    // Once currentPage reaches pageCount the footer shows its end state and no
                    // further loads are triggered; otherwise it returns to idle for the next load.
                    if (currentPage >= pageCount) {
                        // - 总页数< 当前页数
                        chooseQuantityAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        // - 总页数> 当前页数
                        chooseQuantityAdapter.loadMoreModule.loadMoreComplete()
                    }
                    records?.recommendBookList?.apply {
                        chooseQuantityAdapter.addData(this)
                    }
                }

            }
        }
        vm.finishTaskData.observe(this) { model ->
            model.success?.apply {
                // A dialog is shown only when the task awarded more than zero points.
                if (this.pointsNum > 0) {
                    // Confirming the dialog opens TaskCenterActivity; the dialog is kept in
                    // taskDialog.
                    taskDialog = CompleteTaskDialog(context, pointsNum, pointsTitle!!).apply {
                        setOnConfirmClickListener {
                            this@CxgBookIndexActivity.context.startActivity(
                                Intent(
                                    this@CxgBookIndexActivity.context,
                                    TaskCenterActivity::class.java
                                )
                            )
                        }
                    }
                    taskDialog?.show()
                }
            }
            // tipErrorMsg is shown as given, while errorWithCode has its msg appended to a fixed
            // failure text.
            model.tipErrorMsg?.apply {
                toast(this)
            }
            model.errorWithCode?.apply {
                toast("完成当前任务失败,请稍后重试 $msg")
            }
        }
        // Observed with this activity as lifecycle owner; reset followed by loadData requests page
        // 1 again, so the page-1 branch above rebuilds the header and list.
        LiveDataBus.with("submitSgsAction", String::class.java)
            .observe(this) {
                pageInfo.reset()
                loadData()
            }

    }


    private fun initTopBar() {
        binding.topBar.title = "教材"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar
            .addRightImageButton(R.mipmap.ic_search, com.fenvonix.student.R.id.top_bar_right_more2).setOnClickListener {
                //搜索
                SearchTempPageActivity.startSearchResultActivity(
                    context,
                    SearchTypeEnum.TEXTBOOK.typeId
                )
            }
    }

    private fun initView() {
        //选用排行榜
        binding.bookRecycle.adapter = chooseQuantityAdapter
        // The load-more module calls this activity's onLoadMore when the list nears its end.
        with(chooseQuantityAdapter) {
            loadMoreModule.setOnLoadMoreListener(this@CxgBookIndexActivity)
            isAnimationFirstOnly = true
            addHeaderView(topHeadView)
            setOnItemClickListener { adapter, view, position ->
                getItem(position).apply {
                    //跳转到教材详情页面
                    BookDetailActivity.startActivity(
                        context,
                        isbn,
                        "3",
                        "推荐教材",
                        position + 1,
                        bookId
                    )
                }
            }
        }
        // Pull-up loading on refreshLayout is off; paging is driven only by the adapter's
        // load-more module.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    private fun initTopHeadView() {
        // Inflating with binding.root as parent but attachToRoot false gives the view layout
        // params without adding it; it is attached later as the adapter header.
        topHeadView = layoutInflater.inflate(
            com.fenvonix.student.R.layout.layout_recomment_textbook_top_view,
            binding.root,
            false
        )
        topBinding = LayoutRecommentTextbookTopViewBinding.bind(topHeadView)
        //跳转到排行榜页面
        topBinding.topView.setOnClickListener {
            WebPageActivity.startActivity(
                context,
                "教材选用排行榜", AppSkipUrlUtil.getRankingUrl(), true, true
            )
        }
        //按老师/学校切换热门教材
        topBinding.tvByTeacher.setOnClickListener {
            // Each tap loads that choice list into topSixAdapter and colours the tapped label with
            // the theme colour while greying the other.
            topSixAdapter.setNewInstance(byTeacherArray)
            topBinding.tvByTeacher.setTextColor(color(com.fenvonix.student.R.color.app_color_main_theme))
            topBinding.tvBySchool.setTextColor(color(R.color.black_99))
        }
        topBinding.tvBySchool.setOnClickListener {
            topSixAdapter.setNewInstance(bySchoolArray)
            topBinding.tvBySchool.setTextColor(color(com.fenvonix.student.R.color.app_color_main_theme))
            topBinding.tvByTeacher.setTextColor(color(R.color.black_99))
        }
        topBinding.topSixRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = topSixAdapter
        }
        //隐藏
        topBinding.tvByTeacher.visibility = View.GONE
        topBinding.tvBySchool.visibility = View.GONE
        topBinding.topSixRecycler.visibility = View.GONE

        // Four image-only shortcuts with empty titles; their order must match the position cases
        // in the click listener below.
        val bookTabData = ArrayList<CommonCodeTabIntBean>().apply {
            add(CommonCodeTabIntBean("", com.fenvonix.student.R.mipmap.ic_book_type_0))
            add(CommonCodeTabIntBean("", com.fenvonix.student.R.mipmap.ic_book_type_1))
            add(CommonCodeTabIntBean("", com.fenvonix.student.R.mipmap.ic_book_type_2))
            add(CommonCodeTabIntBean("", com.fenvonix.student.R.mipmap.ic_book_type_3))
        }
        val bookTabAdapter = HomePageMenuOnlyImgAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                when (position) {
                    0 -> {
                        adapter.context.startActivity(
                            Intent(
                                adapter.context,
                                NationalPlanBookActivity::class.java
                            )
                        )
                    }
                    1 -> {
                        // Started with three empty strings as its arguments.
                        NewEditionBookActivity.start(adapter.context, "", "", "")
                    }
                    2 -> {
                        adapter.context.startActivity(
                            Intent(
                                adapter.context,
                                ExcellentBookActivity::class.java
                            )
                        )
                    }
                    3 -> {
                        adapter.context.startActivity(
                            Intent(
                                adapter.context,
                                FreeSampleBookActivity::class.java
                            )
                        )
                    }
                }
            }
            setNewInstance(bookTabData)
        }
        topBinding.rvBookTab.apply {
            //间距
            val itemDecoration = GridLayoutSpaceItemDecoration(dp4.toInt(), 4)
            addItemDecoration(itemDecoration)
            adapter = bookTabAdapter
        }
    }

    private fun loadData() {
        // Sends page and is_parent 1 merged with the default params; with Map plus, a key present
        // in both keeps the value from defaultParamMap.
        vm.getCxgBookIndexData(
            mapOf(
                "page" to pageInfo.page,
                "is_parent" to 1
            ) + AppSettings.defaultParamMap
        )
    }

    /**
     * Same request as loadData; page is already the one advanced by the previous successful
     * response.
     */
    override fun onLoadMore() {
        vm.getCxgBookIndexData(
            mapOf(
                "page" to pageInfo.page,
                "is_parent" to 1
            ) + AppSettings.defaultParamMap
        )
    }

    /**
     * 展示倒计时 透传taskId taskPoints
     */
    private fun doFinishTask(taskId: Int, taskPoints: Int) {
        // Logged-out users get neither the countdown nor the task report.
        if (!KVManager.getBoolean("login_state")) {
            //未登录不完成任务
            return
        }
        //显示倒计时
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        // 10 * 1000L is 10,000 ms; onTick shows it / 1000 truncated to whole seconds, e.g. 9,500
        // becomes 9, and onFinish hides the countdown and reports the task.
        finishTaskCountDownController.start(
            10 * 1000L,
            onTick = {
                //10s 倒计时
                binding.tvBrowseTime.text =
                    resources.getString(com.fenvonix.student.R.string.browse_finish_time, ((it / 1000).toInt()))

            }, onFinish = {
                binding.clCountDownTask.isVisible(false)
                //完成任务
                finishBrowseBook(taskId)
            }
        )
    }

    /**
     * 完成浏览教材任务
     */
    private fun finishBrowseBook(taskId: Int) {
        //当前页面 10s finish
        vm.doTask(
            AppSettings.defaultParamMap + mapOf("task_id" to taskId)
        )
    }

    /**
     * Created lazily on first use and bound to lifecycleScope.
     */
    private val finishTaskCountDownController by lazy { CountDownController(lifecycleScope) }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a running countdown so its onFinish cannot report the task after
        // the page is destroyed.
        finishTaskCountDownController.cancel()
    }

    /**
     * Plain page counter; it only grows through nextPage and returns to 1 through reset.
     */
    class PageInfo {
        var page: Int = 1

        fun nextPage() {
            page++
        }

        fun reset() {
            page = 1
        }

    }

    /**
     * Holds the most recently shown reward dialog; null until one is shown.
     */
    private var taskDialog: CompleteTaskDialog? = null


}
