/*
 * Shows a two-column grid of flash items loaded page by page from the getFlash endpoint,
 * optionally filtered by a press id and an activity id passed in through a nested bundle.
 * mOnCreate sets up the top bar, reads the bundle, wires pull-to-refresh and load-more, attaches
 * the adapter, then starts the first load. refresh and loadMore share the page counter and
 * getParamMap: refresh resets to page 1 and replaces the list, while loadMore appends. Each
 * onPause serializes scroll data from the scroll listener with Gson and sends it as one statistics
 * record.
 */
package com.fenvonix.student.activity.homepage.teacher.flash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import com.fenvonix.student.R
import com.fenvonix.student.activity.homepage.SearchV2Activity
import com.fenvonix.student.activity.quickbook.QuickBookActivity
import com.fenvonix.student.adapter.homepage.HomePageQuickBookAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.RequestParams
import com.fenvonix.student.bean.StatisticsScrollBean
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.bean.homepage.HomePageFlashBean
import com.fenvonix.student.databinding.ActivityMoreFlashBinding
import com.fenvonix.student.ext.getDifferenceBeforeAndAfter
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.util.AppUtils
import com.fenvonix.student.widget.CxCollectionOnScrollListener
import com.google.gson.Gson
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class MoreFlashActivity : BaseBindingActivity<ActivityMoreFlashBinding>() {
    private val activityName = "更多快闪页面"
    private var pressId: String? = null
    private var pressName: String? = null
    private var activityId: String? = null
    /**
     * Created lazily with an empty list. A tap opens QuickBookActivity with the tapped item's
     * current_page, current_item and id, plus this screen's pressId and activityId.
     */
    private val adapter by lazy {
        HomePageQuickBookAdapter(emptyList()).also {
            it.setHasStableIds(true)
            it.setOnItemClickListener { _, _, position ->
                val bean = it.getItem(position)
                QuickBookActivity.startActivityFromIndex(
                    it.context,
                    "1",
                    bean.current_page.toString(),
                    bean.current_item.toString(),
                    bean.id.toString(),
                    "",
                    pressId,
                    activityId
                )
            }
        }
    }
    /**
     * Assigned in initRecycle and read in onPause, so initRecycle has to run before the first
     * pause.
     */
    private lateinit var cxCollectionOnScrollListener: CxCollectionOnScrollListener
    /**
     * The next page to request. refresh sets it to 1 and each successful response with data adds
     * one. For example, after a successful refresh it is 2, so the next loadMore asks for page 2.
     */
    private var page: Int = 1
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        // Must run before refresh so the press and activity filters are in the first request.
        getBundle()
        initRefresh()
        initRecycle()
        refresh()
    }

    private fun getBundle() {
        // Without the bundle the ids stay null. With it, Bundle.getString returns "" for a missing
        // or null value. getParamMap drops both null and "" ids.
        intent.getBundleExtra(KEY_BUNDLE)?.let {
            pressId = it.getString(KEY_PRESS_ID, "")
            pressName = it.getString(KEY_PRESS_Name, "")
            activityId = it.getString(KEY_ACTIVITY_ID, "")
        }
    }

    private fun initTopBar() {
        binding.topBar.setTitle("视频")
        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }
        // Search reuses this screen's filters together with the FLASH search type.
        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2).setOnClickListener {
            SearchV2Activity.start(context, SearchTypeEnum.FLASH.typeId, activityId, pressId, pressName)
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun initRecycle() {
        cxCollectionOnScrollListener = CxCollectionOnScrollListener()
        binding.flashRecycle.addOnScrollListener(cxCollectionOnScrollListener)
        // Two items per row.
        binding.flashRecycle.layoutManager = GridLayoutManager(context, 2)
        binding.flashRecycle.adapter = adapter
    }

    private fun refresh() {
        // Back to the first page. The list is replaced only after a successful response, so a
        // failed refresh keeps the old items on screen.
        page = 1
        RetrofitManager.getInstance().api.getFlash(
            getParamMap()
        )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<HomePageFlashBean>?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseObjectBean<HomePageFlashBean>) {
                    // Only error code 200 counts as success. Other codes end the refresh silently,
                    // without a toast.
                    if (t.error == 200) {
                        t.data?.run {
                            page += 1
                            // The header is finished only for a user pull. The first load from
                            // mOnCreate is not in the Refreshing state, so it only sets the
                            // no-more-data flag. Example: current_page 1 and last_page 1 calls
                            // finishRefreshWithNoMoreData, so the footer will not load more.
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                if (this.current_page < this.last_page) {
                                    binding.refreshLayout.finishRefresh(true)
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData()
                                }
                            } else if (this.current_page >= this.last_page) {
                                binding.refreshLayout.setNoMoreData(true)
                            }

                            // Replaces the whole list instead of appending to it.
                            adapter.setNewInstance(this.data)
                            adapter.notifyDataSetChanged()
                        } ?: run {
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                binding.refreshLayout.finishRefresh(false)
                            }
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    toast("刷新失败")
                    Log.e(TAG, "onError: ${e.message}")
                    // The state check makes finishRefresh act only while the header is animating.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Sends page unchanged. Because page only advances on success, a failed load retries the same
     * page next time.
     */
    private fun loadMore() {
        RetrofitManager.getInstance().api.getFlash(
            getParamMap()
        )
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<HomePageFlashBean>?> {
                override fun onSubscribe(disposable: Disposable) {}
                override fun onNext(t: BaseObjectBean<HomePageFlashBean>) {
                    if (t.error == 200) {
                        t.data?.run {
                            page += 1
                            // Example: current_page 3 and last_page 3 calls
                            // finishLoadMoreWithNoMoreData, which stops further load-more
                            // triggers.
                            if (this.current_page < this.last_page) {
                                binding.refreshLayout.finishLoadMore(true)
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                            // Appends the new page after the items already shown.
                            adapter.addData(this.data)
                        } ?: run {
                            // Null data ends the footer animation as a failure, but only while it
                            // is in the Loading state.
                            if (binding.refreshLayout.state == RefreshState.Loading) {
                                binding.refreshLayout.finishLoadMore(false)
                            }
                        }
                    } else {
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false)
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    toast("加载失败")
                    Log.e(TAG, "onError: ${e.message}")
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * page, user_id and role_type are always sent. The two ids are added only when non-null and
     * non-empty. Example: pressId "" and activityId "5" gives page, user_id, role_type and
     * activity_id.
     */
    private fun getParamMap(): Map<String, Any> = hashMapOf<String, Any>(
        "page" to page,
        "user_id" to userId,
        "role_type" to roleType
    ).also {
        pressId?.run {
            if (isNotEmpty()) {
                it["press_id"] = this
            }
        }
        activityId?.run {
            if (isNotEmpty()) {
                it["activity_id"] = this
            }
        }
    }

    override fun activityName(): String? {
        return activityName
    }

    companion object {
        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PRESS_ID = "press_id"
        private const val KEY_PRESS_Name = "press_name"
        /**
         * The activity id travels under this key. start and getBundle both use these constants, so
         * the keys stay in step.
         */
        private const val KEY_ACTIVITY_ID = "type"

        @JvmStatic
        fun start(context: Context, press_id: String?, press_name: String?, activityId: String?) {
            val intent = Intent(context, MoreFlashActivity::class.java)
            context.startActivity(
                intent.putExtra(
                    KEY_BUNDLE,
                    Bundle().also {
                        it.putString(KEY_PRESS_ID, press_id)
                        it.putString(KEY_PRESS_Name, press_name)
                        it.putString(KEY_ACTIVITY_ID, activityId)
                    }
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()

        //页面退出统计发送
        val statisticsScrollDateBean = cxCollectionOnScrollListener.scrollYArray.getDifferenceBeforeAndAfter()
        val requestParams = RequestParams(1, statisticsScrollDateBean)
        // The exit record holds the class name, the "into_exit" label, the device id, the current
        // time in whole seconds, the screen start time and the user's role and id.
        val statisticsScrollBeans = StatisticsScrollBean(
            localClassName,
            "into_exit",
            AppUtils.getDeviceId(),
            (System.currentTimeMillis() / 1000).toString(),
            "",
            2,
            requestParams,
            roleType,
            startTime.toString(),
            userId
        )
        // A one-element list, so the JSON sent is an array.
        val jsonList: MutableList<StatisticsScrollBean> = mutableListOf()
        jsonList.add(statisticsScrollBeans)
        val json = Gson().toJson(jsonList)
        // Runs on every pause, so leaving and returning several times sends one record each time.
        sendCollectionData(json)

    }
}
