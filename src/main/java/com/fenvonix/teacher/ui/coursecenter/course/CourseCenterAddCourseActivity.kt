/*
 * Builds a new course or edits an existing one, collecting a semester, name, optional code, class
 * list and teacher team, then submitting them through the view model. The intent extras choose the
 * mode: a nonzero course id loads the course detail and teacher team for editing, otherwise the
 * semester comes from the opened batch or from stored values. Three result launchers feed data
 * back: a system course pick fills the name and code and reloads its classes, the class chooser
 * replaces the class list, and the teacher picker appends teachers. Observers in startObserve push
 * server responses into the fields and adapters, and a successful save posts a bus event and
 * closes the screen.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseCenterAddCourseBinding
import com.fenvonix.student.databinding.LayoutEmptyCourseCenterNoClassBinding
import com.fenvonix.teacher.adapter.AddCourseClassAdapter
import com.fenvonix.teacher.adapter.AddCourseTeacherTeamAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.binding.PageName
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.toJson
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.ClassItemBean
import com.drarero.model.TeacherTeamItemBean
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.dylanc.longan.intentExtras
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import dagger.hilt.android.AndroidEntryPoint
import com.drarero.feature.epub.R as EpubR

/**
 * 新建课程二级界面
 */
@PageName("新建课程|编辑课程")
@AndroidEntryPoint
class CourseCenterAddCourseActivity :
    Hilt_CourseCenterAddCourseActivity<ActivityCourseCenterAddCourseBinding>() {

    // 新建课程还是编辑课程
    private val courseId: Int by intentExtras(KEY_COURSE_ID, 0)
    /**
     * Nonzero only in new-course mode, where it fixes the semester and disables the semester
     * picker.
     */
    private val openBatchId: Int by intentExtras(KEY_OPEN_BATCH_ID, 0)
    /**
     * Semester name shown alongside openBatchId.
     */
    private val openBatchName: String by intentExtras(KEY_OPEN_BATCH_NAME, "")

    /**
     * Semester id sent as batch_id; 0 means none chosen and blocks submission. It is set by
     * initOpenView, the semester dialog and the course detail response.
     */
    private var currentBatchId = 0

    /**
     * Set only by a system course pick; submitted as course_teacher_id only when creating a course
     * and only when greater than 0.
     */
    private var courseTeacherId = 0

    private val chooseSystemCourseLauncher =
        registerForActivityResult(SynchronizationSystemCourseActivity.ChooseSystemCourseContracts()) { result ->
            if (result != null) {
                // A null result (user backed out) leaves every field unchanged.
                binding.edInput.setText(result.courseName)
                courseTeacherId = result.courseTeacherId
                binding.edInputCourseCode.setText(result.courseCode)
                // Map plus builds a new map with course_teacher_id added, then loads that system
                // course's classes into the class list via the systemCourseClass observer.
                vm.loadSystemCourseClassList(AppSettings.digitalBookPlatformParamMap + mapOf("course_teacher_id" to courseTeacherId))
            }
        }

    /**
     * Class rows; tapping a row's delete icon removes that row immediately.
     */
    private val classAdapter: AddCourseClassAdapter by lazy {
        AddCourseClassAdapter().apply {
            addChildClickViewIds(R.id.ivDel)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ivDel -> {
                        remove(getItem(position))
                    }
                }
            }
        }
    }
    /**
     * The chooser returns a JSON array of class beans that replaces the whole list; a parse
     * failure is only printed and keeps the current list.
     */
    private val registerSelectClassResult =
        registerForActivityResult(CourseCenterChooseClassActivity.ChooseClassContracts()) {
            it?.run {
                try {
                    val gson = GsonBuilder().create()
                    // The TypeToken carries the generic element type that Gson needs to build
                    // ClassItemBean objects instead of untyped maps.
                    val listType = object : TypeToken<List<ClassItemBean>>() {}.type
                    val list = gson.fromJson<MutableList<ClassItemBean>>(this, listType)
                    classAdapter.setNewInstance(list)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Teacher team rows; the delete icon removes a teacher locally, and it only reaches the server
     * on the next submit.
     */
    private val teacherTeamAdapter: AddCourseTeacherTeamAdapter by lazy {
        AddCourseTeacherTeamAdapter().apply {
            addChildClickViewIds(R.id.ivDel)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ivDel -> {
                        remove(getItem(position))
                    }
                }
            }
        }
    }

    private val vm: CourseCenterHelperViewModel by viewModels()

    /**
     * Returned teachers are appended with addData, so teachers already in the list stay.
     */
    private val registerAddTeacherResult =
        registerForActivityResult(AddTeacher4CourseActivity.AddTeacherContracts()) {
            it?.run {
                teacherTeamAdapter.addData(it)
            }
        }

    /**
     * initOpenView runs first so currentBatchId and the edit-mode request are in place before any
     * click can submit.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        initOpenView()

        binding.rvClassList.adapter = classAdapter
        binding.rvTeacherList.adapter = teacherTeamAdapter

        teacherTeamAdapter.setEmptyView(R.layout.view_empty_view)
        val emptyView = LayoutEmptyCourseCenterNoClassBinding.inflate(layoutInflater).root
        // The class list uses its own inflated empty layout, while the teacher list uses a shared
        // layout resource.
        classAdapter.setEmptyView(emptyView)

        binding.tvSemester.setOnClickListener {
            // Uses the semesters loaded below; if they have not arrived or failed, the null chain
            // opens nothing. Each batch id is stored as a string code and parsed back in the
            // dialog.
            vm.batchInfo.value?.success?.data?.map {
                CodeTableDialogManager.CodeTableItemBean(it.batchName, it.batchId.toString())
            }?.toMutableList()?.let {
                showSelectBatchDialog(it)
            }
        }
        binding.tvChooseSystemCourse.setOnClickListener {
            val intent = Intent(context, SynchronizationSystemCourseActivity::class.java)
            intent.putExtra("keySelectedModel", 1)
            // Passes the current semester so the system course picker starts from it.
            intent.putExtra("keyCurrentBatchName", binding.tvSemester.text)
            intent.putExtra("keyCurrentBatchId", currentBatchId)
            chooseSystemCourseLauncher.launch(intent)
        }
        binding.tvAddClass.setOnClickListener {
            var classJsonString = ""
            if (classAdapter.data.isNotEmpty()) {
                // Despite the name, this is a comma list of class ids, e.g. ids 12 and 15 give
                // "12,15"; an empty list sends "".
                classJsonString = classAdapter.data.joinToString(separator = ",") {
                    it.classId
                }
            }
            registerSelectClassResult.launch(classJsonString)
        }
        binding.tvAddTeacher.setOnClickListener {
            // Hides the keyboard left open from the name or code fields before leaving.
            it.hideSoftInput()
            var teacherJsonString = ""
            if (teacherTeamAdapter.data.isNotEmpty()) {
                teacherJsonString = teacherTeamAdapter.data.joinToString(separator = ",") {
                    it.teacherId.toString()
                }
            }
            registerAddTeacherResult.launch(teacherJsonString)
        }
        binding.btnSubmit.setOnClickListener {
            // Checks run in order semester, classes, name; the first failure shows its toast and
            // stops, and the course code is optional.
            if (currentBatchId == 0) {
                toast("请先选择课程所属学期")
                return@setOnClickListener
            }
            if (classAdapter.data.isEmpty()) {
                toast("请添加上课班级")
                return@setOnClickListener
            }
            if (binding.edInput.text.toString().trim().isEmpty()) {
                toast("请输入课程名称")
                return@setOnClickListener
            }
            val postParam = AppSettings.digitalBookPlatformParamMap
            postParam["course_name"] = binding.edInput.text.toString().trim()
            if (binding.edInputCourseCode.text.toString().trim().isNotEmpty()) {
                postParam["course_code"] = binding.edInputCourseCode.text.toString().trim()
            }
            // 1 creates and 2 edits; editing sends data_id and never course_teacher_id.
            var requestType = 1
            if (courseId == 0) {
                if (courseTeacherId > 0) {
                    postParam["course_teacher_id"] = courseTeacherId
                }
            } else {
                requestType = 2
                postParam["data_id"] = courseId
            }
            // Full class beans go as JSON, unlike the id list passed to the chooser.
            postParam["class_info"] = classAdapter.data.toJson()
            postParam["batch_id"] = currentBatchId
            if (teacherTeamAdapter.data.isNotEmpty()) {
                // Teacher ids 3 and 7 become "3,7"; the key is omitted when the team is empty.
                postParam["team_teacher_ids"] = teacherTeamAdapter.data.map {
                    it.teacherId
                }.joinToString(",")
            }
            vm.courseCenterAddOrEditCourseInfo(
                submitModel = requestType,
                map = postParam
            )
        }

        // Fills batchInfo, which the semester click handler reads.
        vm.loadBatchInfo(AppSettings.digitalBookPlatformParamMap)

        getCourseTeamData()
    }

    /**
     * In edit mode the semester and fields are filled later by the courseDetailsInfo observer. In
     * new mode an opened batch locks the semester; otherwise it defaults to the stored values, and
     * a missing stored id gives 0, so submit asks for a semester.
     */
    private fun initOpenView() {
        // 如果 courseId 不为0 则是编辑课程
        if (courseId > 0) {
            binding.topBar.setTitle("编辑课程")
            vm.loadCourseDetailInfo(AppSettings.digitalBookPlatformParamMap + mapOf("data_id" to courseId))
        } else {
            // courseId 为 0 则判断 openBatchId ,如果为0 则更换学期
            if (openBatchId > 0) {
                binding.tvSemester.isEnabled = false
                binding.tvSemester.setText(openBatchName)
                currentBatchId = openBatchId
            } else {
                binding.tvSemester.isEnabled = true
                binding.tvSemester.setText(KVManager.getString("teacherCurrentBatchName", ""))
                currentBatchId = KVManager.getInt("teacherCurrentBatchId", 0)
            }
        }
    }

    /**
     * An empty list shows a toast instead of an empty dialog.
     */
    private fun showSelectBatchDialog(batchList: MutableList<CodeTableDialogManager.CodeTableItemBean>) {
        if (batchList.isEmpty()) {
            toast("当前暂无学期,请联系管理员")
            return
        }
        BottomDialog.build()
            .setTitle("请选择要切换的学期")
            .setCustomView(object :
                OnBindView<BottomDialog>(EpubR.layout.layout_custom_recycleview) {
                override fun onBind(dialog: BottomDialog?, v: View?) {
                    v?.run {
                        val rvList = findViewById<RecyclerView>(EpubR.id.rvList)
                        rvList.layoutManager = LinearLayoutManager(this@CourseCenterAddCourseActivity.context)
                        val adapter =
                            object : BaseQuickAdapter<CodeTableDialogManager.CodeTableItemBean, BaseViewHolder>(
                                EpubR.layout.item_code_table_text, batchList
                            ) {
                                override fun convert(
                                    holder: BaseViewHolder,
                                    item: CodeTableDialogManager.CodeTableItemBean
                                ) {
                                    holder.setText(EpubR.id.codeName, item.codeName)
                                    // Hides each row's divider.
                                    holder.setGone(EpubR.id.vLine, true)
                                }
                            }
                        adapter.setOnItemClickListener { _, _, position ->
                            val item = adapter.getItem(position)
                            // Codes were made from batchId.toString(), so toInt() gets the
                            // original id back.
                            currentBatchId = item.code.toInt()
                            binding.tvSemester.text = item.codeName
                            dialog?.dismiss()
                        }
                        rvList.adapter = adapter
                    }
                }
            })
            .setCancelButton { dialog, _ ->
                dialog.dismiss()
                // Returning true lets the dialog close after the explicit dismiss.
                return@setCancelButton true
            }
            .setScrollableWhenContentLargeThanVisibleRange(true)
            .show()
    }

    /**
     * Only edit mode has a team to load. The course id is sent under the course_teacher_id key.
     */
    private fun getCourseTeamData() {
        if (courseId == 0) {
            return
        }
        vm.getCourseTeacherTeamList(AppSettings.digitalBookPlatformParamMap + mapOf("course_teacher_id" to courseId))
    }

    /**
     * Each observer handles success, tipErrorMsg and errorWithCode independently, so one response
     * can trigger more than one branch.
     */
    override fun startObserve() {
        vm.systemCourseClass.observe(this) {
            it.success?.run {
                // The system course's own and other classes are concatenated and replace any
                // classes picked earlier.
                classAdapter.setNewInstance((this.myClass + this.otherClass) as MutableList<ClassItemBean>)
            }
            it.tipErrorMsg?.run {
                toast(this)
            }
            it.errorWithCode?.run {
                toast("请求出错,请稍后重试$msg")
            }
        }

        vm.submitCourseInfo.observe(this) {
            it.success?.run {
                toast("保存成功")
                // Notifies anything observing the addOrEditCourseInfoSuccess key before this
                // screen closes.
                LiveDataBus.with("addOrEditCourseInfoSuccess")
                    .postValue("saveSuccess")
                finish()
            }
            it.tipErrorMsg?.run {
                toast(this)
            }
            it.errorWithCode?.run {
                toast("请求出错,请稍后重试$msg")
            }
        }

        vm.courseDetailsInfo.observe(this) {
            it.success?.run {
                // A course linked to a system course cannot pick another one.
                if (info.courseId > 0) {
                    binding.tvChooseSystemCourse.isClickable = false
                    binding.tvChooseSystemCourse.isFocusable = false
                }
                // Overwrites the semester from initOpenView with the course's own, so submit keeps
                // its batch.
                currentBatchId = info.batchId
                binding.tvSemester.text = info.batchName
                binding.edInput.setText(info.courseName)
                binding.edInputCourseCode.setText(info.courseCode)
                // Replaces the class list with the saved classes.
                classAdapter.setNewInstance(info.classList as MutableList<ClassItemBean>)
            }
            it.tipErrorMsg?.run {
                toast(this)
            }
            it.errorWithCode?.run {
                toast("请求出错,请稍后重试$msg")
            }
        }

        vm.courseTeacherTeamList.observe(this) { responseData ->
            responseData.success?.run {
                // Only id, name and code are copied into team rows; this replaces the whole list.
                val teamList = this.map { teacherBean ->
                    TeacherTeamItemBean(
                        teacherId = teacherBean.teacherId,
                        teacherName = teacherBean.teacherName,
                        teacherCode = teacherBean.teacherCode
                    )
                }

                teacherTeamAdapter.setNewInstance(teamList.toMutableList())
            }
            responseData.tipErrorMsg?.run {
                toast(this)
            }
            responseData.errorWithCode?.run {
                // Unlike the other observers, this shows the raw error message without the retry
                // prefix.
                toast(this.msg)
            }
        }
    }

    /**
     * KEY_COURSE_ID selects edit mode; the batch keys are read only when it is 0.
     */
    companion object {
        // intent需要传递以下参数
        // KEY_COURSE_ID 课程ID 编辑课程
        private const val KEY_COURSE_ID = "keyCourseId"

        // keyOpenBatchId 批次ID 新建课程
        private const val KEY_OPEN_BATCH_ID = "keyOpenBatchId"

        private const val KEY_OPEN_BATCH_NAME = "keyOpenBatchName"

        /**
         * With the default courseId of 0 this opens a new course that uses the stored semester.
         */
        @JvmStatic
        fun start(context: Context, courseId: Int = 0) {
            // 作为编辑课程使用
            val intent = Intent(context, CourseCenterAddCourseActivity::class.java)
            intent.putExtras(bundleOf(KEY_COURSE_ID to courseId))
            context.startActivity(intent)
        }

        /**
         * batchId 0 leaves the semester editable, taken from stored values; a positive id locks it
         * to batchName.
         */
        @JvmStatic
        fun startAddCourseByBatchInfo(context: Context, batchId: Int = 0, batchName: String) {

            // 作为新建课程使用
            val intent = Intent(context, CourseCenterAddCourseActivity::class.java)
            intent.putExtras(
                bundleOf(
                    KEY_OPEN_BATCH_NAME to batchName,
                    KEY_OPEN_BATCH_ID to batchId
                )
            )
            context.startActivity(intent)
        }
    }
}
