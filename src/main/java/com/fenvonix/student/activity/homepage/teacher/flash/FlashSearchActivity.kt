/*
 * Shows search results for a keyword as a paged two-column grid, with a sort drop-down and a press
 * filter. The launch parameters arrive in the bundle built by start(), and getBundle must run
 * first because the click setup and every request read them. Each request's parameters come from
 * getParamMap, built from the search box text, the sort id, the page counter and the optional
 * press and activity ids. refresh() restarts at page 1 and replaces the list, while loadMore()
 * appends the next page, and both advance page only after a non-null result. Picking a sort
 * option, a posted PressListItem or CancelPress event, or the keyboard search action each reloads
 * from the first page.
 */
package com.fenvonix.student.activity.homepage.teacher.flash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.teacher.ui.press.SpecialPressSelectActivity
import com.fenvonix.student.ui.activity.quickbook.QuickBookActivity
import com.fenvonix.student.adapter.homepage.HomePageQuickBookAdapter
import com.fenvonix.teacher.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.teacher.bean.CommonShortData
import com.fenvonix.student.bean.homepage.HomePageFlashBean
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.databinding.ActivityFlashSearchBinding
import com.drarero.base.ext.color
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRightDrawable
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.util.UserSearchHistoryUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is launched through the companion start(); getBundle throws if the keyword bundle
 * is missing.
 */
class FlashSearchActivity : BaseBindingActivity<ActivityFlashSearchBinding>() {
    /**
     * Passed to QuickBookActivity on item click; requests use the live search box text instead.
     */
    private var keyword: String? = null

    private var openType = 0
    private var activityId: String? = null
    private var pressId: String? = null
    private var pressName: String? = null
    /**
     * Sort id sent as sort_type; it always mirrors the shortId of the selected shortData row.
     */
    private var shortId = "0"
    /**
     * Index of the currently selected sort row, so selectPos can clear it and closeShortMenu can
     * tell default sorting (0) from any other choice.
     */
    private var shortSelectLastPos = 0
    private var isShowMenu = false
    /**
     * Forwarded to SpecialPressSelectActivity; stays 2 unless an activity id was supplied, which
     * sets it to 1.
     */
    private var param = 2
    /**
     * Page to request next. After refresh loads page 1 it becomes 2, so the first loadMore asks
     * for page 2.
     */
    private var page = 1
    /**
     * The first row starts selected, matching shortSelectLastPos = 0 and shortId "0".
     */
    private val shortData = mutableListOf(
        CommonShortData("推荐排序", "0", true),
        CommonShortData("点赞优先", "1"),
        CommonShortData("评论数优先", "2"),
        CommonShortData("上传时间", "3"),
        CommonShortData("浏览量", "4")
    )
    private val shortAdapter = TextbookShortAdapter().apply {
        setNewInstance(shortData)
        // Tapping the already selected row only closes the menu; another row updates the
        // selection, closes the menu and reloads through the refresh layout.
        setOnItemClickListener { _, _, position ->
            if (getItem(position).isSelect) {
                closeShortMenu()
            } else {
                selectPos(position)
                closeShortMenu()
                binding.refreshLayout.autoRefresh()
            }
        }
    }
    /**
     * Created on first access in initRecycle; the click handler opens the tapped book with the
     * current keyword, press id and sort id.
     */
    private val bookAdapter: HomePageQuickBookAdapter by lazy {
        HomePageQuickBookAdapter(emptyList()).apply {
            setHasStableIds(true)
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                Log.e(TAG, "initRecycle: ${item.bookName}")
                QuickBookActivity.startActivityFromSearch(
                    context,
                    "2",
                    item.currentPage.toString(),
                    item.id.toString(),
                    openType.toString(),
                    keyword,
                    pressId,
                    "",
                    shortId,
                    "",
                    "",
                    "",
                    ""
                )
            }
        }
    }

    override fun activityName(): String = "快闪搜索结果页面"

    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // Must run before initClick and refresh, which read the fields it fills.
        getBundle()
        initClick()
        initRefreshLayout()
        initRecycle()
        // Direct first load. The layout is not in the Refreshing state here, so the failure
        // branches in refresh skip finishRefresh.
        refresh()
    }

    /**
     * Bundle.getString with a default also returns the default when the stored value is null, so a
     * null press id passed to start() becomes "".
     */
    private fun getBundle() {
        val bundle = intent.getBundleExtra(KEYWORD_BUNDLE) ?: throw RuntimeException("缺少必要参数,请使用静态方法")
        keyword = bundle.getString(KEYWORD, "")
        openType = bundle.getInt(OPEN_TYPE, 1)
        activityId = bundle.getString(OPEN_ACTIVITY_ID, "")
        pressName = bundle.getString(OPEN_PRESS_NAME, "")
        pressId = bundle.getString(OPEN_PRESS_ID, "")

        // A non-empty activity id switches param to 1 and is also sent with every request.
        if (!activityId.isNullOrEmpty()) {
            param = 1
        }
    }

    private fun initClick() {
        // The press filter button is offered only when no press was preset ("" or "0").
        if (pressId.isNullOrEmpty() || pressId == "0") {
            binding.tvPress.visibility = View.VISIBLE
        } else {
            binding.tvPress.visibility = View.GONE
        }

        binding.edSearch.setText(keyword)
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Shows the clear button only while the box has text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ivClearText.isVisible(!s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.edSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // History is saved under the openType in effect before the search, which is then
                // forced to 1 for the new query.
                UserSearchHistoryUtils.saveSearchHistory(
                    binding.edSearch.text.toString().trim { it <= ' ' },
                    openType
                )

                openType = 1;
                // Requests read the edit text directly; keyword is updated so item clicks pass the
                // new term.
                keyword = binding.edSearch.text.toString().trim()
                refresh()
                hideSoftInput(view)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Routes taps on the mask, menu, press button, clear icon, cancel and sort label by view id.
     */
    fun flashSearchClick(view: View) {
        when (view.id) {
            R.id.maskView, R.id.sortLayout -> {
                // Tapping the mask or menu area only closes an open menu and never opens it.
                if (isShowMenu) closeShortMenu()
            }
            R.id.tvPress -> {
                SpecialPressSelectActivity.start(
                    context,
                    param,
                    activityId,
                    pressId,
                    pressName
                )
            }
            R.id.ivClearText -> {
                // Clearing also fires the TextWatcher, which hides the icon as well; the explicit
                // GONE repeats that.
                binding.edSearch.setText("")
                binding.ivClearText.visibility = View.GONE
            }

            R.id.tvCancel -> finish()
            R.id.tvSort -> {
                if (isShowMenu) {
                    closeShortMenu()
                } else {
                    showShortMenu()
                }
            }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))

        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))

        // Pull-to-refresh and autoRefresh() both land in refresh(); reaching the end lands in
        // loadMore().
        binding.refreshLayout.setOnRefreshListener { refresh() }

        binding.refreshLayout.setOnLoadMoreListener { loadMore() }
    }

    private fun initRecycle() {
        binding.searchFlashRecycler.apply {
            layoutManager = GridLayoutManager(
                this@FlashSearchActivity.context,
                2
            )
            adapter = bookAdapter
        }

        binding.sortRecycle.apply {
            layoutManager = LinearLayoutManager(this@FlashSearchActivity.context)
            adapter = shortAdapter
        }

        // Applies the initial selection so tvSort shows the first sort name before any request.
        selectPos(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.setRightDrawable(R.mipmap.ic_press_select)
        binding.tvPress.setTextColor(color(R.color.app_color_main_theme))
        pressId = data.press_id.toString()
        pressName = data.press_name

        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        // Events with cancel false are ignored. Otherwise the press filter is dropped, so
        // getParamMap omits press_id.
        if (data.cancel) {
            binding.tvPress.setRightDrawable(R.mipmap.ic_press)
            binding.tvPress.setTextColor(color(R.color.black_99))
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun refresh() {
        // Resets paging so getParamMap sends current = 1 and the results replace the list.
        page = 1
        val proxy = RetrofitManager
            .getInstance()
            .api
            .searchFlash(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())

        proxy.subscribe({
            // Only error code 200 counts as success. A null data or another code ends the refresh
            // as failed, but only if the layout is actually refreshing.
            if (it.error == 200) {
                if (null == it.data) {
                    if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(
                        false
                    )
                } else {
                    page++
                    if (it.data!!.current_page < it.data!!.last_page)
                        binding.refreshLayout.finishRefresh(true)
                    else
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    bookAdapter.setNewInstance(it.data!!.data)
                }
            } else {
                if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(
                    false
                )
            }
        }, {
            Log.e(TAG, "refresh:${it.message} ")
            if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(
                false
            )
        }) {}
    }

    /**
     * Uses the page value left by the previous successful load. A failed load leaves page
     * unchanged, so the next attempt retries the same page.
     */
    private fun loadMore() {
        RetrofitManager
            .getInstance()
            .api
            .searchFlash(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<HomePageFlashBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseObjectBean<HomePageFlashBean>) {
                    if (t.error == 200) {
                        if (null == t.data) {
                            if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(
                                false
                            )
                        } else {
                            page++
                            if (t.data!!.current_page < t.data!!.last_page)
                                binding.refreshLayout.finishLoadMore(true)
                            else
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            // Appends instead of replacing, unlike refresh.
                            bookAdapter.addData(t.data!!.data)
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(
                            false
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    // Only this path shows a toast; failed code or null data finish the load
                    // silently.
                    toast("加载失败")
                    Log.e(TAG, e.message.toString())
                    if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(
                        false
                    )
                }

                override fun onComplete() {}

            })
    }

    /**
     * Builds the request each time from current state, so the sort, press and text in effect at
     * call time are what the server sees.
     */
    private fun getParamMap(): Map<String, Any> {
        val map = hashMapOf<String, Any>()
        map["current"] = page
        map["user_id"] = userId
        map["role_type"] = roleType
        map["from"] = openType
        map["keyword"] = binding.edSearch.text.toString().trim()
        map["sort_type"] = shortId
        // Local copies of the mutable properties allow the smart cast to non-null String after the
        // emptiness check.
        val pressId = pressId
        if (!pressId.isNullOrEmpty()) {
            map["press_id"] = pressId
        }
        val activityId = activityId
        if (!activityId.isNullOrEmpty()) {
            map["activityId"] = activityId
        }
        return map
    }

    private fun selectPos(selectPos: Int) {
        // Clears the old row before marking the new one. For example, moving from 0 to 2 unselects
        // row 0, selects row 2, sets shortId to "2", refreshes both rows and stores 2.
        shortData[shortSelectLastPos].isSelect = false
        shortData[selectPos].isSelect = true

        shortId = shortData[selectPos].shortId
        binding.tvSort.text = shortData[selectPos].shortName

        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)

        shortSelectLastPos = selectPos
    }

    private fun closeShortMenu() {
        if (isShowMenu) {
            // The sort label stays grey for the default sort and uses the theme colour for any
            // other choice, so users can see a non-default sort is active.
            if (0 == shortSelectLastPos) {
                binding.tvSort.setTextColor(color(R.color.black_cc))
                binding.tvSort.setRightDrawable(R.mipmap.ic_close_menu)
            } else {
                binding.tvSort.setTextColor(color(R.color.app_color_main_theme))
                binding.tvSort.setRightDrawable(R.mipmap.ic_close_menu_select)
            }

            binding.sortLayout.visibility = View.GONE
            // The exit animation is attached after hiding, with the mask fading alongside the
            // menu.
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)

            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)

            // The isShowMenu guard makes repeated close or open calls no-ops.
            isShowMenu = false
        }
    }

    private fun showShortMenu() {
        if (!isShowMenu) {
            binding.tvSort.setRightDrawable(R.mipmap.ic_show_menu)

            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)

            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)

            isShowMenu = true
        }
    }

    /**
     * The receiver was registered in mOnCreate and is unregistered only if still registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        /**
         * Keys of the single bundle passed under KEYWORD_BUNDLE; getBundle reads them back with
         * the same names.
         */
        private const val KEYWORD_BUNDLE = "keywordBundle"
        private const val KEYWORD = "keyword"
        private const val OPEN_TYPE = "openType"
        private const val OPEN_ACTIVITY_ID = "activityId"
        private const val OPEN_PRESS_ID = "pressId"
        private const val OPEN_PRESS_NAME = "pressName"

        @JvmStatic
        fun start(
            context: Context,
            keyword: String?,
            openType: Int,
            activityId: String?,
            pressId: String?,
            pressName: String?
        ) {
            // All parameters go into one nested bundle, which is the only form getBundle accepts.
            val intent = Intent(context, FlashSearchActivity::class.java)
            intent.putExtra(
                KEYWORD_BUNDLE, bundleOf(
                    KEYWORD to keyword,
                    OPEN_TYPE to openType,
                    OPEN_ACTIVITY_ID to activityId,
                    OPEN_PRESS_ID to pressId,
                    OPEN_PRESS_NAME to pressName
                )
            )
            context.startActivity(intent)
        }
    }
}
