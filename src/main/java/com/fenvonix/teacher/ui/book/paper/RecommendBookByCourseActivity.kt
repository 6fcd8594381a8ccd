/*
 * Shows a paged list of recommended textbooks filtered by the selected course, lets the user mark
 * books for comparison, and opens web pages for digital resources, AI interpretation and
 * comparison. The course list is fetched first, and its observer sets up the course-name header
 * and the empty view and then requests the first book page. Later book loads come from
 * pull-to-refresh, load-more and course selection. The shared `page` counter is reset to 1 before
 * every fresh load and increased after each successful result, so the book observer knows whether
 * to replace or append rows. ISBNs of books that come into view are collected during the session
 * and reported once in onDestroy.
 */
package com.fenvonix.teacher.ui.book.paper

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityRecommendBookByCourseBinding
import com.fenvonix.teacher.adapter.RecommendBookAdapter
import com.fenvonix.teacher.base.BaseActivity
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ext.showLoginDialog
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.dp16
import com.drarero.base.ext.dp36
import com.drarero.base.ext.isVisible
import com.drarero.base.manager.UserInfoManager
import com.drarero.base.utils.LiveDataBus
import com.drarero.network.statistics.PageStatisticsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 推荐教材（通过课程查询）activity
 */
@PageName("推荐教材-课程推荐")
@AndroidEntryPoint
class RecommendBookByCourseActivity :
    Hilt_RecommendBookByCourseActivity<ActivityRecommendBookByCourseBinding>() {
    /**
     * View model whose bookData and courseList LiveData are observed in startObserve; results of
     * getTeacherCourseList and loadBookData arrive there, not as return values.
     */
    private val vm: RecommendBookByCourseViewModel by viewModels()

    /**
     * Book ids the user added for comparison, in the order added; they are joined with commas into
     * the comparison URL, and the list's size drives the comparison button's label and visibility.
     */
    private val comparisonBookIdList = mutableListOf<Int>()

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    @Inject
    lateinit var userManager: UserInfoManager

    /**
     * Linked set, so each ISBN is kept once, in the order it first became visible, across
     * scrolling and reloads.
     */
    private val visibleBookIsbnSet = linkedSetOf<String>()

    /**
     * Built lazily so the listeners close over the activity's state; mOnCreate binds it to rvBook.
     */
    private val adapter by lazy {
        RecommendBookAdapter().apply {
            addChildClickViewIds(
                R.id.tvComparison,
                R.id.tvLinkRes,
                R.id.llAiInterpretation
            )
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    // Toggles membership: a book already in the list is removed and unmarked,
                    // otherwise it is added and marked; joinComparisonStatus lets the row redraw
                    // its state after notifyItemChanged.
                    R.id.tvComparison -> {
                        if (comparisonBookIdList.contains(item.bookId)) {
                            if (comparisonBookIdList.contains(item.bookId)) {
                                comparisonBookIdList.remove(item.bookId)
                                item.joinComparisonStatus = false
                            }
                        } else {
                            if (!comparisonBookIdList.contains(item.bookId)) {
                                comparisonBookIdList.add(item.bookId)
                                item.joinComparisonStatus = true
                            }
                        }
                        // The summary button is refreshed here because the comparison list changes
                        // only through this handler.
                        upComparisonBookView()
                        notifyItemChanged(position)
                    }

                    R.id.tvLinkRes -> {
                        //进入数字资源页
                        val resUrl = AppSkipUrlUtil.getBookLinkDigitalRes(item.bookId)
                        WebPageActivity.startActivity(
                            context,
                            "数字资源",
                            resUrl, true, false
                        )
                    }

                    // AI interpretation requires login; when the user is logged out, a login
                    // dialog is shown and no page is opened.
                    R.id.llAiInterpretation -> {
                        if (!userManager.isLoggedIn()) {
                            showLoginDialog(this@RecommendBookByCourseActivity)
                            return@setOnItemChildClickListener
                        }
                        //AI解读
                        val resUrl =
                            AppSkipUrlUtil.getBookAiInterpretationUrl(item.bookId, item.bookName)
                        WebPageActivity.startActivity(
                            context,
                            "AI解读",
                            resUrl, true, false
                        )
                    }

                    else -> {}
                }
            }

            // Opens the detail page with a one-based rank, e.g. the row at position 0 is passed as
            // 1.
            setOnItemClickListener { _, _, position ->
                //跳转教材详情
                BookDetailActivity.startActivity(
                    context,
                    getItem(position).isbn,
                    "2",
                    "更多教材",
                    position + 1,
                    getItem(position).bookId
                )
            }
        }
    }

    /**
     * Next page to request. It is reset to 1 for a fresh load and increased after each successful
     * book result, so once page 1 arrives it holds 2 for the following load-more.
     */
    private var page = 1
    /**
     * Empty view used only when the course list reports that personalised recommendation is off;
     * built once and reused.
     */
    private val emptyClosePersonaliseServiceView by lazy {
        TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    dp16.toInt(), dp36.toInt(),
                    dp16.toInt(), dp36.toInt(),
                )
            }
            text = "您已关闭个性化推荐,暂无相关数据哦!"
            setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            gravity = Gravity.CENTER
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {

        with(binding) {
            topBar.title = "课程推荐"
            topBar.setLeftBackImgClick {
                finish()
            }
            // Search button opens the search page limited to the textbook search type.
            topBar.addRightImageButton(com.drarero.core.ui.R.mipmap.ic_search, R.id.top_bar_right_more2)
                .setOnClickListener {
                    SearchTempPageActivity.startSearchResultActivity(
                        context,
                        SearchTypeEnum.TEXTBOOK.typeId
                    )
                }
            initRefresh()
            // Choosing another course restarts paging from page 1 for that course.
            rhCourseNameView.setOnCourseNameClickListener { _, _ ->
                page = 1
                loadData()
            }
            rvBook.adapter = adapter
            // Visible ISBNs are recorded on every scroll callback, and the set absorbs duplicates.
            rvBook.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    recordVisibleBookIsbns()
                }
            })
            // Books are not requested here; the courseList observer calls loadData once the course
            // list answers.
            vm.getTeacherCourseList()


            // Comparison needs login and at least two chosen books; with zero or one book a toast
            // explains the reason and nothing opens.
            tvComparisonBook.setOnClickListener {
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    if (comparisonBookIdList.isEmpty()) {
                        toast("请加入书籍")
                        return@setOnClickListener
                    }
                    if (comparisonBookIdList.size < 2) {
                        toast("最少加入两本书哦!")
                        return@setOnClickListener
                    }
                    val resUrl = AppSkipUrlUtil.getBookComparisonUrl(
                        comparisonBookIdList.joinToString(",")
                    )
                    WebPageActivity.startActivity(
                        context,
                        "教材对比",
                        resUrl, true, false
                    )
                } else {
                    showLoginDialog(this@RecommendBookByCourseActivity)
                }
            }
        }
    }

    /**
     * Refresh restarts at page 1, while load-more reuses the current page, which the book observer
     * already advanced after the previous success.
     */
    private fun initRefresh() {
        with(binding) {
            refreshLayout.setOnRefreshListener {
                page = 1
                loadData()
            }
            refreshLayout.setOnLoadMoreListener {
                loadData()
            }
        }
    }

    override fun startObserve() {
        // Handles each book page result; success, tipErrorMsg and errorWithCode are checked
        // independently, so every one that is present gets handled.
        vm.bookData.observe(this) { result ->
            //成功
            result.success?.let {
                // For page 1 the list is replaced and the refresh is ended; later pages are
                // appended. A load of 0 is treated as no more data, which stops further load-more.
                if (page == 1) {
                    //加载第一页数据
                    adapter.setNewInstance(it.records)
                    if (it.load == 0) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                } else {
                    //加载其他页数据
                    it.records?.let { it1 ->
                        adapter.addData(it1)
                    }
                    if (it.load == 0) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                // Advanced only on success, so after an error the next load-more requests the same
                // page again.
                page++
                binding.rvBook.post {
                    recordVisibleBookIsbns()
                }
            }

            result.tipErrorMsg?.let {
                toast(it)
                // Both refresh and load-more are finished because nothing tracks which of the two
                // started the request.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            //失败
            result.errorWithCode?.let {
                toast("请求出错,请稍后重试 ${it.msg}")
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }


        // Each course-list result sets the header state and the empty view, then loads books for
        // whatever course the header now reports as selected.
        vm.courseList.observe(this) { result ->
            //成功
            result.success?.let {
                // Login state here comes from the stored login_state flag, which defaults to
                // false; a personaliseFlag of 1 means the user turned personalisation off.
                if (KVManager.getBoolean("login_state", false)) {
                    if (it.personaliseFlag == 1) {
                        //用户关闭个性化推荐服务
                        binding.rhCourseNameView.setUserClosePersonaliseService()
                        adapter.setEmptyView(emptyClosePersonaliseServiceView)
                        loadData()
                    } else {
                        adapter.setEmptyView(R.layout.view_empty_view)
                        // data is checked for non-empty before the non-null assertion, so the !!
                        // cannot fail here.
                        if (!it.data.isNullOrEmpty()) {
                            binding.rhCourseNameView.setCourseNameList(it.data!!)
                        } else {
                            binding.rhCourseNameView.setUserNoCourseOrUnSgs()
                        }
                        loadData()
                    }
                } else {
                    //未登录
                    binding.rhCourseNameView.setUserUnLogin()
                    loadData()
                }
            }

            result.tipErrorMsg?.let {
                toast(it)
            }

            //失败
            result.errorWithCode?.let {
                toast("请求出错,请稍后重试 ${it.msg}")
            }
        }

        //监听用户勾选个性化推荐变化,重新查询用户课程
        LiveDataBus.with("userPersonaliseFlagChange", String::class.java)
            .observe(this) {
                // Refetching courses leads, through the course list observer, to reloading the
                // books from page 1.
                page = 1
                vm.getTeacherCourseList()
            }
    }

    /**
     * Combines the current page and the selected course name with the app-wide defaults; with Map
     * plus, a default entry under the same key would replace page or course_name.
     */
    private fun loadData() {
        vm.loadBookData(
            mapOf(
                "page" to page,
                "course_name" to binding.rhCourseNameView.getSelectCourseName(),
            ) + AppSettings.defaultParamMap
        )
    }

    /**
     * The button shows only when at least one book is selected; e.g. with 3 books the label reads
     * the comparison text followed by 3.
     */
    private fun upComparisonBookView() {
        with(binding.tvComparisonBook) {
            isVisible(comparisonBookIdList.isNotEmpty())
        }

        if (comparisonBookIdList.isNotEmpty()) {
            binding.tvComparisonBook.text = "对比分析 ${comparisonBookIdList.size}"
        } else {
            binding.tvComparisonBook.text = "对比分析"
        }
    }

    /**
     * Adds the non-blank ISBNs of rows from the first to the last visible position. It returns
     * early when the layout manager is not a LinearLayoutManager, when no rows are visible, or
     * when the range is inverted.
     */
    private fun recordVisibleBookIsbns() {
        val layoutManager = binding.rvBook.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) {
            return
        }
        for (position in first..last) {
            // getItemOrNull returns null for positions past the data, such as header or footer
            // rows, so those are skipped.
            adapter.getItemOrNull(position)?.isbn
                ?.takeIf { it.isNotBlank() }
                ?.let(visibleBookIsbnSet::add)
        }
    }

    /**
     * Exposure is sent once, when the activity is destroyed, with the accumulated ISBN list, and
     * is skipped when no book was ever seen.
     */
    override fun onDestroy() {
        val isbnList = visibleBookIsbnSet.toList()
        if (isbnList.isNotEmpty()) {
            pageStatisticsManager.sendExposureBookViewData(REF_ACTION_NAME, isbnList)
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Action name sent with the exposure statistics.
         */
        private const val REF_ACTION_NAME = "js-qbjc"
    }
}
