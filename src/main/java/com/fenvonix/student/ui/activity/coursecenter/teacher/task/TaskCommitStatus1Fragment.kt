/*
 * Shows the students who have submitted a task and lets the teacher filter them by class and by
 * review status, then review one student or a batch. Task details come from the activity-wide
 * TaskHelperViewModel through taskDetailsInfo, which fills the master lists that setAdapterData
 * filters for display. Before a review is sent, the target ids and level are stored in
 * submitStudentIds and submitCommitLevel. The submitEvaluation observer then uses them to update
 * rows in place on success, or clears them on an error.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.task

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.TaskCommitStatus1Adapter
import com.fenvonix.student.base.BaseFragment
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.fenvonix.student.config.KtSettings
import com.drarero.model.ClassItemBean
import com.drarero.model.CommentLevelItemBean
import com.fenvonix.student.data.bean.TaskCommitStatus1ItemBean
import com.fenvonix.student.databinding.FragmentTaskCommitStatusBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.setRightDrawable
import com.fenvonix.student.widget.dialog.CodeTableDialogManager
import dagger.hilt.android.AndroidEntryPoint

// 任务详情 已提交
@AndroidEntryPoint
class TaskCommitStatus1Fragment : Hilt_TaskCommitStatus1Fragment<FragmentTaskCommitStatusBinding>() {

    /* 当前任务id */
    private var currentTaskId = 0

    /* 选中班级id */
    private var selectClassId = 0

    /* 选中批阅状态 */
    private var selectReviewStatus = 0

    /**
     * State for the review in progress. The ids are comma-separated. Both fields are set just
     * before the submit call and reset to "" and 0 once the result arrives.
     */
    private var submitStudentIds = ""
    private var submitCommitLevel = 0

    // 列表适配器
    private val adapter: TaskCommitStatus1Adapter by lazy {
        // Created lazily, so the listeners are attached only when initView first uses the adapter.
        TaskCommitStatus1Adapter().apply {
            // 设置需要child点击
            addChildClickViewIds(R.id.tvReview)
            // 添加child点击事件
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // 批阅
                    R.id.tvReview -> {
                        val item = getItem(position)
                        // The single id is passed as a string so that one dialog path serves both
                        // a single student and the comma-joined ids from batch review.
                        showReviewTaskDialog("批阅${item.studentName}任务", item.studentId.toString())
                    }
                }
            }
        }
    }

    /* 全部学生列表 */
    private val allStudentList = mutableListOf<TaskCommitStatus1ItemBean>()

    /* 全部班级列表 */
    private val allClassList: MutableList<ClassItemBean> = mutableListOf()

    /* 星级列表 */
    private val commitLevel: MutableList<CommentLevelItemBean> = mutableListOf()

    /* 评阅状态列表 */
    private val reviewStatusList = mutableListOf(
        CodeTableData("全部已提交", "0"),
        CodeTableData("已批阅", "1"),
        CodeTableData("未批阅", "2")
    )

    /**
     * Scoped to the activity, so task details loaded elsewhere in the same activity reach this
     * fragment.
     */
    private val vm: TaskHelperViewModel by activityViewModels()

    override fun initView() {
        // 显示选项布局
        binding.clSelected.isVisible(true)

        binding.tvSelectClass.setOnClickListener {
            // The class list stays empty until taskDetailsInfo delivers data, so the picker is not
            // opened before then.
            if (allClassList.isEmpty()) {
                toast("暂无班级可以选择哦!")
                return@setOnClickListener
            }
            filtrateClass()
        }

        // 筛选批阅状态点击
        binding.tvSelectReviewStatus.setOnClickListener {
            filtrateReviewStatus()
        }

        // 批量批阅
        binding.tvBatchReview.setOnClickListener {
            if (adapter.data.isEmpty()) {
                return@setOnClickListener
            }
            // 找到未批阅的学生
            val list = adapter.data.filter { it.commentLevel == 0 }
            // Only rows with commentLevel 0 count as unreviewed, and only those are passed to the
            // batch screen.
            if (list.isEmpty()) {
                toast("没有待批阅的学生哦!")
                return@setOnClickListener
            }
            // 跳转新页面
            BatchReviewTaskFragment.newInstance(list)
                .setOnNestStepClickListener(object : BatchReviewTaskFragment.OnNestStepClickListener {
                    override fun onNestStep(ids: String) {
                        // The batch screen returns the chosen ids as one string, which goes
                        // through the same dialog and submit path as a single review.
                        showReviewTaskDialog("批量批阅任务", ids)
                    }
                })
                .show(parentFragmentManager, "batchReviewTaskFragment")
        }

        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)
    }

    private fun showReviewTaskDialog(title: String, studentIds: String) {
        // 弹出批阅dialog
        ReviewStudentTaskDialog(currentContext)
            .setLevelList(commitLevel)
            .setStudentInfo(title, studentIds)
            .setOnConfirmClickListener { ids, points, comment ->
                val map = mutableMapOf<String, Any>().apply {
                    // Builds the request. A null or empty comment is sent as "". Because plus
                    // returns a new map, the platform parameters are added, and any key they share
                    // with these entries takes the platform value.
                    put("task_id", currentTaskId)
                    put("student_ids", ids)
                    put("ranks", points)
                    put("comment", if (comment.isNullOrEmpty()) "" else comment)
                }.plus(KtSettings.digitalBookPlatformParamMap)
                // Saved before the call so the submitEvaluation observer knows which rows and
                // level to apply.
                submitStudentIds = ids
                submitCommitLevel = points
                // 调用老师批阅
                vm.submitTeacherEvaluationStudentTask(map)
            }
            .show()
    }

    /**
     * 筛选批阅状态
     */
    private fun filtrateReviewStatus() {
        CodeTableDialogManager
            .codeTableDialog(currentContext, "选择批阅状态", reviewStatusList) { msg, code ->
                try {
                    binding.tvSelectReviewStatus.text = msg
                    // Codes "0", "1" and "2" mean all submitted, reviewed and unreviewed. A code
                    // that is not a number throws and is caught below, so the list stays as it
                    // was.
                    selectReviewStatus = code.toInt()
                    if (selectReviewStatus > 0) {
                        // An active filter is shown in blue with a blue arrow. The "all" choice
                        // goes back to the dark default.
                        binding.tvSelectReviewStatus.setTextColor(Color.parseColor("#FF3E6AF7"))
                        binding.tvSelectReviewStatus.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
                    } else {
                        binding.tvSelectReviewStatus.setTextColor(Color.parseColor("#FF1A1A1A"))
                        binding.tvSelectReviewStatus.setRightDrawable(R.drawable.ic_triangle_down_8)
                    }
                    setAdapterData()
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                }
            }.show()
    }

    /**
     * 筛选班级
     */
    private fun filtrateClass() {
        val list = allClassList.map { CodeTableData(it.className, it.classId.toString()) }.toMutableList()
        // "全部班级" is inserted first with code 0, which sets selectClassId to 0 and turns off class
        // filtering.
        list.add(0, CodeTableData("全部班级", "0"))
        CodeTableDialogManager
            .codeTableDialog(currentContext, "筛选班级", list) { msg, code ->
                try {
                    selectClassId = code.toInt()
                    binding.tvSelectClass.text = msg
                    if (selectClassId == 0) {
                        binding.tvSelectClass.setRightDrawable(R.drawable.ic_triangle_down_8)
                        binding.tvSelectClass.setTextColor(Color.parseColor("#FF1A1A1A"))
                    } else {
                        binding.tvSelectClass.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
                        binding.tvSelectClass.setTextColor(Color.parseColor("#FF3E6AF7"))
                    }
                    setAdapterData()
                } catch (ignore: Exception) {
                    ignore.printStackTrace()
                }
            }.show()
    }

    /* 设置适配器数据 */
    private fun setAdapterData() {
        // With neither filter set, allStudentList itself is handed to the adapter rather than a
        // filtered copy.
        var studentList: MutableList<TaskCommitStatus1ItemBean> = allStudentList
        if (selectClassId > 0) {
            studentList = studentList.filter { it.classId == selectClassId }.toMutableList()
        }
        if (selectReviewStatus > 0) {
            // 选择过批阅状态了
            studentList = studentList.filter {
                // Status 1 keeps rows with commentLevel above 0, for example 3. Status 2 keeps
                // only rows with commentLevel 0.
                if (selectReviewStatus == 1) it.commentLevel > 0 else it.commentLevel == 0
            }.toMutableList()
        }
        adapter.setNewInstance(studentList)
    }

    /**
     * 更新星级
     */
    private fun changeReviewStatus() {
        try {
            // For example, "12,15" becomes [12, 15]. Rows in the shown data with those studentIds
            // get the new level and are refreshed one at a time. The filter calls keep the same
            // item objects, so the new level also applies when allStudentList is filtered later.
            val ids = submitStudentIds.split(",")
                .map { it.toInt() }
            adapter.data.forEachIndexed { index, item ->
                if (ids.contains(item.studentId)) {
                    item.commentLevel = submitCommitLevel
                    adapter.setData(index, item)
                }
            }
            // Cleared so that a later result cannot re-apply this review.
            submitStudentIds = ""
            submitCommitLevel = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun startObserve() {
        // Each delivery replaces the master lists, which keeps the filters and the review dialog
        // working on the latest task.
        vm.taskDetailsInfo.observe(this) {
            it.success?.let { data ->
                currentTaskId = data.baseInfo.taskId
                // Shows the full list straight away, even if a class or status filter was chosen
                // before.
                adapter.setNewInstance(data.commitList as MutableList<TaskCommitStatus1ItemBean>)
                allStudentList.clear()
                allStudentList.addAll(data.commitList)
                allClassList.clear()
                allClassList.addAll(data.classList)
                commitLevel.clear()
                commitLevel.addAll(data.commentLevelList)
            }
        }
        // Success updates the rows locally instead of reloading. Either error message shows a
        // toast and drops the pending review state.
        vm.submitEvaluation.observe(this) {
            it.success?.let {
                toast("批阅成功")
                changeReviewStatus()
            }
            it.tipErrorMsg?.let { tip ->
                toast(tip)
                submitStudentIds = ""
                submitCommitLevel = 0
            }
            it.errorMsg?.let { error ->
                toast(error)
                submitStudentIds = ""
                submitCommitLevel = 0
            }
        }
    }
}
