package com.fenvonix.teacher.ui.login

import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.MainV2Activity
import com.fenvonix.teacher.ui.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
        Screens.waitFor { KVManager.getBoolean("login_state") }
        assertEquals(1, KVManager.getInt("userId"))
        assertEquals(MainV2Activity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun aWrongPasswordIsRefusedAndLeavesTheTeacherLoggedOut() {
        logIn("13800000001", "guess-it")
        Screens.waitFor { ShadowToast.getLatestToast() != null }
        assertFalse(KVManager.getBoolean("login_state"))
    }

    @Test
    fun nothingIsSentUntilTheAgreementIsTicked() {
        val screen = logIn("13800000001", "lesson2024a", agreed = false)
        Screens.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())
        assertFalse(KVManager.getBoolean("login_state"))
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
