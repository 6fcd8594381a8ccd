/*
 * Shows a back button, a pager of collection fragments and a tab strip with one custom TextView
 * per page, where the pages and tab labels depend on roleType: four when it equals 1, otherwise
 * two. mOnCreate fills fragments and tabName first, then gives fragments to the lazily built
 * adapter, then links the pager to the tabs. The selected tab is marked by text alone: the
 * indicator is removed, color comes from a selected-state list, and a page callback switches size
 * and weight.
 */
package com.fenvonix.student.ui.activity.mine

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.databinding.ActivityUserCollectBinding
import com.google.android.material.tabs.TabLayoutMediator

class UserCollectActivity : BaseBindingActivity<ActivityUserCollectBinding>() {

    /**
     * Built on first access from fragments, so fragments must be assigned before anything reads
     * this property; the first read is the adapter assignment in mOnCreate.
     */
    private val fragmentAdapter by lazy {
        FragmentPagerAdapter(this, fragments)
    }

    private lateinit var fragments: List<Fragment>

    private lateinit var tabName: List<String>

    override fun activityName() = "我的收藏"

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }


        // Must keep the same order and length as tabName, because the mediator labels tab i with
        // tabName[i].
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
                CollectEbookFragment.newInstance()
            )
        }

        tabName = if (roleType == 1) {
            listOf("教材", "课程资源", "在线课程", "电子书")
        } else {
            listOf("在线课程", "电子书")
        }

        binding.viewPager.run {
            adapter = fragmentAdapter
            currentItem = 0
            // A limit equal to the page count keeps every page created while it is off screen, so
            // switching tabs does not rebuild them.
            offscreenPageLimit = fragments.size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    //更新 Tab字体大小和粗细
                    val size = binding.tabLayout.tabCount
                    // Sizes are converted from dp to whole pixels: at density 2.75, 18 gives 49.5,
                    // truncated to 49 px, and 16 gives 44 px. If this runs before the mediator has
                    // added tabs, tabCount is 0 and nothing changes.
                    for (i in 0 until size) {
                        val tab = binding.tabLayout.getTabAt(i)!!
                        // The cast holds because every tab's customView is the TextView set in the
                        // mediator below.
                        val txt = tab.customView as TextView
                        if (tab.position == position) {
                            txt.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                (18 * resources.displayMetrics.density).toInt().toFloat()
                            )
                            txt.typeface = Typeface.DEFAULT_BOLD
                        } else {
                            txt.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                (16 * resources.displayMetrics.density).toInt().toFloat()
                            )
                            txt.typeface = Typeface.DEFAULT
                        }
                    }
                }
            })
        }
        binding.tabLayout.setSelectedTabIndicator(null)

        TabLayoutMediator(binding.tabLayout, binding.viewPager)
        { tab, position ->
            val view = TextView(context).apply {
                maxLines = 1
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                setPadding(0, 0, 0, 0)
                // The selected state set comes first because the first matching set wins; the
                // empty set matches every other state and gives the grey color.
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.app_color_main_theme),
                        ContextCompat.getColor(context, R.color.black_99)
                    )
                )
                text = tabName[position]
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (16 * resources.displayMetrics.density).toInt().toFloat()
                )
                setTextColor(colorStateList)
            }
            tab.customView = view
        }.attach()
    }
}
