/*
 * Shows the students who have submitted a homework or exam paper, lets the teacher filter them by
 * class and review status, and starts review or redo actions for one row. Paper details arrive
 * through the activity-scoped view model and fill the full student and class lists; every filter
 * then rebuilds the adapter from those lists. Opening a paper first requests a platform token, and
 * the token observer opens the student's paper. A redo is a two-request chain (one request for
 * file homework) whose success reloads the details, which refills both lists and reapplies the
 * filters.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentTaskCommitStatusBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.DigitalBookApiHelper
import com.fenvonix.teacher.ui.coursecenter.helper.TeacherReviewHomeworkFilesActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_3e6af7
import com.drarero.base.ext.color_e0e7ff
import com.drarero.base.ext.color_ffe7dd
import com.drarero.base.ext.color_main_color_orange
import com.drarero.base.ext.dp4
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRightDrawable
import com.drarero.base.ext.toJson
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.ClassItemBean
import com.drarero.model.HomeworkOrExamCommitStatus1ItemBean
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import dagger.hilt.android.AndroidEntryPoint

/**
 * @title 作业或考试-提交状态1
 */
@PageName("作业或考试-详情-已提交")
@AndroidEntryPoint
class CourseHomeworkOrExamCommitStatus1Fragment : Hilt_CourseHomeworkOrExamCommitStatus1Fragment<FragmentTaskCommitStatusBinding>() {

    private var currentPaperId = 0
    private var currentPaperType = 0
    private var isExam = false
    /**
     * Copied from the details status; a value of 4 makes the redo button show a tip dialog instead
     * of a confirmation.
     */
    private var currentPaperStatus = 0
    private var relevanceCode = ""
    private var selectReviewStatus = 0
    /**
     * "0" means no class filter and matches the code of the extra first entry that filtrateClass
     * adds.
     */
    private var selectClassId = "0"
    /**
     * Adapter row picked by the last open or redo action; -1 means no pending action, and the
     * token and redo observers do nothing while it is negative.
     */
    private var openTaskDetailPos = -1
    private var homeworkType = 0//作业类型 3:文件
    /**
     * Scoped to the host activity, so its LiveData and getTokenType are shared with anything else
     * using the same activity.
     */
    private val vm: CourseHomeworkOrExamViewModel by activityViewModels()
    /**
     * Unfiltered submissions from the latest details response; the filters never change it, they
     * only build new lists from it.
     */
    private val allStudentList = mutableListOf<HomeworkOrExamCommitStatus1ItemBean>()
    private val allClassList = mutableListOf<ClassItemBean>()
    /**
     * Lazy so that the listeners, which read fragment fields, are attached once, on first use in
     * initView.
     */
    private val adapter: CommitStatus1Adapter by lazy {
        CommitStatus1Adapter().apply {
            // Only registered child ids reach the child-click listener below, so the redo button
            // must be listed here.
            addChildClickViewIds(R.id.tvReDo)
            val t = this
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tvReDo) {
                    if (currentPaperStatus == 4) {
                        TipKnowDialog(t.context).setTipContent("当前状态为已结束，请先修改截至时间，学生才可重做").show()
                    } else {
                        MultipleChoiceDialog(currentContext)
                            .setContentText("确认将该学生的试题打回重做？")
                            .setOnRightClick {
                                it.dismiss()
                                // The position is stored before the request so that both redo
                                // observers can find the same row when the answers arrive.
                                openTaskDetailPos = position
                                setStudentReDo()
                            }
                            .show()
                    }
                }
            }
            setOnItemClickListener { adapter, view, position ->
                if (currentPaperType == 1 && homeworkType == 3) {
                    // Built from data, the rows shown after filtering, so the position passed
                    // below indexes this same list.
                    val dataList = data.map {
                        TeacherReviewHomeworkFilesActivity.ReviewHomeworkItem(
                            dataId = it.dataId,
                            studentId = it.studentId,
                            studentName = it.studentName,
                            attachment = it.attachment,
                            score = it.score,
                        )
                    }
                    TeacherReviewHomeworkFilesActivity.start(context, dataList.toJson(), position)
                    return@setOnItemClickListener
                }
                // Set before the request so the tokenData observer handles the answer; it ignores
                // a token while getTokenType is 1.
                vm.getTokenType = 2
                openTaskDetailPos = position
                vm.getDigitalBookPlatformToken(AppSettings.digitalBookPlatformParamMap)
            }
        }
    }

    override fun initView() {
        binding.clSelected.isVisible(true)
        binding.tvSelectClass.setOnClickListener {
            // The class list fills only after the details arrive; until then, tapping the class
            // filter shows a toast.
            if (allClassList.isEmpty()) {
                toast("暂无班级可以选择哦!")
                return@setOnClickListener
            }
            filtrateClass()
        }
        binding.tvSelectReviewStatus.setOnClickListener { filtrateReviewStatus() }
        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)
    }

    override fun startObserve() {
        // Each details response, including the reload after a redo, resets the paper fields, both
        // lists and the shown rows.
        vm.homeworkOrExamDetailsData.observe(this) {
            it.success?.run {
                currentPaperType = type
                // typeExt is read only for paper type 1; for other types, homeworkType keeps its
                // earlier value.
                if (currentPaperType == 1) {
                    homeworkType = typeExt
                    if (homeworkType == 3) {
                        adapter.showTextType = 2 //展示文件名称
                    }
                }

                // Only paper type 1 counts as homework; any other type is passed on as an exam.
                isExam = type != 1
                currentPaperId = id
                relevanceCode = uniqCode
                currentPaperStatus = status
                // After this, allStudentList is the source for every later filter. commitList goes
                // in first so the adapter does not hold allStudentList while it is refilled; then
                // setAdapterData shows it through the class and review filters still selected.
                adapter.setNewInstance(commitList)

                allStudentList.clear()
                allStudentList.addAll(commitList)
                allClassList.clear()
                allClassList.addAll(classList)
                setAdapterData()
            }
        }
        vm.tokenData.observe(this) {
            it.success?.run {
                if (vm.getTokenType == 1) {
                    return@run
                }
                val t = this
                // A token with no pending row is dropped, so a token requested elsewhere opens
                // nothing here.
                if (openTaskDetailPos >= 0) {
                    if (key.isEmpty()) {
                        TipKnowDialog(currentContext).setTipContent("登录数字教材平台失败").show()
                    } else {
                        // runCatching swallows any exception from the lookup or the page launch,
                        // for example a stored position that is no longer inside adapter.data.
                        runCatching {
                            val studentId = adapter.data[openTaskDetailPos].studentId
                            CxBusinessUtils.openTeacherReviewStudentPaperPage(
                                currentContext,
                                token = t.key,
                                paperCode = relevanceCode,
                                paperId = currentPaperId,
                                studentId = studentId,
                                isExam = isExam
                            )
                        }
                    }
                }
            }
        }
        // Answer to the first redo request; the second step needs the same stored row, so it stops
        // when no row is pending.
        vm.redoResultData.observe(this) {
            it.success?.run {
                if (openTaskDetailPos < 0) {
                    return@observe
                }
                if (homeworkType == 3) {//文件形式的作业不需要第二步重做接口
                    setStudentReDoSuccess()
                    return@observe
                }
                sendReDoInfo2()
            }
            it.tipErrorMsg?.run {
                toast("学生重做失败1:$this")
            }
            it.errorWithCode?.run {
                toast("学生重做失败1:${this.msg}")
            }
        }
        vm.redoResultData2.observe(this) {
            it.success?.run {
                // A success response can still carry a nonzero code; only code 0 clears the
                // pending row and counts as success.
                if (this.code == 0) {
                    openTaskDetailPos = -1
                    setStudentReDoSuccess()
                } else {
                    toast("学生重做失败2:${this.message}")
                }
            }
            it.tipErrorMsg?.run {
                toast("学生重做失败2:$this")
            }
            it.errorWithCode?.run {
                toast("学生重做失败2:${this.msg}")
            }
        }
    }

    /**
     * redo1
     * 学生重做试卷接口
     */
    private fun setStudentReDo() {
        // Returns early without a pending row, so no request is sent for an unknown submission.
        if (openTaskDetailPos < 0) {
            return
        }
        val params = mapOf(
            "data_id" to adapter.getItem(openTaskDetailPos).dataId,// 提交id
            "status" to 0,// 重做
        )
        // The shared platform params come first, so a key also present in params takes the value
        // from params.
        vm.studentRedoPaper(AppSettings.digitalBookPlatformParamMap + params)
    }

    /**
     * redo2
     * 学生重做第二步
     */
    private fun sendReDoInfo2() {
        // Paper type 1 sends 7, any other type sends 6.
        val type = if (currentPaperType == 1) 7 else 6
        val paperId = currentPaperId.toString()
        // Read from the adapter, so it is the student in the filtered row the teacher tapped.
        val studentId = adapter.getItem(openTaskDetailPos).studentId.toString()
        val params = mapOf(
            "p" to DigitalBookApiHelper.getStudentReDoPaper2Params(type, paperId, relevanceCode, studentId),
        ) + AppSettings.digitalBookPlatformParamMap
        vm.studentRedoPaper2(params)
    }

    /**
     * 重做成功后通知并刷新数据
     */
    private fun setStudentReDoSuccess() {
        toast("操作成功")
        // Posted on the bus so other listeners can tell whether homework (type 1) or an exam had a
        // student sent back.
        val liveFlag = if (currentPaperType == 1) "success1" else "success2"
        LiveDataBus.with("teacherSetStudentRedoSuccessFlag").postValue(liveFlag)
        // The reload returns through homeworkOrExamDetailsData, which refreshes the lists and
        // reapplies the current filters.
        loadDetailsInfo()
    }

    private fun loadDetailsInfo() {
        vm.getDetailsInfo(
            AppSettings.digitalBookPlatformParamMap + mapOf(
                "paper_id" to currentPaperId
            )
        )
    }

    /**
     * 筛选批阅状态
     */
    private fun filtrateReviewStatus() {
        // The chosen index is stored as selectReviewStatus: 0 shows all submissions, 1 shows
        // reviewed, 2 shows not reviewed.
        val list = listOf("全部已提交", "已批阅", "未批阅")
        BottomMenu.show(list).setMessage("选择批阅状态").setOnMenuItemClickListener { dialog, text, index ->
            try {
                binding.tvSelectReviewStatus.text = text
                selectReviewStatus = index
                // Any choice other than the first is shown in blue with a blue arrow, so an active
                // filter stands out.
                if (index > 0) {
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
            false
        }
    }

    private fun filtrateClass() {
        // A new list is built for each opening, so the dialog always reflects the latest details
        // response.
        val classList = allClassList.map { CodeTableDialogManager.CodeTableItemBean(it.className, it.classId) }.toMutableList()
        // Inserted at index 0 with code "0", which setAdapterData reads as no class filter.
        classList.add(0, CodeTableDialogManager.CodeTableItemBean("全部班级", "0"))
        CodeTableDialogManager.codeTableDialog(currentContext, "筛选班级", classList, object : CodeTableDialogManager.OnCodeTableItemClick {
            override fun onClick(codeName: String, code: String) {
                try {
                    selectClassId = code
                    binding.tvSelectClass.text = codeName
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
            }
        }).show()
    }

    /**
     * Applies the class filter, then the review filter, to allStudentList. For example, with
     * selectClassId "12" and selectReviewStatus 2, only rows whose classId prints as "12" and
     * whose commentStatus is 0 remain.
     */
    private fun setAdapterData() {
        // With both filters off, this is allStudentList itself, not a copy, which becomes the
        // adapter's list.
        var dataList: MutableList<HomeworkOrExamCommitStatus1ItemBean> = allStudentList
        if (selectClassId != "0") {
            // classId is converted to a string because the dialog returns codes as strings.
            dataList = dataList.filter { it.classId.toString() == selectClassId }.toMutableList()
        }
        if (selectReviewStatus > 0) {
            dataList = if (selectReviewStatus == 1) {//已批阅
                dataList.filter { it.commentStatus == 1 }.toMutableList()
            } else {//未批阅
                dataList.filter { it.commentStatus == 0 }.toMutableList()
            }
        }
        adapter.setNewInstance(dataList)
    }

    /**
     * 提交状态1的adapter
     */
    private class CommitStatus1Adapter : BaseQuickAdapter<HomeworkOrExamCommitStatus1ItemBean, BaseViewHolder>(R.layout.item_homework_or_exam_commit_status_1) {
        //显示内容 1:答对xx题,答错xx题,未做xx题 2:文件名称
        var showTextType = 1
            set(value) {
                // Redrawing every bound row switches rows already on screen between answer counts
                // and file names.
                field = value
                notifyDataSetChanged()
            }
        // A new drawable for each row: a shared one would give every label the colour of the row
        // bound last.
        private fun newDrawable(): GradientDrawable {
            val radius = dp4
            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The pairs are top-left, top-right, bottom-right and bottom-left radii, so with
                // radius r only the top-right and bottom-left corners are rounded.
                cornerRadii = floatArrayOf(0f, 0f, radius, radius, 0f, 0f, radius, radius)
            }
        }

        override fun convert(holder: BaseViewHolder, item: HomeworkOrExamCommitStatus1ItemBean) {
            holder.setText(R.id.tvStudentNameWithClassName, "${item.studentName}   ${item.className}")
                .setText(R.id.tvCommitTime, "提交时间:${item.submitTime}")
                .setText(R.id.tvTaskContent, "答对${item.rightNum}题,答错${item.errorNum}题,未做${item.questionNum - item.submitNum}题")

            // The unanswered count is questionNum minus submitNum; for example, 10 questions with
            // 7 submitted shows 3.
            when (showTextType) {
                1 -> holder.setText(R.id.tvTaskContent, "答对${item.rightNum}题,答错${item.errorNum}题,未做${item.questionNum - item.submitNum}题")
                else -> holder.setText(R.id.tvTaskContent, item.showFileNames)
            }


            val tvApprovalStatus = holder.getView<TextView>(R.id.tvApprovalStatus)
            val drawable = newDrawable()
            if (item.commentStatus == 1) {//是否已批阅 0:否 1:是
                tvApprovalStatus.text = "已批阅"
                tvApprovalStatus.setTextColor(color_3e6af7)
                drawable.setColor(color_e0e7ff)
            } else {
                tvApprovalStatus.text = "未批阅"
                tvApprovalStatus.setTextColor(color_main_color_orange)
                drawable.setColor(color_ffe7dd)
            }
            // Each row gets its own drawable from newDrawable, so the colour set here stays with
            // this row.
            tvApprovalStatus.background = drawable

            // A score of 0 or less hides both the score and the comment; the comment shows only
            // with a positive score and non-empty text.
            if (item.score > 0) {
                holder.setVisible(R.id.tvScore, true)
                    .setText(R.id.tvScore, item.score.toString())
                if (item.commentText.isNotNullOrEmpty()) {
                    holder.setVisible(R.id.tvCommentText, true)
                    holder.setText(R.id.tvCommentText, item.commentText)
                } else {
                    holder.setGone(R.id.tvCommentText, true)
                }
            } else {
                holder.setGone(R.id.tvScore, true)
                    .setGone(R.id.tvCommentText, true)
            }
        }
    }
}
