/*
 * Hosts four collection lists (textbooks, course resources, online courses, e-books) in a
 * ViewPager2 linked to a TabLayout. Tab titles are taken from tabName by page index, so fragments
 * and tabName must keep the same length and order. TabLayoutMediator gives each tab a custom
 * TextView whose colour follows the selected state. The page-change callback makes the selected
 * tab's text larger and bold and resets the others. Because the indicator is removed, this text
 * styling is the only selection marker.
 */
package com.fenvonix.teacher.ui.mine.collect

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityUserCollectBinding
import com.drarero.base.binding.BaseBindingActivity
import com.drarero.base.ext.sp16
import com.drarero.base.ext.sp18
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.drarero.feature.epub.ui.UserCollectEpubBookFragment
import com.dylanc.longan.getCompatColor
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserCollectActivity : Hilt_UserCollectActivity<ActivityUserCollectBinding>() {
    private val fragments by lazy {
        listOf<Fragment>(CollectBookFragment.newInstance(), CollectResourceFragment.newInstance(), CollectOnlineFragment.newInstance(),
            UserCollectEpubBookFragment.newInstance())
    }

    private val tabName by lazy {
        listOf("教材", "课程资源", "在线课程","电子书")
    }

    private val fragmentAdapter by lazy {
        FragmentPagerAdapter(this, fragments)
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.setCurrentItem(0)
        // Setting the limit to the page count keeps all four fragments alive, so switching tabs
        // does not rebuild them and lose their loaded lists.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (index in 0 until binding.tabLayout.tabCount) {
                    // Assumes each tab's customView is a TextView, as set by the mediator below; a
                    // tab without one would throw here.
                    val tab = binding.tabLayout.getTabAt(index)!!
                    val tabView = tab.customView as TextView
                    if (tab.position == position) {
                        // sp18 and sp16 are passed with COMPLEX_UNIT_PX, so they are applied as
                        // pixel sizes.
                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp18)
                        tabView.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp16)
                        tabView.typeface = Typeface.DEFAULT
                    }
                }
            }
        })
        binding.tabLayout.setSelectedTabIndicator(null)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabTextView = context.let { TextView(it) }
            tabTextView.maxLines = 1
            tabTextView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tabTextView.setPadding(0, 0, 0, 0)
            // ColorStateList uses the first state set that matches; the empty set matches
            // anything, so it must stay last as the unselected fallback.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )
            val colors = intArrayOf(
                context.getCompatColor(R.color.app_color_main_theme),
                context.getCompatColor(com.drarero.core.ui.R.color.black_99)
            )
            val colorStateList = ColorStateList(states, colors)
            // position indexes tabName directly, so each fragment needs a matching title at the
            // same index.
            tabTextView.text = tabName[position]
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp16)
            tabTextView.setTextColor(colorStateList)
            tab.customView = tabTextView
        }.attach()
    }

    override fun startObserve() {

    }
}
