/*
 * Lets the user search textbooks and add them to one book list, with results paged through
 * pull-to-refresh and load-more. Every reload goes through the refresh layout. Its refresh
 * listener resets `page` to 1, and `loadData` builds the request from the search text, opening
 * type, chosen press and filter conditions. The observer of `vm.data` replaces or extends the
 * adapter, closes the matching refresh or load-more indicator and advances `page`. Tapping a row's
 * operation view asks the view model to add that book, and the result then marks the row. Filter
 * conditions arrive over EventBus, so the activity registers in `mOnCreate` and unregisters in
 * `onDestroy`.
 */
package com.fenvonix.teacher.ui.booklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityAddBook2BookListSearchBinding
import com.fenvonix.teacher.adapter.AddBook2BookListAdapter
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.paper.ConditionActivity
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.dylanc.longan.intentExtras
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：书单添加教材搜索
 */
@PageName("书单添加教材搜索")
@AndroidEntryPoint
class AddBook2BookListSearchActivity : Hilt_AddBook2BookListSearchActivity<ActivityAddBook2BookListSearchBinding>() {
    /**
     * Read from the extras written by `start`. When an extra is missing, the defaults are 0, 1 and
     * "".
     */
    private val bookListId by intentExtras(KEY_BOOK_LIST_ID, 0)
    private val tempOpenType by intentExtras(KEY_OPEN_TYPE, 1)
    private val tempKeyWord by intentExtras(KEY_KEYWORD, "")
    /**
     * Stays null until a press is picked and becomes "" after the picker is cancelled. It is sent
     * only when non-empty.
     */
    private var pressId: String? = null
    private var pressName: String? = null
    private var searchKey = ""
    /**
     * Starts from the extra, is sent as "from", and is reset to 1 by every keyboard search.
     */
    private var openType = 1
    /**
     * Replaced on each matching condition event, and every pair is copied into the request.
     */
    private val conditionParams = arrayListOf<RequestParamBean>()
    /**
     * The next page to request. The refresh listener sets it to 1, and each successful response
     * increments it. For example, after the first load it is 2, so load-more asks for page 2.
     */
    private var page = 1
    private val vm: AddBook2BookListSearchViewModel by viewModels()
    /**
     * A value of -1 means no add request is pending.
     */
    private var addBookPos = -1

    private val adapter: AddBook2BookListAdapter by lazy {
        AddBook2BookListAdapter().apply {
            addChildClickViewIds(R.id.tvOperation)
            setOnItemClickListener { _, _, position ->
                BookDetailActivity.startActivity(
                    context,
                    getItem(position).isbn,
                    "2",
                    "书单添加教材-浏览历史",
                    position,
                    getItem(position).bookId
                )
            }
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvOperation == view.id) {
                    // `joinStake` 1 marks a book already in the list, so no request is sent.
                    if (getItem(position).joinStake == 1) {
                        toast("请勿重复添加哦!")
                        return@setOnItemChildClickListener
                    }
                    // Remembered so the add result updates this same row.
                    addBookPos = position
                    vm.addBook(
                        mapOf(
                            "book_ids" to getItem(position).id,
                            "user_id" to KVManager.getInt("userId", 0),
                            "role_type" to 1,
                            "list_id" to bookListId,
                        )
                    )
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        openType = tempOpenType
        initView()
        // Triggers the refresh listener set in `initView`, so `initView` must run first. The first
        // request then uses the prefilled keyword.
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    adapter.setNewInstance(data.records)
                    addBookPos = -1
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // Marks the end once the rows loaded reach the server total. For example,
                        // a total of 25 with 25 rows shown stops load-more.
                        if (adapter.data.size >= data.total)
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        else
                            binding.refreshLayout.finishRefresh(true)
                    }
                } else {
                    data.records?.let { item -> adapter.addData(item) }
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (adapter.data.size >= data.total)
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        else
                            binding.refreshLayout.finishLoadMore(true)
                    }
                }
                // Advanced only on success, so a failed load-more asks for the same page again.
                page++
            }
            // Both error kinds close whichever indicator is active as failed.
            it.tipErrorMsg?.let { tip -> toast(tip); finishLoadingWithError() }
            it.errorWithCode?.let { e -> toast("请求出错,请稍后重试 ${e.msg}"); finishLoadingWithError() }
        }
        vm.addBookData.observe(this) {
            if (it.success != null) {
                // Marks the row as added and clears the pending position, so a repeated success
                // does not touch another row. A replaced list also clears the pending position.
                if (addBookPos >= 0) {
                    // `setData` puts the changed item back at its position so the row redraws.
                    val tempBean = adapter.data[addBookPos]
                    tempBean.joinStake = 1
                    adapter.setData(addBookPos, tempBean)
                    addBookPos = -1
                }
            }
            it.errorWithCode?.let { ec -> toast(ec.msg) }
            it.tipErrorMsg?.let { err -> toast(err) }
        }
    }

    private fun initView() {
        // Prefills the box, and the first request reads it because `getParamMap` takes keywords
        // from the edit text.
        binding.edSearch.setText(tempKeyWord)
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The clear icon is shown only while there is text.
                binding.ivClearText.isVisible(text.toString().isNotEmpty())
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        binding.edSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the search action saves history, resets the open type and refreshes.
                // Returning true consumes it, and other actions return false.
                val key = binding.edSearch.text.toString().trim()
                searchKey = binding.edSearch.text.toString().trim()
                vm.insertHistory(key, SearchTypeEnum.TEXTBOOK.typeId)
                openType = 1
                binding.refreshLayout.autoRefresh()
                view.hideSoftInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.tvPress.setOnClickListener {
            // Passes the current selection to the picker. The choice returns through
            // `selectPressForResult`.
            PressSelect2Activity.getStartIntent(context, pressId, pressName)
                .run { selectPressForResult.launch(this) }
        }
        binding.tvScreen.setOnClickListener {
            // Type 1 is passed here, and `onConditionFinish` accepts only events of type 1.
            ConditionActivity.start(context, 1, conditionParams)
        }
        binding.refreshLayout.run {
            setOnRefreshListener {
                // Reset before `loadData` so `getParamMap` sends page 1.
                page = 1
                loadData()
            }
            setOnLoadMoreListener {
                // Uses the page the observer already advanced.
                loadData()
            }
        }

        binding.rvBookList.adapter = adapter
    }

    /**
     * Only an active refresh or load-more is finished. In any other state nothing happens.
     */
    private fun finishLoadingWithError() {
        if (binding.refreshLayout.state == RefreshState.Refreshing) {
            binding.refreshLayout.finishRefresh(false)
        } else if (binding.refreshLayout.state == RefreshState.Loading) {
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    private fun loadData() {
        vm.loadData(getParamMap())
    }

    private fun getParamMap(): Map<String, Any> {
        val params = HashMap<String, Any>(12)
        params["page"] = page
        params["user_id"] = KVManager.getInt("userId", 0)
        params["role_type"] = 1
        params["list_id"] = bookListId
        params["from"] = openType
        params["keywords"] = binding.edSearch.text.toString().trim()
        // Because a cancelled press is stored as "", the key is left out and results are
        // unfiltered by press.
        if (pressId.isNotNullOrEmpty()) params["press_id"] = pressId!!

        if (conditionParams.isNotEmpty()) {
            // A condition key that matches a base key, such as "page", overwrites that base value.
            conditionParams.forEach { (key, value) ->
                params[key] = value
            }
        }
        return params
    }

    /**
     * Registered in a property initializer, because the Activity Result API requires registration
     * before the activity starts.
     */
    private val selectPressForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // result code returned by the press picker
            if (it.resultCode == 10019) {
                // A missing data intent is ignored. `selectStatus` true parses the JSON item with
                // Gson, and false clears the press.
                it.data?.let { intent ->
                    if (intent.getBooleanExtra("selectStatus", false)) {
                        intent.getStringExtra("selectedPressItem")?.run {
                            val gson = GsonBuilder().create()
                            val pressItem = gson.fromJson(this, PressListItem::class.java)
                            onSelectPressFinish(pressItem)
                        }
                    } else
                        onCancelPress()
                }
            }
        }

    /**
     * Runs on the main thread because it changes views. Events of other types are left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        if (data.type == 1) {
            conditionParams.clear()
            // The filter label turns bold while any condition is active.
            binding.tvScreen.paint.isFakeBoldText = data.params.isNotEmpty()
            conditionParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun onSelectPressFinish(data: PressListItem) {
        binding.tvPress.paint.isFakeBoldText = true
        // Stored as a string so it can be checked for emptiness and sent as "press_id".
        pressId = data.pressId.toString()
        pressName = data.pressName
        binding.refreshLayout.autoRefresh()
    }

    private fun onCancelPress() {
        // Clears the bold label and selection, then reloads from page 1.
        binding.tvPress.paint.isFakeBoldText = false
        pressId = ""
        pressName = ""
        binding.refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check avoids unregistering an instance that was never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val KEY_BOOK_LIST_ID = "keyBookListId"
        private const val KEY_OPEN_TYPE = "keyOpenType"
        private const val KEY_KEYWORD = "keyKeyword"

        @JvmStatic
        fun start(context: Context, openType: Int, keyWord: String, listId: Int) {
            val bundle =
                bundleOf(KEY_BOOK_LIST_ID to listId, KEY_KEYWORD to keyWord, KEY_OPEN_TYPE to openType)
            val intent = Intent(context, AddBook2BookListSearchActivity::class.java)
                .putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
