package com.fenvonix.teacher.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.UtilsFileProvider
import com.fenvonix.student.R
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.login.LoginActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The program's start as a user goes it, under Robolectric against the backend stand-in: the launcher's first
 * open asks for the user agreement (agreed), the welcome screen (skipped), the main screen, then signing in from
 * the digital books tab with a seeded account, which opens the main screen again, signed in.
 */
object StartPath {

    /** The main screen's tabs: menu item and name, in the pager's order. */
    val tabs = listOf(R.id.home_page to "home", R.id.digital_book to "digital-books", R.id.mine to "mine")

    fun toMain(mobile: String = "13800000001", password: String = "lesson2024a"): MainV2Activity {
        val login = toLogin()
        login.binding.edUserName.setText(mobile)
        login.binding.edPassword.setText(password)
        login.binding.cxProtocol.isChecked = true
        login.binding.btnLogin.performClick()
        return next(MainV2Activity::class.java)
    }

    /** The way to the login screen, signed out: launcher, agreement, welcome, main, the digital books tab's login. */
    fun toLogin(): LoginActivity {
        // a fresh install: the program's stores (KVManager's) outlive a test in the same test JVM
        KVManager.clearAll(KVManager.settingsKv)
        KVManager.clearAll(KVManager.defaultKv)
        // the manifest's utility provider, which the system creates as the program starts
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create()
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        val welcome = next(WelcomeActivity::class.java)
        welcome.binding.jumpText.performClick()
        val main = next(MainV2Activity::class.java)
        showTab(main, R.id.digital_book)
        fragment<DigitalBookV2Fragment>(main).binding.btnLogin.performClick()
        return next(LoginActivity::class.java)
    }

    /** Shows the tab as a tap on its menu item does, and lets its content come in. */
    fun showTab(main: MainV2Activity, item: Int) {
        main.binding.bottomNav.selectedItemId = item
        settle()
    }

    inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().first()

    /** Opens the screen the next started intent names, once one of that type is started; fails when none is. */
    fun <A : Activity> next(type: Class<A>): A = nextController(type).get()

    /** The same, with the screen's controller, to take it on through its life (stopped, restarted). */
    fun <A : Activity> nextController(type: Class<A>): ActivityController<A> {
        var intent: Intent? = null
        val found = await {
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (started?.component?.className == type.name) intent = started
            intent != null
        }
        check(found) { "no tap started ${type.simpleName}" }
        return Robolectric.buildActivity(type, intent).setup().also { settle() }
    }

    /** Runs the main thread (its clock moving on) until the condition holds; the stand-in answers on other threads. */
    fun await(timeoutMs: Long = 20_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Lets requests in flight come back and the screen draw them. */
    fun settle() {
        await(1_500) { false }
    }

    /** Every text the view shows, its children's included. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
