/*
 * Lets the user pick a faculty of one school from a paged, searchable list and hands the chosen
 * item back to the caller. A caller launches it through SelectFacultyContracts with a school id.
 * Each request map is built from the page counter, the school id and the search text, and the
 * observer fills the adapter and closes the refresh or load-more state. Tapping a row puts that
 * item in the result intent under a private result code, which parseResult checks before reading
 * the item back.
 */
package com.fenvonix.teacher.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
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
import com.drarero.model.SchoolFacultyItemBean
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.intentExtras
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@PageName("选择院系")
@AndroidEntryPoint
class SelectFacultyActivity : Hilt_SelectFacultyActivity<ActivitySearchWithRvBinding>() {
  companion object {
    private const val KEY_SCHOOL_ID = "keySchoolId"

    /**
     * A custom result code, so parseResult returns null for any other code, including a plain back
     * press.
     */
    private const val SELECTED_FACULTY_RESULT_CODE = 10013
    private const val KEY_SELECT_FACULTY_DATA = "keySelectFacultyData"
  }

  /**
   * Defaults to 0 when the extra is absent, and a value of 0 or below turns off both the first
   * load and item selection.
   */
  private val currentSchoolId by intentExtras(KEY_SCHOOL_ID, 0)
  private val vm by viewModels<SelectSchoolInfoViewModel>()

  /**
   * One-based number of the next page to request. refresh resets it to 1, and the observer
   * advances it only after a successful response.
   */
  private var page = 1
  private val facultyAdapter =
    SchoolFacultyAdapter().apply {
      setOnItemClickListener { _, _, position ->
        if (currentSchoolId > 0) {
          val intent = Intent()
          intent.putExtra(KEY_SELECT_FACULTY_DATA, getItem(position))
          setResult(SELECTED_FACULTY_RESULT_CODE, intent)
          finish()
        }
      }
    }

  override fun mOnCreate(savedInstanceState: Bundle?) {
    binding.tvCancel.setOnClickListener { finish() }

    binding.edSearch.hint = "请输入院系名称"
    binding.edSearch.filters = arrayOf(InputFilter.LengthFilter(10))
    binding.ivClearText.setOnClickListener {
      binding.edSearch.setText("")
      binding.ivClearText.isVisible(false)
      // Clearing the text reloads from page 1 with no faculty_name filter, because getParamMap
      // leaves that key out for empty text.
      binding.refreshLayout.autoRefresh()
    }
    binding.l1.setRoundRectBg(getCompatColor(R.color.line_0d), dp8)

    binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
      if (EditorInfo.IME_ACTION_SEARCH != actionId) return@setOnEditorActionListener false
      // A search action with blank or whitespace-only text returns false, so the event is not
      // consumed and no reload starts.
      if (binding.edSearch.text.toString().trim().isNotNullOrEmpty()) {
        binding.refreshLayout.autoRefresh()
        return@setOnEditorActionListener true
      }
      return@setOnEditorActionListener false
    }

    binding.refreshLayout.setOnRefreshListener {
      refresh()
    }
    binding.refreshLayout.setOnLoadMoreListener {
      loadMore()
    }

    binding.rvList.layoutManager = LinearLayoutManager(context)
    facultyAdapter.setEmptyView(com.fenvonix.student.R.layout.view_empty_view)
    binding.rvList.adapter = facultyAdapter

    if (currentSchoolId > 0) {
      // The first load bypasses the refresh layout. Since page is still 1, the observer treats
      // this result as a first page and replaces the list.
      vm.loadSchoolFacultyData(getParamMap())
    }
  }

  private fun refresh() {
    page = 1
    vm.loadSchoolFacultyData(getParamMap())
  }

  private fun loadMore() {
    // No increment here, because after the last success page already holds the next page number.
    vm.loadSchoolFacultyData(getParamMap())
  }

  private fun getParamMap() = mutableMapOf<String, Any>().apply {
    put("curPage", page)
    put("school_id", currentSchoolId)
    // The untrimmed text is sent, while the editor action above checks only the trimmed text.
    if (binding.edSearch.text.toString().isNotNullOrEmpty()) {
      put("faculty_name", binding.edSearch.text.toString())
    }
  }

  override fun startObserve() {
    vm.facultyData.observe(this) {
      // When there is no success value, both refresh and load-more finish as failed and page stays
      // the same, so a retry asks for the same page again.
      val data = it.success ?: run {
        binding.refreshLayout.finishRefresh(false)
        binding.refreshLayout.finishLoadMore(false)
        return@observe
      }
      // page now points at the next page to request; 2 means the first page just arrived
      ++page
      // After a refresh, page goes from 1 to 2 and the list is replaced. If records is null on
      // that first page, the old list stays on screen.
      if (page == 2) {
        if (data.records != null) {
          facultyAdapter.setNewInstance(data.records as MutableList<SchoolFacultyItemBean>)
        }
      } else {
        data.records?.let { it1 -> facultyAdapter.addData(it1) }
      }
      if (binding.refreshLayout.state == RefreshState.Refreshing) {
        // With pageCount 3, once page 3 arrives page becomes 4, which is greater than 3, so the
        // layout is marked as having no more data.
        if (page <= data.pageCount) {
          binding.refreshLayout.finishRefresh(true)
        } else {
          binding.refreshLayout.finishRefreshWithNoMoreData()
        }
      }
      if (binding.refreshLayout.state == RefreshState.Loading) {
        if (page <= data.pageCount) {
          binding.refreshLayout.finishLoadMore(true)
        } else {
          binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
      }
    }
  }

  private inner class SchoolFacultyAdapter :
      BaseQuickAdapter<SchoolFacultyItemBean, BaseViewHolder>(com.fenvonix.student.R.layout.item_press_select_2) {
    /**
     * Only facultyName is bound to the row.
     */
    override fun convert(holder: BaseViewHolder, item: SchoolFacultyItemBean) {
      holder.setText(com.fenvonix.student.R.id.tvPressName, item.facultyName)
    }
  }

  /**
   * The input is the school id, and the output is null when no faculty was picked.
   */
  class SelectFacultyContracts : ActivityResultContract<Int, SchoolFacultyItemBean?>() {
    override fun createIntent(context: Context, input: Int): Intent =
        Intent(context, SelectFacultyActivity::class.java).apply {
          putExtra(KEY_SCHOOL_ID, input)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): SchoolFacultyItemBean? {
      return if (resultCode == SELECTED_FACULTY_RESULT_CODE && intent != null) {
        intent.getSafeParcelableExtra(KEY_SELECT_FACULTY_DATA,
            SchoolFacultyItemBean::class.java)
      } else null
    }
  }
}
