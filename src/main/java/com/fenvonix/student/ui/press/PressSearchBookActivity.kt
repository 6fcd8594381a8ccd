/*
 * Shows a paged, searchable list of books that can be limited to one press, with a drop-down sort
 * menu and a filter screen. Every request goes through getParamMap, which joins the page counter,
 * the chosen sort id, the trimmed keyword, the optional press id and any filter pairs. refresh
 * restarts at page 1 and replaces the list, while loadMore fetches the current page and appends to
 * it. A sort choice or a filter result calls autoRefresh on the refresh layout, which runs refresh
 * through its listener. Filter results arrive as EventBus events, so the activity registers in
 * mOnCreate and unregisters in onDestroy.
 */
package com.fenvonix.student.ui.press

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.adapter.press.PressBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.CommonShortData
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivityPressSearchBookBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.book.paper.BookDetailActivity
import com.fenvonix.student.ui.book.paper.ConditionActivity
import com.cyronia.base.ext.hideSoftInput
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PressSearchBookActivity : BaseBindingActivity<ActivityPressSearchBookBinding>() {
    companion object {
        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PRESS_ID = "keyPressId"

        /**
         * Puts the press id inside a nested bundle stored under KEY_BUNDLE; getBundle reads it
         * back from that same wrapper.
         */
        @JvmStatic
        fun start(context: Context, pressId: String) {
            val bundle = bundleOf(KEY_PRESS_ID to pressId)
            val intent = Intent(context, PressSearchBookActivity::class.java)
            intent.putExtra(KEY_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Guards showShortMenu and closeShortMenu so that calling either one twice in a row does
     * nothing the second time.
     */
    private var isShowMenu = false
    private var pressId: String? = null

    /**
     * Index of the sort row now selected; selectPos clears this row before it marks the new one.
     */
    private var shortSelectLastPos = 0
    /**
     * Holds the next page to request: refresh sends 1 and then moves it to 2 on success, and
     * loadMore sends it and then adds one.
     */
    private var page = 1
    /**
     * Starts at "0", but selectPos(0) in initAdapter sets it to the first option's id before the
     * first request is made.
     */
    private var shortId = "0"
    /**
     * Filter pairs returned by the filter screen; getParamMap copies them last, so they override
     * any built-in key with the same name.
     */
    private val oldParams = mutableListOf<RequestParamBean>()
    /**
     * Five sort options with ids "1" to "5", and the first one is preselected.
     */
    private val shortData = mutableListOf(
            CommonShortData("推荐排序", "1", true),
            CommonShortData("出版时间倒序", "2"),
            CommonShortData("课程选用量优先", "3"),
            CommonShortData("老师选用量优先", "4"),
            CommonShortData("学校选用量优先", "5"))
    private val shortAdapter = TextbookShortAdapter().also {
        it.setNewInstance(shortData)
        // Tapping the row that is already selected only closes the menu; a new choice also
        // triggers a refresh through the layout, so the header animates.
        it.setOnItemClickListener { _, _, pos ->
            if (it.getItem(pos).isSelect) {
                closeShortMenu()
            } else {
                selectPos(pos)
                closeShortMenu()
                binding.refreshLayout.autoRefresh()
            }
        }
    }
    private val bookAdapter = PressBookAdapter().also {
        it.setOnItemClickListener { _, _, pos ->
            val item = it.getItem(pos)
            // Passes a 1-based position, so the first row is sent as 1.
            BookDetailActivity.startActivity(it.context, item.isbn, "2", activityName(), pos + 1)
        }
    }

    /**
     * Order matters: the bundle must be read before refresh so that press_id goes into the first
     * request, and initAdapter must run first so that shortId already holds the selected option's
     * id.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getBundle()
        initClick()
        initRefreshLayout()
        initAdapter()
        refresh()
    }

    private fun getBundle() {
        val bundle = intent.getBundleExtra(KEY_BUNDLE)
        // Without the bundle pressId stays null, and a missing key yields "". In both cases
        // getParamMap leaves press_id out.
        if (bundle != null) {
            pressId = bundle.getString(KEY_PRESS_ID, "")
        }
    }


    private fun initClick() {
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if (binding.ivClearText.visibility == View.GONE)
                        binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }
        })
        // Calls refresh directly rather than autoRefresh, so the layout is not in the Refreshing
        // state and the guarded finishRefresh calls are skipped. setNoMoreData(false) turns
        // load-more back on after an earlier last page.
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.edSearch.hideSoftInput()
                binding.refreshLayout.setNoMoreData(false)
                refresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Handles clicks for the toolbar and menu views according to the view id.
     */
    fun searchClick(view: View) {
        when (view.id) {
            R.id.tvCancel -> finish()
            R.id.ivClearText -> {
                binding.edSearch.setText("")
                binding.ivClearText.visibility = View.GONE
            }
            R.id.tvSort -> {
                if (isShowMenu) {
                    closeShortMenu()
                } else {
                    showShortMenu()
                }
            }
            // Opens the filter screen with type 1 and the current filter pairs; the result comes
            // back in onConditionFinish.
            R.id.tvScreen -> ConditionActivity.start(
                    context,
                    1,
                    oldParams)
            // Tapping the mask or the menu background closes the menu without changing the sort.
            R.id.sortLayout, R.id.maskView -> {
                if (isShowMenu) {
                    closeShortMenu()
                }
            }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun initAdapter() {
        bookAdapter.setEmptyView(layoutInflater.inflate(
                R.layout.view_empty_view,
                binding.root as ViewGroup,
                false))
        binding.bookRecycle.layoutManager = LinearLayoutManager(context)
        // Converts 8 dp to pixels for the spacing, so a density of 2.0 gives 16 px.
        binding.bookRecycle.addItemDecoration(GridLayoutSpaceItemDecoration(
                (8 * context.resources.displayMetrics.density).toInt(),
                3))
        binding.bookRecycle.adapter = bookAdapter
        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter
        selectPos(0)
    }

    /**
     * page is set to 1 before getParamMap reads it. Example: if lastPage is 1, a successful reply
     * moves page to 2, and because 2 > 1 the header finishes with no more data, which blocks
     * load-more.
     */
    private fun refresh() {
        val oldPage = page
        page = 1
        RetrofitClient.getInStance().getService()
                .getPressBook(getParamMap())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe({
                    if (it.error == 200) {
                        page++
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            if (page <= it.data.data.lastPage) {
                                binding.refreshLayout.finishRefresh(true)
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            }
                        }
                        // A null list leaves the rows already shown unchanged.
                        if (it.data.data.list != null) {
                            bookAdapter.setNewInstance(it.data.data.list)
                        }
                    } else {
                        // On failure page goes back, so load-more continues the old list.
                        page = oldPage
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false)
                        }
                        toast(it.errMsg)
                    }
                }, {
                    toast("获取教材列表失败")
                    Log.e(TAG, "refresh: ${it.message}")
                    page = oldPage
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }, {
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh()
                    }
                })
    }

    /**
     * No rollback of page is needed here, because page only moves forward after a successful
     * reply.
     */
    private fun loadMore() {
        RetrofitClient.getInStance().getService()
                .getPressBook(getParamMap())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe({
                    if (it.error == 200) {
                        page++
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            // When the page just loaded was the last one, page becomes lastPage +
                            // 1 and the footer is marked as having no more data.
                            if (page <= it.data.data.lastPage) {
                                binding.refreshLayout.finishLoadMore(true)
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                        if (it.data.data.list != null) {
                            bookAdapter.addData(it.data.data.list)
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false)
                        }
                        toast(it.errMsg)
                    }
                }, {
                    toast("获取教材列表失败")
                    Log.e(TAG, "loadMore: ${it.message}")
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }, {
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                })
    }

    private fun getParamMap(): MutableMap<String, Any> {
        val params = HashMap<String, Any>()
        params["page"] = page
        params["user_id"] = userId
        params["role_type"] = roleType
        params["order"] = shortId
        params["keyword"] = binding.edSearch.text.toString().trim()
        // The press filter is sent only when pressId is neither null nor empty, which makes the !!
        // safe at this point.
        if (!TextUtils.isEmpty(pressId)) {
            params["press_id"] = pressId!!
        }
        if (oldParams.size > 0) {
            // Each bean is split into a key and a value; a duplicate key keeps whichever value
            // comes last.
            for ((key, value) in oldParams) {
                params[key] = value
            }
        }
        return params
    }

    /**
     * Clears the old row before marking the new one, so when both indexes are equal, as in the
     * first call with 0, the row still ends up selected.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onConditionFinish(data: SelectCondition) {
        // Only type 1 events are handled, which matches the type passed when the filter screen is
        // opened.
        if (data.type == 1) {
            // The list is cleared before the new pairs are added, so the filters are replaced
            // rather than merged; an empty result removes every filter and resets the icon.
            oldParams.clear()
            if (data.params.size > 0) {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_screen_select), null, null, null)
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_screen), null, null, null)
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }


    private fun closeShortMenu() {
        if (isShowMenu) {
            // The sort label returns to the grey style only when the first option (position 0) is
            // selected; any other choice keeps the theme colour as a sign that a sort is active.
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_close_menu), null)
            } else {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(resources, R.mipmap.ic_close_menu_select, null), null)
            }
            binding.sortLayout.visibility = View.GONE
            // The animation is set after the visibility change so that it plays as the views hide.
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    private fun showShortMenu() {
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null)
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    override fun activityName(): String {
        return "出版社全部教材搜索页面"
    }

    override fun onDestroy() {
        // The isRegistered check prevents unregistering twice if mOnCreate never ran its
        // registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
