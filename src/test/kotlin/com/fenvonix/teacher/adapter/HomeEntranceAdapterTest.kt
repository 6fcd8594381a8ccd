/*
 * Binds the second of two entrances into a holder that the adapter creates, then checks two
 * things: the row shows that entrance's name, and a tap on the row's root passes that same
 * entrance object to the click callback.
 */
package com.fenvonix.teacher.adapter

import android.widget.FrameLayout
import com.fenvonix.teacher.data.bean.FunctionEntranceFiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeEntranceAdapterTest {
    @Test
    fun aRowShowsItsEntranceAndATapHandsTheEntranceOn() {
        val adapter = HomeEntranceAdapter()
        val entrances = listOf(
            FunctionEntranceFiveData("免费样书", android.R.drawable.ic_menu_agenda),
            FunctionEntranceFiveData("出版社", android.R.drawable.ic_menu_gallery)
        )
        adapter.submitList(entrances)
        var tapped: FunctionEntranceFiveData? = null
        adapter.setOnItemClick { tapped = it }

        // The holder is created and bound by hand on a bare FrameLayout, so no RecyclerView or
        // layout pass is needed.
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.bindViewHolder(holder, 1)
        holder.binding.root.performClick()

        assertEquals("出版社", holder.binding.tvEntranceName.text.toString())
        // Equality with entrances[1] shows the callback got the item at the bound position, not
        // the first one.
        assertEquals(entrances[1], tapped)
    }
}
