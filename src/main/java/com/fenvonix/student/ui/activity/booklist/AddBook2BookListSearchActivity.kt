/*
 * Shows a paged, searchable list of books that can be added to the book list whose id arrives in
 * the launch extras, and sends add requests for single books. Pull-to-refresh and load-more both
 * go through loadData and getParamMap to the view model, and the data observer in startObserve
 * replaces or appends rows, advances page and ends the refresh widget's state. Press and filter
 * choices come back from other screens as EventBus events, which update pressId or conditionParams
 * and start a new refresh. The fields page, openType, pressId, conditionParams and addBookPos are
 * shared between these listeners, observers and subscribers.
 */
package com.fenvonix.student.ui.activity.booklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.AddBook2BookListAdapter
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.data.bean.BookItemBean
import com.fenvonix.student.databinding.ActivityAddBook2BookListSearchBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ui.activity.press.PressSelect2Activity
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import com.fenvonix.student.ui.activity.textbook.ConditionActivity
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description : 书单添加-教材搜索
 */
@AndroidEntryPoint
class AddBook2BookListSearchActivity :
    Hilt_AddBook2BookListSearchActivity<ActivityAddBook2BookListSearchBinding>() {

    companion object {
        private const val KEY_OPEN_TYPE = "keyOpenType"
        private const val KEY_KEYWORD = "keyKeyword"
        private const val KEY_BOOK_LIST_ID = "keyBookListId"

        /**
         * Packs the list id, keyword and open type into the extras that the lazy properties below
         * read back.
         */
        @JvmStatic
        fun start(context: Context, openType: Int, keyWord: String, listId: Int) {
            val starter = Intent(context, AddBook2BookListSearchActivity::class.java).apply {
                putExtra(KEY_BOOK_LIST_ID, listId)
                putExtra(KEY_KEYWORD, keyWord)
                putExtra(KEY_OPEN_TYPE, openType)
            }
            context.startActivity(starter)
        }
    }

    /**
     * Each extra is read once, on first access, without synchronization; a missing or wrongly
     * typed extra falls back to 0, 1 or an empty string.
     */
    private val bookListId: Int by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_BOOK_LIST_ID) as? Int ?: 0 }
    private val tempOpenType: Int by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_OPEN_TYPE) as? Int ?: 1 }
    private val tempKeyWord: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_KEYWORD) as? String ?: "" }

    /** 出版社id */
    private var pressId: String? = null

    /** 出版社名 */
    private var pressName: String? = null

    /** 搜索关键字 */
    private var searchKey: String = ""

    /** 打开类型 */
    private var openType = 1

    // 筛选参数
    private val conditionParams = arrayListOf<RequestParamBean>()

    /** 页码 */
    private var page = 1

    private val vm: AddBook2BookListSearchViewModel by viewModels {
        defaultViewModelProviderFactory
    }

    /**
     * Index of the row whose add request is in flight, or -1 when none is pending; the child click
     * sets it and the addBookData observer consumes it.
     */
    private var addBookPos = -1

    /**
     * Registering tvOperation as a child click id routes taps on that view to the child listener
     * below instead of the row click, which opens the book detail.
     */
    private val adapter by lazy {
        AddBook2BookListAdapter().apply {
            addChildClickViewIds(R.id.tvOperation)
            setOnItemClickListener { _, _, position ->
                BookDetailActivity.startActivity(
                    context,
                    getItem(position).isbn,
                    "",
                    "2",
                    "书单添加教材-浏览历史",
                    position
                )
            }
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvOperation == view.id) {
                    // joinStake 1 marks a book already in the list, so no second add request is
                    // sent for it.
                    if (getItem(position).joinStake == 1) {
                        toast("请勿重复添加哦!")
                        return@setOnItemChildClickListener
                    } else {
                        // The position is saved before the request so the observer can tell which
                        // row to mark once the response arrives.
                        addBookPos = position
                        vm.addBook(
                            mapOf(
                                "book_ids" to getItem(position).id,
                                "user_id" to userId,
                                "role_type" to roleType,
                                "list_id" to bookListId
                            )
                        )
                    }
                }
            }
        }
    }

    override fun startObserve() {
        with(vm) {
            // Page 1 replaces the rows and later pages append. For example, with total 25: a first
            // response of 10 rows gives 10 < 25, so the refresh ends normally; once appended pages
            // bring the row count to 25 or more, load-more is closed with no more data.
            data.observe(this@AddBook2BookListSearchActivity) {
                it.success?.let { data ->
                    if (page == 1) {
                        adapter.setNewInstance(data.list as MutableList<BookItemBean>)
                        // 刷新控件
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            if (adapter.data.size >= data.total) {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            } else {
                                binding.refreshLayout.finishRefresh(true)
                            }
                        }
                    } else {
                        adapter.addData(data.list)
                        // 刷新控件
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            if (adapter.data.size >= data.total) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.refreshLayout.finishLoadMore(true)
                            }
                        }
                    }
                    // Advanced only after a successful response, so the next load-more asks for
                    // the following page; a refresh sets it back to 1.
                    page += 1
                }
                // Neither error branch advances page, so a retry asks for the same page again;
                // both end the running refresh or load as failed.
                it.tipErrorMsg?.let { tipErrorMsg ->
                    toast(tipErrorMsg)
                    finishLoadingWithError()
                }
                it.errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(TAG, "请求出错$it")
                    finishLoadingWithError()
                }
            }
            // On success the row is flagged and redrawn through setData, and the index is cleared.
            // When addBookPos is -1, no row changes.
            addBookData.observe(this@AddBook2BookListSearchActivity) {
                if (it.success != null && addBookPos >= 0) {
                    adapter.data[addBookPos].joinStake = 1
                    adapter.setData(addBookPos, adapter.data[addBookPos])
                    addBookPos = -1
                }
                it.errorMsg?.let { errorMsg ->
                    toast(errorMsg)
                }
                it.tipErrorMsg?.let { tipErrorMsg ->
                    toast(tipErrorMsg)
                }
            }
        }
    }

    /**
     * EventBus registration comes first so picker results are received. autoRefresh fires the
     * refresh listener, which sets page to 1 and loads the first page using the current openType.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        openType = tempOpenType
        initView()
        binding.refreshLayout.autoRefresh()
    }

    private fun initView() {
        // Setting the initial keyword triggers the TextWatcher, so the clear icon appears whenever
        // a keyword was passed in.
        binding.edSearch.setText(tempKeyWord)
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                binding.ivClearText.isVisible(charSequence.toString().isNotEmpty())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        // On the search key, the history entry is saved under the current openType, and openType
        // is then reset to 1, so this and every later request sends from=1.
        binding.edSearch.setOnEditorActionListener { textView, impl, _ ->
            if (impl == EditorInfo.IME_ACTION_SEARCH) {
                val searchKey = binding.edSearch.text.toString().trim()
                this.searchKey = binding.edSearch.text.toString().trim()
                UserSearchHistoryUtils.saveSearchHistory(context, searchKey, openType)
                openType = 1
                binding.refreshLayout.autoRefresh()
                textView.hideSoftInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // The picker screens reply through the EventBus subscribers below, not through an activity
        // result.
        binding.tvPress.setOnClickListener {
            PressSelect2Activity.start(context, pressId, pressName)
        }
        binding.tvScreen.setOnClickListener {
            ConditionActivity.start(context, 1, conditionParams)
        }
        // Refresh restarts from page 1, while load-more keeps the page left by the last success.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.rvBookList.adapter = adapter
    }

    private fun loadData() {
        vm.loadData(getParamMap())
    }

    /**
     * Only the state that is actually running is finished as failed; an idle layout is left
     * untouched.
     */
    private fun finishLoadingWithError() {
        if (binding.refreshLayout.state == RefreshState.Refreshing) {
            binding.refreshLayout.finishRefresh(false)
        } else if (binding.refreshLayout.state == RefreshState.Loading) {
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    /**
     * Only type 1 conditions belong to this screen. The list is cleared before the new params are
     * added, so each event replaces the earlier filters instead of stacking on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        if (data.type == 1) {
            conditionParams.clear()
            // 有筛选条件时，加粗显示
            binding.tvScreen.paint.isFakeBoldText = data.params.size > 0
            conditionParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Any chosen press bolds the label and is stored as a string id, which getParamMap then sends
     * as press_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.paint.isFakeBoldText = true
        pressId = data.press_id.toString()
        pressName = data.press_name
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Clearing to empty strings makes getParamMap leave press_id out of the next request.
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
     * The keyword is read from the edit text on every call, not from a stored field. pressId is
     * sent only when, after trimming, it is non-empty and not "null" in any letter case, so null,
     * "" and "NULL" are all skipped. Condition params are written last, so a condition key equal
     * to an earlier key such as "page" replaces that value.
     */
    private fun getParamMap(): Map<String, Any> {
        val paramsMap = HashMap<String, Any>(12)
        // 页码
        paramsMap["page"] = page
        paramsMap["user_id"] = userId
        paramsMap["role_type"] = roleType
        paramsMap["list_id"] = bookListId
        paramsMap["from"] = openType
        // 关键字
        paramsMap["keywords"] = binding.edSearch.text.toString().trim()
        // 出版社id
        if (pressId?.trim()?.equals("null", true) != true && pressId?.trim()?.isNotEmpty() == true) {
            paramsMap["press_id"] = pressId!!
        }
        if (conditionParams.size > 0) {
            conditionParams.forEach { (key, value) ->
                paramsMap[key] = value
            }
        }
        return paramsMap
    }

    /**
     * The isRegistered check keeps unregister from running for an object that is not registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
