/*
 * Shows a paged list of discussions for the course open in the host activity, using the
 * activity-scoped view model for data. initView connects pull-to-refresh and load-more to
 * loadData, which sends the current page and course id. startObserve takes each result: it
 * replaces the list when page is 1 and appends otherwise, then advances page after a success. A
 * "success" message on the refreshCourseDetailsDiscussList bus channel resets to page 1 and
 * reloads. Tapping a row opens a web page, and the link it builds depends on whether the item's
 * status is 0.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCourseDiscussResBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_e3e3e3
import com.drarero.base.ext.dp4
import com.drarero.base.ext.dp8
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.CourseDiscussListItemBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("课程详情-讨论列表")
class CourseDiscussResFragment : Hilt_CourseDiscussResFragment<FragmentCourseDiscussResBinding>() {

    /**
     * Scoped to the activity, so this LiveData belongs to the activity's view model instance
     * rather than to the fragment.
     */
    private val vm: CourseCenterCourseDetailViewModel by activityViewModels()
    /**
     * Holds the next page to request; a value of 1 also tells the observer to replace the list
     * rather than append to it.
     */
    private var page = 1

    private val courseId: Int by lazy {
        // Falls back to 0 when another activity hosts the fragment, and requests are then sent
        // with data_id 0.
        if (activity is CourseCenterCourseDetailActivity) (activity as CourseCenterCourseDetailActivity).courseId else 0
    }

    private val discussListAdapter: DiscussListAdapter by lazy {
        DiscussListAdapter().apply {
            setOnItemClickListener { _, _, position: Int ->
                val item = getItem(position)
                // Status 0 is the case convert shows with the draft label; it opens the discuss
                // link, while every other status opens the details link.
                if (item.status == 0) {
                    WebPageActivity.startActivity(currentContext, "讨论", AppSkipUrlUtil.getDiscussLinkUrl(courseId, item.id), true)
                }else{
                    WebPageActivity.startActivity(currentContext, "讨论", AppSkipUrlUtil.getDiscussDetailsLinkUrl(courseId, item.id), true)
                }
            }
        }
    }

    override fun initView() {
        // Initialize RefreshLayout
        binding.refreshLayout.setOnRefreshListener {
            // Reset before loading so the observer treats the result as a first page and replaces
            // the list.
            page = 1
            loadData()
        }
        // Uses page as it stands, which the observer already advanced after the last success.
        binding.refreshLayout.setOnLoadMoreListener { loadData() }

        // Initialize RecyclerView
        binding.rvDiscussList.adapter = discussListAdapter
        discussListAdapter.setEmptyView(R.layout.view_empty_view)
        
        // Load initial data
        loadData()
    }

    override fun startObserve() {
        vm.courseDiscussListData.observe(this) {
            it.success?.let { array ->
                if (page == 1) {
                    // For example, with currentPage 3 and pageCount 3 the layout stops offering
                    // further load-more.
                    if (array.currentPage >= array.pageCount) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    discussListAdapter.setNewInstance(array.records)
                } else {
                    if (array.currentPage >= array.pageCount) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    array.records?.let { records -> discussListAdapter.addData(records) }
                }
                // Runs after both branches, so after the first page loads, page becomes 2 and the
                // next load-more requests page 2.
                page += 1
            }

            it.errorWithCode?.let { error -> toast(error.msg) }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            // On error, page is not advanced, so the next refresh or load-more asks for the same
            // page again.
            if (it.errorWithCode != null || it.tipErrorMsg != null) {
                if (page == 1) binding.refreshLayout.finishRefresh() else binding.refreshLayout.finishLoadMore()
            }
        }

        // Only the exact string "success" triggers a reload; any other value is ignored.
        LiveDataBus.with("refreshCourseDetailsDiscussList", String::class.java).observe(this) {
            if (it == "success") {
                page = 1
                loadData()
            }
        }
    }

    private fun loadData() {
        // With Map plus, keys from the right map win, so a "page" or "data_id" entry in the
        // platform map would replace these values.
        vm.loadCourseDiscussList(mapOf("page" to page, "data_id" to courseId) + AppSettings.digitalBookPlatformParamMap)
    }

    private inner class DiscussListAdapter : BaseQuickAdapter<CourseDiscussListItemBean, BaseViewHolder>(R.layout.item_course_discuss_list) {
        override fun convert(holder: BaseViewHolder, item: CourseDiscussListItemBean) {
            // trimStart drops leading whitespace from the title before it is shown.
            holder.setText(R.id.tvDiscussGroupName, item.title.trimStart())
                .setText(R.id.tvDiscussTimeInfo, item.timeStr)
                .setText(R.id.tvDiscussJoinCount, "已参与" + item.involvedLeaderNum)
            val tvGroupTag = holder.getView<TextView>(R.id.tvGroupType)
            // Only group types 2 and 3 get a coloured tag; any other value hides it, so a recycled
            // row never keeps a stale tag.
            when (item.groupType) {
                2 -> {
                    tvGroupTag.isVisible(true)
                    tvGroupTag.text = "随机分组"
                    tvGroupTag.setTextColor(Color.parseColor("#FF3E6AF7"))
                    val groupTagBg = GradientDrawable()
                    groupTagBg.setColor(Color.parseColor("#FFE0E7FF"))
                    // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the top-right and bottom-left corners are rounded.
                    groupTagBg.cornerRadii = floatArrayOf(0f, 0f, dp8, dp8, 0f, 0f, dp8, dp8)
                    tvGroupTag.background = groupTagBg
                }

                3 -> {
                    tvGroupTag.isVisible(true)
                    tvGroupTag.text = "自由分组"
                    tvGroupTag.setTextColor(Color.parseColor("#FFFF6801"))
                    val groupTagBg = GradientDrawable()
                    groupTagBg.setColor(Color.parseColor("#FFFFE8DC"))
                    groupTagBg.cornerRadii = floatArrayOf(0f, 0f, dp8, dp8, 0f, 0f, dp8, dp8)
                    tvGroupTag.background = groupTagBg
                }

                else -> tvGroupTag.isVisible(false)
            }

            val tvDiscussDraft = holder.getView<TextView>(R.id.tvDiscussDraft)
            val tvDiscussStatus = holder.getView<TextView>(R.id.tvDiscussStatus)
            // Each branch sets the visibility of both labels, because the holder may still show
            // the previous item's state.
            when (item.status) {
                0 -> {
                    tvDiscussDraft.isVisible(true)
                    tvDiscussStatus.isVisible(false)
                }

                1 -> {

                    tvDiscussDraft.isVisible(false)
                    tvDiscussStatus.isVisible(true)
                    tvDiscussStatus.text = "未开始"
                    tvDiscussStatus.setRoundRectBg(color_e3e3e3, dp4)
                    tvDiscussStatus.setTextColor(Color.parseColor("#FF666666"))
                }

                2 -> {
                    tvDiscussDraft.isVisible(false)
                    tvDiscussStatus.isVisible(true)
                    tvDiscussStatus.text = "进行中"
                    tvDiscussStatus.setRoundRectBg(Color.parseColor("#FFE0E7FF"), dp4)
                    tvDiscussStatus.setTextColor(Color.parseColor("#FF3E6AF7"))
                }

                3 -> {
                    tvDiscussDraft.isVisible(false)
                    tvDiscussStatus.isVisible(true)
                    tvDiscussStatus.text = "已结束"
                    tvDiscussStatus.setRoundRectBg(color_e3e3e3, dp4)
                    tvDiscussStatus.setTextColor(Color.parseColor("#FF666666"))
                }

                else -> {
                    tvDiscussDraft.isVisible(false)
                    tvDiscussStatus.isVisible(false)
                }
            }
            // The draft background is built for every row, whether or not the draft label is
            // visible.
            val tvDiscussDraftBg = GradientDrawable()
            tvDiscussDraftBg.setColor(Color.parseColor("#FFF2F5FF"))
            tvDiscussDraftBg.cornerRadius = dp8
            // The stroke width is 2 raw pixels, unlike the corner radius, which uses dp8.
            tvDiscussDraftBg.setStroke(2, Color.parseColor("#FF3E6AF7"))
            tvDiscussDraft.background = tvDiscussDraftBg
        }
    }
}
