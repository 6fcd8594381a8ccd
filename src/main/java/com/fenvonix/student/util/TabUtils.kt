/*
 * Links a ViewPager2 to a TabLayout and gives every tab a custom TextView. TabLayoutMediator
 * builds each tab's TextView from tabNames, with a blue selected color and a dark default. The
 * page callback then makes the label of the current page bold and larger and resets the others. It
 * relies on every tab having a TextView as its custom view, which the mediator provides.
 */
package com.fenvonix.student.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

object TabUtils {
    /**
     * 将viewpager2的滑动与tab切换联系起来
     * @param viewPager2    viewpager2
     * @param tabLayout     tabLayout
     * @param tabNames      tab选项卡名称
     * @param selectedTextSize 选中状态下的字体大小
     * @param unSelectedTextSize 未选中状态下的字体大小
     */
    fun tabWithViewpager2Helper(
        viewPager2: ViewPager2,
        tabLayout: TabLayout,
        tabNames: List<String>,
        selectedTextSize: Float = 16f,
        unSelectedTextSize: Float = 14f
    ) {

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The loop goes over every tab on each page change, so a tab left bold by an
                // earlier selection is reset.
                for (i in 0 until tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    // A tab whose custom view is not a TextView throws here, so tabs must come
                    // from the mediator below.
                    val tabTextView = tab?.customView as TextView
                    if (tab!!.position == position) {
                        tabTextView.textSize = selectedTextSize
                        tabTextView.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        tabTextView.textSize = unSelectedTextSize
                        tabTextView.typeface = Typeface.DEFAULT
                    }
                }
            }
        })

        TabLayoutMediator(tabLayout, viewPager2) { tab: TabLayout.Tab, position: Int ->
            val view = TextView(tabLayout.context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            view.layoutParams = layoutParams
            view.setPadding(0, 0, 0, 0)

            // Lists are matched in order, so the selected state comes first and the empty array
            // matches any other state.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )

            val colors = intArrayOf(
                Color.parseColor("#FF3E6AF7"),
                Color.parseColor("#FF020822")
            )
            val colorstateList = ColorStateList(states, colors)

            // tabNames needs at least as many entries as the adapter has pages, or this index
            // throws.
            view.text = tabNames[position]
            // Every tab starts at the unselected size, and the page callback enlarges the selected
            // one.
            view.textSize = unSelectedTextSize
            view.setTextColor(colorstateList)
            tab.customView = view
        }.attach()
    }
}
