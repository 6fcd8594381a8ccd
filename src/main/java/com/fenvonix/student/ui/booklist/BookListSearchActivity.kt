/*
 * Shows a searchable, paged list of book lists, where each row opens that list's web page. Launch
 * extras seed the keyword, book type and press. After that, the sort tabs, the type dropdown, the
 * search box and press events update the filter fields. loadData turns those fields into a request
 * for the view model. startObserve either replaces or appends the returned rows and moves page
 * forward. Press choices arrive as EventBus events, so the activity registers in mOnCreate and
 * unregisters in onDestroy.
 */
package com.fenvonix.student.ui.booklist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BookListItem1Adapter
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityBookListSearchBinding
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.ui.press.PressSelect2Activity
import com.cyronia.base.ext.color
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setLeftDrawable
import com.cyronia.base.ext.setRightDrawable
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 书单搜索页面
 */
@AndroidEntryPoint
class BookListSearchActivity : Hilt_BookListSearchActivity<ActivityBookListSearchBinding>() {

    /**
     * Requests go out through loadBookList, and their results come back through vm.data, which
     * startObserve handles.
     */
    private val vm by viewModels<BookListSearchViewModel>()

    /**
     * A tap on a row opens the web page for that row's id, with the row title as the page title.
     */
    private val adapter: BookListItem1Adapter by lazy {
        BookListItem1Adapter().apply {
            setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(context, getItem(position).title,
                    KtSettings.getBookListUrl(getItem(position).id), true, true)
            }
        }
    }

    /**
     * A missing extra, or one of the wrong type, falls back to "". The startPressName,
     * startPressId and startBookType extras below fall back to "" or 0 in the same way.
     */
    private val keyword: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_KEYWORD) as? String ?: "" }

    private val startPressName: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_PRESS_NAME) as? String ?: "" }

    private val startPressId: Int by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_PRESS_ID) as? Int ?: 0 }

    /**
     * 0 selects no type, 1 selects the synthesize type, and any other positive value selects the
     * press type (see initStartParam).
     */
    private val startBookType: Int by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_BOOK_TYPE) as? Int ?: 0 }

    /**
     * 0 means no filter, 1 is the synthesize type and 2 is the press type. book_type is sent only
     * when this is above 0.
     */
    private var bookType = 0    // 书单类型
    private var pressId = 0     // 出版社id
    private var pressName = ""  // 出版社名称

    private var orderField = 1  // 1推荐 2浏览 3收藏
    /**
     * The next page to request. Every new search resets it to 1, and only a successful result
     * advances it. For example, page 1 succeeds, page becomes 2, and a load-more then asks for
     * page 2.
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Registers first so that onPressFinish and onCancelPress can receive events for the whole
        // life of the activity.
        EventBus.getDefault().register(this)
        initStartParam()
        initView()
        initClick()
        // Runs last, so the keyword, book type and press set by initStartParam are already in
        // place when the first request is built.
        loadData()
    }

    override fun startObserve() {
        vm.data.observe(this) { result ->
            result.success?.run {
                // page == 1 means the result answers a fresh search, so it replaces the list
                // rather than appending to it.
                if (page == 1) {
                    adapter.setNewInstance(data as MutableList<RecommendBookListItemBean>)
                    // finishRefresh runs only when the layout is in the refreshing state. Searches
                    // started by tvSearch or the sort tabs call loadData directly, so for them only
                    // the no-more-data state is set.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // Example: on page 1 with last_page 3, the refresh finishes normally. With
                        // last_page 1, it finishes with no more data.
                        if (page < last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    } else {
                        // This also clears the no-more-data flag when more pages exist, so
                        // load-more works again after an earlier search hit the end.
                        binding.refreshLayout.setNoMoreData(page >= last_page)
                    }
                } else {
                    adapter.addData(data)
                    // finishLoadMore applies only while a load-more is active. Example: page 2
                    // with last_page 2 ends with no more data.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page < last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                // Runs after the comparisons above, so those checks use the page that was just
                // loaded.
                page++
            }
            // On an error page is not advanced, so the next load-more asks for the same page
            // again.
            result.tipErrorMsg?.run { toast(this); finishLoadFailed() }
            result.errorMsg?.run {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG,"请求出错$this")
                finishLoadFailed()
            }
        }
    }

    private fun initStartParam() {
        if (keyword.isNotEmpty()) {
            binding.edSearch.setText(keyword)
        }
        // startWithPressName passes type 2, so that launch path also shows the press selector.
        if (startBookType > 0) {
            if (startBookType == 1) {
                selectSynthesizeBookType()
            } else {
                selectPressBookType()
                binding.tvPress.isVisible(true)
            }
        }
        // The press is applied only when a name was passed. The id is copied together with the
        // name.
        if (startPressName.isNotEmpty()) {
            pressName = startPressName
            binding.tvPress.text = pressName
            pressId = startPressId
        }
    }

    private fun initView() {
        binding.refreshLayout.apply {
            // Loads the current page, which the observer has already advanced past the last loaded
            // page.
            setOnLoadMoreListener {
                loadData()
            }
            setOnRefreshListener {
                page = 1
                loadData()
            }
        }
        binding.rvBookList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)
    }

    private fun initClick() {
        binding.ivBack.setOnClickListener { finish() }
        // Keyboard search goes through autoRefresh. That puts the layout in the refreshing state
        // and fires the refresh listener, which resets page and calls loadData. Empty input
        // returns false, so the event is not consumed.
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {  // 点击键盘“搜索”
                if (binding.edSearch.text.toString().trim().isEmpty()) {
                    toast("请输入搜索内容")
                    return@setOnEditorActionListener false
                }
                v.hideSoftInput()
                page = 1
                binding.refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Unlike keyboard search, this calls loadData directly, so the observer only sets the
        // no-more-data state.
        binding.tvSearch.setOnClickListener {
            if (binding.edSearch.text.toString().trim().isEmpty()) {
                toast("请输入搜索内容")
                return@setOnClickListener
            }
            it.hideSoftInput()
            page = 1
            loadData()
        }
        binding.tvPress.setOnClickListener {
            // The chosen press is not read back here. It only takes effect through onPressFinish
            // or onCancelPress.
            PressSelect2Activity.start(context, pressId.toString(), pressName)
        }

        binding.tvRecommendSort.setOnClickListener {  // 推荐排序
            // Each sort tab stores its order and restarts the search from page 1.
            setSortSelect(1)
            page = 1
            loadData()
        }
        binding.tvBrowseSort.setOnClickListener {  // 浏览排序
            setSortSelect(2)
            page = 1
            loadData()
        }
        binding.tvCollectSort.setOnClickListener {  // 收藏排序
            setSortSelect(3)
            page = 1
            loadData()
        }

        // Tapping the mask closes the type dropdown, just like tapping tvSelectBookListType again.
        binding.maskView.setOnClickListener { hideBookTypeView() }
        binding.tvSelectBookListType.setOnClickListener {
            if (binding.clSelectBookListType.visibility == View.VISIBLE) {
                hideBookTypeView()
            } else {
                showBookTypeView()
            }
        }
        binding.tvSynthesizeSort.setOnClickListener {  // 综合书单
            // Tapping the type that is already selected clears the type filter. The press selector
            // is hidden in both cases.
            if (bookType == 1) {
                setBookTypeNormal()
            } else {
                selectSynthesizeBookType()
            }
            binding.tvPress.isVisible(false)
            hideBookTypeView()
            page = 1
            loadData()
        }
        binding.tvPressSort.setOnClickListener {  // 出版社书单
            // Turning the press type off keeps pressName. It is simply not sent, because
            // press_name is added only when bookType is 2.
            if (bookType == 2) {
                setBookTypeNormal()
                binding.tvPress.isVisible(false)
            } else {
                selectPressBookType()
                binding.tvPress.isVisible(true)
            }
            page = 1
            hideBookTypeView()
            loadData()
        }
    }

    // 设置排序-选中效果
    private fun setSortSelect(pos: Int) {
        // Clears all three tabs first so that only one stays highlighted. A pos outside 1–3 leaves
        // none highlighted but is still stored in orderField.
        setSortNormal()
        when (pos) {
            1 -> binding.tvRecommendSort.setTextColor(color(R.color.app_color_main_theme))
            2 -> binding.tvBrowseSort.setTextColor(color(R.color.app_color_main_theme))
            3 -> binding.tvCollectSort.setTextColor(color(R.color.app_color_main_theme))
        }
        orderField = pos
    }

    // 设置排序-取消选中状态
    private fun setSortNormal() {
        binding.tvRecommendSort.setTextColor(Color.parseColor("#ff252525"))
        binding.tvBrowseSort.setTextColor(Color.parseColor("#ff252525"))
        binding.tvCollectSort.setTextColor(Color.parseColor("#ff252525"))
    }

    // 显示书单类型选择view
    private fun showBookTypeView() {
        binding.maskView.isVisible(true)
        binding.clSelectBookListType.isVisible(true)
        // The view is made visible before its animation is set. In hideBookTypeView the view is
        // hidden first.
        binding.clSelectBookListType.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
    }

    private fun hideBookTypeView() {
        binding.maskView.isVisible(false)
        binding.clSelectBookListType.isVisible(false)
        binding.clSelectBookListType.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
    }

    // 选择综合书单
    private fun selectSynthesizeBookType() {
        binding.tvSynthesizeSort.setTextColor(color(R.color.app_color_main_theme))
        binding.tvSynthesizeSort.setLeftDrawable(R.drawable.ic_true_blue)
        binding.tvPressSort.setTextColor(Color.parseColor("#ff1a1a1a"))
        // Passing null for all four drawables removes the check icon from the type that is not
        // selected.
        binding.tvPressSort.setCompoundDrawables(null,null, null, null)
        bookType = 1
        binding.tvSelectBookListType.text = "综合书单"
        binding.tvSelectBookListType.setTextColor(color(R.color.app_color_main_theme))
        binding.tvSelectBookListType.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
    }

    // 选择出版社书单
    private fun selectPressBookType() {
        binding.tvPressSort.setTextColor(color(R.color.app_color_main_theme))
        binding.tvPressSort.setLeftDrawable(R.drawable.ic_true_blue)
        binding.tvSynthesizeSort.setTextColor(Color.parseColor("#ff1a1a1a"))
        binding.tvSynthesizeSort.setCompoundDrawables(null,null, null, null)
        bookType = 2
        binding.tvSelectBookListType.text = "出版社书单"
        binding.tvSelectBookListType.setTextColor(color(R.color.app_color_main_theme))
        binding.tvSelectBookListType.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
    }

    // 取消选中状态
    private fun setBookTypeNormal() {
        // With bookType at 0, loadData sends neither book_type nor press_name.
        bookType = 0
        binding.tvSelectBookListType.text = "书单类型"
        binding.tvSelectBookListType.setTextColor(Color.parseColor("#ff1a1a1a"))
        binding.tvSelectBookListType.setRightDrawable(R.drawable.ic_triangle_down_8)
        binding.tvSynthesizeSort.setTextColor(Color.parseColor("#ff1a1a1a"))
        binding.tvSynthesizeSort.setCompoundDrawables(null,null, null, null)
        binding.tvPressSort.setTextColor(Color.parseColor("#ff1a1a1a"))
        binding.tvPressSort.setCompoundDrawables(null,null, null, null)
    }

    private fun finishLoadFailed() {
        // Closes whichever gesture is active with a failure. Loads started by tvSearch, the sort
        // tabs or the type options leave the layout in neither state, so nothing changes for them.
        if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(false)
        else if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
    }

    private fun loadData() {
        val param = mutableMapOf<String, Any>()
        param["page"] = page
        param["order_field"] = orderField
        // The keyword is trimmed and sent only when it is not blank.
        if (binding.edSearch.text.toString().trim().isNotEmpty()) {
            param["keywords"] = binding.edSearch.text.toString().trim()
        }
        if (bookType > 0) {  // 书单类型
            param["book_type"] = bookType
            // Only the press name is sent. pressId is used only when the press picker is opened.
            if (bookType == 2 && pressName.isNotEmpty()) {
                param["press_name"] = pressName
            }
        }
        // Map plus builds a new map. On a duplicate key, the entry from getDefaultParamMap wins.
        vm.loadBookList(param + KtSettings.getDefaultParamMap())
    }

    /**
     * 选择出版社之后-接收出版社数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        pressId = data.press_id
        pressName = data.press_name
        binding.tvPress.text = pressName

        // autoRefresh fires the refresh listener, which resets page to 1 before loading.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 取消选择出版社
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        // Only a cancel value of true clears the press. An event with false is ignored.
        if (data.cancel) {
            pressId = 0
            pressName = ""
            binding.tvPress.text = "点击选择出版社"

            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check means unregister is called only while the activity is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val KEY_KEYWORD = "keyKeyword"
        private const val KEY_PRESS_NAME = "keyPressName"
        private const val KEY_PRESS_ID = "keyPressId"
        /**
         * Any value other than 1 or 2 that is still positive is treated as the press type by
         * initStartParam.
         */
        private const val KEY_BOOK_TYPE = "keyBookType"  // 1:综合  2:出版社

        /**
         * 启动页面（搜索书单）
         */
        @JvmStatic
        fun startWithKeyword(context: Context, keyword: String) {
            val start = Intent(context, BookListSearchActivity::class.java)
            // No book type is passed, so the search starts with the keyword and no type filter.
            start.putExtras(bundleOf(KEY_KEYWORD to keyword))
            context.startActivity(start)
        }

        @JvmStatic
        fun startWithPressName(context: Context, pressName: String, pressId: Int) {
            val start = Intent(context, BookListSearchActivity::class.java)
            // The book type is fixed at 2 here, so the press type is preselected along with the
            // given press.
            start.putExtras(bundleOf(KEY_BOOK_TYPE to 2,
                KEY_PRESS_NAME to pressName, KEY_PRESS_ID to pressId))
            context.startActivity(start)
        }

        @JvmStatic
        fun startWithBookType(context: Context, bookType: Int) {
            val start = Intent(context, BookListSearchActivity::class.java)
            // bookType is passed through unchanged. A value of 0 or below leaves no type selected.
            start.putExtras(bundleOf(KEY_BOOK_TYPE to bookType))
            context.startActivity(start)
        }
    }
}
