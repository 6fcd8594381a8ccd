/*
 * Links a ViewPager2 to a TabLayout so each tab shows a custom TextView whose color follows its
 * selected state, and whose size and boldness switch as pages are selected. The page callback is
 * registered first and the mediator is attached after it. The callback reads each tab's custom
 * view, and only the mediator's tab configuration creates that view.
 */
package com.fenvonix.teacher.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

object TabUtils {
    /**
     * 将ViewPager2与TabLayout关联起来的常用操作
     */
    fun tabWithViewpager2Helper(
        viewPager2: ViewPager2, tabLayout: TabLayout, tabNames: List<String>,
        selectedTextSize: Float = 16f,
        unSelectedTextSize: Float = 14f
    ) {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 遍历tab来设置突出显示的效果
                for (i in 0 until tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    // Assumes every tab carries a TextView custom view, as the mediator lambda
                    // below sets; any other tab view fails this cast.
                    val tabTextView = tab?.customView as TextView
                    if (tab.position == position) {
                        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize)
                        tabTextView.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectedTextSize)
                        tabTextView.typeface = Typeface.DEFAULT
                    }
                }
            }
        })

        // The lambda runs once per adapter position, so tabNames needs at least as many entries as
        // the adapter has items.
        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            val tabTextView = TextView(tabLayout.context)
            tabTextView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tabTextView.setPadding(0, 0, 0, 0)
            // The first matching state wins: selected tabs take the first color, and the empty
            // state set matches every other tab.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected), intArrayOf()
            )
            val colors = intArrayOf(
                Color.parseColor("#FF3E6AF7"), Color.parseColor("#FF020822")
            )
            val colorStateList = ColorStateList(states, colors)
            tabTextView.text = tabNames[position]
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectedTextSize)
            tabTextView.setTextColor(colorStateList)
            tab.customView = tabTextView
        }.attach()
    }
}
