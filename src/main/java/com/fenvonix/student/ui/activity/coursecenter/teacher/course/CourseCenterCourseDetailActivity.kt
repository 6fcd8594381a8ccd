/*
 * Shows a teacher's detail screen for one course, identified by an Int id read from the launching
 * Intent. The view model loads the course's name, teacher, student count and classes, plus a list
 * of printed books and a list of digital books, and the observers render them. Buttons lead to
 * editing, class management, task arrangement, digital-book choice, or a task-list fetch. Opening
 * a task resource is a two-step flow: a click stores the pending target and requests a platform
 * token, and the tokenData observer opens whatever target is pending and then resets it. Bus
 * events about course edits, added digital books and distribution reload the detail.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.CourseDetailBookAdapter
import com.fenvonix.student.adapter.CourseDetailDigitalBookAdapter
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.CourseDetailBookItemBean
import com.fenvonix.student.data.bean.CourseDetailDigitalBookItemBean
import com.fenvonix.student.databinding.ActivityCourseCenterCourseDetailBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ui.activity.book.OnlyShowBookDetailActivity
import com.fenvonix.student.ui.activity.coursecenter.teacher.task.ArrangementTaskActivity
import com.fenvonix.student.ui.activity.coursecenter.teacher.task.ShowTaskListForCourseIdFragment
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class CourseCenterCourseDetailActivity :
    Hilt_CourseCenterCourseDetailActivity<ActivityCourseCenterCourseDetailBinding>() {

    /**
     * Lazily reads the KEY_ID extra; a missing or non-Int extra gives 0, which is still sent on as
     * data_id and course_teacher_id.
     */
    private val id: Int by lazy(LazyThreadSafetyMode.NONE) {
        val value = intent?.extras?.get(KEY_ID)
        (value as? Int) ?: 0
    }

    private val vm by viewModels<CourseCenterCourseDetailViewModel>()
    private var loadingDialog: LoadingDialog? = null

    /**
     * Pending targets for the token flow: -1 and "" mean nothing is pending; the tokenData
     * observer checks and clears both.
     */
    private var openDetailPos = -1
    private var openAssetsId = ""

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        loadInfo()

        //修改课程
        binding.tvEdit.setOnClickListener {
            // Once an edit succeeds, the "addOrEditCourseInfoSuccess" bus subscription in
            // initLiveDataBus reloads this screen.
            CourseCenterAddCourseActivity.start(context, id)
        }
        //管理班级
        binding.tvManageClass.setOnClickListener {
            // Does nothing until detail has loaded successfully, because the class list comes from
            // the latest detailsInfo value.
            vm.detailsInfo.value?.success?.let {
                CourseCenterViewCourseClassActivity.start(context, it.info.classList)
            }
        }
        //查看任务
        binding.tvLookTask.setOnClickListener {
            // Adds course_teacher_id to the platform parameters; the result is handled by the
            // taskList observer.
            vm.getTeacherTaskList(KtSettings.getDigitalBookPlatformParamMap() + mapOf(
                "course_teacher_id" to id
            ))
        }
        //布置任务
        binding.tvLayoutTask.setOnClickListener {
            // Passes the displayed course name, which after loading includes the code, e.g.
            // "Math(M101)".
            ArrangementTaskActivity.startAddTaskWithCourse(
                context,
                id,
                binding.tvCourseName.text.toString()
            )
        }

        //选择数字教材
        binding.tvChooseBook.setOnClickListener {
            vm.detailsInfo.value?.success?.let {
                val key = it.info.key
                // The key counts as present only if it is non-null, non-blank and not the text
                // "null" in any case, so null, "  " and " NULL " all lead to the toast, while
                // "abc" opens the chooser.
                val hasKey = key != null &&
                        !key.trim().equals("null", true) &&
                        (key.trim().isNotEmpty())
                if (hasKey) {
                    CourseCenterChooseDigitalBookActivity.start(context, id)
                } else {
                    toast("您的账号未开通，请联系教务处")
                }
            }
        }
    }

    private fun loadInfo() {
        val paramMap = KtSettings.getDigitalBookPlatformParamMap()
        // The platform parameter map is changed in place to carry the course id as data_id.
        paramMap["data_id"] = id
        vm.loadCourseDetailInfo(paramMap)
    }

    override fun startObserve() {
        vm.detailsInfo.observe(this) {
            it.success?.let {
                // Built as name(code), e.g. courseName "Math" and courseCode "M101" give
                // "Math(M101)"; class names are joined with commas.
                binding.tvCourseName.text = it.info.courseName + "(" + it.info.courseCode + ")"
                binding.tvCoursesTeacher.text = "任课老师：" + it.info.teacherName
                binding.tvCourseStudentCount.text = "上课人数：" + it.info.totalStudentNum
                binding.tvCoursesClass.text = "上课班级:" + it.info.allClassNames.joinToString(",")

                binding.rvBookList1.adapter = bookAdapter
                // setNewInstance replaces the list contents; group1 is shown only while the
                // printed-book list is non-empty, and the digital list has no such toggle.
                bookAdapter.setNewInstance(it.bookList as MutableList<CourseDetailBookItemBean>)
                binding.group1.isVisible(bookAdapter.data.isNotEmpty())

                binding.rvBookList2.adapter = digitalBookAdapter
                digitalBookAdapter.setNewInstance(it.digitalBookList as MutableList<CourseDetailDigitalBookItemBean>)
            }
            it.tipErrorMsg?.let { toast(it) }
            it.errorMsg?.let { toast("请求出错,请稍后重试" + it) }
        }

        vm.tokenData.observe(this) {
            it.success?.let {
                loadingDialog?.dismiss()
                // When the key is empty, only a tip dialog is shown and any pending target stays
                // set for a later successful token.
                if (it.key.isNullOrEmpty()) {
                    TipKnowDialog(context, "提示", "你当前账户未开通数字教材平台权限,请联系教务处").show()
                } else {
                    // Opens the digital book at the pending adapter position, using that item's
                    // uniqCode, then clears the position.
                    if(openDetailPos > -1){
                        //跳数字教材
                        CxBusinessUtils.openDigitalBookDetail(context, it.key, digitalBookAdapter.getItem(openDetailPos).uniqCode,false)
                        openDetailPos = -1
                    }
                    if(openAssetsId.isNotEmpty()){
                        CxBusinessUtils.openCourseTaskResource(context,it.key,openAssetsId,false)
                        openAssetsId = ""
                    }
                    // The dialog reference is dropped only on success with a key; error paths
                    // dismiss it but keep the reference.
                    loadingDialog = null
                }
            }
            it.tipErrorMsg?.let {
                loadingDialog?.dismiss()
                toast(it)
            }
            it.errorMsg?.let {
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试" + it)
            }
        }

        vm.taskList.observe(this) {
            it.success?.let {
                // An empty task list only shows a toast and returns, so no sheet is shown.
                if(it.list.isEmpty()) {
                    toast("当前课程暂无任务哦,快去布置任务吧")
                    return@observe
                }else {
                    // The lambda's id is the clicked task's resource id and shadows the course id;
                    // it is stored in openAssetsId before the token request so that the tokenData
                    // observer can open it.
                    ShowTaskListForCourseIdFragment.newInstance(it.list).setOnItemEventClickListener { id ->
                        loadingDialog = null
                        loadingDialog = LoadingDialog(context, "加载中....", false).apply {
                            show()
                        }
                        openAssetsId = id
                        vm.getDigitalBookPlatformToken(KtSettings.getDigitalBookPlatformParamMap())
                    }.show(supportFragmentManager, "showCourseTaskList")
                }
            }
            it.tipErrorMsg?.let { toast(it) }
            it.errorMsg?.let { toast(it) }
        }

        initLiveDataBus()
    }

    /**
     * Each of the three bus keys triggers a full reload of the course detail through loadInfo.
     */
    private fun initLiveDataBus() {
        //添加或者修改成功
        LiveDataBus.with("addOrEditCourseInfoSuccess", String::class.java)
            .observe(this) {
                loadInfo()
            }
        // 添加数字教材成功
        LiveDataBus.with("addDigitalBook2CourseSuccess", String::class.java)
            .observe(this) {
                loadInfo()
            }

        //批量分配
        LiveDataBus.with("distributeDigitalBook2Class", String::class.java)
            .observe(this) {
                loadInfo()
        }
    }

    private val bookAdapter: CourseDetailBookAdapter by lazy {
        CourseDetailBookAdapter().apply {
            setOnItemClickListener { _, _, pos ->
                //实体教材
                OnlyShowBookDetailActivity.start(context, getItem(pos).ISBN)
            }
        }
    }

    private val digitalBookAdapter: CourseDetailDigitalBookAdapter by lazy {
        CourseDetailDigitalBookAdapter().apply {
            // The three bottom-menu views must be registered here, or the child click listener
            // below never receives their clicks.
            addChildClickViewIds(
                R.id.tvBottomMenu1,
                R.id.tvBottomMenu2,
                R.id.tvBottomMenu3
            )
            setOnItemChildClickListener { _, v, pos ->
                when (v.id) {
                    //编辑
                    R.id.tvBottomMenu1 -> {
                        // Status "102" or "103" gets one message and any other status gets
                        // another; neither case edits in the app.
                        if (getItem(pos).bookStatus == "102" || getItem(pos).bookStatus == "103") {
                            toast("该数字教材已封装不可进行编辑")
                        } else {
                            toast("请去PC端编辑,APP暂不支持编辑")
                        }
                    }
                    //分配班
                    R.id.tvBottomMenu2 -> {
                        // Distribution to classes needs both the item's courseBookId and its
                        // courseTeacherId.
                        CourseCenterChooseClassActivity.startForDistribute(
                            context,
                            getItem(pos).courseBookId,
                            getItem(pos).courseTeacherId
                        )
                    }
                    //学习进度
                    R.id.tvBottomMenu3 -> {
                        DigitalBookLearningProgressActivity.start(
                            context,
                            getItem(pos).courseBookId
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_ID = "keyId"

        /**
         * Launches this screen with the course id under KEY_ID, which the lazy id property reads
         * back.
         */
        @JvmStatic
        fun start(context: Context,id: Int) {
            Intent(context, CourseCenterCourseDetailActivity::class.java).apply {
                putExtra(KEY_ID, id)
            }.let {
                context.startActivity(it)
            }
        }
    }
}
