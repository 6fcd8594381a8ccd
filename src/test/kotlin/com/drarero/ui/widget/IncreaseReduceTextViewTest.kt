/*
 * Checks that the count buttons change the number only after setHasFocus(true), and never past the
 * set minimum and maximum. The add and subtract callbacks fire before the value moves, and
 * onNumberChange fires only when it does move.
 */
package com.drarero.ui.widget

import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IncreaseReduceTextViewTest {

    @Test
    fun buttonsMoveTheCountWithinItsBoundsOnlyWhileEditable() {
        val view = IncreaseReduceTextView(RuntimeEnvironment.getApplication())
        // Child 0 is taken as the reduce button and child 2 as the increase button, so this test
        // depends on that child order.
        val (reduce, increase) = (view as ViewGroup).getChildAt(0) to view.getChildAt(2)
        val events = mutableListOf<String>()
        view.setMinNumber(1)
        view.setMaxNumber(2)
        view.setNumber(1)
        view.setOnNumberChangeListener(object : IncreaseReduceTextView.OnNumberChangeListener {
            override fun addNumber() { events += "add at ${view.number}" }
            override fun subtractNumber() { events += "subtract at ${view.number}" }
            override fun onNumberChange(number: Int) { events += "now $number" }
        })
        increase.performClick()
        assertEquals(1, view.number)
        view.setHasFocus(true)
        increase.performClick()
        increase.performClick()
        reduce.performClick()
        reduce.performClick()
        assertEquals(1, view.number)
        // With min 1 and max 2: up from 1 gives 2, up again stays at 2, down gives 1, and down
        // again stays at 1. The clamped clicks log only their callback.
        assertEquals(
            listOf("add at 1", "now 2", "add at 2", "subtract at 2", "now 1", "subtract at 1"),
            events
        )
    }
}
