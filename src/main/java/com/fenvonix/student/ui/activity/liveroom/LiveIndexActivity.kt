/*
 * Shows a live-broadcast screen for one press: a "today" strip loaded once, and a paged, sortable
 * list below it, where tapping any item opens LiveDetailActivity with that item's id. mOnCreate
 * reads the intent extras, builds the sort popup, adapters and load-more footer, then starts both
 * requests. The page and sortType fields drive loadData: picking a sort resets page to 1,
 * load-more increments it, and a failed load-more rolls it back. Each response is checked against
 * the sort type current when it arrives, so results from an outdated sort are discarded.
 */
package com.fenvonix.student.ui.activity.liveroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.fenvonix.student.R
import com.fenvonix.student.adapter.live.LiveListItemAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.databinding.ActivityLiveIndexBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.CxCollectionOnScrollListener
import com.fenvonix.student.widget.popupwindow.LiveSortPopupWindow
import com.scwang.smart.refresh.footer.ClassicsFooter

class LiveIndexActivity : BaseBindingActivity<ActivityLiveIndexBinding>() {

    companion object {
        const val PRESS_ID = "pressId"
        const val PRESS_NAME = "pressName"
        const val PRESS_ACTIVITY_ID = "activityId"

        @JvmStatic
        fun startActivity(context: Context, pressName: String?, pressId: String?, activityId: String?) {
            val intent = Intent(context, LiveIndexActivity::class.java)
            val bundle = Bundle()
            bundle.putString(PRESS_ID, pressId)
            bundle.putString(PRESS_NAME, pressName)
            bundle.putString(PRESS_ACTIVITY_ID, activityId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var pressName: String? = null
    private var pressId = ""
    private var activityId: String? = null
    /**
     * Becomes 1 in mOnCreate when a non-empty activity id arrives; otherwise it keeps 4.
     */
    private var param = 4
    /**
     * Set to whole seconds since the epoch, and reset on every onResume.
     */
    private var startPageTime: Long = 0
    private var liveSortPopupWindow: LiveSortPopupWindow? = null
    private val todayAdapter by lazy {
        LiveListItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                LiveDetailActivity.startActivity(context, item.id.toString())
            }
        }
    }
    /**
     * Unlike todayAdapter, this one has an empty view, because the today section is hidden instead
     * when it has no items.
     */
    private val moreLiveAdapter by lazy {
        LiveListItemAdapter().apply {
            setEmptyView(R.layout.view_empty_view)
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                LiveDetailActivity.startActivity(context, item.id.toString())
            }
        }
    }
    /**
     * One-based page of the sortable list; it always starts at 1 for a new sort.
     */
    private var page = 1
    private var sortType = "1"

    private val cxCollectionOnScrollListener = CxCollectionOnScrollListener()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        pressName = getStringExtras(PRESS_NAME, "")
        pressId = getStringExtras(PRESS_ID, "")
        activityId = getStringExtras(PRESS_ACTIVITY_ID, "")
        if (!TextUtils.isEmpty(activityId)) param = 1
        // Must run before the sort-layout click handler below can fire, because that handler
        // dereferences liveSortPopupWindow with !!.
        initSortPopup()
        initRecycle()
        initRefreshLayout()
        loadTodayLive()
        binding.sortLayout.setOnClickListener {
            binding.maskView.visibility = View.VISIBLE
            // Collapses the app bar without animation before the popup is anchored under tvSort.
            binding.appbarLayout.setExpanded(false, false)
            binding.sortImg.setImageResource(R.mipmap.ic_show_menu_selected)
            liveSortPopupWindow!!.showAsDropDown(binding.tvSort)
        }
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        loadData()
    }

    private fun initRecycle() {
        binding.todayLiveRecycler.adapter = todayAdapter
        binding.liveRecycle.adapter = moreLiveAdapter
        binding.liveRecycle.addOnScrollListener(cxCollectionOnScrollListener)
    }

    private fun initSortPopup() {
        liveSortPopupWindow = LiveSortPopupWindow(context)
        liveSortPopupWindow!!.liveSortAdapter.setOnItemClickListener { _, _, position ->
            liveSortPopupWindow!!.liveSortAdapter.setSelectPosition(position)
            val item = liveSortPopupWindow!!.liveSortAdapter.getItem(position)
            liveSortPopupWindow!!.dismiss()
            binding.tvSort.text = item.sortName
            sortType = item.sortId
            // Resetting to page 1 makes loadData replace the list through setNewInstance instead
            // of appending to it.
            page = 1
            loadData()
            binding.liveRecycle.smoothScrollToPosition(0)
        }
        liveSortPopupWindow!!.setOnDismissListener {
            binding.maskView.visibility = View.GONE
            binding.sortImg.setImageResource(R.mipmap.ic_close_menu)
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            setRefreshFooter(ClassicsFooter(this@LiveIndexActivity.context))
            // Pull-to-refresh is off, so only the load-more footer advances pages; page-1 results
            // still close the refresh state in loadData.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                page++
                loadData()
            }
        }
    }

    private fun loadData() {
        // Page and sort are captured at request time. If the sort changes from "1" to "2" while
        // page 3 is loading, then requestSort "1" no longer equals sortType, and the late response
        // is ignored.
        val requestPage = page
        val requestSort = sortType
        RetrofitClient.getInStance().service
            .getLiveList(userId, roleType, page, sortType, pressId,"")
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (requestSort != sortType) return@subscribe
                if (requestPage == 1) {
                    moreLiveAdapter.setNewInstance(it.data.data)
                    // With last_page 3, page 1 leaves more to load, while a response for page 3
                    // marks the footer as having no more data.
                    if (requestPage < it.data.last_page) {
                        binding.refreshLayout.finishRefresh(true)
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    // Later pages append to the items already shown, in request order.
                    moreLiveAdapter.addData(it.data.data)
                    if (requestPage < it.data.last_page) {
                        binding.refreshLayout.finishLoadMore(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }, {
                // A failure for a discarded sort is ignored, so page is not decremented for the
                // newer sort.
                if (requestSort != sortType) return@subscribe
                if (requestPage == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    // Rolls back the increment made by the load-more listener, so the next
                    // load-more requests the same page again.
                    page--
                    binding.refreshLayout.finishLoadMore(false)
                }
            })
    }

    private fun loadTodayLive() {
        RetrofitClient.getInStance().service
            .todayLive1(userId, roleType, pressId)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                // The whole today section is hidden when the data is null or empty; errors only
                // log and leave the section as it was.
                if (it.data == null || it.data.isEmpty()) {
                    binding.todayLiveLayout.visibility = View.GONE
                } else {
                    binding.todayLiveLayout.visibility = View.VISIBLE
                    todayAdapter.setNewInstance(it.data)
                }
            }) { Log.e(TAG, "loadTodayLive: " + it.message) }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every return to the foreground, so it holds the time of the latest resume.
        startPageTime = System.currentTimeMillis() / 1000
    }

    override fun activityName(): String {
        return "更多直播页面"
    }
}
