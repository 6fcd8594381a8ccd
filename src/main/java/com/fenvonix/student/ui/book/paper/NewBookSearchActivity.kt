/*
 * Shows a paged list of new-book search results for the keyword passed in through the start
 * method. Searches are narrowed by a sort choice, a chosen press and filter parameters. The press
 * and filter values come back from other screens as EventBus events, so the activity registers on
 * create and unregisters on destroy. Every reload goes through refresh(), which resets paging and
 * replaces the list. loadMore() appends the next page. Both build their request from the same
 * getParamMap(), so the current keyword, sort, press and filters are always sent together.
 */
package com.fenvonix.student.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.LineRecycleViewDivider
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.adapter.textbook.NewBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.CommonShortData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.bean.textbook.NewBook
import com.fenvonix.student.bean.textbook.NewBookItemBean
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivityNewBookSearchBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.press.PressSelect2Activity
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.cyronia.base.ext.setLeftDrawable
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新书推荐搜索结果页面
 */
class NewBookSearchActivity : BaseBindingActivity<ActivityNewBookSearchBinding>() {
    /**
     * Keyword from the start bundle; only used to prefill the search box, because requests read
     * the box text instead.
     */
    private var keyword: String? = null
    /**
     * Sent as "from"; starts as the bundle value (default 1) and is set to 1 after the first
     * keyboard search.
     */
    private var openType = 0
    /**
     * Tracks whether the sort dropdown is open, so show and close do nothing when called twice in
     * a row.
     */
    private var isShowMenu = false
    /**
     * Next page to request. refresh() sets it to 1, and every successful response bumps it, so
     * after a refresh the first loadMore asks for page 2.
     */
    private var page = 1
    /**
     * Lazy, so the adapter and its click listener are built on first use in initRecycle().
     */
    private val bookAdapter by lazy {
        NewBookAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val data = getItem(position)
                // Passes the item's isbn, this page's name and a 1-based position (row 0 is sent
                // as 1).
                BookDetailActivity.startActivity(
                    context, data.isbn, "3", activityName(), position + 1)
            }
        }
    }



    /**
     * Press filter set by onPressFinish; an empty value means no press_id is sent.
     */
    private var pressId: String? = null
    private var pressName: String? = null

    private var shortId = "1" //1推荐排序 2关注最多
    /**
     * Built eagerly with two entries, "1" first and "2" second; the listener reads binding only
     * when a row is clicked.
     */
    private val shortAdapter: TextbookShortAdapter = TextbookShortAdapter().apply {
        setNewInstance(mutableListOf(CommonShortData("推荐排序", "1", true),
            CommonShortData("关注最多", "2")))
        setOnItemClickListener { adapter, view, position ->
            if (!getItem(position).isSelect) {
                // A new choice updates shortId before autoRefresh, which fires the refresh
                // listener so the request uses the new order. Tapping the selected row only closes
                // the menu.
                selectPos(position)
                closeShortMenu()
                binding.refreshLayout.autoRefresh()
            } else {
                closeShortMenu()
            }
        }
    }
    /**
     * Lets selectPos clear the old highlight and lets closeShortMenu tell whether the default row
     * (0) is active.
     */
    private var shortSelectLastPos = 0 //记录上次点击的位置

    //筛选页面返回的参数
    private val oldParams = ArrayList<RequestParamBean>()

    /**
     * Order matters: the bundle must be read before initClick fills the box, and initRecycle sets
     * the sort through selectPos(0) before the first refresh().
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getBundle()
        initClick()
        initRefreshLayout()
        initRecycle()
        refresh()

    }

    private fun getBundle() {
        // A missing bundle throws here, so the activity must be opened through start().
        val bundleExtra = intent.getBundleExtra(KEYWORD_BUNDLE)
        if (bundleExtra != null) {
            keyword = bundleExtra.getString(KEYWORD, "")
            openType = bundleExtra.getInt(OPEN_TYPE, 1)
        } else {
            throw RuntimeException("缺少必要参数,请使用静态方法")
        }

    }

    private fun initClick() {
        // Prefills the box; refresh() and loadMore() read this text, not the keyword field.
        binding.edSearch.setText(keyword)
        binding.tvCancel.setOnClickListener { finish() }
        binding.edSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // The clear icon is shown while text exists and hidden when the box is emptied.
                if (p0.isNotEmpty()) {
                    if (binding.ivClearText.visibility == View.GONE) {
                        binding.ivClearText.visibility = View.VISIBLE
                    }
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(p0: Editable) {

            }
        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // The trimmed text is saved to history under the openType in effect before it is
                // overwritten below.
                val key = binding.edSearch.text.toString().trim { it <= ' ' }
                //保存搜索记录到缓存
                UserSearchHistoryUtils.saveSearchHistory(key, openType)
                // Later searches and page loads from this screen send "from" as 1, whatever the
                // bundle held.
                openType = 1
                refresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }


    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Pull-to-refresh and load-more route to the same methods as the explicit reload paths.
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }
    }


    private fun initRecycle() {
        // The empty view shows whenever the adapter's list is empty, for example after a refresh
        // that returns no items.
        bookAdapter.setEmptyView(layoutInflater.inflate(R.layout.layout_no_data, binding.root, false))
        binding.textbookRecycle.layoutManager = LinearLayoutManager(context)
        binding.textbookRecycle.adapter = bookAdapter
        // Divider sizes are dp converted with screen density; at density 3.0 the arguments are 3
        // and 48.0.
        binding.textbookRecycle.addItemDecoration(LineRecycleViewDivider(
            (resources.displayMetrics.density * 1).toInt(),
            (resources.displayMetrics.density * 16).toInt().toFloat(),
            ContextCompat.getColor(context, R.color.black_1a)))

        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter
        // Runs with shortSelectLastPos already 0, so row 0 is cleared and then re-selected. This
        // syncs shortId and the sort label text.
        selectPos(0) //默认选中推荐排序
    }


    /**
     * Not wired in this class, so it is assumed to be bound from the layout for these four view
     * ids.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tvPress -> PressSelect2Activity.start(context, pressId, pressName)
            // Passes type 1 and the current filters; onConditionFinish only accepts results with
            // type 1.
            R.id.tvScreen -> ConditionActivity.start(context, 1,
                oldParams)
            R.id.tvSort -> if (isShowMenu) closeShortMenu() else showShortMenu()
            R.id.maskView -> if (isShowMenu) closeShortMenu()
        }
    }

    /**
     * Reloads from page 1 and replaces the adapter's list. Paging state comes from the server:
     * load == 1 means more pages exist.
     */
    private fun refresh() {
        showProgress(true)
        // Set before getParamMap so the request always asks for page 1.
        page = 1

        RetrofitClient.getInStance().service.getNewBookSearch(
            getParamMap(
                openType,
                binding.edSearch.text.toString()
            )
        )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<NewBook>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(newBookBaseObjectBean: BaseObjectBean<NewBook>) {
                    // Only error code 200 counts as success; any other code just ends a running
                    // refresh animation as failed.
                    if (newBookBaseObjectBean.error == 200) {
                        if (newBookBaseObjectBean.data != null) {
                            // page goes from 1 to 2 here, ready for the next loadMore.
                            ++page
                            if (newBookBaseObjectBean.data.load == 1) {
                                binding.refreshLayout.finishRefresh(true)
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            }
                            // Replaces rather than appends, so earlier pages are dropped on every
                            // refresh.
                            bookAdapter.setNewInstance(newBookBaseObjectBean.data.data as MutableList<NewBookItemBean>)
                        } else if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false)
                        }
                    } else {
                        // The state check means finishRefresh(false) runs only while the header is
                        // still refreshing.
                        if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(
                            false)
                    }
                }

                override fun onError(e: Throwable) {
                    if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(
                        false)
                    // Progress is hidden on both error and completion, since the observer ends
                    // through one of the two.
                    showProgress(false)
                }

                override fun onComplete() {
                    showProgress(false)
                }
            })
    }

    /**
     * Requests the current page and appends it. It does not reset page or show progress, and
     * unlike refresh it does nothing when a 200 response has null data.
     */
    private fun loadMore() {
        RetrofitClient.getInStance().service.getNewBookSearch(
            getParamMap(
                openType,
                binding.edSearch.text.toString()
            )
        )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<NewBook>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(newBookBaseObjectBean: BaseObjectBean<NewBook>) {
                    if (newBookBaseObjectBean.error == 200) {
                        if (newBookBaseObjectBean.data != null) {
                            // Moves to the next page only after a successful response, so a failed
                            // load retries the same page.
                            ++page
                            if (newBookBaseObjectBean.data.load == 1) {
                                binding.refreshLayout.finishLoadMore(true)
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                            // Appends to the existing rows kept from refresh and earlier loads.
                            bookAdapter.addData(newBookBaseObjectBean.data.data)
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(
                            false)
                    }
                }

                override fun onError(e: Throwable) {
                    if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(
                        false)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Fixed keys go in first and filter entries last, so a filter key with the same name
     * overwrites them.
     */
    private fun getParamMap(type: Int, keyword: String): HashMap<String, Any?> {
        val objectMap = HashMap<String, Any?>()
        objectMap["page"] = page
        objectMap["user_id"] = userId
        objectMap["role_type"] = roleType
        objectMap["is_parent"] = 1
        objectMap["from"] = type
        objectMap["keyword"] = keyword
        objectMap["order"] = shortId
        // Skips both null and the "" set by onCancelPress, so cancelling a press removes press_id
        // from the request.
        if (!pressId.isNullOrEmpty()) {
            objectMap["press_id"] = pressId!!
        }
        if (oldParams.size > 0) {
            // Destructures each RequestParamBean into key and value.
            for ((key, value) in oldParams) {
                objectMap[key] = value
            }
        }
        return objectMap
    }

    private fun selectPos(selectPos: Int) {
        //取消上次的选择的选中状态
        val lastBean = shortAdapter.getItem(shortSelectLastPos)
        // The old row is unselected before the new one is set, so when both positions are the same
        // the row ends up selected.
        lastBean.isSelect = false
        shortAdapter.setData(shortSelectLastPos, lastBean)
        //修改现在的选中的状态
        val selectBean = shortAdapter.getItem(selectPos)
        selectBean.isSelect = true
        // The sort label and the "order" request value both follow the chosen row.
        shortId = selectBean.shortId

        binding.tvSort.text = selectBean.shortName
        shortAdapter.setData(selectPos, selectBean)
        shortSelectLastPos = selectPos //记录之前选中位置
    }

    /**
     * Closes the dropdown. Row 0 gets the plain grey style; any other choice keeps the theme
     * colour, so a non-default sort stays visible when the menu is shut.
     */
    private fun closeShortMenu() {
        if (!isShowMenu) {
            return
        }
        if (shortSelectLastPos == 0) { //为默认选择项时无选中样式
            binding.tvSort.setTextColor(
                ContextCompat.getColor(context,
                    R.color.black_cc))
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(context, R.mipmap.ic_close_menu),
                null)
        } else {
            binding.tvSort.setTextColor(
                ContextCompat.getColor(context,
                    R.color.app_color_main_theme))
            val drawable = ResourcesCompat.getDrawable(resources,
                R.mipmap.ic_close_menu_select,
                null)
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
        //关闭动画
        binding.sortLayout.visibility = View.GONE
        // The view is set to GONE before the exit animation is attached.
        binding.sortLayout.animation = AnimationUtils.loadAnimation(context,
            R.anim.ddm_menu_out)
        binding.maskView.visibility = View.GONE
        binding.maskView.animation = AnimationUtils.loadAnimation(context,
            R.anim.ddm_mask_out)
        // Cleared last; the early return above makes repeat calls do nothing.
        isShowMenu = false
    }

    /**
     * Opens the dropdown and its mask with enter animations; the maskView click closes it again.
     */
    private fun showShortMenu() {
        if (isShowMenu) {
            return
        }
        binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null,
            ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null)
        //开启动画
        binding.sortLayout.visibility = View.VISIBLE
        binding.sortLayout.animation = AnimationUtils.loadAnimation(context,
            R.anim.ddm_menu_in)
        binding.maskView.visibility = View.VISIBLE
        binding.maskView.animation = AnimationUtils.loadAnimation(context,
            R.anim.ddm_mask_in)
        isShowMenu = true
    }

    //接收筛选结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // Only type 1 results, which match what tvScreen starts, change this page.
        if (data.type == 1) {
            // Replaces the old filters rather than merging them, so an empty result clears all
            // filters and resets the icon and colour.
            oldParams.clear()
            if (data.params.size > 0) {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                    context, R.mipmap.ic_screen_select),
                    null,
                    null,
                    null)
                binding.tvScreen.setTextColor(
                    ContextCompat.getColor(context,
                        R.color.app_color_main_theme))
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                    context, R.mipmap.ic_screen), null, null, null)
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            oldParams.addAll(data.params)
            // autoRefresh fires the refresh listener, so the new filters go out with page 1.
            binding.refreshLayout.autoRefresh() //刷新页面
        }
    }

    //出版商选择完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
            R.mipmap.ic_press_select), null, null, null)
        binding.tvPress.setTextColor(ContextCompat.getColor(context,
            R.color.app_color_main_theme))
        // press_id is stored as a string and sent as press_id on the next request.
        pressId = data.press_id.toString()
        pressName = data.press_name
        binding.refreshLayout.autoRefresh()
    }

    //出版商取消
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        if (data.cancel) {
            binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            // The empty string, not null, is what getParamMap checks to drop the press filter.
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onDestroy() {
        // Unregisters before super so no event reaches this page once it is being destroyed.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun activityName(): String {
        return "新书推荐搜索结果页面"
    }

    companion object {
        private const val KEYWORD_BUNDLE = "keywordBundle"
        private const val KEYWORD = "keyword"
        private const val OPEN_TYPE = "openType"

        /**
         * Static for Java callers; the bundle holds the keyword and openType that getBundle
         * requires.
         */
        @JvmStatic
        fun start(context: Context, keyword: String, openType: Int) {
            val intent = Intent(context, NewBookSearchActivity::class.java)
            // Both values are nested under one bundle key, which getBundle reads back with
            // getBundleExtra.
            intent.putExtra(KEYWORD_BUNDLE, bundleOf(KEYWORD to keyword, OPEN_TYPE to openType))
            context.startActivity(intent)
        }
    }
}
