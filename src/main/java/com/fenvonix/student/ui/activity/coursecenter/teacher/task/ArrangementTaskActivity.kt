/*
 * Builds a form for creating or editing a task, then saving it for the chosen classes. mOnCreate
 * reads the start mode and course from the intent and sets up the views and clicks. In mode 3 it
 * also asks the view model for the existing task. startObserve routes each view-model result back
 * into the UI. The flow runs: next step checks the input, loads the class list, shows the class
 * dialog, and its submit calls doSave. doSave sends the save request, and a successful save posts
 * a bus event and closes the screen. The selection fields selectCourseId, selectTaskTypeModel and
 * uniqCode are written by the pickers and the edit loader and read by the check and the save.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.task

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.drarero.ui.pickerview.builder.TimePickerBuilder
import com.fenvonix.student.R
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.fenvonix.student.config.KtSettings
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.param.SaveOrEditTaskClassPram
import com.fenvonix.student.databinding.ActivityCourseCenterArrangementTaskBinding
import com.fenvonix.student.ext.color
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.observeTextLengthChange
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.ext.toCxgStandardStr
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.CodeTableDialogManager
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint

/**
 * startWay is 2 when opened through startAddTaskWithCourse and 3 through startWithEditTask. It
 * falls back to 1 when the intent carries no start-way extra.
 */
@AndroidEntryPoint
class ArrangementTaskActivity :
    Hilt_ArrangementTaskActivity<ActivityCourseCenterArrangementTaskBinding>() {

    /**
     * selectCourseId must be set before initClick, because in mode 3 initClick only enables the
     * course picker while selectCourseId is still 0 or less.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        selectCourseId = courseId
        initView()
        initClick()

        // Only edit mode loads the existing task; the editTaskBaseInfo observer fills the form
        // with it.
        if (startWay == 3) {
            loadTaskBaseInfo()
        }
    }

    private val vm: TaskHelperViewModel by viewModels()

    /**
     * Each observer checks success, tipErrorMsg and errorMsg separately, so any of them that is
     * non-null is acted on.
     */
    override fun startObserve() {
        // This result comes from checkCanNextStep and opens the class chooser with the returned
        // list.
        vm.classList.observe(this) {
            it.success?.let { res ->
                showChooseClassDialog(res.list)
            }
            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }
            it.errorMsg?.let { error ->
                toast("请求出错,请稍后重试$error")
            }
        }

        vm.courseList.observe(this) {
            it.success?.let { res ->
                val selectItems = res.list.map {
                    // The course id goes into the dialog as a string code and is parsed back to
                    // Int when the user picks it.
                    CodeTableData(it.courseName, it.id.toString())
                }
                CodeTableDialogManager.codeTableDialog(
                    context, "选择课程", selectItems
                ) { name, code ->
                    try {
                        selectCourseId = code.toInt()
                        binding.tvCourseName.text = name
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.show()
            }
            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }
            it.errorMsg?.let { error ->
                toast("请求出错,请稍后重试$error")
            }
        }

        vm.saveTask.observe(this) {
            // The loading dialog from doSave is dismissed on every outcome. On success, listeners
            // on this bus key are notified before the screen finishes.
            it.success?.let { _ ->
                loadingDialog?.dismiss()
                toast("保存成功")
                LiveDataBus.with("addOrEditCourseCenterTaskSuccess").postValue(
                    "success"
                )
                finish()
            }
            it.tipErrorMsg?.let { tip ->
                loadingDialog?.dismiss()
                toast(tip)
            }
            it.errorMsg?.let { error ->
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试$error")
            }
        }

        vm.editTaskBaseInfo.observe(this) {
            it.success?.let { res ->
                binding.edInputTaskName.setText(res.info.title)
                binding.edInputTaskSynopsis.setText(res.info.brief)
                uniqCode = res.info.uniqCode
                // Server typeId 1 maps to local model 2 (exam) and any other value to 1
                // (homework). This is the reverse of the type mapping in doSave.
                selectTaskTypeModel = if (res.info.paperInfo.typeId == 1) {
                    setExamSelected()
                    2
                } else {
                    setHomeworkSelected()
                    1
                }
                binding.tvTaskTypeName.text = res.info.paperInfo.title
                // The exam-duration group is shown only for a positive duration; otherwise it
                // keeps its layout visibility.
                if (res.info.duration > 0){
                    isVisible(binding.groupExamTime, true)
                    binding.edInputExamTime.setText(res.info.duration.toString())
                }
                // Filling the deadline text replaces the placeholder, so the deadline check in
                // checkCanNextStep passes.
                binding.tvChooseEndTime.text = res.info.deadline
            }

        }
    }

    private var loadingDialog: LoadingDialog? = null

    /**
     * 0 means no course is chosen. The value is sent as course_teacher_id.
     */
    private var selectCourseId = 0

    private val courseId: Int by lazy {
        // A missing extra, or one that is not an Int, gives 0.
        intent?.extras?.get(KEY_COURSE_ID) as? Int ?: 0
    }
    /**
     * Stays empty until task content is picked or the edit data loads; while it is empty,
     * checkCanNextStep stops.
     */
    private var uniqCode = ""
    /**
     * Stays 0 for a new task. It is sent as task_id with both the class-list request and the save.
     */
    private val currentTaskId: Int by lazy {
        intent?.extras?.get(KEY_TASK_ID) as? Int ?: 0
    }

    private val startWay: Int by lazy {
        intent?.extras?.get(KEY_START_WAY) as? Int ?: 1
    }

    private val courseName: String by lazy {
        intent?.extras?.get(KEY_COURSE_NAME) as? String ?: ""
    }

    //1 新建（可选课程） 2 从课程新建 3 编辑
    private fun initView() {
        val manager = GradientDrawable().apply {
            setStroke(1, 0x1A000000)
            // The corner radius is 4dp truncated to whole pixels; for example, density 2.75 gives
            // 11.0.
            cornerRadius = (resources.displayMetrics.density * 4).toInt().toFloat()
        }
        // Modes 2 and 3 hide the choose-course arrow, because the course comes from the intent.
        if (startWay > 1) {
            isVisible(binding.ivChooseCourse, false)
        }
        if (courseName.isNotEmpty()) {
            binding.tvCourseName.text = courseName
        } else {
            if (startWay == 3) {
                binding.tvCourseName.setHint("")
            }
        }
        // Limits the exam duration to three digits, so at most 999.
        binding.edInputExamTime.filters = arrayOf(InputFilter.LengthFilter(3))
        binding.edInputExamTime.background = manager
        val gradientDrawableExam = GradientDrawable().apply {
            setStroke(1, Color.parseColor(COLOR_FF3E6AF7))
            cornerRadius = (resources.displayMetrics.density * 4).toInt().toFloat()
        }
        binding.tvTaskTypeHomework.background = gradientDrawableExam
        binding.tvTaskTypeExam.background = gradientDrawableExam
        binding.edInputTaskName.observeTextLengthChange(binding.tvTaskNameSize, 20)
        binding.edInputTaskSynopsis.observeTextLengthChange(binding.tvTaskSynopsisSize, 100)
    }

    private fun initClick() {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // The course picker is clickable in mode 1, and in mode 3 only when the intent gave no
        // course id.
        if (startWay == 1) {
            binding.clCourseName.setOnClickListener {
                vm.loadCourseList(KtSettings.digitalBookPlatformParamMap)
            }
        } else if (startWay == 3) {
            if (selectCourseId <= 0) {
                binding.clCourseName.setOnClickListener {
                    vm.loadCourseList(KtSettings.digitalBookPlatformParamMap)
                }
            }
        }
        binding.tvTaskTypeHomework.setOnClickListener {
            // The choice waits in pendingTaskTypeModel and only becomes selected when the content
            // picker returns a result. Homework launches the picker with 2 and exam with 1, the
            // same codes doSave sends as type.
            pendingTaskTypeModel = 1 //作业
            selectCoreContentLauncher.launch(2)
        }
        binding.tvTaskTypeExam.setOnClickListener {
            pendingTaskTypeModel = 2 //考试
            selectCoreContentLauncher.launch(1)
        }
        binding.tvChooseEndTime.setOnClickListener {
            // Of the six picker flags, all but the last are enabled.
            TimePickerBuilder(context) { date, _ ->
                binding.tvChooseEndTime.text = date.toCxgStandardStr()
            }.setType(booleanArrayOf(true, true, true, true, true, false))
                .build()
                .show()
        }
        binding.btnNextStep.setOnClickListener {
            checkCanNextStep()
        }
    }

    /**
     * Gives exam the filled blue look and homework the outlined look; setHomeworkSelected does the
     * reverse.
     */
    private fun setExamSelected() {
        binding.tvTaskTypeExam.setTextColor(context.color(R.color.white))
        binding.tvTaskTypeExam.background =
            ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_4dp)
        binding.tvTaskTypeExam.setLeftDrawable(R.mipmap.ic_course_center_18_0)
        binding.tvTaskTypeHomework.setTextColor(context.color(R.color.app_color_main_theme))
        binding.tvTaskTypeHomework.background = GradientDrawable().apply {
            setStroke(1, Color.parseColor(COLOR_FF3E6AF7))
            cornerRadius = (resources.displayMetrics.density * 4).toInt().toFloat()
        }
        binding.tvTaskTypeHomework.setLeftDrawable(R.mipmap.ic_course_center_17_1)
    }

    private fun setHomeworkSelected() {
        binding.tvTaskTypeHomework.setTextColor(context.color(R.color.white))
        binding.tvTaskTypeHomework.background =
            ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_4dp)
        binding.tvTaskTypeHomework.setLeftDrawable(R.mipmap.ic_course_center_17_0)
        binding.tvTaskTypeExam.setTextColor(context.color(R.color.app_color_main_theme))
        binding.tvTaskTypeExam.background = GradientDrawable().apply {
            setStroke(1, Color.parseColor(COLOR_FF3E6AF7))
            cornerRadius = (resources.displayMetrics.density * 4).toInt().toFloat()
        }
        binding.tvTaskTypeExam.setLeftDrawable(R.mipmap.ic_course_center_18_1)
    }

    //1 代表作业 2 代表考试
    private var selectTaskTypeModel = 0
    private var pendingTaskTypeModel = 0
    /**
     * The launcher is registered as a field initializer, so it is registered before the activity
     * starts. A null result leaves the earlier type, title and uniqCode unchanged.
     */
    private val selectCoreContentLauncher =
        registerForActivityResult(ChooseTaskCoreContentActivity.ChooseTaskCoreContent()) {
            it?.let {
                selectTaskTypeModel = pendingTaskTypeModel
                if (selectTaskTypeModel == 1) {
                    isVisible(binding.groupExamTime, false)
                    setHomeworkSelected()
                } else {
                    isVisible(binding.groupExamTime, true)
                    setExamSelected()
                }
                binding.tvTaskTypeName.text = it.title
                uniqCode = it.uniqCode
            }
        }
    /**
     * The checks run in order, and the first one that fails shows its toast and stops. The
     * deadline counts as unset while the view still shows the placeholder text. When all checks
     * pass, the class list is loaded, and its observer opens the class dialog.
     */
    private fun checkCanNextStep() {
        val taskTitle = binding.edInputTaskName.text.toString()
        if (taskTitle.isEmpty()) {
            toast("请输入任务标题")
            return
        }
        if (selectTaskTypeModel == 0 || uniqCode.isEmpty()) {
            toast("请选择任务类型")
            return
        }
        if (binding.tvChooseEndTime.text == "选择截止提交时间") {
            toast("请选择任务截止提交时间")
            return
        }
        if (selectTaskTypeModel == 2 && binding.edInputExamTime.text.toString().isEmpty()) {
            toast("请输入考试时长")
            return
        }
        vm.loadClassList(KtSettings.defaultParamMap.plus(mapOf("from" to 4, "task_id" to currentTaskId)))
    }

    //显示选择班级的弹窗
    private fun showChooseClassDialog(it: List<ClassItemBean>) {
        ChooseTaskDistributeClassDialog(context, it)
            .setOnSubmitClickListener { classIds ->
                doSave(classIds)
            }
            .show()
    }

    /**
     * classIds is a comma-separated list. When its count equals the size of the loaded class list,
     * the map gets all_student=1. Otherwise it gets class_info as a JSON array. For example, with
     * 3 loaded classes, "5,8,9" sends all_student, while "5,8" sends two SaveOrEditTaskClassPram
     * entries, each built from an id and an empty string. Each id must parse as Int.
     */
    private fun doSave(classIds: String) {
        // A new loading dialog replaces the previous one on every save, so the saveTask observer
        // dismisses the latest one.
        loadingDialog = null
        loadingDialog = LoadingDialog(context, "保存中....", false)
        loadingDialog?.show()
        val classIdItems = classIds.split(",")
        val map = KtSettings.digitalBookPlatformParamMap
        //如果全选的话，走这里，就不走下面传id
        if (classIdItems.size == vm.classList.value?.success?.list?.size) {
            map.put("all_student", 1)
        } else {
            val classIdParams = classIdItems.map { it.toInt() }.map {
                SaveOrEditTaskClassPram(it, "")
            }
            map.put("class_info", GsonBuilder().create().toJson(classIdParams))
        }
        //任务名称
        map.put("title", binding.edInputTaskName.text.toString())
        //2作业,1测验
        map.put("type", if (selectTaskTypeModel == 1) 2 else 1)
        map.put("uniq_code", uniqCode)
        map.put("deadline", binding.tvChooseEndTime.text.toString())
        map.put("course_teacher_id", selectCourseId)
        map.put("task_id", currentTaskId)
        // The brief is sent only when the synopsis is non-empty.
        if (binding.edInputTaskSynopsis.text.toString().isNotEmpty()) {
            map.put("brief", binding.edInputTaskSynopsis.text.toString())
        }
        //考试要加上这个参数
        if (selectTaskTypeModel == 2) {
            // The duration is sent as raw text, and only for exams.
            map.put("duration", binding.edInputExamTime.text.toString())
        }
        vm.saveOrEditTask(map)
    }

    /**
     * Requests the task's stored fields with is_edit=1, the intent's task id and page 1.
     */
    private fun loadTaskBaseInfo(){
        val map = KtSettings.digitalBookPlatformParamMap
        map.put("is_edit",1)
        map.put("task_id",currentTaskId)
        map.put("page",1)
        vm.loadEditTaskBaseInfo(map)
    }

    companion object{
        private const val KEY_START_WAY = "keyStartWay"
        private const val KEY_COURSE_ID = "keyCourseId"
        private const val KEY_COURSE_NAME = "keyCourseName"
        private const val KEY_TASK_ID = "keyTaskId"
        private const val COLOR_FF3E6AF7 = "#FF3E6AF7"
        @JvmStatic
        fun startAddTaskWithCourse(context: Context,courseId: Int,courseName: String?){
            context.startActivity(
                Intent(context, ArrangementTaskActivity::class.java).apply {
                    putExtras(
                        bundleOf(KEY_START_WAY to 2, KEY_COURSE_ID to courseId, KEY_COURSE_NAME to (courseName ?: ""))
                    )
                }
            )
        }
        @JvmStatic
        fun startWithEditTask(context: Context, courseId: Int, courseName: String?, taskId: Int){
            context.startActivity(
                Intent(context, ArrangementTaskActivity::class.java).apply {
                    putExtras(
                        bundleOf(KEY_START_WAY to 3, KEY_TASK_ID to taskId, KEY_COURSE_ID to courseId,
                            KEY_COURSE_NAME to (courseName ?: "")
                        )
                    )
                }
            )
        }
    }
}
