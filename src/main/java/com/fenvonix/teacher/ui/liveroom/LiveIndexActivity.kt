/*
 * Shows a live-stream screen with two lists: today's streams, loaded once, and a paged list of
 * more streams that loads more on scroll and can be re-sorted from a bottom menu. Both lists are
 * requested through the view model, and their results come back to the observers set up in
 * startObserve. The fields page and requestPage are shared between loadData and the paged
 * observer: loadData records which page it asked for, and the observer only takes a reply for that
 * page, then moves page forward. Tapping an item in either list opens LiveDetailActivity with that
 * item's id.
 */
package com.fenvonix.teacher.ui.liveroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityLiveIndexBinding
import com.fenvonix.teacher.adapter.LiveListItemAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.network.statistics.PageStatisticsManager
import com.dylanc.longan.intentExtras
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 直播列表界面
 */
@PageName("直播首页")
@AndroidEntryPoint
class LiveIndexActivity : Hilt_LiveIndexActivity<ActivityLiveIndexBinding>() {

    /**
     * 当天直播列表适配器
     */
    private val todayAdapter: LiveListItemAdapter by lazy {
        LiveListItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val itemBean = getItem(position)
                LiveDetailActivity.startActivity(context, "${itemBean.id}")
            }
        }
    }

    /**
     * 更多直播适配器
     */
    private val moreLiveAdapter: LiveListItemAdapter by lazy {
        LiveListItemAdapter().apply {
            // Only the paged list shows an empty view; the today section is hidden instead when
            // its list is empty.
            setEmptyView(R.layout.view_empty_view)
            setOnItemClickListener { _, _, position ->
                val itemBean = getItem(position)
                LiveDetailActivity.startActivity(context, "${itemBean.id}")
            }
        }
    }

    /**
     * 来源参数，携带活动ID时为 1，否则为 4
     */
    private var param = 4

    //传递过来的活动ID
    private val openActivityId: String by intentExtras(PRESS_ACTIVITY_ID, "")

    private val pressId: String by intentExtras(PRESS_ID, "")

    private var page = 1

    // the page the latest request asked for
    private var requestPage = 1

    //排序的类型
    private var sortType = "1"

    private val vm: LiveViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.title = "直播"
        binding.topBar.setLeftBackImgClick { finish() }
        if (openActivityId.isNotEmpty()) {
            param = 1
        }

        // Pull-to-refresh is off, so the paged list only restarts from page 1 when a sort option
        // is picked.
        binding.refreshLayout.setEnableRefresh(false)
        // 页码在请求成功后递增
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }



        binding.todayLiveRecycler.adapter = todayAdapter
        binding.liveRecycle.adapter = moreLiveAdapter

        binding.sortLayout.setOnClickListener {
            binding.maskView.visibility = View.VISIBLE
            // Collapses the app bar at once, with no animation, while the sort menu is open.
            binding.appbarLayout.setExpanded(false, false)
            binding.sortImg.setImageResource(
                com.drarero.core.ui.R.mipmap.ic_arrow_blue_up
            )

            BottomMenu.show(
                listOf(
                    "上新", "最热"
                )
            ).setMessage("选择排序方式")
                .setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
                    override fun onDismiss(dialog: BottomDialog) {
                        binding.maskView.visibility = View.GONE
                        binding.sortImg.setImageResource(
                            com.drarero.core.ui.R.mipmap.ic_close_menu
                        )
                    }
                })
                .setOnMenuItemClickListener { _, text, index ->
                    binding.tvSort.text = text
                    // The menu index becomes the sort code: "上新" at index 0 sends "1", and "最热" at
                    // index 1 sends "2".
                    sortType = "${index + 1}"
                    // Resetting to page 1 makes the next reply replace the list instead of
                    // appending to it.
                    page = 1
                    loadData()
                    binding.maskView.visibility = View.GONE
                    binding.sortImg.setImageResource(
                        com.drarero.core.ui.R.mipmap.ic_close_menu
                    )
                    false
                }
        }

        // Both requests go out on create; the paged one asks for page 1.
        loadTodayLive()
        loadData()

        pageStatisticsManager.sendEnterViewData(PAGE_CODE)
    }

    override fun startObserve() {
        vm.todayLiveListData.observe(this, Observer {
            it.success?.let { data ->
                binding.todayLiveLayout.isVisible(data.isNotEmpty())
                todayAdapter.setNewInstance(data.toMutableList())
            }
        })


        vm.indexLiveListData.observe(this, Observer {
            // A reply for another page than the latest request asked for (a load-more still
            // pending when a sort restarted at page 1) belongs to the old list and is dropped.
            it.success?.takeIf { bean -> bean.currentPage == requestPage }?.apply {
                // Page 1 replaces the adapter's data, and any later page is appended to it.
                if (page == 1) {
                    // For example, with pageCount 3, the reply for page 3 marks no more data, so
                    // further load-more stops.
                    if (currentPage >= pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    moreLiveAdapter.setNewInstance(records)
                } else {
                    if (currentPage >= pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    records?.let { moreLiveAdapter.addData(it) }
                }

                // After a reply for page 1 is accepted, page becomes 2, and the next load-more
                // asks for page 2.
                page++
            }
            // On either error path page is left unchanged, so the next load-more asks for the same
            // page again; only the spinner that is active is closed as failed.
            it.errorWithCode?.let { error ->
                toast(error.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.tipErrorMsg?.let { error ->
                toast(error)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        })
    }

    /**
     * Builds the request for the current page and remembers that page in requestPage. For example,
     * if a load-more for page 3 is still pending when a sort resets to page 1, requestPage becomes
     * 1 and the late page-3 reply is dropped.
     */
    private fun loadData() {
        requestPage = page
        val map = mutableMapOf<String, Any>().apply {
            // press_id is sent only when it is non-empty, unlike loadTodayLive, which always sends
            // it.
            if (pressId.isNotEmpty()) {
                put("press_id", pressId)
            }
            put("sort_type", sortType)
            put("page", page)
        }

        // With Kotlin's map plus, keys in map override the same keys in the defaults.
        vm.getLiveList(AppSettings.defaultParamMap + map)
    }

    /**
     * 加载当天直播列表
     */
    private fun loadTodayLive() {
        // Today's list has no paging or sort and is requested only once from mOnCreate.
        vm.getTodayLive(AppSettings.defaultParamMap + mapOf("press_id" to pressId))
    }

    companion object {

        private const val PAGE_CODE = "13c42c5f30c344fa853bf9203a7100e7"

        const val PRESS_ACTIVITY_ID = "activityId"

        const val PRESS_ID = "pressId"

        /**
         * Stores both ids under the keys that the intentExtras properties read back when the
         * screen opens.
         */
        @JvmStatic
        fun startActivity(context: Context, pressId: String?, activityId: String?) {

            val intent = Intent(context, LiveIndexActivity::class.java)
            val bundle = Bundle().apply {
                putString(PRESS_ID, pressId)
                putString(PRESS_ACTIVITY_ID, activityId)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager
}
