/*
 * Shows a screen with two lists of live sessions: a "today" list that is loaded once, and a paged,
 * sortable "more" list filled by pull-up load-more. mOnCreate reads the intent extras, then sets
 * up the sort popup, the recyclers and the refresh footer, and then starts both network requests.
 * The mutable `page` and `sortType` fields are state shared by the sort popup, the load-more
 * listener and loadData. Choosing a sort resets `page` to 1 and reloads; each load-more raises
 * `page` before it requests. The companion startActivity puts into the intent the extras that
 * mOnCreate reads back.
 */
package com.fenvonix.student.ui.liveroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.fenvonix.student.R
import com.fenvonix.student.adapter.live.LiveListItemAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseArrayBean
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.PagingBean
import com.drarero.model.LiveListItemBean
import com.fenvonix.student.config.CxStatisticsUtils
import com.fenvonix.student.databinding.ActivityLiveIndexBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.CxCollectionOnScrollListener
import com.fenvonix.student.widget.popupwindow.LiveSortPopupWindow
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 直播列表页面
 */
class LiveIndexActivity : BaseBindingActivity<ActivityLiveIndexBinding>() {
    //直播排序Pop
    private var liveSortPopupWindow: LiveSortPopupWindow? = null

    //出版社名称
    private var pressName: String? = null

    //出版社id
    private var pressId: String = ""

    //活动id
    private var activityId: String? = null

    //页面进入时间（秒）
    private var startPageTime: Long = 0

    //今日直播列表
    private val todayAdapter: LiveListItemAdapter by lazy {
        // Tapping a row opens the detail screen, passing the tapped item's id converted to a
        // string.
        LiveListItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                LiveDetailActivity.startActivity(context, bean.id.toString())
            }
        }
    }

    //更多直播列表
    private val moreLiveAdapter: LiveListItemAdapter by lazy {
        LiveListItemAdapter().apply {
            // Only the "more" list gets an empty view; when the today list has no data,
            // loadTodayLive hides its whole section instead.
            setEmptyView(R.layout.view_empty_view)
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                LiveDetailActivity.startActivity(context, bean.id.toString())
            }
        }
    }

    //有活动id时为1，否则为4
    private var param = 4

    //当前页数
    private var page = 1

    //排序类型
    private var sortType: String = "1"
    /**
     * Attached to liveRecycle in initRecycle.
     */
    private val cxCollectionOnScrollListener = CxCollectionOnScrollListener()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        pressName = getStringExtras(PRESS_NAME, "")
        pressId = getStringExtras(PRESS_ID, "")
        activityId = getStringExtras(PRESS_ACTIVITY_ID, "")
        // `param` becomes 1 only when a non-empty activity id was passed; otherwise it keeps its
        // default of 4.
        if (!TextUtils.isEmpty(activityId)) {
            param = 1
        }
        // This must run before the sort layout can be clicked, because the click handler
        // dereferences liveSortPopupWindow with !!.
        initSortPopup()
        initRecycle()
        initRefreshLayout()

        loadTodayLive()

        //选择事件
        binding.sortLayout.setOnClickListener {
            binding.maskView.visibility = View.VISIBLE
            // Collapses the app bar without animation before the popup drops down under tvSort;
            // the mask and icon changes made here are undone by the dismiss listener set in
            // initSortPopup.
            binding.appbarLayout.setExpanded(false, false)
            binding.sortImg.setImageResource(R.mipmap.ic_show_menu_selected)
            liveSortPopupWindow!!.showAsDropDown(binding.tvSort)
        }
        binding.topBar.setLeftBackImgClick { finish() }
        //加载数据
        loadData()
        CxStatisticsUtils.sendEnterViewData(PAGE_CODE)
    }

    private fun initRecycle() {
        binding.todayLiveRecycler.adapter = todayAdapter
        binding.liveRecycle.apply {
            adapter = moreLiveAdapter
            addOnScrollListener(cxCollectionOnScrollListener)
        }
    }

    private fun initSortPopup() {
        liveSortPopupWindow = LiveSortPopupWindow(context)
        liveSortPopupWindow!!.liveSortAdapter.setOnItemClickListener { _, _, position ->
            liveSortPopupWindow!!.liveSortAdapter.selectPosition = position
            val bean = liveSortPopupWindow!!.liveSortAdapter.getItem(position)
            liveSortPopupWindow!!.dismiss()
            binding.tvSort.text = bean.sortName
            sortType = bean.sortId
            // Going back to page 1 makes loadData replace the list through setNewInstance rather
            // than append to it. It also makes any load-more reply still in flight fail the
            // requestPage check.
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
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Pull-to-refresh is turned off, so the footer is the only trigger; page-1 results are
        // still closed through finishRefresh in loadData.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request; if the request fails, loadData lowers
            // it again.
            page += 1
            loadData()
        }
    }

    private fun loadData() {
        // Captures the page this request is for, so both callbacks can tell whether `page` has
        // changed since the request was sent.
        val requestPage = page
        RetrofitClient.getInStance().getService()
            .getLiveList(userId, roleType, page, sortType, pressId, "")
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ tBaseObjectBean: BaseObjectBean<PagingBean<LiveListItemBean>> ->
                // A reply to a load-more still pending when a new sort restarted at page 1 belongs
                // to the old list and is dropped.
                if (requestPage != page) return@subscribe
                if (page == 1) {
                    moreLiveAdapter.setNewInstance(tBaseObjectBean.data.data)
                    // For example, page 1 with last_page 3 leaves load-more enabled, while page 1
                    // with last_page 1 marks that there is no more data.
                    if (page < tBaseObjectBean.data.last_page) {
                        binding.refreshLayout.finishRefresh(true)
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    moreLiveAdapter.addData(tBaseObjectBean.data.data)
                    // For example, page 3 with last_page 3 switches the footer to its no-more-data
                    // state.
                    if (page < tBaseObjectBean.data.last_page) {
                        binding.refreshLayout.finishLoadMore(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }) {
                if (requestPage != page) return@subscribe
                Log.e(TAG, "loadData: " + it.message)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    // Undoes the increment made by the load-more listener, so the next pull
                    // requests the same page again.
                    page -= 1
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
    }

    private fun loadTodayLive() {
        RetrofitClient.getInStance()
            .service.todayLive1(userId, roleType, pressId)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ bean: BaseArrayBean<LiveListItemBean> ->
                val data = bean.data
                // A null or empty result hides the whole today section rather than showing an
                // empty list.
                if (data == null || data.isEmpty()) {
                    binding.todayLiveLayout.visibility = View.GONE
                } else {
                    binding.todayLiveLayout.visibility = View.VISIBLE
                    todayAdapter.setNewInstance(data)
                }
            }) { Log.e(TAG, "loadTodayLive: " + it.message) }
    }

    override fun onResume() {
        super.onResume()
        // Stored in whole seconds: milliseconds divided by 1000.
        startPageTime = System.currentTimeMillis() / 1000
    }
    override fun activityName(): String {
        return "更多直播页面"
    }
    companion object {
        const val PRESS_NAME = "pressName"
        const val PRESS_ID = "pressId"
        const val PRESS_ACTIVITY_ID = "activityId"
        private const val PAGE_CODE = "13c42c5f30c344fa853bf9203a7100e7"

        /**
         * 启动直播列表页面
         *
         * @param context   上下文
         * @param pressName 出版社/活动名称
         * @param pressId   出版社id
         * @param activityId 活动id
         */
        @JvmStatic
        fun startActivity(context: Context, pressName: String?, pressId: String?, activityId:String?) {
            // Each argument goes in under the same key that mOnCreate reads with getStringExtras.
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
