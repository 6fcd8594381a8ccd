/*
 * Shows the paged list of students who have not yet submitted, fed by the activity-scoped
 * AssignmentDetailViewModel. Loading starts when headInfoData reports success and continues each
 * time the refresh layout asks for more; both routes call loadData. Results arrive through
 * unFinishStudentListData, where page 1 replaces the adapter's list, later pages append to it, and
 * page advances after each successful response.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentAssignmentStudentStatus0Binding
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.model.AssignmentUnFinishStudentItemBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * 未提交
 */
@PageName("课堂练习/作业详情-未提交")
@AndroidEntryPoint
class AssignmentStudentStatus0Fragment :
    Hilt_AssignmentStudentStatus0Fragment<FragmentAssignmentStudentStatus0Binding>() {

    /**
     * Scoped to the host activity, so this fragment observes the same LiveData instances as the
     * activity and any other fragment there.
     */
    private val vm: AssignmentDetailViewModel by activityViewModels()

    private val adapter: UnFinishStudentAdapter by lazy { UnFinishStudentAdapter() }

    /**
     * Next page number to request; only a successful list response advances it, so a failed
     * request leaves the same page to be asked for again.
     */
    private var page = 1
    /**
     * Read once on first use; if the host is not AssignmentDetailActivity, the map is empty and
     * requests carry only the page number.
     */
    private val paramsMap: Map<String, Any> by lazy {
        (activity as? AssignmentDetailActivity)?.getLoadDataParamMap() ?: mapOf()
    }

    override fun initView() {
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)
        binding.rvList.addItemDecoration(
            LineRecycleViewDivider(
                dp1.toInt(), dp16,
                ContextCompat.getColor(currentContext, com.drarero.core.ui.R.color.line_0d)
            )
        )
    }

    override fun startObserve() {
        vm.headInfoData.observe(this) {
            it.success?.let {
                loadData()
            }
        }
        vm.unFinishStudentListData.observe(this) {
            it.success?.let {
                // First page replaces the list; e.g. currentPage 1 with pageCount 1 also marks the
                // layout as having no more data, while later pages append and end load-more the
                // same way.
                if (page == 1) {
                    //设置刷新状态
                    if (it.currentPage >= it.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    adapter.setNewInstance(it.records)

                } else {
                    //设置加载状态
                    if (it.currentPage >= it.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    it.records?.let { it1 -> adapter.addData(it1) }
                }
                // Advanced after either branch, so the next loadData asks for the following page.
                page++
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { err ->
                toast("请求出错,请稍后重试${err.msg}")
            }
        }
    }


    private fun loadData() {
        // In params + paramsMap the right-hand map wins on a shared key, so a "page" entry in the
        // activity's map would replace this one.
        val params = mapOf("page" to page)
        vm.getUnFinishStudentList(params + paramsMap)
    }


    private inner class UnFinishStudentAdapter :
        BaseQuickAdapter<AssignmentUnFinishStudentItemBean, BaseViewHolder>(R.layout.item_assignment_student_1) {
        override fun convert(holder: BaseViewHolder, item: AssignmentUnFinishStudentItemBean) {
            holder
                .setText(R.id.tvStudentName, item.studentName)
                .setText(R.id.tvStudentClassName, item.className)
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(): AssignmentStudentStatus0Fragment {
            return AssignmentStudentStatus0Fragment()
        }
    }
}
