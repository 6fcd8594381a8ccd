/*
 * Shows a searchable, paged list of textbooks loaded from the network, with a sort drop-down, a
 * filter screen and a publisher picker that all feed the request. mOnCreate reads the launch
 * bundle, wires the search box, refresh layout and both lists, then loads page 1. Later reloads go
 * through refreshLayout.autoRefresh, which calls refresh, and the footer calls loadMore. Every
 * request is built by getParamMap from shared state: box text, openType, page, shortId, pressId,
 * activityId and oldParams. Filter and publisher choices arrive as EventBus events from other
 * screens; rows scrolled past are reported as exposure on each onPause, and taps are reported as
 * browse events.
 */
package com.fenvonix.student.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo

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
import com.fenvonix.student.bean.CommonShortData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.PagingBean
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.bean.textbook.NewEditionBookBean
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivityNewEditionSearchBookBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.press.PressSelect2Activity
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.google.gson.Gson
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.setLeftDrawable
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Collections

class NewEditionSearchBookActivity : BaseBindingActivity<ActivityNewEditionSearchBookBinding>() {

    /*
    教材列表
     */
    private val books: MutableList<NewEditionBookBean> = arrayListOf()
    private val bookAdapter = NewEditionBookAdapter(books).apply {
        // A tap always sends a browse event with an empty old price, but opens the detail screen
        // only when the item has an ISBN; the position passed on is 1-based (i + 1).
        this.setOnItemClickListener { _, _, i ->
            val item = getItem(i)
            bookViewBrowse(item.book_name, item.ISBN, item.press_id.toString(), item.press_name, "")
            item.ISBN?.let { isbn ->
                BookDetailActivity.startActivity(context, isbn, "3", activityName(), i + 1)
            }
        }
    }
    /**
     * Holds the next page to request. refresh resets it to 1 and each successful response with
     * data adds one, so after the first page loads it is 2.
     */
    private var page: Int = 1

    /*
    排序
     */
    private var isShowMenu: Boolean = false
    /**
     * Index into shortData of the current sort; selectPos needs it to clear the old row, and
     * closeShortMenu checks whether it is still 0 (the default).
     */
    private var shortSelectLastPos: Int = 0
    /**
     * Sent as the order parameter; starts as "1" to match the first entry, which is also the one
     * preselected.
     */
    private var shortId: String = "1"
    /**
     * Each entry pairs a label with the id that goes into the order parameter; ids run "1" to "5"
     * in list order.
     */
    private val shortData: MutableList<CommonShortData> = mutableListOf(
        CommonShortData("推荐排序", "1", true),
        CommonShortData("出版时间倒序", "2"),
        CommonShortData("课程选用量优先", "3"),
        CommonShortData("老师选用量优先", "4"),
        CommonShortData("学校选用量优先", "5")
    )
    private val shortAdapter = TextbookShortAdapter().apply {
        // The adapter shows this same list, so selectPos can flip isSelect on shortData and only
        // needs to notify rows.
        setNewInstance(shortData)
        setOnItemClickListener { _, _, i ->
            if (getItem(i).isSelect) {
                closeShortMenu()
                return@setOnItemClickListener
            }
            selectPos(i)
            closeShortMenu()
            // A new sort takes effect through a full refresh from page 1.
            binding.refreshLayout.autoRefresh()
        }
    }

    /*
    筛选条件
     */
    private val oldParams: MutableList<RequestParamBean> = arrayListOf()

    /*
    出版社id
     */
    private var pressId: String? = null

    /*
    出版社名称
     */
    private var pressName: String? = null

    /*
    教材搜索打开方式
     */
    private var openType: Int = 0

    /**
     * Only used to prefill the search box; every request reads the box text instead.
     */
    private var keyword: String? = null
    /**
     * When non-empty it is sent as activityId on every request, and getBundle sets param to 1.
     */
    private var activityId: String? = null   //活动id
    private var param = 3

    /**
     * Order matters: getBundle must fill pressId and keyword before hasPress and initClick read
     * them, and initBooks must attach the adapters before refresh runs. Registering with EventBus
     * first lets filter and publisher events arrive while this screen is alive.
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
        // A missing bundle throws, so the screen must be started through start. Bundle.getString
        // with a default also returns the default when null was stored, so null strings from start
        // become "".
        intent.getBundleExtra(KEYWORD_BUNDLE)?.apply {
            keyword = this.getString(KEYWORD, "")
            activityId = this.getString(OPEN_ACTIVITY_ID, "")
            openType = this.getInt(OPEN_TYPE, 1)
            pressId = this.getString(OPEN_PRESS_ID, "")
            pressName = this.getString(OPEN_PRESS_NAME, "")
        } ?: throw RuntimeException("缺少必要参数,请使用静态方法")
        if (!activityId.isNullOrEmpty()) {
            param = 1
        }
    }

    private fun hasPress() {
        // The publisher button is shown only when no publisher was preset (null, empty or "0"); a
        // preset publisher hides it.
        if (pressId.isNullOrEmpty() || pressId == "0") {
            binding.tvPress.visibility = View.VISIBLE
        } else {
            binding.tvPress.visibility = View.GONE
        }
    }

    private fun initClick() {
        // Set before the TextWatcher is added, so a prefilled keyword does not show the clear icon
        // until the text changes.
        binding.edSearch.setText(keyword)
        binding.tvCancel.setOnClickListener {
            finish()
        }

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear icon tracks whether the box has any text at all, spaces included.
                if (s.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Clearing only empties the box; the list is not reloaded until the next search.
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }

        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // History is saved under the openType in effect before this search, then openType
                // becomes 1, so all later requests send from=1.
                UserSearchHistoryUtils.saveSearchHistory(binding.edSearch.text.toString().trim(), openType)
                openType = 1
                binding.refreshLayout.autoRefresh()
                v.hideSoftInput()
                // Returning true consumes the search action; any other action returns false so
                // default handling runs.
                true
            } else
                false
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // autoRefresh elsewhere puts the layout into Refreshing and lands here, which is why
        // refresh checks that state.
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun initBooks() {
        // The empty view is inflated with root only for layout params and is not attached; the
        // adapter shows it while books is empty.
        bookAdapter.setEmptyView(
            LayoutInflater.from(context)
                .inflate(R.layout.view_empty_view, binding.root as ViewGroup, false)
        )
        val linearLayoutManager = LinearLayoutManager(context)
        binding.textbookRecycle.apply {
            layoutManager = linearLayoutManager
            adapter = bookAdapter
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Records the last visible position on every scroll event while books has
                    // rows; duplicates pile up, but bookViewExposure uses only the largest.
                    if (books.size > 0) {
                        val findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        if (findLastVisibleItemPosition > -1) {
                            integers.add(findLastVisibleItemPosition)
                        }
                    }
                }
            })
        }
        binding.sortRecycle.apply {
            layoutManager = LinearLayoutManager(this@NewEditionSearchBookActivity.context)
            adapter = shortAdapter
        }
        // Marks the default sort and writes its label into tvSort; shortSelectLastPos is also 0
        // here, so only entry 0 changes.
        selectPos(0)
    }

    private fun refresh() {
        // Tracked positions are dropped because they index the old list; clearing books and
        // notifying before the request clears the old results at once.
        integers.clear()
        page = 1
        books.clear()
        bookAdapter.notifyDataSetChanged()
        Log.e(TAG, "refresh: ${getParamMap()}")
        RetrofitClient.inStance
            .service
            .getNewBook(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(this.bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<PagingBean<NewEditionBookBean>>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    // Finish only when the layout is in the Refreshing state. The first load,
                    // called directly from mOnCreate rather than through autoRefresh, still toasts.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                    toast("获取教材列表失败,请稍后重试,或联系系统管理员")
                    bookAdapter.notifyDataSetChanged()
                }

                override fun onComplete() {
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh()
                    }
                    bookAdapter.notifyDataSetChanged()
                }

                override fun onNext(t: BaseObjectBean<PagingBean<NewEditionBookBean>>) {
                    // Only error 200 counts as success. A null data leaves page and books
                    // unchanged; any other code shows the server's errMsg. Example: last_page 3
                    // allows more after page 1 (page becomes 2), but after page 3 loads page is 4,
                    // so no more data.
                    if (t.error == 200) {
                        if (t.data != null) {
                            page++
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                // page already points at the next page to request here, so paging
                                // stays open while that next page number is at most last_page;
                                // otherwise the footer is switched to its no-more-data state.
                                if (page <= t.data!!.last_page) {
                                    binding.refreshLayout.finishRefresh(true)
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData()
                                }
                            }
                            books.addAll(t.data!!.data)
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false)
                        }
                        toast(t.errMsg)
                    }
                }
            })
    }

    /**
     * Does not reset page; it requests the page refresh or an earlier loadMore advanced to and
     * appends the result to books.
     */
    private fun loadMore() {
        RetrofitClient.inStance
            .service
            .getNewBook(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(this.bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<PagingBean<NewEditionBookBean>>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    // Unlike refresh, failures toast only while the layout is in Loading, and the
                    // adapter is not notified.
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

                override fun onNext(t: BaseObjectBean<PagingBean<NewEditionBookBean>>) {
                    if (t.error == 200) {
                        if (t.data != null) {
                            page++
                            if (binding.refreshLayout.state == RefreshState.Loading) {
                                // Same rule as in refresh(): page was just advanced, so more data
                                // is allowed while the next page number is at most last_page.
                                if (page <= t.data!!.last_page) {
                                    binding.refreshLayout.finishLoadMore(true)
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                            books.addAll(t.data!!.data)
                        }
                    } else {
                        // A non-200 response shows errMsg only while the layout is in Loading.
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false)
                            toast(t.errMsg)
                        }
                    }
                }
            })

    }

    /**
     * Takes the clicked view and dispatches on its id. The publisher and filter screens report
     * back through the EventBus handlers below rather than through a result.
     */
    fun newEditionOnClick(view: View) {
        when (view.id) {
            R.id.maskView -> {
                if (isShowMenu) {
                    closeShortMenu()
                }
            }
            R.id.tvPress -> {
                //出版社选择
                PressSelect2Activity.start(context, pressId, pressName)
            }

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
        }
    }

    /**
     * 点击排序选项
     * @param:selectPos 选中
     */
    private fun selectPos(selectPos: Int) {
        // 最后点击取消选中
        shortData[shortSelectLastPos].isSelect = false
        // 当前点击选中
        shortData[selectPos].isSelect = true
        // The new order is only stored here; it is sent on the next request, and selectPos itself
        // never reloads.
        this.shortId = shortData[selectPos].shortId
        binding.tvSort.text = shortData[selectPos].shortName
        // 刷新变化的 item
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)
        // Must come last, because the lines above still need the previous index.
        shortSelectLastPos = selectPos
    }

    /**
     * 关闭菜单
     */
    private fun closeShortMenu() {
        // Returns early so closing an already closed menu changes nothing, including the label
        // styling.
        if (!isShowMenu) {
            return
        }
        // The default sort gets the neutral colour and plain icon; any other sort gets the theme
        // colour and selected icon, so the label shows that a non-default order is active.
        if (shortSelectLastPos == 0) {
            binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.ic_close_menu
                ), null
            )
        } else {
            binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(resources, R.mipmap.ic_close_menu_select, null),
                null
            )
        }

        binding.sortLayout.visibility = View.GONE
        binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
        binding.maskView.visibility = View.GONE
        binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
        isShowMenu = false
    }

    /**
     * 显示菜单
     */
    private fun showShortMenu() {
        // Opening changes only the arrow icon; the text colour set by the last close stays.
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

    /**
     * 监听筛选动作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // The filter list is replaced, not merged: it is cleared, then refilled from the event
        // even when the event holds no pairs.
        if (data.type == 1) {
            oldParams.clear()
            // The filter button is highlighted only when at least one pair is active.
            if (data.params.size > 0) {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.ic_screen_select
                    ), null, null, null
                )
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.ic_screen
                    ), null, null, null
                )
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            oldParams.addAll(data.params)
            // Filters take effect through a full refresh from page 1.
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * 出版社选中之后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                R.mipmap.ic_press_select
            ), null, null, null
        )
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
        // press_id is stored as its string form; it is sent as press_id from the next request on.
        this.pressId = data.press_id.toString()
        this.pressName = data.press_name
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 取消出版社选择后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        if (data.cancel) {
            binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            // Empty strings make getParamMap leave out press_id, so the list goes back to all
            // publishers.
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Builds a new map on each call from the current state. press_id and activityId are added only
     * when non-empty. Filter pairs go in last, so a filter key equal to a fixed key overwrites it:
     * a pair ("order", "2") would replace shortId.
     */
    private fun getParamMap(): MutableMap<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        map["user_id"] = userId
        map["role_type"] = roleType
        // Sends the box text as typed, untrimmed, unlike the value saved to search history.
        map["keyword"] = binding.edSearch.text.toString()
        map["from"] = openType
        map["page"] = page
        map["order"] = shortId
        pressId?.let {
            if (it.isNotEmpty())
                map["press_id"] = it
        }
        activityId?.let {
            if (it.isNotEmpty())
                map["activityId"] = it
        }
        if (oldParams.size > 0) {
            // Destructures each RequestParamBean into its key and value.
            for ((key, value) in oldParams) {
                map[key] = value
            }
        }
        return map
    }

    companion object {
        private const val KEYWORD = "keyword"
        private const val KEYWORD_BUNDLE = "keywordBundle"
        private const val OPEN_TYPE = "openType"
        private const val OPEN_ACTIVITY_ID = "activityId"
        private const val OPEN_PRESS_ID = "pressId"
        private const val OPEN_PRESS_NAME = "pressName"

        @JvmStatic
        fun start(context: Context, keyword: String?, openType: Int, activityId: String?, pressId: String?, pressName: String?) {
            val intent = Intent(context, NewEditionSearchBookActivity::class.java)
            intent.putExtra(
                KEYWORD_BUNDLE, bundleOf(
                    KEYWORD to keyword, OPEN_TYPE to openType, OPEN_ACTIVITY_ID to activityId, OPEN_PRESS_ID to pressId,
                    OPEN_PRESS_NAME to pressName
                )
            )
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Checks registration first, so unregister is called only when this activity is
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Last visible positions collected while scrolling; cleared by refresh and after every
     * exposure report.
     */
    private val integers = ArrayList<Int>()
    /**
     * Books gathered for one exposure report; always emptied when bookViewExposure ends.
     */
    private val dataEntities = ArrayList<NewEditionBookBean>()
    override fun activityName(): String = "新版教材搜索"
    /**
     * Reports exposure each time the screen leaves the foreground, including when the detail,
     * publisher or filter screens open.
     */
    override fun onPause() {
        super.onPause()
        bookViewExposure()
    }

    //新增教材浏览曝光
    private fun bookViewExposure() {
            // Every row from the deepest position reached back to 0 counts as seen. Example:
            // recorded positions 3, 7 and 5 give max 7, so books 7 down to 0, eight rows, are
            // collected.
            if (integers.size > 0 && bookAdapter.data.size > 0) {
                val max = Collections.max(integers)
                for (i in max downTo 0) {
                    dataEntities.add(books[i])
                }
                val beans: MutableList<NewEditionBookBean> = ArrayList()
                // Removes duplicate book names; in this descending walk the row with the highest
                // index keeps each name. Report order follows HashMap iteration, not list order.
                val temp: MutableMap<String, NewEditionBookBean> = HashMap()
                for (bean in dataEntities) {
                    val bookName = bean.book_name
                    if (!temp.containsKey(bookName)) {
                        temp[bookName.toString()] = bean
                    }
                }
                for (map in temp.entries) {
                    beans.add(map.value)
                }
                // Each book becomes a BookDetailData with an empty last field, the same empty
                // value the tap path sends.
                val dataEntities1 = ArrayList<BookDetailData>()
                for (bean in beans) {
                    dataEntities1.add(
                        BookDetailData(
                            bean.press_name, bean.book_name, bean.ISBN,
                            bean.press_id.toString(), ""
                        )
                    )
                }
                // The whole list goes to the server as one JSON string; the response is ignored by
                // the empty Consumer.
                val data = Gson().toJson(dataEntities1)
                Log.d("bookDetail", dataEntities1.size.toString() + data)
                RetrofitClient.inStance
                    .service
                    .addPressBookViewExposure(
                        schoolId, userId, roleType,
                        "5",
                        "1",
                        data
                    )
                    .compose(RxScheduler.Obs_io_main())
                    .to(bindAutoDispose())
                    .subscribe(Consumer { })
            } else if (dataEntities.size > 0 && bookAdapter.data.size > 0) {
                val beans: MutableList<NewEditionBookBean> = ArrayList()
                val temp: MutableMap<String, NewEditionBookBean> = HashMap()
                for (bean in dataEntities) {
                    val bookName = bean.book_name
                    if (!temp.containsKey(bookName)) {
                        temp[bookName.toString()] = bean
                    }
                }
                for (map in temp.entries) {
                    beans.add(map.value)
                }
                val dataEntities1 = ArrayList<BookDetailData>()
                for (bean in beans) {
                    dataEntities1.add(
                        BookDetailData(
                            bean.press_name, bean.book_name, bean.ISBN,
                            bean.press_id.toString(), ""
                        )
                    )
                }
                val data = Gson().toJson(dataEntities1)
                Log.d("bookDetail1", dataEntities1.size.toString() + data)
                RetrofitClient.inStance
                    .service
                    .addPressBookViewExposure(
                        schoolId, userId, roleType,
                        "5",
                        "1",
                        data
                    )
                    .compose(RxScheduler.Obs_io_main())
                    .to(bindAutoDispose())
                    .subscribe(Consumer { })
            }
            // Both lists are cleared on every path, so the next pause reports only rows reached by
            // scrolling after this one.
            integers.clear()
            dataEntities.clear()
    }

    //新增教材浏览点击
    private fun bookViewBrowse(bookName: String?, ISBN: String?, pressId: String?, pressName: String?, oldPrice: String?) {
        // One event per tap, sent without waiting for the response; the arguments are forwarded as
        // given.
        RetrofitClient.inStance
            .service
            .addPressBookViewBrowse(
                schoolId, userId, roleType,
                "5",
                "2",
                bookName,
                ISBN,
                pressId,
                pressName,
                oldPrice,
            )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(Consumer { })
    }
}
