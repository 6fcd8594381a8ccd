/*
 * Shows two integral list fragments in a ViewPager2 with a TabLayout whose tabs are custom
 * TextViews. TabLayoutMediator creates each tab's TextView and labels it from tabName by position.
 * The page-change callback restyles every tab whenever a page is selected, giving the current tab
 * a larger bold font. That callback depends on the mediator having set a TextView as each tab's
 * custom view.
 */
package com.fenvonix.student.ui.mine

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.fragment.BaseVmFragment
import com.fenvonix.student.databinding.ActivityUserIntegralChengeRecordBinding
import com.fenvonix.student.databinding.FragmentIntegralListBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserIntegralChangeRecordActivity :
    Hilt_UserIntegralChangeRecordActivity<ActivityUserIntegralChengeRecordBinding>() {

    /**
     * List order sets the page order and must match tabName, so index 0 pairs with
     * IntegralHaveObtainedFragment and its label.
     */
    private val fragments : List<BaseVmFragment<FragmentIntegralListBinding>> by lazy {
        listOf(IntegralHaveObtainedFragment.newInstance(),
            IntegralHasBeenUsedFragment.newInstance())
    }

    /**
     * Looked up by tab position in the mediator, so it needs at least one entry per fragment or
     * tabName[i] throws.
     */
    private val tabName: List<String> = listOf("已获得","已使用")

    private val fragmentAdapter : FragmentPagerAdapter by lazy {
        FragmentPagerAdapter(this, fragments)
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        binding.viewPager.apply {
            adapter = fragmentAdapter
            setCurrentItem(0)
            // A limit equal to the fragment count (2) keeps the page that is not shown alive, so
            // switching tabs does not rebuild it.
            offscreenPageLimit = fragments.size
            //监听viewPager2的切换,修改tab字体
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Every tab is visited rather than just the old and new ones, so each tab ends
                    // up either 18dp bold or 16dp regular. The dp value is turned into pixels and
                    // truncated: at density 2.75, 18 × 2.75 = 49.5 becomes 49px.
                    for (i in 0 until binding.tabLayout.tabCount) {
                        val tab = binding.tabLayout.getTabAt(i)!!
                        // This cast throws if a tab has no TextView custom view.
                        val tv = tab.customView as TextView
                        if (tab.position == position) {
                            tv.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                (18 * this@UserIntegralChangeRecordActivity.context.resources.displayMetrics.density).toInt().toFloat()
                            )
                            tv.typeface = Typeface.DEFAULT_BOLD
                        } else {
                            tv.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                (16 * this@UserIntegralChangeRecordActivity.context.resources.displayMetrics.density).toInt().toFloat()
                            )
                            tv.typeface = Typeface.DEFAULT
                        }
                    }
                }
            }
            )
        }

        // With the indicator removed, the only signs of selection are the text size, the weight
        // and the colour state list.
        binding.tabLayout.setSelectedTabIndicator(null)
        // 绑定tabLayout和viewPager2
        TabLayoutMediator(binding.tabLayout,  binding.viewPager) { tab: TabLayout.Tab, i : Int ->
            val textView = TextView(context)
            textView.maxLines = 1
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            textView.layoutParams = lp
            textView.setPadding(0, 0, 0, 0)
            // The selected state comes first and the empty default state last, because a reversed
            // order would make the default match every time.
            val states =
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.app_color_main_theme),
                ContextCompat.getColor(context, R.color.black_99)
            )
            val colorStateList = ColorStateList(states, colors)
            textView.text = tabName[i]
            // The starting size matches the unselected style, and the selected tab is enlarged
            // once onPageSelected fires.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (16 * context.resources.displayMetrics.density).toInt().toFloat()
            )
            textView.setTextColor(colorStateList)
            tab.customView = textView
        }.attach()
    }

    /**
     * This activity registers no observers.
     */
    override fun startObserve() {
    }
}
