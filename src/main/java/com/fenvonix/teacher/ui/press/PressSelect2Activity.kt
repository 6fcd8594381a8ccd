/*
 * Lets the user pick a publisher from a recommended grid or a searchable, paged list, and hands
 * the choice back to the caller through setResult. mOnCreate parses the incoming id, builds the
 * header views and the list adapter, then requests the recommended list and the first page.
 * startObserve fills both adapters as view-model data arrives. The shared page counter drives
 * paging: a refresh resets it to 1, each successful response advances it, and getParamMap sends it
 * with the search keyword. Every selection path ends in setResultAndFinish, while the cancel
 * button just finishes with no result.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityPressSelect2Binding
import com.fenvonix.student.databinding.ItemPressSelect2Binding
import com.fenvonix.teacher.adapter.PressRecommendPageAdapter
import com.fenvonix.teacher.adapter.PressSelectAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.widget.recyclerview.PressListHeadView
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.dp16
import com.drarero.base.ext.dp8
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRightDrawable
import com.drarero.base.ext.toJson
import com.fenvonix.student.bean.press.PressListItem
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName(value = "选择出版社")
class PressSelect2Activity : Hilt_PressSelect2Activity<ActivityPressSelect2Binding>() {


    private val vm: PressSelect2ViewModel by viewModels()

    /**
     * Comes in as a string with default "0" and is parsed into pressId in mOnCreate.
     */
    private val openPressId: String by intentExtras(OPEN_PRESS_ID, "0")
    /**
     * A value of 0 means no current selection. It decides whether the unselect header row is
     * shown, whether press_id is sent, and which recommended item is marked.
     */
    private var pressId = 0
    private val openPressName by intentExtras(OPEN_PRESS_NAME, "")
    private var pressName: String = ""
    /**
     * The flag is echoed back only when needFlag is true.
     */
    private val needFlag: Boolean by intentExtras(OPEN_NEED_FLAG, false)
    private val flag: Int by intentExtras(OPEN_FLAG, 0)

    private lateinit var recommendHeadView: PressListHeadView

    /**
     * Grid of 2 columns by 3 rows. Tapping an item already marked selectStake returns an unselect
     * result; any other item is returned as the selection.
     */
    private val pageAdapter = PressRecommendPageAdapter().apply {
        columnCount = 2
        rowCount = 3
        openType = false
        setItemClickListener(object : PressRecommendPageAdapter.PressItemClickListener {
            override fun onPressItemClick(item: PressListItem) {
                if (item.selectStake) {
                    setPressUnSelect()
                } else {
                    setPressSelect(item)
                }
                finish()
            }
        })
    }

    /**
     * Unlike the grid, a tap here always returns the item as selected and never toggles it off.
     */
    private val pressAdapter = PressSelectAdapter().apply {
        isAnimationFirstOnly = true
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        setOnItemClickListener { _, _, position ->
            setPressSelect(getItem(position))
            finish()
        }
    }

    /**
     * Holds the next page to request. Refresh sets it back to 1, and only a successful response
     * increments it.
     */
    private var page = 1

    companion object {
        private const val OPEN_PRESS_ID: String = "openPressId"
        private const val OPEN_PRESS_NAME: String = "openPressName"
        private const val OPEN_NEED_FLAG: String = "openNeedFlag"
        private const val OPEN_FLAG: String = "openFlag"

        /**
         * Passed to setResult in place of RESULT_OK, so callers must compare the result code
         * against this value.
         */
        const val SELECTED_PRESS_RESULT_CODE: Int = 10019


        /**
         * 打开页面，结果中回传 flag
         */
        @JvmStatic
        fun getStartFlagIntent(
            context: Context,
            pressId: String?,
            pressName: String?,
            needFlag: Boolean,
            flag: Int
        ): Intent {
            // Stores needFlag and flag so setResultAndFinish puts the same flag into the result.
            val bundle = bundleOf(
                OPEN_PRESS_ID to pressId,
                OPEN_PRESS_NAME to pressName,
                OPEN_NEED_FLAG to needFlag,
                OPEN_FLAG to flag
            )
            val intent = Intent(context, PressSelect2Activity::class.java)
            intent.putExtras(bundle)
            return intent
        }

        @JvmStatic
        fun getStartIntent(context: Context, pressId: String?, pressName: String?): Intent {
            // Without OPEN_NEED_FLAG, needFlag keeps its default of false and no flag is returned.
            val bundle = bundleOf(OPEN_PRESS_ID to pressId, OPEN_PRESS_NAME to pressName)
            val intent = Intent(context, PressSelect2Activity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // An empty string gives 0. Text such as "abc" throws NumberFormatException, which is
        // caught and also gives 0, so it counts as no selection. "12" gives 12.
        pressId = try {
            if (openPressId.isEmpty()) 0 else openPressId.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0
        }
        pressName = openPressName
        // initView must run before initRecycle, because initView creates the lateinit
        // recommendHeadView that initRecycle adds as a header.
        initView()
        initRecycle()
        getRecommendPress()
        loadData()
    }


    private fun initView() {
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isVisible = s.toString().isNotEmpty()
                binding.ivClearText.isVisible(isVisible)
                if (isVisible) {
                    // Each non-empty edit triggers the refresh listener, which resets page to 1
                    // and reloads. Clearing the text does not refresh, so the last results stay
                    // visible.
                    binding.refreshLayout.autoRefresh()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.ivClearText.setOnClickListener {
            // Setting empty text fires onTextChanged with an empty string, which hides the icon
            // and skips the refresh.
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }

        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming with it <= ' ' drops spaces and control characters, so a query of only
                // spaces shows the toast instead of searching.
                if (binding.edSearch.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    binding.refreshLayout.autoRefresh()
                } else {
                    toast("请输入你要查询的出版社")
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        recommendHeadView = PressListHeadView(context, pageAdapter)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

        // Load-more does not touch page, because the previous successful response has already
        // advanced it.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
    }

    override fun startObserve() {
        vm.recommendPressListData.observe(this,
            { data ->
                data.success?.let { list ->
                    list.forEach {
                        // Marks only the entry whose id matches the current selection, so the grid
                        // can show it as chosen and a tap on it unselects.
                        it.selectStake = (pressId == it.pressId)
                    }
                    pageAdapter.setData(list)
                    // The header is removed when the list comes back empty or the request fails
                    // (success is null), so an empty grid is never shown.
                    if (pageAdapter.itemCount == 0) {
                        pressAdapter.removeHeaderView(recommendHeadView)
                    }
                }
                if (data.success == null) {
                    pressAdapter.removeHeaderView(recommendHeadView)
                }
            })

        vm.pressListData.observe(this, { data ->
            data.success?.run {
                // page == 1 means this response answers a refresh, so the data is replaced rather
                // than appended. For example, with currentPage 3 and pageCount 3, further
                // load-more is disabled.
                if (page == 1) {
                    if (currentPage >= pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    pressAdapter.setNewInstance(records)

                } else {
                    if (currentPage >= pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    // Null records append nothing, but page still advances below.
                    records?.let { pressAdapter.addData(it) }

                }
                page++
            }

            // On either error form, the message is toasted and the active spinner is closed as
            // failed. page is not advanced, so a retry requests the same page.
            data.errorWithCode?.run {
                toast(msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

            data.tipErrorMsg?.run {
                toast(this)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        })

    }

    private fun initRecycle() {
        // Header row for the current selection: it shows pressName with the tick drawable, and
        // tapping it returns an unselect result.
        val nonSelectedView: ItemPressSelect2Binding =
            ItemPressSelect2Binding.inflate(layoutInflater)
        nonSelectedView.tvPressName.text = pressName
        nonSelectedView.tvPressName.setPadding(
            dp16.toInt(),
            dp8.toInt(),
            dp16.toInt(),
            dp8.toInt()
        )
        nonSelectedView.tvPressName.setRightDrawable(R.mipmap.ic_short_select)
        nonSelectedView.tvPressName.setTextColor(color(com.drarero.core.base.R.color.black_cc))
        nonSelectedView.root.setOnClickListener {
            setPressUnSelect()
            finish()
        }

        // Added first, so the recommended grid sits above the unselect row. The row itself is
        // added only when something is already selected.
        pressAdapter.addHeaderView(recommendHeadView)
        if (pressId != 0) {
            pressAdapter.addHeaderView(nonSelectedView.root)
        }
        binding.pressRecycler.layoutManager = LinearLayoutManager(context)
        binding.pressRecycler.adapter = pressAdapter
    }

    private fun loadData() {
        val paramMap = getParamMap()
        // In Kotlin's map plus, entries from the right-hand map win, so defaultParamMap overrides
        // any key of the same name from getParamMap.
        vm.getPressList(paramMap + AppSettings.defaultParamMap)
    }

    private fun getRecommendPress() {
        vm.getRecommendPressList(AppSettings.defaultParamMap)
    }

    private fun setPressUnSelect() {
        setResultAndFinish(false)
    }

    private fun setPressSelect(pressItem: PressListItem) {
        setResultAndFinish(true, pressItem)
    }

    /**
     * selectStatus is true for a pick and false for an unselect. selectedPressItem is the item as
     * JSON and is present only when an item is given. The flag goes under the key "openFlag".
     */
    private fun setResultAndFinish(selectStatus: Boolean, pressItem: PressListItem? = null) {
        val intent = Intent()
        if (needFlag) {
            intent.putExtra(OPEN_FLAG, flag)
        }
        intent.putExtra("selectStatus", selectStatus)
        if (pressItem != null) {
            intent.putExtra("selectedPressItem", pressItem.toJson())
        }
        setResult(SELECTED_PRESS_RESULT_CODE, intent)
        finish()
    }

    private fun getParamMap(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        if (pressId != 0) {
            // press_id is sent only when a press is already selected. keyword is sent as raw text
            // without trimming, and from is always 1.
            params["press_id"] = pressId
        }
        params["page"] = page
        params["keyword"] = binding.edSearch.text.toString()
        params["from"] = 1
        return params
    }

}
