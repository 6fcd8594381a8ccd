/*
 * Shows textbook search results for a keyword passed in through a bundle, with a sort drop-down,
 * four on/off category flags, press, condition and discipline filters, and paged pull-to-refresh
 * loading. Every filter change ends in autoRefresh, whose listener runs refresh: refresh resets
 * page to 1 and replaces the list, and loadMore appends the page that page names. Both build their
 * request through getParamMap, which reads all filter fields at the moment it is called. Condition
 * and press choices come back as EventBus events and the discipline choice through
 * onActivityResult, so the activity registers with EventBus on create and unregisters on destroy.
 * List taps send a browse report, and scroll positions are recorded for an exposure report.
 */
package com.fenvonix.student.ui.activity.textbook.all

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.adapter.homepage.TextbookSearchAdapter
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.adapter.textbook.BookClassify2Adapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.BookDetailData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.NoBodyBean
import com.fenvonix.student.bean.general.CommonShortData
import com.fenvonix.student.bean.homepage.TextbookSearchBean
import com.fenvonix.student.bean.homepage.TextbookSearchBean.DataEntity
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.data.bean.BookClassifyData
import com.fenvonix.student.databinding.ActivityTextbookSearchBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.courseware.ResourceClassifyActivity
import com.fenvonix.student.ui.activity.press.PressSelect2Activity
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import com.fenvonix.student.ui.activity.textbook.ConditionActivity
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.fenvonix.student.widget.CxCollectionOnScrollListener
import com.google.gson.Gson
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//搜教材结果页
class TextbookSearchActivity : BaseBindingActivity<ActivityTextbookSearchBinding>() {

    /**
     * Sort choices for the drop-down; the second argument is the id sent as order, and the third
     * marks the selected row, which selectShortPos keeps to exactly one.
     */
    private val shortDataList: MutableList<CommonShortData> = mutableListOf(
        CommonShortData("推荐排序", "1", true),
        CommonShortData("出版时间倒序", "2"),
        CommonShortData("课程选用量优先", "3"),
        CommonShortData("老师选用量优先", "4"),
        CommonShortData("学校选用量优先", "5"),
    )

    /**
     * Keyword from the launching bundle; it only fills the search field, and requests read the
     * field itself.
     */
    private var keyword: String = ""
    /**
     * Sent as from in every request; starts as the caller's value (1 if absent) and becomes 1 once
     * the user searches from the keyboard.
     */
    private var openType = 0
    /**
     * Guards showShortMenu and closeShortMenu so that repeated calls do not replay the animations.
     */
    private var isShowMenu = false
    /**
     * Id of the chosen sort, sent as order; it is set by selectShortPos(0) during initShort,
     * before the first request.
     */
    private var shortId: String? = null
    /**
     * Index of the currently selected sort row, so the next selection can clear it.
     */
    private var shortSelectLastPos = 0
    private lateinit var shortAdapter: TextbookShortAdapter
    /**
     * Next page to request: refresh sets it to 1, and each successful response moves it on by one.
     */
    private var page = 1
    /**
     * Null or empty means no press filter, and getParamMap then leaves out press_id.
     */
    private var pressId: String? = null
    private var pressName: String? = null
    /**
     * Condition filters from the latest SelectCondition of type 1; it is also handed back to
     * ConditionActivity so the current choices can be shown there.
     */
    private val oldParams: MutableList<RequestParamBean> = mutableListOf()
    private val cxCollectionOnScrollListener = CxCollectionOnScrollListener()
    /**
     * Last visible list positions recorded on every scroll callback, so duplicates pile up;
     * refresh clears it, and bookViewExposure uses only its maximum.
     */
    private val integers = ArrayList<Int>()
    /**
     * Items gathered for exposure reporting; bookViewExposure appends to it.
     */
    private val dataEntities = ArrayList<DataEntity?>()
    /**
     * Trimmed search text used to highlight matches in the result adapter.
     */
    private var searchKey = ""
    /**
     * Discipline filter from ResourceClassifyActivity; it is sent only when not empty.
     */
    private var disciplineId: String? = ""
    /**
     * hasSelect, leftSelect and rightSelect are stored from the classify result and passed back
     * when that screen is opened again, so it can restore the earlier choice.
     */
    private var hasSelect = 0
    private var leftSelect = -1
    private var rightSelect = -1
    private lateinit var searchAdapter: TextbookSearchAdapter
    private lateinit var classifyAdapter: BookClassify2Adapter


    /**
     * Reads arguments, wires the views and then starts the first load through autoRefresh, which
     * shows the header and calls refresh.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {

        // Registers before anything can post, so press and condition events sent while another
        // screen is on top are still received.
        EventBus.getDefault().register(this)
        //1.数据参数
        getBundle()
        //2.初始化
        initClick()
        initRefreshLayout()
        initShort()
        initBookClassify()
        // The adapters and listeners must exist before autoRefresh, because refresh calls
        // getParamMap, which reads classifyAdapter and shortId.
        initRecycle()
        //3.初始化数据
        binding.refreshLayout.autoRefresh()
    }


    /**
     * Starting this activity without the bundle that startTextbookSearchActivity builds throws at
     * once, which crashes the launch.
     */
    private fun getBundle() {

        val ktBundle = intent.getBundleExtra("keywordBundle")
            ?: throw RuntimeException("缺少必要参数,请使用静态方法")
        keyword = ktBundle.getString(KEYWORD, "")
        // Defaults to 1 when the caller did not put an open type.
        openType = ktBundle.getInt(OPEN_TYPE, 1)

        // The first results are highlighted with the keyword they were searched for.
        searchKey = keyword
    }

    /**
     * Wires the search field, the clear button, the sort menu and the three filter entries; each
     * filter answers later through an event or an activity result, not through a return value
     * here.
     */
    private fun initClick() {

        //显示传入的关键字
        binding.edSearch.setText(keyword)

        //取消搜索
        binding.tvCancel.setOnClickListener { finish() }

        //有输入内容时显示清除按钮
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // The clear icon is shown only while the field holds at least one character.
                if (s.length > 0) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.ivClearText.setOnClickListener {
            // Setting empty text also runs onTextChanged, which hides the icon too; the explicit
            // hide keeps the icon state right on its own.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        // Only the keyboard's search action starts a new search; returning false for other actions
        // lets the default handling run.
        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Characters up to and including a space are trimmed from both ends, so for
                // example "  math " becomes "math".
                searchKey = binding.edSearch.text.toString().trim { it <= ' ' }
                // History is saved with the open type that was active before this search; the next
                // line then switches it to 1 for all later requests.
                UserSearchHistoryUtils.saveSearchHistory(context, searchKey, openType)
                openType = 1
                // autoRefresh runs refresh, which reads the field text again for the keyword
                // parameter.
                binding.refreshLayout.autoRefresh()
                v.hideSoftInput()
                true
            } else {
                false
            }
        }

        //遮罩
        binding.maskView.setOnClickListener {
            // Tapping the dim mask outside the menu closes it.
            if (isShowMenu) {
                closeShortMenu()
            }
        }

        //设置排序菜单
        binding.tvSort.setOnClickListener {
            // The sort label toggles the drop-down between open and closed.
            if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
        }

        //出版社选择
        binding.tvPress.setOnClickListener {
            // The current press is passed in so the picker can show it; the answer comes back as a
            // PressListItem or CancelPress event.
            PressSelect2Activity.start(
                context, pressId, pressName
            )
        }

        //筛选
        binding.tvScreen.setOnClickListener {
            // Type 1 matches the check in onConditionFinish, so only results of this kind update
            // this screen.
            ConditionActivity.start(
                context, 1, oldParams
            )
        }

        //专业
        binding.tvMajor.setOnClickListener {
            // The result returns to onActivityResult under SELECT_CLASSIFY_REQUEST_CODE.
            ResourceClassifyActivity.startActForResult(
                context,
                leftSelect,
                rightSelect,
                hasSelect,
                SELECT_CLASSIFY_REQUEST_CODE
            )
        }
    }

    /**
     * Pull-down runs refresh and pull-up runs loadMore; each response ends the matching state of
     * the layout.
     */
    private fun initRefreshLayout() {

        //刷新
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    /**
     * Four category flags, all off at first; getParamMap sends each flag's parameter as 1 when on
     * and 0 when off.
     */
    private fun initBookClassify() {

        val strings: MutableList<BookClassifyData> = ArrayList()
        strings.add(BookClassifyData("优秀教材", "is_excellent", false))
        strings.add(BookClassifyData("新形态教材", "is_new_pattern", false))
        strings.add(BookClassifyData("新版教材", "is_new_version", false))
        strings.add(BookClassifyData("教材短视频", "is_flash", false))
        classifyAdapter = BookClassify2Adapter()
        classifyAdapter.setNewInstance(strings)
        // A tap flips the flag, redraws only that row and reloads from page 1 with the new flag
        // set.
        classifyAdapter.setOnItemClickListener { _, _, position ->
            classifyAdapter.getItem(position).stake =
                !classifyAdapter.getItem(position).stake
            classifyAdapter.notifyItemChanged(position)
            binding.refreshLayout.autoRefresh()
        }
        binding.rvBookClassify.adapter = classifyAdapter

    }

    /**
     * Builds the sort list and selects row 0, so shortId is set before the first request.
     */
    private fun initShort() {

        //adapter
        shortAdapter = TextbookShortAdapter(shortDataList).apply {
            // Tapping the row that is already selected only closes the menu, with no reload.
            setOnItemClickListener { _, _, position ->
                if (shortDataList[position].isSelect) {
                    closeShortMenu()
                    return@setOnItemClickListener
                }
                // A new choice updates shortId before the refresh, so the reload uses the new
                // order.
                selectShortPos(position)
                closeShortMenu()
                binding.refreshLayout.autoRefresh()

            }
        }

        //默认选中第一个
        selectShortPos(0)

        //设置list
        binding.rvShort.run {
            layoutManager = LinearLayoutManager(this@TextbookSearchActivity.context)
            adapter = shortAdapter
        }
    }

    /**
     * Clears the old row before marking the new one, so choosing the same index leaves it
     * selected. For example, with last 0 and choice 2: row 0 becomes false, row 2 becomes true,
     * shortId becomes "3", rows 0 and 2 are redrawn and last becomes 2.
     */
    private fun selectShortPos(selectPos: Int) {

        shortDataList[shortSelectLastPos].isSelect = false
        shortDataList[selectPos].isSelect = true
        shortId = shortDataList[selectPos].shortId
        // The sort label stays bold whatever is chosen and shows the chosen name.
        binding.tvSort.paint.isFakeBoldText = true
        binding.tvSort.text = shortDataList[selectPos].shortName
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)
        shortSelectLastPos = selectPos
    }

    /**
     * Hides the menu and mask with their out animations; nothing happens if the menu is already
     * closed.
     */
    private fun closeShortMenu() {
        if (isShowMenu) {
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    /**
     * Shows the menu and mask with their in animations and sets the arrow icon on the sort label;
     * nothing happens if the menu is already open.
     */
    private fun showShortMenu() {
        if (!isShowMenu) {
            val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_show_menu)
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /**
     * Sets up the result list with a tap handler, an empty view and two scroll listeners.
     */
    private fun initRecycle() {

        searchAdapter = TextbookSearchAdapter().apply {
            // A tap first sends the browse report for the book, then opens its detail page by
            // ISBN, with the screen's name and a 1-based position.
            setOnItemClickListener { _, _, position ->

                val bookName = searchAdapter.data[position].book_name
                val isbn = searchAdapter.data[position].isbn
                val pressName = searchAdapter.data[position].press_name
                bookViewBrowse(bookName, isbn, pressName)
                BookDetailActivity.startActivity(
                    context,
                    searchAdapter.data[position].isbn,
                    "0",
                    "2",
                    activityName(),
                    position + 1
                )
            }
        }

        //空白
        val noData =
            layoutInflater.inflate(R.layout.layout_no_data, binding.root as ViewGroup?, false)
        // The empty view shows whenever the adapter holds no data, for example after a refresh
        // that returns an empty list.
        searchAdapter.setEmptyView(noData)

        val linearLayoutManager = LinearLayoutManager(context)

        // The shared scroll listener is added before the layout manager and adapter are set.
        binding.textbookRecycle.addOnScrollListener(cxCollectionOnScrollListener)
        binding.textbookRecycle.layoutManager = linearLayoutManager
        binding.textbookRecycle.adapter = searchAdapter

        // Records positions only while the list has data, skipping -1, which
        // findLastVisibleItemPosition returns when no item is visible.
        binding.textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //记录滑动时最后一个可见条目的位置
                if (searchAdapter.data.size > 0) {
                    val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition() //获取最后一个可见item的position
                    if (lastVisibleItem > -1) {
                        integers.add(lastVisibleItem)
                    }
                }
            }
        })
    }

    /**
     * Starts a search from page 1; a response only finishes the header while the layout is still
     * in its refreshing state, so a late response does nothing to the layout.
     */
    private fun refresh() {

        // A new result set starts a new record of scroll positions.
        integers.clear()
        // Must come before getParamMap, which reads page into the request.
        page = 1
        RetrofitManager.getInstance().api.bookSearch(
            getParamMap(openType, binding.edSearch.text.toString())
        ).compose(RxScheduler.Obs_io_main<BaseObjectBean<TextbookSearchBean>>())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<TextbookSearchBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(baseObjectBean: BaseObjectBean<TextbookSearchBean>) {
                    if (baseObjectBean.error == 200) {
                        if (baseObjectBean.data != null) {

                            // After a successful page, page names the next page to request. The
                            // footer offers more data only while page does not exceed last_page.
                            // Finishing is done only while the layout is still in the refreshing
                            // state that autoRefresh started.
                            page++
                            if (binding. refreshLayout.state == RefreshState.Refreshing) {
                                if (page <= baseObjectBean.data!!.last_page) {
                                    binding. refreshLayout.finishRefresh(true)
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData()
                                }
                            }
                            // Replaces the whole list, including any pages loaded before.
                            searchAdapter.setNewInstance(baseObjectBean.data!!.data)
                            // The highlight word is searchKey, which the keyboard search updates.
                            searchAdapter.setKeyword(searchKey)
                        } else if (binding. refreshLayout.state == RefreshState.Refreshing) {
                            // A success code without a data body still ends the refresh, as a
                            // failure.
                            binding.refreshLayout.finishRefresh(false)
                        }
                    } else if (binding. refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }

                // Network or parse errors show a toast and end the refresh as failed; the list
                // keeps its old items.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    toast("搜索教材失败,请稍后重试")
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Requests the page named by page, which is the one after the last loaded; on failure page is
     * not moved on, so the next pull asks for the same page again.
     */
    private fun loadMore() {

        RetrofitManager.getInstance().api.bookSearch(
            getParamMap(openType, binding.edSearch.text.toString())
        ).compose(RxScheduler.Obs_io_main<BaseObjectBean<TextbookSearchBean>>())
            .to(bindAutoDispose()).subscribe(object : Observer<BaseObjectBean<TextbookSearchBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(baseObjectBean: BaseObjectBean<TextbookSearchBean>) {
                    if (baseObjectBean.error == 200) {
                        if (baseObjectBean.data != null) {

                            // After loading page 3 of last_page 3, page becomes 4, which is above
                            // 3, so the footer shows no more data.
                            page++
                            if (binding.refreshLayout.state == RefreshState.Loading) {
                                if (page <= baseObjectBean.data!!.last_page) {
                                    binding.refreshLayout.finishLoadMore(true)
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                            // A response without an item list still moves page on but adds
                            // nothing.
                            if (baseObjectBean.data!!.data != null) {
                                searchAdapter.addData(baseObjectBean.data!!.data)
                            }
                        } else {
                            // A success code without a body ends loading as failed.
                            if (binding.refreshLayout.state == RefreshState.Loading) {
                                binding.refreshLayout.finishLoadMore(false)
                            }
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false)
                        }
                    }
                }

                // Errors show a toast and end loading as failed; the items loaded so far stay.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    toast("搜索教材失败,请稍后重试")
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }


                override fun onComplete() {}
            })
    }

    /**
     * Only SelectCondition of type 1 is taken; its params replace the previous condition set as a
     * whole rather than being merged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {

        if (data.type == 1) {
            oldParams.clear()
            // The filter label turns bold only when at least one condition is set.
            binding.tvScreen.paint.isFakeBoldText = data.params.size > 0
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * A press choice bolds the label, stores the id as a string for the press_id parameter and
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {

        binding.tvPress.paint.isFakeBoldText = true
        pressId = data.press_id.toString()
        pressName = data.press_name
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Only a cancel flag set to true clears the press; the empty id makes getParamMap leave out
     * press_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        if (data.cancel) {
            binding.tvPress.paint.isFakeBoldText = false
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Builds the request parameters from the current screen state; later writes win, so a
     * condition param with the same key as an earlier entry overwrites it.
     */
    private fun getParamMap(type: Int, keyword: String): Map<String, Any?> {

        // Order may be null before initShort has run; the map allows null values.
        val map: MutableMap<String, Any?> = HashMap(12)

        map["page"] = page
        map["user_id"] = userId
        map["role_type"] = roleType
        map["from"] = type
        map["keyword"] = keyword
        map["order"] = shortId

        // press_id is sent only when a press is chosen; otherwise the key is absent rather than
        // empty.
        if (!TextUtils.isEmpty(pressId)) {
            map["press_id"] = pressId
        }
        // Every category flag is always sent, as 1 or 0, so turning one off is sent explicitly.
        for (datum in classifyAdapter.data) {
            if (datum.stake) {
                map[datum.param] = 1
            } else {
                map[datum.param] = 0
            }
        }
        // discipline_id is sent only after the classify screen has returned a non-empty id.
        if (disciplineId!!.isNotEmpty()) {
            map["discipline_id"] = disciplineId
        }
        // Condition params are written last, so they take precedence over earlier keys.
        if (oldParams.size > 0) {
            for (item in oldParams) {
                map[item.param] = item.value
            }
        }
        return map
    }

    /**
     * Unregisters only if registered, so destroying the activity never calls unregister twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Handles only the classify result: SELECT_CLASSIFY_REQUEST_CODE together with result code
     * 8889; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_CLASSIFY_REQUEST_CODE
            && resultCode == 8889
        ) {
            // The intent is required in this case; the three selection ints fall back to -1, -1
            // and 0 when missing.
            disciplineId =
                data!!.getStringExtra("discipline_id")
            leftSelect = data.getIntExtra("left_select", -1)
            rightSelect = data.getIntExtra("right_select", -1)
            hasSelect = data.getIntExtra("has_select", 0)
            // The discipline label is bold only when hasSelect is 1.
            binding.tvMajor.paint.isFakeBoldText = hasSelect == 1
            binding.refreshLayout.autoRefresh()
        }
    }

    companion object {
        private const val KEYWORD = "keyword"
        private const val OPEN_TYPE = "openType"
        /**
         * Must match the extra name that getBundle reads, or the activity throws on start.
         */
        private const val KEYWORD_BUNDLE = "keywordBundle"

        /**
         * The only shown way to build the bundle that getBundle needs; a null keyword becomes ""
         * through getString's default.
         */
        @JvmStatic
        fun startTextbookSearchActivity(context: Context, keyword: String?, openType: Int) {
            val intent = Intent(context, TextbookSearchActivity::class.java)
            val bundle = Bundle().apply {
                putString(KEYWORD, keyword)
                putInt(OPEN_TYPE, openType)
            }
            intent.putExtra(KEYWORD_BUNDLE, bundle)
            context.startActivity(intent)
        }

        /**
         * Request code shared by tvMajor's launch and onActivityResult.
         */
        const val SELECT_CLASSIFY_REQUEST_CODE = 10002
    }

    //埋点
    private fun bookViewExposure() {

        // Any exception while building or sending the report is printed and does not end the
        // screen.
        try {
            val max = integers.size
            if (max > 0) {
                // The highest recorded position is taken: positions [2, 5, 4] give 5, so items 5
                // down to 0 are added to dataEntities.
                val integer = Collections.max(integers)
                if (searchAdapter.data.size > 0) {
                    for (i in integer downTo 0) {
                        dataEntities.add(searchAdapter.data[i])
                    }
                    val datas: MutableList<DataEntity?> = ArrayList()
                    val maps = HashMap<String, DataEntity?>(10)
                    // Keeps the first entry for each book name, which here is the one with the
                    // higher position, since items were added from the highest index down.
                    for (data in dataEntities) {
                        val bookName = data!!.book_name
                        if (maps.containsKey(bookName)) {
                            //相同bookName只保留一条值
                            continue
                        }
                        maps[bookName] = data
                    }
                    // HashMap iteration order is not insertion order, so the report lists the
                    // books in no fixed order.
                    for ((_, value) in maps) {
                        datas.add(value)
                    }
                    val bookBeans: MutableList<BookDetailData> = ArrayList()
                    for (data in datas) {
                        // Each report entry has press, name and ISBN, with the two remaining
                        // fields empty.
                        val bookBean = BookDetailData(
                            data!!.press_name,
                            data.book_name,
                            data.isbn,
                            "",
                            ""
                        )
                        bookBeans.add(bookBean)
                    }
                    val s = Gson().toJson(bookBeans)
                    // Sends the deduplicated list as a JSON string; the response and any error are
                    // ignored.
                    RetrofitClient.getInStance().service.addPressBookViewExposure(
                        schoolId,
                        userId,
                        roleType,
                        "2",
                        "1",
                        s
                    ).compose(RxScheduler.Obs_io_main<NoBodyBean>()).to(bindAutoDispose())
                        .subscribe(object : Observer<NoBodyBean> {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onNext(noBodyBean: NoBodyBean) {}
                            override fun onError(e: Throwable) {}
                            override fun onComplete() {}
                        })
                }
            } else if (dataEntities.size > 0) {
                // With no new positions, the items gathered earlier are deduplicated and sent
                // again in the same way.
                if (searchAdapter.data.size > 0) {
                    val datas: MutableList<DataEntity?> = ArrayList()
                    val maps = HashMap<String, DataEntity?>()
                    for (data in dataEntities) {
                        val bookName = data!!.book_name
                        if (maps.containsKey(bookName)) {
                            //相同bookName只保留一条值
                            continue
                        }
                        maps[bookName] = data
                    }
                    for ((_, value) in maps) {
                        datas.add(value)
                    }
                    val bookBeans: MutableList<BookDetailData> = ArrayList()
                    for (data in datas) {
                        val bookBean = BookDetailData(
                            data!!.press_name,
                            data.book_name,
                            data.isbn,
                            "",
                            ""
                        )
                        bookBeans.add(bookBean)
                    }
                    val s = Gson().toJson(bookBeans)
                    RetrofitClient.getInStance().service.addPressBookViewExposure(
                        schoolId,
                        userId,
                        roleType,
                        "2",
                        "1",
                        s
                    ).compose(RxScheduler.Obs_io_main<NoBodyBean>())
                        .to(bindAutoDispose())
                        .subscribe(object : Observer<NoBodyBean> {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onNext(noBodyBean: NoBodyBean) {}
                            override fun onError(e: Throwable) {}
                            override fun onComplete() {}
                        })
                }
            }
        } catch (e: Exception) {
            // Report failures are only printed.
            e.printStackTrace()
        }
    }


    /**
     * Sends a browse report for one tapped book; the request is fire and forget, with the response
     * and errors ignored.
     */
    private fun bookViewBrowse(bookName: String?, isbn: String?, pressName: String?) {

        RetrofitClient.getInStance().service
            .addPressBookViewBrowse(
                schoolId,
                userId,
                roleType,
                "2",
                "2",
                bookName,
                isbn,
                "",
                pressName,
                ""
            )
            .compose(RxScheduler.Obs_io_main<NoBodyBean>()).to(
                bindAutoDispose()
            ).subscribe(object : Observer<NoBodyBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(noBodyBean: NoBodyBean) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Screen label passed to BookDetailActivity when a result is opened.
     */
    override fun activityName(): String {
        return "搜教材结果页面"
    }
}
