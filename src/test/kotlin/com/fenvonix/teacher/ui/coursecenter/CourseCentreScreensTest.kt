/*
 * Robolectric tests open the course-centre activities, with their fragments, dialogs and sheets,
 * and fill them from the test application's BackendServer. Each test starts an activity with
 * integer intent extras and pumps the main looper until the screen shows its first answered data.
 * It then taps views and checks bound texts, adapter rows, started intents, dialogs and view-model
 * values. Every test shares the KVManager sign-in written before it runs. Some tests change the
 * server's private store or routes by reflection before the screen asks for data. Others drive the
 * activity controller through pause, restart, recreate or state saving to check what survives.
 */
package com.fenvonix.teacher.ui.coursecenter

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarero.base.ext.color_e0e7ff
import com.drarero.base.ext.color_ffe7dd
import com.drarero.model.AddTaskCoreItemBean
import com.drarero.model.ClassItemBean
import com.drarero.model.CourseHomeworkAndExamItemBean
import com.drarero.model.CourseInteractionListItemBean
import com.drarero.model.CoursewareItemBean
import com.drarero.model.HomeworkOrExamCommitStatus1ItemBean
import com.drarero.model.SystemCourseItemBean
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.CourseDetailBookItemBean
import com.fenvonix.student.data.bean.CourseItemBean
import com.fenvonix.teacher.TestTeacherApplication
import com.fenvonix.backend.BackendServer
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.service.CxWebSocketService
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import com.fenvonix.teacher.ui.coursecenter.course.CourseBookResFragment
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterChooseClassActivity
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterClassDetailActivity
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterCourseDetailActivity
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterManagerClassActivity
import com.fenvonix.teacher.ui.coursecenter.course.CourseClassAndTeacherTeamActivity
import com.fenvonix.teacher.ui.coursecenter.course.CourseExamFragment
import com.fenvonix.teacher.ui.coursecenter.course.CourseHomeworkFragment
import com.fenvonix.teacher.ui.coursecenter.course.CourseHomeworkOrExamCommitStatus0Fragment
import com.fenvonix.teacher.ui.coursecenter.course.CourseHomeworkOrExamCommitStatus1Fragment
import com.fenvonix.teacher.ui.coursecenter.course.CourseHomeworkOrExamDetailsActivity
import com.fenvonix.teacher.ui.coursecenter.course.CourseInteractionResFragment
import com.fenvonix.teacher.ui.coursecenter.course.DigitalBookLearningProgressActivity
import com.fenvonix.teacher.ui.coursecenter.course.SynchronizationSystemCourseActivity
import com.fenvonix.teacher.ui.coursecenter.courseware.DigitalCoursewareCenterActivity
import com.fenvonix.teacher.ui.coursecenter.helper.AddLinkRes2CourseActivity
import com.fenvonix.teacher.ui.coursecenter.helper.TeacherReviewHomeworkFilesActivity
import com.fenvonix.teacher.ui.coursecenter.helper.TeacherReviewHomeworkFilesViewModel
import com.fenvonix.teacher.ui.coursecenter.interaction.CourseSignInDetailActivity
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateCourseSignInActivity
import com.fenvonix.teacher.ui.coursecenter.interaction.InteractionViewModel
import com.fenvonix.teacher.ui.coursecenter.task.ArrangementTaskActivity
import com.fenvonix.teacher.ui.coursecenter.task.BatchReviewTaskFragment
import com.fenvonix.teacher.ui.coursecenter.task.ChooseTaskDistributeClassDialog
import com.fenvonix.teacher.ui.coursecenter.task.ShowTaskListForCourseIdFragment
import com.fenvonix.teacher.ui.coursecenter.task.TaskCommitStatus1Fragment
import com.fenvonix.teacher.ui.coursecenter.task.TaskDetailsActivity
import com.fenvonix.teacher.ui.coursecenter.task.TeacherTaskListActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The course-centre screens opened through the program's component, signed in as the backend stand-in's first
 * teacher, each filled from the stand-in's seed.
 */
@RunWith(RobolectricTestRunner::class)
class CourseCentreScreensTest {

    /**
     * Runs before every test, so the one signed-out test must overwrite login_state after this has
     * already set it to true.
     */
    @Before
    fun signIn() {
        // The screens read these KVManager keys to decide whether a teacher is signed in and which
        // user and school ids to send with each request.
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        KVManager.put("userSchoolId", 1)
    }

    /**
     * The reified type lets one call both name the Intent's target and build the same activity
     * class; only Int extras can be passed this way.
     */
    private inline fun <reified A : Activity> open(vararg extras: Pair<String, Int>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)
        // Each pair becomes an int extra under its key, so the screen reads ids such as keyId or
        // keyCourseId through getIntExtra.
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the screen has already sent its first requests when this returns.
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** Runs the main looper until [done] holds (the screen's first requests have been answered). */
    private fun <A : Activity> A.once(done: A.() -> Boolean): A {
        // The wait is measured in wall-clock time, so a request that never gets an answer stops
        // the loop after about ten seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idle() runs every task already posted to the main looper; the short sleep then gives
            // background threads, such as network replies, time to post more before the condition
            // is checked again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // done() is checked once more after the loop, so a timeout fails the test here instead of
        // handing back a screen that is still loading.
        assertEquals(true, done())
        return this
    }

    /**
     * Returns the adapter's model list, not the laid-out children, so a row count can be right
     * before any row view exists; that is why some waits also check childCount.
     */
    private fun RecyclerView.rows(): List<Any?> = (adapter as BaseQuickAdapter<*, *>).data

    /** Calls a method of the backend stand-in's store, to add to its seed or change it before the screen asks. */
    private fun store(method: String, vararg args: Any): Any? {
        // The private store field is read off the server that TestTeacherApplication holds, so the
        // call works on the data the screens will query.
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }
            .get((RuntimeEnvironment.getApplication() as TestTeacherApplication).server)
        // The method is matched by name only: the first declared method with that name runs,
        // whatever its parameter types, and a void method gives back null.
        return store.javaClass.declaredMethods.first { it.name == method }.apply { isAccessible = true }.invoke(store, *args)
    }

    @Test
    fun courseDetailsShowTheCourseItsClassesAndTheirStudents() {
        // The course name appearing is the sign that the course-detail request has been answered
        // and bound.
        val screen = open<CourseCenterCourseDetailActivity>("keyId" to 1).once { binding.tvCourseName.text == "高等数学" }
        assertEquals("课程代码：MATH101", screen.binding.tvCoursesCode.text.toString())
        // The course's class names come joined with commas after the label.
        assertEquals("上课班级:数学2301班,数学2302班", screen.binding.tvCoursesClass.text.toString())
        assertEquals("上课人数：5", screen.binding.tvCourseStudentCount.text.toString())
        // the paper book chosen for it and its top-level coursewares
        val res = StartPath.fragment<CourseBookResFragment>(screen)
        // Each row is cast to its bean type, so a row of a different type fails the test with a
        // ClassCastException.
        assertEquals(listOf("高等数学（上册）"), res.binding.rvBookList1.rows().map { (it as CourseDetailBookItemBean).bookName })
        assertEquals(listOf("第一章 函数与极限", "第二章 导数"), res.binding.rvCourseware.rows().map { (it as CoursewareItemBean).title })
    }

    @Test
    fun theCoursePageListsTheCoursesTasksToReviewAndOpensPublishingOneForTheCourse() {
        val screen = open<CourseCenterCourseDetailActivity>("keyId" to 1).once { binding.tvCourseName.text == "高等数学" }
        val res = StartPath.fragment<CourseBookResFragment>(screen)
        // tip3 opens the course's task list as a sheet inside the resource fragment's child
        // fragment manager.
        res.binding.tip3.performClick()
        var sheet: ShowTaskListForCourseIdFragment? = null
        // The sheet is added asynchronously, so the lambda keeps looking it up and stops only once
        // its view has been created.
        screen.once { sheet = res.childFragmentManager.fragments.filterIsInstance<ShowTaskListForCourseIdFragment>().firstOrNull(); sheet?.view != null }
        val tasks = sheet!!.requireView().findViewById<RecyclerView>(R.id.rvList)
        // Course 1 starts with two tasks in the seed.
        assertEquals(2, tasks.rows().size)
        // Tapping a row starts an activity; nextStartedActivity takes the oldest queued intent off
        // the application's queue.
        tasks.getChildAt(0).performClick()
        val review = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TaskDetailsActivity::class.java.name, review.component?.className)

        // tip4 starts the publishing form for this course, with the course id carried as
        // keyCourseId.
        res.binding.tip4.performClick()
        val publish = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ArrangementTaskActivity::class.java.name, publish.component?.className)
        assertEquals(1, publish.getIntExtra("keyCourseId", 0))
        // publishing a homework over the paper chosen, for the course's class 1
        val form = Robolectric.buildActivity(ArrangementTaskActivity::class.java, publish).setup().get()
        form.binding.edInputTaskName.setText("第二周作业")
        // Choosing homework starts a picker for a result; the next line hands back a chosen paper
        // directly, without running the picker screen.
        form.binding.tvTaskTypeHomework.performClick()
        // The result carries an AddTaskCoreItemBean under keySelectData, which is the paper the
        // new homework is set over.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("keySelectData", AddTaskCoreItemBean("极限与连续练习", 1, 2, "", 10, "P0001")))
        // The end time is written straight into the text view, without going through a date
        // picker.
        form.binding.tvChooseEndTime.text = "2026-12-31 18:00"
        // Next step opens ChooseTaskDistributeClassDialog; the wait below ends once its class list
        // has laid-out rows, which means the classes have loaded.
        form.binding.btnNextStep.performClick()
        form.once { ((ShadowDialog.getLatestDialog() as? ChooseTaskDistributeClassDialog)?.findViewById<RecyclerView>(R.id.rvList)?.childCount ?: 0) > 0 }
        val classes = ShadowDialog.getLatestDialog()
        // Ticks the first class in the dialog before submitting, so the task is handed to that
        // class.
        classes.findViewById<RecyclerView>(R.id.rvList).getChildAt(0).findViewById<View>(R.id.ivSelect).performClick()
        classes.findViewById<View>(R.id.btnSubmit).performClick()
        // The form finishing itself is the sign that publishing got a reply.
        form.once { isFinishing }

        // Reopening the sheet makes it ask for the tasks again.
        res.binding.tip3.performClick()
        // any() looks through every sheet instance, because the first sheet may still sit in the
        // fragment manager; three rows means the two seeded tasks plus the new one.
        screen.once { res.childFragmentManager.fragments.filterIsInstance<ShowTaskListForCourseIdFragment>()
            .any { it.view?.findViewById<RecyclerView>(R.id.rvList)?.rows()?.size == 3 } }
    }

    @Test
    fun theCoursesTaskSheetClosesFromTheCloseImageInItsHeading() {
        val screen = open<CourseCenterCourseDetailActivity>("keyId" to 1).once { binding.tvCourseName.text == "高等数学" }
        val res = StartPath.fragment<CourseBookResFragment>(screen)
        res.binding.tip3.performClick()
        var close: View? = null
        // the close image is laid out with a size a finger can hit
        screen.once { close = res.childFragmentManager.fragments.filterIsInstance<ShowTaskListForCourseIdFragment>()
            .firstOrNull()?.view?.findViewById(R.id.ivClose); (close?.width ?: 0) > 0 && close!!.height > 0 }
        close!!.performClick()
        // The sheet counts as closed only once it is no longer in the child fragment manager.
        screen.once { res.childFragmentManager.fragments.none { it is ShowTaskListForCourseIdFragment } }
    }

    @Test
    fun aClassCreatedOnTheManageClassesScreenJoinsTheTeachersClasses() {
        // Waiting for rows makes sure the teacher's existing classes are loaded before the new
        // class is added.
        val screen = open<CourseCenterManagerClassActivity>().once { binding.rvList.rows().isNotEmpty() }
        screen.binding.btnCreateClass.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The input and confirm ids come from the com.drarero.ui library's resources, not this
        // app's R.
        dialog.findViewById<EditText>(com.drarero.ui.R.id.cxuiDialogInput).setText("数学2401班")
        dialog.findViewById<View>(com.drarero.ui.R.id.cxuiDialogConfirm).performClick()
        // The new class appearing in the adapter data shows that the list was refreshed after the
        // create request.
        screen.once { binding.rvList.rows().any { (it as ClassItemBean).className == "数学2401班" } }
    }

    @Test
    fun aSignInStartedFromTheCoursePageIsCreatedOverTheSocketAndListsTheStudentsToSign() {
        val page = open<CourseCenterCourseDetailActivity>("keyId" to 1).once { binding.tvCourseName.text == "高等数学" }
        // The add-interaction button opens a dialog whose tvSignIn entry starts the sign-in
        // screen.
        page.binding.ivAddInteraction.performClick()
        page.once { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvSignIn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSignIn).performClick()
        val signIn = StartPath.next(InitiateCourseSignInActivity::class.java)
        // the socket service the screen starts
        val app = RuntimeEnvironment.getApplication()
        // Robolectric records a started service without running it, so the service is built from
        // the queued intent and given create and onStartCommand (flags 0, startId 1) to open the
        // socket.
        Robolectric.buildService(CxWebSocketService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The view model is looked up from the activity's own store, so this is the same instance
        // the screen uses.
        val vm = ViewModelProvider(signIn)[InteractionViewModel::class.java]
        // Starting a sign-in needs the course's classes, so the test waits for that list before
        // pressing start.
        signIn.once { vm.classList.value?.success != null }
        signIn.binding.edInputSignTime.setText("5")
        signIn.binding.tvStartSignInDefault.performClick()
        // the socket's reply names the new interaction; the screen then lists the two classes' five students
        signIn.once { currentInteractionId > 0 && vm.signDetailData.value?.success?.unSignList?.size == 5 }
        // Only the part of the title before the colon is compared.
        assertEquals("签到", vm.signDetailData.value!!.success!!.signInfo.title.substringBefore(":"))
    }

    @Test
    fun theCoursesSeededSignInOpensTheSignInDetails() {
        val page = open<CourseCenterCourseDetailActivity>("keyId" to 1).once { binding.tvCourseName.text == "高等数学" }
        // Page 2 of the pager holds the interaction fragment; it is created only when the page is
        // selected, hence the wait below.
        page.binding.viewPager.currentItem = 2
        page.once { supportFragmentManager.fragments.any { it is CourseInteractionResFragment } }
        val list = StartPath.fragment<CourseInteractionResFragment>(page).binding.rvInteractionList
        // The seed gives course 1 two interactions.
        page.once { list.rows().size == 2 }
        // the pager takes the room below the course and its tabs: the list is laid out whole to reach its rows
        Screens.rows(list, 2).getChildAt(list.rows().indexOfFirst { (it as CourseInteractionListItemBean).title == "第一次课签到" }).performClick()
        assertEquals(CourseSignInDetailActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun aClassUntickedWhenHandingOutADigitalBookKeepsItsMarkToBeTickedAgain() {
        // the book went to class 1 already; class 2 starts ticked
        val screen = open<CourseCenterChooseClassActivity>("keySelectedModel" to 3, "keyDigitalBookId" to 1, "keyCourseId" to 1)
            .once { binding.rvClassList.rows().size == 2 && binding.rvClassList.childCount == 2 }
        val list = screen.binding.rvClassList
        // Finds the row whose selectedStake starts at 1; this is the row the two taps below
        // toggle.
        val second = list.rows().indexOfFirst { (it as ClassItemBean).selectedStake == 1 }
        // The mark is looked up again on every call, because a tap can rebind the row and replace
        // its views.
        val mark = { list.findViewHolderForAdapterPosition(second)?.itemView?.findViewById<View>(R.id.ivSelect) }
        mark()!!.performClick()
        // unticked, the mark is still a small box at the row's end
        screen.once { mark().let { it != null && it.height > 0 && it.width < list.width / 4 } }
        mark()!!.performClick()
        // After one untick and one re-tick, selectedStake is back to its starting value 1.
        assertEquals(1, (list.rows()[second] as ClassItemBean).selectedStake)
    }

    @Test
    fun aSchoolCourseSyncedEarlierComesTickedAndUnticksWithOneTap() {
        // 高等数学 is in the course centre already, 线性代数 not; the list comes from the refresh started on opening
        val screen = open<SynchronizationSystemCourseActivity>()
        val list = screen.binding.rvCourseList
        // await is used here instead of once because the rows come from a refresh that starts when
        // the screen opens.
        assertEquals(true, StartPath.await { list.rows().size == 2 && list.childCount == 2 })
        // The course already in the course centre arrives with selectFlag true.
        val synced = list.rows().indexOfFirst { (it as SystemCourseItemBean).selectFlag }
        val box = list.findViewHolderForAdapterPosition(synced)!!.itemView.findViewById<CheckBox>(R.id.checkBox)
        assertEquals(true, box.isChecked)
        box.performClick()
        // One tap clears the bean's flag, and the selected count falls from 1 to 0.
        assertEquals(false, (list.rows()[synced] as SystemCourseItemBean).selectFlag)
        assertEquals("0", screen.binding.tvSelectedCount.text.toString())
    }

    @Test
    fun theSelectedCountIncludesACourseSyncedEarlier() {
        val screen = open<SynchronizationSystemCourseActivity>()
        val list = screen.binding.rvCourseList
        assertEquals(true, StartPath.await { list.rows().size == 2 })
        // The count starts at 1 because the course already synced counts as selected.
        assertEquals("1", screen.binding.tvSelectedCount.text.toString())
    }

    @Test
    fun theLearningProgressCountsTheStudentsOfTheClassesTheBookWasHandedTo() {
        // the book went to class 1 (three students), two of whom have study records
        val screen = open<DigitalBookLearningProgressActivity>("keyDigitalBookId" to 1, "keyCourseId" to 1)
            .once { binding.tvDistributeStudentCount.text == "3" }
        // Two started plus one not started makes up the three students the book was handed to.
        assertEquals("2", screen.binding.tvStartLearningCount.text.toString())
        assertEquals("1", screen.binding.tvNotStartLearningCount.text.toString())
    }

    @Test
    fun theCoursewareCentreListsItsCoursewares() {
        val screen = open<DigitalCoursewareCenterActivity>().once { binding.rvFileList.rows().isNotEmpty() }
        // The top-level coursewares are listed in this order, ahead of the PDF file.
        assertEquals(listOf("第一章 函数与极限", "第二章 导数", "建模案例集.pdf"), screen.binding.rvFileList.rows().map { (it as CoursewareItemBean).title })
    }

    @Test
    fun classDetailsListTheClassesStudents() {
        val screen = open<CourseCenterClassDetailActivity>("keyClassId" to 1).once { binding.rvStudentList.rows().isNotEmpty() }
        assertEquals("数学2301班", screen.binding.tvClassName.text.toString())
        // The student list and the heading count agree at three.
        assertEquals(3, screen.binding.rvStudentList.rows().size)
        assertEquals("全部学生 (3)", screen.binding.tvStudentCount.text.toString())
    }

    @Test
    fun taskListHoldsTheTeachersTasks() {
        val screen = open<TeacherTaskListActivity>().once { binding.rvList.rows().isNotEmpty() }
        // The teacher's seeded task list holds two tasks.
        assertEquals(2, screen.binding.rvList.rows().size)
    }

    @Test
    fun signInDetailsSplitTheClassesStudentsBySignedAndNot() {
        // Matching the seeded title shows that the detail for interaction 1 is bound.
        val screen = open<CourseSignInDetailActivity>("keyOpenInteractionId" to 1).once { binding.tvSignTitle.text == "第一次课签到" }
        // classes 1 and 2 hold five students: 1, 2 and 4 have a sign-in state, 3 and 5 none
        assertEquals("3人", screen.binding.tvSignedInCount.text.toString())
        // Three signed plus two unsigned make up all five students of the two classes.
        assertEquals("2人", screen.binding.tvUnSignCount.text.toString())
    }

    @Test
    fun linkingAResourceOffersTheTeachersCoursesOfTheSemester() {
        val screen = open<AddLinkRes2CourseActivity>().once { binding.rvCourseList.rows().isNotEmpty() }
        // The semester heading is compared as the exact label text.
        assertEquals("2024-2025学年第一学期", screen.binding.tvSemester.text.toString())
        assertEquals(
            setOf("高等数学", "数学建模", "大学语文"),
            screen.binding.rvCourseList.rows().map { (it as CourseItemBean).courseName }.toSet()
        )
    }

    @Test
    fun aTasksSubmittedListShowsEachStudentsScore() {
        // No wait here: the submitted list's rows are awaited through Screens.rows on the next
        // lines.
        val screen = open<TaskDetailsActivity>("keyTaskId" to 1)
        val list = StartPath.fragment<com.fenvonix.teacher.ui.coursecenter.task.TaskCommitStatus1Fragment>(screen).binding.rvList
        Screens.rows(list, 2)
        // the seed's two submissions scored 90 and 70
        assertEquals(listOf("90", "70"), (0..1).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvScore).text.toString() })
    }

    @Test
    fun theClassDetailButtonOnTheClassesAndTeamPageOpensTheClass() {
        val page = open<CourseCenterCourseDetailActivity>("keyId" to 1).once { binding.tvCourseName.text == "高等数学" }
        // This button opens the classes-and-team screen for the course.
        page.binding.tvClassAndTeam.performClick()
        val team = StartPath.next(CourseClassAndTeacherTeamActivity::class.java)
        val list = Screens.rows(team.binding.rvClassList, 2)
        list.getChildAt(0).findViewById<View>(R.id.tvLookClassDetail).performClick()
        // Each check takes one intent off the queue, so any activity started earlier and still
        // queued is used up by the polling.
        assertEquals(true, StartPath.await(3_000) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == CourseCenterClassDetailActivity::class.java.name
        })
    }

    @Test
    fun theUnsubmittedListsClassFilterHoldsEachClassOnceAfterComingBackToTheDetails() {
        // paper 2 went to classes 1 and 2, none of whose five students has handed in
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseHomeworkOrExamDetailsActivity::class.java).putExtra("keyOpenPaperId", 2)
        val controller = Robolectric.buildActivity(CourseHomeworkOrExamDetailsActivity::class.java, intent).setup()
        val screen = controller.get()
        // Page 1 is the list of students who have not handed in.
        screen.binding.viewPage.currentItem = 1
        var unsent: CourseHomeworkOrExamCommitStatus0Fragment? = null
        // The fragment is found again on every pass until it has a view and all five unsubmitted
        // students.
        screen.once { unsent = supportFragmentManager.fragments.filterIsInstance<CourseHomeworkOrExamCommitStatus0Fragment>().firstOrNull()
            unsent?.view != null && unsent!!.binding.rvList.rows().size == 5 }
        // The current list object is kept to compare by identity after the screen comes back.
        val shown = unsent!!.binding.rvList.rows()
        // back on the screen, the details load again
        controller.pause().stop().restart().start().resume()
        // !== needs a new list object, so this waits for the reload itself and not just for equal
        // contents.
        screen.once { unsent!!.binding.rvList.rows() !== shown }
        unsent!!.binding.tvSelectClass.performClick()
        val classes = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.codeTableList)
        // Exactly three entries: classes added again by the second load would make the filter list
        // longer and fail the test.
        assertEquals(3, classes.rows().size)
    }

    @Test
    fun aStudentDeletedFromTheClassStaysGoneWhenTheScreenIsRecreated() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseCenterClassDetailActivity::class.java).putExtra("keyClassId", 1)
        val controller = Robolectric.buildActivity(CourseCenterClassDetailActivity::class.java, intent).setup()
        val screen = controller.get().once { binding.rvStudentList.rows().size == 3 }
        // Measuring and laying out the list by hand makes its row view holders exist so position 0
        // can be looked up.
        screen.binding.rvStudentList.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        screen.binding.rvStudentList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvDelete).performClick()
        // tvRight is the confirm button of the delete prompt.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        screen.once { binding.rvStudentList.rows().size == 2 }
        // turning the phone builds the screen again over the same view model, which still holds the delete result
        val again = controller.recreate().get().once { binding.rvStudentList.rows().size == 2 }
        // The recreated screen must still show two students, not the three it would show from a
        // fresh load.
        assertEquals(2, again.binding.rvStudentList.rows().size)
    }

    @Test
    fun signedOutTheCreateCourseLinkOfADigitalBooksCourseListAsksToSignInWhenTapped() {
        // Overrides the sign-in set in signIn, which has already run by this point.
        KVManager.put("login_state", false)
        val screen = open<com.fenvonix.teacher.ui.coursecenter.course.AddDigitalBook2CourseActivity>()
        // Opening the screen must not show the sign-in choice dialog by itself; it should appear
        // only on the tap below.
        assertEquals(false, ShadowDialog.getShownDialogs().any { it is com.drarero.ui.widget.dialog.MultipleChoiceDialog })
        (screen.binding.rvCourseList.adapter as BaseQuickAdapter<*, *>).emptyLayout!!.findViewById<View>(R.id.tvEmptyTips).performClick()
        assertEquals(true, ShadowDialog.getLatestDialog() is com.drarero.ui.widget.dialog.MultipleChoiceDialog)
    }

    @Test
    fun aRefreshOfTheCoursewareCentreThatGetsAnErrorReplyEnds() {
        val screen = open<DigitalCoursewareCenterActivity>().once { binding.rvFileList.rows().isNotEmpty() }
        val vm = ViewModelProvider(screen)[com.fenvonix.teacher.ui.coursecenter.courseware.DigitalCoursewareCenterViewModel::class.java]
        // the stand-in stops answering the list: the refresh gets an error reply
        val server = (RuntimeEnvironment.getApplication() as com.fenvonix.teacher.TestTeacherApplication).server
        @Suppress("UNCHECKED_CAST")
        (com.fenvonix.backend.BackendServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(server) as MutableMap<String, Any>)
            .remove("app/v5.digital/getdigitalcoursewarelist")
        // autoRefresh starts the refresh the way a pull-down would, and sends the list request
        // again.
        screen.binding.refreshLayout.autoRefresh()
        // errorWithCode being set shows the view model received the error.
        assertEquals(true, StartPath.await(10_000) { vm.coursewareListData.value?.errorWithCode != null })
        // State None means the refresh layout has stopped refreshing after the error.
        assertEquals(true, StartPath.await(5_000) { screen.binding.refreshLayout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
    }

    @Test
    fun theSignInsClassCountStaysTheCoursesTwoClassesWhenTheScreenIsRecreated() {
        val intent = Intent(RuntimeEnvironment.getApplication(), InitiateCourseSignInActivity::class.java).putExtra("keyCourseId", 1)
        val controller = Robolectric.buildActivity(InitiateCourseSignInActivity::class.java, intent).setup()
        // The provider is keyed on the activity, and recreate keeps the same view model store, so
        // vm stays valid across the rebuild.
        val vm = ViewModelProvider(controller.get())[InteractionViewModel::class.java]
        controller.get().once { vm.classList.value?.success != null }
        val loaded = vm.classList.value
        // turning the phone builds the screen again over the same view model, which hands back the classes and loads them once more
        val again = controller.recreate().get().once { vm.classList.value !== loaded }
        StartPath.settle()
        // The recreated screen's label must still count the course's two classes.
        assertEquals(true, again.binding.tvStartSignDefaultClass.text.toString().contains("已选2个班"))
    }

    @Test
    fun aTasksResourceOpensOnceOnItsTapAndNotAgainWhenTheScreenIsRecreated() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity::class.java).putExtra("keyTaskId", 1)
        val controller = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup()
        val screen = controller.get()
        // The task's submitted list, with its two rows laid out, gives the student rows to tap.
        val list = Screens.rows(StartPath.fragment<com.fenvonix.teacher.ui.coursecenter.task.TaskCommitStatus1Fragment>(screen).binding.rvList, 2)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = mutableListOf<String>()
        // Takes every queued started activity off the queue and records its webUrl extra, or an
        // empty string when it has none.
        fun collect() { while (true) { opened += (app.nextStartedActivity ?: break).getStringExtra("webUrl").orEmpty() } }
        // a student's submission first (dt=2), then the task's resource (dt=0)
        list.getChildAt(0).performClick()
        StartPath.await(5_000) { collect(); opened.isNotEmpty() }
        // Exactly one launch, and its URL carries dt=2.
        assertEquals(listOf(true), opened.map { "&dt=2&" in it })
        opened.clear()
        screen.binding.tvTaskTypeName.performClick()
        StartPath.await(5_000) { collect(); opened.isNotEmpty() }
        // Always false, so it keeps collecting for the whole 500 ms and catches any second launch
        // of the same resource.
        StartPath.await(500) { collect(); false }
        // The task-name tap opened exactly one URL, and that one carries dt=0.
        assertEquals(listOf(true), opened.map { "&dt=0&" in it })
        opened.clear()
        // turning the phone builds the screen again over the same view model, which still holds the token
        controller.recreate()
        // Collects for a full second; nothing may open.
        StartPath.await(1_000) { collect(); false }
        assertEquals(emptyList<String>(), opened)
    }

    @Test
    fun aPapersContentOpensOnItsTapAndNotAgainWhenTheScreenIsRecreated() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseHomeworkOrExamDetailsActivity::class.java).putExtra("keyOpenPaperId", 2)
        val controller = Robolectric.buildActivity(CourseHomeworkOrExamDetailsActivity::class.java, intent).setup()
        // A non-empty task name shows that the paper details have loaded, so its content link can
        // be tapped.
        val screen = controller.get().once { binding.tvTaskName.text.isNotEmpty() }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = mutableListOf<String>()
        fun collect() { while (true) { opened += (app.nextStartedActivity ?: break).getStringExtra("webUrl").orEmpty() } }
        screen.binding.tvLinkResName.performClick()
        StartPath.await(5_000) { collect(); opened.isNotEmpty() }
        // Exactly one launch, carrying p=8 in its URL.
        assertEquals(listOf(true), opened.map { "&p=8&" in it })
        opened.clear()
        // turning the phone builds the screen again over the same view model, which still holds the token
        controller.recreate()
        // Same drain as above: the rebuilt screen must open nothing on its own.
        StartPath.await(1_000) { collect(); false }
        assertEquals(emptyList<String>(), opened)
    }

    @Test
    fun pullingUpTheCoursesExamsLoadsTheirNextPage() {
        // 10 more exams of course 1 make 12 papers: pages of 10 and 2
        repeat(10) { n ->
            store("insert", "course_papers", JsonObject().apply {
                // Every added paper belongs to course 1; this test inserts type 2, and the
                // homework test below inserts type 1.
                addProperty("course_id", 1); addProperty("uniq_code", "P0003"); addProperty("title", "积分测验${n + 1}"); addProperty("type", 2)
                addProperty("stime", "2024-04-01 08:00:00"); addProperty("etime", "2030-04-30 23:59:00")
                // Each paper is handed to class 1 and has no submissions.
                add("classes", JsonArray().apply { add(1) }); add("submissions", JsonArray())
            })
        }
        val page = open<CourseCenterCourseDetailActivity>("keyId" to 1).once { binding.tvCourseName.text == "高等数学" }
        // Page 4 of the pager holds the exam list.
        page.binding.viewPager.currentItem = 4
        page.once { supportFragmentManager.fragments.any { it is CourseExamFragment && it.view != null } }
        val exams = StartPath.fragment<CourseExamFragment>(page)
        // The first page holds 10 of the 12 papers.
        page.once { exams.binding.rvDiscussList.rows().size == 10 }
        // autoLoadMore asks for the next page the way a pull-up would.
        exams.binding.refreshLayout.autoLoadMore()
        StartPath.await { exams.binding.rvDiscussList.rows().size > 10 }
        // settle runs after the first growth, so any later change to the list still shows in the
        // assertion.
        StartPath.settle()
        // The two seeded papers come first, then the added ones in insertion order; twelve titles
        // in all, with none repeated.
        assertEquals(listOf("极限与连续练习", "导数单元测验") + (1..10).map { "积分测验$it" },
            exams.binding.rvDiscussList.rows().map { (it as CourseHomeworkAndExamItemBean).title })
    }

    @Test
    fun pullingUpTheCoursesHomeworkLoadsItsNextPage() {
        // 10 more homework papers of course 1 make 12: pages of 10 and 2
        repeat(10) { n ->
            store("insert", "course_papers", JsonObject().apply {
                addProperty("course_id", 1); addProperty("uniq_code", "P0003"); addProperty("title", "积分练习${n + 1}"); addProperty("type", 1)
                addProperty("stime", "2024-04-01 08:00:00"); addProperty("etime", "2030-04-30 23:59:00")
                add("classes", JsonArray().apply { add(1) }); add("submissions", JsonArray())
            })
        }
        val page = open<CourseCenterCourseDetailActivity>("keyId" to 1).once { binding.tvCourseName.text == "高等数学" }
        // Page 3 of the pager holds the homework list.
        page.binding.viewPager.currentItem = 3
        page.once { supportFragmentManager.fragments.any { it is CourseHomeworkFragment && it.view != null } }
        val homework = StartPath.fragment<CourseHomeworkFragment>(page)
        // The first page of homework holds 10 of the 12 papers.
        page.once { homework.binding.rvDiscussList.rows().size == 10 }
        homework.binding.refreshLayout.autoLoadMore()
        StartPath.await { homework.binding.rvDiscussList.rows().size > 10 }
        StartPath.settle()
        // The two seeded papers come first, then the ten added in insertion order, with none
        // repeated.
        assertEquals(listOf("极限与连续练习", "导数单元测验") + (1..10).map { "积分练习$it" },
            homework.binding.rvDiscussList.rows().map { (it as CourseHomeworkAndExamItemBean).title })
    }

    @Test
    fun theSubmittedListColoursEachReviewLabelByItsOwnRow() {
        // 王一's answers to paper 1 carry a comment (reviewed), 李二's none
        (store("byId", "course_papers", 1) as JsonObject).getAsJsonArray("submissions")[0].asJsonObject.addProperty("comment_text", "步骤清楚")
        val screen = open<CourseHomeworkOrExamDetailsActivity>("keyOpenPaperId" to 1)
        val list = Screens.rows(StartPath.fragment<CourseHomeworkOrExamCommitStatus1Fragment>(screen).binding.rvList, 2)
        // Each review label's background is a GradientDrawable, and its colour is read from the
        // drawable's own ColorStateList.
        val colours = (0..1).map { (list.getChildAt(it).findViewById<View>(R.id.tvApprovalStatus).background as GradientDrawable).color?.defaultColor }
        // The first row, the one with a comment, has color_e0e7ff; the second has color_ffe7dd.
        assertEquals(listOf(color_e0e7ff, color_ffe7dd), colours)
    }

    @Test
    fun theSubmittedListReloadedAfterARedoKeepsTheReviewFilterItShows() {
        // paper 1 as homework handed in as files: 王一's answers carry a comment (reviewed), 李二's none
        val paper = store("byId", "course_papers", 1) as JsonObject
        // type_ext 3 is the paper setting the existing comment calls handing in as files; the
        // filter and redo actions below work on it.
        paper.addProperty("type_ext", 3)
        paper.getAsJsonArray("submissions")[0].asJsonObject.addProperty("comment_text", "步骤清楚")
        val screen = open<CourseHomeworkOrExamDetailsActivity>("keyOpenPaperId" to 1)
        val submitted = StartPath.fragment<CourseHomeworkOrExamCommitStatus1Fragment>(screen)
        Screens.rows(submitted.binding.rvList, 2)
        submitted.binding.tvSelectReviewStatus.performClick()
        // DialogX menus are not Android dialogs, so the menu is taken from DialogX's list of
        // running dialogs.
        val menu = com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList()
            .filterIsInstance<com.kongzue.dialogx.dialogs.BottomMenu>().last()
        // Calls the menu's listener directly with the label at index 2, as a tap on that item
        // would.
        menu.onMenuItemClickListener.onClick(menu, "未批阅", 2)
        // With the filter applied only one row is left, so one laid-out row is awaited.
        val list = Screens.rows(submitted.binding.rvList, 1)
        assertEquals(listOf("李二"), list.rows().map { (it as HomeworkOrExamCommitStatus1ItemBean).studentName })
        // 李二 is sent back to redo; the reloaded list holds only 王一's reviewed answers
        list.getChildAt(0).findViewById<View>(R.id.tvReDo).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        // The wait ends once the reloaded list no longer holds just 李二.
        StartPath.await { list.rows().map { (it as HomeworkOrExamCommitStatus1ItemBean).studentName } != listOf("李二") }
        StartPath.settle()
        // The filter label must survive the reload.
        assertEquals("未批阅", submitted.binding.tvSelectReviewStatus.text.toString())
        // Under the kept filter no row is left.
        assertEquals(emptyList<String>(), list.rows().map { (it as HomeworkOrExamCommitStatus1ItemBean).studentName })
    }

    @Test
    fun aScoreWhoseReplyComesAfterTurningToTheNextStudentStaysWithTheStudentGraded() {
        // paper 1 as homework handed in as files: 王一 scored 85, 李二 60
        (store("byId", "course_papers", 1) as JsonObject).addProperty("type_ext", 3)
        val screen = open<CourseHomeworkOrExamDetailsActivity>("keyOpenPaperId" to 1)
        // Tapping the first submitted row opens the file-review screen on that student.
        Screens.rows(StartPath.fragment<CourseHomeworkOrExamCommitStatus1Fragment>(screen).binding.rvList, 2).getChildAt(0).performClick()
        val review = StartPath.next(TeacherReviewHomeworkFilesActivity::class.java)
        review.binding.tvPaperScore.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Enters 90 for the first student through the score dialog.
        dialog.findViewById<EditText>(com.drarero.ui.R.id.cxuiDialogInput).setText("90")
        dialog.findViewById<View>(com.drarero.ui.R.id.cxuiDialogConfirm).performClick()
        // Moves on at once, before the grade reply has been handled, which is the race this test
        // covers.
        review.binding.tvNext.performClick()
        val vm = ViewModelProvider(review)[TeacherReviewHomeworkFilesViewModel::class.java]
        // Waiting for gradeStudentsResult makes sure the late reply has come in before the scores
        // are read.
        review.once { vm.gradeStudentsResult.value?.success != null }
        // The second student's own score of 60 is still shown after the reply.
        assertEquals("60", review.binding.tvPaperScore.text.toString())
        review.binding.tvPrevious.performClick()
        // Going back shows the 90 just entered for the first student.
        assertEquals("90", review.binding.tvPaperScore.text.toString())
    }

    @Test
    fun turningToAStudentWhoHandedInNoFilesTakesAwayThePreviousStudentsFiles() {
        // paper 1 as homework handed in as files: 王一 handed in one, 李二 none
        val paper = store("byId", "course_papers", 1) as JsonObject
        paper.addProperty("type_ext", 3)
        // Gives the first submission one attachment with a path, a name and a fileType.
        paper.getAsJsonArray("submissions")[0].asJsonObject.add("attachment", JsonArray().apply {
            add(JsonObject().apply { addProperty("path", "homework/wang.pdf"); addProperty("name", "王一的作业.pdf"); addProperty("fileType", "pdf") })
        })
        val screen = open<CourseHomeworkOrExamDetailsActivity>("keyOpenPaperId" to 1)
        Screens.rows(StartPath.fragment<CourseHomeworkOrExamCommitStatus1Fragment>(screen).binding.rvList, 2).getChildAt(0).performClick()
        val review = StartPath.next(TeacherReviewHomeworkFilesActivity::class.java)
        // The file container shows only the first student's one file name.
        assertEquals(listOf("王一的作业.pdf"), StartPath.texts(review.binding.flFragmentContainer))
        review.binding.tvNext.performClick()
        // settle lets the switch to the next student finish before the container is read.
        StartPath.settle()
        // The second student handed in nothing, so no file name may remain.
        assertEquals(emptyList<String>(), StartPath.texts(review.binding.flFragmentContainer))
    }

    @Test
    fun theBatchReviewSheetShowsWhichStudentsAreTicked() {
        val screen = open<TaskDetailsActivity>("keyTaskId" to 1)
        val submitted = StartPath.fragment<TaskCommitStatus1Fragment>(screen)
        Screens.rows(submitted.binding.rvList, 2)
        // Batch review opens BatchReviewTaskFragment in the activity's fragment manager.
        submitted.binding.tvBatchReview.performClick()
        var sheet: BatchReviewTaskFragment? = null
        screen.once { sheet = supportFragmentManager.fragments.filterIsInstance<BatchReviewTaskFragment>().firstOrNull(); sheet?.view != null }
        val list = Screens.rows(sheet!!.requireView().findViewById(R.id.rvList), 2)
        // Tapping the first row ticks that student.
        list.getChildAt(0).performClick()
        // The rows are awaited again, since the tap may rebind them.
        Screens.rows(list, 2)
        // The left compound drawable of each name is read through its shadow, which records the
        // resource id it was made from.
        val icons = (0..1).map { shadowOf(list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvStudentName).compoundDrawables[0]).createdFromResId }
        // Only the tapped first row shows the ticked icon.
        assertEquals(listOf(R.mipmap.ic_item_select_1, R.mipmap.ic_item_unselect_1), icons)
    }

    @Test
    fun theBatchReviewSheetOpenAsTheScreenGoesToTheBackgroundLetsItsStateBeKept() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity::class.java).putExtra("keyTaskId", 1)
        val controller = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup()
        val submitted = StartPath.fragment<TaskCommitStatus1Fragment>(controller.get())
        Screens.rows(submitted.binding.rvList, 2)
        submitted.binding.tvBatchReview.performClick()
        // The sheet must be in the fragment manager before the state is saved.
        controller.get().once { supportFragmentManager.fragments.any { it is BatchReviewTaskFragment } }
        val saved = Bundle()
        // The screen is paused and stopped, and its state is saved into the bundle with the sheet
        // still open.
        controller.pause().stop().saveInstanceState(saved)
        // the system writes the saved state into a parcel as the screen goes to the background
        Parcel.obtain().apply { writeBundle(saved); recycle() }
    }
}
