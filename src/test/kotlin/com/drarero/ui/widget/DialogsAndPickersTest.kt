/*
 * Shows each shared dialog and picker in a themed context, taps its controls and checks what its
 * callback gets and whether it closes. Picking a code-table entry passes on its name and code and
 * closes the dialog. The input dialog returns text capped at its maximum length. The version
 * dialog's update button passes the dialog on but leaves it open. Both pickers are submitted
 * through their private submit view, with the main looper idled afterwards.
 */
package com.drarero.ui.widget

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarero.ui.pickerview.builder.OptionsPickerBuilder
import com.drarero.ui.pickerview.builder.TimePickerBuilder
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.InputTextDialog
import com.drarero.ui.widget.dialog.VersionUpdateDialog
import com.fenvonix.student.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DialogsAndPickersTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own resumed Activity.
     */
    private val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    /**
     * Wraps the activity in AppTheme so the dialogs' themed attributes resolve.
     */
    private val context = ContextThemeWrapper(activity, R.style.AppTheme)

    @Test
    fun codeTablePickHandsOnNameAndCodeAndCloses() {
        var picked = ""
        val items = listOf(CodeTableDialogManager.CodeTableItemBean("一班", "11"), CodeTableDialogManager.CodeTableItemBean("二班", "12"))
        val dialog = CodeTableDialogManager.codeTableDialog(context, "选择班级", items) { name, code -> picked = "$name/$code" }
        dialog.show()
        val list = dialog.findViewById<RecyclerView>(R.id.codeTableList)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<Any, *>
        // Calls the list's item click listener directly for position 1, the second class.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 1)
        assertEquals("二班/12", picked)
        // Picking an entry closes the dialog as well.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun inputDialogConfirmHandsOnTheTypedText() {
        var typed: String? = null
        // Caps input at four characters. The confirm callback dismisses the dialog itself, which
        // the last check relies on.
        val dialog = InputTextDialog(context).setTitleText("添加标签").setMaxInputTextSize(4)
            .setOnConfirmClick { d, text -> typed = text; d.dismiss() }
        dialog.show()
        dialog.findViewById<EditText>(R.id.cxuiDialogInput).setText("一二三四五")
        dialog.findViewById<TextView>(R.id.cxuiDialogConfirm).performClick()
        // Five characters were typed, but only the first four reach the callback.
        assertEquals("一二三四", typed)
        assertFalse(dialog.isShowing)
    }

    /** The update button hands the dialog to the screen, which opens the download; close just dismisses. */
    @Test
    fun versionDialogUpdateHandsOnAndCloseDismisses() {
        var handed: android.app.Dialog? = null
        val dialog = VersionUpdateDialog(context).setOnUpdateClick { handed = it }
        dialog.show()
        dialog.findViewById<android.view.View>(R.id.update_img).performClick()
        assertSame(dialog, handed)
        // Updating does not close the dialog; the screen that receives it decides what happens
        // next.
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.close_img).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun optionsPickerReturnsTheLinkedPick() {
        var picked = listOf<Int>()
        val picker = OptionsPickerBuilder(context) { o1, o2, o3, _ -> picked = listOf(o1, o2, o3) }
            .setTitleText("选择地址").build<String>()
        // Second-level lists are indexed by the first choice, and passing null leaves out a third
        // level.
        picker.setPicker(listOf("北京", "河北"), listOf(listOf("东城"), listOf("石家庄", "保定")), null)
        // Index 1 picks the second province, and then the second city within it.
        picker.setSelectOptions(1, 1, 0)
        picker.show()
        submit(picker)
        assertEquals(listOf(1, 1, 0), picked)
    }

    @Test
    fun timePickerNeverGivesATimeBeforeTheRangeStart() {
        // The range starts three days from now with seconds and milliseconds zeroed, so it is
        // later than the picker's default time.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 3); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        var picked: Date? = null
        val picker = TimePickerBuilder(context) { date, _ -> picked = date }
            .setRangStartData(start).setType(booleanArrayOf(true, true, true, true, true, false)).build()
        picker.show()
        submit(picker)
        // Compared in whole minutes, because seconds are hidden. Submitting with no pick made must
        // return the range start rather than an earlier time.
        assertEquals(start.timeInMillis / 60000, picked!!.time / 60000)
    }

    private fun submit(picker: com.drarero.ui.pickerview.view.BasePickerView) {
        // submitView is private in BasePickerView, so reflection reaches it.
        val field = com.drarero.ui.pickerview.view.BasePickerView::class.java.getDeclaredField("submitView")
        field.isAccessible = true
        (field.get(picker) as TextView).performClick()
        // Runs anything the submit click posted to the main looper before checking that the picker
        // has closed.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(picker.isShowing)
    }
}
