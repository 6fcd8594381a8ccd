/*
 * Searches for books and lets the user add them to a book list whose id arrives in the launching
 * intent. start() packs the list id, keyword and open type into extras, which lazy properties read
 * back. On create the screen registers on EventBus and wires its views, then triggers a refresh.
 * Each refresh or load-more builds a request map from the current page, search text, press and
 * filter conditions and passes it to the view model. The data observer then replaces or appends
 * rows and advances page. Press and filter choices come back from other screens as EventBus
 * events, and each one reloads from page 1.
 */
package com.fenvonix.student.ui.booklist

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
import com.fenvonix.student.ui.book.paper.BookDetailActivity
import com.fenvonix.student.ui.book.paper.ConditionActivity
import com.fenvonix.student.ui.press.PressSelect2Activity
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 添加书籍到书单-搜索书籍
 */
@AndroidEntryPoint
class AddBook2BookListSearchActivity :
    Hilt_AddBook2BookListSearchActivity<ActivityAddBook2BookListSearchBinding>() {

    /**
     * Extra keys written by start() and read back by the lazy properties below.
     */
    companion object {
        private const val KEY_BOOK_LIST_ID = "keyBookListId"
        private const val KEY_OPEN_TYPE = "keyOpenType"
        private const val KEY_KEYWORD = "keyKeyword"

        @JvmStatic
        fun start(context: Context, openType: Int, keyWord: String, listId: Int) {
            val intent = Intent(context, AddBook2BookListSearchActivity::class.java)
            val extras = Bundle().apply {
                putInt(KEY_BOOK_LIST_ID, listId)
                putString(KEY_KEYWORD, keyWord)
                putInt(KEY_OPEN_TYPE, openType)
            }
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }

    /**
     * getInt without a default yields 0 when the key is missing, and missing extras also fall back
     * to 0, so an unknown list id is sent as 0.
     */
    private val bookListId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.getInt(KEY_BOOK_LIST_ID) ?: 0
    }
    /**
     * The open type defaults to 1 when the extra is absent.
     */
    private val tempOpenType: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.getInt(KEY_OPEN_TYPE, 1) ?: 1
    }
    private val tempKeyWord: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.getString(KEY_KEYWORD) ?: ""
    }
    private var searchKey = ""
    /**
     * Stays null until a press is chosen and becomes an empty string when the press is cancelled.
     * getParamMap skips both cases, so press_id is only sent for a real id.
     */
    private var pressId: String? = null
    private var pressName: String? = null
    /**
     * Sent to the server as "from". It starts as the launch value and is forced to 1 after the
     * first keyboard search.
     */
    private var openType: Int = 1
    /**
     * Key/value filter pairs from the condition screen, merged into every request. The whole set
     * is replaced on each type-1 condition event.
     */
    private val conditionParams: MutableList<RequestParamBean> = mutableListOf()
    /**
     * Next page to request. A refresh resets it to 1, and each successful response increments it.
     * For example, a refresh sends page 1 and success makes it 2, so the next load-more asks for
     * page 2.
     */
    private var page = 1
    private val vm: AddBook2BookListSearchViewModel by viewModels()
    /**
     * openType is copied before initView because the search action reads it. autoRefresh comes
     * last so the refresh listener is already installed when it fires.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        openType = tempOpenType
        initView()
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    adapter.setNewInstance(data.list as MutableList<BookItemBean>)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // The no-more-data state is chosen by comparing loaded rows with the
                        // server total. With total 15 and 10 rows loaded, the refresh just
                        // finishes. With 15 rows loaded, further load-more is disabled.
                        if (adapter.data.size >= data.total) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    }
                } else {
                    adapter.addData(data.list)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (adapter.data.size >= data.total) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else binding.refreshLayout.finishLoadMore(true)
                    }
                }
                // Only success advances the page, so a failed load-more retries the same page next
                // time.
                page++
            }
            // tipErrorMsg is shown to the user as-is. errorMsg gets a generic toast and a log
            // entry. Both end the active refresh or load-more as failed.
            it.tipErrorMsg?.let {
                toast(it)
                finishLoadingWithError()
            }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求出错$it")
                finishLoadingWithError()
            }
        }
        // On success, the row recorded in addBookPos is marked as added and redrawn. addBookPos is
        // then cleared so a later response cannot touch that row again.
        vm.addBookData.observe(this) {
            it.success?.let {
                if (addBookPos >= 0) {
                    val item = adapter.data[addBookPos]
                    item.joinStake = 1
                    adapter.setData(addBookPos, item)
                    addBookPos = -1
                }
            }
            it.errorMsg?.let {
                toast(it)
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
        }
    }

    private fun initView() {
        binding.edSearch.setText(tempKeyWord)
        binding.tvCancel.setOnClickListener {
            finish()
        }
        // Only onTextChanged does work: it shows the clear icon while the box has text. Typing
        // does not start a search.
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ivClearText.isVisible(s.toString().isNotEmpty())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Clearing the text hides the icon but does not reload the list.
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = binding.edSearch.text.toString().trim()
                searchKey = binding.edSearch.text.toString().trim()
                // The history entry is saved with the open type in effect before it is reset to 1
                // below.
                UserSearchHistoryUtils.saveSearchHistory(keyword, openType)
                openType = 1
                binding.refreshLayout.autoRefresh()//自动刷新
                v.hideSoftInput()//隐藏键盘
                return@setOnEditorActionListener true
            }
            false
        }
        binding.tvPress.setOnClickListener {
            PressSelect2Activity.start(context, pressId, pressName)
        }
        binding.tvScreen.setOnClickListener {
            ConditionActivity.start(context, 1, conditionParams)
        }
        // A pull or an autoRefresh restarts from page 1. Load-more keeps the current page value.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.rvBookList.adapter = adapter
    }

    /**
     * Created lazily on first access, which happens when initView assigns it to the RecyclerView.
     */
    private val adapter: AddBook2BookListAdapter by lazy {
        AddBook2BookListAdapter().apply {
            addChildClickViewIds(R.id.tvOperation)
            setOnItemClickListener { adapter, view, position ->
                BookDetailActivity.startActivity(
                    context,
                    getItem(position).isbn,
                    "2",
                    "书单添加教材-浏览历史",
                    position
                )
            }
            setOnItemChildClickListener { adapter, view, position ->
                if (R.id.tvOperation == view.id) {
                    // joinStake 1 marks a book already in the list, so no duplicate add request is
                    // sent.
                    if (getItem(position).joinStake == 1) {
                        toast("请勿重复添加哦!")
                        return@setOnItemChildClickListener
                    }
                    // Only one pending position is kept. A second tap before the first response
                    // arrives overwrites it.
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
    /**
     * -1 means no add request is waiting for its response.
     */
    private var addBookPos = -1

    /**
     * Ends whichever indicator is running, refresh or load-more, with a failure state.
     */
    private fun finishLoadingWithError() {
        if (binding.refreshLayout.state == RefreshState.Refreshing) {
            binding.refreshLayout.finishRefresh(false)
        } else if (binding.refreshLayout.state == RefreshState.Loading) {
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    private fun loadData() {
        val param = getParamMap()
        vm.loadData(param)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // Only type-1 events apply here, matching the type passed to ConditionActivity.start from
        // this screen.
        if (data.type == 1) {
            conditionParams.clear()
            // The filter label turns bold while at least one condition is active.
            binding.tvScreen.paint.isFakeBoldText = data.params.isNotEmpty()
            conditionParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.paint.isFakeBoldText = true
        // The id is stored as text. getParamMap ignores it if it reads "null" in any case.
        pressId = "${data.press_id}"
        pressName = data.press_name
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        if (data.cancel) {
            binding.tvPress.paint.isFakeBoldText = false
            // Empty strings instead of null, which getParamMap also treats as no press filter.
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Keywords are read from the edit box at call time, so text typed without pressing search
     * still affects a load-more.
     */
    private fun getParamMap() = hashMapOf(
        Pair("page", page),
        Pair("user_id", userId),
        Pair("role_type", roleType),
        Pair("list_id", bookListId),
        Pair("from", openType),
        Pair("keywords", binding.edSearch.text.toString().trim())
    ).apply {
        if (pressId != null && !pressId!!.trim().equals("null", true)
            && pressId!!.trim().isNotEmpty()
        ) {
            put("press_id", pressId!!)
        }
        // Condition pairs are put after the fixed keys, so a condition with the same key replaces
        // that fixed value.
        if (conditionParams.isNotEmpty()) {
            conditionParams.forEach {
                put(it.key, it.value)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is guarded so it only runs when this instance is registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

}
