/*
 * Shows a paged list of presses from the server for one activity and type, with an optional
 * keyword filter, and posts the chosen press over EventBus before closing. Callers launch it
 * through start, which packs the arguments into a nested bundle. mOnCreate unpacks them, wires up
 * the search box, the refresh layout and the adapter, then starts the first load. refresh and
 * loadMore share the page counter and build their query through getParamMap, which reads the
 * search box and the stored arguments. When a press is already selected, a header row lets the
 * user clear that choice by posting CancelPress.
 */
package com.fenvonix.student.ui.activity.press

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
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
import com.fenvonix.student.util.DisplayUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus

/**
 * 选择出版社/特惠活动
 */
class SpecialPressSelectActivity : BaseBindingActivity<ActivityPressSelectBinding>() {

    private val pressAdapter: PressSelectAdapter = PressSelectAdapter()

    /**
     * Sent as "type" in every request; stays 0 when the bundle is missing.
     */
    private var param = 0
    private var activityId: String? = null
    /**
     * Zero means no press is preselected; it decides both whether the header row is added and
     * whether press_id is sent.
     */
    private var pressId = 0
    private var pressName: String? = ""
    /**
     * Next page to request: refresh resets it to 1 and each successful response adds one, so after
     * page 1 loads it holds 2.
     */
    private var page = 1

    /**
     * getBundle must run before initAdapter because the header depends on pressId and pressName,
     * and autoRefresh must come last so the refresh listener is already set.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        // 获取传值
        getBundle()
        initSearch()
        initRefreshLayout()
        initAdapter()
        binding.refreshLayout.autoRefresh()
    }

    /**
     * When there is no bundle, every field keeps its default.
     */
    private fun getBundle() {
        intent.getBundleExtra(KEY_BUNDLE)?.let {
            param = it.getInt(KEY_PARAM, 0)
            activityId = it.getString(KEY_ACTIVITY_ID, "")
            // The press id arrives as a string; an empty or non-numeric value such as "abc" falls
            // back to 0, which means no preselection.
            val string = it.getString(KEY_PRESS_ID, "")
            var pressId1 = 0
            if (!string.isNullOrEmpty()) {
                try {
                    pressId1 = string.toInt()
                } catch (e: NumberFormatException) {
                }
            }
            pressId = pressId1
            pressName = it.getString(KEY_PRESS_NAME, "")
        }
    }

    private fun initSearch() {
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Each non-empty change reloads, so typing "ab" starts two refreshes; becoming empty,
            // including through the clear button, only hides the clear icon and does not reload.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
                if (s.isNotEmpty()) {
                    binding.refreshLayout.autoRefresh()
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // The trim drops spaces and control characters; a blank query shows a toast
                    // instead of searching, and returning true consumes the search action.
                    val string = binding.edSearch.text.toString().trim { it <= ' ' }
                    if (string.isNotEmpty()) {
                        binding.refreshLayout.autoRefresh()
                    } else {
                        toast("请输入你要查询的出版社")
                    }
                    true
                }
                else -> {
                    // Other IME actions get their default handling.
                    false
                }
            }
        }
    }

    /**
     * Pull-to-refresh and load-more both call the same endpoint and differ only in page handling
     * and in how the results reach the adapter.
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.run {
            setRefreshHeader(ClassicsHeader(this@SpecialPressSelectActivity.context))
            setRefreshFooter(ClassicsFooter(this@SpecialPressSelectActivity.context))
            setOnRefreshListener {
                refresh()
            }
            setOnLoadMoreListener {
                loadMore()
            }
        }
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        // The header is inflated without a parent, so its layout params are set explicitly below
        // with a 48dp height.
        @SuppressLint("InflateParams")
        val headView: ConstraintLayout =
            layoutInflater.inflate(R.layout.item_press_select_2, null) as ConstraintLayout
        headView.findViewById<TextView>(R.id.tvPressName).text = pressName
        headView.findViewById<TextView>(R.id.tvPressName)
            .setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(headView.context, R.mipmap.ic_short_select),
                null
            )
        headView.findViewById<TextView>(R.id.tvPressName)
            .setTextColor(ContextCompat.getColor(headView.context, R.color.black_cc))
        headView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            DisplayUtil.dp2px(context, 48f)
        )
        // Subscribers receive CancelPress(true) so they can drop the current selection.
        headView.setOnClickListener {
            EventBus.getDefault().post(CancelPress(true))
            finish()
        }
        // 已指定出版社时显示可取消选择的头部
        if (pressId != 0) pressAdapter.addHeaderView(headView)
        // The clicked item itself is posted, so receivers subscribe to the item's type.
        pressAdapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(pressAdapter.getItem(position))
            finish()
        }
        binding.pressRecycler.layoutManager = LinearLayoutManager(context)
        binding.pressRecycler.adapter = pressAdapter
    }

    private fun refresh() {
        // Reset before getParamMap reads it, so the request asks for page 1.
        page = 1
        RetrofitClient.getInStance().service.getSpecialPressList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    // Increment first, then compare: with last_page 3, page becomes 2 and more
                    // loading stays allowed; with last_page 1, page becomes 2, which is past the
                    // end, so no more data is shown.
                    page++
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                    // Replaces the whole list, unlike loadMore, which appends.
                    pressAdapter.setNewInstance(it.data.data)
                } else {
                    // The layout is not finished here; the completion callback below ends any
                    // refresh that is still running.
                    toast(it.errMsg)
                }
            }, {
                // On failure the page counter is unchanged and the refresh is marked as failed.
                Log.e(TAG, "refresh: ${it.message}")
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }, {
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Uses the current page without resetting it, so it requests the page after the last one
     * loaded.
     */
    private fun loadMore() {
        RetrofitClient.getInStance().service.getSpecialPressList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    page++
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Appends to the items already shown.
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
     * Optional keys are added only when set. For example, pressId 5, an empty search box and page
     * 1 give user_id, role_type, from=1, press_id=5, type=param and page=1, with no keyword or
     * activity_id.
     */
    fun getParamMap(): Map<String, Any> {
        val paramMap = HashMap<String, Any>()
        paramMap["user_id"] = userId
        paramMap["role_type"] = roleType
        if (binding.edSearch.text.toString().trim().isNotEmpty()) {
            paramMap["keyword"] = binding.edSearch.text.toString().trim()
        }
        paramMap["from"] = 1
        if (!activityId.isNullOrEmpty()) paramMap["activity_id"] = activityId!!
        if (pressId != 0) paramMap["press_id"] = pressId
        paramMap["type"] = param
        paramMap["page"] = page
        return paramMap
    }

    override fun activityName(): String {
        return "选择出版社页面"
    }

    /**
     * Keys inside the nested bundle that start stores under KEY_BUNDLE and getBundle reads back.
     */
    companion object {
        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_PARAM = "keyParam"
        private const val KEY_ACTIVITY_ID = "keyActivityId"
        private const val KEY_PRESS_ID = "keyPressId"
        private const val KEY_PRESS_NAME = "keyPressName"

        /**
         * @param activity_id 活动id
         */
        @JvmStatic
        fun start(context: Context, param: Int, activity_id: String?) {
            // Passes null for the press id and name, so getBundle yields pressId 0 and no header
            // row appears.
            start(context, param, activity_id, null, null)
        }

        /**
         * @param activity_id 活动id
         */
        @JvmStatic
        fun start(
            context: Context,
            param: Int,
            activity_id: String?,
            pressId: String?,
            pressName: String?
        ) {
            // The press id travels as a string and is parsed back to an Int in getBundle.
            val intent = Intent(context, SpecialPressSelectActivity::class.java)
            intent.putExtra(
                KEY_BUNDLE,
                bundleOf(
                    KEY_PARAM to param,
                    KEY_ACTIVITY_ID to activity_id,
                    KEY_PRESS_ID to pressId,
                    KEY_PRESS_NAME to pressName
                )
            )
            context.startActivity(intent)
        }
    }
}
