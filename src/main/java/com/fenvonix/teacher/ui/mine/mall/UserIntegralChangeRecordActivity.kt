/*
 * Shows a user's integral change records as two swipeable fragment pages, with a tab strip kept in
 * step by TabLayoutMediator. The mediator gives each tab a plain TextView whose color follows the
 * tab's selected state. A page-change callback then restyles those same TextViews by size and
 * weight, so both depend on that custom view. The adapter must be set before the mediator is
 * attached, because attach reads the adapter to create the tabs.
 */
package com.fenvonix.teacher.ui.mine.mall

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityUserIntegralChengeRecordBinding
import com.fenvonix.student.databinding.FragmentIntegralListBinding
import com.drarero.base.binding.BaseBindingActivity
import com.drarero.base.binding.BaseBindingFragment
import com.drarero.base.ext.sp16
import com.drarero.base.ext.sp18
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.dylanc.longan.getCompatColor
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserIntegralChangeRecordActivity : Hilt_UserIntegralChangeRecordActivity<ActivityUserIntegralChengeRecordBinding>() {
    /**
     * Built lazily on first use by the adapter; list order fixes page order, so each fragment's
     * index must match its label in tabName.
     */
    private val fragments: List<BaseBindingFragment<FragmentIntegralListBinding>> by lazy {
        listOf(
            IntegralHaveObtainedFragment.newInstance(),
            IntegralHasBeenUsedFragment.newInstance()
        )
    }

    private val fragmentAdapter by lazy {
        FragmentPagerAdapter(this@UserIntegralChangeRecordActivity, fragments)
    }

    /**
     * Read by position in the mediator, so it needs one entry per fragment; a shorter list would
     * throw on tabName[position].
     */
    private val tabName = listOf("已获得", "已使用")

    override fun startObserve() {

    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "积分变化记录"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.setCurrentItem(0)
        // A limit equal to the page count, here 2, keeps both fragments created while off screen
        // instead of letting them be destroyed.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Walks every tab, enlarging and bolding the one at the selected position and
                // resetting the rest; it relies on each tab holding the TextView set by the
                // mediator, and does nothing while the tab strip is still empty.
                for (j in 0 until binding.tabLayout.tabCount) {
                    val tab = binding.tabLayout.getTabAt(j)!!
                    val txView = tab.customView as TextView?
                    if (tab.position == position) {
                        //选中当前页的样式
                        txView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp18.toFloat())
                        txView.setTypeface(Typeface.DEFAULT_BOLD)
                    } else {
                        //其他页的样式
                        txView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp16.toFloat())
                        txView.setTypeface(Typeface.DEFAULT)
                    }
                }
            }
        })
        // Without the indicator, text color and size are the only signs of the selected tab.
        binding.tabLayout.setSelectedTabIndicator(null)
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            val view = TextView(context).apply {
                maxLines = 1
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(0, 0, 0, 0)
            }
            // States are matched in order: a selected tab hits the first entry and gets the theme
            // color, while the empty array matches any tab, so it must stay last as the black_99
            // fallback.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )
            val colors = intArrayOf(
                getCompatColor(context, R.color.app_color_main_theme),
                getCompatColor(
                    context,
                    com.drarero.core.ui.R.color.black_99
                )
            )
            val colorStateList = ColorStateList(states, colors)
            view.text = tabName[position]
            // Every tab starts at the unselected size; the page callback enlarges the current one
            // once a page is selected.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp16.toFloat())
            view.setTextColor(colorStateList)
            tab.customView = view
        }.attach()
    }
}
