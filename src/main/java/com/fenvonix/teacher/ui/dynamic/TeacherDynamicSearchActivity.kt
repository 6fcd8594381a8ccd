/*
 * Shows a searchable, paged list of teacher video posts and opens a tapped post's storageUri in
 * VideoShowActivity. The launch keyword is put into the search box, and every request is built
 * from the box's current text, the page counter and KtSettings.defaultParamMap. Results come back
 * through the view model's LiveData observed in startObserve, where page decides whether the list
 * is replaced or appended. Pull-to-refresh resets page to 1, and each successful response advances
 * it. mOnCreate runs initClick before loadData, so the first request already carries the launch
 * keyword.
 */
package com.fenvonix.teacher.ui.dynamic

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
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityTeacherDynamicSearchBinding
import com.fenvonix.teacher.adapter.help.RecycleViewDivider
import com.fenvonix.teacher.adapter.homepage.TeacherDynamicAdapter
import com.fenvonix.teacher.bean.enums.SearchTypeEnum
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.util.UserSearchHistoryUtils
import com.drarero.interface1.PageName
import com.fenvonix.teacher.ui.file.VideoShowActivity
import com.dylanc.longan.intentExtras
import com.cyronia.base.ext.dp8
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * 描述：教师风采搜索页
 */
@PageName("教师风采搜索")
@AndroidEntryPoint
class TeacherDynamicSearchActivity :
    Hilt_TeacherDynamicSearchActivity<ActivityTeacherDynamicSearchBinding>() {

    private val vm: TeacherDynamicViewModel by viewModels()

    private val keyword: String by intentExtras(KEYWORD, "")

    /**
     * Next page to request. It only advances on success, so a failed load-more asks for the same
     * page again.
     */
    private var page = 1

    private val dynamicAdapter =
        TeacherDynamicAdapter().apply {
            setOnItemClickListener { _, _, position ->
                VideoShowActivity.startAct(context, getItem(position).storageUri)
            }
        }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initClick()
        initRefresh()
        loadData()
    }

    override fun startObserve() {
        vm.teacherDynamicVideoListData.observe(this) {
            it.success?.let { paging ->
                if (page == 1) {
                    // For example, currentPage 3 with pageCount 3 means the last page has arrived,
                    // so the footer switches to no-more-data; an empty result with pageCount 0
                    // ends the same way.
                    if (paging.currentPage >= paging.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    // A first page replaces whatever the list held before, such as results for an
                    // earlier keyword.
                    dynamicAdapter.setNewInstance(paging.records)
                } else {
                    if (paging.currentPage >= paging.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    // Null records leave the list as it is, but page still advances below.
                    paging.records?.let { records -> dynamicAdapter.addData(records) }
                }
                page++
            }
            // Either error kind closes whichever of refresh or load-more is running with a failed
            // state, so the spinner stops; page is left unchanged.
            it.errorWithCode?.let { error ->
                toast(error.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.tipErrorMsg?.let { error ->
                toast(error)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    private fun initClick() {
        binding.dynamicRecycle.apply {
            adapter = dynamicAdapter
            addItemDecoration(RecycleViewDivider(context, dp8.toInt()))
            layoutManager = LinearLayoutManager(context)
        }
        // Starts as the launch keyword and is replaced on each submitted search.
        dynamicAdapter.keyWord = keyword
        dynamicAdapter.setEmptyView(R.layout.view_empty_view)
        // The TextWatcher below is not registered yet, so the clear icon is shown here for a
        // non-empty launch keyword.
        binding.edSearch.setText(keyword)
        binding.ivClearText.isVisible(keyword.isNotEmpty())
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Hides the clear icon whenever the box becomes empty, whether by typing or by the
                // clear button.
                binding.ivClearText.isVisible(!s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.ivClearText.setOnClickListener {
            binding.edSearch.setText("")
            binding.ivClearText.visibility = View.GONE
        }
        binding.edSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // This trimmed value shadows the intent keyword and goes to history and the
                // adapter, while loadData reads the box text untrimmed.
                val keyword = binding.edSearch.text.toString().trim()
                UserSearchHistoryUtils.saveSearchHistory(keyword, SearchTypeEnum.DYNAMIC.typeId)
                dynamicAdapter.keyWord = keyword
                // The refresh this triggers runs the refresh listener, which resets page to 1
                // before loading, so the new search starts from the first page.
                binding.refreshLayout.autoRefresh()
                view.hideSoftInput()
                // Consuming the search action stops further default handling; other actions return
                // false and are left to the default handling.
                true
            } else {
                false
            }
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Uses the current page, which already points one past the last page loaded.
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
    }

    private fun loadData() {
        // Built fresh for every request. The default parameters are put in afterwards, so a
        // default entry with the key page or keyword would overwrite these values.
        val map: MutableMap<String, Any> = mutableMapOf("page" to page, "keyword" to binding.edSearch.text.toString())
        map += KtSettings.defaultParamMap
        vm.getTeacherVideoList(map)
    }

    companion object {
        private const val KEYWORD = "keyword"

        @JvmStatic
        fun start(context: Context, keyWord: String) {
            val intent = Intent(context, TeacherDynamicSearchActivity::class.java)
            intent.putExtras(bundleOf(KEYWORD to keyWord))
            context.startActivity(intent)
        }
    }

}
