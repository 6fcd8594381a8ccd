/*
 * Lets the user pick a press from a paged, searchable list and hands the choice back through
 * EventBus before closing. Callers launch it with start, whose extras mOnCreate copies into
 * mutable fields that getParamMap later turns into request parameters. Pull-to-refresh, load-more
 * and search edits all call loadData, and startObserve consumes the view model's results to fill
 * the adapter and stop the refresh indicators. The page field ties the two halves together:
 * refresh resets it to 1, and each successful result advances it, so every request asks for the
 * page after the last one received.
 */
package com.fenvonix.teacher.ui.press

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRightDrawable
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityPressSelectBinding
import com.fenvonix.student.databinding.ItemPressSelect2Binding
import com.fenvonix.teacher.adapter.PressSelectAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.student.bean.press.CancelPress
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@PageName("选择出版社")
@AndroidEntryPoint
class SpecialPressSelectActivity : Hilt_SpecialPressSelectActivity<ActivityPressSelectBinding>() {
    private val vm: SpecialPressViewModel by viewModels()
    private val openParam: Int by intentExtras(KEY_PARAM, 0)
    private val openPressId: String by intentExtras(KEY_PRESS_ID, "0")
    private val openPressName: String by intentExtras(KEY_PRESS_NAME, "")
    private val openActivityId: String by intentExtras(KEY_ACTIVITY_ID, "")
    private var param = 0
    private var activityId: String? = null
    private var pressId = 0
    private var pressName: String? = ""
    /**
     * Next page to request; 1 means the following result replaces the list rather than appending
     * to it.
     */
    private var page = 1
    private val pressAdapter = PressSelectAdapter().apply {
        // Posts the tapped item itself as the event, so receivers subscribe to the adapter's item
        // type, then closes the screen.
        setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(getItem(position))
            finish()
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        param = openParam
        activityId = openActivityId
        // a missing or non-numeric press id counts as none
        pressId = if (openPressId.isEmpty()) 0 else try {
            openPressId.toInt()
        } catch (e: NumberFormatException) {
            0
        }
        pressName = openPressName
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.tvCancel.setOnClickListener { finish() }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ivClearText.isVisible(s.toString().length > 0)
                // Every edit reloads the list, including one that clears the text.
                if (s.toString().length > 0 || before > 0) {
                    binding.refreshLayout.autoRefresh()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Setting empty text still fires onTextChanged with before > 0, so clearing also reloads
        // the unfiltered list.
        binding.ivClearText.setOnClickListener { binding.edSearch.setText("");binding.ivClearText.visibility = View.GONE }
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming every character up to ' ' drops spaces and control characters, so a
                // blank query only shows a toast and sends no request. Returning true consumes the
                // search action either way.
                if (binding.edSearch.text.toString().trim { it <= ' ' }.length > 0) {
                    binding.refreshLayout.autoRefresh()
                } else {
                    toast("请输入你要查询的出版社")
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Header row showing the current press name; tapping it posts CancelPress(true) so the
        // receiver can clear its selection. It is attached only when a non-zero press id came in,
        // so a fresh pick has no header.
        val inflate = ItemPressSelect2Binding.inflate(layoutInflater)
        inflate.tvPressName.text = pressName
        inflate.tvPressName.setRightDrawable(R.mipmap.ic_short_select)
        inflate.tvPressName.setTextColor(color(com.drarero.core.base.R.color.black_cc))
        inflate.root.setOnClickListener { EventBus.getDefault().post(CancelPress(true));finish() }
        if (pressId != 0) {
            pressAdapter.addHeaderView(inflate.root)
        }
        binding.pressRecycler.layoutManager = LinearLayoutManager(context)
        binding.pressRecycler.adapter = pressAdapter
        loadData()
    }

    override fun startObserve() {
        vm.pressListData.observe(this) {
            if (it.success != null) {
                if (page == 1) {
                    // For example, currentPage 3 with pageCount 3 marks the list complete, which
                    // stops further load-more triggers.
                    if (it.success!!.currentPage >= it.success!!.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    pressAdapter.setNewInstance(it.success!!.records)
                } else {
                    if (it.success!!.currentPage >= it.success!!.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    // A later page with null records appends nothing, yet page still advances
                    // below.
                    if (it.success!!.records != null) {
                        pressAdapter.addData(it.success!!.records!!)
                    }
                }
                page++
            }
            // On failure page is left unchanged, so the next refresh or load-more retries the same
            // page; closing with false stops whichever indicator is running.
            if (it.errorWithCode != null) {
                toast(it.errorWithCode!!.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg!!)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    private fun loadData() {
        // With Map.plus, entries of AppSettings.defaultParamMap override any same-named keys built
        // here.
        vm.getPressList(getParamMap() + AppSettings.defaultParamMap)
    }

    /**
     * Optional keys are sent only when they carry a value. For example, a search of "  abc " on
     * page 2 with press id 5 gives keyword=abc, from=1, press_id=5, type=param, page=2, with
     * activity_id added only if non-empty.
     */
    fun getParamMap(): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        if (binding.edSearch.text.toString().trim().length > 0) {
            map["keyword"] = binding.edSearch.text.toString().trim()
        }
        map["from"] = 1
        if (!activityId.isNullOrEmpty()) {
            map["activity_id"] = activityId!!
        }
        if (pressId != 0) {
            map["press_id"] = pressId
        }
        map["type"] = param
        map["page"] = page
        return map
    }

    companion object {

        private const val KEY_PARAM = "keyParam"
        private const val KEY_ACTIVITY_ID = "keyActivityId"
        private const val KEY_PRESS_ID = "keyPressId"
        private const val KEY_PRESS_NAME = "keyPressName"

        @JvmStatic
        fun start(context: Context, param: Int, activityId: String?, pressId: String?, pressName: String?) {
            with(Intent(context, SpecialPressSelectActivity::class.java)) {
                val extras = bundleOf(KEY_PARAM to param, KEY_ACTIVITY_ID to activityId,
                    KEY_PRESS_ID to pressId, KEY_PRESS_NAME to pressName)
                putExtras(extras)
                context.startActivity(this)
            }
        }
    }
}
