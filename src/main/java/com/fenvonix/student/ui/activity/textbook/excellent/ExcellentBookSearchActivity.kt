/*
 * Shows paged search results for excellent textbooks and lets the user narrow them by keyword,
 * sort order, press and filter conditions. start() packs the launch arguments into one bundle, and
 * getBundle() unpacks it in mOnCreate before the views are wired and refresh() loads page one. A
 * change of keyword, sort, press or filter leads to refresh(), either directly or through the
 * refresh layout's autoRefresh. refresh() resets page, books and the adapter before it requests
 * again, while loadMore() appends the next page. getParamMap() merges shared state (page, shortId,
 * pressId, activityId, oldParams) into each request. Press and filter choices come back as
 * EventBus events from the screens this one opens.
 */
package com.fenvonix.student.ui.activity.textbook.excellent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.adapter.event.ExcellentBookAdapter
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.general.CommonShortData
import com.fenvonix.student.bean.newedition.BookData
import com.fenvonix.student.bean.newedition.ExcellentBean
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivityExcellentBookSearchBinding
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.press.SpecialPressSelectActivity
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import com.fenvonix.student.ui.activity.textbook.ConditionActivity
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 优秀教材中的搜索结果界面
 */
class ExcellentBookSearchActivity : BaseBindingActivity<ActivityExcellentBookSearchBinding>() {
    /**
     * Keys for the single launch bundle. start() writes them and getBundle() reads the same keys
     * back, so a key renamed in one place must be renamed in the other.
     */
    companion object {
        /** 活动id */
        private const val OPEN_ACTIVITY_ID = "activityId"
        /** 出版社id */
        private const val OPEN_PRESS_ID = "pressId"
        /** 出版社名称 */
        private const val OPEN_PRESS_NAME = "pressName"
        /** 打开类型 */
        private const val OPEN_TYPE = "openType"
        /** 搜索关键词 */
        private const val KEYWORD = "keyword"
        /** 传递数据的bundle */
        private const val KEYWORD_BUNDLE = "keywordBundle"

        /**
         * 启动该界面
         * @param keyword 搜索关键词
         * @param openType 打开类型
         * @param activityId 活动id
         * @param pressId 出版社id
         * @param pressName 出版社名称
         */
        @JvmStatic
        fun start(
            context: Context,
            keyword: String,
            openType: Int,
            activityId: String,
            pressId: String,
            pressName: String
        ) {
            // All arguments travel inside one nested bundle under KEYWORD_BUNDLE instead of as
            // separate extras. getBundle() throws when that bundle is absent, so this method is
            // the way to open the screen.
            val intent = Intent(context, ExcellentBookSearchActivity::class.java)
            intent.putExtra(
                KEYWORD_BUNDLE, bundleOf(
                    KEYWORD to keyword,
                    OPEN_ACTIVITY_ID to activityId,
                    OPEN_TYPE to openType,
                    OPEN_PRESS_ID to pressId,
                    OPEN_PRESS_NAME to pressName
                )
            )
            context.startActivity(intent)
        }
    }

    /** 跳转过来的关键字 */
    private var keyword: String? = null

    /** 打开类型 */
    private var openType: Int = 0

    /** 活动id */
    private var activityId: String? = null

    /** 出版社id */
    private var pressId: String? = null

    /** 出版社名称 */
    private var pressName: String? = null

    /**
     * 新优品教学材料接口使用
     * 参数 1: activity_id 活动参数不为空
     * 参数 3: 不传递任何id
     */
    private var param: Int = 3

    /** 当前页数 */
    private var page: Int = 1

    /** 展示的数据 */
    lateinit var books: MutableList<BookData>

    /** 书籍列表 Adapter */
    lateinit var bookAdapter: ExcellentBookAdapter

    /**
     * The order of calls matters. getBundle() must fill pressId, keyword and openType before
     * initHasPress() and initClick() read them, and initRecycle() must create books and
     * bookAdapter before refresh() clears and fills them. Registering with EventBus first lets
     * press and filter results from screens opened later reach this instance, and onDestroy()
     * undoes the registration.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getBundle()
        initHasPress()
        initClick()
        initRefreshLayout()
        initRecycle()
        //刷新数据
        refresh()
    }

    /**
     * Reads the launch bundle written by start(). A missing string becomes empty and a missing
     * openType becomes 1. A non-empty activityId switches param from 3 to 1; param is only handed
     * on to the press selection screen. Without the bundle, creation fails with a
     * RuntimeException.
     */
    private fun getBundle() {
        intent.getBundleExtra(KEYWORD_BUNDLE)?.let {
            keyword = it.getString(KEYWORD, "")
            openType = it.getInt(OPEN_TYPE, 1)
            activityId = it.getString(OPEN_ACTIVITY_ID, "")
            pressName = it.getString(OPEN_PRESS_NAME, "")
            pressId = it.getString(OPEN_PRESS_ID, "")
            if (!activityId.isNullOrEmpty()) {
                param = 1
            }
        } ?: kotlin.run {
            throw RuntimeException("缺少必要参数,请使用静态方法")
        }
    }

    /**
     * The press button is shown only when no press was fixed at launch: a null, empty or "0"
     * pressId shows it, and any other id hides it. This runs once, so later press events change
     * the button's icon and colour but not its visibility.
     */
    private fun initHasPress() {
        if (pressId.isNullOrEmpty() || pressId.equals("0")) {
            binding.tvPress.visibility = View.VISIBLE
        } else {
            binding.tvPress.visibility = View.GONE
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        // The text is set before the TextWatcher is attached, so this initial keyword does not
        // toggle the clear icon.
        binding.edSearch.setText(keyword)
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the clear icon while the field holds text and hides it as soon as the
                // field becomes empty.
                if (s.isNotEmpty()) {
                    if (binding.ivClearText.visibility == View.GONE) {
                        binding.ivClearText.visibility = View.VISIBLE
                    }
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text is only saved to history, under the openType in effect before
                // this search. After that, openType is 1 for every later request, and refresh()
                // reads the field's raw text again. Returning true consumes the search action; any
                // other IME action returns false and keeps its default handling.
                val s = binding.edSearch.text.toString().trim { it <= ' ' }
                UserSearchHistoryUtils.saveSearchHistory(context, s, openType)
                openType = 1
                refresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Pull-down calls refresh(), which restarts at page 1, and pull-up calls loadMore() for the
     * next page. autoRefresh() elsewhere in this class goes through the same refresh listener.
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))

        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    /**
     * 初始化界面
     */
    private fun initRecycle() {
        // books is the list the adapter shows, and refresh() and loadMore() change it in place. It
        // must not be replaced by a new list once the adapter holds it.
        books = ArrayList()
        bookAdapter = ExcellentBookAdapter(books)
        bookAdapter.setOnItemClickListener { _, _, position ->
            val bookData = books[position]
            // Each click posts a browse record with an empty price and then opens the detail
            // screen with position + 1 as a 1-based rank. For example, the third row sends 3.
            bookViewBrowse(bookData.book_name, bookData.isbn, bookData.press_id.toString(), bookData.press_name, "")
            BookDetailActivity.startActivity(context, bookData.isbn, bookData.press_id.toString(), "3", activityName(), position + 1)
        }
        //获取可见条目
        val manager = LinearLayoutManager(context)
        binding.textbookRecycle.layoutManager = manager
        binding.textbookRecycle.adapter = bookAdapter
        binding.textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (books.size > 0) {
                    // Every scroll with a non-empty list adds the last visible index to integers,
                    // duplicates included. refresh() empties that list.
                    val position = manager.findLastVisibleItemPosition()
                    if (position > -1) {
                        integers.add(position)
                    }
                }
            }
        })

        //初始化排序方式
        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        // shortSelectLastPos starts at 0, so selectPos(0) unselects and reselects the first option
        // and writes its name into tvSort. It needs binding, which is why it runs here and not in
        // the init block.
        binding.sortRecycle.adapter = shortAdapter
        selectPos(0)
    }

    /**
     * Dispatches taps by view id. The filter screen opens with type 1 and the current oldParams,
     * and only SelectCondition events of type 1 are handled in onConditionFinish. tvSort toggles
     * the sort menu, and tapping the mask closes it only when it is open.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tvPress -> SpecialPressSelectActivity.start(context, param, activityId, pressId, pressName)
            R.id.tvScreen -> {
                //筛选
                ConditionActivity.start(context, 1, oldParams)
            }
            R.id.tvSort -> {
                //排序
                if (isShowMenu) {
                    closeShortMenu()
                } else {
                    showShortMenu()
                }
            }
            R.id.maskView -> {
                if (isShowMenu) {
                    closeShortMenu()
                }
            }
        }
    }

    /** 刷新数据 更新搜索结果 */
    private fun refresh() {
        // Resets to page 1 and empties the list before the request, so the old results disappear
        // at once while the new ones load.
        showProgress(true)
        integers.clear()
        page = 1
        books.clear()
        bookAdapter.notifyDataSetChanged()
        RetrofitManager.getInstance().getApi().getExcellentBook(getParamMap(openType, binding.edSearch.text.toString()))
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<ExcellentBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(baseObjectBean: BaseObjectBean<ExcellentBean>) {
                    if (baseObjectBean.error == 200) {
                        if (baseObjectBean.data != null) {
                            // The response for page 1 moves page to 2. While page <= last_page,
                            // the refresh ends normally and load-more stays possible; otherwise it
                            // ends with no more data. For example, last_page 1 gives page 2 > 1,
                            // so no more data is marked.
                            page++
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                if (page <= baseObjectBean.data.last_page) {
                                    binding.refreshLayout.finishRefresh(true)
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData()
                                }
                            }
                            // Rows are added here but drawn only in onComplete, which also hides
                            // the progress view. A code other than 200 ends the refresh as failed,
                            // so onComplete no longer finds the Refreshing state.
                            books.addAll(baseObjectBean.data.data)
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(false)
                    }
                }

                // onComplete is not called after an error, so the progress view is hidden here,
                // and the list stays empty from the reset above.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    toast("刷新失败")
                    showProgress(false)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(false)
                }

                override fun onComplete() {
                    showProgress(false)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(true)
                    bookAdapter.notifyDataSetChanged()
                }
            })
    }

    /** 获取更多数据 */
    private fun loadMore() {
        // Sends the page that the last successful response already advanced. For example, after
        // page 1 loaded, page is 2, so this requests page 2 and then moves page to 3. Unlike
        // refresh(), books is kept and the new rows are appended.
        RetrofitManager.getInstance().getApi().getExcellentBook(getParamMap(openType, binding.edSearch.text.toString()))
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<ExcellentBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(baseObjectBean: BaseObjectBean<ExcellentBean>) {
                    if (baseObjectBean.error == 200) {
                        if (baseObjectBean.data != null) {
                            page++
                            if (binding.refreshLayout.state == RefreshState.Loading) {
                                // page has already been incremented, so page <= last_page means
                                // another page exists. Otherwise the footer is set to no more data
                                // and further pull-ups stop.
                                if (page <= baseObjectBean.data!!.last_page) {
                                    binding.refreshLayout.finishLoadMore(true)
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                            books.addAll(baseObjectBean.data!!.data)
                        } else {
                            // A missing body and a non-200 code both end the load as failed, and
                            // page is left unchanged for a retry.
                            if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
                    }
                }

                override fun onError(e: Throwable) {
                    if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
                    toast("获取数据失败")
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {
                    if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(true)
                    // Draws the rows appended in onNext; a failed load skips this and leaves the
                    // list as it was.
                    bookAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Builds each request from shared state: page and shortId as they are at call time, with
     * press_id and activityId only when non-empty. Setting pressId to "" in onCancelPress
     * therefore drops the press filter. Filter pairs from oldParams go in last and overwrite any
     * earlier key with the same name.
     */
    private fun getParamMap(openType: Int, keyword: String): MutableMap<String, Any> {
        val paramMap: MutableMap<String, Any> = HashMap()
        paramMap["page"] = page
        paramMap["user_id"] = userId
        paramMap["role_type"] = roleType
        paramMap["is_parent"] = 1
        paramMap["from"] = openType
        paramMap["keyword"] = keyword
        //排序
        paramMap["order"] = shortId
        //出版社
        if (!pressId.isNullOrEmpty()) {
            paramMap["press_id"] = pressId!!
        }
        //活动
        if (!activityId.isNullOrEmpty()) {
            paramMap["activityId"] = activityId!!
        }
        //筛选
        if (oldParams.size > 0) {
            oldParams.forEach { (key, value) -> paramMap[key] = value }
        }
        return paramMap
    }

    /** 当前界面的排序方式 */
    private val shortData: MutableList<CommonShortData> = ArrayList()

    private val shortAdapter: TextbookShortAdapter
    /**
     * shortId is the sort code sent as order and starts at "1", which matches the option
     * preselected in init. shortSelectLastPos is the index currently marked as selected.
     */
    private var shortId: String = "1"
    private var shortSelectLastPos = 0

    /**
     * Property initializers and init blocks run in source order, so shortData must stay declared
     * above this block. oldParams and integers are declared below it but are not used here. The
     * item listener reads binding only when an item is clicked, which is after creation.
     */
    init {
        shortData.add(CommonShortData("推荐排序", "1", true))
        shortData.add(CommonShortData("出版时间倒序", "2"))
        shortData.add(CommonShortData("课程选用量优先", "3"))
        shortData.add(CommonShortData("老师选用量优先", "4"))
        shortData.add(CommonShortData("学校选用量优先", "5"))
        shortAdapter = TextbookShortAdapter().apply {
            setNewInstance(shortData)
            setOnItemClickListener { _, _, position ->
                if (getItem(position).isSelect) {
                    //当前选中的是第几个，直接关闭菜单
                    closeShortMenu()
                } else {
                    //切换选中项
                    selectPos(position)
                    // Tapping the current option only closes the menu. Any other option updates
                    // the selection, closes the menu and reloads the list from page 1 in the new
                    // order.
                    closeShortMenu()
                    binding.refreshLayout.autoRefresh()
                }
            }
        }
    }

    /**
     * Moves the single selected flag from shortSelectLastPos to selectPos, copies that option's
     * code and name into shortId and tvSort, and redraws both rows. shortSelectLastPos must always
     * point at the selected item, or the old flag would never be cleared.
     */
    private fun selectPos(selectPos: Int) {
        //修改数据
        shortData[shortSelectLastPos].isSelect = false
        shortData[selectPos].isSelect = true
        //获取id
        shortId = shortData[selectPos].shortId
        //修改title文字
        binding.tvSort.text = shortData[selectPos].shortName
        //刷新界面
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)
        //把当前选中的换成上次留下的
        shortSelectLastPos = selectPos
    }

    /** 当页面展示的是筛选菜单，会用到的搜索参数 */
    private val oldParams: MutableList<RequestParamBean> = mutableListOf()

    /** 菜单的打开或者关闭 */
    private var isShowMenu = false

    /** 用户进入该界面存在的全部存在的条目 */
    private val integers = ArrayList<Int>()

    /**
     * The colour and arrow of the sort button depend on the chosen sort. The first option gives
     * grey text and the plain arrow, and any other option gives the theme colour and the selected
     * arrow. The isShowMenu guard makes a second close do nothing.
     */
    private fun closeShortMenu() {
        if (isShowMenu) {
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.mipmap.ic_close_menu),
                    null
                )
            } else {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                val mipmap = ResourcesCompat.getDrawable(resources, R.mipmap.ic_close_menu_select, null)
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    mipmap,
                    null
                )
            }
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    /**
     * Shows the sort panel and the mask together with their enter animations. isShowMenu records
     * the state that onClick and the sort adapter's listener check.
     */
    private fun showShortMenu() {
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.ic_show_menu),
                null
            )
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // Only type 1, the type this screen passes to ConditionActivity, is handled. The old
        // conditions are replaced, not merged. An empty list resets the filter button's look and
        // removes all filter keys from later requests.
        if (data.type == 1) {
            //刷新接口
            oldParams.clear()
            if (data.params.size > 0) {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_screen_select),
                    null,
                    null,
                    null
                )
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_screen),
                    null,
                    null,
                    null
                )
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * 出版社选择被选定
     *
     * @param data 选择的出版社
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        // The chosen press replaces pressId and pressName, so the next request sends its press_id
        // and the press screen opens with it next time. autoRefresh then reloads from page 1.
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.mipmap.ic_press_select),
            null,
            null,
            null
        )
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
        pressId = data.press_id.toString()
        pressName = data.press_name
        //刷新接口
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 用户之前选择了出版社进行了过滤，现在取消之前的操作.
     *
     * @param data -
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        // Setting both values to empty strings makes getParamMap() leave out press_id. The button
        // goes back to its plain icon and grey text.
        if (data.cancel) {
            binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            //刷新接口
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * isRegistered guards the unregister, which runs before super.onDestroy() so events stop
     * before the base teardown.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun activityName(): String {
        return "优秀教材搜索结果页面"
    }

    /**
     * 浏览数据统计
     *
     * @param bookName  -
     * @param isbn      -
     * @param pressId   -
     * @param pressName -
     * @param price     -
     */
    private fun bookViewBrowse(
        bookName: String?,
        isbn: String?,
        pressId: String?,
        pressName: String?,
        price: String
    ) {
        // Posts a browse record and ignores its result. A failure is only logged, so opening the
        // detail screen does not wait on it.
        RetrofitClient.getInStance().service.addPressBookViewBrowse(
            schoolId, userId, roleType, "4",
            "2",
            bookName, isbn, pressId, pressName, price
        )
            .compose(RxScheduler.Obs_io_main())
            .to(this.bindAutoDispose())
            .subscribe({  }, { Log.e(TAG, "onError: " + it.message) })
    }
}
