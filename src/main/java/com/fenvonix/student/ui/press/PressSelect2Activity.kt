/*
 * Lets the user pick a publisher from a searchable, paged list and reports the choice through
 * EventBus before closing itself. Launch arguments read in getBundle set the current press, the
 * display name and whether results are flag-tagged; the init block then builds both adapters and
 * their click listeners. refresh and loadMore share the page counter and read paramMap, so the
 * search text and page number in effect at call time decide each request. A recommended grid is
 * shown as a list header, and a "current press" row is added when a press is already chosen. Every
 * tap posts either a choice or a cancel event, then calls finish.
 */
package com.fenvonix.student.ui.press

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.R
import com.fenvonix.student.adapter.press.PressRecommendPageAdapter
import com.fenvonix.student.adapter.press.PressRecommendPageItemClickListener
import com.fenvonix.student.adapter.press.PressSelectAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseArrayBean
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.PagingBean
import com.fenvonix.student.bean.eventbus.CancelChoosePressByFlagData
import com.fenvonix.student.bean.eventbus.ChoosePressByFlagData
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.databinding.ActivityPressSelect2Binding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.recyclerview.PressListHeadView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

import io.reactivex.rxjava3.functions.Consumer

import org.greenrobot.eventbus.EventBus

class PressSelect2Activity : BaseBindingActivity<ActivityPressSelect2Binding?>() {
    /**
     * When true, results are posted as ChoosePressByFlagData/CancelChoosePressByFlagData carrying
     * flag; when false, as a plain PressListItem or CancelPress.
     */
    private var needFlag = false

    /**
     * 发送标识
     */
    private var flag = 0
    /**
     * Currently selected press, 0 meaning none. When non-zero it is sent as press_id in every list
     * request, adds the current-press header row and marks the matching recommended item.
     */
    private var pressId = 0
    /**
     * Backing list shared with pageAdapter. It must be declared above the init block, because
     * property initializers and init blocks run in source order and the init block reads it.
     */
    private val strList: MutableList<PressListItem> = ArrayList()
    /**
     * Assigned in the init block during construction, so its listeners exist before mOnCreate
     * attaches the adapter.
     */
    private val pageAdapter: PressRecommendPageAdapter
    private val pressAdapter: PressSelectAdapter
    private lateinit var recommendHeadView: PressListHeadView
    /**
     * Next page to request. Each successful response increments it, so after page N has loaded it
     * holds N+1.
     */
    private var page = 1
    private var pressName = ""
    override fun activityName() = "选择出版社"


    /**
     * Order matters: getBundle must run before initRecycle, which reads pressId and pressName.
     * initView must set the lateinit recommendHeadView before initRecycle adds it as a header. The
     * direct refresh call leaves the layout out of the Refreshing state, so its finishRefresh
     * branches are skipped.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {

        getBundle()
        initSearch()
        initView()
        initRefreshLayout()
        initRecycle()
        getRecommendPress()
        refresh()
    }

    private fun getBundle() {
        intent?.getBundleExtra(OPEN_BUNDLE)?.let {
            // The no-argument start passes null. Bundle.getString returns the default for a null
            // value, so "" becomes null from toIntOrNull and then 0. Non-numeric ids also become
            // 0.
            pressId = it.getString(OPEN_PRESS_ID, "").toIntOrNull() ?: 0
            pressName = it.getString(OPEN_PRESS_NAME, "")
            needFlag = it.getBoolean(OPEN_NEED_FLAG, false)
            // flag is only read when the caller asked for flag-tagged results; otherwise it stays
            // 0.
            if (needFlag) {
                flag = it.getInt(OPEN_FLAG, 0)
            }
        }
    }

    private fun initSearch() {
        binding.tvCancel.setOnClickListener { v: View? -> finish() }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every non-empty keystroke triggers autoRefresh, which fires the refresh
                // listener. Deleting the text down to empty hides the clear icon but does not
                // reload the list.
                if (s.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
                if (s.isNotEmpty()) {
                    binding.refreshLayout.autoRefresh()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.ivClearText.setOnClickListener { v: View? ->
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        binding.edSearch.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming drops every char up to ' ', so a whitespace-only query shows a toast
                // instead of searching. The search action is consumed (true), while other IME
                // actions fall through (false).
                if (binding.edSearch.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    binding.refreshLayout.autoRefresh()
                } else {
                    toast("请输入你要查询的出版社")
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun initView() {
        // The header renders the recommended grid through pageAdapter, which displays strList.
        recommendHeadView = PressListHeadView(context, pageAdapter)
    }

    private fun initRefreshLayout() { // 设置下拉刷新头部
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Pull-to-refresh and search-triggered autoRefresh both land here. Load-more appends the
        // next page.
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }
    }

    private fun refresh() {
        // Reset before paramMap is read, so the request asks for page 1 with the current keyword.
        page = 1
        RetrofitClient.getInStance().service
            ?.getPressList(paramMap)
            ?.compose(RxScheduler.Obs_io_main())?.to(bindAutoDispose())
            ?.subscribe(Consumer { baseObjectBean: BaseObjectBean<PagingBean<PressListItem>> ->
                if (baseObjectBean.error == 200) {
                    // For example, after page 1 page becomes 2; if last_page is 1, 2 > 1 selects
                    // finishRefreshWithNoMoreData, which stops further load-more.
                    page++
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= baseObjectBean.data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                    // Replaces all list data; the header views stay in place.
                    pressAdapter.setNewInstance(baseObjectBean.data.data)
                } else {
                    toast(baseObjectBean.errMsg)
                }
            }, Consumer { throwable: Throwable ->
                Log.e(TAG, "refresh: " + throwable.message)
                // On error the completion callback does not run, so the refresh indicator is
                // closed here, marked as failed.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }) {
                // Completion closes the indicator only if the success branch did not already do
                // so.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            }
    }

    private fun loadMore() {
        // Uses the current page without resetting it. After a refresh page is 2, so this requests
        // page 2, and on success page becomes 3. If last_page is 2, no more data is signalled.
        RetrofitClient.getInStance().service
            ?.getPressList(paramMap)
            ?.compose(RxScheduler.Obs_io_main())?.to(bindAutoDispose())
            ?.subscribe(Consumer { baseObjectBean: BaseObjectBean<PagingBean<PressListItem>> ->
                if (baseObjectBean.error == 200) {
                    page++
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= baseObjectBean.data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Appends rather than replaces, so pages accumulate in fetch order.
                    pressAdapter.addData(baseObjectBean.data.data)
                } else {
                    toast(baseObjectBean.errMsg)
                }
            }, Consumer { throwable: Throwable ->
                Log.e(TAG, "refresh: " + throwable.message)
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }) {
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore()
                }
            }
    }

    private fun initRecycle() {
        // Inflated with a null parent, so layout params are set by hand below; the cast assumes
        // the layout's root is a ConstraintLayout.
        val item = layoutInflater.inflate(R.layout.item_press_select_2, null)
        item.findViewById<TextView>(R.id.tvPressName).text = pressName
        item.findViewById<TextView>(R.id.tvPressName).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(item.context, R.mipmap.ic_short_select), null)
        item.findViewById<TextView>(R.id.tvPressName).setTextColor(ContextCompat.getColor(item.context, R.color.black_cc))
        val root = item as ConstraintLayout
        // dp converted to px by density, e.g. density 3 gives a 144px height and 48px side
        // margins.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (48 * context.resources.displayMetrics.density).toInt())
        params.setMargins((16 * context.resources.displayMetrics.density).toInt(), 0, (16 * context.resources.displayMetrics.density).toInt(), 0)
        root.layoutParams = params
        // Tapping the current-press row deselects it: a cancel event is posted in the same flag or
        // plain form as a choice would be.
        root.setOnClickListener {
            if (needFlag) {
                EventBus.getDefault().post(CancelChoosePressByFlagData(flag))
            } else {
                EventBus.getDefault().post(CancelPress(true))
            }
            finish()
        }

        // Added first, so the current-press row appears below the recommendations. That row exists
        // only when a press was passed in.
        pressAdapter.addHeaderView(recommendHeadView)

        if (pressId != 0) pressAdapter.addHeaderView(root)

        binding.pressRecycler.layoutManager = LinearLayoutManager(context)
        binding.pressRecycler.adapter = pressAdapter
    }

    init {
        pageAdapter = PressRecommendPageAdapter(strList).apply {
            columnCount = 2
            rowCount = 3
            openType = false
            setItemClickListener(object : PressRecommendPageItemClickListener {
                override fun onPressItemClick(pressItem: PressListItem) {
                    Log.e(TAG, "onPressItemClick: $pressItem")
                    // selectStake marks the item equal to the current press, so tapping it cancels
                    // the selection instead of choosing it again.
                    if (pressItem.selectStake) { //取消
                        if (needFlag) {
                            EventBus.getDefault().post(CancelChoosePressByFlagData(flag))
                        } else {
                            EventBus.getDefault().post(CancelPress(true))
                        }
                    } else { //选中
                        if (needFlag) {
                            EventBus.getDefault().post(ChoosePressByFlagData(flag, pressItem))
                        } else {
                            EventBus.getDefault().post(pressItem)
                        }
                    }
                    finish()

                }
            })
        }
        pressAdapter = PressSelectAdapter().apply {
            // Items animate with ScaleIn only the first time they appear.
            animationFirstOnly = true
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            setOnItemClickListener { adapter, view, position ->
                if (needFlag) {
                    // Posts the tapped list item itself, wrapped with flag when needFlag is set.
                    EventBus.getDefault().post(ChoosePressByFlagData(flag, getItem(position)))
                } else {
                    EventBus.getDefault().post(getItem(position))
                }
                finish()
            }
        }
    }

    private fun getRecommendPress() {
        RetrofitClient.getInStance().service?.pressRecommend
            ?.compose(RxScheduler.Obs_io_main())?.to(bindAutoDispose())
            ?.subscribe(Consumer { baseArrayBean: BaseArrayBean<PressListItem> ->
                if (baseArrayBean.error == 200) {
                    baseArrayBean.data.forEach {
                        // Marks the recommendation matching the current press; with pressId 0 no
                        // item is marked unless a press_id converts to 0.
                        it.selectStake = pressId == it.press_id.toInt()
                    }
                    strList.addAll(baseArrayBean.data)
                } else {
                    toast(baseArrayBean.errMsg)
                }
            }, Consumer { throwable: Throwable ->
                Log.e(TAG, "getRecommendPress: " + throwable.message)
                // On error the completion callback does not run, so an empty recommendation header
                // is removed here as well.
                if (strList.size == 0) {
                    pressAdapter.removeHeaderView(recommendHeadView)
                }
            }) {
                // An empty result removes the grid header; otherwise the grid is redrawn from the
                // newly filled strList.
                if (strList.size == 0) {
                    pressAdapter.removeHeaderView(recommendHeadView)
                } else {
                    pageAdapter.notifyDataSetChanged()
                }
            }
    }

    /**
     * Built fresh on each read, capturing page and the search text at that moment. press_id is
     * omitted when no press is selected, and from is always 1.
     */
    val paramMap: MutableMap<String, Any?>
        get() {
            val map = HashMap<String, Any?>()
            map["user_id"] = userId
            map["role_type"] = roleType
            if (pressId != 0) {
                map["press_id"] = pressId
            }
            map["page"] = page
            map["keyword"] = binding.edSearch.text.toString()
            map["from"] = 1
            return map
        }

    companion object {
        private const val OPEN_BUNDLE = "openBundle"
        private const val OPEN_PRESS_ID = "openPressId"
        private const val OPEN_PRESS_NAME = "openPressName"
        private const val OPEN_FLAG = "openFlag"
        private const val OPEN_NEED_FLAG = "openNeedFlag" // true:需要flag

        /**
         * Opens with no current press: pressId becomes 0 and the name "", so no current-press row
         * is shown.
         */
        @JvmStatic
        fun start(context: Context) {
            start(context, null, null)
        }

        @JvmStatic
        fun start(context: Context, pressId: String?, pressName: String?) {
            val bundle = bundleOf(
                OPEN_PRESS_ID to pressId,
                OPEN_PRESS_NAME to pressName
            )
            with(Intent(context, PressSelect2Activity::class.java)) {
                putExtra(OPEN_BUNDLE, bundle)
                context.startActivity(this)
            }
        }

        /**
         * With needFlag true, every result event carries flag back to the listener.
         */
        @JvmStatic
        fun startByFlag(context: Context, pressId: String?, pressName: String?, needFlag: Boolean, flag: Int) {
            val bundle = bundleOf(
                OPEN_PRESS_ID to pressId,
                OPEN_PRESS_NAME to pressName,
                OPEN_NEED_FLAG to needFlag,
                OPEN_FLAG to flag
            )
            with(Intent(context, PressSelect2Activity::class.java)) {
                putExtra(OPEN_BUNDLE, bundle)
                context.startActivity(this)
            }
        }
    }
}
