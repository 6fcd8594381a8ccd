/*
 * Checks that VideoAdaptCourseSelectTagAdapter writes each CommonTagBean's name into the row's
 * tvTagName, using the item at position 1.
 */
package com.fenvonix.teacher.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.homepage.VideoAdaptCourseSelectTagAdapter
import com.fenvonix.teacher.bean.CommonTagBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuickAdapterBindingTest {
    @Test
    fun eachRowShowsTheTagOfItsItem() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = VideoAdaptCourseSelectTagAdapter()
        // The adapter is attached to a RecyclerView with a layout manager before any data is set.
        // That same list also serves as the parent for the holder built below.
        val list = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app)
            this.adapter = adapter
        }
        adapter.setNewInstance(mutableListOf(CommonTagBean("高等数学"), CommonTagBean("线性代数")))

        // The view type is taken from the adapter for position 1, so the holder is of the kind
        // that this position binds.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)

        // Position 1 must show the second tag's text, not the first.
        assertEquals("线性代数", holder.getView<TextView>(R.id.tvTagName).text.toString())
    }
}
