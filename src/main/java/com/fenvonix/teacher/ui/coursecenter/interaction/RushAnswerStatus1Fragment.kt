/*
 * Shows the hand-raise list of one interaction as the first page of RushAnswerDetailActivity, with
 * pull-to-refresh. initView sets up the list and calls loadData, which asks the activity-scoped
 * InteractionViewModel for rows. startObserve gets the result from rushInteractionStatus1Data and
 * either fills the adapter or shows a toast. In both cases it ends any refresh in progress.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentRushAnswerStatusBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.model.RushAnswerStatus1ItemBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("抢答详情-已举手")
class RushAnswerStatus1Fragment: Hilt_RushAnswerStatus1Fragment<FragmentRushAnswerStatusBinding>() {

    private val vm: InteractionViewModel by activityViewModels()

    override fun initView() {
        // Only pull-to-refresh is enabled. Each load replaces the whole list, so there is no
        // paging.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener{
            loadData()
        }
        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)
        binding.rvList.addItemDecoration(LineRecycleViewDivider(dp1.toInt(), dp16, ContextCompat.getColor(currentContext, com.drarero.core.ui.R.color.line_0d)))
        loadData()
    }

    override fun startObserve() {
        // Each field of the result is checked separately. A success ends the refresh as
        // successful, while either kind of error shows a toast and ends the refresh as failed.
        vm.rushInteractionStatus1Data.observe(this) {
            it.success?.let { list ->
                adapter.setNewInstance(list as MutableList<RushAnswerStatus1ItemBean>)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(true)
                }
            }
            it.errorWithCode?.let { error ->
                toast(error.msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }
        }
    }

    /**
     * Resolved lazily on first use in loadData, after the fragment is attached. If the host is not
     * RushAnswerDetailActivity, the id is 0.
     */
    private val interactionId by lazy {
        val activity = activity
        if ( activity is RushAnswerDetailActivity) {
            activity.currentInteractionId
        } else {
            0
        }
    }

    private fun loadData(){
        vm.getRushInteractionStatus1List(
            AppSettings.digitalBookPlatformParamMap.apply {
                this["interaction_id"] = interactionId
            }
        )
    }

    private val adapter: ListAdapter by lazy {
        ListAdapter()
    }

    private inner class ListAdapter : BaseQuickAdapter<RushAnswerStatus1ItemBean, BaseViewHolder>(R.layout.item_rush_answer_status_1){

        override fun convert(holder: BaseViewHolder, item: RushAnswerStatus1ItemBean) {
            // Shows a 1-based row number, so the item at position 0 reads "1".
            holder.setText(R.id.tvNumber, (getItemPosition(item) + 1).toString())
                .setText(R.id.tvStudentName, item.studentName)
                .setText(R.id.tvRaiseHandTime, item.time)
        }
    }
}
