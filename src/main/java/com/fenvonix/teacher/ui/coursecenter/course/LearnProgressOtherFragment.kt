/*
 * Shows a paged list of classroom exercises or homework for the course held in the activity-scoped
 * view model, filtered by chapter. Once the view model's base info succeeds, loadData builds
 * request parameters from page, selectChapterId and selectType and asks the view model to fetch.
 * The assignment list observer then replaces or appends adapter data, updates the load-more state
 * and advances page. The chapter picker and the two type tabs reset page to 1 before reloading,
 * and tapping an item opens a detail screen built from the base info and that item's ids.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.databinding.FragmentCourseCenterLearningProgressByAssignmentBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_3e6af7
import com.drarero.base.ext.dp12
import com.drarero.base.ext.color
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.utils.SpanUtil
import com.drarero.feature.epub.R
import com.drarero.model.CourseDigitalAssignmentItemBean
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.dylanc.longan.getCompatDrawable

import dagger.hilt.android.AndroidEntryPoint

/**
 * 学习进度-其他(课堂练习/作业)
 */
@PageName("学习进度-课堂练习/作业")
@AndroidEntryPoint
class LearnProgressOtherFragment : Hilt_LearnProgressOtherFragment<FragmentCourseCenterLearningProgressByAssignmentBinding>() {

    /**
     * Scoped to the activity, so the base info and chapter list are whatever the hosting activity
     * has loaded into this shared instance.
     */
    private val vm by activityViewModels<CourseCenterHelperViewModel>()

    /**
     * The page the next request will ask for. It is reset to 1 on any filter change and
     * incremented after each successful response. The observer uses page == 1 to decide between
     * replacing and appending rows.
     */
    var page = 1
    /**
     * 1 means classroom exercise and 2 means homework. It is sent as the "type" parameter and also
     * passed to the detail screen.
     */
    private var selectType = 1/*默认课堂练习*/
    /**
     * Empty until a chapter is picked. Choosing 全部章节 sets it to "0", which is non-empty and so is
     * still sent as chapter_code.
     */
    var selectChapterId = ""

    companion object {

        @JvmStatic
        fun newInstance(): LearnProgressOtherFragment {
            return LearnProgressOtherFragment()
        }
    }

    private val adapter by lazy {
        AssignmentListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // The tap does nothing unless the base info has a success value.
                vm.digitalBookBaseInfo.value?.success?.let { success ->
                    AssignmentDetailActivity.start(
                        currentContext, selectType,
                        success.info.uniqCode,
                        success.info.courseTeacherId,
                        item.dataId,
                        item.chapterId
                    )
                }
            }
        }
    }

    override fun initView() {
        binding.tvSelectChapter.setRoundRectBg(Color.parseColor("#FFF2F2F2"), dp12)
        binding.tvSelectChapter.text = "全部章节"
        binding.tvSelectChapter.setOnClickListener {
            // This is null when the chapter list has not loaded yet. In that case, or when the
            // list is empty, the click opens no dialog.
            val bookChapterList = vm.digitalBookChapterList.value?.success?.data?.map {
                CodeTableDialogManager.CodeTableItemBean(it.title, it.chapterId.toString())
            }
            bookChapterList?.let {
                if (it.isNotEmpty()) {
                    val list = mutableListOf<CodeTableDialogManager.CodeTableItemBean>()
                    list.addAll(it)
                    // An all-chapters entry with code "0" is placed first, ahead of the real
                    // chapters.
                    list.add(
                        0,
                        CodeTableDialogManager.CodeTableItemBean("全部章节", "0")
                    )
                    CodeTableDialogManager.codeTableDialog(currentContext, "选择章节", list, object :
                        CodeTableDialogManager.OnCodeTableItemClick {
                        override fun onClick(codeName: String, code: String) {
                            binding.tvSelectChapter.text = codeName
                            selectChapterId = code
                            // The page is reset before loading so the observer treats the response
                            // as page 1 and replaces the list.
                            page = 1
                            loadData()
                        }
                    }).show()
                }
            }
        }

        // Restyles both tabs so the exercise tab looks selected, switches selectType to 1, and
        // reloads from the first page.
        binding.tvClassroomExercise.setOnClickListener {
            binding.tvAssignment.background = null
            binding.tvAssignment.typeface = Typeface.DEFAULT
            binding.tvAssignment.setTextColor(currentContext.color(R.color.grey_color))
            binding.tvClassroomExercise.background =
                currentContext.getCompatDrawable(com.fenvonix.student.R.drawable.bg_round_corner_blue_16dp)
            binding.tvClassroomExercise.setTextColor(currentContext.color(com.just.agentweb.R.color.white))
            binding.tvClassroomExercise.typeface = Typeface.DEFAULT_BOLD
            selectType = 1
            page = 1
            loadData()
        }

        binding.tvAssignment.setOnClickListener {
            binding.tvClassroomExercise.typeface = Typeface.DEFAULT
            binding.tvClassroomExercise.setTextColor(currentContext.color(R.color.grey_color))
            binding.tvClassroomExercise.background = null
            binding.tvAssignment.setTextColor(currentContext.color(com.just.agentweb.R.color.white))
            binding.tvAssignment.typeface = Typeface.DEFAULT_BOLD
            binding.tvAssignment.background =
                currentContext.getCompatDrawable(com.fenvonix.student.R.drawable.bg_round_corner_blue_16dp)
            selectType = 2
            page = 1
            loadData()
        }

        // Pull-to-refresh is disabled, so load-more is the only trigger. It requests the current
        // page value, which was already advanced by the previous success.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        binding.rvList.run {
            adapter = this@LearnProgressOtherFragment.adapter
        }
        adapter.setEmptyView(com.fenvonix.student.R.layout.view_empty_view)
    }

    override fun startObserve() {
        // Each successful base info emission triggers a load using the current page and filters.
        vm.digitalBookBaseInfo.observe(this, Observer {
            it.success?.let {
                loadData()
            }
        })

        vm.assignmentListData.observe(this, Observer {
            it.success?.let {/*数据回调*/
                if (page == 1) {
                    // The last page is detected by product. For example, currentPage 2 × pageSize
                    // 10 = 20 ≥ total 15, so no more data is shown.
                    if (it.currentPage * it.pageSize >= it.total) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.setNoMoreData(false)
                    }
                    adapter.setNewInstance(it.records)
                } else {
                    // The same check is applied to load-more responses, finishing the load either
                    // with or without more data remaining.
                    if (it.currentPage * it.pageSize >= it.total) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    it.records?.let { records ->
                        adapter.addData(records)
                    }
                }
                // Page is advanced only on success. A failed load-more therefore retries the same
                // page next time.
                page++
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                // On error, only a running load-more is finished, marked as failed; page and the
                // list stay unchanged.
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.errorWithCode?.let { errorMsg ->
                toast("请求出错,请稍后重试${errorMsg.msg}")
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        })
    }

    fun loadData() {
        val digitalBookBaseInfo = vm.digitalBookBaseInfo.value
        digitalBookBaseInfo?.let {
            it.success?.let { success ->
                AppSettings.digitalBookPlatformParamMap.apply {
                    this["page"] = page
                    if (selectChapterId.isNotEmpty()) {
                        this["chapter_code"] = selectChapterId
                    }
                    this.putAll(
                        mapOf(
                            "uniq_code" to success.info.uniqCode,
                            "course_teacher_id" to success.info.courseTeacherId,
                            "type" to selectType
                        )
                    )
                    // The shared map itself is passed, with its current contents, as the request
                    // parameters.
                    vm.getCourseDigitalAssignmentResultData(this)
                }
            }
        }
    }

    private inner class AssignmentListAdapter :
        BaseQuickAdapter<CourseDigitalAssignmentItemBean, BaseViewHolder>(
            com.fenvonix.student.R.layout.item_learn_progress_by_assignment
        ) {

        /**
         * Each row shows the assignment text, its chapter title and a completion count.
         */
        override fun convert(holder: BaseViewHolder, item: CourseDigitalAssignmentItemBean) {
            holder.setText(com.fenvonix.student.R.id.tvAssignmentName, item.contentTxt)
                .setText(com.fenvonix.student.R.id.tvChapterName, item.chapterTitle)
            val doHomeworkProgressTv = holder.getView<TextView>(com.fenvonix.student.R.id.tvDoHomeworkProgress)
            // For example, doneNum 3 and totalNum 10 render as "完成情况   3/10", with the 3 drawn in
            // color_3e6af7.
            SpanUtil.create()
                .addSection("完成情况   ")
                .addForeColorSection(item.doneNum.toString(), color_3e6af7)
                .addSection("/${item.totalNum}")
                .showIn(doHomeworkProgressTv)
        }

    }
}
