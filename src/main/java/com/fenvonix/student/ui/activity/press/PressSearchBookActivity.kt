/*
 * Shows one press's books as a searchable, paged list, with a sort drop-down and a filter screen
 * whose conditions come back over EventBus. Startup reads the press id from the launch bundle,
 * wires the listeners, builds both adapters and fetches the first page. Every request is built by
 * getParamMap from shared state: the page counter, the selected sort id, the keyword box, the
 * press id and the filter params. refresh replaces the list and loadMore appends to it. Changing
 * the sort or the filters calls autoRefresh, which runs the refresh listener.
 */
package com.fenvonix.student.ui.activity.press

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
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
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.general.CommonShortData
import com.fenvonix.student.bean.press.PressAllDataBean
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivityPressSearchBookBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import com.fenvonix.student.ui.activity.textbook.ConditionActivity
import com.fenvonix.student.util.DisplayUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des：出版社搜索页面
 */
class PressSearchBookActivity : BaseBindingActivity<ActivityPressSearchBookBinding>() {
    /**
     * The press id is wrapped in a nested bundle under KEY_BUNDLE, and getBundle reads it back
     * with the same two keys.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, pressId: String) {
            val bundle = bundleOf(KEY_PRESS_ID to pressId)
            val intent = Intent(context, PressSearchBookActivity::class.java).apply {
                putExtra(KEY_BUNDLE, bundle)
            }
            context.startActivity(intent)
        }

        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PRESS_ID = "keyPressId"
    }

    /**
     * Order matters: getBundle must run before the first request so press_id is sent, and
     * initAdapter's selectPos(0) sets shortId to "1" before refresh builds its params.
     * Registration here is paired with the unregister in onDestroy.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getBundle()
        initClick()
        initRefreshLayout()
        initAdapter()
        refresh()
    }

    /**
     * With no bundle extra, pressId stays null; with no key, it becomes an empty string. In both
     * cases getParamMap leaves out press_id.
     */
    private fun getBundle() {
        intent.getBundleExtra(KEY_BUNDLE)?.let {
            pressId = it.getString(KEY_PRESS_ID, "")
        }
    }

    /**
     * The number of the next page to request. It is read by getParamMap and changed by refresh and
     * loadMore.
     */
    private var page = 1
    private var pressId: String? = null
    private fun initClick() {
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The clear icon is visible only while the box holds text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if (binding.ivClearText.visibility == View.GONE)
                        binding.ivClearText.visibility = View.VISIBLE
                } else
                    binding.ivClearText.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // The keyboard search key hides the keyboard and starts a fresh search. It returns true to
        // consume the action; any other action returns false so default handling runs.
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.edSearch.hideSoftInput()
                // This clears an earlier no-more-data state, which would otherwise block load-more
                // for the new keyword's results.
                binding.refreshLayout.setNoMoreData(false)
                refresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Clicks are dispatched by view id. The screen button opens ConditionActivity with type 1 and
     * the current filters. The result arrives in onConditionFinish, which acts only on type 1.
     */
    fun searchClick(view: View) {
        when (view.id) {
            R.id.tvCancel -> {
                finish()
            }
            R.id.tvSort -> {
                if (isShowMenu)
                    closeShortMenu()
                else
                    showShortMenu()
            }
            R.id.tvScreen -> {
                ConditionActivity.start(context, 1, oldParams)
            }
            // Tapping the mask or the sort panel's container closes the menu when it is open.
            R.id.maskView, R.id.sortLayout -> {
                if (isShowMenu)
                    closeShortMenu()
            }
            R.id.ivClearText -> {
                // Clearing the text does not start a new search; the list stays as it was until
                // the next search or refresh.
                binding.edSearch.setText("")
                binding.ivClearText.visibility = View.GONE
            }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Pull-to-refresh and every autoRefresh call go through refresh.
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    /**
     * Clicking an item opens the book detail for its isbn. It passes this page's name and the
     * 1-based position, so the first row sends 1.
     */
    private val bookAdapter by lazy {
        val adapter = PressBookAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            BookDetailActivity.startActivity(adapter.context, item.isbn, "", "2", activityName(), position + 1)
        }
        return@lazy adapter
    }

    private fun initAdapter() {
        val emptyView = layoutInflater.inflate(R.layout.view_empty_view, binding.root, false)
        bookAdapter.setEmptyView(emptyView)
        binding.bookRecycle.layoutManager = LinearLayoutManager(context)
        binding.bookRecycle.addItemDecoration(
            GridLayoutSpaceItemDecoration(DisplayUtil.dp2px(context, 8f), 3)
        )
        binding.bookRecycle.adapter = bookAdapter
        //设置排序
        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter
        // This marks the first sort option as selected and sets shortId to its id, "1", before the
        // first request.
        selectPos(0)
    }

    private fun refresh() {
        // page holds the next page to request. It is reset to 1 here, advanced on a 200
        // response and put back to its earlier value on failure.
        val oldPage = page
        page = 1
        // page is set to 1 before getParamMap runs, so this request always asks for page 1. On
        // success page becomes 2; if lastPage is 1, then 2 > 1 and the header finishes with no
        // more data. The finish calls run only when the layout is in the Refreshing state, which
        // the direct call from mOnCreate does not set. A null list leaves the old items on screen.
        RetrofitClient.inStance.service.getPressBook(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ bean: BaseObjectBean<PressAllDataBean> ->
                if (bean.error == 200) {
                    page++
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= bean.data.data.lastPage)
                            binding.refreshLayout.finishRefresh(true)
                        else
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    if (bean.data.data.list != null) {
                        bookAdapter.setNewInstance(bean.data.data.list)
                    }
                } else {
                    // On failure page goes back to its earlier value, so load-more continues the
                    // old list.
                    page = oldPage
                    if (binding.refreshLayout.state == RefreshState.Refreshing)
                        binding.refreshLayout.finishRefresh(false)
                    toast(bean.errMsg)
                }
            }, { e: Throwable ->
                toast("获取教材列表失败")
                Log.e(TAG, "refresh: " + e.message)
                page = oldPage
                if (binding.refreshLayout.state == RefreshState.Refreshing)
                    binding.refreshLayout.finishRefresh(false)
            }) {
                if (binding.refreshLayout.state == RefreshState.Refreshing)
                    binding.refreshLayout.finishRefresh()
            }
    }

    /**
     * The request uses the current value of page, which the last success already advanced. After
     * refresh, page is 2, so this asks for page 2. On success page becomes 3, and if lastPage is 2
     * the footer reports no more data. On failure page is unchanged, so the next load-more asks
     * for the same page again.
     */
    private fun loadMore() {
        RetrofitClient.inStance.service.getPressBook(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ bean: BaseObjectBean<PressAllDataBean> ->
                if (bean.error == 200) {
                    page++
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= bean.data.data.lastPage)
                            binding.refreshLayout.finishLoadMore(true)
                        else
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    if (bean.data.data.list != null) {
                        bookAdapter.addData(bean.data.data.list)
                    }
                } else {
                    if (binding.refreshLayout.state == RefreshState.Loading)
                        binding.refreshLayout.finishLoadMore(false)
                    toast(bean.errMsg)
                }
            }, { e: Throwable ->
                toast("获取教材列表失败")
                Log.e(TAG, "loadMore: " + e.message)
                if (binding.refreshLayout.state == RefreshState.Loading)
                    binding.refreshLayout.finishLoadMore(false)
            }) {
                // This finishes a load that is still in the Loading state when the stream
                // completes without a success having ended it.
                if (binding.refreshLayout.state == RefreshState.Loading)
                    binding.refreshLayout.finishLoadMore(false)
            }
    }

    /**
     * This is sent as the "order" param. The initial "0" is replaced by selectPos(0) before the
     * first request.
     */
    private var shortId = "0"
    //请求参数
    private val oldParams = mutableListOf<RequestParamBean>()
    /**
     * A fresh map is built for each request. Filter params are written last, so a filter whose key
     * equals page, order or keyword overrides the built-in value.
     */
    private fun getParamMap(): Map<String, Any> {
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = page
        params["user_id"] = userId
        params["role_type"] = roleType
        params["order"] = shortId
        params["keyword"] = binding.edSearch.text.toString().trim()
        // press_id is added only for a non-empty id, so a launch without one searches without that
        // param.
        if (!pressId.isNullOrEmpty())
            params["press_id"] = pressId!!
        if (oldParams.isNotEmpty()) {
            for (item in oldParams) {
                val (key, value) = item
                params[key] = value
            }
        }
        return params
    }

    //排序列表数据
    private val shortData = mutableListOf(
        CommonShortData("推荐排序", "1", true),
        CommonShortData("出版时间倒序", "2"),
        CommonShortData("课程选用量优先", "3"),
        CommonShortData("老师选用量优先", "4"),
        CommonShortData("学校选用量优先", "5")
    )

    //排序列表适配器
    private val shortAdapter = TextbookShortAdapter().apply {
        // The adapter shows the same shortData list that selectPos changes, so isSelect changes
        // appear after notifyItemChanged.
        setNewInstance(shortData)
        // Tapping the option that is already selected only closes the menu. Any other option
        // updates the selection, closes the menu and triggers a refresh with the new order.
        setOnItemClickListener { _, _, position ->
            if (getItem(position).isSelect)
                closeShortMenu()
            else {
                selectPos(position)
                closeShortMenu()
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    //上次选择的位置
    private var shortSelectLastPos = 0
    /**
     * This moves the selection flag from the previous row to the new one and redraws both rows.
     * Example: going from 0 to 2 clears row 0, sets row 2, makes shortId "3" and puts row 2's name
     * on the sort label. When the position is unchanged, the same row is cleared, set again and
     * notified twice.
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

    //接收条件的刷新消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConditionFinish(data: SelectCondition) {
        // The event's params replace the stored filters rather than adding to them. The screen
        // button is highlighted only when at least one param is present, and every type-1 event
        // triggers a refresh.
        if (data.type == 1) {
            oldParams.clear()
            if (data.params.size > 0) {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.ic_screen_select
                    ), null, null, null
                )
                binding.tvScreen.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.ic_screen
                    ), null, null, null
                )
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            oldParams.addAll(data.params)
            binding.refreshLayout.autoRefresh()
        }
    }

    //排序菜单是否显示
    private var isShowMenu = false

    //关闭排序菜单
    private fun closeShortMenu() {
        // The guard makes repeated calls do nothing. The sort label turns grey with the plain
        // arrow when the default first option is selected, and turns the theme colour with the
        // selected arrow otherwise. The panel and mask are then hidden with their exit animations.
        if (isShowMenu) {
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.mipmap.ic_close_menu),
                    null
                )
            } else {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                @SuppressLint("UseCompatLoadingForDrawables") val drawable =
                    ResourcesCompat.getDrawable(resources, R.mipmap.ic_close_menu_select, null)
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    //打开排序菜单
    private fun showShortMenu() {
        // Opening changes only the arrow icon; the label colour set by closeShortMenu is kept
        // while the menu is open.
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.ic_show_menu),
                null
            )
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    /**
     * Unregistering is done only when registered, matching the register call in mOnCreate.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * This name is also passed to BookDetailActivity when a list item is opened.
     */
    override fun activityName(): String {
        return "出版社全部教材搜索页面"
    }
}
