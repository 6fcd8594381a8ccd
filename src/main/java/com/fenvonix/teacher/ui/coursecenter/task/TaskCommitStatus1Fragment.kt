/*
 * Shows the submissions for one task, lets the teacher filter them by class and by review status,
 * grade one or several students, and open a student's work on the digital book platform. Data
 * comes through the activity-scoped TaskHelperViewModel: taskDetailsInfo fills the master lists
 * and the adapter, and each filter choice rebuilds the adapter from allStudentList. A confirmed
 * review stores the pending ids and level, sends the request, and the submitEvaluation result then
 * rewrites those rows. An item click stores its position and requests a token, and the tokenData
 * observer uses that position to open the detail.
 */
package com.fenvonix.teacher.ui.coursecenter.task

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentTaskCommitStatusBinding
import com.fenvonix.teacher.adapter.TaskCommitStatus1Adapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRightDrawable
import com.drarero.model.ClassItemBean
import com.drarero.model.CommentLevelItemBean
import com.fenvonix.student.data.bean.TaskCommitStatus1ItemBean
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.TipKnowDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * 描述: 教师批阅学生提交任务
 */
@AndroidEntryPoint
class TaskCommitStatus1Fragment:Hilt_TaskCommitStatus1Fragment<FragmentTaskCommitStatusBinding>() {
    /**
     * Shared with the host activity, so getTokenType acts as a shared flag that tells this
     * fragment's token requests apart from requests of type 1.
     */
    private val vm: TaskHelperViewModel by activityViewModels()
    /** 当前任务的Id */
    private var currentTaskId= 0
    /** 选择的批阅状态[0-全部,1:已批阅,2:未批阅] */
    private var selectReviewStatus= 0
    /** 临时用于刷新批阅状态的-批阅等级 */
    private var submitCommitLevel= 0
    /** 临时用于刷新批阅状态的-学生Id字符串 */
    private var submitStudentIds= ""
    /** 临时用于标志是点击哪一个item打开任务详情页的位置 */
    private var openTaskDetailPos= -1

    override fun initView() {
        binding.clSelected.isVisible(true)
        binding.tvSelectClass.setOnClickListener {
            // allClassList is filled only by the taskDetailsInfo observer, so it stays empty until
            // task details arrive.
            if (allClassList.isEmpty()){
                toast("暂无班级可以选择哦!")
                return@setOnClickListener
            }
            filtrateClass()
        }
        binding.tvSelectReviewStatus.setOnClickListener {
            filtrateReviewStatus()
        }
        binding.tvBatchReview.setOnClickListener {
            if (adapter.data.isEmpty()) return@setOnClickListener
            // Rows with commentLevel 0 count as not yet reviewed, so only these are offered for
            // batch review.
            val list= adapter.data.filter { it.commentLevel == 0 }
            if (list.isEmpty()){
                toast("没有待批阅的学生哦!")
                return@setOnClickListener
            }
            BatchReviewTaskFragment.newInstance(list)
                .setOnNestStepClickListener(object :BatchReviewTaskFragment.OnNestStepClickListener{
                    override fun onNestStep(ids: String) {
                        // The ids string goes through the same dialog and submit path as a single
                        // review.
                        showReviewTaskDialog("批量批阅任务",ids)
                    }
                }).show(parentFragmentManager,"batchReviewTaskFragment")
        }
        binding.rvList.adapter=adapter
        adapter.setEmptyView(R.layout.view_empty_view)
    }
    /**
     * Built on first access, which is the assignment in initView.
     */
    private val adapter: TaskCommitStatus1Adapter by lazy {
        TaskCommitStatus1Adapter().apply {
            addChildClickViewIds(R.id.tvReview)
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvReview==view.id){
                    getItem(position).let {
                        // A single review sends one id as a string, which changeReviewStatus later
                        // splits on commas like a batch.
                        showReviewTaskDialog("批阅"+it.studentName+"任务",it.studentId.toString())
                    }
                }
            }
            //item点击，查看详情跳转数字教材
            setOnItemClickListener { _, _, position ->
                vm.getTokenType = 2
                // Stored before the token request, because the tokenData observer needs it to know
                // which student to open.
                openTaskDetailPos=position
                vm.getDigitalBookPlatformToken(AppSettings.digitalBookPlatformParamMap)
            }
        }
    }


    /** 选择班级*/
    private var selectClassId= "0"//0:全部班级
    /**
     * Unfiltered master copy; the filters only read it and build new lists from it.
     */
    private val allStudentList= mutableListOf<TaskCommitStatus1ItemBean>()
    private val allClassList= mutableListOf<ClassItemBean>()
    private val commitLevel= mutableListOf<CommentLevelItemBean>()
    private fun filtrateClass(){
        val transformList= mutableListOf<CodeTableDialogManager.CodeTableItemBean>()
        allClassList.forEach { classItemBean->transformList.add(CodeTableDialogManager.CodeTableItemBean(classItemBean.className,classItemBean.classId)) }
        // Added at index 0 with code "0", so the first option clears the class filter.
        transformList.add(0,CodeTableDialogManager.CodeTableItemBean("全部班级","0"))
        CodeTableDialogManager.codeTableDialog(currentContext,"筛选班级",transformList,object :CodeTableDialogManager.OnCodeTableItemClick{
            override fun onClick(codeName: String, code: String) {
                try {
                    selectClassId= code
                    binding.tvSelectClass.text = codeName
                    // Code "0" means no class filter, shown with the dark arrow and text; any
                    // other class is shown in blue.
                    if (selectClassId=="0"){
                        binding.tvSelectClass.setRightDrawable(R.drawable.ic_triangle_down_8)
                        binding.tvSelectClass.setTextColor(Color.parseColor("#FF1A1A1A"))
                    }else{
                        binding.tvSelectClass.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
                        binding.tvSelectClass.setTextColor(Color.parseColor("#FF3E6AF7"))
                    }
                    // Reapplies both filters, so the current review status choice still holds.
                    setAdapterData()
                }catch (e: java.lang.Exception){
                    e.printStackTrace()
                }

            }
        }).show()
    }

    /** 选择批阅状态[0-全部,1:已批阅,2:未批阅] */
    private val reviewStatusList= mutableListOf(
        CodeTableDialogManager.CodeTableItemBean("全部已提交","0"),
        CodeTableDialogManager.CodeTableItemBean("已批阅","1"),
        CodeTableDialogManager.CodeTableItemBean("未批阅","2"))
    private fun filtrateReviewStatus(){
        CodeTableDialogManager.codeTableDialog(currentContext,"选择批阅状态",reviewStatusList,object :CodeTableDialogManager.OnCodeTableItemClick{
            override fun onClick(codeName: String, code: String) {
                try {
                    binding.tvSelectReviewStatus.text = codeName
                    // The codes in reviewStatusList are "0" to "2", so this parse always succeeds
                    // for them.
                    selectReviewStatus= code.toInt()
                    if (selectReviewStatus>0){
                        binding.tvSelectReviewStatus.setTextColor(Color.parseColor("#FF3E6AF7"))
                        binding.tvSelectReviewStatus.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
                    }else{
                        binding.tvSelectReviewStatus.setTextColor(Color.parseColor("#FF1A1A1A"))
                        binding.tvSelectReviewStatus.setRightDrawable(R.drawable.ic_triangle_down_8)
                    }
                    setAdapterData()
                }catch (e: java.lang.Exception){
                    e.printStackTrace()
                }

            }
        }).show()
    }

    private fun setAdapterData(){
        // No copy is made here; with no active filter the master list itself is handed to the
        // adapter.
        var list= allStudentList
        //班级筛选
        if (selectClassId!="0"){
            // Kotlin's filter builds a new ArrayList, which is why the cast to MutableList
            // succeeds.
            list=list.filter { it.classId== selectClassId } as MutableList<TaskCommitStatus1ItemBean>
        }
        //批阅状态筛选[1:已批阅,2:未批阅]
        if (selectReviewStatus>0){
            list=if (selectReviewStatus==1){
                list.filter { item ->item.commentLevel>0 } as MutableList<TaskCommitStatus1ItemBean>
            }else{
                list.filter { item -> item.commentLevel==0} as MutableList<TaskCommitStatus1ItemBean>
            }
        }
        adapter.setNewInstance(list)
    }

    /** 初始化批阅学生任务的弹窗 */
    fun showReviewTaskDialog(title:String,studentIds:String){
        // commitLevel must already be loaded from task details, or the dialog has no levels to
        // offer.
        ReviewStudentTaskDialog(currentContext)
            .setLevelList(commitLevel)
            .setStudentInfo(title,studentIds)
            .setOnConfirmClickListener(object :ReviewStudentTaskDialog.OnConfirmClickListener{
                override fun onConfirmClick(selectStudentIds: String, selectLevel: Int, comment: String) {
                    val map= mutableMapOf(
                        "task_id" to currentTaskId,
                        "student_ids" to selectStudentIds,
                        "ranks" to selectLevel,
                        "comment" to if (comment.isNullOrEmpty()) ""else comment)+ AppSettings.digitalBookPlatformParamMap
                    // Kept until the submit result arrives, since the result carries no ids or
                    // level of its own.
                    submitStudentIds=selectStudentIds
                    submitCommitLevel=selectLevel
                    vm.submitTeacherEvaluationStudentTask(map)
                }
            }).show()
    }


    /**
     * The task's uniqCode, needed together with the task id to open a student's detail page.
     */
    private var relevanceCode = ""

    override fun startObserve() {
        vm.taskDetailsInfo.observe(this){
            it.success?.let { data ->
                currentTaskId=data.baseInfo.taskId
                relevanceCode=data.baseInfo.uniqCode
                // Shows the whole commitList, whatever filter labels are currently set.
                adapter.setNewInstance(data.commitList as MutableList<TaskCommitStatus1ItemBean>)
                allStudentList.clear()
                allStudentList.addAll(data.commitList)
                allClassList.clear()
                allClassList.addAll(data.classList)
                commitLevel.clear()
                commitLevel.addAll(data.commentLevelList)
            }
        }
        // Rows are updated only after the server confirms; both error branches clear the pending
        // ids and level so a later success cannot apply them.
        vm.submitEvaluation.observe(this){
            it.success?.let {
                toast("批阅成功")
                changeReviewStatus()
            }
            it.tipErrorMsg?.let {
                toast(it)
                submitStudentIds=""
                submitCommitLevel=0
            }
            it.errorWithCode?.let {
                toast(it.msg)
                submitStudentIds=""
                submitCommitLevel=0
            }
        }
        //数字教材
        vm.tokenData.observe(this){ dataWithCode ->
            dataWithCode.success?.let {it ->
                if (vm.getTokenType==1 ) return@observe
                // A position is set only after an item click; an empty key means the platform
                // login failed.
                if (openTaskDetailPos>=0){
                    if (it.key.isEmpty()){
                        TipKnowDialog(currentContext).setTipContent("登录数字教材平台失败").show()
                        return@observe
                    }
                    currentContext.apply {
                        CxBusinessUtils.openNewDigitalBookTaskDetail(this,it.key,
                            currentTaskId,relevanceCode,adapter.getItem(openTaskDetailPos).studentId)
                    }
                }
            }
        }
    }

    private fun changeReviewStatus(){
        try {
            // E.g. "12,15" with level 3 gives rows 12 and 15 commentLevel 3; an empty or
            // non-numeric part throws here, goes to the catch, and leaves the pending fields as
            // they were.
            val studentIds=submitStudentIds.split(",").map { it.toInt() }
            // Only the rows currently in the adapter are checked, so the update covers the
            // filtered view.
            adapter.data.forEachIndexed { index, item->
                if (studentIds.contains(item.studentId)){
                    item.commentLevel=submitCommitLevel
                    adapter.setData(index,item)
                }
            }
            // Cleared so the next result starts with no pending ids.
            submitStudentIds=""
            submitCommitLevel=0
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
