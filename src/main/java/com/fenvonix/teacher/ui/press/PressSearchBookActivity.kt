/*
 * Shows a publisher's textbooks as a paged, searchable list, with a drop-down sort menu and a
 * separate filter screen whose result comes back as an EventBus event. The search field, sort
 * choice, filter events and pull gestures all end in refreshLayout refreshing or loading more,
 * which calls loadData with the current page, order, keyword, press id and filters. The view
 * model's result then replaces or appends rows and advances page. While the list scrolls, the
 * ISBNs of rows on screen are collected, and the whole set is sent as one exposure report when the
 * activity is destroyed.
 */
package com.fenvonix.teacher.ui.press

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityPressSearchBookBinding
import com.fenvonix.teacher.adapter.CommonBookShortAdapter
import com.fenvonix.teacher.adapter.PressBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.paper.ConditionActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.dp8
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.setRightDrawable
import com.drarero.base.general.recycle.GridLayoutSpaceItemDecoration
import com.drarero.model.CommonCodeTabStringSelectBean
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.drarero.network.statistics.PageStatisticsManager
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 出版社搜索界面
 */
@PageName("出版社搜索教材")
@AndroidEntryPoint
class PressSearchBookActivity : Hilt_PressSearchBookActivity<ActivityPressSearchBookBinding>() {

    companion object {

        /**
         * Extra key shared by start and the pressId delegate, so both sides read and write the
         * same entry.
         */
        private const val KEY_PRESS_ID = "keyPressId"
        private const val REF_ACTION_NAME = "js-dpss"

        /**
         * The press id is the only extra; the caller's context starts the activity, so a
         * non-activity context may need a new-task flag that this method does not add.
         */
        @JvmStatic
        fun start(context: Context, pressId: String) {
            val bundle = bundleOf(
                KEY_PRESS_ID to pressId
            )
            val intent = Intent(context, PressSearchBookActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    // 是否显示排序菜单
    private var isShowMenu = false

    /**
     * Its searchBookData LiveData is the only path by which search results reach this screen;
     * startObserve consumes it.
     */
    private val vm: PressSearchViewModel by viewModels()

    /**
     * A linked set keeps each ISBN once, in the order it was first seen, however often a row
     * scrolls back into view.
     */
    private val visibleBookIsbnSet = linkedSetOf<String>()

    // 当前请求页码
    private var page = 1

    // 出版社ID
    private val pressId: String by intentExtras(KEY_PRESS_ID, "0")

    // 快捷排序id
    private var shortId = "1"

    // 筛选条件
    private val oldParams = arrayListOf<RequestParamBean>()

    // 排序快捷选择
    private val shortData: MutableList<CommonCodeTabStringSelectBean> = mutableListOf(
        CommonCodeTabStringSelectBean("推荐排序", "1", true),
        CommonCodeTabStringSelectBean("出版时间倒序", "2"),
        CommonCodeTabStringSelectBean("课程选用量优先", "3"),
        CommonCodeTabStringSelectBean("老师选用量优先", "4"),
        CommonCodeTabStringSelectBean("学校选用量优先", "5")
    )

    /**
     * Built lazily, so shortSelectLastPos being declared further down is already initialised when
     * a listener first runs.
     */
    private val shortAdapter: CommonBookShortAdapter by lazy {
        CommonBookShortAdapter().apply {
            setNewInstance(this@PressSearchBookActivity.shortData)
            setOnItemClickListener {
                closeShortMenu()
            }
            setOnItemSelectListener { position ->
                val data = this.getItem(position)
                // The selected bean's showName becomes the order value that getParamMap sends.
                this@PressSearchBookActivity.shortId = data.showName
                binding.tvSort.text = data.showTitle
                // autoRefresh goes through the refresh listener, which resets page to 1, so a new
                // sort always reloads from the first page.
                binding.refreshLayout.autoRefresh()
                // Remembered so closeShortMenu can tell the default first option (0) from any
                // other choice when styling the sort label.
                this@PressSearchBookActivity.shortSelectLastPos = position
            }
        }
    }

    private var shortSelectLastPos = 0

    private val bookAdapter: PressBookAdapter by lazy {
        PressBookAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val data = this.getItem(position)
                // position + 1 passes a one-based rank: the first row passes 1.
                BookDetailActivity.startActivity(
                    this.context,
                    data.isbn,
                    "2",
                    "出版社搜索教材",
                    position + 1,
                    data.bookId
                )
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Registered before any request so a filter event can be received for the whole life of
        // the screen; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // 点击事件
        initClick()
        // 下拉刷新操作
        initRefreshLayout()
        // 初始化适配器
        initAdapter()
        // 请求数据
        loadData()
    }

    /**
     * 观察者
     */
    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        vm.searchBookData.observe(this) { result ->

            result.success?.let {
                // page is still the number that was requested, because it only grows after a
                // success is handled here; page 1 means a refresh, anything higher means load
                // more.
                if (page == 1) {
                    when {
                        // Paging stops once the server's current page reaches its page count, e.g.
                        // currentPage 3 with pageCount 3 disables further load more.
                        it.data.currentPage >= it.data.pageCount -> {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                        else -> {
                            binding.refreshLayout.finishRefresh()
                        }
                    }
                    bookAdapter.setNewInstance(it.data.records)
                } else {
                    when {
                        it.data.currentPage >= it.data.pageCount -> {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        else -> {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                    it.data.records?.let { data -> bookAdapter.addData(data) }
                }
                // Advanced only on success, so after an error the next load more asks for the same
                // page again.
                page++
                binding.bookRecycle.post {
                    // Posted so the visible range is read after the new rows have been laid out.
                    recordVisibleBookIsbns()
                }
            }

            // Both error branches close whichever gesture is running with a failed state, so the
            // refresh or load indicator never stays spinning.
            result.errorWithCode?.let {
                toast(it.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

            result.tipErrorMsg?.let {
                toast(it)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

        }
    }

    /**
     * 初始化点击事件
     */
    @SuppressLint("SetTextI18n")
    private fun initClick() {
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The clear button is shown only while the field holds text.
                binding.ivClearText.isVisible(text.toString().isNotEmpty())
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.edSearch.hideSoftInput()
                // The search runs with the text in the field through the same refresh path,
                // starting again from page 1.
                binding.refreshLayout.autoRefresh()
                true
            } else {
                false
            }
        }
        binding.tvSort.setOnClickListener {
            // 排序
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }
        // Type 1 is the value onConditionFinish checks, and the current filters are passed so the
        // filter screen can show them.
        binding.tvScreen.setOnClickListener {
            // 筛选
            ConditionActivity.start(
                context,
                1,
                oldParams
            )
        }
        // The mask and search bar both close an open sort menu; when it is already closed the taps
        // do nothing.
        binding.maskView.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            }
        }
        binding.searchLayout.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            }
        }
    }

    /**
     * 初始化下拉刷新操作
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener {
            // Reset before loading so both the request and the replace-versus-append choice in
            // startObserve see page 1.
            page = 1
            loadData()
        }
        // Leaves page as it is, since the last success already moved it to the next page.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
    }

    /**
     * 初始化适配器
     */
    @SuppressLint("InflateParams")
    private fun initAdapter() {
        val errorView = layoutInflater.inflate(R.layout.view_empty_view, binding.root, false)
        // Shown by the adapter whenever it holds no rows, e.g. when the first page comes back
        // empty.
        bookAdapter.setEmptyView(errorView)
        binding.bookRecycle.run {
            layoutManager = LinearLayoutManager(this@PressSearchBookActivity.context)
            addItemDecoration(GridLayoutSpaceItemDecoration(dp8.toInt(), 3))
            adapter = bookAdapter
        }
        binding.bookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll callback; duplicates are absorbed by the set.
                recordVisibleBookIsbns()
            }
        })
        binding.sortRecycle.run {
            layoutManager = LinearLayoutManager(this@PressSearchBookActivity.context)
            adapter = shortAdapter
        }
    }

    /**
     * 请求数据
     */
    private fun loadData() {
        // Map plus keeps keys from both sides, and on a shared key the value from
        // AppSettings.defaultParamMap wins.
        vm.searchBook(getParamMap() + AppSettings.defaultParamMap)
    }

    /**
     * 获取请求参数
     */
    private fun getParamMap(): MutableMap<String, Any> {
        val data: MutableMap<String, Any> = HashMap()
        // Written first, so a filter entry with the same key name as page, order or keyword
        // replaces it.
        data["page"] = page
        data["order"] = shortId
        data["keyword"] = binding.edSearch.text.toString().trim()
        // When no extra is passed the delegate's default "0" is not empty, so press_id is still
        // sent.
        if (pressId.isNotEmpty()) {
            data["press_id"] = pressId
        }
        if (oldParams.isNotEmpty()) {
            oldParams.forEach {
                data[it.component1()] = it.component2()
            }
        }
        return data
    }

    private fun recordVisibleBookIsbns() {
        val layoutManager = binding.bookRecycle.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // Either bound is NO_POSITION when nothing is laid out, e.g. before the first page
        // arrives; then nothing is recorded.
        if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION && first <= last) {
            for (position in first..last) {
                // getItemOrNull skips positions with no data row, and blank ISBNs are not
                // recorded.
                bookAdapter.getItemOrNull(position)
                    ?.isbn
                    ?.takeIf { it.isNotBlank() }
                    ?.let { visibleBookIsbnSet.add(it) }
            }
        }
    }

    /**
     * 接收返回筛选数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // Other type values are ignored, so only events for this screen's filter request change
        // the list.
        if (data.type == 1) {
            // Cleared and refilled, so a new selection replaces the previous filters instead of
            // adding to them.
            oldParams.clear()
            if (data.params.isNotEmpty()) {
                // The filter label is highlighted only while at least one filter is active.
                binding.tvScreen.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_screen_select)
                binding.tvScreen.setTextColor(color(com.fenvonix.student.R.color.app_color_main_theme))
            } else {
                binding.tvScreen.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_screen)
                binding.tvScreen.setTextColor(color(com.drarero.core.ui.R.color.black_99))
            }
            oldParams.addAll(data.params)
            // Reloads from page 1 with the new filters.
            this@PressSearchBookActivity.binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * 关闭排序界面
     */
    @SuppressLint("PrivateResource")
    private fun closeShortMenu() {
        if (isShowMenu) {
            // Position 0 is the default sort, so the label goes back to the plain style; any other
            // choice keeps the theme colour to show that a non-default sort is active.
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(color(com.drarero.core.base.R.color.black_cc))
                binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_close_menu)
            } else {
                binding.tvSort.setTextColor(color(com.fenvonix.student.R.color.app_color_main_theme))
                binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_arrow_blue_down)
            }
            binding.sortLayout.visibility = View.GONE
            // The out animation is set on views already marked GONE; the visibility change comes
            // first.
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_mask_out)

            // Cleared last; because of the guard, a second close call does nothing.
            isShowMenu = false
        }
    }

    /**
     * 显示排序界面
     */
    @SuppressLint("PrivateResource")
    private fun showShortMenu() {
        // The guard makes repeated show calls do nothing, and isShowMenu is set only after the
        // views are changed.
        if (!isShowMenu) {
            binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_show_menu)
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_mask_in)

            isShowMenu = true
        }
    }

    override fun onDestroy() {
        // Copied to a list, and sent only when at least one ISBN was seen, as a single report
        // under REF_ACTION_NAME.
        val exposedIsbns = visibleBookIsbnSet.toList()
        if (exposedIsbns.isNotEmpty()) {
            pageStatisticsManager.sendExposureBookViewData(REF_ACTION_NAME, exposedIsbns)
        }
        // Checked first so the unregister call runs only while this activity is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

}
