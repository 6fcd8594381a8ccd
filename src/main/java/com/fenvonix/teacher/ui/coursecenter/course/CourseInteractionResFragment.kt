/*
 * Shows a course's interactions in a paged, pull-to-refresh list. Tapping a row opens the screen
 * that matches its type, and the delete icon removes an entry after the user confirms. Every load
 * goes through loadData to the activity-scoped view model. The course-list observer in
 * startObserve either replaces the list (page 1) or appends to it, then moves the page counter
 * forward. The counters page, skipResumeLoad and delPos are shared between the click callbacks,
 * the lifecycle methods and the observers. Refresh, any resume after the first, and a LiveDataBus
 * event all restart from page 1.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCourseInteractionResBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.coursecenter.interaction.CourseSignInDetailActivity
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateCourseSignInActivity
import com.fenvonix.teacher.ui.coursecenter.interaction.RandomAnswerDetailActivity
import com.fenvonix.teacher.ui.coursecenter.interaction.RushAnswerDetailActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp8
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.CourseInteractionListItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint

@PageName("课程详情-互动列表")
@AndroidEntryPoint
class CourseInteractionResFragment : Hilt_CourseInteractionResFragment<FragmentCourseInteractionResBinding>() {
    /**
     * Scoped to the host activity, so this fragment and the activity share one view model instance
     * and its LiveData.
     */
    private val vm by activityViewModels<CourseCenterCourseDetailViewModel>()
    /**
     * Next page to request. It is reset to 1 for a fresh list and goes up only when a load
     * succeeds, so a failed load asks for the same page again.
     */
    private var page = 1
    /**
     * Set just before the first load in initView so the onResume that follows does not request
     * page 1 a second time. It is cleared either by that resume or by the first list result.
     */
    private var skipResumeLoad = false

    /**
     * Resolved once, on first use. Under any other host activity it falls back to 0, and that 0 is
     * then sent as data_id.
     */
    private val courseId by lazy {
        when (activity) {
            is CourseCenterCourseDetailActivity -> {
                (activity as CourseCenterCourseDetailActivity).courseId
            }
            else -> {
                0
            }
        }
    }

    private val interactionAdapter by lazy {
        InteractionAdapter().apply {
            // Registers ivDel as a child-click view so the child listener below fires for taps on
            // that icon.
            addChildClickViewIds(R.id.ivDel)
            setOnItemChildClickListener { _, view, position ->
                if (R.id.ivDel == view.id) {
                    MultipleChoiceDialog(context)
                            .setContentText("确定删除该条数据吗？")
                            .setOnRightClick {
                                it.dismiss()
                                // Remembers the row so the delete observer can remove it from the
                                // list without reloading.
                                delPos = position
                                delInteraction(getItem(position).id)
                            }
                            .show()
                }
            }

            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Types 1, 2 and 3 each open their own detail screen. Any other type does nothing
                // on tap.
                when (item.type) {
                    1 -> {
                        RushAnswerDetailActivity.start(currentContext, item.id)
                    }
                    2 -> {
                        RandomAnswerDetailActivity.start(currentContext, item.id)
                    }
                    3 -> {
                        // A sign-in with status 1 (shown as 进行中) reopens the initiate screen with
                        // the course id. Any other status opens the read-only sign-in detail.
                        if (item.status == 1) {
                            InitiateCourseSignInActivity.start(currentContext, courseId, item.id)
                        } else {
                            CourseSignInDetailActivity.start(currentContext, item.id)
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // Refresh resets page before loading. Load-more keeps page as it is, because after each
        // success it already points one past the last page received.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        binding.rvInteractionList.adapter = interactionAdapter
        interactionAdapter.setEmptyView(R.layout.view_empty_view)

        // Set before loadData so the resume that follows creation skips its reload.
        skipResumeLoad = true
        loadData()
    }

    override fun startObserve() {
        vm.courseInteractionListData.observe(this) {
            // The first load has answered, so a later resume reloads again.
            skipResumeLoad = false
            it.success?.let { pager ->
                if (page == 1) {
                    // With currentPage 3 of pageCount 3, the refresh finishes with no more data,
                    // which stops load-more. With page 2 of 3, it finishes normally.
                    if (pager.currentPage >= pager.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    // Page 1 replaces the whole list, so rows from earlier pages are dropped.
                    interactionAdapter.setNewInstance(pager.records)
                } else {
                    if (pager.currentPage >= pager.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    // When records is null, nothing is appended, but page still goes up below.
                    pager.records?.let { interactionAdapter.addData(it) }
                }
                // Moves forward after every successful result, whatever number of records it held.
                page++
            }
            // Errors only show a toast and leave page unchanged, so the next load retries the same
            // page.
            it.errorWithCode?.let { error -> toast(error.msg) }
            it.tipErrorMsg?.let { msg -> toast(msg) }
        }

        vm.delInteractionResult.observe(this) {
            it.success?.let {
                toast("删除成功")
                // A value of -1 means no delete from this screen is waiting. Otherwise the row is
                // removed locally.
                if (delPos >= 0) {
                    try {
                        interactionAdapter.removeAt(delPos)
                        delPos = -1
                    } catch (e: Exception) {
                        e.printStackTrace()
                        page = 1
                        loadData()
                    }
                }
            }
            it.errorWithCode?.let { error ->
                toast(error.msg)
                // A failed delete clears the pending row so it cannot be removed by a later
                // result.
                delPos = -1
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                delPos = -1
            }
        }

        // Any event on this key reloads from page 1, whatever string it carries.
        LiveDataBus.with("refreshCourseDetailsInteractionList", String::class.java)
                .observe(this) {
                    page = 1
                    loadData()
                }
    }

    override fun onResume() {
        super.onResume()
        if (skipResumeLoad) {
            skipResumeLoad = false
            return
        }
        page = 1
        loadData()
    }

    private fun loadData() {
        // Kotlin's map plus lets the right operand win on duplicate keys. So if the platform
        // parameters also hold page or data_id, their values replace these.
        val query = mapOf<String, Any>(
                "page" to page,
                "data_id" to courseId
        ) + AppSettings.digitalBookPlatformParamMap
        vm.loadCourseInteractionList(query)
    }

    /**
     * Position of the row whose delete request is waiting for a result, or -1 when none is
     * waiting.
     */
    private var delPos = -1
    private fun delInteraction(id: Int) {
        // Sends only the interaction id. The outcome arrives through delInteractionResult.
        vm.delInteraction(mapOf("data_id" to id))
    }

    private class InteractionAdapter : BaseQuickAdapter<CourseInteractionListItemBean, BaseViewHolder>(R.layout.item_course_interaction) {
        override fun convert(holder: BaseViewHolder, item: CourseInteractionListItemBean) {
            val tvInteractionType = holder.getView<TextView>(R.id.tvInteractionType)
            // The type picks the tag text, the colours and the count line. Types 1 and 2 hide the
            // time view, while type 3 shows the title and time.
            when (item.type) {
                1 -> {
                    // 抢答
                    holder.setText(R.id.tvInteractionName, item.addTime + "开始")
                            .setText(R.id.tvInteractionJoinStr, "${item.answerCount}人回答/${item.joinCount}举手")
                            .setGone(R.id.tvInteractionTime, true)
                    tvInteractionType.text = "抢答"
                    tvInteractionType.setTextColor(Color.parseColor("#FFFF6801"))
                    val bg = GradientDrawable().apply {
                        setColor(Color.parseColor("#FFFFE8DC"))
                        // cornerRadii holds x/y radius pairs for the top-left, top-right,
                        // bottom-right and bottom-left corners. This one rounds the top-left and
                        // bottom-right corners.
                        cornerRadii = floatArrayOf(dp8, dp8, 0f, 0f, dp8, dp8, 0f, 0f)
                    }
                    tvInteractionType.background = bg
                }
                2 -> {
                    //  随机选人
                    holder.setText(R.id.tvInteractionName, item.addTime + "开始")
                            .setText(R.id.tvInteractionJoinStr, "${item.answerCount}人回答")
                            .setGone(R.id.tvInteractionTime, true)
                    tvInteractionType.text = "随机选人"
                    tvInteractionType.setTextColor(Color.parseColor("#FF3E6AF7"))
                    val bg = GradientDrawable().apply {
                        setColor(Color.parseColor("#FFE0E7FF"))
                        // Rounds the top-right and bottom-left corners, the opposite pair from
                        // type 1.
                        cornerRadii = floatArrayOf(0f, 0f, dp8, dp8, 0f, 0f, dp8, dp8)
                    }
                    tvInteractionType.background = bg
                }
                3 -> {
                    //  签到
                    holder.setText(R.id.tvInteractionName, item.title)
                            .setVisible(R.id.tvInteractionTime, true)
                            .setText(R.id.tvInteractionTime, item.addTime)
                            .setText(R.id.tvInteractionJoinStr, "${item.joinCount}人签到")
                    tvInteractionType.text = "签到"
                    tvInteractionType.setTextColor(Color.parseColor("#FF00A3CB"))
                    val bg = GradientDrawable().apply {
                        setColor(Color.parseColor("#FFDEF7FF"))
                        cornerRadii = floatArrayOf(0f, 0f, dp8, dp8, 0f, 0f, dp8, dp8)
                    }
                    tvInteractionType.background = bg
                }
            }
            val tvInteractionStatus = holder.getView<TextView>(R.id.tvInteractionStatus)
            // Status 1 is drawn as in progress (blue) and 2 as ended (grey). Both use the top-left
            // and bottom-right rounded shape.
            when (item.status) {
                1 -> {
                    tvInteractionStatus.text = "进行中"
                    tvInteractionStatus.setTextColor(Color.parseColor("#FF3E6AF7"))
                    val bg = GradientDrawable().apply {
                        setColor(Color.parseColor("#FFE0E7FF"))
                        cornerRadii = floatArrayOf(dp8, dp8, 0f, 0f, dp8, dp8, 0f, 0f)
                    }
                    tvInteractionStatus.background = bg
                }
                2 -> {
                    tvInteractionStatus.text = "已结束"
                    tvInteractionStatus.setTextColor(Color.parseColor("#FF666666"))
                    val bg = GradientDrawable().apply {
                        setColor(Color.parseColor("#FFE8E8E8"))
                        cornerRadii = floatArrayOf(dp8, dp8, 0f, 0f, dp8, dp8, 0f, 0f)
                    }
                    tvInteractionStatus.background = bg
                }
            }

        }

    }
}
