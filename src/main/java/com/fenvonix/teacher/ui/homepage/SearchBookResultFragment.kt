/*
 * Shows a paged list of textbook search results and reloads it whenever a filter changes: a new
 * keyword from the shared view model, a publisher chosen in the picker, conditions sent back as an
 * EventBus event, or a sort option picked from the menu. Each trigger stores its value in a field,
 * then either calls loadData directly or calls autoRefresh, whose refresh listener resets page to
 * 1 before loading. loadData sends every stored field along with the page number. The search-data
 * observer then replaces or appends adapter rows and advances page. The fragment registers with
 * EventBus in initView and unregisters in onDestroy.
 */
package com.fenvonix.teacher.ui.homepage

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentSearchBookBinding
import com.fenvonix.teacher.adapter.SearchBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.paper.ConditionActivity
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.drarero.base.ext.color
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.setRightDrawable
import com.drarero.core.ui.R as cxgl_R
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 教材搜索结果
@AndroidEntryPoint
class SearchBookResultFragment : Hilt_SearchBookResultFragment<FragmentSearchBookBinding>() {
    companion object {
        /**
         * Sent to the publisher picker and the condition screen, then checked on their replies, so
         * replies carrying a different flag are ignored here.
         */
        private const val BOOK_RESULT_FLAG = 2
        fun newInstance(): SearchBookResultFragment {
            return SearchBookResultFragment()
        }
    }

    /**
     * Scoped to the host activity, so a searchKey set by another part of that activity reaches
     * this fragment.
     */
    private val vm: HomeSearchResultViewModel by activityViewModels()

    /**
     * Null until a publisher is picked and "" after a cancel; loadData treats both as no publisher
     * filter.
     */
    private var pressId: String? = null
    private var pressName: String? = null
    private val searchBookAdapter: SearchBookAdapter by lazy {
        SearchBookAdapter().apply {
            // Records the view first, then opens the detail screen with a 1-based position, so the
            // third row passes 3.
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                bookViewBrowse(item.bookName, item.isbn, item.pressName)
                BookDetailActivity.startActivity(
                    currentContext,
                    item.isbn,
                    "2",
                    TAG,
                    position + 1,
                    item.bookId
                )
            }
        }
    }

    /**
     * An empty string in any of these filter fields means loadData leaves that key out of the
     * request.
     */
    private var keyword:String = ""
    private var sortType: String = ""

    //book_level（教材体系) book_attr(教材属性）book_type（教材类别） time_search（出版时间）is_resource（资源情况）
    private var bookLevel: String = ""
    private var bookAttr: String = ""
    private var bookType: String = ""
    private var timeSearch: String = ""
    private var isResource: String = ""
    /**
     * Holds the next page to request: it starts at 1, is reset to 1 by a refresh or a new keyword,
     * and is incremented after each successful response.
     */
    private var page = 1

    override fun initView() {
        EventBus.getDefault().register(this)
        with(binding){
            rvBookList.adapter = searchBookAdapter
            searchBookAdapter.setEmptyView(R.layout.view_empty_view)
            refreshLayout.setOnRefreshListener {
                page = 1
                loadData()
            }
            // No reset here: page was already advanced by the last successful response, so this
            // requests the following page.
            refreshLayout.setOnLoadMoreListener {
                loadData()
            }

            tvPress.setOnClickListener {
                // Passes the current publisher and the flag; the reply is handled by
                // selectPressForResult.
                selectPressForResult.launch(PressSelect2Activity.getStartFlagIntent(currentContext, pressId, pressName, true, BOOK_RESULT_FLAG))
            }

            tvScreen.setOnClickListener {
                // Passes the last applied conditions; the answer comes back as a SelectCondition
                // event handled in onConditionFinish.
                ConditionActivity.start(currentContext, BOOK_RESULT_FLAG, oldParams)
            }

            tvSort.setOnClickListener {
                // Shows the mask; both the dismiss callback and the item click call closeMenu to
                // hide it again.
                showMenu()
                BottomMenu.show(listOf("推荐排序", "出版时间倒序", "课程选用量优先", "老师选用量优先", "学校选用量优先"))
                    .setMessage("选择排序方式")
                    .setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
                        override fun onDismiss(dialog: BottomDialog) {
                            closeMenu()
                        }
                    })
                    .setOnMenuItemClickListener { dialog, text, index ->
                        tvSort.text = text
                        // The order value is the 1-based menu index, so picking "出版时间倒序" at index
                        // 1 sends "2".
                        sortType = (index + 1).toString()
                        refreshLayout.autoRefresh()
                        rvBookList.scrollToPosition(0)
                        closeMenu()
                        return@setOnMenuItemClickListener false
                    }
            }
        }
    }

    override fun startObserve() {
        vm.searchKey.observe(this) {
            // An empty keyword triggers no reload, so the previous results stay on screen.
            if (it.isNotEmpty()) {
                keyword = it
                page = 1
                loadData()
            }
        }

        vm.homePageBookSearchData.observe(this) { resultModel ->
            resultModel.success?.let {
                searchBookAdapter.setKeyword(keyword)
                // Page 1 means this is a refresh, so its rows replace the list; later pages are
                // appended. No more data is signalled once currentPage reaches pageCount, for
                // example page 3 of 3.
                if (page == 1) {
                    if (it.currentPage >= it.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    searchBookAdapter.setNewInstance(it.records)
                } else {
                    if (it.currentPage >= it.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    it.records?.let { p -> searchBookAdapter.addData(p) }
                }
                // Advanced only on success, so a failed load-more asks for the same page again.
                page++
            }
            // A failure ends whichever animation is running, refresh or load-more, in its failed
            // state and leaves page unchanged.
            resultModel.errorWithCode?.let {
                toast(it.msg)
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
            resultModel.tipErrorMsg?.let {
                toast(it)
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        if (data.type == BOOK_RESULT_FLAG) {
            // Cleared here and refilled at the end, so it holds exactly the latest conditions for
            // the next trip to the condition screen.
            oldParams.clear()

            // All five filters are reset first, so a condition missing from this event is dropped
            // rather than kept from before.
            bookLevel = ""
            bookAttr = ""
            bookType = ""
            timeSearch = ""
            isResource = ""
            val res = HashMap<String, String>(5)
            // If a key appears twice, the later value wins.
            data.params.forEach { (key, value) ->
                res[key] = value
            }
            if (res.containsKey("book_level")) res["book_level"]?.let { bookLevel = it }
            if (res.containsKey("book_attr")) res["book_attr"]?.let { bookAttr = it }
            if (res.containsKey("book_type")) res["book_type"]?.let { bookType = it }
            if (res.containsKey("time_search")) res["time_search"]?.let { timeSearch = it }
            if (res.containsKey("is_resource")) res["is_resource"]?.let { isResource = it }

            binding.rvBookList.scrollToPosition(0) //防止触发onRefresh时，还能看到底部的内容
            binding.refreshLayout.autoRefresh()

            // The screen button is highlighted while any condition is set and returns to its plain
            // look when none are.
            if (data.params.isNotEmpty()) {
                binding.tvScreen.setLeftDrawable(R.mipmap.ic_screen_select)
                binding.tvScreen.setTextColor(currentContext.color(R.color.app_color_main_theme))
            } else {
                binding.tvScreen.setLeftDrawable(R.mipmap.ic_screen)
                binding.tvScreen.setTextColor(currentContext.color(cxgl_R.color.black_99))
            }

            oldParams.addAll(data.params)
        }
    }

    private val selectPressForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only result code 10019 is handled; any other result leaves the publisher filter
            // unchanged.
            if (it.resultCode == 10019) {
                it.data?.let { intent ->
                    if (intent.getIntExtra("openFlag", 0) == BOOK_RESULT_FLAG) {
                        // A reply without a selection counts as a cancel and clears the publisher
                        // filter.
                        if (intent.getBooleanExtra("selectStatus", false)) {
                            intent.getStringExtra("selectedPressItem")?.let { s ->
                                val selectedPress = GsonBuilder().create()
                                    .fromJson<PressListItem>(s, object : TypeToken<PressListItem>() {}.type)

                                onSelectPressFinish(selectedPress)
                            }
                        } else {
                            onCancelPress()
                        }
                    }
                }
            }
        }


    /**
     * 出版社选择完成
     */
    private fun onSelectPressFinish(pressItem: PressListItem) {
        with(binding.tvPress) {
            setLeftDrawable(R.mipmap.ic_press_select)
            setTextColor(currentContext.color(R.color.app_color_main_theme))
        }
        pressId = pressItem.pressId.toString()
        pressName = pressItem.pressName

        // Scrolling to the top before autoRefresh keeps the old bottom rows out of view while the
        // list refreshes.
        binding.rvBookList.scrollToPosition(0) //防止触发onRefresh时，还能看到底部的内容
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 取消选择出版社
     */
    private fun onCancelPress() {
        with(binding.tvPress) {
            setLeftDrawable(R.mipmap.ic_press)
            setTextColor(currentContext.color(cxgl_R.color.black_99))
        }

        // Empty rather than null, and loadData skips both, so the press_id key is removed from the
        // next request.
        pressId = ""
        pressName = ""
        binding.rvBookList.scrollToPosition(0) //防止触发onRefresh时，还能看到底部的内容
        binding.refreshLayout.autoRefresh()
    }

    ///上次selectCondition中检索条件的数据
    private val oldParams = mutableListOf<RequestParamBean>()
    /**
     * The mask and the arrow icon change together; closeMenu undoes both.
     */
    private fun showMenu() {
        binding.maskView.visibility = View.VISIBLE
        binding.tvSort.setRightDrawable(cxgl_R.mipmap.ic_show_menu)
    }

    private fun closeMenu() {
        binding.maskView.visibility = View.GONE
        binding.tvSort.setRightDrawable(cxgl_R.mipmap.ic_close_menu)
    }

    private fun loadData() {
        // Insertion order is kept. In defaultParamMap + p, keys in p replace the same keys from
        // the defaults.
        val p = linkedMapOf<String, Any>()
        if (pressId.isNotNullOrEmpty()) p["press_id"] = pressId as String
        if (keyword.isNotEmpty()) p["keyword"] = keyword
        if (sortType.isNotEmpty()) p["order"] = sortType
        if (bookLevel.isNotEmpty()) p["book_level"] = bookLevel
        if (bookAttr.isNotEmpty()) p["book_attr"] = bookAttr
        if (bookType.isNotEmpty()) p["book_type"] = bookType
        if (timeSearch.isNotEmpty()) p["time_search"] = timeSearch
        if (isResource.isNotEmpty()) p["is_resource"] = isResource
        // page is always sent, and type and from are always 1.
        p["page"] = page
        p["type"] = 1
        p["from"] = 1

        vm.getHomePageBookSearchResult(AppSettings.defaultParamMap + p)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 记录浏览教材
     * @param bookName 要浏览的教材名
     * @param isbn ISBN码
     * @param pressName 出版社
     */
    private fun bookViewBrowse(bookName: String, isbn: String, pressName: String) {
        val params = linkedMapOf<String, Any>()
        params["view_model"] = 2
        params["view_type"] = 2
        params["book_name"] = bookName
        params["ISBN"] = isbn
        params["press_name"] = pressName

        // The order is reversed here, so defaultParamMap values replace any same-named keys in
        // params.
        vm.addPressBookView(params + AppSettings.defaultParamMap)
    }
}
