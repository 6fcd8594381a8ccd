/*
 * Shows a two-column grid of flash items fetched page by page from the getFlash API, with
 * pull-to-refresh and load-more driven by the refresh layout. The launcher passes a press id, a
 * press name and an activity id in a nested bundle, and these are read before the first request so
 * getParamMap can send them as filters. The page field is shared state: refresh resets it to 1,
 * and each response with data from refresh or loadMore advances it, so the next request asks for
 * the following page. Tapping an item or the search button starts another screen with the same
 * ids.
 */
package com.fenvonix.student.ui.activity.homepage.teacher.flash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import com.fenvonix.student.adapter.homepage.HomepageFlashItemAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.drarero.base.enmus.SearchTypeEnum
import com.fenvonix.student.bean.homepage.HomePageFlashBean
import com.fenvonix.student.databinding.ActivityMoreFlashBinding
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.ui.homepage.SearchV2Activity
import com.fenvonix.student.ui.activity.quickbook.QuickBookActivity
import com.fenvonix.student.widget.CxCollectionOnScrollListener
import com.scwang.smart.refresh.layout.constant.RefreshState

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 快闪更多页面
 *
 * 无限刷新列表
 *
 */
class MoreFlashActivity : BaseBindingActivity<ActivityMoreFlashBinding>() {

    /**
     * This is the page number sent with the next request. It starts at 1 and rises by one after
     * each successful response that carries data.
     */
    private var page = 1;
    private var pressId: String? = null
    private var pressName: String? = null
    private var activityId: String? = null
    override fun activityName(): String {
        return "更多快闪页面"
    }

    /**
     * getBundle runs before refresh so the first request already carries the press and activity
     * filters.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        getBundle()
        initRefresh()
        initRecycle()
        refresh()
    }

    private fun getBundle() {
        // If the nested bundle is absent, all three fields stay null. getString with a default
        // returns that default for a missing or null value, so a null passed to start arrives here
        // as an empty string.
        intent.getBundleExtra(KEY_BUNDLE)?.run {
            pressId = getString(KEY_PRESS_ID, "")
            pressName = getString(KEY_PRESS_Name, "")
            activityId = getString(KEY_ACTIVITY_ID, "")
        }
    }

    private fun initTopBar() {
        binding.topBar.setTitle("视频")
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        // The search button forwards the same activity id, press id and press name that this
        // screen was opened with.
        binding.topBar.addRightImageButton(
            com.fenvonix.student.R.mipmap.ic_search,
            com.fenvonix.student.R.id.top_bar_right_more2
        ).setOnClickListener {
            SearchV2Activity.start(
                context,
                6,
                activityId,
                pressId,
                pressName
            )
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }
    }

    /**
     * The adapter is created on first access, in initRecycle. A click reads the tapped item's
     * currentPage, currentItem and id as strings and passes them with the current pressId and
     * activityId.
     */
    private val adapter by lazy {
        HomepageFlashItemAdapter().apply {
            this.setHasStableIds(true)
            this.setOnItemClickListener { _, _, pos ->
                getItem(pos).let {
                    QuickBookActivity.startActivityFromIndex(
                        context,
                        "1",
                        it.currentPage.toString(),
                        it.currentItem.toString(),
                        it.id.toString(),
                        "",
                        pressId,
                        activityId
                    )
                }
            }
        }
    }

    /**
     * This field is assigned in initRecycle, so reading it before that call would throw.
     */
    private lateinit var cxCollectionOnScrollListener: CxCollectionOnScrollListener

    private fun initRecycle() {
        cxCollectionOnScrollListener = CxCollectionOnScrollListener()
        binding.flashRecycle.addOnScrollListener(cxCollectionOnScrollListener)
        binding.flashRecycle.layoutManager = GridLayoutManager(context, 2)
        binding.flashRecycle.adapter = adapter
    }

    /**
     * The page is reset before getParamMap reads it, so a refresh always asks for page 1. For
     * example, after pages 1 to 3 have loaded, page is 4; refreshing requests page 1, and on
     * success page becomes 2.
     */
    private fun refresh() {
        page = 1
        RetrofitManager.getInstance().api.getFlash(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(this.bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<HomePageFlashBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<HomePageFlashBean>) {
                    // Only error code 200 with non-null data changes the list. Any other code, or
                    // null data, only closes an in-progress refresh as failed and leaves the shown
                    // items untouched.
                    if (t.error == 200) {
                        if (t.data != null) {
                            page++
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                t.data!!.run {
                                    // For example, current_page 2 with last_page 5 ends the
                                    // refresh normally. current_page 5 with last_page 5 ends it
                                    // with no more data, which disables further load-more.
                                    if (this.current_page < this.last_page)
                                        binding.refreshLayout.finishRefresh(true)
                                    else {
                                        binding.refreshLayout.finishRefreshWithNoMoreData()
                                    }
                                }
                            } else if (t.data!!.current_page >= t.data!!.last_page) {
                                binding.refreshLayout.setNoMoreData(true)
                            }
                            // Refresh replaces the whole list instead of appending.
                            adapter.setNewInstance(t.data!!.data)
                        } else {
                            if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(
                                false
                            )
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(
                            false
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    toast("刷新失败")
                    Log.e(TAG, "onError: " + e.message)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The page is not reset here, so this continues from the value the last successful response
     * left. After a refresh it is 2, so page 2 is requested.
     */
    private fun loadMore() {
        RetrofitManager.getInstance().api.getFlash(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(this.bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<HomePageFlashBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<HomePageFlashBean>) {
                    if (t.error == 200) {
                        if (t.data != null) {
                            page++
                            t.data!!.run {
                                // This uses the same last-page rule as refresh. current_page below
                                // last_page keeps load-more enabled; otherwise the layout reports
                                // no more data.
                                if (this.current_page < this.last_page)
                                    binding.refreshLayout.finishLoadMore(true)
                                else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                            // New items are appended after the existing ones.
                            adapter.addData(t.data!!.data)
                        } else {
                            if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(
                                false
                            )
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Loading) binding.refreshLayout.finishLoadMore(
                            false
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    toast("加载失败")
                    Log.e(TAG, "onError: " + e.message)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * page, user_id and role_type are always present. The press and activity filters are added
     * only when they are non-null and non-empty. For example, an empty pressId with a null
     * activityId yields a map of just the three base keys.
     */
    private fun getParamMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["page"] = page
        map["user_id"] = userId
        map["role_type"] = roleType
        // The bundle key constant press_id doubles as the request parameter name.
        pressId?.run { if (this.isNotEmpty()) map[KEY_PRESS_ID] = this }
        activityId?.run { if (this.isNotEmpty()) map["activity_id"] = this }
        return map
    }


    companion object {
        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PRESS_ID = "press_id"
        private const val KEY_PRESS_Name = "press_name"
        /**
         * The activity id is stored in the bundle under the key "type".
         */
        private const val KEY_ACTIVITY_ID = "type"

        /**
         * Packs all three values, which may be null, into one bundle stored under KEY_BUNDLE, the
         * form that getBundle expects when unpacking.
         */
        @JvmStatic
        fun start(
            context: Context,
            press_id: String?,
            press_name: String?,
            activityId: String?
        ) {
            val intent = Intent(context, MoreFlashActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_PRESS_ID, press_id)
            bundle.putString(KEY_PRESS_Name, press_name)
            bundle.putString(KEY_ACTIVITY_ID, activityId)
            intent.putExtra(KEY_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
