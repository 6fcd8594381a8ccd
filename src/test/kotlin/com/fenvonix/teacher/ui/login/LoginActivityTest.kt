/*
 * Covers password and SMS login, resending refused codes, registration and the school search on
 * the teacher screens. Password logins go through logIn, which fills the form, sets the agreement
 * box and clicks. Each test then waits on KVManager state, a toast or the next activity. SMS codes
 * are taken from System.out while the request is sent, because the server prints them there. Every
 * test starts with login_state false from the @Before method.
 */
package com.fenvonix.teacher.ui.login

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarero.model.SchoolItemBean
import com.fenvonix.student.R
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.SelectSchoolActivity
import com.fenvonix.teacher.ui.MainV2Activity
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import com.fenvonix.teacher.ui.UserMineV2Fragment
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The teacher's login screen, with the program's component, against the backend stand-in's seeded accounts. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun loggedOut() = KVManager.put("login_state", false)

    /**
     * agreed defaults to true, and passing false leaves the protocol box unticked. The screen is
     * returned so callers can check what it started.
     */
    private fun logIn(mobile: String, password: String, agreed: Boolean = true): LoginActivity {
        val screen = Screens.open(LoginActivity::class.java)
        screen.binding.edUserName.setText(mobile)
        screen.binding.edPassword.setText(password)
        screen.binding.cxProtocol.isChecked = agreed
        screen.binding.btnLogin.performClick()
        return screen
    }

    @Test
    fun aSeededTeacherLogsInAndReachesTheMainScreen() {
        val screen = logIn("13800000001", "lesson2024a")
        // Waits for the login state before checking userId and the launched activity.
        Screens.waitFor { KVManager.getBoolean("login_state") }
        assertEquals(1, KVManager.getInt("userId"))
        assertEquals(MainV2Activity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun aWrongPasswordIsRefusedAndLeavesTheTeacherLoggedOut() {
        logIn("13800000001", "guess-it")
        // Any toast will do here; the check is that login_state stays false.
        Screens.waitFor { ShadowToast.getLatestToast() != null }
        assertFalse(KVManager.getBoolean("login_state"))
    }

    @Test
    fun nothingIsSentUntilTheAgreementIsTicked() {
        val screen = logIn("13800000001", "lesson2024a", agreed = false)
        Screens.waitFor { ShadowToast.getLatestToast() != null }
        // The toast appears, login_state is unchanged and no activity is started, so the login
        // stops at the unticked box.
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())
        assertFalse(KVManager.getBoolean("login_state"))
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aCodeRequestTheServerRefusesCanBeSentAgain() {
        val screen = Screens.open(ResetPhoneActivity::class.java)
        screen.binding.edPhoneNumber.setText("21234567890")
        screen.binding.tvCountDown.performClick()
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == "手机号格式不正确" }
        // Counts the toasts so far. A second click must show one more, which shows the button
        // still sends after the refusal.
        val shown = ShadowToast.shownToastCount()
        screen.binding.tvCountDown.performClick()
        Screens.waitFor { ShadowToast.shownToastCount() > shown }
    }

    /** The code the backend stand-in prints on its console for [mobile] while [send] asks for one. */
    private fun smsCode(mobile: String, send: () -> Unit): String {
        // System.out is swapped for a stream into a buffer while send runs, and restored in
        // finally even if the wait fails. Autoflush is on, so each println reaches the buffer at
        // once.
        val out = System.out
        val console = ByteArrayOutputStream()
        System.setOut(PrintStream(console, true))
        // Matches six digits after the mobile, with the mobile inserted into the pattern as it
        // stands.
        val code = Regex("verification code for $mobile: (\\d{6})")
        try {
            send()
            StartPath.await { code.containsMatchIn(console.toString()) }
        } finally {
            System.setOut(out)
            // After restoring, the captured text is printed to the real console so it still shows
            // in the test output.
            print(console)
        }
        // groupValues[1] holds the digits alone: a line ending "verification code for 13800000003:
        // 123456" gives 123456.
        return code.find(console.toString())!!.groupValues[1]
    }

    @Test
    fun aTeacherLogsInWithTheSmsCodeSheAsksForThroughTheCaptcha() {
        val login = StartPath.toLogin()
        login.binding.tvVCodeLogin.performClick()
        // Lets the switch to the SMS fragment finish before the fragment is looked up.
        StartPath.settle()
        val sms = StartPath.fragment<LoginByMobileWithAuthCodeFragment>(login).binding
        sms.edUserName.setText("13800000003")
        val code = smsCode("13800000003") { sms.tvCountDown.performClick() }
        sms.edVerifyCode.setText(code)
        sms.cxProtocol.isChecked = true
        sms.btnLogin.performClick()
        StartPath.next(MainV2Activity::class.java)
        // Logging in with the code for 13800000003 signs in user 3.
        assertEquals(3, KVManager.getInt("userId"))
    }

    @Test
    fun aCodeRequestTheServerRefusesOnTheSmsLoginCanBeSentAgain() {
        val login = StartPath.toLogin()
        login.binding.tvVCodeLogin.performClick()
        StartPath.settle()
        val sms = StartPath.fragment<LoginByMobileWithAuthCodeFragment>(login).binding
        sms.edUserName.setText("21234567890")
        sms.tvCountDown.performClick()
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == "发送验证码失败,请稍后" }
        // The same resend check as on the reset screen, here after the SMS login's failure toast.
        val shown = ShadowToast.shownToastCount()
        sms.tvCountDown.performClick()
        Screens.waitFor { ShadowToast.shownToastCount() > shown }
    }

    @Test
    fun aNewTeacherRegistersWithAnSmsCodeAndLogsIn() {
        val login = StartPath.toLogin()
        login.binding.tvRegister.performClick()
        // Registration goes through two screens: the code step, then the password step.
        val phone = StartPath.next(GetPhoneCodeActivity::class.java).binding
        phone.edPhoneNumber.setText("13900000009")
        phone.edVerifyCode.setText(smsCode("13900000009") { phone.tvCountDown.performClick() })
        phone.btnNextStep.performClick()
        val password = StartPath.next(SetPasswordActivity::class.java)
        password.binding.edPassword.setText("newteach2024")
        password.binding.edAgainPassword.setText("newteach2024")
        password.binding.btnNextStep.performClick()
        // Waits for the password screen to finish, then logs in on the login screen that stayed
        // underneath.
        StartPath.await { password.isFinishing }
        login.binding.edUserName.setText("13900000009")
        login.binding.edPassword.setText("newteach2024")
        login.binding.cxProtocol.isChecked = true
        login.binding.btnLogin.performClick()
        val main = StartPath.next(MainV2Activity::class.java)
        // After login the mobile is kept under lastLoginMobile in the settings store.
        assertEquals("13900000009", KVManager.getString(KVManager.settingsKv, "lastLoginMobile", ""))
        assertTrue(KVManager.getBoolean("login_state"))
        // not certified before her certification is sent
        StartPath.showTab(main, R.id.mine)
        val badge = StartPath.fragment<UserMineV2Fragment>(main).requireView().findViewById<TextView>(R.id.tvUserSgsStake)
        StartPath.await { badge.text.isNotEmpty() }
        assertEquals("未认证 >", badge.text.toString())
    }

    @Test
    fun theSchoolPickerListsOnlyTheSchoolsTheSearchNames() {
        val picker = Screens.open(SelectSchoolActivity::class.java)
        // Reads the names from the adapter on each call, so every await sees the current list.
        val names = { (picker.binding.rvList.adapter as BaseQuickAdapter<*, *>).data.map { (it as SchoolItemBean).schoolName } }
        StartPath.await { names().size == 3 }
        // The search narrows three schools to one.
        picker.binding.edSearch.setText("东湖")
        StartPath.await { names().size == 1 }
        assertEquals(listOf("东湖师范学院"), names())
    }
}
