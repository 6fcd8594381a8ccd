/*
 * Checks that ActivityCollector finishes only the activities it still holds. finishAllNotThis
 * spares the activity it is given, and removeActivity takes an activity out of reach of finishAll.
 */
package com.drarero.base.utils

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityCollectorTest {
    /**
     * Builds a plain Activity and runs it through create, start and resume.
     */
    private fun started(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun finishAllNotThisKeepsOnlyTheGivenActivity() {
        val first = started()
        val current = started()
        ActivityCollector.addActivity(first)
        ActivityCollector.addActivity(current)

        // Only first is finished, and current stays collected for the finishAll below.
        ActivityCollector.finishAllNotThis(current)
        assertTrue(first.isFinishing)
        assertFalse(current.isFinishing)

        ActivityCollector.finishAll()
        assertTrue(current.isFinishing)
    }

    @Test
    fun removedActivitiesAreNotFinished() {
        val gone = started()
        ActivityCollector.addActivity(gone)
        ActivityCollector.removeActivity(gone)

        ActivityCollector.finishAll()
        // removeActivity dropped it, so finishAll never called finish on it.
        assertFalse(gone.isFinishing)
    }
}
