/*
 * Shows a two-page pager of points-record lists, one for points obtained and one for points used,
 * under a tab strip whose tabs are custom TextViews. TabLayoutMediator links the pager and the tab
 * layout, and builds each tab view from tabName and a selected/unselected color list. A
 * page-change callback then resizes the text of every tab and bolds the current one. Fragments and
 * tabName are indexed by the same position, so their order must match.
 */
package com.fenvonix.student.ui.activity.mine

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.base.activity.BaseVmActivity
import com.fenvonix.student.base.fragment.BaseVmFragment
import com.fenvonix.student.databinding.ActivityUserIntegralChengeRecordBinding
import com.fenvonix.student.databinding.FragmentIntegralListBinding
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserIntegralChangeRecordActivity : Hilt_UserIntegralChangeRecordActivity<ActivityUserIntegralChengeRecordBinding>() {

    /**
     * The list order fixes the page positions, and the same positions index tabName. It is created
     * lazily, on first use by fragmentAdapter or offscreenPageLimit.
     */
    private val fragments: List<BaseVmFragment<FragmentIntegralListBinding>> by lazy {
        listOf(
            IntegralHaveObtainedFragment.newInstance(),
            IntegralHasBeenUsedFragment.newInstance(),
        )
    }
    /**
     * tabName needs at least as many entries as fragments, or tabName[position] in the mediator
     * throws.
     */
    private val tabName = listOf("已获得","已使用")


    private val fragmentAdapter by lazy { FragmentPagerAdapter(this, fragments) }
    override fun startObserve() {

    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        binding.apply {

            viewPager.apply {
                adapter = fragmentAdapter
                currentItem = 0
                // The limit equals the fragment count (2), so both pages stay created rather than
                // being rebuilt when the user swipes.
                offscreenPageLimit = fragments.size

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // The loop walks every tab, not just the old and new ones, so each
                        // selection resets the style of all tabs.
                        val tabCount = tabLayout.tabCount
                        repeat(tabCount) {
                            // The cast and !! rely on every tab having the TextView that the
                            // mediator below sets as its custom view.
                            val tab = tabLayout.getTabAt(it)!!
                            val tabView = tab.customView as TextView?
                            if (tab.position == position) {
                                // The size is density times 18, truncated to whole pixels. For
                                // example, density 2.75 gives 49.5, which is set as 49 px, while
                                // unselected tabs get 16 × 2.75 = 44 px.
                                tabView!!.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    (this@UserIntegralChangeRecordActivity.context.resources.displayMetrics.density * 18).toInt().toFloat()
                                )
                                tabView.setTypeface(Typeface.DEFAULT_BOLD)
                            } else {
                                tabView!!.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    (this@UserIntegralChangeRecordActivity.context.resources.displayMetrics.density * 16).toInt().toFloat()
                                )
                                tabView.setTypeface(Typeface.DEFAULT)
                            }
                        }
                    }
                })
            }
            tabLayout.apply {
                //隐藏下划线
                setSelectedTabIndicator(null)
            }
            // The mediator runs this lambda once for each pager position when attach() is called.
            // attach() also keeps tab selection in step with the pager.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val view = TextView(context).apply {
                    maxLines = 1
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(0, 0, 0, 0)
                }
                // These colors pair with states by index. The selected state maps to the theme
                // color. The empty state set matches any state, so it acts as the fallback and
                // must stay last.
                val colorList = intArrayOf(
                    ContextCompat.getColor(context, R.color.app_color_main_theme),
                    ContextCompat.getColor(context, R.color.black_99),
                )
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                )
                val colors = ColorStateList(states, colorList)

                view.text = tabName[position]
                // The starting size equals the unselected size used in the page callback, which
                // later enlarges the current tab.
                view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (this@UserIntegralChangeRecordActivity.context.resources.displayMetrics.density * 16).toInt().toFloat()
                )
                view.setTextColor(colors)
                tab.setCustomView(view)
            }.attach()
        }
    }

}
