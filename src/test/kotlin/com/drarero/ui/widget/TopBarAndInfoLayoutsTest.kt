/*
 * Exercises the top bar and info-row widgets directly, checks how one screen lays out the bar, and
 * inflates every layout resource that names a view from either widget package. Views are built on
 * an AppTheme-wrapped context so their theme attributes resolve.
 */
package com.drarero.ui.widget

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.drarero.ui.widget.custom.CxInfoInputLayout
import com.drarero.ui.widget.topbar.TopBar
import com.fenvonix.student.R
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.booklist.UserBookListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TopBarAndInfoLayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun backClickRunsTheHandlerAndTitleShows() {
        val bar = TopBar(context)
        var backs = 0
        bar.setLeftBackImgClick { backs++ }
        bar.title = "教材详情"
        bar.addLeftBackImgButton().performClick()
        assertEquals(1, backs)
        // Repeated calls return the one back button rather than adding another.
        assertSame(bar.addLeftBackImgButton(), bar.addLeftBackImgButton())
        assertEquals("教材详情", bar.centerText.text.toString())
        assertEquals("教材详情", bar.getTitle().toString())
        val share = bar.addRightTextView(R.id.top_bar_right_share, "分享")
        // The right text view is found by the id passed in, so the bar keeps the id it was given.
        assertSame(share, bar.findViewById(R.id.top_bar_right_share))
    }

    /** "我的书单" lays its bar out wrap_content: the bar keeps its own height and the lists get the rest. */
    @Test
    fun aWrapContentBarKeepsItsOwnHeightOnItsScreen() {
        Screens.logIn()
        val screen = Screens.open(UserBookListActivity::class.java)
        val bar = screen.binding.topBar
        assertEquals(bar.minimumHeight, bar.height)
        assertTrue(screen.binding.viewPager.height > bar.height)
    }

    @Test
    fun infoRowTypesUntilItBecomesAChooser() {
        val row = CxInfoInputLayout(context)
        row.setItemDetails("张三")
        assertEquals("张三", row.getDetailsText())
        assertTrue(row.getIsEdit())
        var clicked: CxInfoInputLayout? = null
        // Once a click handler is set and the row is clicked, the handler receives the row itself
        // and the row no longer reports itself as editable.
        row.setClick { clicked = it }
        row.performClick()
        assertSame(row, clicked)
        assertFalse(row.getIsEdit())
        row.setIsRequired(true)
        assertTrue(row.required)
        row.clearText()
        assertEquals("", row.detailsText)
    }

    /** Every layout that names one of these views inflates, once all its views are in the build. */
    @Test
    fun layoutsNamingTheseViewsInflate() {
        // Matches an opening tag whose class lives under either widget package; layouts without
        // one are skipped.
        val tag = Regex("<((com\\.drarero\\.ui|com\\.fenvonix\\.cxui)\\.[\\w.]+)")
        // Matches any tag written as a dotted class name, so each view class a layout uses can be
        // checked for loading.
        val anyView = Regex("<([a-z]+(\\.[\\w]+)+)[\\s>/]")
        var inflated = 0
        // The path is relative to the test's working directory; sorting fixes the order so
        // failures repeat the same way.
        File("../src/main/res/layout").listFiles()!!.sorted().forEach { file ->
            val xml = file.readText()
            if (!tag.containsMatchIn(xml)) return@forEach
            // If Class.forName fails for any class the layout names, the layout is skipped.
            val loadable = anyView.findAll(xml).all { runCatching { Class.forName(it.groupValues[1]) }.isSuccess }
            if (!loadable) return@forEach
            val id = context.resources.getIdentifier(file.nameWithoutExtension, "layout", context.packageName)
            // The FrameLayout parent lets the root's layout parameters resolve; false keeps the
            // result detached.
            LayoutInflater.from(context).inflate(id, FrameLayout(context), false)
            inflated++
        }
        // Fails when every layout was skipped, so the test cannot pass by inflating nothing.
        assertTrue("no layout inflated", inflated > 0)
    }
}
