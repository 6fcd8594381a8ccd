/*
 * Shows a paged list of resource applications and opens the detail screen for a tapped row. The
 * `page` counter drives both directions: `loadData` sends it, and the observer of
 * `vm.applyListData` reads it to decide whether a result replaces the list (page 1) or is
 * appended, then advances it. Pull-to-refresh resets the counter to 1 before loading, while
 * load-more reuses its current value. Error results only close a running refresh or load-more
 * indicator as failed and show a toast, leaving the list and counter unchanged.
 */
package com.fenvonix.teacher.ui.courseresource

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityAppliedCourseResourceListBinding
import com.fenvonix.teacher.adapter.CourseResApplyListAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("已申请资源列表")
class AppliedCourseResourceListActivity :
    Hilt_AppliedCourseResourceListActivity<ActivityAppliedCourseResourceListBinding>() {

    /**
     * Built lazily on first use, which is when `mOnCreate` assigns it to the recycler view.
     */
    private val applyListAdapter: CourseResApplyListAdapter by lazy {
        CourseResApplyListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                AppliedCourseResourceDetailActivity.startAct(context, bean.applyId.toString())
            }
        }
    }

    /**
     * Next page to request, starting at 1. It advances only after a successful response, so a
     * failed load-more asks for the same page again.
     */
    private var page = 1

    private val vm: CourseResourceViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.run {
            topBar.title = "已申请资源"
            topBar.setLeftBackImgClick {
                finish()
            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@AppliedCourseResourceListActivity.context)
                adapter = applyListAdapter
                applyListAdapter.setEmptyView(R.layout.view_empty_view)
            }
            refreshLayout.run {
                setOnRefreshListener {
                    // Must be reset before loading so the response takes the page-1 branch and
                    // replaces the list instead of appending to it.
                    page = 1
                    loadData()
                }
                setOnLoadMoreListener {
                    loadData()
                }
            }
        }
        // Initial request with page 1, so its result goes through the replace branch.
        loadData()
    }

    override fun startObserve() {
        vm.applyListData.observe(this) {
            it.success?.run {
                if (page == 1) {
                    if (binding.refreshLayout.isRefreshing) {
                        // Once the current page reaches the page count, for example page 1 of 1,
                        // the layout is told there is nothing more to load.
                        if (this.currentPage >= pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    }
                    // Replaces the whole list, so refreshed rows do not pile up on the old ones.
                    applyListAdapter.setNewInstance(this.records)
                } else {
                    if (binding.refreshLayout.isLoading) {
                        if (this.currentPage >= this.pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                    // A null `records` appends nothing, but the page counter still advances below.
                    this.records?.let { applyListAdapter.addData(it) }
                }
                // Runs after either branch; after the first page loads, `page` becomes 2.
                page++
            }
            it.tipErrorMsg?.let {
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
                toast(it)
            }
            // Handled the same way as `tipErrorMsg`, except that the toast shows the message
            // carried by the error object.
            it.errorWithCode?.let {
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
                toast(it.msg)
            }
        }
    }

    /**
     * The platform parameter map is sent with `page`, the page this request fetches; it also
     * decides how the response is shown.
     */
    private fun loadData() {
        vm.getApplyList(AppSettings.digitalBookPlatformParamMap + mapOf("page" to page))
    }
}
