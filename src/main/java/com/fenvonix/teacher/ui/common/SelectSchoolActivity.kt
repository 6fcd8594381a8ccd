/*
 * Shows a searchable, paged list of schools and returns the tapped school to the caller. Typing,
 * the search key, pull-to-refresh and load-more all build parameters through getParamMap and call
 * SelectSchoolInfoViewModel.loadSchoolList. startObserve receives each response and either
 * replaces or appends the list, depending on the shared page counter. The counter is reset only by
 * refresh and advanced only when a successful response arrives, so each request is built before
 * its response bumps the counter. Callers launch the screen through SelectSchoolContracts, which
 * passes the select mode in and reads the chosen SchoolItemBean back.
 */
package com.fenvonix.teacher.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.databinding.ActivitySearchWithRvBinding
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp8
import com.drarero.base.ext.getSafeParcelableExtra
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.core.ui.R
import com.drarero.model.SchoolItemBean
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.intentExtras
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@PageName("选择学校")
@AndroidEntryPoint
class SelectSchoolActivity : Hilt_SelectSchoolActivity<ActivitySearchWithRvBinding>() {

    /**
     * Select mode from the launching intent, defaulting to 1; only mode 1 makes a tap return a
     * result.
     */
    private val selectType: Int by intentExtras(KEY_SELECT_SCHOOL_STATE, 1)

    private val vm by viewModels<SelectSchoolInfoViewModel>()

    /**
     * Page number sent in the next request; it starts at 1 and the observer increments it once per
     * successful response, so after page n arrives it holds n + 1.
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.tvCancel.setOnClickListener { finish() }
        //长度限制
        binding.edSearch.filters = arrayOf(InputFilter.LengthFilter(10))
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.isVisible(false)
        }
        binding.l1.setRoundRectBg(getCompatColor(R.color.line_0d), dp8)
        // Consumes the IME search action only when the box has text, then starts a refresh whose
        // listener resets page to 1; other actions, or an empty box, return false so default
        // handling runs.
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            var flag = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                flag = binding.edSearch.text.toString().isNotNullOrEmpty()
            }
            if (flag) {
                binding.refreshLayout.autoRefresh()
            }
            flag
        }
        // Every text change restarts the search from the first page through autoRefresh, so
        // results follow typing without pressing search.
        binding.edSearch.addTextChangedListener(
            onTextChanged = { text: CharSequence?, start: Int, before: Int, count: Int ->
                //开始搜索
                binding.refreshLayout.autoRefresh()
            }
        )

        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        selectSchoolAdapter.setEmptyView(com.fenvonix.student.R.layout.view_empty_view)
        binding.rvList.adapter = selectSchoolAdapter

        // The first load requests page 1 directly instead of through autoRefresh, so the header is
        // not in the refreshing state when this reply arrives.
        vm.loadSchoolList(getParamMap())
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let { data ->
                if (++page == 2) {
                    if (data.data.records != null) {
                        selectSchoolAdapter.setNewInstance(data.data.records as MutableList<SchoolItemBean>)
                    }
                } else {
                    data.data.records?.let { list -> selectSchoolAdapter.addData(list) }
                }
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    // page now names the next page to fetch, so more data exists while it is
                    // within pageCount; with pageCount 3, the reply to page 3 makes page 4 and
                    // switches to no-more-data.
                    if (page <= data.data.pageCount) {
                        binding.refreshLayout.finishRefresh(true)
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                }
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    if (page <= data.data.pageCount) {
                        binding.refreshLayout.finishLoadMore(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            } ?: run {
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }


    private fun refresh() {
        // Starting over needs page 1 so the observer treats the reply as a fresh list rather than
        // appending it.
        page = 1
        vm.loadSchoolList(getParamMap())
    }

    private fun loadMore() {
        vm.loadSchoolList(getParamMap())
    }

    /**
     * Sends the current page and, only when non-empty, the search text, which the input filter
     * caps at 10 characters.
     */
    private fun getParamMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>(Pair("page", page))
        if (binding.edSearch.text.toString().isNotNullOrEmpty()) {
            map["search"] = binding.edSearch.text.toString()
        }
        return map
    }

    /**
     * Initialized during construction, before mOnCreate runs, so it is ready when attached to the
     * RecyclerView there.
     */
    private val selectSchoolAdapter = SchoolSelectAdapter().apply {
        setOnItemClickListener { _, _, position ->
            if (selectType == 1) {
                val intent = Intent()
                intent.putExtra(KEY_USER_SCHOOL_DATA, getItem(position))
                // The result code is the custom one, not RESULT_OK, and
                // SelectSchoolContracts.parseResult accepts only this code.
                setResult(SELECTED_SCHOOL_RESULT_CODE, intent)
                finish()
            }
        }
    }

    private inner class SchoolSelectAdapter :
        BaseQuickAdapter<SchoolItemBean, BaseViewHolder>(com.fenvonix.student.R.layout.item_press_select_2) {

        override fun convert(holder: BaseViewHolder, item: SchoolItemBean) {
            holder.setText(com.fenvonix.student.R.id.tvPressName, item.schoolName)
        }
    }

    companion object {
        private const val SELECTED_SCHOOL_RESULT_CODE = 10012
        private const val KEY_USER_SCHOOL_DATA = "keyUserSchoolData"
        private const val KEY_SELECT_SCHOOL_STATE = "keySelectSchoolStake"
    }

    /**
     * Launches this screen with the select mode as input and yields the picked school, or null
     * when the screen closed with any other result code or without an intent.
     */
    class SelectSchoolContracts : ActivityResultContract<Int, SchoolItemBean?>() {
        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(context, SelectSchoolActivity::class.java)
                .apply { putExtra(KEY_SELECT_SCHOOL_STATE, input) }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): SchoolItemBean? {
            return if (resultCode == SELECTED_SCHOOL_RESULT_CODE && intent != null) {
                intent.getSafeParcelableExtra(KEY_USER_SCHOOL_DATA, SchoolItemBean::class.java)
            } else {
                null
            }
        }
    }
}
