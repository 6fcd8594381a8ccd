/*
 * Shows a searchable, sortable three-column grid of textbooks, filtered by keyword, press, major
 * and optional activity, with pull-to-refresh and paged load-more. The launch bundle from start
 * seeds the filters in getBundle, and every later filter change (search key, sort menu, major
 * dialog, press events from EventBus) updates fields and then calls refresh, or autoRefresh, which
 * reaches refresh through the refresh listener. refresh and loadMore both send paramMap, which is
 * rebuilt from the current fields on each read, so the page counter and filters must be set before
 * the request is made. page always holds the next page to fetch, and the refresh layout's
 * no-more-data flag is set from it against the server's last_page.
 */
package com.fenvonix.student.activity.press

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.R
import com.fenvonix.student.activity.quickbook.BookDetailActivity
import com.fenvonix.student.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.adapter.press.PressChoicenessBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseArrayBean
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.PagingBean
import com.fenvonix.student.bean.course.TextbookShortData
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.bean.press.PressMajorBookItem
import com.fenvonix.student.bean.press.PressMajorItem
import com.fenvonix.student.databinding.ActivityPressChoicenessBookBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.dialog.BottomListDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PressChoicenessBookSearchActivity : BaseBindingActivity<ActivityPressChoicenessBookBinding>() {
    /**
     * Major filter id sent as category_id; 0 matches the "all majors" entry at index 0 of
     * majorList.
     */
    private var majorId = 0
    private var majorName: String? = null
    private var page = 1
    /**
     * Sort key sent as "order"; initialised to match the pre-selected first entry of shortData.
     */
    private var orderId = "1"
    /**
     * Index of the currently selected sort entry, so selectPos can clear it and closeShortMenu can
     * tell whether the default sort is active.
     */
    private var shortSelectLastPos = 0
    private var pressId: String? = null
    private var pressName: String? = null
    private var activityId: String? = null
    /**
     * Passed to SpecialPressSelectActivity.start; it stays 5 unless an activity id is given, in
     * which case getBundle sets it to 1.
     */
    private var param = 5
    private var isShowMenu = false
    /**
     * Starts with a single placeholder whose id 0 means no major filter, and getMajorList appends
     * server majors after it, so real majors start at index 1.
     */
    private var majorList: MutableList<PressMajorItem> = mutableListOf(PressMajorItem(0, "全部专业"))
    private fun getBundle() {
        // Launching without the bundle that start builds fails at once rather than loading with
        // unset filters.
        val bundle = intent.getBundleExtra(KEY_BUNDLE) ?: throw RuntimeException("请使用静态方法启动页面")
        pressId = bundle.getString(KEY_PRESS_ID, "")
        pressName = bundle.getString(KEY_PRESS_NAME, "")
        majorId = bundle.getInt(KEY_MAJOR_ID, 0)
        majorName = bundle.getString(KEY_MAJOR_NAME, "")
        activityId = bundle.getString(KEY_ACTIVITY_ID, "")
        if (!activityId.isNullOrEmpty()) {
            param = 1
        }
        // The press selector is shown only when no press was given ("" or "0"); a fixed press
        // hides it.
        if (pressId.isNullOrEmpty() || pressId == "0") {
            binding.tvPress.visibility = View.VISIBLE
        } else {
            binding.tvPress.visibility = View.GONE
        }
        // A major passed in at launch is shown in the selected style, matching what
        // showMajorDialog does for any non-zero position.
        if (!majorName.isNullOrEmpty() && majorId > 0) {
            binding.tvMajor.text = majorName
            binding.tvMajor.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.mipmap.ic_major_select),
                null,
                null,
                null
            )
            binding.tvMajor.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
        }
    }

    private fun initView() {
        binding.edSearch.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean -> if (hasFocus && isShowMenu) closeShortMenu() }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Shows the clear button only while there is text; the visibility check avoids setting
            // VISIBLE again on every keystroke.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if (binding.ivClearText.visibility == View.GONE) binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Only the IME search action is consumed; returning false for other actions lets the
        // default editor handling run.
        binding.edSearch.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.edSearch.hideSoftInput()
                refresh()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // autoRefresh calls from the EventBus handlers also arrive here, so refresh sees the
        // layout in the Refreshing state.
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }
    }

    /**
     * Sort options as label and order id "1" to "5"; the id of the selected entry becomes orderId
     * and is sent as "order".
     */
    private val shortData = mutableListOf(
        TextbookShortData("推荐排序", "1", true), TextbookShortData("出版时间倒序", "2"),
        TextbookShortData("课程选用量优先", "3"), TextbookShortData("老师选用量优先", "4"),
        TextbookShortData("学校选用量优先", "5")
    )
    private val shortAdapter: TextbookShortAdapter = TextbookShortAdapter().apply {
        setNewInstance(shortData)
        // Tapping the already-selected option only closes the menu, so no request is made for an
        // unchanged sort.
        setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (getItem(position).isSelect) {
                closeShortMenu()
                return@setOnItemClickListener
            }
            selectPos(position)
            closeShortMenu()
            refresh()
        }
    }

    private fun initAdapter() {
        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter
        // Marks the first sort option, which also sets orderId and the sort label before the first
        // refresh in mOnCreate.
        selectPos(0)
        val emptyView =
            layoutInflater.inflate(R.layout.view_empty_view, binding.root as ViewGroup?, false)
        choicenessBookAdapter.setEmptyView(emptyView)
        binding.bookRecycle.layoutManager = GridLayoutManager(context, 3)
        // Spacing of 8 dp turned into pixels, e.g. density 2.0 gives 16 px, for a 3-column grid.
        binding.bookRecycle.addItemDecoration(
            GridLayoutSpaceItemDecoration(
                (context.resources.displayMetrics.density * 8).toInt(),
                3
            )
        )
        binding.bookRecycle.adapter = choicenessBookAdapter
    }

    private val choicenessBookAdapter: PressChoicenessBookAdapter =
        PressChoicenessBookAdapter().apply {
            // Opens the book detail for the tapped ISBN, passing activityName() and a 1-based
            // position, e.g. the first cell sends 1.
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
                val item = adapter.getItem(position) as PressMajorBookItem
                BookDetailActivity.startActivity(
                    context, "1", item.isbn,
                    "", "", "2", activityName(), position + 1
                )
            }
        }

    private fun refresh() {
        // A failed refresh puts the page back, so load-more continues the list still shown.
        val lastPage = page
        // Resetting before paramMap is read makes the request ask for page 1.
        page = 1
        RetrofitClient.getInStance().service
            .getPressMajorBookList(paramMap)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose<Any>())
            .subscribe({ beanObjectBean: BaseObjectBean<PagingBean<PressMajorBookItem>> ->
                if (beanObjectBean.error == 200) {
                    // After a good first page, page becomes 2; with last_page 1 that is past the
                    // end, so no more data is flagged.
                    page++
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // A pull or autoRefresh leaves the layout in Refreshing and must be
                        // finished; a refresh from search, sort or major change is not, so only
                        // the no-more-data flag is set.
                        if (page <= beanObjectBean.data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    } else {
                        binding.refreshLayout.setNoMoreData(page > beanObjectBean.data.last_page)
                    }
                    // Replaces the whole list, unlike loadMore which appends.
                    choicenessBookAdapter.setNewInstance(beanObjectBean.data.data)
                } else {
                    page = lastPage
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }
            }, { throwable: Throwable ->
                Log.e(TAG, "refresh: " + throwable.message)
                page = lastPage
                toast("获取教材失败")
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }) {
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            }
    }

    /**
     * Fetches the page held in page, which refresh or the previous loadMore left pointing at the
     * next unseen page.
     */
    private fun loadMore() {
        RetrofitClient.getInStance().service.getPressMajorBookList(paramMap)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose<Any>())
            .subscribe({ listBaseObjectBean: BaseObjectBean<PagingBean<PressMajorBookItem>> ->
                if (listBaseObjectBean.error == 200) {
                    // Only a good response advances page; on an error code page stays put, so the
                    // next pull up asks for the same page again.
                    page++
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        // Same end test as refresh: e.g. after loading page 3 of 3, page becomes 4
                        // > 3 and the footer shows no more data.
                        if (page <= listBaseObjectBean.data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Appends to the existing grid rather than replacing it.
                    choicenessBookAdapter.addData(listBaseObjectBean.data.data)
                } else {
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                    toast(listBaseObjectBean.errMsg)
                }
            }, { throwable: Throwable ->
                toast("获取教材列表失败")
                Log.e(TAG, "loadMore: " + throwable.message)
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            ) {
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore()
                }
            }
    }

    /**
     * Built fresh on each read so it carries the current page, trimmed keyword, sort and filters
     * at the moment of the request.
     */
    private val paramMap: Map<String, Any>
        get() {
            val map: MutableMap<String, Any> = HashMap()
            map["page"] = page
            map["user_id"] = userId
            map["role_type"] = roleType
            map["order"] = orderId
            map["keyword"] = binding.edSearch.text.toString().trim()
            // activity_id and press_id are left out when empty, while category_id is always sent,
            // as 0 when no major is chosen.
            if (!activityId.isNullOrEmpty()) {
                map["activity_id"] = activityId!!
            }
            if (!pressId.isNullOrEmpty()) {
                map["press_id"] = pressId!!
            }
            map["category_id"] = majorId
            return map
        }

    /**
     * Single click handler for the search bar and filter bar views, chosen by view id.
     */
    fun onChoicenessClick(view: View) {
        when (view.id) {
            R.id.ivClearText -> {
                binding.edSearch.setText("")
                binding.ivClearText.visibility = View.GONE
            }
            R.id.tvCancel -> finish()
            // The major dialog opens only after getMajorList has added real majors beyond the
            // placeholder.
            R.id.tvMajor -> if (majorList.size > 1) {
                showMajorDialog()
            }
            R.id.tvSort -> if (isShowMenu) {
                closeShortMenu()
            } else {
                showShortMenu()
            }
            // The press choice comes back through the onPressFinish or onCancelPress events rather
            // than an activity result.
            R.id.tvPress -> SpecialPressSelectActivity.start(
                context, param, activityId,
                pressId, pressName
            )
            // Tapping the dimmed mask outside the sort list closes it.
            R.id.maskView -> if (isShowMenu) closeShortMenu()
        }
    }

    private fun showMajorDialog() {
        BottomListDialog.Builder<PressMajorItem>(context)
            .addList(majorList)
            .setOnItemClickListener { dialog, view, position ->
                dialog.dismiss()
                // majorList and the dialog list are the same list, so position indexes it
                // directly.
                binding.tvMajor.text = majorList[position].title
                majorId = majorList[position].id
                // Position 0 is the "all majors" placeholder, so the label goes back to the
                // unselected style; any other major uses the selected style.
                if (position == 0) {
                    binding.tvMajor.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.mipmap.ic_major),
                        null,
                        null,
                        null
                    )
                    binding.tvMajor.setTextColor(
                        ContextCompat.getColor(context, R.color.black_99)
                    )
                } else {
                    binding.tvMajor.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.mipmap.ic_major_select),
                        null,
                        null,
                        null
                    )
                    binding.tvMajor.setTextColor(
                        ContextCompat.getColor(context, R.color.app_color_main_theme)
                    )
                }
                // Reloads from page 1 with the new category_id.
                refresh()
            }
            .setOnDismissListener { dialog -> dialog.dismiss() }
            .setOutSideCancelable(true)
            .build()
            .show()
    }

    /**
     * Delivered on the main thread, so the views can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.mipmap.ic_press_select),
            null,
            null,
            null
        )
        binding.tvPress.setTextColor(
            ContextCompat.getColor(context, R.color.app_color_main_theme)
        )
        // press_id is stored as text because pressId is a String field used both in paramMap and
        // for SpecialPressSelectActivity.
        pressId = data.press_id.toString()
        pressName = data.press_name
        // Goes through the refresh listener, so refresh runs with the layout in the Refreshing
        // state and shows the header.
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        // Only an event with cancel true clears the press filter; other instances are ignored.
        if (data.cancel) {
            binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
            binding.tvPress.setTextColor(
                ContextCompat.getColor(context, R.color.black_99)
            )
            // An empty pressId drops press_id from paramMap on the next request.
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun selectPos(selectPos: Int) {
        // Clearing the old entry before marking the new one keeps exactly one selected, including
        // when both indexes are the same, as in the first call with 0.
        shortData[shortSelectLastPos].isSelect = false
        shortData[selectPos].isSelect = true
        orderId = shortData[selectPos].shortId
        binding.tvSort.text = shortData[selectPos].shortName
        // Both rows are redrawn, then the new index is remembered for the next call and for
        // closeShortMenu.
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)
        shortSelectLastPos = selectPos
    }

    private fun closeShortMenu() {
        if (isShowMenu) {
            // The closed menu label is grey for the default sort and highlighted for any other
            // sort, so the user can see a non-default order is active.
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(context, R.mipmap.ic_close_menu), null
                )
            } else {
                binding.tvSort
                    .setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                val tvSort_drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.ic_close_menu_select, null
                )
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, tvSort_drawable, null
                )
            }
            // The views are hidden and then given out animations; isShowMenu is cleared last so
            // later calls see the menu as closed.
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout.animation =
                AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)
            binding.maskView.visibility = View.GONE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out)
            isShowMenu = false
        }
    }

    private fun showShortMenu() {
        // The guard keeps repeated calls from replaying the open animations.
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null
            )
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in)
            isShowMenu = true
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Registered first so press selection events can be received for the whole life of the
        // page; onDestroy undoes it.
        EventBus.getDefault().register(this)
        // getBundle must run before the first refresh because pressId, majorId and activityId go
        // into paramMap.
        getBundle()
        initView()
        initRefreshLayout()
        initAdapter()
        // The first page loads at the same time as the major list; the major dialog stays closed
        // until that list arrives.
        refresh()
        getMajorList()
    }

    private fun getMajorList() {
        RetrofitClient.getInStance().service.getPressMajor(
            userId,
            roleType
        )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose<Any>())
            .subscribe({ pressMajorItems: BaseArrayBean<PressMajorItem> ->
                if (pressMajorItems.error == 200) {
                    // Appended after the placeholder, so index 0 stays the "all majors" entry.
                    majorList.addAll(pressMajorItems.data)
                    Log.e(TAG, "getMajorList: " + pressMajorItems.data)
                }
            }) { throwable: Throwable ->
                Log.e(
                    TAG,
                    "getMajorList: " + throwable.message
                )
            }
    }

    override fun onDestroy() {
        // Unregisters only if still registered, so destroy does not fail when registration is
        // already gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Page name passed to BookDetailActivity when a book is opened.
     */
    override fun activityName(): String {
        return "精选教材 -搜索页面"
    }

    companion object {
        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PRESS_ID = "keyPressId"
        private const val KEY_PRESS_NAME = "keyPressName"
        private const val KEY_MAJOR_ID = "keyMajorId"
        private const val KEY_MAJOR_NAME = "keyMajorName"
        private const val KEY_ACTIVITY_ID = "keyActivityId"


        /**
         * Builds the nested bundle under KEY_BUNDLE that getBundle requires; pass an empty pressId
         * or "0" to let the user pick a press, and a non-empty activityId to switch param to 1.
         */
        @JvmStatic
        fun start(
            context: Context,
            pressId: String,
            pressName: String,
            majorId: Int,
            majorName: String,
            activityId: String
        ) {
            val bundle = Bundle()
            bundle.putString(KEY_PRESS_ID, pressId)
            bundle.putString(KEY_PRESS_NAME, pressName)
            bundle.putInt(KEY_MAJOR_ID, majorId)
            bundle.putString(KEY_MAJOR_NAME, majorName)

            bundle.putString(KEY_ACTIVITY_ID, activityId)
            Log.e("TAG", "start: $bundle")
            val intent = Intent(context, PressChoicenessBookSearchActivity::class.java)
            intent.putExtra(KEY_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
