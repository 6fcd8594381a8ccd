/*
 * Shows a paged book search screen: it reads launch arguments, then requests pages from
 * NewEditionBookViewModel using the keyword, sort order, press, activity and filter conditions.
 * Every change to these (typing, IME search, sort pick, press pick, filter result) goes through
 * refreshLayout.autoRefresh(), whose refresh listener resets page to 1 and calls loadData. The
 * observer in startObserve either replaces or appends the list and advances page. ISBNs of rows
 * seen on screen are gathered while the page is open and sent as one exposure report in onDestroy.
 * Filter results arrive over EventBus, and press results arrive through an activity-result
 * launcher.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityNewEditionSearchBookBinding
import com.fenvonix.teacher.adapter.CommonBookShortAdapter
import com.fenvonix.teacher.adapter.NewEditionBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.color
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.setRightDrawable
import com.drarero.model.CommonCodeTabStringSelectBean
import com.drarero.model.NewEditionBookItemBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.drarero.network.statistics.PageStatisticsManager
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@PageName(value = "新版教材搜索")
@AndroidEntryPoint
class NewEditionSearchBookActivity :
    Hilt_NewEditionSearchBookActivity<ActivityNewEditionSearchBookBinding>() {

    /**
     * Argument keys, nested inside one bundle under KEYWORD_BUNDLE. getBundle reads them back, so
     * start must be used to open this screen.
     */
    companion object {
        private const val KEYWORD = "keyword"
        private const val KEYWORD_BUNDLE = "keywordBundle"
        private const val OPEN_ACTIVITY_ID = "activityId"
        private const val OPEN_TYPE = "openType"
        private const val OPEN_PRESS_ID = "pressId"
        private const val OPEN_PRESS_NAME = "pressName"
        /**
         * Action name passed with the exposure report in onDestroy.
         */
        private const val REF_ACTION_NAME = "js-xbssjg"

        @JvmStatic
        fun start(
            context: Context,
            keyword: String?,
            openType: Int,
            activityId: String?,
            pressId: String?,
            pressName: String?
        ) {
            // All arguments are packed into a single nested bundle. getBundle throws if that
            // bundle is missing.
            val intent = Intent(context, NewEditionSearchBookActivity::class.java).apply {
                putExtra(
                    KEYWORD_BUNDLE,
                    bundleOf(
                        KEYWORD to keyword,
                        OPEN_TYPE to openType,
                        OPEN_ACTIVITY_ID to activityId,
                        OPEN_PRESS_ID to pressId,
                        OPEN_PRESS_NAME to pressName
                    )
                )
            }
            context.startActivity(intent)
        }
    }

    private var keyword: String? = null
    private var openType: Int = 0
    private var activityId: String? = null
    private var pressId: String? = null
    private var pressName: String? = null

    /**
     * Index of the chosen sort row. 0 is the default row, and closeShortMenu styles the sort label
     * by it.
     */
    private var shortSelectLastPos = 0//排序上次选择

    /**
     * Order matters here: arguments must be read before hasPress checks pressId, and before
     * initClick puts keyword into the search box. Adapters are attached before the first loadData,
     * and that call fetches page 1.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getBundle()
        hasPress()
        initClick()
        initRefresh()
        initBooks()
        loadData()
    }

    override fun startObserve() {
        vm.bookListData.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    // For example, currentPage 3 with pageCount 3 means the last page, so further
                    // load-more is turned off. currentPage 2 with pageCount 3 keeps it on.
                    if (data.currentPage >= data.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    // Page 1 means a refresh, so the list is replaced rather than appended.
                    bookAdapter.setNewInstance(data.records)
                } else {
                    if (data.currentPage >= data.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    data.records?.let { records ->
                        bookAdapter.addData(records)
                    }
                }
                // page is only incremented on success: after a page-1 response it becomes 2, so
                // the next load-more asks for page 2, and a failed request retries the same page.
                // Exposure is recorded in a posted task, so it runs after the new rows are laid
                // out.
                page++
                binding.textbookRecycle.post {
                    recordVisibleBookIsbns()
                }
            }
            // Both error forms stop whichever of refresh or load-more is running, marking it
            // failed. page is left unchanged.
            it.tipErrorMsg?.let { message ->
                toast(message)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.errorWithCode?.let { err ->
                toast(err.msg)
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
     * Missing values fall back to empty strings and openType 1, although start always supplies
     * openType.
     */
    private fun getBundle() {
        val bundle = intent.getBundleExtra(KEYWORD_BUNDLE)
            ?: throw RuntimeException("缺少必要参数,请使用静态方法")
        keyword = bundle.getString(KEYWORD, "")
        activityId = bundle.getString(OPEN_ACTIVITY_ID, "")
        openType = bundle.getInt(OPEN_TYPE, 1)
        pressId = bundle.getString(OPEN_PRESS_ID, "")
        pressName = bundle.getString(OPEN_PRESS_NAME, "")
        //活动教材带参数访问
        if (!activityId.isNullOrEmpty()) {
            param = 1
        }
    }

    /**
     * The press filter button is shown only when no press was passed in, meaning pressId is empty
     * or "0". A preset press hides it.
     */
    private fun hasPress() {
        if (pressId.isNullOrEmpty() || pressId.equals("0")) {
            binding.tvPress.visibility = View.VISIBLE
        } else {
            binding.tvPress.visibility = View.GONE
        }
    }

    private fun initClick() {
        // The text is set before the TextWatcher is added, so the initial keyword does not trigger
        // a refresh. mOnCreate's own loadData performs the first load.
        binding.edSearch.setText(keyword)
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    binding.ivClearText.visibility = View.GONE
                } else {
                    binding.ivClearText.visibility = View.VISIBLE
                }
                // Every edit, including clearing the box, starts a refresh that goes back to page
                // 1.
                binding.refreshLayout.autoRefresh()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text is saved to history, but getParamMap reads the untrimmed box
                // text for the request.
                val text = binding.edSearch.text.toString().trim()

                vm.insertHistory(text, SearchTypeEnum.TEXTBOOK.typeId)

                // A search submitted from the keyboard switches the "from" parameter to 1 for this
                // and later requests.
                openType = 1
                binding.refreshLayout.autoRefresh()
                v.hideSoftInput()
                return@setOnEditorActionListener true
            }
            false
        }
        // The current press is passed in, and the result comes back through selectPressForResult.
        binding.tvPress.setOnClickListener {
            val intent = PressSelect2Activity.getStartIntent(
                context,
                pressId,
                pressName
            )
            selectPressForResult.launch(intent)
        }
        binding.tvSort.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }
        // Type 1 and the current oldParams are passed, and onConditionFinish acts only on results
        // whose type is 1.
        binding.tvScreen.setOnClickListener {
            ConditionActivity.start(
                context,
                1,
                oldParams
            )
        }
        binding.maskView.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            }
        }
    }

    /**
     * Refresh resets page to 1 before loading. Load-more reuses the page already advanced by the
     * observer.
     */
    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
    }

    /**
     * A linked set keeps each ISBN once, in the order it was first seen.
     */
    private val visibleBookIsbnSet = linkedSetOf<String>()
    private val books = arrayListOf<NewEditionBookItemBean>()
    /**
     * Item clicks with a null isbn do nothing. The position is passed 1-based.
     */
    private val bookAdapter = NewEditionBookAdapter(books).apply {
        setOnItemClickListener { _, _, position ->
            getItem(position).apply {
                this.isbn?.let { isbn ->
                    BookDetailActivity.startActivity(
                        context,
                        isbn,
                        "3",
                        "新版教材搜索",
                        position + 1,
                        this.bookId
                    )
                }
            }
        }
    }
    private var page = 1
    private val vm by viewModels<NewEditionBookViewModel>()
    private var param: Int = 3
    /**
     * The current filter conditions. They are merged into each request and handed back to
     * ConditionActivity so it can show them.
     */
    private val oldParams = arrayListOf<RequestParamBean>()//保存一份老的条件参数

    /**
     * Sent as "order". It starts as "1", the code of the row created as selected.
     */
    private var shortId = "1"
    private val shortData = mutableListOf(
        CommonCodeTabStringSelectBean("推荐排序", "1", true),
        CommonCodeTabStringSelectBean("出版时间倒序", "2"),
        CommonCodeTabStringSelectBean("课程选用量优先", "3"),
        CommonCodeTabStringSelectBean("老师选用量优先", "4"),
        CommonCodeTabStringSelectBean("学校选用量优先", "5")
    )

    private val shortAdapter by lazy {
        CommonBookShortAdapter().apply {
            setNewInstance(shortData)
            setOnItemSelectListener {
                val item = getItem(it)
                // shortId takes the item's showName, while the label shows showTitle. The list
                // then refreshes with the new order.
                shortId = item.showName
                binding.tvSort.paint.isFakeBoldText = true
                binding.tvSort.text = item.showTitle
                binding.refreshLayout.autoRefresh()
                shortSelectLastPos = it
            }
            setOnItemClickListener {
                closeShortMenu()
            }
        }
    }

    private fun initBooks() {
        binding.textbookRecycle.adapter = bookAdapter
        bookAdapter.setEmptyView(R.layout.view_empty_view)
        binding.textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recordVisibleBookIsbns()
            }
        })

        binding.sortRecycle.adapter = shortAdapter
    }

    private fun loadData() {
        vm.loadData(getParamMap())
    }


    private var isShowMenu = false

    /**
     * The default row (position 0) leaves the label in the neutral colour with its icon. Any other
     * choice keeps the theme colour and blue arrow, so the user can see a non-default sort is
     * active.
     */
    private fun closeShortMenu() {
        if (isShowMenu) {
            if (shortSelectLastPos == 0) {
                binding.tvSort.color(com.drarero.core.base.R.color.black_cc)
                binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_close_menu)
            } else {
                binding.tvSort.color(R.color.app_color_main_theme)
                binding.tvSort.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_arrow_blue_down)
            }
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_mask_out)
            // The isShowMenu guards make repeated close or show calls no-ops, so the mask and the
            // sort button can both call these freely.
            isShowMenu = false
        }
    }

    private fun showShortMenu() {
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

    /**
     * Runs on the main thread through EventBus while the activity is registered, between mOnCreate
     * and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        if (data.type == 1) {
            // The conditions are replaced rather than merged. An empty list resets the filter
            // button to its plain look and removes all filters.
            oldParams.clear()
            if (data.params.isNotEmpty()) {
                binding.tvScreen.setLeftDrawable(R.mipmap.ic_screen_select)
                binding.tvScreen.color(R.color.app_color_main_theme)
            } else {
                binding.tvScreen.setLeftDrawable(R.mipmap.ic_screen)
                binding.tvScreen.color(com.drarero.core.ui.R.color.black_99)
            }
            oldParams.addAll(data.params)

            binding.refreshLayout.autoRefresh()
        }
    }

    private fun onSelectPressFinish(data: PressListItem) {
        binding.tvPress.setLeftDrawable(R.mipmap.ic_press_select)
        binding.tvPress.color(R.color.app_color_main_theme)
        // pressId becomes the string form of the press's id, and it is sent as "press_id" from
        // then on.
        pressId = data.pressId.toString()
        pressName = data.pressName

        binding.refreshLayout.autoRefresh()
    }

    private val selectPressForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 10019) {
                result.data?.let { data ->
                    if (data.getBooleanExtra("selectStatus", false)) {
                        data.getStringExtra("selectedPressItem")?.let {
                            val press = GsonBuilder().create()
                                .fromJson(it, PressListItem::class.java)
                            onSelectPressFinish(press)
                        }
                    } else {
                        onCancelPress()
                    }
                }
            }
        }

    private fun onCancelPress() {
        binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
        binding.tvPress.color(com.drarero.core.ui.R.color.black_99)
        // Empty strings make getParamMap leave out "press_id", which searches all presses.
        pressId = ""
        pressName = ""

        binding.refreshLayout.autoRefresh()
    }

    /**
     * Later writes win on a shared key. The base fields come first, filter conditions can
     * overwrite them, and in the final `+` any key in AppSettings.defaultParamMap overrides this
     * map's value.
     */
    private fun getParamMap(): Map<String, Any> {
        val paramMap = hashMapOf<String, Any>()
        paramMap[KEYWORD] = binding.edSearch.text.toString()
        paramMap["from"] = openType
        paramMap["page"] = page
        paramMap["order"] = shortId
        // "press_id" and the activity id are only sent when non-empty.
        if (!pressId.isNullOrEmpty()) {
            paramMap["press_id"] = pressId!!
        }
        if (!activityId.isNullOrEmpty()) {
            paramMap[OPEN_ACTIVITY_ID] = activityId!!
        }
        //老的参数
        if (oldParams.isNotEmpty()) {
            oldParams.forEach { (key, value) ->
                paramMap[key] = value
            }
        }
        return paramMap + AppSettings.defaultParamMap
    }

    /**
     * Only LinearLayoutManager is handled. NO_POSITION (an empty or unlaid list) or a reversed
     * range records nothing.
     */
    private fun recordVisibleBookIsbns() {
        val layoutManager = binding.textbookRecycle.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION || lastVisiblePosition == RecyclerView.NO_POSITION || firstVisiblePosition > lastVisiblePosition) {
            return
        }
        for (position in firstVisiblePosition..lastVisiblePosition) {
            // Rows whose ISBN is null or blank are skipped, and indexes with no item are ignored.
            bookAdapter.getItemOrNull(position)?.isbn?.takeIf { it.isNotBlank() }?.let { isbn ->
                visibleBookIsbnSet.add(isbn)
            }
        }
    }

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    /**
     * The gathered ISBNs are sent once, only if any were seen, before the EventBus registration is
     * dropped and super runs.
     */
    override fun onDestroy() {
        val bookIsbns = visibleBookIsbnSet.toList()
        if (bookIsbns.isNotEmpty()) {
            pageStatisticsManager.sendExposureBookViewData(REF_ACTION_NAME, bookIsbns)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
