/*
 * Lets the user search a school's majors in a paged list and hands the tapped major back to the
 * caller. The caller launches it through the nested contract with a Bundle of school and faculty
 * ids. mOnCreate reads those ids and wires search, refresh and load-more to the view model, and
 * startObserve feeds each response into the adapter. A shared page counter decides whether a
 * response replaces or extends the list. Tapping a row finishes with a custom result code, which
 * parseResult turns back into the item.
 */
package com.fenvonix.teacher.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.os.bundleOf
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
import com.drarero.model.SchoolMajorItemBean
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.intentExtras
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@PageName("选择专业")
@AndroidEntryPoint
class SelectMajorActivity: Hilt_SelectMajorActivity<ActivitySearchWithRvBinding>() {
    companion object {
        private const val KEY_SCHOOL_ID = "keySchoolId"
        /**
         * Custom code rather than RESULT_OK; parseResult accepts only this value, so leaving by
         * cancel or back yields null.
         */
        private const val SELECTED_MAJOR_RESULT_CODE = 10014
        private const val KEY_SELECT_MAJOR_DATA = "keySelectMajorData"
    }

    /**
     * Zero means no school id was passed; then nothing is loaded and row taps are ignored.
     */
    private var tempSchoolId: Int = 0
    private var tempFacultyId: Int = 0
    /**
     * Falls back to an empty Bundle, so the getInt calls below return 0 when the extra is absent.
     */
    private val schoolBundle by intentExtras<Bundle>(KEY_SCHOOL_ID, bundleOf())

    private val vm by viewModels<SelectSchoolInfoViewModel>()

    /**
     * One-based page number sent as curPage; it is advanced only by the observer when a response
     * succeeds.
     */
    private var page = 1
    private val majorAdapter = SchoolMajorAdapter()
    init {
        majorAdapter.setOnItemClickListener { _, _, position ->
            if (tempSchoolId > 0) {
                val data = Intent()
                data.putExtra(KEY_SELECT_MAJOR_DATA, majorAdapter.getItem(position))
                setResult(SELECTED_MAJOR_RESULT_CODE, data)
                finish()
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // These keys must match the ones the caller puts into the Bundle it gives the contract.
        tempSchoolId = schoolBundle.getInt("school_id", 0)
        tempFacultyId = schoolBundle.getInt("faculty_id", 0)

        binding.edSearch.hint = "请输入专业名称"
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.isVisible(false)
        }
        binding.l1.setRoundRectBg(getCompatColor(R.color.line_0d), dp8)
        // Only the search action with non-empty text is consumed; autoRefresh shows the header and
        // fires the refresh listener, which resets the page. Other actions return false and are
        // handled by the default behaviour.
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.edSearch.text.toString().isNotNullOrEmpty()) {
                binding.refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

        binding.rvList.layoutManager = LinearLayoutManager(context)
        majorAdapter.setEmptyView(com.fenvonix.student.R.layout.view_empty_view)
        binding.rvList.adapter = majorAdapter

        // First load goes straight to the view model with page 1, without the refresh animation.
        if (tempSchoolId > 0) {
            vm.loadSchoolMajorData(getParamMap())
        }
    }


    private fun refresh() {
        // Resetting to 1 makes the observer's increment land on 2, which it reads as replace
        // rather than append.
        page = 1
        vm.loadSchoolMajorData(getParamMap())
    }

    private fun loadMore() {
        // The page already points one past the last loaded page, because the observer advanced it.
        vm.loadSchoolMajorData(getParamMap())
    }

    private fun getParamMap(): Map<String, Any> {
        val paramMap: MutableMap<String, Any> = mutableMapOf(
            "curPage" to page,
            "school_id" to tempSchoolId,
            "faculty_id" to tempFacultyId,
            "role_type" to 1
        )
        // major_name is added only for non-empty text, so a cleared search requests every major.
        if (binding.edSearch.text.toString().isNotNullOrEmpty()) {
            paramMap["major_name"] = binding.edSearch.text.toString()
        }
        return paramMap
    }

    override fun startObserve() {
        vm.majorData.observe(this) {
            // Trace: refresh sends page 1, the response bumps it to 2 and the list is replaced.
            // Load-more then sends page 2, the response makes it 3, and the records are appended.
            it.success?.let { itData ->
                page++
                if (page == 2) {//刷新
                    itData.records?.let { itL ->
                        majorAdapter.setNewInstance(itL as MutableList<SchoolMajorItemBean>)
                    }
                } else {//加载更多
                    itData.records?.let { itL ->
                        majorAdapter.addData(itL)
                    }
                }
                // Checks the state, so only the indicator that is actually running gets finished.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    private class SchoolMajorAdapter:
        BaseQuickAdapter<SchoolMajorItemBean, BaseViewHolder>(com.fenvonix.student.R.layout.item_press_select_2) {
        override fun convert(holder: BaseViewHolder, item: SchoolMajorItemBean) {
            holder.setText(com.fenvonix.student.R.id.tvPressName, item.majorName)
        }
    }

    /**
     * Input is the Bundle of school_id and faculty_id. Output is the chosen major, or null when
     * none was picked.
     */
    class SelectFacultyContracts: ActivityResultContract<Bundle, SchoolMajorItemBean?>() {
        override fun createIntent(context: Context, input: Bundle): Intent {
            val intent = Intent(context, SelectMajorActivity::class.java)
            intent.putExtra(KEY_SCHOOL_ID, input)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): SchoolMajorItemBean? {
            if (resultCode == SELECTED_MAJOR_RESULT_CODE && intent != null) {
                return intent.getSafeParcelableExtra(KEY_SELECT_MAJOR_DATA, SchoolMajorItemBean::class.java)
            }
            return null
        }

    }
}
