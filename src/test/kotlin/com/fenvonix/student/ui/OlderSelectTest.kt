/*
 * Walks a teacher through the book-selection screens under Robolectric: adding a textbook,
 * choosing it for the claimed course, and searching textbooks by keyword. The add flow fills the
 * form, hands a press choice back through a recorded activity result, and submits. It then waits
 * for the add-success dialog and, through its button, for the selection-success dialog. A last
 * test drives the similar-book popup directly with a listener that records selections.
 */
package com.fenvonix.student.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.fenvonix.student.R
import com.fenvonix.student.ui.bookselect.teacher.AddTextBookActivity
import com.fenvonix.student.ui.bookselect.teacher.PickerPressActivity
import com.fenvonix.student.ui.bookselect.teacher.SelectedTextbookSearchActivity
import com.fenvonix.teacher.adapter.SelectTextbookResAdapter
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.widget.dialog.AddTextBookSuccessDialog
import com.fenvonix.teacher.widget.dialog.SelectBookSuccessDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The older book-selection group: a teacher adds a textbook that the school lacks and chooses it for a claimed
 * course, through the program's component and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OlderSelectTest {

    /**
     * Bounded polling of the main looper, as in the other screen tests: at most 10 seconds, then
     * one last idle.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addedTextbookIsChosenForTheCourse() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        KVManager.put("userSchoolId", 1)
        // The class name under the app's package gives the same component as a class-based intent.
        val intent = Intent(Intent.ACTION_MAIN).setClassName("com.fenvonix.student", AddTextBookActivity::class.java.name)
            .putExtra("courseTeacherId", "2")
        val screen = Robolectric.buildActivity(AddTextBookActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.bookName).setText("线性代数学习指导")
        screen.findViewById<EditText>(R.id.bookAuthor).setText("林晓")
        screen.findViewById<EditText>(R.id.bookIsbn).setText("9787000009999")
        screen.findViewById<View>(R.id.pickerPressLayout).performClick()
        // Robolectric records the picker start without running it, so the test checks its target
        // and then feeds a result back.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PickerPressActivity::class.java.name, picker.intent.component!!.className)
        // The press id and name come back as strings under RESULT_CODE, and the form shows the
        // name at once.
        shadowOf(screen).receiveResult(picker.intent, PickerPressActivity.RESULT_CODE,
            Intent().putExtra("press_id", "1").putExtra("press_name", "青禾教育出版社"))
        assertEquals("青禾教育出版社", screen.findViewById<TextView>(R.id.bookPress).text.toString())

        screen.findViewById<View>(R.id.submitBtn).performClick()
        // Submitting adds the book through the backend, so the success dialog appears only after
        // the reply.
        idleUntil { ShadowDialog.getLatestDialog() is AddTextBookSuccessDialog }
        val added = ShadowDialog.getLatestDialog()
        assertTrue(added is AddTextBookSuccessDialog)
        // The dialog's button chooses the added book for the course, which should end in the
        // selection-success dialog.
        added.findViewById<View>(R.id.submit_btn).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is SelectBookSuccessDialog }
        assertTrue(ShadowDialog.getLatestDialog() is SelectBookSuccessDialog)
    }

    @Test
    fun textbookSearchListsTheBooksOfTheKeyword() {
        Screens.logIn()
        val screen = Screens.open(SelectedTextbookSearchActivity::class.java) { putExtra("course_teacher_id", "2") }
        // IME_ACTION_SEARCH acts like pressing search on the keyboard, which sends the typed
        // keyword.
        screen.findViewById<EditText>(R.id.edSearch).apply { setText("高等数学") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val adapter = screen.findViewById<RecyclerView>(R.id.textbookRecycle).adapter as SelectTextbookResAdapter
        // The list must hold both volumes in exactly this order.
        Screens.waitFor { adapter.data.map { it.bookName } == listOf("高等数学（上册）", "高等数学（下册）") }
    }

    @Test
    fun similarBookSelectBeforeTappingABookDoesNothing() {
        KVManager.put("login_state", true)
        val intent = Intent(Intent.ACTION_MAIN).setClassName("com.fenvonix.student", AddTextBookActivity::class.java.name)
            .putExtra("courseTeacherId", "2")
        val screen = Robolectric.buildActivity(AddTextBookActivity::class.java, intent).setup().get()
        // Set only by onSelectBook, so null at the end means no selection was reported.
        var selected: com.drarero.model.AddCustomBookItemBean? = null
        val popup = com.fenvonix.student.widget.popupwindow.AddBookPopupWindow(screen,
            object : com.fenvonix.student.widget.popupwindow.AddBookPopupWindow.PopupListener {
                override fun onContinue() {}
                override fun onDismiss() {}
                override fun onSelectBook(bean: com.drarero.model.AddCustomBookItemBean) { selected = bean }
            })
        // The list holds one book, but none has been tapped, so the select button has nothing to
        // report.
        popup.setBookList(mutableListOf(com.drarero.model.AddCustomBookItemBean("9787000000011", "高等数学（上册）", "林晓", "39.00", 1, 1)))
        popup.contentView.findViewById<View>(R.id.tvSelectBook).performClick()
        org.junit.Assert.assertNull(selected)
    }
}
