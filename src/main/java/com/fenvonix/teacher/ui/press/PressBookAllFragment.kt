/*
 * Shows one press's books as a paged list, with a recommendation list as the empty view when the
 * first page has no records. The press id comes from the arguments, and each page is requested
 * through PressViewModel. The observer replaces or appends results depending on the shared page
 * counter. Click handlers and refresh listeners reset or keep page before calling loadData, and
 * the observer increments it after each successful response. Scroll listeners, plus a post after
 * each load, collect visible ISBNs into a set that is reported once in onDestroy.
 */
package com.fenvonix.teacher.ui.press

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.databinding.EmptyPressAllBookBinding
import com.fenvonix.student.databinding.FragmentPressBookAllBinding
import com.fenvonix.teacher.adapter.CommentBookAdapter
import com.fenvonix.teacher.adapter.PressAllBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setHighlightText
import com.drarero.core.ui.R
import com.drarero.model.PressBookItemBean
import com.drarero.network.statistics.PageStatisticsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PressBookAllFragment : Hilt_PressBookAllFragment<FragmentPressBookAllBinding>() {

    //请求接口参数
    private var pressId = ""

    //请求接口参数
    //页面
    private var page = 1

    //是否查询出版社关联课程
    private var recommendByCourseFlag = 0

    private val vm: PressViewModel by viewModels()

    /**
     * A set, so an ISBN seen on many scrolls is stored once; the code here only adds to it.
     */
    private val visibleBookIsbnSet = mutableSetOf<String>() // 当前可见的图书isbn集合
    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    /**
     * Lazily built when pressAllBookAdapter sets its empty view or the tracker attaches a
     * listener; its list uses commentBookAdapter, which creates that adapter on first access.
     */
    private val emptyViewBinding: EmptyPressAllBookBinding by lazy {
        EmptyPressAllBookBinding.inflate(layoutInflater).apply {
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = commentBookAdapter
        }
    }
    private val pressAllBookAdapter: PressAllBookAdapter by lazy {
        PressAllBookAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // position + 1 passes a 1-based rank of the tapped book.
                BookDetailActivity.startActivity(
                    this.context,
                    item.isbn,
                    "2",
                    TAG,
                    position + 1,
                    item.bookId,
                )
            }

            // The adapter shows this view when it holds no data, which is how recommendations
            // appear.
            setEmptyView(emptyViewBinding.root)
        }
    }

    private val commentBookAdapter: CommentBookAdapter by lazy {
        CommentBookAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                BookDetailActivity.startActivity(
                    this.context,
                    item.isbn,
                    "2",
                    TAG,
                    position + 1,
                    item.bookId,
                )
            }
        }
    }

    companion object {
        /**
         * Action name sent with the exposure report in onDestroy.
         */
        private const val REF_ACTION_NAME: String = "js-dpsy"

        @JvmStatic
        fun newInstance(pressId: String, pressName: String): PressBookAllFragment {
            val args = Bundle().apply {
                putString("pressId", pressId)
                putString("pressName", pressName)
            }
            return PressBookAllFragment().apply {
                arguments = args
            }
        }
    }

    override fun initView() {
        if (arguments != null) {
            pressId = arguments?.getString("pressId", "") ?: ""
        }
        binding.topBar.setLeftBackImgClick {
            activity?.finish()
        }

        binding.topBar.addRightImageButton(
            R.mipmap.ic_search,
            R.id.top_bar_right_search
        ).setOnClickListener {
            PressSearchBookActivity.start(currentContext, pressId)
        }

        binding.tvSelectCourse.setHighlightText(
            "点击筛选与课程相关教材",
            "筛选",
            color_main_color_blue
        )
        // Listeners are set before the first loadData so the first response can close them
        // correctly.
        initRefreshLayout()

        binding.rvBookList.layoutManager = LinearLayoutManager(currentContext)
        binding.rvBookList.adapter = pressAllBookAdapter
        setupBookExposureTracker()

        loadData()


        //筛选
        binding.llSelectCourse.setOnClickListener {
            // Switching filter restarts at page 1 so the observer replaces the list instead of
            // appending to it.
            recommendByCourseFlag = 1
            page = 1
            loadData()
            binding.rvBookList.smoothScrollToPosition(0)
            setCourseVisible()
        }
        //取消选择相关
        binding.llCorrelationCourse.setOnClickListener {
            recommendByCourseFlag = 0
            page = 1
            loadData()
            binding.rvBookList.smoothScrollToPosition(0)
            setCourseVisible()
        }
    }

    override fun startObserve() {
        vm.allBookData.observe(this) {
            it.success?.let {
                // Page is incremented only after success, so page 1 here means the response
                // answers a first load or refresh. For example, a first load at page 1 replaces
                // the list and page becomes 2, and a later load-more sends 2 and appends.
                if (page == 1) {
                    //刷新布局，只在第一页处理
                    if (binding.refreshLayout.isRefreshing) {
                        // When the last page has been reached, for example currentPage 3 with
                        // pageCount 3, further load-more is stopped.
                        if (it.data.currentPage >= it.data.pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    }
                    //关联课程的隐藏需要根据请求结果来
                    if (it.courseStatus == 1) {
                        binding.llCourse.isVisible(true)
                        setCourseVisible()
                    }

                    if (it.data.records.isNullOrEmpty()) {
                        // Clearing the main list makes the empty view, with its recommendations,
                        // visible; the recommendations are replaced only when the response has
                        // them.
                        pressAllBookAdapter.setNewInstance(null)
                        if (it.recommendBookList != null) {
                            commentBookAdapter.setNewInstance(it.recommendBookList as MutableList<PressBookItemBean>)
                        }
                    } else {
                        pressAllBookAdapter.setNewInstance(it.data.records)
                    }

                } else {
                    //刷新布局，第一页之后的数据请求
                    if (binding.refreshLayout.isLoading) {
                        if (it.data.currentPage >= it.data.pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }

                    it.data.records?.let { list ->
                        pressAllBookAdapter.addData(list)
                    }

                }
                //查询成功，页面++
                page++
                binding.rvBookList.post {
                    recordVisibleBookIsbns()
                }
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            // On failure the spinners close unsuccessfully and page is left unchanged, so the next
            // pull retries the same page.
            if (it.success == null) {
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
    }

    /**
     * With map plus, the press keys override any same-named keys from the default parameters.
     */
    private fun loadData() {
        vm.getPressAllBook(
            AppSettings.getDefaultParamMap() + mapOf(
                "press_id" to pressId,
                "is_course" to recommendByCourseFlag,
                "page" to page
            )
        )
    }

    private fun setCourseVisible() {
        if (1 == recommendByCourseFlag) {
            binding.llCorrelationCourse.visibility = View.VISIBLE
            binding.llSelectCourse.visibility = View.GONE
        } else {
            binding.llCorrelationCourse.visibility = View.GONE
            binding.llSelectCourse.visibility = View.VISIBLE
        }
    }

    /**
     * 配置当前列表的图书曝光采集器，采集可见的图书ISBN，
     * 滚动时记录，页面销毁时上报
     */
    private fun setupBookExposureTracker() {
        // One listener is shared by both lists, and each scroll rescans both of them.
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recordVisibleBookIsbns()
            }
        }

        binding.rvBookList.addOnScrollListener(scrollListener)
        emptyViewBinding.rvList.addOnScrollListener(scrollListener)
    }

    private fun recordVisibleBookIsbns() {
        // A posted callback can run after the fragment's view is gone, so it stops here.
        if (view == null) return

        recordRecyclerViewIsbns(binding.rvBookList) { position ->
            pressAllBookAdapter.getItemOrNull(position)?.isbn
        }

        recordRecyclerViewIsbns(emptyViewBinding.rvList) { position ->
            commentBookAdapter.getItemOrNull(position)?.isbn
        }
    }

    private fun recordRecyclerViewIsbns(
        recyclerView: RecyclerView,
        isbnAt: (Int) -> String?
    ) {
        // A hidden list is skipped, for example the recommendation list while the main list has
        // data.
        if (!recyclerView.isShown) return

        val layoutManager = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
            ?: return

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // Positions are NO_POSITION when nothing is laid out; in that case nothing is recorded.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) {
            return
        }

        // Blank ISBNs are dropped, and the set ignores repeats.
        for (position in first..last) {
            isbnAt(position)
                ?.takeIf { it.isNotBlank() }
                ?.let(visibleBookIsbnSet::add)
        }
    }

    /**
     * 页面销毁，进行数据统计上报
     */
    override fun onDestroy() {

        // Copies the collected set and reports it only when non-empty, before the fragment
        // finishes destroying.
        val isbnList = visibleBookIsbnSet.toList()

        if (isbnList.isNotEmpty()) {
            pageStatisticsManager.sendExposureBookViewData(REF_ACTION_NAME, isbnList)
        }

        super.onDestroy()
    }
}
