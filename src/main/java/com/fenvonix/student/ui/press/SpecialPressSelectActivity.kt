/*
 * Shows a paged, searchable list of presses fetched from the server and lets the user pick one.
 * The pick is posted on EventBus and the screen closes. start() packs the launch arguments into
 * one nested bundle, which mOnCreate unpacks. mOnCreate then wires the search box, the
 * pull-to-refresh layout and the adapter, and triggers an automatic refresh. refresh() and
 * loadMore() share the page counter with getParamMap(): refresh() resets it to 1 and replaces the
 * list, while loadMore() sends the current value and appends to the list. A non-zero incoming
 * press id adds a header row whose tap posts CancelPress(true) instead of a list item.
 */
package com.fenvonix.student.ui.press

import android.annotation.SuppressLint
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
import com.fenvonix.student.R
import com.fenvonix.student.adapter.press.PressSelectAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.press.CancelPress
import com.fenvonix.student.databinding.ActivityPressSelectBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus

class SpecialPressSelectActivity : BaseBindingActivity<ActivityPressSelectBinding>() {

    /**
     * Zero means no press is currently chosen, which leaves out both the header row and the
     * press_id query parameter.
     */
    private var pressId: Int = 0
    /**
     * A tap posts the tapped list item itself on EventBus and then closes the screen, so receivers
     * must subscribe to the item's type.
     */
    private val pressAdapter = PressSelectAdapter().apply {
        setOnItemClickListener { _, _, i ->
            EventBus.getDefault().post(this.getItem(i))
            finish()
        }
    }
    /**
     * Holds the next page to request. Each successful response increments it, so once page 1 has
     * loaded it holds 2, and loadMore() sends that value.
     */
    private var page = 1

    private var activityId: String? = null
    private var param = 0
    private var pressName = ""

    companion object {
        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PARAM = "keyParam"
        private const val KEY_ACTIVITY_ID = "keyActivityId"
        private const val KEY_PRESS_ID = "keyPressId"
        private const val KEY_PRESS_NAME = "keyPressName"

        /**
         * [param] is sent to the server as the list type.
         */
        @JvmStatic
        fun start(context: Context, param: Int, activity_id: String?) {
            // Passes null for pressId and pressName. Bundle.getString returns its default for a
            // null value, so getBundle() ends with pressId 0 and pressName "", and no header row
            // is shown.
            start(context, param, activity_id, null, null)
        }

        /**
         * [param] is sent to the server as the list type.
         */
        @JvmStatic
        fun start(context: Context, param: Int, activity_id: String?, pressId: String?, pressName: String?) {
            val intent = Intent(context, SpecialPressSelectActivity::class.java)
            // Every extra is nested in a single bundle under KEY_BUNDLE, and getBundle() reads the
            // same keys back.
            intent.putExtra(KEY_BUNDLE, bundleOf(
                KEY_PARAM to param,
                KEY_ACTIVITY_ID to activity_id,
                KEY_PRESS_ID to pressId,
                KEY_PRESS_NAME to pressName))
            context.startActivity(intent)
        }
    }

    /**
     * getBundle() must run first because initAdapter() reads pressId and pressName, and
     * getParamMap() reads all the launch fields. autoRefresh() only loads data because
     * initRefreshLayout() has already attached the refresh listener.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        getBundle()
        initSearch()
        initRefreshLayout()
        initAdapter()
        binding.refreshLayout.autoRefresh()
    }

    private fun getBundle() {
        // With no bundle, every field keeps its default: param 0, activityId null, pressId 0 and
        // pressName "".
        intent.getBundleExtra(KEY_BUNDLE)?.let {
            param = it.getInt(KEY_PARAM, 0)
            activityId = it.getString(KEY_ACTIVITY_ID, "")
            // For example, "12" becomes 12, while "abc" or an empty or missing id becomes 0.
            pressId = it.getString(KEY_PRESS_ID, "").let { id ->
                var parsedId = 0
                if (!id.isNullOrEmpty()) {
                    try {
                        parsedId = id.toInt()
                    } catch (e: NumberFormatException) {
                        // malformed ids fall back to 0
                    }
                }
                parsedId
            }
            pressName = it.getString(KEY_PRESS_NAME, "")
        }
    }

    private fun initSearch() {
        binding.tvCancel.setOnClickListener { finish() }

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The clear icon shows only while the field has text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.ivClearText.setVisibility(View.VISIBLE)
                } else {
                    binding.ivClearText.setVisibility(View.GONE)
                }
                // Each edit starts a reload, including one that empties the field.
                if(s.isNotEmpty() || before > 0) {
                    binding.refreshLayout.autoRefresh()
                }
            }

            override fun afterTextChanged(s: Editable) {}

        })
        // setText("") also fires onTextChanged, so clearing a non-empty field reloads the
        // unfiltered list.
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.setVisibility(View.GONE)
        }

        // Only the search IME action is consumed. Blank input then just shows a toast, and any
        // other action returns false for default handling.
        binding.edSearch.setOnEditorActionListener { _: TextView, i: Int, _: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                val searchText = binding.edSearch.text.toString().trim { it <= ' ' }
                if (searchText.isNotEmpty()) {
                    binding.refreshLayout.autoRefresh()
                } else toast("请输入你要查询的出版社")
                true
            } else {
                false
            }
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    @SuppressLint("InflateParams")
    private fun initAdapter() {
        // Builds the header row from an item layout showing the current press name with a select
        // icon on its right. It is attached only when pressId is non-zero.
        val inflate = layoutInflater.inflate(R.layout.item_press_select_2, null)
        inflate.findViewById<TextView>(R.id.tvPressName).text = pressName
        inflate.findViewById<TextView>(R.id.tvPressName).setCompoundDrawablesWithIntrinsicBounds(null,
            null,
            ContextCompat.getDrawable(inflate.context,   R.mipmap.ic_short_select),
            null)
        inflate.findViewById<TextView>(R.id.tvPressName).setTextColor(ContextCompat.getColor(inflate.context, R.color.black_cc))
        val headerView = inflate as ConstraintLayout
        // Converts 48 dp to pixels, so a density of 3.0 gives 144 px. The width of -1 matches the
        // parent.
        val height = (48 * resources.displayMetrics.density).toInt()
        headerView.layoutParams = ConstraintLayout.LayoutParams(-1, height)
        // Tapping the current-press header posts CancelPress(true) instead of a list item.
        headerView.setOnClickListener {
            EventBus.getDefault().post(CancelPress(true))
            finish()
        }
        if (pressId != 0){
            pressAdapter.addHeaderView(headerView)
        }

        binding.pressRecycler.layoutManager = LinearLayoutManager(context)
        binding.pressRecycler.adapter = pressAdapter
    }

    private fun refresh() {
        page = 1
        RetrofitClient.inStance.service.getSpecialPressList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    // A response code of 200 counts as success. Incrementing page before the
                    // comparison means that when last_page is 1, page becomes 2, which exceeds 1
                    // and ends the refresh with no more data.
                    page++
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= it.data.last_page) binding.refreshLayout.finishRefresh(true)
                        else binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    // Replaces the whole list, unlike loadMore(), which appends.
                    pressAdapter.setNewInstance(it.data.data)
                } else {
                    // This branch does not end the refresh animation. The completion handler below
                    // ends it if the layout is still refreshing.
                    toast(it.errMsg)
                }
            }, {
                Log.e(TAG, "refresh: ${it.message}")
                // The layout is ended only while it is still refreshing, so a state already
                // finished elsewhere is left untouched.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }, {
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    private fun loadMore() {
        // Does not reset page, so this requests whatever page the last successful response
        // advanced it to.
        RetrofitClient.inStance.service.getSpecialPressList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    page++
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        // Uses the same page-versus-last_page test as refresh(), but applies it to
                        // the load-more footer.
                        if (page <= it.data.last_page) binding.refreshLayout.finishLoadMore(true)
                        else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    pressAdapter.addData(it.data.data)
                } else {
                    toast(it.errMsg)
                }
            }, {
                Log.e(TAG, "refresh: ${it.message}")
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }, {
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    /**
     * Builds the query for both list requests. The keyword is sent only when the trimmed search
     * text is non-empty, activity_id only when non-empty, and press_id only when non-zero. The
     * from value is always 1, while type carries the launch param.
     */
    fun getParamMap(): Map<String, Any?> = HashMap<String, Any?>().apply {
        put("user_id", userId)
        put("role_type", roleType)
        if (binding.edSearch.text.toString().trim().isNotEmpty()) {
            put("keyword", binding.edSearch.text.toString().trim())
        }
        put("from", 1)
        if (activityId?.isNotEmpty() == true) put("activity_id", activityId)
        if (pressId != 0) put("press_id", pressId)
        put("type", param)
        put("page", page)
    }

    override fun activityName(): String {
        return "选择出版社页面"
    }
}
