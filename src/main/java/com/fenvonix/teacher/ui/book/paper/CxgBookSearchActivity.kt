/*
 * Runs a paged textbook search screen whose keyword box, sort menu, book-type popup, sample-book
 * switch, press picker, discipline picker and filter screen each store state and then call
 * autoRefresh on the refresh layout. The refresh listener resets page to 1 and calls loadData,
 * which builds the request map from all of that state in getParamMap and hands it to the view
 * model. startObserve receives the result, replaces or appends adapter rows depending on page, and
 * advances page only on success. ISBNs of books scrolled into view are collected in a set and
 * reported once in onDestroy.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.databinding.ActivityTextbookSearchBinding
import com.fenvonix.student.databinding.LayoutSelectBookTypeBinding
import com.fenvonix.teacher.adapter.CommonBookShortAdapter
import com.fenvonix.teacher.adapter.TextbookSearchAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.common.SelectCommonClassifyActivity
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.setRightDrawable
import com.drarero.core.ui.R
import com.drarero.model.CommonCodeTabStringSelectBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.drarero.network.statistics.PageStatisticsManager
import com.dylanc.longan.intentExtras
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Hilt injection requires the generated Hilt_ base class, so renaming this class means renaming
 * that superclass too.
 */
@AndroidEntryPoint
@PageName("搜教材")
 class CxgBookSearchActivity : Hilt_CxgBookSearchActivity<ActivityTextbookSearchBinding>() {

    /**
     * 页面埋点数据
     */
    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager

    /**
     * Defaults apply when the launching intent lacks the extra: an empty keyword and an open type
     * of 1, which is sent as the "from" request field.
     */
    private val vm by viewModels<CxgBookSearchViewModel>()
    private val openSearchWord by intentExtras(KEYWORD, "")
    private val openType by intentExtras(OPEN_TYPE, 1)

    /**
     * Created lazily, so the click listener is attached once, the first time initRecycle binds the
     * adapter.
     */
    private val searchAdapter by lazy {
        TextbookSearchAdapter().apply {
            //教材列表item点击，跳转详情页
            setOnItemClickListener { _, _, position ->
                getItem(position).apply {
                    // Rank is passed as position + 1, so the first row reports 1, not 0.
                    BookDetailActivity.startActivity(
                        context,
                        isbn,
                        "2",
                        "搜教材结果页面",
                        position + 1,
                        bookId
                    )
                }
            }
        }
    }

    /**
     * Order matters here: the popup and sort adapter must exist before autoRefresh runs loadData,
     * because getParamMap reads bookTypeData, shortId and the sample-book switch.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Registration lets onConditionFinish receive filter results; it is undone in onDestroy.
        EventBus.getDefault().register(this)
        initClick()
        initPopupWindow()
        initRefreshLayout()
        initShort()
        initRecycle()
        //页面初始化完毕，马上加载一次数据
        binding.refreshLayout.autoRefresh()
        //发送页面埋点
        pageStatisticsManager.sendEnterViewData(PAGE_CODE)
    }

    /**
     * A single result can carry success data, a tip message and a coded error; each is checked on
     * its own, so more than one branch may run.
     */
    override fun startObserve() {
        vm.searchResultData.observe(this) { resultModel ->
            //加载成功
            if (resultModel.success != null) {
                val data = resultModel.success!!
                // page is 1 only right after a pull to refresh, so the list is replaced; any
                // higher page appends.
                if (page == 1) {
                    // For example, currentPage 3 with pageCount 3 marks the end, so no further
                    // load-more is offered.
                    if (data.currentPage >= data.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    // The keyword is handed to the adapter together with the new rows, so both
                    // reflect the same text.
                    searchAdapter.setKeyword(binding.edSearch.text.toString())
                    searchAdapter.setNewInstance(data.records)
                } else {
                    if (data.currentPage >= data.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    data.records?.let { searchAdapter.addData(it) }
                }
                // Incremented only on success: a failed load leaves page unchanged, and the next
                // load-more asks for the same page again.
                page++
                binding.textbookRecycle.post { recordVisibleBookIsbns() }
            }
            //失败错误提示
            val tipErrorMsg = resultModel.tipErrorMsg
            // Both error branches finish whichever of refresh or load-more is active with false,
            // so the spinner stops without marking the end of the data.
            if (tipErrorMsg != null) {
                toast(tipErrorMsg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            //加载失败 ,
            val errorWithCode = resultModel.errorWithCode
            if (errorWithCode != null) {
                toast(errorWithCode.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    /*********************** 点击操作,初始化 ****************************/
    private fun initClick() {
        //设置输入框默认值
        binding.edSearch.setText(openSearchWord)
        //取消按钮点击
        binding.tvCancel.setOnClickListener {
            finish()
        }
        //搜索输入框文字监听
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every edit, including clearing the box, triggers a new search from page 1.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
                binding.refreshLayout.autoRefresh()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        //清空输入框
        binding.ivClearText.setOnClickListener {
            // Setting empty text also fires onTextChanged, which hides the icon and refreshes the
            // list.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        //搜索输入框enter点击事件
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //点击搜索按钮
                // Only the history entry uses the trimmed keyword; loadData still reads the raw
                // box text.
                val keyword = binding.edSearch.text.toString().trim()
                //添加一条搜索记录
                vm.insertHistory(keyword, SearchTypeEnum.TEXTBOOK.typeId)
                binding.refreshLayout.autoRefresh()
                //搜索完关闭软键盘
                hideSoftInput(v)
                return@setOnEditorActionListener true
            }
            false
        }
        //点击recycle区域，排序框会收回去
        binding.maskView.setOnClickListener {
            // The mask covers the list only while the sort menu is open, so a tap on it closes the
            // menu.
            if (isShowMenu) {
                closeShortMenu()
            }
        }
        //排序点击事件
        binding.tvSort.setOnClickListener {
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }
        //样书选择开关点击
        binding.cxHasSampleBook.setOnCheckedChangeListener { _, _ ->
            binding.refreshLayout.autoRefresh()
        }
        //出版社选择
        binding.tvPress.setOnClickListener {
            // Current press id and name are passed in so the picker can show the existing choice;
            // the result comes back through selectPressForResult.
            selectPressForResult.launch(
                PressSelect2Activity.getStartIntent(
                    context,
                    pressId,
                    pressName
                )
            )
        }
        //筛选功能
        binding.tvScreen.setOnClickListener {
            // Type 1 is the value onConditionFinish accepts, so results from this launch are the
            // only ones applied here.
            ConditionActivity.start(context, 1, oldParams)
        }
        //专业选择
        binding.tvMajor.setOnClickListener {
            // Previous left and right positions and the select flag are sent back so the picker
            // reopens with the earlier choice.
            selectClassifyResult.launch(
               SelectCommonClassifyActivity.getStartIntent(
                    context,
                    leftSelect,
                    rightSelect,
                    hasSelect
                )
            )
        }
        //教材类型选择
        binding.tvBookType.setOnClickListener {
            // The icon changes back in the popup's dismiss listener.
            binding.tvBookType.setRightDrawable(R.mipmap.ic_show_menu)
            popupWindow.showAsDropDown(it)
        }
    }

    /*********************** recycle 刷新使用逻辑 ****************************/
    private fun initRefreshLayout() {
        // Resetting page before loading is what makes startObserve replace the list rather than
        // append.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Load-more keeps the current page, which startObserve has already advanced past the last
        // loaded page.
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
    }

    /*********************** bookTypePopWindow ****************************/
    private val bookTypeData = mutableListOf(
        CommonCodeTabStringSelectBean("优秀教材", "is_excellent", false),
        CommonCodeTabStringSelectBean("新形态教材", "is_new_pattern", false),
        CommonCodeTabStringSelectBean("新版教材", "is_new_version", false),
        CommonCodeTabStringSelectBean("教材短视频", "is_flash", false)
    )
    /**
     * Tapping a row flips the selectStatus flag on the shared bookTypeData item itself;
     * getParamMap reads those flags, so no separate copy is needed.
     */
    private val bookTypeAdapter by lazy {
        CommonBookShortAdapter(bookTypeData).apply {
            setOnItemClickListener { _, _, position ->
                if (bookTypeData[position].selectStatus) {
                    bookTypeData[position].selectStatus = false
                } else {
                    bookTypeData[position].selectStatus = true
                }
                notifyItemChanged(position)
            }
        }
    }
    /**
     * Assigned in initPopupWindow, which must run before the book-type button can be clicked.
     */
    private lateinit var popupWindow: PopupWindow

    /**
     * Confirm only dismisses; the search itself happens in the dismiss listener, so tapping
     * outside also applies the toggles.
     */
    private fun initPopupWindow() {
        val bookTypeBinding = LayoutSelectBookTypeBinding.inflate(layoutInflater)
        bookTypeBinding.rvBookType.adapter = bookTypeAdapter
        bookTypeBinding.tvConfirm.setOnClickListener {
            popupWindow.dismiss()
        }
        popupWindow = PopupWindow(bookTypeBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isFocusable = true
            isOutsideTouchable = true
            // Runs on every dismissal, even when no toggle changed, restoring the closed-menu icon
            // and reloading from page 1.
            setOnDismissListener {
                binding.tvBookType.setRightDrawable(R.mipmap.ic_close_menu)
                binding.refreshLayout.autoRefresh()
            }
        }

    }

    /*********************** Short 排序选择 ****************************/
    private val shortDataList = mutableListOf(
        CommonCodeTabStringSelectBean("推荐排序", "1", true),
        CommonCodeTabStringSelectBean("出版时间倒序", "2"),
        CommonCodeTabStringSelectBean("课程选用量优先", "3"),
        CommonCodeTabStringSelectBean("老师选用量优先", "4"),
        CommonCodeTabStringSelectBean("学校选用量优先", "5")
    )
    /**
     * Item clicks only close the menu; the selection callback is what updates shortId, the label
     * and the list.
     */
    private val shortAdapter by lazy {
        CommonBookShortAdapter(shortDataList).apply {
            //点击关闭排序
            setOnItemClickListener {
                closeShortMenu()
            }
            //选中刷新
            setOnItemSelectListener { position ->
                shortId = getItem(position).showName
                binding.tvSort.paint.isFakeBoldText = true
                binding.tvSort.text = getItem(position).showTitle
                binding.refreshLayout.autoRefresh()
            }
        }
    }
    /**
     * Tracks whether sortLayout and maskView are shown; closeShortMenu and showShortMenu check it
     * so repeated calls do nothing.
     */
    private var isShowMenu = false
    /**
     * Sent as the "order" field; selectShortPos sets it to the first sort option before the first
     * load.
     */
    private var shortId: String? = "1"

    /**
     * The default sort is set before the adapter is attached, so the first autoRefresh already
     * carries an order value.
     */
    private fun initShort() {
        selectShortPos()
        binding.rvShort.adapter = shortAdapter
    }

    //选取一个id用于设置默认排序
    private fun selectShortPos() {
        shortId = shortDataList[0].showName
        binding.tvSort.paint.isFakeBoldText = true
        binding.tvSort.text = shortDataList[0].showTitle
    }

    /**
     * 关闭排序菜单
     */
    private fun closeShortMenu() {
        // Both views are hidden at once, each given its exit animation, and the flag is cleared so
        // the next sort tap opens the menu again.
        if (isShowMenu) {
            binding.tvSort.setRightDrawable(R.mipmap.ic_close_menu)
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)

            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    /**
     * 显示排序菜单
     */
    private fun showShortMenu() {
        // Mirror of closeShortMenu, with enter animations and the open-menu icon.
        if (!isShowMenu) {
            binding.tvSort.setRightDrawable(R.mipmap.ic_show_menu)
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)

            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /*********************** 搜教材列表使用 ****************************/
    private fun initRecycle() {
        // The empty view appears when the adapter has no rows, such as after a search with no
        // results.
        binding.textbookRecycle.adapter = searchAdapter
        searchAdapter.setEmptyView(R.layout.layout_no_data)
        // Any scroll records the rows now on screen, so books seen only after scrolling are
        // counted too.
        binding.textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recordVisibleBookIsbns()
            }
        })
    }

    /**
     * A LinkedHashSet keeps first-seen order and drops repeats, so a book scrolled past several
     * times is reported once.
     */
    private val visibleBookIsbnSet = LinkedHashSet<String>()

    /**
     * Called after each successful load, once layout has run, and on every scroll event.
     */
    private fun recordVisibleBookIsbns() {
        // Only a LinearLayoutManager can give visible positions here; any other manager makes this
        // a no-op.
        val layoutManager = binding.textbookRecycle.layoutManager as? LinearLayoutManager ?: return
        var firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // NO_POSITION means nothing is laid out, for example an empty list, so nothing is
        // recorded.
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION || firstVisible > lastVisible) return
        // For example, rows 2 through 5 visible gives four lookups; rows with a missing or blank
        // ISBN are skipped.
        while (firstVisible <= lastVisible) {
            searchAdapter.getItemOrNull(firstVisible)
                ?.isbn
                ?.takeIf { it.isNotBlank() }
                ?.let { visibleBookIsbnSet.add(it) }
            firstVisible++
        }
    }

    /**
     * Exposure data is sent once, before super.onDestroy, and only when at least one ISBN was
     * seen.
     */
    override fun onDestroy() {
        val bookIsbns = visibleBookIsbnSet.toList()
        if (bookIsbns.isNotEmpty()) {
            pageStatisticsManager.sendExposureBookViewData(REF_ACTION_NAME, bookIsbns)
        }
        super.onDestroy()
        // The check avoids unregistering a subscriber EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /*********************** 界面数据获取 ****************************/
    private var page = 1
    private fun loadData() {
        // Reads the live box text and the current page, so it must run after page has been set for
        // the load in progress.
        vm.getSearchResult(getParamMap(openType, binding.edSearch.text.toString()))
    }

    /*********************** 筛选条件处理 ****************************/
    private var pressName = ""
    /**
     * Empty means no press filter; getParamMap then leaves out press_id.
     */
    private var pressId = ""
    /**
     * Extra filter pairs from the filter screen, merged last into the request and passed back to
     * that screen when it reopens.
     */
    private val oldParams = mutableListOf<RequestParamBean>()

    /**
     * 筛选界面回传参数处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // Results with any other type are ignored, leaving the current filters unchanged.
        if (data.type == 1) {
            oldParams.clear()
            // The filter label turns bold only when at least one filter came back; an empty list
            // clears the old filters and removes the bold.
            binding.tvScreen.paint.isFakeBoldText = data.params.isNotEmpty()
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Stores the press id as a string, because getParamMap checks it with TextUtils.isEmpty.
     */
    private fun onSelectPressFinish(data: PressListItem) {
        binding.tvPress.paint.isFakeBoldText = true
        pressId = "${data.pressId}"
        pressName = data.pressName
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Clearing both fields removes press_id from later requests.
     */
    private fun onCancelPress() {
        binding.tvPress.paint.isFakeBoldText = false
        pressId = ""
        pressName = ""
        binding.refreshLayout.autoRefresh()
    }

    /************************* 专业选择页面 *****************************/
    private var disciplineId: String? = ""
    /**
     * -1 in both positions and hasSelect 0 describe no discipline chosen yet.
     */
    private var leftSelect = -1
    private var rightSelect = -1
    private var hasSelect = 0
    /**
     * A null result leaves the current discipline and list unchanged.
     */
    private val selectClassifyResult = registerForActivityResult(SelectCommonClassifyActivity.SelectCommonClassifyContract()) {
        it?.let {
            //有选择则在之后的请求中添加discipline_id keyValue
            disciplineId = "${it.disciplineId}"
            // Stored so the next launch of the picker can restore the same selection.
            leftSelect = it.parentSelectPos
            rightSelect = it.childSelectPos
            hasSelect = it.selectStatus
            binding.tvMajor.paint.isFakeBoldText = hasSelect == 1
            //刷新数据
            binding.refreshLayout.autoRefresh()
        }
    }

    /************************* 出版社选择页面 *****************************/
    private val selectPressForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            //返回
            if (it.resultCode == 10019) {
                // Results with any other result code are ignored, so the press filter is left as
                // it was.
                it.data?.apply {
                    //以下为用户选择出版社
                    if (getBooleanExtra("selectStatus", false)) {
                        // A missing JSON extra skips the update even though selectStatus was true.
                        getStringExtra("selectedPressItem")?.let {  pressJson ->
                            val gson = GsonBuilder().create()
                            // The parsed item goes straight to onSelectPressFinish, which updates
                            // the label, the id and the list.
                            gson.fromJson<PressListItem>(pressJson, object : TypeToken<PressListItem?>() {}.type)
                                .apply {
                                    //出版社选择
                                    onSelectPressFinish(this)
                                }
                        }
                    } else {
                        //取消选择
                        onCancelPress()
                    }
                }
            }
        }

    /*********************** 拼接参数 ****************************/
    private fun getParamMap(type: Int, keyword: String): Map<String, Any> {
        // The request is built in a fixed order, and later puts replace earlier ones with the same
        // key.
        return HashMap<String, Any>(12).apply {
            put("page", page)
            put("from", type)
            put("keyword", keyword)
            // The order field is left out when shortId is null or empty.
            if (shortId != null && shortId!!.isNotEmpty()) {
                put("order", shortId!!)
            }
            if (!TextUtils.isEmpty(pressId)) {
                put("press_id", pressId)
            }
            // is_stylebook is always sent, as 1 or 0, so the server always gets an explicit value.
            if (binding.cxHasSampleBook.isChecked) {
                put("is_stylebook", 1)
            } else {
                put("is_stylebook", 0)
            }
            //其他筛选类型处理
            bookTypeData.forEach {  bean ->
                if (bean.selectStatus) {
                    // Every book-type key is sent each time, 1 when toggled on and 0 otherwise, so
                    // turning one off is sent as 0 rather than left out.
                    put(bean.showName, 1)
                } else {
                    put(bean.showName, 0)
                }
            }
            // Added only after a discipline has been picked.
            if (disciplineId != null && disciplineId!!.isNotEmpty()) {
                put("discipline_id", disciplineId!!)
            }
            // Filter-screen pairs are added last, so they override any earlier field with the same
            // key, such as order.
            if (oldParams.isNotEmpty()) {
                oldParams.forEach {
                    // component1 is used as the key and component2 as the value.
                    put(it.component1(), it.component2())
                }
            }
        } + AppSettings.getDefaultParamMap()
    }


/**
 * The intent keys here must match the ones read by the intentExtras delegates above.
 */
companion object {
        private const val KEYWORD = "keyword"
        private const val OPEN_TYPE = "openType"
        private const val REF_ACTION_NAME = "js-qbssjg"
        private const val PAGE_CODE = "81c4f74a6ec04f3099d5744cb5f14498"

        /**
         * @param keyword 关键词
         * @param openType 打开来源
         */
        @JvmStatic
        fun startTextbookSearchActivity(context: Context, keyword: String?, openType: Int) {
            // A null keyword is stored as is; the keyword delegate then yields its empty-string
            // default.
            val intent = Intent(context, CxgBookSearchActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(KEYWORD, keyword)
                bundle.putInt(OPEN_TYPE, openType)
                putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }
}
