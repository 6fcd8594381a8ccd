/*
 * Shows a paged, searchable list of book lists that can be sorted and filtered by book-list type
 * and by press, and opens a tapped entry in a web page. Starting extras are read lazily, applied
 * to the views in initStartParam, and then the first request is sent. loadData builds the query
 * from shared state: page, orderField, the search text, bookType and pressName. startObserve
 * either replaces the list or appends to it, then advances page. Every action that should rebuild
 * the list has to reset page to 1 before loading. Events received through EventBus update the
 * press filter and start a refresh.
 */
package com.fenvonix.student.ui.activity.booklist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BookListItem1Adapter
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityBookListSearchBinding
import com.fenvonix.student.ext.color
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.ext.setRightDrawable
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.ui.activity.press.PressSelect2Activity
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class BookListSearchActivity : Hilt_BookListSearchActivity<ActivityBookListSearchBinding>() {
    /**
     * Extra keys that the start helpers write and the lazy properties below read back.
     */
    companion object {
        private const val KEY_KEYWORD = "keyKeyword"
        private const val KEY_PRESS_NAME = "keyPressName"
        private const val KEY_PRESS_ID = "keyPressId"
        private const val KEY_BOOK_TYPE = "keyBookType"

        /**
         * Sends only a keyword, so startBookType stays 0 and no type filter is applied at start.
         */
        @JvmStatic
        fun startWithKeyword(context: Context, keyword: String) {
            val intent = Intent(context, BookListSearchActivity::class.java)
            intent.putExtra(KEY_KEYWORD, keyword)
            context.startActivity(intent)
        }

        /**
         * Type 2 is put next to the press name so that initStartParam opens the screen in press
         * mode with the press label shown.
         */
        @JvmStatic
        fun startWithPressName(context: Context, pressName: String, pressId: Int) {
            val intent = Intent(context, BookListSearchActivity::class.java)
            intent.putExtra(KEY_BOOK_TYPE, 2)
            intent.putExtra(KEY_PRESS_NAME, pressName)
            intent.putExtra(KEY_PRESS_ID, pressId)
            context.startActivity(intent)
        }

        /**
         * A value of 1 selects the synthesized type, any other positive value selects press mode,
         * and 0 or less leaves all types.
         */
        @JvmStatic
        fun startWithBookType(context: Context, bookType: Int) {
            val intent = Intent(context, BookListSearchActivity::class.java)
            intent.putExtra(KEY_BOOK_TYPE, bookType)
            context.startActivity(intent)
        }
    }

    private val vm: BookListSearchViewModel by viewModels()

    /**
     * The next page to request. The observer raises it after each success, so once page 1 has
     * loaded it holds 2 and load-more asks for page 2.
     */
    private var page = 1
    /**
     * Falls back to "" when the extra is missing or is not a String.
     */
    private val keyword: String by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.get(KEY_KEYWORD) as? String ?: "" }
    private var orderField = 1 //排序方式: 1推荐;2浏览量;3收藏量

    /**
     * 出版社相关
     */
    private var pressName = ""
    private val startPressName: String by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.get(KEY_PRESS_NAME) as? String ?: "" }
    /**
     * Falls back to 0 when the extra is absent or is not an Int.
     */
    private val startPressId: Int by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.get(KEY_PRESS_ID) as? Int ?: 0 }

    /**
     * 书单类型: 0 或 null 默认所有; 1 综合书单; 2 出版社书单
     */
    private var bookType = 0
    private val startBookType: Int by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.get(KEY_BOOK_TYPE) as? Int ?: 0 }

    /**
     * Created lazily. A click opens the web page with the item's title and a URL built from its
     * id.
     */
    private val adapter: BookListItem1Adapter by lazy {
        BookListItem1Adapter().apply {
            setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    context, getItem(position).title, KtSettings.getBookListUrl(
                        getItem(position).id
                    ), true, true
                )
            }
        }
    }

    /**
     * The order matters. Registering first lets events arrive, and initStartParam must run before
     * loadData so the first request carries the keyword, type and press.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initStartParam()
        initView()
        initClick()
        loadData()
    }

    /**
     * Example with last_page 3: page 1 loads and page becomes 2; page 2 calls finishLoadMore(true)
     * and page becomes 3; page 3 calls finishLoadMoreWithNoMoreData and page becomes 4.
     */
    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    adapter.setNewInstance(data.data as MutableList<RecommendBookListItemBean>)
                    // Refreshing means the request came from a pull or from autoRefresh. A direct
                    // loadData from a button leaves the layout idle, so only the no-more-data flag
                    // is updated.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page < data.last_page) binding.refreshLayout.finishRefresh(true)
                        else binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.setNoMoreData(page >= data.last_page)
                    }
                } else {
                    // page is above 1 here, so the results are appended to the rows already shown.
                    adapter.addData(data.data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page < data.last_page) binding.refreshLayout.finishLoadMore(true)
                        else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // Raised only on success. After a failure page stays the same, so a retry asks for
                // the same page.
                page++
            }

            // tipErrorMsg is shown as it is. errorMsg shows a generic message and sends the detail
            // to the log.
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                finishLoadFailed()
            }

            it.errorMsg?.let { msg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求出错${msg}")
                finishLoadFailed()
            }
        }
    }

    private fun initStartParam() {
        // loadData reads the keyword from this field rather than from the extra, so the user can
        // edit it later.
        if (keyword.isNotEmpty()) binding.edSearch.setText(keyword)

        if (startBookType > 0) {
            if (startBookType == 1) selectSynthesizeBookType()
            else {
                selectPressBookType()
                binding.tvPress.isVisible(true)
            }
        }

        // The press name is applied whatever the type, but loadData sends it only when bookType is
        // 2.
        if (startPressName.isNotEmpty()) {
            pressName = startPressName
            binding.tvPress.text = pressName
            pressId = startPressId
        }
    }

    private fun initView() {
        // Load-more reuses the current page, while refresh resets it to 1 so the observer replaces
        // the list.
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

        binding.rvBookList.adapter = adapter
        // Shown when the adapter holds no items, for example after page 1 returns an empty list.
        adapter.setEmptyView(R.layout.view_empty_view)
    }

    private fun initClick() {
        //返回
        binding.ivBack.setOnClickListener { finish() }

        //搜索
        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input shows a toast and returns false, so the editor action is not
                // consumed.
                if (binding.edSearch.text.toString().trim().isEmpty()) {
                    toast("请输入搜索内容")
                    return@setOnEditorActionListener false
                }
                v.hideSoftInput()
                page = 1
                // autoRefresh runs the refresh listener, which loads page 1 and puts the layout in
                // Refreshing so the observer finishes the refresh.
                binding.refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Calls loadData directly without autoRefresh, so the observer takes the setNoMoreData
        // branch.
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
            // Passes the current id and name so the selection screen can show what is already
            // chosen.
            PressSelect2Activity.start(context, pressId.toString(), pressName)
        }

        //排序 推荐,浏览,收藏
        binding.tvRecommendSort.setOnClickListener {
            // Each sort button stores its order value and reloads from page 1, with no check on
            // the search text.
            setSortSelect(1)
            page = 1
            loadData()
        }

        binding.tvBrowseSort.setOnClickListener {
            setSortSelect(2)
            page = 1
            loadData()
        }

        binding.tvCollectSort.setOnClickListener {
            setSortSelect(3)
            page = 1
            loadData()
        }

        //选择书单类型
        binding.maskView.setOnClickListener { hideBookTypeView() }

        binding.tvSelectBookListType.setOnClickListener {
            // A single button both opens and closes the type menu, depending on whether it is
            // visible.
            if (binding.clSelectBookListType.visibility == View.VISIBLE) {
                hideBookTypeView()
            } else {
                showBookTypeView()
            }
        }

        //综合书单
        binding.tvSynthesizeSort.setOnClickListener {
            // Tapping the type that is already selected clears it back to 0. The press label is
            // hidden in both branches.
            if (bookType == 1) {
                setBookTypeNormal()
                //取消书单类型选择
            } else {
                selectSynthesizeBookType()
            }

            binding.tvPress.isVisible(false)
            hideBookTypeView()
            page = 1
            loadData()
        }

        //出版社书单
        binding.tvPressSort.setOnClickListener {
            // Acts as a toggle: clearing hides the press label, and selecting shows it so a press
            // can be chosen.
            if (bookType == 2) {
                setBookTypeNormal()
                //取消选择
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

    /**
     * 设置选中的排向方式
     */
    private fun setSortSelect(pos: Int) {
        // All three are reset before one is highlighted. A pos outside 1 to 3 leaves none
        // highlighted but is still stored in orderField.
        setSortNormal()
        if (pos == 1) {
            binding.tvRecommendSort.setTextColor(color(R.color.app_color_main_theme))
        } else if (pos == 2) {
            binding.tvBrowseSort.setTextColor(color(R.color.app_color_main_theme))
        } else if (pos == 3) {
            binding.tvCollectSort.setTextColor(color(R.color.app_color_main_theme))
        }
        orderField = pos
    }

    /**
     * 重置排向选中
     */
    private fun setSortNormal() {
        binding.tvRecommendSort.setTextColor(Color.parseColor("#ff252525"))
        binding.tvBrowseSort.setTextColor(Color.parseColor("#ff252525"))
        binding.tvCollectSort.setTextColor(Color.parseColor("#ff252525"))
    }

    /**
     * 显示书单类型选择
     */
    private fun showBookTypeView() {
        binding.maskView.isVisible(true)
        binding.clSelectBookListType.isVisible(true)
        // The in animation is set after the menu becomes visible.
        binding.clSelectBookListType.animation =
            AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
    }

    /**
     * 隐藏书单类型选择
     */
    private fun hideBookTypeView() {
        binding.maskView.isVisible(false)
        binding.clSelectBookListType.isVisible(false)
        // The menu is hidden and given its out animation, and the mask goes with it.
        binding.clSelectBookListType.animation =
            AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
    }

    /**
     * 选择综合书单
     */
    private fun selectSynthesizeBookType() {
        // Marks the synthesized item, clears the press item and shows the choice in the header, so
        // the two types are never both marked.
        binding.tvSynthesizeSort.setTextColor(color(R.color.app_color_main_theme))
        binding.tvSynthesizeSort.setLeftDrawable(R.drawable.ic_true_blue)
        binding.tvPressSort.setTextColor(Color.parseColor("#ff1a1a1a"))
        binding.tvPressSort.setCompoundDrawables(null, null, null, null)
        bookType = 1
        binding.tvSelectBookListType.text = "综合书单"
        binding.tvSelectBookListType.setTextColor(color(R.color.app_color_main_theme))
        binding.tvSelectBookListType.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
    }

    /**
     * 选择出版社书单
     */
    private fun selectPressBookType() {
        binding.tvPressSort.setTextColor(color(R.color.app_color_main_theme))
        binding.tvPressSort.setLeftDrawable(R.drawable.ic_true_blue)
        binding.tvSynthesizeSort.setTextColor(Color.parseColor("#ff1a1a1a"))
        binding.tvSynthesizeSort.setCompoundDrawables(null, null, null, null)
        bookType = 2
        binding.tvSelectBookListType.text = "出版社书单"
        binding.tvSelectBookListType.setTextColor(color(R.color.app_color_main_theme))
        binding.tvSelectBookListType.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
    }

    /**
     * 重置书单类型选择
     */
    private fun setBookTypeNormal() {
        // Returns to all types and clears the marks on both menu items.
        bookType = 0
        binding.tvSelectBookListType.text = "书单类型"
        binding.tvSelectBookListType.setTextColor(Color.parseColor("#ff1a1a1a"))
        binding.tvSelectBookListType.setRightDrawable(R.drawable.ic_triangle_down_8)

        binding.tvSynthesizeSort.setTextColor(Color.parseColor("#ff1a1a1a"))
        binding.tvSynthesizeSort.setCompoundDrawables(null, null, null, null)
        binding.tvPressSort.setTextColor(Color.parseColor("#ff1a1a1a"))
        binding.tvPressSort.setCompoundDrawables(null, null, null, null)
    }

    /**
     * Ends only whichever state is active. A failed request started directly by loadData leaves
     * the layout as it was.
     */
    private fun finishLoadFailed() {
        if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(false)
        else if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
    }

    /**
     * page and order_field are always sent. The other keys are added only when they have values.
     */
    private fun loadData() {
        val map = mutableMapOf<String, Any?>()
        map["page"] = page
        map["order_field"] = orderField

        //非必填参数 搜索关键词
        val keywords = binding.edSearch.text.toString().trim()
        // A blank search box leaves out the key entirely, so the request is not filtered by
        // keyword.
        if (keywords.isNotEmpty()) map["keywords"] = keywords

        //非必填参数 book_type
        //书单类型: 1整合书单; 2出版社书单
        if (bookType > 0) {
            map["book_type"] = bookType
            // pressId is never sent. The press filter goes only by name, and only in press mode.
            if (bookType == 2 && pressName.isNotEmpty()) {
                map["press_name"] = pressName
            }
        }
        // With Kotlin's map plus, entries on the right win when keys repeat, so defaultParamMap
        // overrides any keys that are the same.
        vm.loadBookList(map + KtSettings.defaultParamMap)
    }

    /**
     * 选择出版社
     */
    private var pressId = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        // Stores the chosen press, shows its name, and reloads from page 1 through the refresh
        // listener.
        pressId = data.press_id
        pressName = data.press_name
        binding.tvPress.text = pressName
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 取消选择出版社
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        // Only a cancel flag of true clears the press and reloads. Other events are ignored.
        if (data.cancel) {
            pressId = 0
            pressName = ""
            binding.tvPress.text = "点击选择出版社"
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if registered, which keeps EventBus from holding on to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

}
