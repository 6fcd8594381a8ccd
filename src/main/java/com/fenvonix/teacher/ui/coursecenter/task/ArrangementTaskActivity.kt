/*
 * Lets a teacher create or edit a course task through one form. The start way from the intent
 * decides the course: with 1 the course must be picked, with 2 the caller fixes it, and with 3 an
 * existing task is loaded first. Tapping homework or exam opens a content chooser, whose result
 * sets the local type and uniqCode. The next-step button checks the form and asks for the class
 * list, and choosing classes in the dialog triggers the save request. Each of these steps is
 * driven by a view model LiveData result, and a successful save posts on LiveDataBus and closes
 * the screen.
 */
package com.fenvonix.teacher.ui.coursecenter.task

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.databinding.ActivityCourseCenterArrangementTaskBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.data.param.SaveOrEditTaskClassPram
import com.drarero.base.ext.color
import com.drarero.base.ext.color_3e6af7
import com.drarero.base.ext.dp4
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.observeTextLengthChange
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.toCxgStandardStr
import com.drarero.base.ext.toJson
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.ClassItemBean
import com.drarero.ui.pickerview.builder.TimePickerBuilder
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.LoadingDialog
import com.dylanc.longan.getCompatDrawable
import com.dylanc.longan.intentExtras
import com.just.agentweb.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * -- 安排任务入口
 * 1.从课程中心 ：需要先选择课程
 * 2.从某个课程：（传递课程id和课程名称）
 * 3.编辑任务
 *   编辑任务需要先获取到基本信息回显，作答形式为考试，还需要回显考试时长
 *
 *   taskId 任务id
 */
@AndroidEntryPoint
class ArrangementTaskActivity :
    Hilt_ArrangementTaskActivity<ActivityCourseCenterArrangementTaskBinding>() {


    /**
     * The course sent with the class and save requests. It starts from the intent extra and is
     * replaced when a course is picked from the course dialog.
     */
    var selectCourseId = 0

    /**
     * Created only in doSave and dismissed by every saveTask outcome branch, so it stays null
     * until the first save.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 1 when the extra is absent, 2 from startAddTaskWithCourse and 3 from startWithEditTask. It
     * decides whether the course row can be clicked and whether task details are loaded.
     */
    private val startWay: Int by intentExtras(KEY_START_WAY, 1)
    private val courseName: String by intentExtras(KEY_COURSE_NAME, "")
    /**
     * 0 for a new task. It is sent as task_id when listing classes and when saving, and it is used
     * to fetch the task's details in edit mode.
     */
    private val currentTaskId: Int by intentExtras(KEY_TASK_ID, 0)
    private val courseId: Int by intentExtras(KEY_COURSE_ID, 0)


    /**
     * Content identifier taken from the chooser result or from the edit load. While it is empty,
     * checkCanNextStep stops at the type check.
     */
    private var uniqCode = ""

    // 1 作业 2 考试
    private var selectTaskTypeModel = 0
    /**
     * Holds the type of the tapped button while the chooser is open, so a cancelled pick leaves
     * selectTaskTypeModel unchanged.
     */
    private var pendingTaskTypeModel = 0

    private val vm: TaskHelperViewModel by viewModels()

    /**
     * selectCourseId must be set before initClick, because the course-row condition in initClick
     * reads it.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        selectCourseId = courseId
        initView()
        initClick()
        if (startWay == 3) {
            loadTaskBaseInfo()
        }
    }

    override fun startObserve() {

        // Arrives after checkCanNextStep. A success opens the class chooser, and null data is
        // treated as an empty list.
        vm.classList.observe(this) {
            it.success?.let {
                showChooseClassDialog(it.data ?: emptyList())
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast("请求出错,请稍后重试" + it.msg)
            }
        }

        vm.courseList.observe(this) {
            it.success?.let { data ->
                val list = data.list.map {
                    CodeTableDialogManager.CodeTableItemBean(it.courseName, it.id.toString())
                }.toMutableList()
                CodeTableDialogManager.codeTableDialog(context,
                    "选择课程",
                    list,
                    object : CodeTableDialogManager.OnCodeTableItemClick {
                        override fun onClick(codeName: String, code: String) {
                            // If toInt throws, the error is printed and both the course id and the
                            // label stay as they were.
                            try {
                                selectCourseId = code.toInt()
                                binding.tvCourseName.text = codeName
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }).show()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast("请求出错,请稍后重试" + it.msg)
            }

        }

        vm.saveTask.observe(this) {
            it.success?.let {
                // The loading dialog is dismissed in every branch, so a failed save leaves the
                // form usable again.
                loadingDialog?.dismiss()
                toast("保存成功")
                // Posts "success" under the addOrEditCourseCenterTaskSuccess key for any observer
                // of that key before the screen finishes.
                LiveDataBus.with("addOrEditCourseCenterTaskSuccess").postValue("success")
                finish()
            }
            it.tipErrorMsg?.let {
                loadingDialog?.dismiss()
                toast(it)
            }
            it.errorWithCode?.let {
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试" + it.msg)
            }
        }

        vm.editTaskBaseInfo.observe(this) {
            it.success?.let {
                binding.edInputTaskName.setText(it.info.title)
                binding.edInputTaskSynopsis.setText(it.info.brief)
                uniqCode = it.info.uniqCode
                // Server typeId 1 means exam, stored as local 2, and any other value means
                // homework, stored as local 1. This is the reverse of the type mapping in doSave.
                if (it.info.paperInfo.typeId == 1) {
                    setExamSelected()
                    selectTaskTypeModel = 2
                } else {
                    setHomeworkSelected()
                    selectTaskTypeModel = 1

                }
                binding.tvTaskTypeName.text = it.info.paperInfo.title

                // A duration of 0 or less leaves the exam-time group at the visibility it already
                // has.
                if (it.info.duration > 0) {
                    binding.groupExamTime.isVisible(true)
                    binding.edInputExamTime.setText(it.info.duration.toString())
                }
                binding.tvChooseEndTime.text = it.info.deadline
            }
        }

    }


    /**
     * Gives the exam-time field and both type buttons a 1px outline with dp4 corners, hides the
     * course arrow unless starting from the course center, and hooks the character counters.
     */
    private fun initView() {
        val examTimeBg = GradientDrawable().apply {
            setStroke(1, 0x1A000000)
            cornerRadius = dp4
        }

        if (startWay > 1) {
            binding.ivChooseCourse.isVisible(false)
        }
        if (courseName.isNotEmpty()) {
            binding.tvCourseName.text = courseName
        } else if (startWay == 3) {
            binding.tvCourseName.hint = ""
        }
        // A three-character limit caps the exam duration at 999.
        binding.edInputExamTime.filters = arrayOf(InputFilter.LengthFilter(3))
        binding.edInputExamTime.background = examTimeBg
        val taskTypeBg = GradientDrawable().apply {
            setStroke(1, color_3e6af7)
            cornerRadius = dp4
        }

        binding.tvTaskTypeHomework.background = taskTypeBg
        binding.tvTaskTypeExam.background = taskTypeBg

        // The limits passed here are 20 characters for the title and 100 for the synopsis, each
        // tied to its own size label.
        binding.edInputTaskName.observeTextLengthChange(binding.tvTaskNameSize, 20)
        binding.edInputTaskSynopsis.observeTextLengthChange(
            binding.tvTaskSynopsisSize,
            100
        )

    }


    private fun initClick() {
        binding.topBar.title = "布置任务"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // The course row opens the course list only when starting from the course center, or when
        // editing a task that arrived without a positive course id.
        if (startWay == 1 || (startWay == 3 && selectCourseId <= 0)) {
            binding.clCourseName.setOnClickListener {
                vm.loadCourseList(AppSettings.getDigitalBookPlatformParamMap())

            }
        }



        binding.tvTaskTypeHomework.setOnClickListener {
            pendingTaskTypeModel = 1
            // Homework opens the content picker with 2 and exam with 1, the server codes.
            // pendingTaskTypeModel keeps the local code (1 homework, 2 exam) until a pick returns.
            selectCoreContentLauncher.launch(2)
        }

        binding.tvTaskTypeExam.setOnClickListener {
            pendingTaskTypeModel = 2;
            selectCoreContentLauncher.launch(1)
        }

        binding.tvChooseEndTime.setOnClickListener {
            // The six flags enable the first five picker columns and turn off the last. The picked
            // date is formatted with toCxgStandardStr into the label, and doSave sends that text
            // as the deadline.
            TimePickerBuilder(context) { date, v ->
                binding.tvChooseEndTime.text = date!!.toCxgStandardStr()
            }.setType(booleanArrayOf(true, true, true, true, true, false)).build().show()
        }

        binding.btnNextStep.setOnClickListener {
            checkCanNextStep()
        }

    }


    /**
     * Fills the exam button and outlines the homework button. setHomeworkSelected mirrors this, so
     * a style change here must be made in both.
     */
    private fun setExamSelected() {
        binding.tvTaskTypeExam.setTextColor(this.color(R.color.white))
        binding.tvTaskTypeExam.background = this.getCompatDrawable(
            com.fenvonix.student.R.drawable.bg_round_corner_blue_4dp
        )
        binding.tvTaskTypeExam.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_course_center_18_0)

        binding.tvTaskTypeHomework.setTextColor(this.color(com.fenvonix.student.R.color.app_color_main_theme))
        binding.tvTaskTypeHomework.background = GradientDrawable().apply {
            setStroke(1, color_3e6af7)
            cornerRadius = dp4
        }
        binding.tvTaskTypeHomework.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_course_center_17_1)

    }

    private fun setHomeworkSelected() {
        binding.tvTaskTypeHomework.setTextColor(this.color(R.color.white))
        binding.tvTaskTypeHomework.background = this.getCompatDrawable(
            com.fenvonix.student.R.drawable.bg_round_corner_blue_4dp
        )
        binding.tvTaskTypeHomework.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_course_center_17_0)

        binding.tvTaskTypeExam.setTextColor(this.color(com.fenvonix.student.R.color.app_color_main_theme))
        binding.tvTaskTypeExam.background = GradientDrawable().apply {
            setStroke(1, color_3e6af7)
            cornerRadius = dp4
        }
        binding.tvTaskTypeExam.setLeftDrawable(com.fenvonix.student.R.mipmap.ic_course_center_18_1)

    }


    // 选择作答形式（包括考试或作业）
    private val selectCoreContentLauncher =
        registerForActivityResult(
            ChooseTaskCoreContentActivity.ChooseTaskCoreContent()
        ) {
            // Only a non-null pick result updates the type styling, the exam-time group and
            // uniqCode. The branch follows the type of the button tapped just before launching.
            it?.let {
                selectTaskTypeModel = pendingTaskTypeModel
                if (selectTaskTypeModel == 1) {
                    binding.groupExamTime.isVisible(false)
                    setHomeworkSelected()
                } else {
                    binding.groupExamTime.isVisible(true)
                    setExamSelected()
                }
                binding.tvTaskTypeName.text = it.title
                uniqCode = it.uniqCode
            }

        }


    /**
     * Checks the title, then the type with its uniqCode, then the deadline, then the duration for
     * exams, and stops with a toast at the first failure. If all pass, it requests classes with
     * from=4, and the classList observer carries the flow on.
     */
    private fun checkCanNextStep() {
//选择任务模式
//        选择截止提交时间
//        如果是选择的是考试，则输入考试时间
//        全部都是完整的可以点击下一步
        if (binding.edInputTaskName.text.toString().isEmpty()) {
            toast("请输入任务标题")
            return
        }
        if (selectTaskTypeModel == 0 || uniqCode.isEmpty()) {
            toast("请选择任务类型")
            return
        }
        // The deadline counts as unset while the label still shows exactly this prompt text. The
        // time picker or the edit load replaces that text.
        if (binding.tvChooseEndTime.text == "选择截止提交时间") {
            toast("请选择任务截止提交时间")
            return
        }
        if (selectTaskTypeModel == 2) {
            if (binding.edInputExamTime.text.toString().isEmpty()) {
                toast("请输入考试时长")
                return
            }
        }

        vm.loadClassList(AppSettings.getDefaultParamMap() + mapOf(
            "from" to 4,
            "task_id" to currentTaskId,
            "course_teacher_id" to selectCourseId
        ))
    }


    private fun showChooseClassDialog(classList: List<ClassItemBean>) {
        // An empty class list ends the flow here with a toast and no save.
        if(classList.isEmpty()){
            toast("暂无班级可选")
            return
        }
        ChooseTaskDistributeClassDialog(
            context,
            classList
        ).setOnSubmitClickListener {
            doSave(it)
        }.show()

    }

    /**
     * Builds the save request. For example, classIds "3,7" become two entries with ids 3 and 7,
     * each with an empty string, serialized to JSON under class_info.
     */
    private fun doSave(classIds: String) {
        loadingDialog = LoadingDialog(context).setLoadingText("保存中....")
            .setDialogCancelable(false)
        loadingDialog?.show()
        val taskClassIds = classIds.split(",")

        val map = AppSettings.getDigitalBookPlatformParamMap()
        map["class_info"] =
            taskClassIds.map { SaveOrEditTaskClassPram(it.toInt(), "") }.toJson()
        map["title"] = binding.edInputTaskName.text.toString()
        // Local 1 (homework) is sent as 2 and local 2 (exam) as 1.
        map["type"] = if (selectTaskTypeModel == 1) 2 else 1
        map["uniq_code"] = uniqCode // 作业资源或考试资源id
        map["deadline"] = binding.tvChooseEndTime.text.toString()
        map["course_teacher_id"] = selectCourseId
        map["task_id"] = currentTaskId
        // brief is left out when the synopsis is empty, and duration is added only for exams.
        if (binding.edInputTaskSynopsis.text.toString().isNotEmpty()) {
            map["brief"] = binding.edInputTaskSynopsis.text.toString()
        }
        if (selectTaskTypeModel == 2) {
            map["duration"] = binding.edInputExamTime.text.toString()
        }
        vm.saveOrEditTask(map)
    }


    /**
     * Requests the task's details with is_edit 1 and page 1. The response reaches the
     * editTaskBaseInfo observer, which fills the form.
     */
    private fun loadTaskBaseInfo() {
        val map = AppSettings.getDigitalBookPlatformParamMap()
        map["is_edit"] = 1
        map["task_id"] = currentTaskId
        map["page"] = 1
        vm.loadEditTaskBaseInfo(map)
    }

    companion object {
        private const val COLOR_FF3E6AF7 = "#FF3E6AF7"

        private const val KEY_START_WAY = "keyStartWay"
        private const val KEY_COURSE_NAME = "keyCourseName"
        private const val KEY_TASK_ID = "keyTaskId"
        private const val KEY_COURSE_ID = "keyCourseId"


        /**
         * Starts with start way 2, so the course is fixed and its row has no click listener. A
         * null name is passed on as an empty string.
         */
        @JvmStatic
        fun startAddTaskWithCourse(context: Context, courseId: Int, courseName: String?) {
            val bundle = bundleOf(
                KEY_START_WAY to 2,
                KEY_COURSE_ID to courseId,
                KEY_COURSE_NAME to (courseName ?: "")
            )
            val intent = Intent(context, ArrangementTaskActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }


        /**
         * Start way 3 makes mOnCreate load the task. A courseId of 0 or less leaves the course row
         * pickable.
         */
        @JvmStatic
        fun startWithEditTask(context: Context, courseId: Int, courseName: String?, taskId: Int) {
            val bundle = bundleOf(
                KEY_START_WAY to 3,
                KEY_TASK_ID to taskId,
                KEY_COURSE_ID to courseId,
                KEY_COURSE_NAME to (courseName ?: "")
            )
            val intent = Intent(context, ArrangementTaskActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

}
