/*
 * Shows a paged three-column grid of textbooks from getPressMajorBookList, filtered by press,
 * major, activity id, search keyword and sort order. start packs the caller's filters into one
 * bundle; getBundle unpacks them, and mOnCreate then builds the views and fires the first refresh
 * and the major-list request. getParamMap reads the shared filter fields (page, orderId, majorId,
 * pressId, activityId and the search text) for every request. Each filter change (keyboard search,
 * sort row, major dialog, or EventBus press events) calls refresh, which replaces the list;
 * pulling up calls loadMore, which appends the next page.
 */
package com.fenvonix.student.ui.activity.press

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter
import com.fenvonix.student.adapter.press.PressChoicenessBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.general.CommonShortData
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.bean.press.PressMajorItem
import com.fenvonix.student.databinding.ActivityPressChoicenessBookBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity
import com.fenvonix.student.widget.dialog.BottomListDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 精选教材搜索页面
 */
class PressChoicenessBookSearchActivity : BaseBindingActivity<ActivityPressChoicenessBookBinding>() {
    private var pressId : String? = null
    private var pressName : String? = null
    private var majorId : Int = 0
    private var majorName : String? = null
    private var activityId : String? = null
    /**
     * Tracks whether the sort dropdown is open; showShortMenu and closeShortMenu act only when
     * this flag says the change is needed, so repeated calls are harmless.
     */
    private var isShowMenu = false
    /**
     * Index into shortData of the selected sort row; selectPos uses it to clear the previous row,
     * and closeShortMenu uses it to pick gray (index 0) or theme styling.
     */
    private var shortSelectLastPos = 0
    private var page = 1
    private var orderId = "1"
    /**
     * Stays 5 unless an activity id was passed, then becomes 1; it is only forwarded to
     * SpecialPressSelectActivity.start.
     */
    private var param = 5

    /**
     * Starts with one placeholder of id 0, so position 0 in the major dialog clears the filter and
     * the dialog opens only after getMajorList has added real entries.
     */
    private var majorList = mutableListOf<PressMajorItem>(PressMajorItem(0, "全部专业"))

    /**
     * Each shortId is sent as the "order" request value; the first row starts selected, matching
     * orderId "1".
     */
    private val shortData: MutableList<CommonShortData> = mutableListOf(
        CommonShortData("推荐排序", "1", true),
        CommonShortData("出版时间倒序", "2"),
        CommonShortData("课程选用量优先", "3"),
        CommonShortData("老师选用量优先", "4"),
        CommonShortData("学校选用量优先", "5")
    )

    private val shortAdapter = TextbookShortAdapter().apply {
        setNewInstance(shortData)
        // Tapping the row that is already selected only closes the menu, so the list is not
        // reloaded for an unchanged order.
        setOnItemClickListener { adapter, view, position ->
            if(getItem(position).isSelect) {
                closeShortMenu()
                return@setOnItemClickListener
            }
            selectPos(position)
            closeShortMenu()
            refresh()
        }
    }

    private val choicenessBookAdapter = PressChoicenessBookAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            val book = getItem(position)
            // position + 1 turns the zero-based adapter index into a one-based rank for the detail
            // page.
            BookDetailActivity.startActivity(context, book.isbn, "", "2", activityName(), position + 1)
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Registered first so press events are received; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // Must run before refresh, because getParamMap reads the press, major and activity ids
        // that it stores.
        getBundle()
        initView()
        initRefreshLayout()
        initAdapter()
        refresh()
        getMajorList()
    }

    private fun getBundle() {
        // If the intent carries no bundle under KEY_BUNDLE, a RuntimeException ends startup, so
        // this page must be opened through start.
        intent.getBundleExtra(KEY_BUNDLE)?.let { bundle ->
            pressId = bundle.getString(KEY_PRESS_ID, "")
            pressName = bundle.getString(KEY_PRESS_NAME, "")
            majorId = bundle.getInt(KEY_MAJOR_ID, 0)
            majorName = bundle.getString(KEY_MAJOR_NAME, "")
            activityId = bundle.getString(KEY_ACTIVITY_ID, "")

            // A non-empty activity id switches param to 1 for the press picker.
            if(!activityId.isNullOrEmpty()) {
                param = 1
            }
            // An empty press id or "0" means the caller fixed no press, so the press filter button
            // is shown; otherwise the press is fixed and the button hidden.
            if (pressId.isNullOrEmpty() || pressId.equals("0")) {
                binding.tvPress.visibility = View.VISIBLE
            } else {
                binding.tvPress.visibility = View.GONE
            }
            // The major label is highlighted only when both a name and a positive id were passed;
            // id 0 keeps the default label.
            if (!majorName.isNullOrEmpty() && majorId > 0) {
                binding.tvMajor.text = majorName
                binding.tvMajor.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.ic_major_select),
                    null,
                    null,
                    null
                )
                binding.tvMajor.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            }
        } ?: throw RuntimeException("请使用静态方法启动页面");
    }

    private fun initView() {
        // Focusing the search box closes an open sort dropdown so it does not cover the keyboard
        // input.
        binding.edSearch.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus && isShowMenu) {
                closeShortMenu()
            }
        }

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button is shown while the box has text and hidden once it is empty.
                if(s.isNotEmpty()) {
                    if(binding.ivClearText.visibility == View.GONE)
                        binding.ivClearText.visibility = View.VISIBLE
                }else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}

        })

        binding.edSearch.setOnEditorActionListener{v, actionId, event ->
            when(actionId) {
                // The keyboard search action hides the keyboard and reloads from page 1 with the
                // new keyword; returning true consumes the action, while other actions return
                // false and keep their default handling.
                EditorInfo.IME_ACTION_SEARCH -> {
                    binding.edSearch.hideSoftInput()
                    refresh()
                    return@setOnEditorActionListener true
                }
                else -> {}
            }
            false
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Pulling down reloads page 1, and pulling up appends the next page.
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun initAdapter() {
        binding.sortRecycle.layoutManager = LinearLayoutManager(context)
        binding.sortRecycle.adapter = shortAdapter
        // Selecting row 0 with shortSelectLastPos also 0 clears and re-sets the same row, so it
        // ends selected and tvSort shows its name.
        selectPos(0)

        // Inflated with the root only for layout parameters and not attached (false); the adapter
        // shows it when the list is empty.
        val mEmptyView = layoutInflater.inflate(
            R.layout.view_empty_view,
            binding.root as ViewGroup,
            false
        )
        choicenessBookAdapter.setEmptyView(mEmptyView)
        binding.bookRecycle.layoutManager = GridLayoutManager(context, 3)
        // Spacing of 8dp is converted to pixels, e.g. density 3.0 gives 24 px between the three
        // columns.
        binding.bookRecycle.addItemDecoration(
            GridLayoutSpaceItemDecoration((context.resources.displayMetrics.density * 8).toInt(), 3)
        )
        binding.bookRecycle.adapter = choicenessBookAdapter
    }

    private fun refresh() {
        // The page counter always holds the next page to request. It is reset here, restored if
        // the request fails, and increased only after a successful response, so loadMore() asks
        // for the page after the last one loaded.
        val lastPage = page
        page = 1
        RetrofitClient.inStance
            .service
            .getPressMajorBookList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                       if(it.error == 200) {
                           page++
                           if(binding.refreshLayout.state == RefreshState.Refreshing) {
                               // Example: with last_page 3, a successful first page moves page to
                               // 2, and 2 <= 3 keeps load-more enabled; with last_page 1, page 2 >
                               // 1 ends it with no more data.
                               if(page <= it.data.last_page) {
                                   binding.refreshLayout.finishRefresh(true)
                               } else {
                                   binding.refreshLayout.finishRefreshWithNoMoreData()
                               }
                           } else {
                               // A refresh started by search, sort or the major dialog leaves the
                               // layout in a non-refreshing state, so only the no-more-data flag
                               // is updated to match the new result.
                               binding.refreshLayout.setNoMoreData(page > it.data.last_page)
                           }
                           // Replaces the whole list, so results from the previous filters are
                           // discarded.
                           choicenessBookAdapter.setNewInstance(it.data.data)
                       } else {
                           page = lastPage
                           if(binding.refreshLayout.state == RefreshState.Refreshing) {
                               binding.refreshLayout.finishRefresh(false)
                           }
                       }

            }, {
                Log.e(TAG, "refresh: ${it.message}")
                page = lastPage
                toast("获取教材失败")
                if(binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }) {
                // Completion closes the header if it is still refreshing, covering any path that
                // did not already finish it.
                if(binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            }
    }

    /**
     * Requests the page that refresh or the previous loadMore left in page; page changes only on
     * success, so a failed load retries the same page next time.
     */
    private fun loadMore() {
        RetrofitClient.inStance
            .service
            .getPressMajorBookList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if(it.error == 200) {
                    page++
                    if(binding.refreshLayout.state == RefreshState.Loading) {
                        // Same check as in refresh: once page passes last_page, the footer
                        // switches to no more data and further pulls stop.
                        if(page <= it.data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Appends to the existing items instead of replacing them.
                    choicenessBookAdapter.addData(it.data.data)
                } else {
                    if(binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                    // Shows the server's error message for a non-200 code.
                    toast(it.errMsg)
                }

            }, {
                toast("获取教材列表失败")
                Log.e(TAG, "loadMore: ${it.message}", )
                if(binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }) {
                if(binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore()
                }
            }
    }

    /**
     * Builds a fresh map on every call, so it always reflects the current filter fields and search
     * text.
     */
    private fun getParamMap(): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        map["page"] = page
        map["user_id"] = userId
        map["role_type"] = roleType
        map["order"] = orderId
        // The keyword is trimmed, so a box holding only spaces sends an empty keyword.
        map["keyword"] = binding.edSearch.text.toString().trim()
        // activity_id and press_id are sent only when non-empty; after onCancelPress clears
        // pressId, the press filter is left out.
        if(!activityId.isNullOrEmpty() ) {
            map["activity_id"] = activityId!!
        }
        if(!pressId.isNullOrEmpty()) {
            map["press_id"] = pressId!!
        }
        // category_id is always sent; 0 is the placeholder "all majors" entry.
        map["category_id"] = majorId
        return map
    }

    /**
     * Receives a clicked view and dispatches on its id; ids not listed are ignored.
     */
    fun onChoicenessClick(view: View) {
        when (view.id) {
            R.id.ivClearText -> {
                binding.edSearch.setText("")
                binding.ivClearText.visibility = View.GONE
            }
            R.id.maskView -> {
                if(isShowMenu) closeShortMenu()
            }
            R.id.tvCancel -> {
                finish()
            }
            R.id.tvMajor -> {
                // Size 1 means only the placeholder is present, because the major list has not
                // loaded or came back empty, so no dialog is shown.
                if(majorList.size > 1) showMajorDialog()
            }

            R.id.tvPress -> {
                // The chosen press comes back through the onPressFinish or onCancelPress EventBus
                // events, not through an activity result.
                SpecialPressSelectActivity.start(context, param, activityId, pressId, pressName)
            }
            R.id.tvSort -> {
                if(isShowMenu) {
                    closeShortMenu()
                }else {
                    showShortMenu()
                }
            }
        }
    }

    private fun showMajorDialog() {
        BottomListDialog.Builder<PressMajorItem>(context)
            .addList(majorList)
            .setOnItemClickListener { dialog, itemView, position ->
                dialog.dismiss()
                // The chosen item sets both the label and majorId, so the next getParamMap sends
                // its id as category_id.
                binding.tvMajor.text = majorList[position].title
                majorId = majorList[position].id
                // Position 0 is the placeholder, so the label returns to the gray, unselected
                // look; other positions use the selected icon and theme color.
                if(position == 0) {
                    binding.tvMajor.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.mipmap.ic_major),
                        null,
                        null,
                        null
                    )
                    binding.tvMajor.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_99
                        )
                    )
                } else {
                    binding.tvMajor.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.mipmap.ic_major_select),
                        null,
                        null,
                        null
                    )
                    binding.tvMajor.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.app_color_main_theme
                        )
                    )
                }
                // Reloads from page 1 with the new major.
                refresh()
            }
            .setOnDismissListener { dialog -> dialog.dismiss() }
            .setOutSideCancelable(true)
            .build()
            .show()
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPressFinish(data: PressListItem) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                R.mipmap.ic_press_select
            ),
            null,
            null,
            null
        )
        binding.tvPress.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.app_color_main_theme
            )
        )
        // press_id is stored as a string because getParamMap and the press picker use pressId as a
        // String.
        pressId = data.press_id.toString()
        pressName = data.press_name
        // autoRefresh puts the layout into the refreshing state and runs the refresh listener, so
        // refresh closes the header through finishRefresh.
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelPress(data: CancelPress) {
        // Only an event whose cancel flag is true resets the press filter; others are ignored.
        if (data.cancel) {
            binding.tvPress.setLeftDrawable(R.mipmap.ic_press)
            binding.tvPress.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black_99
                )
            )
            // Empty strings make getParamMap omit press_id on the refresh that follows.
            pressId = ""
            pressName = ""
            binding.refreshLayout.autoRefresh()
        }

    }

    /**
     * Example: with row 0 selected, selectPos(2) clears row 0, marks row 2, sets orderId to "3",
     * shows row 2's name on tvSort and redraws just those two rows.
     */
    private fun selectPos(selectPos: Int) {
        shortData[shortSelectLastPos].isSelect = false
        shortData[selectPos].isSelect = true
        orderId = shortData[selectPos].shortId
        binding.tvSort.text = shortData[selectPos].shortName
        shortAdapter.notifyItemChanged(shortSelectLastPos)
        shortAdapter.notifyItemChanged(selectPos)
        // Saved last, after both rows are redrawn, so the next call clears the row selected here.
        shortSelectLastPos = selectPos
    }

    /**
     * 关闭下拉菜单
     */
    private fun closeShortMenu() {
        // Only acts while the menu is open, so calls from focus, mask or row clicks when it is
        // already closed change nothing.
        if (isShowMenu) {
            // Row 0 is the default order, so the button goes back to gray; any other order keeps
            // the theme color to show a non-default sort is active.
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.black_cc
                    )
                )
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.mipmap.ic_close_menu),
                    null
                )
            } else {
                binding.tvSort.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.app_color_main_theme
                    )
                )
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.ic_close_menu_select, null
                )
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    drawable,
                    null
                )
            }
            // The views are hidden and then given exit animations; isShowMenu is cleared last.
            binding.sortLayout.visibility = View.GONE
            binding.sortLayout
                    .animation =
                (AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out))
            binding.maskView.visibility = View.GONE
            binding.maskView
                    .animation =
                (AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out))
            isShowMenu = false
        }
    }

    /**
     * 显示下拉菜单
     */
    private fun showShortMenu() {
        // Opening only switches the arrow icon; the text color set by selectPos and closeShortMenu
        // is kept.
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.ic_show_menu),
                null
            )
            binding.sortLayout.visibility = View.VISIBLE
            binding.sortLayout.animation =
                (AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in))
            binding.maskView.visibility = View.VISIBLE
            binding.maskView.animation =
                (AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in))
            isShowMenu = true
        }
    }

    /**
     * Also passed to BookDetailActivity as the source page label.
     */
    override fun activityName(): String {
        return "精选教材 -搜索页面"
    }

    /**
     * Called once in mOnCreate; entries are appended after the placeholder, and failures are only
     * logged, which leaves the major filter unavailable.
     */
    private fun getMajorList() {
        RetrofitClient.inStance
            .service
            .getPressMajor(userId, roleType)
                .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
                .subscribe({
                    if(it.error == 200) {
                        // Appends, so the placeholder stays at position 0.
                        majorList.addAll(it.data)
                        Log.e(TAG, "getMajorList: ${it.data}")
                    }

                },{
                    Log.e(TAG, "getMajorList: ${it.message}")
                })
    }

    override fun onDestroy() {
        // Checked first so unregistering never runs for an object EventBus does not hold.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    companion object {

        private const val KEY_PRESS_ID = "keyPressId"

        private const val KEY_PRESS_NAME = "keyPressName"

        private const val KEY_BUNDLE = "keyBundle"

        private const val KEY_MAJOR_ID = "keyMajorId"

        private const val KEY_MAJOR_NAME = "keyMajorName"

        private const val KEY_ACTIVITY_ID = "keyActivityId"
        
        /**
         * The only entry point that builds the bundle getBundle expects; all five values go under
         * KEY_BUNDLE, with majorId stored as an Int.
         */
        @JvmStatic
        fun start(context: Context, pressId: String, pressName: String, majorId: Int, majorName: String, activityId: String) {
            val bundle = bundleOf(
                KEY_PRESS_ID to pressId,
                KEY_PRESS_NAME to pressName,
                KEY_MAJOR_ID to majorId,
                KEY_MAJOR_NAME to majorName,
                KEY_ACTIVITY_ID to activityId
            )
            Log.e("TAG", "start: $bundle", )
            val intent = Intent(context, PressChoicenessBookSearchActivity::class.java)
            intent.putExtra(KEY_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
