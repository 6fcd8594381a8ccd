/*
 * Shows a search result list of books loaded page by page from getExcellentBook, with a sort
 * drop-down, a condition filter and a press filter. start packs the arguments into one bundle, and
 * mOnCreate reads them, wires the views and runs the first refresh. refresh and loadMore both
 * build their request through getParamMap, which reads the shared state: page, shortId, pressId,
 * activityId and oldParams. Filter changes arrive as EventBus events or as sort clicks, update
 * that state and call autoRefresh, so the list reloads from page 1. The activity registers on
 * EventBus in mOnCreate and unregisters in onDestroy.
 */
package com.fenvonix.student.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.adapter.event.ExcellentBookAdapter
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.CommonShortData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.newedition.BookData
import com.fenvonix.student.bean.newedition.ExcellentBean
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivityExcellentBookSearchBinding
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.press.SpecialPressSelectActivity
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

class ExcellentBookSearchActivity : BaseBindingActivity<ActivityExcellentBookSearchBinding>() {


    /**
     * Sent as "from" in every request and passed to the search history. It comes from the bundle
     * (default 1) and becomes 1 after a keyboard search.
     */
    private var openType = 0
    /**
     * Only fills the search field once; requests always read the field's current text instead.
     */
    private var keyword: String? = null
    private var activityId: String? = null
    /**
     * pressId and pressName are sent or forwarded to the press picker, and press events replace
     * them.
     */
    private var pressName: String? = null
    private var pressId: String? = null

    /**
     * The order matters. getBundle must run before initHasPress, which reads pressId. initRecycle
     * must run before refresh, because refresh clears books and notifies bookAdapter, and both are
     * lateinit and would throw if touched earlier.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {

        EventBus.getDefault().register(this)

        getBundle()

        initHasPress()

        initClick()

        initRefreshLayout()

        initRecycle()

        refresh()

    }

    /**
     * Throws when the activity was started without the bundle that start builds.
     * Bundle.getString(key, default) also returns the default for a key mapped to null, so null
     * arguments from start arrive here as "".
     */
    private fun getBundle() {
        val bundleExtra =
            intent.getBundleExtra(KEYWORD_BUNDLE) ?: throw RuntimeException("缺少必要参数,请使用静态方法")
        keyword = bundleExtra.getString(KEYWORD, "")
        openType = bundleExtra.getInt(OPEN_TYPE, 1)
        activityId = bundleExtra.getString(OPEN_ACTIVITY_ID, "")
        pressName = bundleExtra.getString(OPEN_PRESS_NAME, "")
        pressId = bundleExtra.getString(OPEN_PRESS_ID, "")

        // param stays 3 unless an activity id was given, and then it is 1. It is only forwarded to
        // the press picker in onClick.
        if (!activityId.isNullOrEmpty()) {
            param = 1
        }
    }

    private fun initHasPress() {
        // A press id of "0" counts as no press. When the caller already fixed a press, the press
        // filter button is hidden so the user can't change it.
        if (!pressId.isNullOrEmpty() && pressId != "0") {
            binding.tvPress.visibility = View.GONE
        } else {
            binding.tvPress.visibility = View.VISIBLE
        }
    }

    private fun initClick() {
        binding.edSearch.setText(keyword)

        binding.tvCancel.setOnClickListener {
            finish()
        }

        // Keeps the clear icon in step with the field: it is visible while there is text and gone
        // when the field is empty.
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if (binding.ivClearText.visibility == View.GONE) {
                        binding.ivClearText.visibility = View.VISIBLE
                    }
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }

        // Only the keyboard search action is consumed, by returning true; every other action
        // returns false so default handling goes on.
        binding.edSearch.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming drops spaces and control characters (anything <= ' ') for the history
                // entry only. The request in refresh sends the untrimmed field text.
                val searchKeyWord = binding.edSearch.text.toString().trim { it <= ' ' }
                UserSearchHistoryUtils.saveSearchHistory(searchKeyWord, openType)
                // Set after saving history, so the entry keeps the type given on open, while later
                // requests send from = 1.
                openType = 1
                refresh()
                return@OnEditorActionListener true
            }
            false
        })
    }

    /**
     * Pull-down calls refresh and pull-up calls loadMore. autoRefresh elsewhere goes through this
     * same refresh listener.
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }
    }

    /**
     * books is the list the adapter shows. refresh clears it and both loaders append to it before
     * notifying the adapter.
     */
    lateinit var bookAdapter: ExcellentBookAdapter
    lateinit var books: MutableList<BookData>
    private fun initRecycle() {
        books = mutableListOf()
        bookAdapter = ExcellentBookAdapter(books)
        // A tap first reports a browse, with an empty price, and then opens the detail page.
        // position + 1 gives a 1-based rank, so the top row is 1.
        bookAdapter.setOnItemClickListener { adapter, view, position ->
            val bookData = books[position]
            bookViewBrowse(
                bookData.book_name,
                bookData.ISBN, bookData.press_id.toString(),
                bookData.press_name,
                ""
            )
            BookDetailActivity.startActivity(
                context,
                bookData.ISBN,
                "3", activityName(),
                position + 1
            )
        }
        val linearLayoutManager = LinearLayoutManager(context)
        binding.textbookRecycle.layoutManager = linearLayoutManager
        binding.textbookRecycle.adapter = bookAdapter
        // On every scroll callback while rows exist, the last visible position is appended to
        // integers. This keeps repeats, for example 4, 4, 5 over three callbacks. refresh empties
        // it.
        binding.textbookRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (books.size > 0) {
                    val position = linearLayoutManager.findLastVisibleItemPosition()
                    if (position > -1) {
                        integers.add(position)
                    }
                }
            }
        })

        // selectPos(0) marks the first sort option, sets shortId to "1" and writes its label into
        // tvSort before the first request is built.
        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter
        selectPos(0)
    }

    /**
     * Dispatches by view id. The condition screen is opened with type 1 and the current oldParams,
     * matching the only type onConditionFinish accepts. A tap on the mask only closes an open sort
     * menu.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tvScreen -> {
                ConditionActivity.start(context, 1, oldParams)
            }
            R.id.tvSort -> if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
            R.id.tvPress -> SpecialPressSelectActivity.start(
                context,
                param,
                activityId,
                pressId,
                pressName
            )
            R.id.maskView -> if (isShowMenu) {
                closeShortMenu()
            }
        }
    }

    /**
     * The next page to request. refresh resets it to 1 and each response with data adds 1.
     */
    private var page = 1
    private val integers = ArrayList<Int>()
    private var param = 3

    /**
     * Resets paging and empties the list before the request. The adapter is notified at once and
     * again in onComplete, so no old rows stay on screen while the request is pending.
     */
    private fun refresh() {
        showProgress(true)
        integers.clear()
        page = 1
        books.clear()
        bookAdapter.notifyDataSetChanged()
        // The request is built after page is reset, so it always asks for page 1 with the current
        // sort, press, activity and condition state.
        RetrofitManager.getInstance().api
            .getExcellentBook(getParamMap(openType, binding.edSearch.text.toString()))
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<ExcellentBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: BaseObjectBean<ExcellentBean>) {
                    // Only error == 200 is treated as success. Any other code finishes a running
                    // refresh as failed. A 200 with null data finishes nothing here, and
                    // onComplete then finishes it as successful.
                    if (bean.error == 200) {
                        val data = bean.data
                        if (data != null) {
                            // page counts the next page to fetch. With last_page = 3, the first
                            // response moves page from 1 to 2, and 2 <= 3 keeps load-more enabled.
                            // With last_page = 1, page becomes 2 and the footer shows no more
                            // data.
                            page++
                            if (binding.refreshLayout.state === RefreshState.Refreshing) {
                                if (page <= data.last_page) {
                                    binding.refreshLayout.finishRefresh(true)
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData()
                                }
                            }
                            // Rows are appended only; the adapter sees them when onComplete
                            // notifies it.
                            books.addAll(data.data)
                        }
                    } else {
                        if (binding.refreshLayout.state === RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false)
                        }
                    }
                }

                // The list was already cleared and notified before the request, so a failed
                // refresh leaves an empty list plus the toast.
                override fun onError(e: Throwable) {
                    showProgress(false)
                    Log.e(TAG, "onError: " + e.message)
                    toast("刷新失败")
                    if (binding.refreshLayout.state === RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }

                // Calls finishRefresh(true) only if onNext left the layout still refreshing. The
                // no-more-data result set in onNext is kept because the state has already left
                // Refreshing.
                override fun onComplete() {
                    showProgress(false)
                    if (binding.refreshLayout.state === RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    bookAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Doesn't clear books and sends the current page. Example: after a refresh page is 2, so this
     * requests page 2 and moves page to 3. With last_page = 2, 3 > 2 and the footer shows no more
     * data.
     */
    private fun loadMore() {
        RetrofitManager.getInstance().api
            .getExcellentBook(getParamMap(openType, binding.edSearch.text.toString()))
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<ExcellentBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: BaseObjectBean<ExcellentBean>) {
                    if (bean.error == 200) {
                        val data = bean.data
                        if (data != null) {
                            page++
                            if (binding.refreshLayout.state === RefreshState.Loading) {
                                if (page <= data.last_page) {
                                    binding.refreshLayout.finishLoadMore(true)
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                            books.addAll(data.data)
                        } else {
                            // Unlike refresh, a success code with null data counts as a failed
                            // load.
                            if (binding.refreshLayout.state === RefreshState.Loading) {
                                binding.refreshLayout.finishLoadMore(false)
                            }
                        }
                    } else {
                        if (binding.refreshLayout.state === RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false)
                        }
                    }
                }

                // onComplete isn't called after an error, so the adapter isn't notified here and
                // the rows already shown stay as they are.
                override fun onError(e: Throwable) {
                    if (binding.refreshLayout.state === RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                    toast("获取数据失败")
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {
                    if (binding.refreshLayout.state === RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    bookAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Builds the request from shared state. press_id and activityId are added only when non-empty,
     * so clearing a press to "" drops the key. Condition entries are copied last, so one with a
     * key such as "order" or "page" replaces the value set above, and among duplicate keys the
     * later entry wins.
     */
    private fun getParamMap(type: Int, keyword: String): MutableMap<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = page
        map["user_id"] = userId
        map["role_type"] = roleType
        map["is_parent"] = 1
        map["from"] = type
        map["keyword"] = keyword
        map["order"] = shortId
        if (!pressId.isNullOrEmpty()) {
            map["press_id"] = pressId!!
        }
        if (!activityId.isNullOrEmpty()) {
            map["activityId"] = activityId!!
        }
        if (oldParams.size > 0) {
            for ((k, v) in oldParams) {
                map[k] = v
            }
        }
        return map
    }

    /**
     * sort menu
     */
    private var isShowMenu = false
    /**
     * Index of the selected sort option. selectPos uses it to unmark the old row and
     * closeShortMenu uses it to choose the label style.
     */
    private var shortSelectLastPos = 0
    /**
     * Sent as "order" and taken from the selected option's id, "1" to "5".
     */
    private var shortId = "1"
    /**
     * Five options. Only the first starts selected, matching shortSelectLastPos = 0.
     */
    private val shortData: MutableList<CommonShortData> = mutableListOf(
        CommonShortData("推荐排序", "1", true),
        CommonShortData("出版时间倒序", "2"),
        CommonShortData("课程选用量优先", "3"),
        CommonShortData("老师选用量优先", "4"),
        CommonShortData("学校选用量优先", "5")
    )
    /**
     * Built while the activity is constructed; binding is used only inside the click callback.
     * Tapping the option already selected just closes the menu. Any other option changes the sort,
     * closes the menu and reloads from page 1 through autoRefresh.
     */
    private val shortAdapter = TextbookShortAdapter().also {
        it.setNewInstance(shortData)
        it.setOnItemClickListener { adapter, view, position ->
            val data = it.getItem(position)
            if (data.isSelect) {
                closeShortMenu()
            } else {
                selectPos(position)
                closeShortMenu()
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * The old flag is cleared before the new one is set, so selecting the current row (0 at
     * start-up) leaves it selected. Both rows are redrawn, and the last position is updated at the
     * end so the next call unmarks the right row.
     */
    private fun selectPos(selectPos: Int) {
        shortData[shortSelectLastPos].isSelect = false
        shortData[selectPos].isSelect = true
        shortId = shortData[selectPos].shortId
        binding.tvSort.text = shortData[selectPos].shortName

        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)
        shortSelectLastPos = selectPos
    }

    /**
     * Does nothing when the menu is closed. Option 0 uses the neutral color and icon; any other
     * option uses the theme color, so the label shows that a non-default sort is in effect.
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
                binding.tvSort.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.ic_close_menu_select,
                    null
                )
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(
                    context, R.anim.ddm_menu_out
                )
            binding.maskView.visibility = View.GONE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(
                    context, R.anim.ddm_mask_out
                )
            isShowMenu = false
        }
    }

    /**
     * Does nothing when the menu is already open. The mask is shown with the menu so that a tap
     * outside reaches onClick and closes it.
     */
    private fun showShortMenu() {
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    context, R.mipmap.ic_show_menu
                ),
                null
            )
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(
                    context, R.anim.ddm_menu_in
                )
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(
                context, R.anim.ddm_mask_in
            )
            isShowMenu = true
        }
    }

    /**
     * screen
     */
    private val oldParams: MutableList<RequestParamBean> = ArrayList()

    /**
     * Only events of type 1, the type used when opening the condition screen, are handled. The old
     * conditions are replaced, not merged. The icon and color show whether any condition is
     * active, and the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        if (data.type == 1) {
            oldParams.clear()
            if (data.params.size > 0) {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_screen_select),
                    null,
                    null,
                    null
                )
                binding.tvScreen.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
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
     * press
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        // Any posted PressListItem becomes the press filter. The id is sent as a string from then
        // on, and the list reloads. This doesn't change the visibility set in initHasPress.
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.mipmap.ic_press_select),
            null,
            null,
            null
        )
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
        pressId = data.press_id.toString()
        pressName = data.press_name

        binding.refreshLayout.autoRefresh()
    }


    /**
     * Only a cancel flag of true resets the press filter. The empty id and name make getParamMap
     * leave out press_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        if (data.cancel) {
            binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99))

            pressId = ""
            pressName = ""

            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Unregistration is guarded so it runs only while registered, and it happens before
     * super.onDestroy.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    /**
     * This label is passed to BookDetailActivity when a book is opened from this screen.
     */
    override fun activityName(): String {
        return "优秀教材搜索结果页面"
    }

    /**
     * Fire-and-forget report of a book view. "4" and "2" are passed as they are, success is
     * ignored and errors are only logged.
     */
    private fun bookViewBrowse(
        bookName: String,
        isbn: String,
        pressId: String,
        pressName: String,
        price: String
    ) {
        RetrofitClient.getInStance().service
            .addPressBookViewBrowse(
                schoolId,
                userId,
                roleType,
                "4",
                "2",
                bookName,
                isbn,
                pressId,
                pressName,
                price
            )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ }, { Log.e(TAG, "onError: " + it.message) })
    }

    companion object {

        private const val KEYWORD_BUNDLE = "keywordBundle"

        private const val KEYWORD = "keyword"            //keyword
        private const val OPEN_TYPE = "openType"         //open activity type
        private const val OPEN_ACTIVITY_ID = "activityId"    //activityId
        private const val OPEN_PRESS_NAME = "pressName"      //pressName
        private const val OPEN_PRESS_ID = "pressId"          //pressId

        /**
         * All arguments go into one bundle under KEYWORD_BUNDLE, which getBundle requires. Null
         * strings are stored as null and read back as "".
         */
        @JvmStatic
        fun start(
            context: Context,
            keyword: String?, openType: Int, activityId: String?,
            pressId: String?,
            pressName: String?
        ) {
            val intent = Intent(context, ExcellentBookSearchActivity::class.java)
            val bundle = bundleOf(
                KEYWORD to keyword,
                OPEN_ACTIVITY_ID to activityId,
                OPEN_TYPE to openType,
                OPEN_PRESS_ID to pressId,
                OPEN_PRESS_NAME to pressName
            )
            intent.putExtra(KEYWORD_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
