/*
 * Shows the user's collections as swipeable pages under a row of text tabs. Role type 1 gets four
 * pages and every other role gets two. The tab titles sit in a parallel list that must match the
 * fragment list in length and order. The pager adapter is built lazily from the fragment list, the
 * mediator fills each tab with a custom TextView coloured by selection state, and a page-change
 * callback changes those TextViews' size and weight. The tab indicator is removed, so colour, size
 * and weight are the only cues that a tab is selected.
 */
package com.fenvonix.student.activity.mine

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.fenvonix.student.R
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.databinding.ActivityUserCollectBinding
import com.fenvonix.student.fragment.mine.CollectBookFragment
import com.fenvonix.student.fragment.mine.CollectEbookFragment
import com.fenvonix.student.fragment.mine.CollectOnlineFragment
import com.fenvonix.student.fragment.mine.CollectResourceFragment
import com.fenvonix.student.mvvm.adapter.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 个人中心我的收藏页
 */
class UserCollectActivity : BaseBindingActivity<ActivityUserCollectBinding>() {

    /**
     * Assigned in mOnCreate before anything reads it; the lazy adapter below depends on that
     * order.
     */
    private lateinit var fragments: List<Fragment>
    /**
     * Indexed by tab position in the mediator, so it must line up with fragments entry for entry,
     * or a tab gets the wrong title or the lookup goes out of range.
     */
    private lateinit var tabName: List<String>

    /**
     * Built on first access, which is the adapter assignment after fragments is set; reading it
     * any earlier would throw because the lateinit list is still uninitialized.
     */
    private val fragmentAdapter: FragmentPagerAdapter by lazy {
        FragmentPagerAdapter(this, fragments)
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        //老师
        fragments = if (roleType == 1) {
            listOf(
                CollectBookFragment.newInstance(),
                CollectResourceFragment.newInstance(),
                CollectOnlineFragment.newInstance(),
                CollectEbookFragment.newInstance()
            )
        } else {
            listOf(
                CollectOnlineFragment.newInstance(),
                CollectEbookFragment.newInstance(),
            )
        }

        tabName = if (roleType == 1) {
            listOf("教材", "课程资源", "在线课程", "电子书")
        } else {
            listOf("在线课程", "电子书")
        }

        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.setCurrentItem(0)
        // Sized to the page count, e.g. 4 for role 1, so no page is dropped and recreated when the
        // user switches tabs.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Walks every tab and styles the one at the selected position as 18dp bold and the
            // rest as 16dp normal. The cast assumes each tab's customView is the TextView set by
            // the mediator below.
            override fun onPageSelected(position: Int) {
                val tabCount = binding.tabLayout.tabCount
                for (index in 0 until tabCount) {
                    val tab = binding.tabLayout.getTabAt(index)!!
                    val item = tab.customView as TextView

                    if (tab.position == position) {

                        // Converts dp to whole pixels by truncation: with density 2.75, 18 × 2.75
                        // = 49.5 becomes 49px, and the 16dp size becomes 44px.
                        item.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            (18 * context.resources.displayMetrics.density).toInt().toFloat()
                        )

                        item.typeface = Typeface.DEFAULT_BOLD

                    } else {

                        item.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            (16 * context.resources.displayMetrics.density).toInt().toFloat()
                        )
                        item.typeface = Typeface.DEFAULT
                    }
                }
            }
        })

        // With no indicator, only the text styling marks the selected tab.
        binding.tabLayout.setSelectedTabIndicator(null)
        val mediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
                //为TabLayout添加标签
                val item = TextView(context)
                item.maxLines = 1
                item.layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                item.setPadding(0, 0, 0, 0)
                // The selected state is listed first because the empty state set matches every
                // view; in the other order, tabs would always show black_99.
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(
                        ContextCompat.getColor(context, R.color.app_color_main_theme),
                        ContextCompat.getColor(context, R.color.black_99)
                    )
                )

                item.text = tabName[position]
                // Every tab starts at the unselected 16dp size; the page callback enlarges the
                // selected one.
                item.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (16 * context.resources.displayMetrics.density).toInt().toFloat()
                )
                item.setTextColor(colorStateList)

                tab.customView = item
            }
        //需要将TabLayout与ViewPager2关联起来
        mediator.attach()

    }

    override fun activityName(): String {
        return "我的收藏"
    }
}
