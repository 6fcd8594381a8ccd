/*
 * Drives a searchable, paged list of book lists. loadData gathers the search text, one of three
 * sort orders, an optional book-list type and, for type 2, a publisher name into a parameter map
 * and sends it to the view model. startObserve watches the view model's data and either fills or
 * extends the adapter, then finishes the pull-to-refresh layout's refresh or load-more state. The
 * shared page counter is set to 1 before each new query and advanced only after a successful
 * response, so load-more simply asks for the current page. Launch options arrive as intent extras
 * and are applied before the first request, and the publisher comes back from a picker screen as a
 * JSON string.
 */
package com.fenvonix.teacher.ui.booklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityBookListSearchBinding
import com.fenvonix.teacher.adapter.BookListItem1Adapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.clearDrawable
import com.drarero.base.ext.color
import com.drarero.base.ext.color_1a1a1a
import com.drarero.base.ext.color_252525
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.setRightDrawable
import com.drarero.model.CommonBookListItemBean
import com.fenvonix.student.bean.press.PressListItem
import com.dylanc.longan.intentExtras
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

/*
 * @Description: 书单搜索
 */
@AndroidEntryPoint
@PageName("书单搜索")
class BookListSearchActivity : Hilt_BookListSearchActivity<ActivityBookListSearchBinding>() {

    /**
     * Extra keys shared by the start helpers and the intentExtras delegates below; a missing extra
     * falls back to the delegate's default.
     */
    companion object {
        private const val KEY_KEYWORD = "keyKeyword"
        private const val KEY_BOOK_TYPE = "keyBookType"
        private const val KEY_PRESS_NAME = "keyPressName"
        private const val KEY_PRESS_ID = "keyPressId"

        @JvmStatic
        fun startWithKeyword(context: Context, keyword: String) {
            val bundle = bundleOf(
                KEY_KEYWORD to keyword
            )
            val intent = Intent(context, BookListSearchActivity::class.java)
                .putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Fixes the book type to 2, so the screen opens on the publisher type with the publisher
         * label shown and already filled in.
         */
        @JvmStatic
        fun startWithPressName(context: Context, pressName: String, pressId: Int) {
            val bundle = bundleOf(
                KEY_BOOK_TYPE to 2,
                KEY_PRESS_NAME to pressName,
                KEY_PRESS_ID to pressId
            )
            val intent = Intent(context, BookListSearchActivity::class.java)
                .putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * A bookType of 1 selects the comprehensive type and any larger value the publisher type;
         * 0 or below leaves no type selected (see initStartParam).
         */
        @JvmStatic
        fun startWithBookType(context: Context, bookType: Int) {
            val bundle = bundleOf(
                KEY_BOOK_TYPE to bookType
            )
            val intent = Intent(context, BookListSearchActivity::class.java)
                .putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val vm: BookListSearchViewModel by viewModels()

    /**
     * The empty-string and 0 defaults mean "not given"; initStartParam checks for them before
     * applying anything.
     */
    private val startKeyword: String by intentExtras(KEY_KEYWORD, "")

    private val startPressName: String by intentExtras(KEY_PRESS_NAME, "")

    private val startPressId: Int by intentExtras(KEY_PRESS_ID, 0)

    private val startBookType: Int by intentExtras(KEY_BOOK_TYPE, 0)

    /**
     * Built lazily so the click listener is attached once; a tapped row opens a web page titled
     * with the item's title, at the URL built from its id.
     */
    private val adapter: BookListItem1Adapter by lazy {
        BookListItem1Adapter().apply {
            setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    context,
                    getItem(position).title,
                    AppSkipUrlUtil.getBookListUrl(getItem(position).id),
                    true,
                    true
                )
            }
        }
    }

    /**
     * 选中的排序方式
     */
    private var orderField = 1

    /**
     * 书单类型
     */
    private var bookType = 0

    /**
     * 出版社id
     */
    private var pressId = 0

    /**
     * 出版社名称
     */
    private var pressName = ""

    /**
     * Next page to request. Every new query sets it to 1 first and the observer increments it
     * after each success, so once page 1 arrives it is 2 and the next load-more asks for page 2
     * and appends it.
     */
    private var page = 1

    /**
     * Order matters: the start parameters fill the search box and type before loadData reads them,
     * and the refresh listeners are attached before any request goes out.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initStartParam()
        initView()
        initClick()
        loadData()
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // Page 1 replaces the list, later pages append. The refresh/load-more footer is
            // finished only if the layout is in that state; a direct loadData call (search button,
            // sort tabs) only sets the no-more-data state.
            it.success?.let { success ->
                if (page == 1) {
                    // Replaces rather than appends, so an empty first page clears the old results
                    // and shows the empty view set in initView.
                    adapter.setNewInstance(success.records as MutableList<CommonBookListItemBean>)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // Example: with pageCount 3, page 1 finishes normally; with pageCount 1
                        // the layout is marked as having no more data, so load-more stops.
                        if (page < success.pageCount) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    } else {
                        binding.refreshLayout.setNoMoreData(page >= success.pageCount)
                    }
                } else {
                    success.records?.let { adapter.addData(it) }
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page < success.pageCount) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
                // Runs after the page checks above in both branches, so those checks compare the
                // page that was just received.
                page++
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                finishLoadFailed()
            }

            // Error responses toast and stop the spinner; page stays unchanged.
            it.errorWithCode?.let { errorWithCode ->
                toast("请求出错,请稍后重试 ${errorWithCode.msg}")
                finishLoadFailed()
            }
        }
    }

    /**
     * Keyword, type and publisher are applied independently; a press name given without type 2 is
     * stored but not sent, because loadData adds press_name only when bookType is 2.
     */
    private fun initStartParam() {
        if (startKeyword.isNotEmpty()) {
            binding.edSearch.setText(startKeyword)
        }

        // 1 is the comprehensive type; 2 and every larger value fall into the publisher branch,
        // which also shows the publisher label.
        if (startBookType > 0) {
            if (startBookType == 1) {
                //综合书单
                selectSynthesizeBookType()
            } else {
                //出版社书单
                selectPressBookType()
                binding.tvPress.isVisible(true)
            }
        }

        if (startPressName.isNotEmpty()) {
            pressName = startPressName
            binding.tvPress.text = pressName
            pressId = startPressId
        }
    }

    private fun initView() {
        // Load-more keeps page where the observer left it, while refresh, which autoRefresh also
        // triggers, starts again from page 1.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.rvBookList.adapter = adapter
        // Shown whenever the adapter's list is empty, for example after a first page with no
        // records.
        adapter.setEmptyView(R.layout.view_empty_view)
    }

    private fun initClick() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Returning false for empty text leaves the action unhandled. A nonempty query goes
        // through autoRefresh, whose refresh listener resets page again and calls loadData.
        binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
            // 当点击了键盘搜索按钮
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.edSearch.text.toString().trim().isEmpty()) {
                    toast("请输入搜索内容")
                    return@setOnEditorActionListener false
                }
                v.hideSoftInput()
                page = 1
                binding.refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            }
            false
        }

        // Same empty-text check as the keyboard action, but the request is sent directly instead
        // of through autoRefresh, so no refresh header is shown.
        binding.tvSearch.setOnClickListener { v ->
            if (binding.edSearch.text.toString().trim().isEmpty()) {
                toast("请输入搜索内容")
                return@setOnClickListener
            }
            v.hideSoftInput()
            page = 1
            loadData()
        }

        // The current id and name are passed so the picker can show the present choice; its answer
        // arrives in selectPressForResult.
        binding.tvPress.setOnClickListener {
            //选择出版社
            selectPressForResult.launch(
                PressSelect2Activity.getStartIntent(context, pressId.toString(), pressName)
            )
        }

        // 推荐排序
        binding.tvRecommendSort.setOnClickListener {
            // Each sort tab stores its order_field value (1, 2 or 3) and restarts from the first
            // page, keeping the other filters.
            setSortSelect(1)
            page = 1
            loadData()
        }

        // 浏览量排序
        binding.tvBrowseSort.setOnClickListener {
            setSortSelect(2)
            page = 1
            loadData()
        }

        // 收藏数排序
        binding.tvCollectSort.setOnClickListener {
            setSortSelect(3)
            page = 1
            loadData()
        }

        binding.maskView.setOnClickListener {
            //关闭选择界面
            hideBookTypeView()
        }

        // Toggles the type panel based on its current visibility; tapping the mask behind the
        // panel also closes it.
        binding.tvSelectBookListType.setOnClickListener {
            //选择类型
            if (binding.clSelectBookListType.visibility == View.VISIBLE) {
                hideBookTypeView()
            } else {
                showBookTypeView()
            }
        }

        // Tapping the already selected comprehensive type clears it back to 0. In both cases the
        // publisher label is hidden and the list reloads from page 1.
        binding.tvSynthesizeSort.setOnClickListener {
            if (bookType == 1) {
                //取消
                setBookTypeNormal()
            } else {
                //选择综合
                selectSynthesizeBookType()
            }
            binding.tvPress.isVisible(false)
            hideBookTypeView()
            page = 1
            loadData()
        }

        // Toggles between type 2 and no type, and the publisher label shows only while type 2 is
        // selected. The stored publisher is kept on deselect, so it is sent again if type 2 is
        // picked later.
        binding.tvPressSort.setOnClickListener {
            if (bookType == 2) {
                //取消
                setBookTypeNormal()
                binding.tvPress.isVisible(false)
            } else {
                //选择出版社
                selectPressBookType()
                binding.tvPress.isVisible(true)
            }

            page = 1
            hideBookTypeView()
            loadData()
        }

    }

    /**
     * 设置选中的排序
     * @param pos Int
     */
    private fun setSortSelect(pos: Int) {
        // Resets all three tabs first so only the chosen one keeps the theme color. A value
        // outside 1 to 3 highlights nothing but is still stored as orderField.
        setSortNormal()
        when (pos) {
            1 -> {
                //推荐排序点击
                binding.tvRecommendSort.setTextColor(color(R.color.app_color_main_theme))
            }

            2 -> {
                //浏览量
                binding.tvBrowseSort.setTextColor(color(R.color.app_color_main_theme))
            }

            3 -> {
                //收藏数
                binding.tvCollectSort.setTextColor(color(R.color.app_color_main_theme))
            }

            else -> {}
        }
        orderField = pos
    }

    /**
     * 设置排序正常状态
     */
    private fun setSortNormal() {
        binding.tvRecommendSort.setTextColor(color_252525)
        binding.tvBrowseSort.setTextColor(color_252525)
        binding.tvCollectSort.setTextColor(color_252525)
    }

    private fun showBookTypeView() {
        binding.maskView.isVisible(true)
        binding.clSelectBookListType.isVisible(true)
        binding.clSelectBookListType.animation = AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_menu_in);
    }

    private fun hideBookTypeView() {
        binding.maskView.isVisible(false)
        binding.clSelectBookListType.isVisible(false)
        binding.clSelectBookListType.animation = AnimationUtils.loadAnimation(context, com.drarero.core.ui.R.anim.ddm_menu_out);
    }

    /**
     * 选中综合书单
     */
    private fun selectSynthesizeBookType() {
        // Highlights this option and resets the publisher option, so at most one option is marked;
        // bookType is the only value here that loadData reads.
        binding.tvSynthesizeSort.setTextColor(color(R.color.app_color_main_theme))
        binding.tvSynthesizeSort.setLeftDrawable(R.drawable.ic_true_blue)

        binding.tvPressSort.setTextColor(color_1a1a1a)
        binding.tvPressSort.setCompoundDrawables(null, null, null, null)
        bookType = 1
        binding.tvSelectBookListType.text = "综合书单"
        binding.tvSelectBookListType.setTextColor(color(R.color.app_color_main_theme))
        binding.tvSelectBookListType.setRightDrawable(R.drawable.ic_triangle_down_blue_8)

    }

    /**
     * 选中出版社书单
     */
    private fun selectPressBookType() {
        binding.tvPressSort.setTextColor(color(R.color.app_color_main_theme))
        binding.tvPressSort.setLeftDrawable(R.drawable.ic_true_blue)

        binding.tvSynthesizeSort.setTextColor(color_1a1a1a)
        binding.tvSynthesizeSort.clearDrawable()
        bookType = 2
        binding.tvSelectBookListType.text = "出版社书单"
        binding.tvSelectBookListType.setTextColor(color(R.color.app_color_main_theme))
        binding.tvSelectBookListType.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
    }

    /**
     * 取消选中
     */
    private fun setBookTypeNormal() {
        // With type 0, loadData sends neither book_type nor press_name.
        bookType = 0
        binding.tvSelectBookListType.text = "书单类型"
        binding.tvSelectBookListType.setTextColor(color_1a1a1a)
        binding.tvSelectBookListType.setRightDrawable(R.drawable.ic_triangle_down_8)

        binding.tvSynthesizeSort.setTextColor(color_1a1a1a)
        binding.tvSynthesizeSort.clearDrawable()
        binding.tvPressSort.setTextColor(color_1a1a1a)
        binding.tvPressSort.clearDrawable()

    }

    /**
     * Only the state in progress is finished as failed; after a direct loadData call neither state
     * applies and nothing changes.
     */
    private fun finishLoadFailed() {
        if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(false)
        else if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Example: page 2, order 3, text "abc", type 2 and publisher "X" give page, order_field,
        // keywords, book_type and press_name; blank search text leaves out keywords.
        val param = mutableMapOf<String, Any>()
        param["page"] = page
        param["order_field"] = orderField
        if (binding.edSearch.text.toString().trim().isNotEmpty()) {
            param["keywords"] = binding.edSearch.text.toString().trim()
        }
        if (bookType > 0) {
            param["book_type"] = bookType
            if (bookType == 2 && pressName.isNotEmpty()) {
                param["press_name"] = pressName
            }
        }
        // Kotlin's map plus keeps the right-hand value when keys are equal, so a default entry
        // with the same key replaces the one built above.
        val mParam = param + AppSettings.defaultParamMap
        vm.loadBookList(mParam)
    }

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val selectPressForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 10019) {
            result.data?.let { intent ->
                if (intent.getBooleanExtra("selectStatus", false)) {
                    intent.getStringExtra("selectedPressItem")?.let {
                        //选择出版社
                        val gson: Gson = GsonBuilder().create()
                        val selectPressItem = gson.fromJson<PressListItem>(it, object : TypeToken<PressListItem>() {}.type)
                        onSelectPressFinish(selectPressItem)
                    }
                } else {
                    onCancelPress()
                }
            }
        }
    }

    /**
     * autoRefresh fires the refresh listener, which resets page to 1 and reloads using the new
     * press name.
     */
    private fun onSelectPressFinish(data: PressListItem) {
        pressId = data.pressId
        pressName = data.pressName
        binding.tvPress.text = pressName
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Clearing the name makes loadData leave out press_name while the type stays 2.
     */
    private fun onCancelPress() {
        pressId = 0
        pressName = ""
        binding.tvPress.text = "点击选择出版社"
        binding.refreshLayout.autoRefresh()
    }

}
