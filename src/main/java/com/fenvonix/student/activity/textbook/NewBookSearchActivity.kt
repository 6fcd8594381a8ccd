/*
 * Shows paged search results for new books. It reads a keyword and open type passed through start,
 * queries getNewBookSearch, and lists the results in a pull-to-refresh list with a drop-down sort
 * menu, a press filter and a condition filter. Refresh and load-more share one request builder,
 * getParamMap. It reads the page, sort id, press id and condition pairs held in fields, so each
 * filter change only updates those fields and calls autoRefresh. Press and condition choices
 * arrive as EventBus events on the main thread, so the activity registers in mOnCreate and
 * unregisters in onDestroy.
 */
package com.fenvonix.student.activity.textbook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.activity.press.PressSelect2Activity
import com.fenvonix.student.activity.quickbook.BookDetailActivity
import com.fenvonix.student.adapter.help.LineRecycleViewDivider
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.adapter.textbook.NewBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.course.TextbookShortData
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.bean.textbook.NewBook
import com.fenvonix.student.bean.textbook.NewBookItemBean
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivityNewBookSearchBinding
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewBookSearchActivity : BaseBindingActivity<ActivityNewBookSearchBinding>() {

    private var keyword: String? = null
    /**
     * Sent as the from parameter. It is read from the launch bundle with a default of 1, and reset
     * to 1 after each keyboard search.
     */
    private var openType = 0
    /**
     * Created lazily on first use in initRecycle. Tapping a row opens the book's detail page with
     * its ISBN, this page's name and a 1-based position, so the first row sends 1.
     */
    private val bookAdapter by lazy {
        NewBookAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                BookDetailActivity.startActivity(context, "1", item.isbn, "", "", "3",activityName(), position + 1)
            }
        }
    }
    /**
     * Set by onPressFinish and cleared to an empty string by onCancelPress. Both press fields are
     * handed back to PressSelect2Activity when it opens.
     */
    private var pressId: String? = null
    private var pressName: String? = null

    /**
     * True while the sort drop-down and its mask are visible. showShortMenu and closeShortMenu
     * only act when it has the opposite value, so a second call in a row does nothing.
     */
    private var isShowMenu = false
    /**
     * Index of the selected sort row. selectPos uses it to clear the old selection, and
     * closeShortMenu uses it to pick the label colour.
     */
    private var shortSelectLastPos = 0
    private var shortId = "1" //"1推荐排序,2关注最多"
    /**
     * Built in a property initializer, but its click lambda only runs on a tap, after binding is
     * ready. Tapping the row that is already selected just closes the menu without reloading.
     * Tapping any other row selects it, closes the menu, and lets autoRefresh run refresh with the
     * new order.
     */
    private val shortAdapter = TextbookShortAdapter().apply {
        setNewInstance(
            mutableListOf(
                TextbookShortData("推荐排序", "1", true),
                TextbookShortData("关注最多", "2")
            )
        )
        setOnItemClickListener { _, _, position ->
            val data = getItem(position)
            if (data.isSelect) {
                closeShortMenu()
                return@setOnItemClickListener
            }
            selectPos(position)
            closeShortMenu()
            binding.refreshLayout.autoRefresh()
        }
    }
    /**
     * Holds the next page to request. refresh resets it to 1 and each successful response adds 1,
     * so after a refresh the first load-more asks for page 2. A failed request leaves it
     * unchanged, so the same page is asked for again.
     */
    private var page = 1
    /**
     * Holds extra filter pairs from the condition events. getParamMap adds them last, so a pair
     * with the same key as a built-in parameter replaces that parameter.
     */
    private val oldParams = mutableListOf<RequestParamBean>()

    /**
     * The order matters. The bundle must be read before initClick puts the keyword in the search
     * box, and the adapters must be attached before refresh fills them.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getBundle()
        initClick()
        initRefreshLayout()
        initRecycle()
        refresh()
    }

    /**
     * Throws if the activity was started without the bundle that start builds, so it must be
     * launched through start.
     */
    private fun getBundle() {
        val bundle = intent.getBundleExtra(KEYWORD_BUNDLE)
        bundle?.run {
            keyword = getString(KEYWORD, "")
            openType = getInt(OPEN_TYPE, 1)
        } ?: let {
            throw RuntimeException("缺少必要参数,请使用静态方法")
        }
    }

    private fun initClick() {
        binding.apply {
            edSearch.setText(keyword)
            tvCancel.setOnClickListener { finish() }
            edSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Shows the clear button as soon as the box has text and hides it when the text
                // becomes empty.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        if (ivClearText.visibility == View.GONE) {
                            ivClearText.visibility = View.VISIBLE
                        }
                    } else {
                        ivClearText.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
            ivClearText.setOnClickListener {
                binding.edSearch.setText("")
                binding.ivClearText.visibility = View.GONE
            }
            // On the keyboard's search action, the trimmed text is saved to history with the
            // current openType before openType is reset to 1, so only the first search keeps the
            // launch type. The request itself sends the untrimmed box text.
            edSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Strips every leading and trailing character at or below the space code, not
                    // only spaces.
                    val text = edSearch.text.toString().trim { it <= ' ' }
                    UserSearchHistoryUtils.saveSearchHistory(context, text, openType)
                    openType = 1
                    refresh()
                    return@setOnEditorActionListener true
                }
                false
            }
        }
    }

    private fun initRefreshLayout() {
        binding.apply {
            refreshLayout.apply {
                setRefreshHeader(ClassicsHeader(context))
                setRefreshFooter(ClassicsFooter(context))
                // A pull-down and the autoRefresh calls elsewhere all end in refresh; pulling up
                // calls loadMore.
                setOnRefreshListener { refresh() }
                setOnLoadMoreListener { loadMore() }
            }
        }
    }

    private fun initRecycle() {
        bookAdapter.apply {
            // Inflated without attaching it to the root, so that the adapter can hold the view
            // itself.
            setEmptyView(layoutInflater.inflate(R.layout.layout_no_data, binding.root as ViewGroup?, false))
        }
        binding.apply {
            textbookRecycle.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = bookAdapter
                // The first two arguments are 1dp and 16dp converted to pixels; at density 3 that
                // gives 3 and 48.0.
                addItemDecoration(
                    LineRecycleViewDivider(
                        (resources.displayMetrics.density * 1).toInt(),
                        (resources.displayMetrics.density * 16).toInt().toFloat(),
                        ContextCompat.getColor(context, R.color.black_1a)
                    )
                )
            }
            sortRecycle.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = shortAdapter
            }
        }
        // Row 0 already starts selected. This call clears and reselects it, which also writes
        // shortId and the sort label before the first request.
        selectPos(0)
    }

    /**
     * Dispatches clicks by view id. The mask closes an open menu and the sort label toggles it.
     * The press and screen labels open their pickers with the current press and condition values,
     * and type 1 matches the only type onConditionFinish handles.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.maskView -> if (isShowMenu) closeShortMenu()
            R.id.tvSort -> if (isShowMenu) closeShortMenu() else showShortMenu()
            R.id.tvPress -> PressSelect2Activity.start(context, pressId, pressName)
            R.id.tvScreen -> ConditionActivity.start(context, 1, oldParams)
        }
    }

    /**
     * Loads page 1 with a progress indicator. A response with error 200 and data replaces the
     * whole list; load equal to 1 keeps load-more enabled, and any other value marks the end of
     * the results.
     */
    private fun refresh() {
        showProgress(true)
        page = 1
        RetrofitClient.inStance.service.getNewBookSearch(getParamMap(openType, binding.edSearch.text.toString()))
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<NewBook>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: BaseObjectBean<NewBook>) {
                    if (bean.error == 200) {
                        bean.data?.run {
                            page++
                            if (load == 1) binding.refreshLayout.finishRefresh(true) else binding.refreshLayout.finishRefreshWithNoMoreData()
                            bookAdapter.setNewInstance(data as MutableList<NewBookItemBean>)
                        }
                        // A 200 response with no data still stops a running pull-down, marking it
                        // as failed.
                        if (bean.data == null && binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(false)
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(false)
                    }
                }

                // The progress indicator is hidden here and in onComplete, so it is cleared
                // whether the stream ends normally or with an error.
                override fun onError(e: Throwable) {
                    if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(false)
                    showProgress(false)
                }

                override fun onComplete() = showProgress(false)
            })
    }

    /**
     * Requests the current value of page and appends the results. Unlike refresh, it shows no
     * progress indicator, and a 200 response with null data changes nothing. On failure it only
     * stops a load that is still running.
     */
    private fun loadMore() {
        RetrofitClient.inStance.service.getNewBookSearch(getParamMap(openType, binding.edSearch.text.toString()))
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<NewBook>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: BaseObjectBean<NewBook>) {
                    if (bean.error == 200) {
                        bean.data?.run {
                            page++
                            if (load == 1) binding.refreshLayout.finishLoadMore(true) else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            bookAdapter.addData(data)
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
                    }
                }

                override fun onError(e: Throwable) {
                    if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(false)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Example: with page 2, order 1, no press and one condition pair, the map holds page, user_id,
     * role_type, is_parent 1, from, keyword, order and that pair.
     */
    private fun getParamMap(type: Int, keyword: String): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("page", page)
        put("user_id", userId)
        put("role_type", roleType)
        put("is_parent", 1)
        put("from", type)
        put("keyword", keyword)
        put("order", shortId)
        // The empty string set on cancel removes the key entirely, the same as a press never
        // chosen.
        if (!pressId.isNullOrEmpty()) put("press_id", pressId!!)
        if (oldParams.size > 0) {
            oldParams.forEach { put(it.component1(), it.component2()) }
        }
    }

    /**
     * Clears the previous row before marking the new one, so passing the current index leaves that
     * row selected. It also copies the row's id into shortId and its name into the sort label.
     */
    private fun selectPos(selectPos: Int) {
        val lastData = shortAdapter.getItem(shortSelectLastPos)
        lastData.isSelect = false
        shortAdapter.setData(shortSelectLastPos, lastData)
        val data = shortAdapter.getItem(selectPos)
        data.isSelect = true
        shortId = data.shortId //"1推荐排序,2关注最多"
        binding.tvSort.text = data.shortName
        shortAdapter.setData(selectPos, data)
        shortSelectLastPos = selectPos
    }

    /**
     * Restores the label's arrow and colour. Row 0 gets grey, and any other row gets the theme
     * colour, so a non-default sort stays highlighted while the menu is closed. It then hides the
     * list and the mask with their exit animations.
     */
    private fun closeShortMenu() {
        if (isShowMenu) {
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(
                    ContextCompat.getColor(context, R.color.black_cc)
                )
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(context, R.mipmap.ic_close_menu), null
                )
            } else {
                binding.tvSort.setTextColor(
                    ContextCompat.getColor(context, R.color.app_color_main_theme)
                )
                val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.ic_close_menu_select, null)
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    drawable, null
                )
            }
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    /**
     * Swaps in the open-menu arrow and shows the sort list and the mask with their enter
     * animations.
     */
    private fun showShortMenu() {
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null, )
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /**
     * Handles only type 1 events. The screen label is highlighted when at least one condition is
     * chosen and reset otherwise. The stored pairs are replaced rather than merged, and the list
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        if (data.type == 1) {
            oldParams.clear()
            if (data.params.size > 0) {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_screen_select), null, null, null)
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_screen), null, null, null)
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Stores the chosen press, highlights the press label and reloads, so the next request carries
     * press_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.mipmap.ic_press_select), null, null, null)
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
        pressId = data.press_id.toString()
        pressName = data.press_name
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Acts only when cancel is true. It resets the label and clears both press fields to empty
     * strings, which getParamMap treats as no press filter.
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
     * Unregisters before super.onDestroy, so no further events reach the finished activity.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Passed to the detail page as the source page name when a book row is tapped.
     */
    override fun activityName(): String = "新书推荐搜索结果页面"

    companion object {
        private const val KEYWORD_BUNDLE = "keywordBundle"
        private const val KEYWORD = "keyword"
        private const val OPEN_TYPE = "openType"

        /**
         * Wraps keyword and openType in one bundle under KEYWORD_BUNDLE, the only layout getBundle
         * accepts.
         */
        @JvmStatic fun start(context: Context, keyword: String, openType: Int) {
            Intent(context, NewBookSearchActivity::class.java).run {
                putExtra(KEYWORD_BUNDLE, bundleOf(
                    KEYWORD to keyword,
                    OPEN_TYPE to openType
                ))
                context.startActivity(this)
            }
        }
    }
}
