/*
 * Shows the user's favourites as swipeable pages under a tab strip built from plain TextViews.
 * roleType 1 gets four pages, and any other value gets only the online-course and e-book pages.
 * mOnCreate fills the fragment list and tabName before the lazy adapter is first read.
 * TabLayoutMediator then pairs tab i with page i, so both lists must keep the same length and
 * order. A page-change callback restyles every tab so the current one is larger and bold.
 */
package com.fenvonix.student.ui.mine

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
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.databinding.ActivityUserCollectBinding
import com.google.android.material.tabs.TabLayoutMediator

class UserCollectActivity : BaseBindingActivity<ActivityUserCollectBinding>() {
    /**
     * Must be assigned before fragmentAdapter is first read, because its lazy block captures this
     * list at that moment.
     */
    private lateinit var fragments: List<Fragment>
    private lateinit var tabName: List<String>

    private val fragmentAdapter by lazy {
        FragmentPagerAdapter(this, fragments)
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.setLeftBackImgClick {
            finish()
        }

        // Each branch must match the tabName branch below it, since page i is labelled tabName[i].
        fragments = when(roleType) {
            1 -> listOf(CollectBookFragment.newInstance(),
                CollectResourceFragment.newInstance(),
                CollectOnlineFragment.newInstance(),
                CollectEbookFragment.newInstance())
            else -> listOf(CollectOnlineFragment.newInstance(), CollectEbookFragment.newInstance())
        }

        tabName = when(roleType) {
            1 -> listOf("教材", "课程资源", "在线课程", "电子书")
            else -> listOf("在线课程", "电子书")
        }

        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.currentItem = 0
        //设置缓存视图的个数，对应fragmentList的设置item个数
        binding.viewPager.offscreenPageLimit = fragments.size
        //设置页面切换监听
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until binding.tabLayout.tabCount) {
                    val tabAt = binding.tabLayout.getTabAt(i)
                    // Assumes every tab already holds the TextView set by the mediator. A tab
                    // without one makes the !! or the cast throw.
                    val customView = tabAt!!.customView as TextView
                    if (tabAt.position == position) {
                        // 18 dp is truncated to whole pixels, e.g. density 2.75 gives 49.5, which
                        // is set as 49 px. Unselected tabs get 16 dp, 44 px.
                        customView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (context.resources.displayMetrics.density * 18).toInt().toFloat())
                        customView.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        customView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (context.resources.displayMetrics.density * 16).toInt().toFloat())
                        customView.typeface = Typeface.DEFAULT
                    }
                }
            }
        })

        // 去掉TabLayout选中指示器
        binding.tabLayout.setSelectedTabIndicator(null)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // 自定义Tab视图
            val textView = TextView(context)
            textView.setMaxLines(1)
            textView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.setPadding(0, 0, 0, 0)
            // The empty state array matches any state, so selected tabs use the theme colour and
            // all others black_99.
            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.app_color_main_theme),
                ContextCompat.getColor(context, R.color.black_99)
            )
            val colorStateList = ColorStateList(states, colors)
            textView.text = tabName[position]
            // Starts at the unselected size, and onPageSelected later enlarges and bolds the
            // current tab.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (context.resources.displayMetrics.density * 16).toInt().toFloat())
            textView.setTextColor(colorStateList)
            tab.customView = textView
        }.attach()
    }

    override fun activityName(): String {
        return "我的收藏"
    }
}
