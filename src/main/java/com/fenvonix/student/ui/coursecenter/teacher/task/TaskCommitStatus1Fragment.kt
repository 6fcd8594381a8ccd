/*
 * Shows a teacher the students' submissions for one task, lets the list be narrowed by class and
 * by review status, and submits reviews for one student or for a batch. Task details arrive
 * through the activity-scoped TaskHelperViewModel and fill both the adapter and the master lists:
 * allStudentList, allClassList and commitLevel. Both filter dialogs rebuild the adapter contents
 * from allStudentList. When a review is confirmed, the pending ids and grade are stored before the
 * request is sent, and the submitEvaluation observer either applies them to the shown rows or
 * clears them, so only one pending submission is tracked at a time.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.TaskCommitStatus1Adapter
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.fenvonix.student.config.KtSettings
import com.drarero.model.ClassItemBean
import com.drarero.model.CommentLevelItemBean
import com.fenvonix.student.data.bean.TaskCommitStatus1ItemBean
import com.fenvonix.student.databinding.FragmentTaskCommitStatusBinding
import com.fenvonix.student.widget.dialog.CodeTableDialogManager
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setRightDrawable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskCommitStatus1Fragment : Hilt_TaskCommitStatus1Fragment<FragmentTaskCommitStatusBinding>() {

    /**
     * Stays 0 until taskDetailsInfo succeeds, and is sent as task_id with every review.
     */
    private var currentTaskId: Int = 0
    /**
     * The value 0 means all submitted rows, 1 means reviewed (commentLevel > 0) and 2 means not
     * reviewed (commentLevel == 0), matching the ids in reviewStatusList and the checks in
     * setAdapterData.
     */
    private var selectReviewStatus: Int = 0 //选择批阅状态
    private val adapter: TaskCommitStatus1Adapter by lazy {
        TaskCommitStatus1Adapter().apply {
            addChildClickViewIds(R.id.tvReview)
            // A tap on a row's tvReview opens the review dialog with that one student's id as the
            // whole id string.
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvReview == view.id) {
                    val item = getItem(position)
                    showReviewTaskDialog("批阅${item.studentName}任务", item.studentId.toString())
                }
            }
        }
    }
    /**
     * "0" means no class filter and matches the entry that filtrateClass inserts at index 0.
     */
    private var selectClassId = "0"
    /**
     * Holds every submission row unfiltered, while the adapter only holds the currently filtered
     * subset.
     */
    private val allStudentList = mutableListOf<TaskCommitStatus1ItemBean>()
    private val allClassList = mutableListOf<ClassItemBean>()//班级列表

    private val commitLevel = mutableListOf<CommentLevelItemBean>()//评分列表

    private val reviewStatusList = mutableListOf(
        CodeTableData("全部已提交", "0"),
        CodeTableData("已批阅", "1"),
        CodeTableData("未批阅", "2")
    )

    private val vm by activityViewModels<TaskHelperViewModel>()

    override fun initView() {
        binding.clSelected.isVisible(true)
        binding.tvSelectClass.setOnClickListener {
            if (allClassList.isEmpty()) {
                toast("暂无班级可以选择哦!")
                return@setOnClickListener
            }
            filtrateClass()
        }
        binding.tvSelectReviewStatus.setOnClickListener {
            filtrateReviewStatus()
        }
        binding.tvBatchReview.setOnClickListener {
            if (adapter.data.isEmpty()) {
                return@setOnClickListener
            }

            // Only rows visible under the current filters are offered, and a row counts as
            // unreviewed when its commentLevel is 0.
            val data = adapter.data.filter {
                it.commentLevel == 0
            }
            if (data.isEmpty()) {
                toast("没有待批阅的学生哦!")
                return@setOnClickListener
            }

            BatchReviewTaskFragment.newInstance(data).setOnNestStepClickListener(object : BatchReviewTaskFragment.OnNestStepClickListener {
                    override fun onNestStep(ids: String) {
                        // The id string is passed on as student_ids; changeReviewStatus later
                        // splits it on commas and parses each part as an Int.
                        showReviewTaskDialog("批量批阅任务",ids)
                    }
                }).show(parentFragmentManager, "batchReviewTaskFragment")
        }
        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)

    }

    /**
     * 显示评分对话框
     */
    fun showReviewTaskDialog(title:String,studentIds: String) {
        ReviewStudentTaskDialog(getCurrentContext())
            .setLevelList(commitLevel)
            .setStudentInfo(title,studentIds)
            .setOnConfirmClickListener { studentIds, submitCommitLevel, comment1 ->
                val comment = if (comment1.isNullOrEmpty()) "" else comment1

                // Map.plus returns a new map, and where a key appears in both maps the value from
                // KtSettings.digitalBookPlatformParamMap wins.
                val paramMap = mutableMapOf(
                    "task_id" to currentTaskId,
                    "student_ids" to studentIds,
                    "ranks" to submitCommitLevel,
                    "comment" to comment,
                ) + KtSettings.digitalBookPlatformParamMap
                // These are kept so the submitEvaluation observer knows which rows to mark; a
                // second confirm before the result arrives overwrites them.
                this.submitStudentIds = studentIds
                this.submitCommitLevel = submitCommitLevel
                vm.submitTeacherEvaluationStudentTask(paramMap)

            }
            .show()
    }

    private var submitStudentIds = ""
    private var submitCommitLevel = 0

    private fun filtrateReviewStatus() {
        CodeTableDialogManager.codeTableDialog(
            getCurrentContext(),
            "选择批阅状态",
            reviewStatusList
        ) { fileName, fileId ->
            try {
                binding.tvSelectReviewStatus.text = fileName

                // A null or non-numeric id throws here and is caught below, after the label text
                // has already changed.
                this.selectReviewStatus = fileId!!.toInt()
                // For example, picking the entry with id 2 turns the label blue, and
                // setAdapterData then keeps only rows whose commentLevel is 0.
                if (selectReviewStatus > 0) {
                    binding.tvSelectReviewStatus.setTextColor(Color.parseColor("#FF3E6AF7"))
                    binding.tvSelectReviewStatus.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
                } else {
                    binding.tvSelectReviewStatus.setTextColor(Color.parseColor("#FF1A1A1A"))
                    binding.tvSelectReviewStatus.setRightDrawable(R.drawable.ic_triangle_down_8)
                }

                setAdapterData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.show()
    }

    private fun filtrateClass() {
        //手动添加一个筛选全部的状态
        val list = allClassList.map {
            CodeTableData(it.className, it.classId)
        }.toMutableList()
        // The inserted entry with id "0" lets the user clear the class filter.
        list.add(0, CodeTableData("全部班级", "0"))

        CodeTableDialogManager.codeTableDialog(
            getCurrentContext(),
            "筛选班级",
            list
        ) { fileName, fileId ->
            try {
                this.selectClassId = fileId!!
                binding.tvSelectClass.text = fileName
                if (selectClassId == "0") {
                    binding.tvSelectClass.setRightDrawable(R.drawable.ic_triangle_down_8)
                    binding.tvSelectClass.setTextColor(Color.parseColor("#FF1A1A1A"))
                } else {
                    binding.tvSelectClass.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
                    binding.tvSelectClass.setTextColor(Color.parseColor("#FF3E6AF7"))
                }
                setAdapterData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.show()
    }

    /**
     * Applies both filters to allStudentList in turn; for example, class "3" with status 1 keeps
     * only rows whose classId is "3" and whose commentLevel is greater than 0.
     */
    private fun setAdapterData(){

        //过滤班级
        val classFilterList = if (selectClassId == "0") allStudentList else allStudentList.filter {
            it.classId == selectClassId
        }

        //过滤批阅状态
        val reviewStatusFilterList = if (selectReviewStatus > 0) {
            if (selectReviewStatus == 1) {
                classFilterList.filter {
                    it.commentLevel > 0
                }
            } else {
                classFilterList.filter {
                    it.commentLevel == 0
                }
            }
        } else {
            classFilterList
        }

        //设置新数据
        adapter.setNewInstance(reviewStatusFilterList as MutableList<TaskCommitStatus1ItemBean>)
    }
    

    /**
     * 修改批阅状态
     */
    private fun changeReviewStatus(){

        try {
            // For example, "12,15" gives [12, 15]; an unparsable part throws and skips both the
            // row updates and the reset below.
            val idList = submitStudentIds.split(",").map {
                it.toInt()
            }

            // The rows are the same bean instances held in allStudentList, so setting commentLevel
            // here also keeps later refilters correct.
            adapter.data.forEachIndexed { index, item ->
                if (idList.contains(item.studentId)) {
                    item.commentLevel = submitCommitLevel
                    adapter.setData(index,item)
                }
            }

            //重置数据
            submitStudentIds = ""
            submitCommitLevel = 0

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun startObserve() {
        vm.taskDetailsInfo.observe(this) { uiModel ->
            uiModel.success?.let {
                this.currentTaskId = it.baseInfo.taskId

                // The adapter receives the same list whose beans are then added to allStudentList,
                // so the two share row objects.
                adapter.setNewInstance(it.commitList as MutableList<TaskCommitStatus1ItemBean>)
                allStudentList.addAll(it.commitList)
                allClassList.addAll(it.classList)
                commitLevel.addAll(it.commentLevelList)
            }
        }

        // On success the stored ids and grade are applied to the rows; both error branches only
        // show a toast and clear the pending values.
        vm.submitEvaluation.observe(this){uiModel ->
            uiModel.success?.let {
                toast("批阅成功")

                changeReviewStatus()
            }
            uiModel.tipErrorMsg?.let {
                toast(it)

                submitStudentIds = ""
                submitCommitLevel = 0
            }
            uiModel.errorMsg?.let { error ->
                toast(error)
                submitStudentIds = ""
                submitCommitLevel = 0
            }
        }
    }

}
