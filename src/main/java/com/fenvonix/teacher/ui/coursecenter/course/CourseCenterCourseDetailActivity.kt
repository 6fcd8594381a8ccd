/*
 * Shows one course's detail screen for a teacher: a header filled from the loaded course info, six
 * tabbed pages, and buttons to edit or delete the course, create discussions, homework or exams,
 * and start in-class interactions. The course id arrives as an intent extra and is sent as
 * "data_id" in the view model requests. Results come back through LiveData observers registered in
 * startObserve. Permission starts false and turns on only when the loaded details report a root
 * status of 1; the edit, delete, create and interaction buttons each check it first. Page
 * selection decides which extra controls show, and event-bus messages from other screens trigger a
 * reload of the details.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseCenterCourseDetailBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateCourseSignInActivity
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateRandomAnswerActivity
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateRushAnswerActivity
import com.fenvonix.teacher.ui.mine.feedback.QuestionClassifyActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.isVisible
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.doOnClick
import com.dylanc.longan.intentExtras
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@PageName("课程详情")
@AndroidEntryPoint
class CourseCenterCourseDetailActivity :
    Hilt_CourseCenterCourseDetailActivity<ActivityCourseCenterCourseDetailBinding>() {

    companion object {

        private const val KEY_ID = "keyId"

        /**
         * Opens the detail screen for one course, passing its id as the only extra under KEY_ID.
         */
        @JvmStatic
        fun start(context: Context, id: Int) {
            val bundle = bundleOf(KEY_ID to id)
            val intent = Intent(context, CourseCenterCourseDetailActivity::class.java).putExtras(
                bundle
            )
            context.startActivity(intent)
        }

    }

    /**
     * Falls back to 0 when the launching intent carries no KEY_ID extra, so requests then go out
     * with data_id 0.
     */
    private val id: Int by intentExtras(KEY_ID, 0)
    private val vm by viewModels<CourseCenterCourseDetailViewModel>()
    /**
     * Stays empty until the first successful detail load, so a homework or exam created before
     * that gets an empty course name.
     */
    private var currentCourseName = ""
    /**
     * Only ever set to true, by the detail observer, so once granted it stays granted for the life
     * of this screen.
     */
    private var currentUserHasPermission = false
    /**
     * Page order here fixes the tab indices used everywhere else: 0 book use, 1 discussion, 2
     * interaction, 3 homework, 4 exam, 5 resources. It must stay aligned with tabTitle.
     */
    private val pagerAdapter by lazy {
        FragmentPagerAdapter(
            this, listOf(
                CourseBookResFragment(),
                CourseDiscussResFragment(),
                CourseInteractionResFragment(),
                CourseHomeworkFragment(),
                CourseExamFragment(),
                CourseResourceFragment()
            )
        )
    }

    /**
     * Public read-only view of the course id; in this file it is what the interaction launchers
     * receive.
     */
    val courseId: Int
        get() = id

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "课程详情"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        loadInfo()

        val tabTitle =
            listOf("教材使用", "讨论", "互动", "作业", "考试", "资源")

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Assist button shows only on page 0 and the add-interaction button only on page
                // 2. The bottom create menu shows on pages 1, 3 and 4, with its label naming what
                // will be created.
                binding.ivAssist.isVisible(position == 0)
                binding.ivAddInteraction.isVisible(position == 2)
                binding.llBottomMenu.isVisible(position == 1 || position == 3 || position == 4)
                when (position) {
                    1 -> binding.tvAddDiscuss.text = "新建讨论"
                    3 -> binding.tvAddDiscuss.text = "新建作业"
                    4 -> binding.tvAddDiscuss.text = "新建考试"
                }
                // Relies on every tab having a TextView custom view, which the mediator below
                // installs. The selected tab is enlarged to 18sp bold and all others reset to 16sp
                // regular.
                for (i in 0 until binding.tabLayout.tabCount) {
                    val tab = binding.tabLayout.getTabAt(i)
                    val titleText = tab!!.customView as TextView
                    if (tab.position == position) {
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        titleText.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        titleText.typeface = Typeface.DEFAULT
                    }
                }
            }
        })

        // Builds each tab as a plain TextView whose colour follows the selected state, so the
        // selected tab changes colour while size and weight are handled in onPageSelected.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabTextView = TextView(binding.tabLayout.context)
            tabTextView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tabTextView.setPadding(0, 0, 0, 0)
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )
            val colors = intArrayOf(Color.parseColor("#FF3E6AF7"), Color.parseColor("#FF020822"))
            val colorStateList = ColorStateList(states, colors)

            tabTextView.text = tabTitle[position]
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tabTextView.setTextColor(colorStateList)
            tab.customView = tabTextView
        }.attach()

        binding.tabLayout.setSelectedTabIndicatorColor(context.getColor(R.color.app_color_main_theme))
        binding.viewPager.currentItem = 0
        // With a limit equal to the six titles, every page stays in memory once created instead of
        // being rebuilt when swiped back to.
        binding.viewPager.offscreenPageLimit = tabTitle.size

        binding.tvEdit.setOnClickListener {
            if (!currentUserHasPermission) {
                toast("仅创建人可操作")
                return@setOnClickListener
            }
            CourseCenterAddCourseActivity.start(context, id)
        }

        binding.ivDel.setOnClickListener {
            if (!currentUserHasPermission) {
                toast("仅创建人可操作")
                return@setOnClickListener
            }
            // The left button confirms, so only that button sends the delete request. The right
            // button carries no handler here.
            MultipleChoiceDialog(context)
                .setLeftColor(color(com.drarero.feature.epub.R.color.red))
                .setRightColor(color(R.color.app_color_main_theme))
                .setLeftText("确定")
                .setRightText("取消")
                .setContentText("确认删除该课程？删除后该课程下对应 资源同步删除，该课程不再显示。")
                .setOnLeftClick {
                    it.dismiss()
                    vm.delCourse(AppSettings.digitalBookPlatformParamMap + mapOf("data_id" to id))
                }
                .show()
        }

        binding.tvClassAndTeam.setOnClickListener {
            // Does nothing until the course details have loaded successfully, since the class list
            // comes from them.
            val info = vm.detailsInfo.value?.success ?: return@setOnClickListener
            CourseClassAndTeacherTeamActivity.start(
                context,
                id,
                info.info.classList,
                currentUserHasPermission
            )
        }

        // Lets the assist button be dragged; a moved release is consumed so it doesn't count as a click
        binding.ivAssist.setOnTouchListener { view, event ->
            var isMove = false
            val x = event.x
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = x
                    lastY = y
                    downRawX = event.rawX
                    downRawY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Event x/y are relative to the view, and the view is moved under the finger
                    // on each move, so the local position returns near lastX. Each move therefore
                    // shifts the view by roughly that step's distance without updating lastX.
                    val offsetX = x - lastX
                    val offsetY = y - lastY
                    binding.ivAssist.layout(
                        (binding.ivAssist.left + offsetX).toInt(),
                        (binding.ivAssist.top + offsetY).toInt(),
                        (binding.ivAssist.right + offsetX).toInt(),
                        (binding.ivAssist.bottom + offsetY).toInt()
                    )
                }
                MotionEvent.ACTION_UP -> {
                    // Raw screen coordinates measure the whole gesture from the press, unaffected
                    // by the view having moved. With an 8px slop, a 20px drag counts as a move and
                    // a 3px jitter still clicks.
                    val offsetX = event.rawX - downRawX
                    val offsetY = event.rawY - downRawY
                    // An offset beyond the touch slop counts as a drag. Returning true then
                    // consumes the release, so the click listener doesn't fire.
                    val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                    if (Math.abs(offsetX) > slop || Math.abs(offsetY) > slop) {
                        isMove = true
                    }
                }
            }
            isMove
        }
        binding.ivAssist.setOnClickListener {
            QuestionClassifyActivity.start(
                context,
                6,
                "数字教材相关",
                true
            )
        }

        binding.ivAddInteraction.doOnClick(1000) {
            if (!currentUserHasPermission) {
                toast("仅创建人可操作")
                return@doOnClick
            }
            // Asks the server first whether an interaction is already running; the observer then
            // either offers to end it or opens the picker.
            checkHasUnderwayInteraction()
        }

        binding.tvAddDiscuss.setOnClickListener {
            if (!currentUserHasPermission) {
                toast("仅创建人可操作")
                return@setOnClickListener
            }
            // Uses the current page to decide what the shared bottom button creates. Other pages
            // never reach here because the menu is hidden there.
            when (binding.viewPager.currentItem) {
                1 -> {
                    val url = AppSkipUrlUtil.getDiscussLinkUrl(id, 0)
                    WebPageActivity.startActivity(context, "讨论", url, true)
                }

                3 -> {
                    CourseCreateHomeworkActivity.startByCreate(context, currentCourseName, id)
                }

                4 -> {
                    CourseCreateExamActivity.startByCreate(context, currentCourseName, id)
                }
            }
        }
    }

    private fun checkHasUnderwayInteraction() {
        vm.hasUnderwayInteraction(AppSettings.digitalBookPlatformParamMap.apply {
            put("data_id", id)
        })
    }

    /**
     * Touch state for dragging the assist button: lastX/lastY are the press point inside the view,
     * and downRawX/downRawY are the same press on screen.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var downRawX = 0f
    private var downRawY = 0f

    /**
     * Requests the course details; the result arrives in the detailsInfo observer, which also
     * refreshes the permission flag.
     */
    private fun loadInfo() {
        vm.loadCourseDetailInfo(AppSettings.digitalBookPlatformParamMap.apply {
            put("data_id", id)
        })
    }

    override fun startObserve() {
        // Each result field is checked on its own, so a success and an error message in the same
        // result are both acted on.
        vm.detailsInfo.observe(this) { ret ->
            ret.success?.let {
                currentCourseName = it.info.courseName
                binding.tvCourseName.text = it.info.courseName
                binding.tvCoursesCode.text = "课程代码：${it.info.courseCode}"
                binding.tvCoursesTeacher.text = "任课老师：${it.info.teacherName}"
                binding.tvCourseStudentCount.text = "上课人数：${it.info.totalStudentNum}"

                binding.tvCoursesClass.text = "上课班级:" + it.info.allClassNames.joinToString(",")
                if (it.createCourseRootStatus == 1) {
                    currentUserHasPermission = true
                }
            }
            ret.tipErrorMsg?.let {
                toast(it)
            }

            ret.errorWithCode?.let {
                toast(it.msg)
            }
        }

        vm.delCourseData.observe(this) { ret ->
            ret.success?.let {
                toast("删除当前课程成功")

                // Sends "delSuccess", which this screen's own bus observer ignores because it
                // reloads only on "saveSuccess", so finishing is not raced by a reload.
                LiveDataBus.with("addOrEditCourseInfoSuccess").postValue("delSuccess")
                finish()
            }

            ret.tipErrorMsg?.let {
                toast(it)
            }

            ret.errorWithCode?.let {
                toast(it.msg)
            }
        }

        vm.hasUnderwayInteractionData.observe(this) { ret ->
            ret.success?.let {
                // A positive result is taken as the id of the running interaction. For example, 57
                // leads to a prompt to end interaction 57, while 0 goes straight to the picker.
                if (it.result > 0) {
                    showHasUnderwayInteractionDialog(it.result)
                } else {
                    showSelectAddInteractionDialog()
                }
            }
            ret.tipErrorMsg?.let {
                toast(it)
            }

            ret.errorWithCode?.let {
                toast(it.msg)
            }
        }

        vm.finishedInteractionData.observe(this) { ret ->
            ret.success?.let {
                // Once the running interaction has been ended, the flow continues as if none had
                // been running.
                showSelectAddInteractionDialog()
            }
            ret.tipErrorMsg?.let {
                toast(it)
            }

            ret.errorWithCode?.let {
                toast(it.msg)
            }
        }

        // Reloads after a save from the edit screen, while other values on this key, such as
        // "delSuccess", are ignored.
        LiveDataBus.with("addOrEditCourseInfoSuccess", String::class.java)
            .observe(this) {
                if (it == "saveSuccess") {
                    loadInfo()
                }
            }

        // These events from other screens, which add books or courseware or activate a book, all
        // trigger the same full reload of the course details.
        LiveDataBus.with("addDigitalBook2CourseSuccess", String::class.java)
            .observe(this) {
                loadInfo()
            }

        LiveDataBus.with("addDigitalCourseware2CourseSuccess", String::class.java)
            .observe(this) {
                loadInfo()
            }

        LiveDataBus.with("distributeDigitalBook2Class", String::class.java)
            .observe(this) {
                loadInfo()
            }

        LiveDataBus.with("activate_digital_book_success", String::class.java)
            .observe(this) {
                loadInfo()
            }
    }

    /**
     * Maps the picked type to a launcher: 1 rush answer, 2 random answer, 3 sign-in, each given
     * this course's id. Any other value does nothing.
     */
    private fun showSelectAddInteractionDialog() {
        CourseAddInteractionDialog(context)
            .setOnInteractionClickListener {
                when (it) {
                    1 -> {
                        InitiateRushAnswerActivity.start(context, courseId)
                    }

                    2 -> {
                        InitiateRandomAnswerActivity.start(context, courseId)
                    }

                    3 -> {
                        InitiateCourseSignInActivity.start(context, courseId)
                    }
                }
            }.show()
    }

    /**
     * Only the right button ends the interaction. The prompt's other button carries no handler, so
     * the user then stays without creating a new one.
     */
    private fun showHasUnderwayInteractionDialog(interactionId: Int) {
        MultipleChoiceDialog(context)
            .setContentText("返回后将结束活动，确认结束吗？")
            .setOnRightClick {
                it.dismiss()
                finishedCurrentInteraction(interactionId)
            }
            .show()
    }

    /**
     * Ends the given interaction by id. Its result drives finishedInteractionData, which opens the
     * interaction picker on success.
     */
    private fun finishedCurrentInteraction(interactionId: Int) {
        vm.finishedInteraction(AppSettings.digitalBookPlatformParamMap.apply {
            put("interaction_id", interactionId)
        })
    }
}
