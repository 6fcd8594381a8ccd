/*
 * Signs in through Login2Activity twice in one screen, first with a wrong password and then with
 * the right one. After each click the test polls the main looper until the async result shows up,
 * either as a toast or as KVManager's login_state flag. It then checks the stored user id and the
 * next activity that was started.
 */
package com.fenvonix.student.ui

import android.os.Looper
import com.fenvonix.student.ui.activity.login.Login2Activity
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.MainV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The older login screen, started with the program's component, signing in against the backend stand-in's seeded
 * teacher: a wrong password is refused with the server's message, the right one opens the program's main screen.
 */
@RunWith(RobolectricTestRunner::class)
class OlderLoginTest {

    /**
     * Polls for up to 10_000 ms. Each round idles the main looper, so responses posted back to it
     * are delivered, then sleeps 10 ms to let background threads run.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle after the loop runs anything posted as the condition turned true. On
        // timeout the helper returns quietly and leaves the failure to the assertion that follows.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun passwordSignInOfTheSeededTeacherReachesTheMainScreen() {
        // Starts logged out, so the login_state checks below show what the clicks changed.
        KVManager.put("login_state", false)
        val screen = Robolectric.buildActivity(Login2Activity::class.java).setup().get()
        screen.binding.edUserName.setText("13800000001")
        screen.binding.cxProtocol.isChecked = true

        screen.binding.edPassword.setText("guess-it")
        // Sign-in with the wrong password comes first, so the refusal is checked before any login
        // state is stored.
        screen.binding.btnLogin.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        // A refusal must come with a non-empty message, and login_state must stay false.
        assertFalse(ShadowToast.getTextOfLatestToast().isNullOrEmpty())
        assertFalse(KVManager.getBoolean("login_state"))

        // Same screen and user name, now with the seeded teacher's password.
        screen.binding.edPassword.setText("lesson2024a")
        screen.binding.btnLogin.performClick()
        idleUntil { KVManager.getBoolean("login_state") }
        // The default of 0 makes the check fail if no userId was stored at all.
        assertEquals(1, KVManager.getInt("userId", 0))
        // The only started activity expected on success is MainV2Activity, checked by component
        // class name.
        assertEquals(MainV2Activity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
