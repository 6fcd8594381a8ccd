/*
 * This screen lets a teacher create or edit a course task. The teacher enters a title and a brief,
 * picks homework or exam content in another activity, sets a deadline and, for an exam, a
 * duration, then chooses classes and saves. The extras read in the start helpers set the start
 * way. In edit mode the screen first loads the saved task into the form. The next-step button
 * validates the form and requests the class list. The observer of that list opens the class
 * dialog, its submit calls doSave, and the save observer reports the outcome and closes the
 * screen. The locally stored type is 1 for homework and 2 for exam, while the server uses 2 for
 * homework and 1 for exam. Every request and response point converts between the two.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task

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
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.CodeTableDialogManager
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.color
import com.cyronia.base.ext.observeTextLengthChange
import com.cyronia.base.ext.setLeftDrawable
import com.cyronia.base.ext.toCxgStandardStr
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class ArrangementTaskActivity :
    Hilt_ArrangementTaskActivity<ActivityCourseCenterArrangementTaskBinding>() {

    companion object {
        /**
         * These are the extra keys written by the start helpers and read by the lazy properties
         * below. No helper here writes start way 1, so that value only comes from the fallback
         * when the extra is missing.
         */
        private const val KEY_START_WAY = "keyStartWay"
        private const val KEY_COURSE_NAME = "keyCourseName"
        private const val KEY_TASK_ID = "keyTaskId"
        private const val KEY_COURSE_ID = "keyCourseId"

        /**
         * This is the blue stroke for whichever type button is not selected. It is parsed again
         * each time a stroke drawable is built.
         */
        private const val COLOR_FF3E6AF7 = "#FF3E6AF7"

        /**
         * startWay解释：
         * 1.通过"添加任务"进入
         * 2.通过"课程列表item"进入，进入后不允许选择课程
         * 3.通过编辑课程任务进入，默认填充已经保存后的信息
         */
        @JvmStatic
        fun startAddTaskWithCourse(context: Context, courseId: Int,courseName:String?) {
            // Start way 2 fixes the course, so the course picker stays hidden and is never made
            // clickable. A null course name is stored as an empty string.
            context.startActivity(Intent(context, ArrangementTaskActivity::class.java).putExtras(
                bundleOf(
                    KEY_START_WAY to 2,
                    KEY_COURSE_ID to courseId,
                    KEY_COURSE_NAME to (courseName ?: "")
                )
            ))
        }

        /**
         * Start way 3 is edit mode. The task id is sent as task_id both when loading and when
         * saving. The course picker is enabled only if courseId is 0 or less.
         */
        @JvmStatic
        fun startWithEditTask(context: Context, courseId: Int, courseName: String?,taskId:Int) {
            context.startActivity(Intent(context, ArrangementTaskActivity::class.java).putExtras(bundleOf(
                KEY_START_WAY to 3,
                KEY_TASK_ID to taskId,
                KEY_COURSE_ID to courseId,
                KEY_COURSE_NAME to (courseName ?: "")
            )))
        }
    }

    /**
     * When an extra is missing or has the wrong type, the value falls back: start way 1, ids 0,
     * name empty. In add mode a task id of 0 is still sent as task_id.
     */
    private val startWay by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_START_WAY) as? Int ?: 1
    }

    private val courseName by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_COURSE_NAME) as? String ?: ""
    }

    private val currentTaskId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_TASK_ID) as? Int ?: 0
    }

    private val courseId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_COURSE_ID) as? Int ?: 0
    }

    /**
     * A new dialog is made for each save attempt, and every saveTask outcome dismisses it.
     */
    private var loadingDialog: LoadingDialog? = null

    //核心内容的选择id
    private var uniqCode = ""

    //当前选中的课程id
    private var selectCourseId = 0

    //1.typeModelHomework(作业) 2.typeModelExam(考试)
    private var selectTaskTypeModel = 0
    /**
     * The type buttons set this value before launching the picker. It is copied into
     * selectTaskTypeModel only when the picker returns a result, so a cancelled pick keeps the
     * earlier selection.
     */
    private var pendingTaskTypeModel = 0

    private val vm: TaskHelperViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // This copy must happen before initClick, because initClick's course-picker condition
        // reads selectCourseId.
        selectCourseId = courseId
        initView()
        initClick()
        if (startWay == 3) {
            loadTaskBaseInfo()
        }
    }

    /**
     * Each response has success, tipErrorMsg and errorMsg checked separately, and each non-null
     * one triggers its own handling.
     */
    override fun startObserve() {
        vm.classList.observe(this) {
            it.success?.apply {
                // Only checkCanNextStep requests the class list, so a successful load always leads
                // straight into the distribution dialog.
                showChooseClassDialog(this.list)
            }
            it.tipErrorMsg?.apply { toast(this) }
            it.errorMsg?.apply { toast("请求出错,请稍后重试$this") }
        }

        vm.courseList.observe(this) {
            it.success?.apply {
                val list = list.map { courseItemBean ->
                    CodeTableData(courseItemBean.courseName, courseItemBean.id.toString())
                }
                // Each course id travels as a string code and is parsed back on pick. A null or
                // non-numeric code is caught, which leaves both selectCourseId and the shown name
                // unchanged.
                CodeTableDialogManager.codeTableDialog(context, "选择课程", list) { name, id ->
                    try {
                        selectCourseId = id!!.toInt()
                        binding.tvCourseName.setText(name)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }.show()
            }
            it.tipErrorMsg?.apply { toast(this) }
            it.errorMsg?.apply { toast("请求出错,请稍后重试$this") }
        }

        // A successful save posts to the bus key so listeners can refresh, then closes the screen.
        // Error outcomes only dismiss the dialog and keep the form open so the teacher can try
        // again.
        vm.saveTask.observe(this) {
            it.success?.apply {
                loadingDialog?.dismiss()
                toast("保存成功")
                LiveDataBus.with("addOrEditCourseCenterTaskSuccess").postValue("success")
                finish()
            }
            it.tipErrorMsg?.apply { loadingDialog?.dismiss();toast(this);  }
            it.errorMsg?.apply { loadingDialog?.dismiss();toast("请求出错,请稍后重试$this")}
        }

        vm.editTaskBaseInfo.observe(this) {
            it.success?.apply {
                binding.edInputTaskName.setText(info.title)
                binding.edInputTaskSynopsis.setText(info.brief)
                uniqCode = info.uniqCode
                //1是考试，2是作业
                selectTaskTypeModel  = if (info.paperInfo.typeId == 1) {
                    setExamSelected()
                    2
                } else {
                    setHomeworkSelected()
                    1
                }
                binding.tvTaskTypeName.setText(info.paperInfo.title)
                // The duration group is shown only for a positive duration. Otherwise its
                // visibility is left as the layout sets it.
                if (info.duration > 0) {
                    isVisible(binding.groupExamTime, true)
                    binding.edInputExamTime.setText(info.duration.toString())
                }
                binding.tvChooseEndTime.setText(info.deadline)
            }
        }
    }


    /**
     * This is registered as a property initializer so that registration happens before the
     * activity starts, as the Activity Result API requires. A null result means no content was
     * picked.
     */
    private val selectCoreContentLauncher =
        registerForActivityResult(ChooseTaskCoreContentActivity.ChooseTaskCoreContent()) {
            if (it != null) {
                selectTaskTypeModel = pendingTaskTypeModel
                // Homework hides the exam-time input and exam shows it, matching the duration
                // check in checkCanNextStep.
                if (selectTaskTypeModel == 1) {
                    isVisible(binding.groupExamTime, false)
                    setHomeworkSelected()
                } else {
                    isVisible(binding.groupExamTime, true)
                    setExamSelected()
                }
                binding.tvTaskTypeName.setText(it.title)
                uniqCode = it.uniqCode
            }
        }

    private fun initView() {
        val drawable1 = GradientDrawable()
        drawable1.setStroke(1, 0x1A000000)
        // The corner radius is 4dp truncated to whole pixels. For example, a density of 2.75 gives
        // 11px.
        drawable1.cornerRadius = (resources.displayMetrics.density * 4).toInt().toFloat()
        if (startWay > 1) {
            //如果不是在课程管理内，不允许选择课程名称
            isVisible(binding.ivChooseCourse, false)
        }
        if (courseName.isNotEmpty()) {
            binding.tvCourseName.setText(this.courseName)
        } else if (startWay == 3) {
            //如果是编辑修改，去掉提示
            binding.tvCourseName.hint = ""
        }
        // This limits the exam duration to at most three digits, so 0 to 999 minutes can be typed.
        binding.edInputExamTime.filters = arrayOf(InputFilter.LengthFilter(3))
        binding.edInputExamTime.background = drawable1
        val drawable = GradientDrawable()
        drawable.setStroke(1, Color.parseColor(COLOR_FF3E6AF7))
        drawable.cornerRadius = (resources.displayMetrics.density * 4).toInt().toFloat()
        binding.tvTaskTypeHomework.background = drawable
        binding.tvTaskTypeExam.background = drawable

        //20是标题的字数限制
        binding.edInputTaskName.observeTextLengthChange(binding.tvTaskNameSize, 20)
        //100是简介的字数限制
        binding.edInputTaskSynopsis.observeTextLengthChange(binding.tvTaskSynopsisSize, 100)
    }

    private fun initClick() {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // The course is chosen by hand only in start way 1, or in edit mode when no course id was
        // passed.
        if (startWay == 1 || (startWay == 3 && selectCourseId <= 0)) {
            //1.主动选择课程
            binding.clCourseName.setOnClickListener {
                vm.loadCourseList(KtSettings.getDigitalBookPlatformParamMap())

            }
        }
        binding.tvTaskTypeHomework.setOnClickListener {
            // The model is kept before launching and taken when a pick returns, so the result
            // callback knows which button to highlight. The argument passed is the server type for that choice: 2
            // for homework, 1 for exam.
            pendingTaskTypeModel = 1
            // The picker receives the server type, so a homework pick launches with 2.
            selectCoreContentLauncher.launch(2)
        }
        binding.tvTaskTypeExam.setOnClickListener {
            pendingTaskTypeModel = 2
            selectCoreContentLauncher.launch(1)
        }
        binding.tvChooseEndTime.setOnClickListener {
            // The picker offers year through minute with no seconds. The formatted text becomes
            // the deadline that checkCanNextStep checks and doSave sends.
            TimePickerBuilder(context) { date, v ->
                binding.tvChooseEndTime.setText(date.toCxgStandardStr())
            }.setType(booleanArrayOf(true, true, true, true, true, false))
                .build()
                .show()
        }
        binding.btnNextStep.setOnClickListener {
            checkCanNextStep()
        }


    }

    /**
     * This only restyles both buttons and leaves selectTaskTypeModel as it is. setHomeworkSelected
     * below is its mirror image.
     */
    private fun setExamSelected() {
        binding.tvTaskTypeExam.setTextColor(color(R.color.white))
        binding.tvTaskTypeExam.background = ContextCompat.getDrawable(this, R.drawable.bg_round_corner_blue_4dp)
        binding.tvTaskTypeExam.setLeftDrawable(R.mipmap.ic_course_center_18_0)

        binding.tvTaskTypeHomework.setTextColor(color(R.color.app_color_main_theme))
        val drawable = GradientDrawable()
        drawable.setStroke(1, Color.parseColor(COLOR_FF3E6AF7))
        drawable.cornerRadius = (resources.displayMetrics.density * 4).toInt().toFloat()
        binding.tvTaskTypeHomework.background = drawable
        binding.tvTaskTypeHomework.setLeftDrawable(R.mipmap.ic_course_center_17_1)
    }

    private fun setHomeworkSelected() {
        binding.tvTaskTypeHomework.setTextColor(color(R.color.white))
        binding.tvTaskTypeHomework.background = ContextCompat.getDrawable(this, R.drawable.bg_round_corner_blue_4dp)
        binding.tvTaskTypeHomework.setLeftDrawable(R.mipmap.ic_course_center_17_0)

        binding.tvTaskTypeExam.setTextColor(color(R.color.app_color_main_theme))
        val drawable = GradientDrawable()
        drawable.setStroke(1, Color.parseColor(COLOR_FF3E6AF7))
        drawable.cornerRadius = (resources.displayMetrics.density * 4).toInt().toFloat()
        binding.tvTaskTypeExam.background = drawable
        binding.tvTaskTypeExam.setLeftDrawable(R.mipmap.ic_course_center_18_1)
    }


    /**
     * The checks run in order, and the first one that fails shows a toast and stops. If all pass,
     * the class list is requested with from 4, and its observer continues the flow.
     */
    private fun checkCanNextStep() {
        if (binding.edInputTaskName.text.toString().isEmpty()) {
            toast("请输入任务标题")
            return
        }

        if (selectTaskTypeModel == 0 || uniqCode.isEmpty()) {
            toast("请选择任务类型")
            return
        }

        // An unset deadline is detected by comparing the text with the placeholder wording. Any
        // other text counts as chosen.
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

        vm.loadClassList(
            KtSettings.getDefaultParamMap() +
                    mapOf(
                        "from" to 4,
                        "task_id" to currentTaskId,
                        "course_teacher_id" to selectCourseId
                    )
        )
    }

    /**
     * Submit hands back the chosen class ids as one comma-separated string.
     */
    private fun showChooseClassDialog(it: List<ClassItemBean>) {
        ChooseTaskDistributeClassDialog(context, it)
            .setOnSubmitClickListener {
                doSave(it)

            }.show()
    }

    private fun doSave(ids: String) {
        loadingDialog = null
        loadingDialog = LoadingDialog(context, "保存中....", false)
        loadingDialog?.show()
        val idList = ids.split(",")
        val param = KtSettings.getDigitalBookPlatformParamMap()

        // 选中全部班级时只传 all_student，否则传班级列表
        if (idList.size == vm.classList.value?.success?.list?.size) {
            param.put("all_student", 1)
        } else {
            val classItemListBean = idList.map { id -> id.toInt() }
                .map { classId -> SaveOrEditTaskClassPram(classId, "") }
            val gson: Gson = GsonBuilder().create()
            param.put("class_info", gson.toJson(classItemListBean))
        }

        param.put("title", binding.edInputTaskName.text.toString())
        // Local 1, which is homework, is sent as server type 2, and anything else is sent as 1.
        // This is the same mapping as the picker launch arguments.
        param.put("type", if (selectTaskTypeModel == 1) 2 else 1)
        param.put("uniq_code", uniqCode)
        param.put("deadline", binding.tvChooseEndTime.text.toString())
        param.put("course_teacher_id", selectCourseId)
        param.put("task_id", currentTaskId)
        // The brief is sent only when not empty. The duration is sent as raw text and only for an
        // exam.
        if (binding.edInputTaskSynopsis.text.toString().isNotEmpty()) {
            param.put("brief", binding.edInputTaskSynopsis.text.toString())
        }

        if (selectTaskTypeModel == 2) {
            param.put("duration", binding.edInputExamTime.text.toString())
        }
        vm.saveOrEditTask(param)
    }

    /**
     * This asks for the saved task in edit mode, using page 1 and is_edit 1. The editTaskBaseInfo
     * observer fills the form from the response.
     */
    private fun loadTaskBaseInfo(){
        val param = KtSettings.getDigitalBookPlatformParamMap()
        param.put("is_edit",1)
        param.put("task_id", currentTaskId)
        param.put("page",1)
        vm.loadEditTaskBaseInfo(param)
    }
}
