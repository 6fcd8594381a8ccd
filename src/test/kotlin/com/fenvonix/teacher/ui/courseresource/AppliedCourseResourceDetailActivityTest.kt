/*
 * Checks that AppliedCourseResourceDetailActivity.startAct, called from a plain Activity, launches
 * for a result with request code 1111 and passes the id as the apply_id string extra.
 */
package com.fenvonix.teacher.ui.courseresource

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppliedCourseResourceDetailActivityTest {
    @Test
    fun detailsAreOpenedForTheResultThatResetsTheApplyForm() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()

        AppliedCourseResourceDetailActivity.startAct(from, "7")

        // Robolectric records the launch without running it, so its intent and request code can be
        // read back.
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(1111, started.requestCode)
        assertEquals("7", started.intent.getStringExtra("apply_id"))
    }
}
