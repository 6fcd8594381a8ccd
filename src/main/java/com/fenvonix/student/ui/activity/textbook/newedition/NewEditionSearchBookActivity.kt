/*
 * Runs a textbook search screen that sends a paged query to the getNewBook service and shows the
 * results in a list with pull-to-refresh and load-more. Each request is built by getParamMap from
 * the search box text, the chosen sort id, the press id, the activity id and any filter
 * conditions. Press and filter choices come back as EventBus events, which update the buttons and
 * call autoRefresh, and that reaches refresh through the refresh listener. refresh and loadMore
 * share page: refresh resets it to 1, and every successful response with data moves it forward.
 * Visible list positions are collected while scrolling and reported as one exposure batch on
 * onPause, and a tapped item sends a browse record and opens BookDetailActivity.
 */
package com.fenvonix.student.ui.activity.textbook.newedition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.adapter.textbook.NewEditionBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.BookDetailData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.PagingBean
import com.fenvonix.student.bean.general.CommonShortData
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.bean.textbook.NewEditionBookBean
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivityNewEditionSearchBookBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.press.PressSelect2Activity
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import com.fenvonix.student.ui.activity.textbook.ConditionActivity
import com.fenvonix.student.util.UserSearchHistoryUtils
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

/**
 * Registered with EventBus in mOnCreate and unregistered in onDestroy. Between those, the search
 * state lives in the fields below, and getParamMap reads it afresh for every request.
 */
class NewEditionSearchBookActivity : BaseBindingActivity<ActivityNewEditionSearchBookBinding>() {
    /**
     * Only seeds the search box. Requests read the box text, so edits made after launch take
     * effect.
     */
    private var keyword:String?=null
    /**
     * When non-empty it is sent as "activityId" on every request.
     */
    private var activityId:String?=null
    private var pressId:String?=null
    private var pressName:String?=null
    /**
     * Sent as "from". It starts from the launch argument, which defaults to 1 if the key is
     * missing, and becomes 1 after any keyboard search.
     */
    private var openType: Int = 0

    /**
     * Guards showShortMenu and closeShortMenu, so each open or close animation runs only once for
     * each change of state.
     */
    private var isShowMenu = false
    /**
     * The next page to request. refresh sets it to 1, and each successful response with data adds
     * one, so after page 1 loads, loadMore asks for page 2.
     */
    private var page = 1

    private var param = 3

    /**
     * Sent as "order". selectPos keeps it in step with the highlighted option.
     */
    private var shortId = "1"
    /**
     * Index of the currently selected sort option. selectPos uses it to clear the old highlight,
     * and closeShortMenu uses it to pick the button style, with index 0 giving the grey style.
     */
    private var shortSelectLastPos = 0
    /**
     * Each entry's second field is the id sent as "order". The first entry starts selected, which
     * matches the initial shortId of "1".
     */
    private val shortData : MutableList<CommonShortData> = mutableListOf(
        CommonShortData("推荐排序", "1", true),
        CommonShortData("出版时间倒序", "2"),
        CommonShortData("课程选用量优先", "3"),
        CommonShortData("老师选用量优先", "4"),
        CommonShortData("学校选用量优先", "5")
    )
    /**
     * Tapping the option that is already selected only closes the menu. Tapping another option
     * selects it, closes the menu and reloads from page 1 with the new order.
     */
    private val shortAdapter: TextbookShortAdapter = TextbookShortAdapter().apply {
        setNewInstance(shortData)
        setOnItemClickListener { adapter, view, position ->
            if (getItem(position).isSelect) {
                closeShortMenu()
            } else {
                selectPos(position)
                //关闭浮层
                closeShortMenu()
                //刷新
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Backing list for bookAdapter. refresh and loadMore fill it, and bookViewExposure indexes it
     * by the recorded list positions.
     */
    private val books:MutableList<NewEditionBookBean> = mutableListOf()
    private val bookAdapter:NewEditionBookAdapter = NewEditionBookAdapter(books).apply {
        // Item 点击事件
        setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            // The browse record is sent before the detail screen opens. The press id is turned
            // into a string and the last argument is left empty.
            bookViewBrowse(item.book_name, item.ISBN, item.press_id.toString(), item.press_name, "")
            // position+1 hands the detail screen a position that counts from 1 rather than from 0.
            BookDetailActivity.startActivity(
                adapter.context,
                item.ISBN,
                item.press_id.toString(),
                "3",
                activityName(),
                position+1
            )
        }
    }

    /**
     * Order matters here. getBundle must run before hasPress reads pressId and before initClick
     * copies keyword into the box. initBooks calls selectPos(0), so shortId is set before refresh
     * builds the first request.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getBundle()
        hasPress()
        initClick()
        initRefresh()
        initBooks()
        refresh()
    }
    private fun getBundle() {
        val bundle = intent.getBundleExtra(KEYWORD_BUNDLE)
        // Launching without the bundle that start builds stops the screen at once with an
        // exception.
        bundle ?: throw RuntimeException("缺少必要参数,请使用静态方法")
        keyword = bundle.getString(KEYWORD, "")
        activityId = bundle.getString(OPEN_ACTIVITY_ID, "")
        openType = bundle.getInt(OPEN_TYPE, 1)
        pressId = bundle.getString(OPEN_PRESS_ID, "")
        pressName = bundle.getString(OPEN_PRESS_NAME, "")

        if (activityId.isNullOrEmpty()) {
            param = 3
        } else {
            param = 1
        }
    }
    private fun hasPress() {
        // The press button is shown only when no press was fixed at launch: null, empty or "0".
        // Otherwise a pressId that is not empty is already sent as press_id, so the button is
        // hidden.
        if (pressId.isNullOrEmpty() || pressId == "0") {
            binding.tvPress.visibility = View.VISIBLE
        } else {
            binding.tvPress.visibility = View.GONE
        }
    }
    private fun initClick() {

        // The text is set before the watcher is added, so this initial text does not change the
        // clear icon's visibility.
        binding.edSearch.setText(keyword)
        //取消
        binding.tvCancel.setOnClickListener { finish() }
        //搜索文字监听
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear icon is visible exactly while the box holds any text.
                if (s.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        //清除
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        // On the search key, the trimmed text is saved to history with the current openType, and
        // openType is then fixed to 1 for later requests. autoRefresh reaches refresh, which sends
        // the untrimmed box text.
        binding.edSearch.setOnEditorActionListener { textView: TextView, actionId: Int, keyEvent: KeyEvent? ->
            //点击搜索的时候隐藏软件盘
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchData = binding.edSearch.text.toString().trim()
                UserSearchHistoryUtils.saveSearchHistory(context, searchData, openType)
                openType = 1
                //搜索教材列表
                binding.refreshLayout.autoRefresh()
                //隐藏软键盘
                textView.hideSoftInput()
                true
            } else {
                false
            }
        }
    }
    private fun initRefresh() {
        //设置 Header 为 经典 样式
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        //设置 Footer 为 经典 样式
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Pull-down and autoRefresh both end in refresh, and pull-up ends in loadMore.
        binding.refreshLayout.setOnRefreshListener({ refresh() })
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }
    }
    private fun initBooks() {
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.view_empty_view, binding.root as ViewGroup?, false)
        // The adapter shows this view whenever books is empty, for example right after refresh
        // clears it or when a search returns nothing.
        bookAdapter.setEmptyView(emptyView)

        val linearLayoutManager = LinearLayoutManager(context)
        binding.textbookRecycle.layoutManager = linearLayoutManager
        binding.textbookRecycle.adapter = bookAdapter
        // Each scroll records the last visible position while the list has items. Duplicates pile
        // up, but bookViewExposure uses only the largest value.
        binding.textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (books.size > 0) {
                    val lastVisibleItemPosition =
                        linearLayoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItemPosition > -1) {
                        integers.add(lastVisibleItemPosition)
                    }
                }
            }
        })

        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter
        selectPos(0)
    }
    /**
     * Clears the recorded positions, the page and the list before the request. If the request
     * fails, the list stays empty and shows the empty view.
     */
    private fun refresh() {
        integers.clear()
        page = 1
        books.clear()
        bookAdapter.notifyDataSetChanged()

        Log.e(TAG, "refresh: ${getParamMap()}", )
        RetrofitClient.getInStance().service
            .getNewBook(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<PagingBean<NewEditionBookBean>>> {
                override fun onNext(t: BaseObjectBean<PagingBean<NewEditionBookBean>>) {
                    if (t.error == 200) {
                        if (t.data != null) {
                            // Example: with last_page 3, the first response moves page to 2, which
                            // is 3 or less, so more data stays allowed. With last_page 1, page
                            // becomes 2, which is greater than 1, so the footer is marked as
                            // having no more data.
                            page++
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                if (page <= t.data.last_page) {
                                    binding.refreshLayout.finishRefresh(true)
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData()
                                }
                            }
                            // Items are only appended here. The adapter is notified in onComplete.
                            books.addAll(t.data.data)
                        }
                    } else {
                        // Any code other than 200 stops the refresh animation as failed and shows
                        // the server message.
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false)
                        }
                        toast(t.errMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                    toast("获取教材列表失败,请稍后重试,或联系系统管理员")
                    // Notifies the adapter so it redraws the list that refresh already cleared,
                    // which brings up the empty view.
                    bookAdapter.notifyDataSetChanged()
                }

                override fun onComplete() {
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh()
                    }
                    bookAdapter.notifyDataSetChanged()
                }

                // Nothing is kept here; bindAutoDispose handles the subscription's lifetime.
                override fun onSubscribe(d: Disposable) {
                }
            })
    }
    /**
     * Uses the same parameters as refresh but without resetting, so the current page value picks
     * the next page.
     */
    private fun loadMore() {
        RetrofitClient.getInStance().service
            .getNewBook(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<PagingBean<NewEditionBookBean>>> {
                override fun onNext(t: BaseObjectBean<PagingBean<NewEditionBookBean>>) {
                    if (t.error == 200) {
                        if (t.data != null) {
                            // Same page arithmetic as refresh, checked against the Loading state
                            // instead of Refreshing.
                            page++
                            if (binding.refreshLayout.state == RefreshState.Loading) {
                                if (page <= t.data.last_page) {
                                    binding.refreshLayout.finishLoadMore(true)
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                            books.addAll(t.data.data)
                        }
                    } else if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                        toast(t.errMsg)
                    }
                }

                // The failure toast is also shown only while the footer is in the Loading state.
                override fun onError(e: Throwable) {
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                        toast("获取教材列表失败,请稍后重试,或联系系统管理员")
                    }
                }

                override fun onComplete() {
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                    bookAdapter.notifyDataSetChanged()
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Sends each tap to an action based on its view id; any other id does nothing.
     */
    fun newEditionOnClick(view: View) {
        when (view.id) {
            R.id.tvPress -> PressSelect2Activity.start(context, pressId, pressName)
            // Passes the current conditions so the filter screen can start from them. Its result
            // comes back through onConditionFinish with type 1.
            R.id.tvScreen -> ConditionActivity.start(context, 1, oldParams)
            R.id.tvSort -> {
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
    /**
     * Clears the old highlight before setting the new one, so picking the same index again leaves
     * it selected. Example: going from 0 to 2 clears item 0, sets item 2, sets shortId to "3",
     * redraws both rows and stores 2.
     */
    private fun selectPos(pos: Int) {
        //改变数据选中状态
        shortData[shortSelectLastPos].isSelect = false
        shortData[pos].isSelect = true
        //赋值排序id
        shortId = shortData[pos].shortId
        //更改标题
        binding.tvSort.text = shortData[pos].shortName
        //更新列表
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(pos)
        //记录当前选择的上一个位置
        shortSelectLastPos = pos
    }
    /**
     * When the menu closes, the sort button shows a grey text colour and plain arrow for the
     * default option at index 0, and the theme colour otherwise. This marks whether a non-default
     * sort is in effect.
     */
    private fun closeShortMenu() {
        //关闭
        if (isShowMenu) {
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context, R.mipmap.ic_close_menu), null)
            } else {
                binding.tvSort.setTextColor(
                    ContextCompat.getColor(context, R.color.app_color_main_theme))
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ResourcesCompat.getDrawable(
                        resources, R.mipmap.ic_close_menu_select, null), null)
            }
            binding.sortLayout.visibility = View.GONE
            // The exit animation is attached after the view is hidden.
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }
    /**
     * Only the arrow icon changes here. The text colour stays as the last closeShortMenu set it.
     */
    private fun showShortMenu() {
        //开启
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(
                    context, R.mipmap.ic_show_menu), null)
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /**
     * Holds the conditions from the last filter result. onConditionFinish replaces the whole list,
     * and getParamMap merges it into each request.
     */
    private val oldParams: MutableList<RequestParamBean> = ArrayList()
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // Events of any other type are ignored.
        if (data.type == 1) {
            oldParams.clear()
            // The icon and colour show whether any condition is chosen. An empty list brings back
            // the default style and also clears the filters.
            if (data.params.size > 0) {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context,R.mipmap.ic_screen_select),
                    null,
                    null,
                    null
                )
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context,R.mipmap.ic_screen),
                    null,
                    null,
                    null
                )
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            oldParams.addAll(data.params)
            // Reloads from page 1 with the new conditions.
            binding.refreshLayout.autoRefresh()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                R.mipmap.ic_press_select
            ), null, null, null
        )
        binding.tvPress.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.app_color_main_theme
            )
        )
        // The new pressId goes out as press_id on the next request, which the autoRefresh below
        // triggers.
        pressId = data.press_id.toString()
        pressName = data.press_name
        binding.refreshLayout.autoRefresh()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        // Only a true cancel flag clears the press. With an empty pressId, getParamMap leaves
        // press_id out.
        if (data.cancel) {
            binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Builds a new map for each request. Conditions are written last, so a condition whose key
     * matches a fixed key such as "order" replaces that fixed value.
     */
    private fun getParamMap():Map<String, Any> {
        val paramMap: MutableMap<String, Any> = HashMap()
        paramMap["user_id"] = userId
        paramMap["role_type"] = roleType
        // The raw box text is sent as typed, without trimming.
        paramMap["keyword"] = binding.edSearch.text.toString()
        paramMap["from"] = openType
        paramMap["page"] = page
        paramMap["order"] = shortId
        if (!pressId.isNullOrEmpty()) {
            paramMap["press_id"] = pressId!!
        }
        if (!activityId.isNullOrEmpty()) {
            paramMap["activityId"] = activityId!!
        }
        if (oldParams.size > 0) {
            for ((key, value) in oldParams) {
                paramMap[key] = value
            }
        }
        return paramMap
    }
    /*
     * 以下是保存书籍信息到服务器
     */
    private val integers:MutableList<Int> = ArrayList()
    /**
     * A buffer filled and emptied within each bookViewExposure call.
     */
    private val dataEntities: MutableList<NewEditionBookBean> = ArrayList()
    /**
     * Reports exposure every time the screen leaves the foreground. The buffers are cleared
     * afterwards, so the next report covers only later scrolling.
     */
    override fun onPause() {
        super.onPause()
        bookViewExposure()
    }
    /**
     * Unregisters only if still registered, so the EventBus call is made only for a registered
     * subscriber.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
    /**
     * Takes the largest recorded position and collects books from that position down to 0. It
     * removes duplicates by book_name, turns the rest into BookDetailData and posts them as one
     * JSON batch. Example: positions [3, 7, 5] give a maximum of 7, so items 7 through 0 make 8
     * entries before duplicates are removed.
     */
    private fun bookViewExposure() {
        //暴露且有数据
        if (integers.size > 0 && bookAdapter.data.size > 0) {
            // 取最大的可见位置
            val maxP = Collections.max(integers)
            for (i in maxP downTo 0) {
                dataEntities.add(books[i])
            }
            //先去重
            val list: MutableList<NewEditionBookBean> = ArrayList()
            // Keeps the first item seen for each book name. The result follows HashMap iteration
            // order, not list order.
            val map: MutableMap<String?, NewEditionBookBean> = HashMap()

            for (item in dataEntities) {
                if (map.containsKey(item.book_name)) {
                    continue
                }
                map[item.book_name.toString()] = item
            }
            for ((_, value) in map) {
                list.add(value)
            }

            val data: MutableList<BookDetailData> = ArrayList()
            for (item in list) {
                data.add(
                    BookDetailData(
                        item.press_name,
                        item.book_name,
                        item.ISBN,
                        item.press_id.toString(),
                        ""
                    )
                )
            }

            // The server response is ignored, so a failed report does not affect the screen.
            val json = Gson().toJson(data)
            Log.d("bookDetail", data.size.toString() + json)

            RetrofitClient.getInStance().service
                .addPressBookViewExposure(schoolId, userId, roleType, "5", "1", json)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe { messageBean -> }
            //暴露且有数据
        } else if (dataEntities.size > 0 && bookAdapter.data.size > 0) {
            //先去重
            val list: MutableList<NewEditionBookBean> = ArrayList()
            val map: MutableMap<String?, NewEditionBookBean> = HashMap()

            for (item in dataEntities) {
                if (map.containsKey(item.book_name)) {
                    continue
                }
                map[item.book_name.toString()] = item
            }
            for ((_, value) in map) {
                list.add(value)
            }

            val data: MutableList<BookDetailData> = ArrayList()
            for (item in list) {
                data.add(BookDetailData(
                    item.press_name,
                    item.book_name,
                    item.ISBN,
                    item.press_id.toString(),
                    ""
                ))
            }

            val json = Gson().toJson(data)
            Log.d("bookDetail1", data.size.toString() + json)

            RetrofitClient.getInStance().service
                .addPressBookViewExposure(schoolId, userId, roleType, "5", "1", json)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe { messageBean -> }
        }
        // Both buffers are emptied whichever branch ran, even when nothing was sent.
        integers.clear()
        dataEntities.clear()
    }
    /*
     * 以下是保存书籍浏览到服务器
     */
    private fun bookViewBrowse(
        bookName: String,
        bookISBN: String,
        pressId: String?,
        pressName: String?,
        pricePrice: String?
    ) {
        // Sends one browse record for a tapped book. The empty subscriber ignores the response.
        RetrofitClient.getInStance().service
            .addPressBookViewBrowse(
                schoolId,
                userId,
                roleType,
                "5",
                "2",
                bookName,
                bookISBN,
                pressId,
                pressName,
                pricePrice
            )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe { messageBean -> }
    }

    /**
     * The keys below tie start and getBundle together and must match on both sides.
     */
    companion object {
        private const val OPEN_TYPE = "openType"
        private const val OPEN_ACTIVITY_ID = "activityId"
        private const val OPEN_PRESS_ID = "pressId"
        private const val OPEN_PRESS_NAME = "pressName"

        private const val KEYWORD = "keyword"
        private const val KEYWORD_BUNDLE = "keywordBundle"

        /**
         * Packs the arguments under KEYWORD_BUNDLE, which getBundle requires. Bundle.getString
         * returns the given default for a null value, so a null pressId becomes "" and the press
         * button is shown.
         */
        @JvmStatic
        fun start(context: Context, keyword:String?, openType: Int, activityId: String?, pressId: String?, pressName: String?) {
            val intent = Intent(context, NewEditionSearchBookActivity::class.java)
            val bundle = bundleOf(
                KEYWORD to keyword,
                OPEN_TYPE to openType,
                OPEN_ACTIVITY_ID to activityId,
                OPEN_PRESS_ID to pressId,
                OPEN_PRESS_NAME to pressName,
            )
            intent.putExtra(KEYWORD_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
    /**
     * Passed to BookDetailActivity as the name of the screen the user came from.
     */
    override fun activityName(): String {
        return "新版教材搜索"
    }
}
