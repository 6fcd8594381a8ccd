package com.fenvonix.teacher.ui.courseresource

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.CourseResListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A screen of the program started through its Hilt base: the program's component supplies its @Inject field and
 * its view model, and the list is filled from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CourseResourceIndexActivityTest {

    @Test
    fun theComponentSuppliesTheScreenWhichListsTheBackendsResources() {
        val screen = Robolectric.buildActivity(CourseResourceIndexActivity::class.java).setup().get()
        assertNotNull(screen.pageStatisticsManager)
        val vm = ViewModelProvider(screen)[CourseResourceViewModel::class.java]

        val end = System.currentTimeMillis() + 10_000
        while (vm.bookResourceListData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val records = vm.bookResourceListData.value?.success?.records
        assertEquals(4, records?.size)
        val list = screen.binding.recyclerView
        assertEquals(records, (list.adapter as CourseResListAdapter).data)
        assertEquals(records!![0].title, list.getChildAt(0).findViewById<TextView>(R.id.resource_name).text)
    }
}
