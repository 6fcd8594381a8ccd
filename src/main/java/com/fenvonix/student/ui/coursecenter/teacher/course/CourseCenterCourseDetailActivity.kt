/*
 * Shows a teacher's course detail screen. It reads a course id from the launching intent, asks the
 * view model for the course details, and fills the header text and two lists: paper books and
 * digital books. Button and list clicks either open other screens or send requests through the
 * view model, and each result arrives on its own LiveData observed in startObserve. Several fields
 * carry state between a request and its result: delDigitalBookPos for a digital-book removal,
 * openAssetsId and openDetailPos for items opened once a platform token arrives, and loadingDialog
 * while that token is fetched. Bus events from other screens call loadInfo again so the details
 * refresh.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.CourseDetailBookAdapter
import com.fenvonix.student.adapter.CourseDetailDigitalBookAdapter
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.CourseDetailBookItemBean
import com.fenvonix.student.data.bean.CourseDetailDigitalBookItemBean
import com.fenvonix.student.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.student.ui.book.paper.OnlyShowBookDetailActivity
import com.fenvonix.student.ui.coursecenter.teacher.task.ArrangementTaskActivity
import com.fenvonix.student.ui.coursecenter.teacher.task.ShowTaskListForCourseIdFragment
import com.fenvonix.student.ui.mine.feedback.QuestionClassifyActivity
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.fenvonix.student.databinding.ActivityCourseCenterCourseDetailBinding
import com.cyronia.base.ext.color
import com.cyronia.base.ext.isVisible
import com.cyronia.base.general.recycle.LineRecycleViewDivider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseCenterCourseDetailActivity : Hilt_CourseCenterCourseDetailActivity<ActivityCourseCenterCourseDetailBinding>() {


    /**
     * Course id from the extra written by start. A missing extra or a non-Int value gives 0, and
     * that 0 is sent unchanged as data_id or course_teacher_id.
     */
    private val id by lazy { intent?.extras?.get(KEY_ID) as? Int ?: 0 }

    companion object {
        private const val KEY_ID = "keyId"

        @JvmStatic
        fun start(context: Context, id: Int) {
            // The id is stored under KEY_ID so the lazy id field can read it back as an Int.
            context.startActivity(
                Intent(context, CourseCenterCourseDetailActivity::class.java)
                    .putExtra(KEY_ID, id)
            )
        }
    }

    private val vm: CourseCenterCourseDetailViewModel by viewModels()

    /**
     * Touch position inside ivAssist at ACTION_DOWN. It is not updated on move because the view
     * itself moves under the finger.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Screen coordinates at ACTION_DOWN. They are compared with the up position to decide whether
     * the gesture was a drag.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    private var loadingDialog: LoadingDialog? = null

    /**
     * Index into digitalBookAdapter.data whose detail opens when the next platform token succeeds.
     * -1 means nothing is pending, and the token observer resets it to -1 after use.
     */
    private var openDetailPos = -1

    /**
     * Task resource id waiting for a platform token. The task-list click sets it before the token
     * request, and it is cleared once opened; empty means nothing is pending.
     */
    private var openAssetsId = ""

    private val bookAdapter by lazy {
        CourseDetailBookAdapter().apply {
            setOnItemClickListener { _, _, i ->
                if (getItem(i).digitalStake == 1) {
                    DigitalBookDetailsActivity.start(context, getItem(i).bookCode)
                } else
                    OnlyShowBookDetailActivity.start(context, getItem(i).isbn)
            }
        }
    }

    /**
     * Row to remove after a successful delete call. It is stored before the request because the
     * result observer has no other way to know which row was confirmed; -1 means none.
     */
    private var delDigitalBookPos = -1

    private val digitalBookAdapter by lazy {
        CourseDetailDigitalBookAdapter().apply {
            addChildClickViewIds(R.id.tvBottomMenu1, R.id.tvBottomMenu2, R.id.tvBottomMenu3, R.id.ivDel)
            setOnItemChildClickListener { _, view, i ->
                when (view.id) {
                    R.id.ivDel -> {
                        // A book with any studying students cannot be deleted: the tip dialog is
                        // shown and no request is sent.
                        if (getItem(i).studyNum > 0) {
                            TipKnowDialog(context, "提示", "当前数字教材已有学生开始学习,无法删除").show()
                            return@setOnItemChildClickListener
                        }
                        MultipleChoiceDialog(context)
                            .setLeftColor(color(R.color.red))
                            .setRightColor(color(R.color.app_color_main_theme))
                            .setLeftText("确定")
                            .setRightText("取消")
                            .setTitleText("确认删除该教材？删除后学生课程中将同步删除该数字教材")
                            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                                override fun onLeftClick(dialog: Dialog?) {
                                    dialog?.dismiss()
                                    delDigitalBookPos = i
                                    // Map plus returns a new map holding the platform parameters
                                    // with course_book_id added.
                                    vm.delDigitalBook4CourseDetails(KtSettings.getDigitalBookPlatformParamMap() + mapOf(Pair("course_book_id", getItem(i).courseBookId)))
                                }

                                override fun onRightClick(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }
                            }).show()
                    }

                    R.id.tvBottomMenu1 -> {
                        // Both branches only toast and open no editing screen. Status 102 or 103
                        // chooses the first message.
                        if (getItem(i).bookStatus == 102 || getItem(i).bookStatus == 103)
                            toast("该数字教材已封装不可进行编辑")
                        else
                            toast("请去PC端编辑,APP暂不支持编辑")
                    }

                    R.id.tvBottomMenu2 -> {
                        CourseCenterChooseClassActivity.startForDistribute(context, getItem(i).courseBookId, getItem(i).courseTeacherId)
                    }

                    R.id.tvBottomMenu3 -> {
                        // Routes on the clicked view's tag string; a tag other than "1" or "2"
                        // does nothing.
                        if (view.tag == "1")
                            startActivity(Intent(context, ActivateDigitalBookActivity::class.java))
                        else if (view.tag == "2")
                            DigitalBookLearningProgressActivity.start(context, getItem(i).courseBookId)
                    }

                }
            }
            // Tapping the row body, rather than one of its child views, opens the detail by
            // uniqCode instead of bookCode.
            setOnItemClickListener { _, _, i ->
                DigitalBookDetailsActivity.start(context, getItem(i).uniqCode)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        loadInfo()
        binding.tvEdit.setOnClickListener {
            CourseCenterAddCourseActivity.start(context, id)
        }
        binding.ivDel.setOnClickListener {
            MultipleChoiceDialog(context)
                .setLeftColor(color(R.color.red))
                .setRightColor(color(R.color.app_color_main_theme))
                .setLeftText("确定")
                .setRightText("取消")
                .setTitleText("确认删除该课程？删除后该课程下对应 资源同步删除，该课程不再显示。")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        // When this succeeds, the delCourseData observer finishes the screen.
                        vm.delCourse(KtSettings.getDigitalBookPlatformParamMap() + mapOf(Pair("data_id", id)))
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }
                }).show()
        }
        binding.tvManageClass.setOnClickListener {
            // Does nothing until the details request has succeeded at least once.
            vm.detailsInfo.value?.success?.let {
                CourseCenterViewCourseClassActivity.start(context, it.info.classList)
            }
        }
        binding.tvLookTask.setOnClickListener {
            // The result goes to the taskList observer, which shows the tasks in a fragment.
            vm.getTeacherTaskList(KtSettings.getDigitalBookPlatformParamMap() + mapOf(Pair("course_teacher_id", id)))
        }
        binding.tvLayoutTask.setOnClickListener {
            ArrangementTaskActivity.startAddTaskWithCourse(context, id, binding.tvCourseName.text.toString())
        }
        binding.tvChooseBook.setOnClickListener {
            vm.detailsInfo.value?.success?.let {
                // Rejects a key that is null, empty, blank, or the text "null" in any case; for
                // example " NULL " matches after trim.
                if (it.info.key.isNullOrEmpty() || it.info.key.trim().equals("null", true) || it.info.key.trim().isEmpty()) {
                    TipKnowDialog(context, "提示", "登录数字教材平台失败").show()
                    return@setOnClickListener
                }
                DigitalBookshelfActivity.start4Course(context, id)
            }
        }
        binding.ivAssist.setOnClickListener {
            QuestionClassifyActivity.start(context, 6, "数字教材相关", true)
        }
        // The assist button can be dragged; a touch that moved consumes the up event so it is not taken as a click
        binding.ivAssist.setOnTouchListener { _, event ->
            val x = event.x
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = x
                    lastY = y
                    downRawX = event.rawX
                    downRawY = event.rawY
                    // Returning false lets the view's own handling still receive the down event,
                    // so a plain tap can still become a click.
                    false
                }

                MotionEvent.ACTION_MOVE -> {
                    // event.x is relative to the view. Moving the finger from x=20 to x=25 shifts
                    // the view 5 px right, after which the finger again sits near x=20 inside it,
                    // which is why lastX stays fixed.
                    val moveX = x - lastX
                    val moveY = y - lastY

                    binding.ivAssist.layout(
                        (binding.ivAssist.left + moveX).toInt(),
                        (binding.ivAssist.top + moveY).toInt(),
                        (binding.ivAssist.right + moveX).toInt(),
                        (binding.ivAssist.bottom + moveY).toInt()
                    )
                    false
                }

                MotionEvent.ACTION_UP -> {
                    // Screen coordinates, since the view has moved with the finger.
                    val moveX = event.rawX - downRawX
                    val moveY = event.rawY - downRawY
                    val touchSlop = ViewConfiguration.get(binding.ivAssist.context).scaledTouchSlop
                    // Suppose the slop is 24 px. A 30 px drag returns true and swallows the up, so
                    // no click fires; a 10 px jitter returns false and the click goes through.
                    abs(moveX) > touchSlop || abs(moveY) > touchSlop
                }

                else -> false
            }
        }
    }

    /**
     * Builds the platform parameters plus data_id and requests details. The first create and every
     * bus refresh go through here.
     */
    private fun loadInfo() {
        val params = KtSettings.getDigitalBookPlatformParamMap()
        // Indexed assignment compiles only because getDigitalBookPlatformParamMap returns a
        // mutable map.
        params["data_id"] = id
        vm.loadCourseDetailInfo(params)
    }

    override fun startObserve() {
        // Runs on every reload, so it reassigns the adapters and replaces their data rather than
        // appending to it.
        vm.detailsInfo.observe(this) {
            it.success?.let { data ->
                binding.tvCourseName.text = data.info.courseName
                binding.tvCoursesCode.text = "课程代码：${data.info.courseCode}"
                binding.tvCoursesTeacher.text = "任课老师：${data.info.teacherName}"
                binding.tvCourseStudentCount.text = "上课人数：${data.info.totalStudentNum}"
                binding.tvCoursesClass.text = "上课班级:${data.info.allClassNames.joinToString(",")}"

                binding.rvBookList1.adapter = bookAdapter
                bookAdapter.setNewInstance(data.bookList as MutableList<CourseDetailBookItemBean>)

                // The paper-book group is hidden when its list is empty, while the digital list
                // shows its empty view instead.
                binding.group1.isVisible(bookAdapter.data.isNotEmpty())

                binding.rvBookList2.adapter = digitalBookAdapter
                digitalBookAdapter.setEmptyView(R.layout.view_empty_view)
                // Guards against each reload stacking another divider. The thickness is the
                // density truncated to an int; for example, 2.75 gives 2 px.
                if (binding.rvBookList2.itemDecorationCount == 0) {
                    binding.rvBookList2.addItemDecoration(
                        LineRecycleViewDivider(
                            resources.displayMetrics.density.toInt(),
                            0f,
                            Color.parseColor("#1A000000")
                        )
                    )
                }
                digitalBookAdapter.setNewInstance(data.digitalBookList as MutableList<CourseDetailDigitalBookItemBean>)
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast("请求出错,请稍后重试$msg")
            }
        }
        // One token result serves both pending actions: a digital-book detail at openDetailPos and
        // a task resource at openAssetsId. Each is opened with the key and then cleared, so a
        // later token does not reopen it.
        vm.tokenData.observe(this) {
            it.success?.let { data ->
                loadingDialog?.dismiss()
                // An empty key shows the tip dialog and leaves openDetailPos, openAssetsId and
                // loadingDialog as they are.
                if (data.key.isEmpty()) {
                    TipKnowDialog(context, "提示", "登录数字教材平台失败").show()
                } else {
                    if (openDetailPos > -1) {
                        CxBusinessUtils.openDigitalBookDetail(context, data.key, digitalBookAdapter.data[openDetailPos].uniqCode)
                        openDetailPos = -1
                    }

                    if (openAssetsId.isNotEmpty()) {
                        CxBusinessUtils.openCourseTaskResource(context, data.key, openAssetsId)
                        openAssetsId = ""
                    }

                    loadingDialog = null
                }
            }
            // Errors only dismiss the dialog and show a toast; the pending ids stay set.
            it.tipErrorMsg?.let { msg ->
                loadingDialog?.dismiss()
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试$msg")
            }
        }

        vm.taskList.observe(this) {
            it.success?.let { data ->
                if (data.list.isEmpty()) {
                    toast("当前课程暂无任务哦,快去布置任务吧")
                    return@observe
                }

                ShowTaskListForCourseIdFragment
                    .newInstance(data.list)
                    .apply {
                        setOnItemEventClickListener {
                            // Each click creates a fresh dialog. openAssetsId must be stored
                            // before the token request, because the tokenData observer reads it
                            // when the result arrives.
                            loadingDialog = null
                            loadingDialog = LoadingDialog(this@CourseCenterCourseDetailActivity.context, "加载中....", false)
                            loadingDialog?.show()
                            openAssetsId = it
                            vm.getDigitalBookPlatformToken(KtSettings.getDigitalBookPlatformParamMap())
                        }
                    }.show(supportFragmentManager, "showCourseTaskList")
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast(msg)
            }
        }

        vm.delCourseData.observe(this) {
            it.success?.let {
                toast("删除当前课程成功")
                // Other screens listening on this key learn of the deletion. This screen's own
                // listener reacts only to saveSuccess, so it does not reload before finishing.
                LiveDataBus.with("addOrEditCourseInfoSuccess").postValue("delSuccess")
                finish()
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast(msg)
            }
        }

        vm.delDigitalBookData.observe(this) {
            it.success?.let {
                toast("已在当前课程中移除")
                // The guard means a result without a recorded row removes nothing. The position is
                // reset after removal so a later result cannot remove the same index again.
                if (delDigitalBookPos >= 0) {
                    digitalBookAdapter.removeAt(delDigitalBookPos)
                    delDigitalBookPos = -1
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let { msg ->
                toast(msg)
            }
        }

        initLiveDataBus()
    }

    /**
     * Each subscription uses this activity as its lifecycle owner. The course-edit key reloads
     * only on saveSuccess, while the other three reload on any payload.
     */
    private fun initLiveDataBus() {
        LiveDataBus
            .with("addOrEditCourseInfoSuccess", String::class.java)
            .observe(this) {
                if (it == "saveSuccess") {
                    loadInfo()
                }
            }

        LiveDataBus
            .with("addDigitalBook2CourseSuccess", String::class.java)
            .observe(this) {
                loadInfo()
            }

        LiveDataBus
            .with("distributeDigitalBook2Class", String::class.java)
            .observe(this) {
                loadInfo()
            }

        LiveDataBus
            .with("activate_digital_book_success", String::class.java)
            .observe(this) {
                loadInfo()
            }
    }
}
