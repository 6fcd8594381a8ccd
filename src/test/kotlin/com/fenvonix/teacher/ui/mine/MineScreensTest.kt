package com.fenvonix.teacher.ui.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fenvonix.student.R
import com.fenvonix.teacher.ui.MainV2Activity
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import com.fenvonix.teacher.ui.UserMineV2Fragment
import com.fenvonix.teacher.ui.book.paper.CxgBookIndexActivity
import com.fenvonix.teacher.ui.epub.EpubBookIndexActivity
import com.fenvonix.teacher.ui.mine.address.EditAddressActivity
import com.fenvonix.teacher.ui.mine.address.EditProfileActivity
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
import com.fenvonix.teacher.ui.mine.feedback.UserHelpActivity
import com.fenvonix.teacher.ui.mine.mall.IntegralHasBeenUsedFragment
import com.fenvonix.teacher.ui.mine.mall.IntegralMallActivity
import com.fenvonix.teacher.ui.mine.mall.UserIntegralChangeRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The user's own pages, opened with the program's component and filled from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    @Before
    fun logIn() = Screens.logIn()

    private fun TextView.str() = text.toString()

    @Test
    fun theMessageCentreListsTheTeachersMessages() {
        // rows only waits for at least 3 items and lays the list out, so the exact count is
        // checked here on its own.
        val list = Screens.rows(Screens.open(MessageCenterActivity::class.java).binding.rvMsgList, 3)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("您申请的样书已寄出", list.getChildAt(0).findViewById<TextView>(R.id.tvBookTypeName).str())
    }

    @Test
    fun theAddressPageListsTheTeachersAddresses() {
        val list = Screens.rows(Screens.open(UserAddressActivity::class.java).binding.addressRecycler, 2)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("13800000001", list.getChildAt(0).findViewById<TextView>(R.id.address_user_phone).str())
    }

    @Test
    fun theHelpPageShowsTheProblemClassesAndTheTeachersFeedback() {
        val screen = Screens.open(UserHelpActivity::class.java)
        val list = Screens.rows(screen.binding.rvProblemClassify, 3)
        assertEquals("账号与登录", list.getChildAt(0).findViewById<TextView>(R.id.question_text).str())
        assertEquals(1, screen.binding.rvFeedbackProgress.adapter!!.itemCount)
    }

    @Test
    fun thePointsMallListsTheGoodsAndTheTeachersPoints() {
        val screen = Screens.open(IntegralMallActivity::class.java)
        val list = Screens.rows(screen.binding.rvIntegralGoods, 3)
        assertEquals("120", screen.binding.tvIntegralCount.str())
        assertEquals("笔记本", list.getChildAt(0).findViewById<TextView>(R.id.tvIntegralGoodsName).str())
    }

    @Test
    fun theTaskCentreButtonsOpenTheirTasksScreens() {
        val list = Screens.rows(Screens.open(TaskCenterActivity::class.java).binding.rvDailyTask, 4)
        // Each row's button is tapped in turn, and the next activity started is taken from the
        // application's queue. This maps each task name to the screen class it started, or to null
        // if none started; with a repeated name, the last row wins.
        val opened = (0 until list.childCount).associate { n ->
            val row = list.getChildAt(n)
            row.findViewById<View>(R.id.tvTaskStake).performClick()
            row.findViewById<TextView>(R.id.tvTaskName).str() to shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
        }
        assertEquals(EpubBookIndexActivity::class.java.name, opened["浏览电子书"])
        assertEquals(CxgBookIndexActivity::class.java.name, opened["浏览推荐教材"])
    }

    @Test
    fun spentPointsShowOneMinus() {
        val screen = Screens.open(UserIntegralChangeRecordActivity::class.java)
        // The record screen's fragments are not there yet when it opens, so this waits for the
        // used-points page before reading its binding.
        Screens.waitFor { screen.supportFragmentManager.fragments.any { it is IntegralHasBeenUsedFragment } }
        val used = screen.supportFragmentManager.fragments.filterIsInstance<IntegralHasBeenUsedFragment>().first()
        val list = Screens.rows(used.binding.rvList, 1)
        assertEquals("-30", list.getChildAt(0).findViewById<TextView>(R.id.tvChangeCount).str())
    }

    /**
     * Opens the edit screen for the given address id. It returns once the detail field is filled,
     * which shows the stored address has been loaded; if the detail stays empty, waitFor fails the
     * test.
     */
    private fun editAddress(id: Int): EditAddressActivity {
        val screen = Screens.open(EditAddressActivity::class.java) { putExtra("keyAddressId", id) }
        Screens.waitFor { screen.binding.edAddressUserDetailArea.text.isNotEmpty() }
        return screen
    }

    @Test
    fun anEditedAddressIsSavedAndReadBack() {
        val screen = editAddress(2)
        screen.binding.edAddressUserDetailArea.setText("湖滨小区5栋")
        screen.findViewById<View>(R.id.top_bar_left_back).performClick()
        Screens.waitFor { screen.isFinishing }
        assertEquals("湖滨小区5栋", editAddress(2).binding.edAddressUserDetailArea.str())
    }

    @Test
    fun anAddressWithAShortPhoneNumberIsNotSent() {
        val screen = editAddress(2)
        // Ten digits, one short of the eleven in 13800000001.
        screen.binding.edAddressUserPhone.setText("1380000000")
        screen.findViewById<View>(R.id.top_bar_left_back).performClick()
        Screens.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("请完善地址信息或检查手机号", ShadowToast.getTextOfLatestToast())
        // A screen that is not finishing means the save was never sent and the page stays open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aRenameShowsOnTheProfileAndStaysAfterTheMineTabRefreshes() {
        val main = Screens.open(MainV2Activity::class.java)
        main.startActivity(Intent(main, EditProfileActivity::class.java))
        // The controller is kept so the profile can be stopped while the rename screen is in
        // front, then restarted and resumed as it would be when that screen closes.
        val profile = StartPath.nextController(EditProfileActivity::class.java)
        profile.get().binding.userNameLayout.performClick()
        val rename = StartPath.next(ChangeUserNameActivity::class.java)
        profile.pause().stop()
        rename.binding.edUserName.setText("林晓老师")
        rename.findViewById<View>(R.id.top_bar_right_ok).performClick()
        StartPath.await { rename.isFinishing }
        profile.restart().resume()
        assertEquals("林晓老师", profile.get().binding.tvUserName.str())
        StartPath.showTab(main, R.id.mine)
        val mine = StartPath.fragment<UserMineV2Fragment>(main).requireView()
        // await returns false on timeout instead of failing, so its result is asserted.
        assertTrue(StartPath.await { "林晓老师" in StartPath.texts(mine) })
        main.startActivity(Intent(main, EditProfileActivity::class.java))
        assertEquals("林晓老师", StartPath.next(EditProfileActivity::class.java).binding.tvUserName.str())
    }

    @Test
    fun anEditedTagReplacesItsOwnRowWhenATagIsAddedAboveWhileTheEditIsOnItsWay() {
        val screen = Screens.open(MessageReceiveSettingActivity::class.java)
        val list = Screens.rows(screen.binding.rvMessageTag, 2)
        val adapter = list.adapter as com.fenvonix.teacher.adapter.MessageReceiveTagAdapter
        val first = adapter.getItem(0).title
        // Calling the adapter's listener for position 1 opens the edit dialog for the second tag.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list.getChildAt(1), 1)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(com.drarero.ui.R.id.cxuiDialogInput).setText("概率论")
        dialog.findViewById<View>(com.drarero.ui.R.id.cxuiDialogConfirm).performClick()
        // a tag added at the top before the edit's answer arrives
        adapter.addData(0, com.fenvonix.student.data.bean.MessageReceiveTag("新标签", 999))
        // The success toast shows that the edit's answer has arrived after the insertion.
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == "修改成功" }
        // After the insert, the edited tag sits at index 2 and index 1 holds the former first tag.
        // The answer must replace the tag it was sent for, not whatever is now at index 1.
        assertEquals(listOf("新标签", first, "概率论"), adapter.data.map { it.title })
    }

    @Test
    fun aSecondTapOnTheCancellationCodeButtonWhileTheFirstCodeIsOnItsWaySendsNoSecondCode() {
        // The screen sends the code to the last login mobile. A last send time of 0 means no
        // countdown from an earlier send blocks the first tap.
        com.fenvonix.teacher.config.KVManager.put(com.fenvonix.teacher.config.KVManager.settingsKv, "lastLoginMobile", "13800000001")
        com.fenvonix.teacher.config.KVManager.put("userLastVCodeTime", 0L)
        val screen = Screens.open(UserCancelAuthActivity::class.java)
        val out = System.out
        val console = java.io.ByteArrayOutputStream()
        System.setOut(java.io.PrintStream(console, true))
        try {
            screen.binding.sendCodeBtn.performClick()
            screen.binding.sendCodeBtn.performClick()
            Screens.waitFor { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
            // time for a second request's answer, had one been sent
            Thread.sleep(1000)
            // Idles the main looper once more, so a late answer to a second request would be
            // handled too.
            Screens.waitFor { true }
        } finally {
            // Restores stdout and echoes what was captured, even if a wait failed.
            System.setOut(out)
            print(console)
        }
        // The number of matching lines is the number of codes sent; exactly one means the second
        // tap sent nothing.
        assertEquals(1, Regex("verification code for 13800000001:").findAll(console.toString()).count())
    }
}
