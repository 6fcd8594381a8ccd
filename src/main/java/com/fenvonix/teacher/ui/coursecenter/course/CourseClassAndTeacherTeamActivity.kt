/*
 * Shows one course's classes and its teacher team, and lets the course's creator add or remove
 * team teachers. The class list comes in the launching intent as JSON and is parsed once in
 * mOnCreate. The teacher team is fetched through the view model and replaced whenever its LiveData
 * reports success. A delete stores the tapped row index in deletePos before sending the request,
 * and the delete observer later removes that row. An add goes through an activity-result contract
 * whose returned teacher id triggers an add request and then a reload of the team.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseClassAndTeacherTeamBinding
import com.fenvonix.teacher.adapter.CourseDetailClassAdapter
import com.fenvonix.teacher.adapter.CourseTeacherTeamTeacherAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.toJson
import com.drarero.model.ClassItemBean
import com.drarero.model.CourseTeacherTeamItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.intentExtras
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint

/**
 * 课程班级和老师团队
 */
@PageName("课程班级和老师团队")
@AndroidEntryPoint
class CourseClassAndTeacherTeamActivity :
    Hilt_CourseClassAndTeacherTeamActivity<ActivityCourseClassAndTeacherTeamBinding>() {

    /**
     * Defaults to 0 when the extra is absent; it is sent as course_teacher_id in both the
     * team-list and add requests.
     */
    private val courseId by intentExtras(KEY_COURSE_ID, 0)

    /**
     * JSON text produced by start with toJson; defaults to an empty string when missing.
     */
    private val classListStr by intentExtras(KEY_COURSE_CLASS_LIST, "")

    /**
     * Gates both adding and deleting teachers; anyone who is not the creator only gets a toast.
     */
    private val isCreateUser by intentExtras(KEY_IS_CREATE_USER, false)

    private val vm by viewModels<CourseClassAndTeacherTeamViewModel>()

    private val classAdapter by lazy {
        CourseDetailClassAdapter().apply {
            addChildClickViewIds(R.id.tvLookClassDetail)
            // The row click and the tvLookClassDetail child click open the same detail page with
            // the row's dataId.
            setOnItemClickListener { _, _, i ->
                CourseCenterClassDetailActivity.start(context, getItem(i).dataId)
            }
            setOnItemChildClickListener { _, v, i ->
                if (v.id == R.id.tvLookClassDetail) {
                    CourseCenterClassDetailActivity.start(context, getItem(i).dataId)
                }
            }
        }
    }

    private val teacherTeamTeacherAdapter by lazy {
        CourseTeacherTeamTeacherAdapter().apply {
            // Child clicks only fire for view ids registered here, so ivDel is the only child
            // click this adapter handles.
            addChildClickViewIds(R.id.ivDel)
            setOnItemChildClickListener { _, v, i ->
                when (v.id) {
                    R.id.ivDel -> {
                        if (isCreateUser) {
                            // The left button confirms the delete and is coloured red; the right
                            // button cancels and only closes the dialog.
                            MultipleChoiceDialog(context)
                                .setLeftColor(
                                    ContextCompat.getColor(
                                        context,
                                        com.drarero.feature.epub.R.color.red
                                    )
                                )
                                .setRightColor(color_main_color_blue)
                                .setLeftText("确定")
                                .setRightText("取消")
                                .setContentText("确认删除吗？删除后课程对该老师不可见")
                                .setOnLeftClick {
                                    it.dismiss()
                                    val item = getItem(i)
                                    // The index must be stored before delTeacher runs, because the
                                    // delete observer reads deletePos to know which row to remove.
                                    deletePos = i
                                    // Sends the team item's id as data_id, not its teacherId,
                                    // merged with the shared platform parameters.
                                    vm.delTeacher(
                                        AppSettings.digitalBookPlatformParamMap +
                                                mapOf(
                                                    "data_id" to item.id
                                                )
                                    )
                                }
                                .show()
                        } else {
                            toast("仅创建人可操作")
                            return@setOnItemChildClickListener
                        }
                    }
                }
            }
        }
    }

    /**
     * -1 means no delete is pending; the observers skip removal while the value is negative and
     * reset it to -1 after removing a row.
     */
    private var deletePos = -1

    /**
     * Registered in a property initializer so the launcher exists before the activity starts; a
     * null result, such as a cancelled picker, sends no request.
     */
    private val registerAddTeacherResult =
        registerForActivityResult(AddTeacher4CourseActivity.AddTeacherContracts()) { result ->
            result?.let {
                addTeacher2Course(it.teacherId)
            }
        }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "课程班级和老师团队"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // If the JSON cannot be parsed or cast, the exception is only printed and the class list
        // keeps its empty view.
        try {
            val list = GsonBuilder().create()
                .fromJson<List<ClassItemBean>>(
                    classListStr,
                    object : TypeToken<List<ClassItemBean>>() {}.type
                )
            classAdapter.setNewInstance(list as MutableList<ClassItemBean>)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.rvClassList.adapter = classAdapter
        classAdapter.setEmptyView(com.drarero.core.ui.R.layout.layout_no_data)

        binding.rvTeacherList.adapter = teacherTeamTeacherAdapter
        teacherTeamTeacherAdapter.setEmptyView(com.drarero.core.ui.R.layout.layout_no_data)


        // The team is requested once here; later reloads happen only after a successful add.
        getCourseTeamData()

        binding.tvAddTeacher.setOnClickListener {
            if (!isCreateUser) {
                toast("仅创建人可操作")
                return@setOnClickListener
            }
            // Builds a comma-separated list of the current teacherIds, for example ids 3 and 7
            // give "3,7"; an empty team sends an empty string.
            val str = if (teacherTeamTeacherAdapter.data.isNotEmpty()) {
                teacherTeamTeacherAdapter.data.joinToString(",") {
                    "${it.teacherId}"
                }
            } else {
                ""
            }
            registerAddTeacherResult.launch(str)
        }
    }

    private fun getCourseTeamData() {
        vm.getCourseTeacherTeamList(
            AppSettings.digitalBookPlatformParamMap +
                    mapOf("course_teacher_id" to courseId)
        )
    }

    override fun startObserve() {
        // Each result may carry success data, a tip message or a coded error, and every part that
        // is non-null is handled; success replaces the whole teacher list.
        vm.courseTeacherTeamList.observe(this) {
            it.success?.let { success ->
                teacherTeamTeacherAdapter.setNewInstance(success.toMutableList())
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                toast(it.msg)
            }
        }
        vm.delTeacher4TeacherTeam.observe(this) {
            it.success?.let { success ->
                // 删除该条
                if (deletePos >= 0) {
                    teacherTeamTeacherAdapter.removeAt(deletePos)
                    toast("删除成功")
                    deletePos = -1
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                // An error whose code is 200 is treated as a success and goes through the same row
                // removal; any other code shows its message.
                if (it.code == 200) {
                    // 删除该条
                    if (deletePos >= 0) {
                        teacherTeamTeacherAdapter.removeAt(deletePos)
                        toast("删除成功")
                        deletePos = -1
                    }
                } else {
                    toast(it.msg)
                }
            }
        }

        vm.addTeacher2TeacherTeamData.observe(this) {
            it.success?.let { success ->
                toast("加入成功")
                getCourseTeamData()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorWithCode?.let {
                // As with deletes, code 200 counts as a successful add and reloads the team list
                // from the server.
                if (it.code == 200) {
                    toast("加入成功")
                    getCourseTeamData()
                } else {
                    toast(it.msg)
                }
            }
        }
    }

    /**
     * Called from the result callback with the picked teacher's id; the observer for
     * addTeacher2TeacherTeamData handles the response.
     */
    private fun addTeacher2Course(teacherId: Int) {
        vm.addTeacher2Team(
            AppSettings.digitalBookPlatformParamMap +
                    mapOf(
                        "course_teacher_id" to courseId,
                        "add_teacher_id" to teacherId
                    )
        )
    }

    companion object {

        /**
         * These keys link start to the intentExtras delegates, so a change must be made on both
         * sides.
         */
        private const val KEY_COURSE_ID = "keyOpenCourseId"
        private const val KEY_COURSE_CLASS_LIST = "keyCourseClassList"
        private const val KEY_IS_CREATE_USER = "KeyIsCreateUser"

        @JvmStatic
        fun start(context: Context, courseId: Int, list: List<ClassItemBean>, createUserStatus: Boolean = false) {
            val starter = Intent(context, CourseClassAndTeacherTeamActivity::class.java)
                .putExtra(KEY_COURSE_ID, courseId)
                .putExtra(KEY_COURSE_CLASS_LIST, list.toJson())
                .putExtra(KEY_IS_CREATE_USER, createUserStatus)
            context.startActivity(starter)
        }
    }

}
