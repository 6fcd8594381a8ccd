/*
 * Shows a paged, sortable list of live sessions, with an optional strip of today's sessions above
 * it. mOnCreate reads the extras written by startActivity and wires the sort popup, the adapters
 * and the refresh footer, then requests today's sessions and page 1 of the list. Both a sort pick
 * and a load-more change the shared page counter before calling loadData, which keeps the page it
 * was called with so it can drop replies that are out of date. onResume records a start time in
 * seconds, and onPause sends it as a single JSON record together with the scroll positions
 * gathered by the scroll listener.
 */
package com.fenvonix.student.activity.liveroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.fenvonix.student.R
import com.fenvonix.student.adapter.live.LiveListItemAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.ScrollOffsetStatisticsBean
import com.fenvonix.student.databinding.ActivityLiveIndexBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.util.AppUtils
import com.fenvonix.student.util.CommonUtil
import com.fenvonix.student.widget.CxCollectionOnScrollListener
import com.fenvonix.student.widget.popupwindow.LiveSortPopupWindow
import com.google.gson.Gson
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 直播更多列表页
 */
class LiveIndexActivity : BaseBindingActivity<ActivityLiveIndexBinding>() {

    private var pressName: String? = null//出版社名称
    private var liveSortPopupWindow: LiveSortPopupWindow? = null
    /**
     * Clicking an item opens the detail page, passing that item's id as a string.
     */
    private val todayAdapter: LiveListItemAdapter by lazy {
        LiveListItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                LiveDetailActivity.startActivity(context, this.getItem(position).id.toString())
            }
        }
    }
    /**
     * Unlike todayAdapter, this adapter has an empty view, so a page-1 reply with no items shows
     * the empty layout instead of a blank list.
     */
    private val moreLiveAdapter: LiveListItemAdapter by lazy {
        LiveListItemAdapter().apply {
            setEmptyView(R.layout.view_empty_view)
            setOnItemClickListener { _, _, position ->
                LiveDetailActivity.startActivity(context, this.getItem(position).id.toString())
            }
        }
    }
    override fun activityName(): String = "更多直播页面"

    private var param = 4
    /**
     * One-based page of the main list: incremented by load-more, reset to 1 by a sort pick, and
     * decremented again when a load-more fails.
     */
    private var page = 1
    private var sortType = "1"//直播排序类型
    private var pressId = ""

    private var activityId : String? = null

    // 开始进入此页面的时间
    private var startPageTime: Long = 0
    /**
     * Collects scrollYArray while the main list scrolls; onPause reads it for the statistics
     * record.
     */
    private val cxCollectionOnScrollListener = CxCollectionOnScrollListener()
    override fun mOnCreate(savedInstanceState: Bundle?) {
        pressName = getStringExtras(
            PRESS_NAME, "")
        pressId = getStringExtras(
            PRESS_ID, "")
        activityId = getStringExtras(
            PRESS_ACTIVITY_ID, "")

        // A non-empty activity id changes param from 4 to 1.
        if (!TextUtils.isEmpty(activityId)){
            param = 1
        }

        // The popup must be built before the sortLayout click handler can run, because that
        // handler dereferences it with !!.
        initSortPopup()
        initRecycle()
        initRefreshLayout()
        loadTodayLive()
        binding.let {
            it.sortLayout.setOnClickListener {
                binding.maskView.visibility = View.VISIBLE
                // Collapses the app bar without animation before the popup drops down from tvSort.
                binding.appbarLayout.setExpanded(false, false)
                binding.sortImg.setImageResource(R.mipmap.ic_show_menu_selected)
                liveSortPopupWindow!!.showAsDropDown(binding.tvSort)
            }
            it.topBar.setLeftBackImgClick { finish() }
        }

        loadData()
    }

    private fun initRecycle() {
        binding.todayLiveRecycler.adapter = todayAdapter
        binding.liveRecycle.let {
            it.adapter = moreLiveAdapter
            // 添加滚动监听
            it.addOnScrollListener(cxCollectionOnScrollListener)
        }
    }

    private fun initSortPopup() {
        liveSortPopupWindow = LiveSortPopupWindow(context).apply {
            // Picking a sort marks the row as selected, stores its sortId and resets page to 1, so
            // loadData's page-1 branch replaces the list instead of appending to it.
            liveSortAdapter.setOnItemClickListener { _, _, position ->
                liveSortPopupWindow!!.liveSortAdapter.setSelectPosition(position)
                val bean = liveSortPopupWindow!!.liveSortAdapter.getItem(position)
                liveSortPopupWindow!!.dismiss()
                binding.tvSort.text = bean.sortName
                sortType = bean.sortId
                page = 1
                loadData()
                binding.liveRecycle.smoothScrollToPosition(0)
            }
        }
        // Runs on every dismiss, whether after a pick or a tap outside, so the mask and the arrow
        // icon are always restored.
        liveSortPopupWindow!!.setOnDismissListener {
            binding.maskView.visibility = View.GONE
            binding.sortImg.setImageResource(R.mipmap.ic_close_menu)
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.let {
            it.setRefreshFooter(ClassicsFooter(context))
            // Pull-to-refresh is off, so only the footer's load-more starts requests; the
            // finishRefresh calls in loadData still close out page-1 loads.
            it.setEnableRefresh(false)
            it.setOnLoadMoreListener {
                // The page is advanced before the request; the error branch of loadData steps it
                // back.
                page++
                loadData()
            }
        }
    }

    private fun loadData() {
        // A pending load-more reply is compared with this value after a sort has reset page to 1,
        // and it is discarded if the two differ.
        val requestPage = page
        RetrofitClient.getInStance().service.getLiveList(userId, roleType, page, sortType, pressId, "")
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ liveListBean ->
                // A reply to a load-more still pending when a new sort restarted at page 1 belongs
                // to the old list and is dropped.
                if (requestPage != page) return@subscribe
                if (page == 1) {
                    moreLiveAdapter.setNewInstance(liveListBean.data.data)

                    // With last_page 3, page 1 leaves load-more enabled; with last_page 1, the
                    // footer shows that there is no more data.
                    if (page < liveListBean.data.last_page) {
                        binding.refreshLayout.finishRefresh(true)
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    moreLiveAdapter.addData(liveListBean.data.data)

                    if (page < liveListBean.data.last_page) {
                        binding.refreshLayout.finishLoadMore(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }, {
                if (requestPage != page) return@subscribe
                if (page > 1) {
                    // Example: if page 3 fails, page returns to 2, so the next load-more asks for
                    // page 3 again.
                    page--
                    binding.refreshLayout.finishLoadMore(false)
                } else {
                    binding.refreshLayout.finishRefresh(false)
                }
            })
    }

    /**
     * 加载今日直播
     */
    private fun loadTodayLive() {
        RetrofitClient.getInStance().service.todayLive1(userId, roleType, pressId)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ todayBean ->
                if (!todayBean.data.isNullOrEmpty()) {
                    binding.todayLiveLayout.visibility = View.VISIBLE
                    todayAdapter.setNewInstance(todayBean.data)
                } else {
                    binding.todayLiveLayout.visibility = View.GONE
                }
            }) { Log.e(TAG, "loadTodayLive: " + it.message) }
    }

    override fun onResume() {
        super.onResume()
        // Stored in seconds to match endPageTime in onPause.
        startPageTime = System.currentTimeMillis() / 1000
    }

    override fun onPause() {
        super.onPause()
        val endPageTime = System.currentTimeMillis() / 1000
        val list: MutableList<ScrollOffsetStatisticsBean> = ArrayList()
        // The interval between onResume and onPause is sent with a value that
        // CommonUtil.getDifferenceBeforeAndAfter computes from the listener's scrollYArray.
        val offsetBean = ScrollOffsetStatisticsBean(
            startPageTime,
            endPageTime,
            "2",
            AppUtils.getDeviceId(),
            "into_exit",
            localClassName,
            userId,
            roleType,
            "",
            ScrollOffsetStatisticsBean.RequestParamsBean(
                1,
                CommonUtil.getDifferenceBeforeAndAfter(cxCollectionOnScrollListener.scrollYArray)
            )
        )
        list.add(offsetBean)
        // The single record is serialized as a one-element JSON array.
        val jsonData = Gson().toJson(list)
        sendCollectionData(jsonData)
        list.clear()
    }

    companion object {

        const val PRESS_ID = "pressId"
        const val PRESS_NAME = "pressName"
        const val PRESS_ACTIVITY_ID = "activityId"
        @JvmStatic
        fun startActivity(context: Context, pressName : String?, pressId : String?, activityId : String?) {
            val intent = Intent(context, LiveIndexActivity::class.java)
            val bundle = Bundle()
            bundle.putString(PRESS_ID, pressId)
            bundle.putString(PRESS_NAME, pressName)
            bundle.putString(PRESS_ACTIVITY_ID, activityId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
