/*
 * Hosts four list fragments in a ViewPager2 under a custom tab row and keeps the two in step. A
 * tab click moves the pager, and every page change, by swipe or click, goes through onPageSelected
 * to setTabItemSelect, which recolours the titles and underlines. The tabs, tabLines and fragments
 * lists are matched by index, so all three must keep the same order.
 */
package com.fenvonix.teacher.ui.resource

import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityResourceRecommendIndexBinding
import com.drarero.base.general.recycle.FragmentPagerAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 资源推荐首页: the compare-book, new-book, sample-book and support-resource lists, one tab each. The four
 * pages share this screen's ResourceRecommendViewModel.
 */
@AndroidEntryPoint
class ResourceRecommendIndexActivity :
    Hilt_ResourceRecommendIndexActivity<ActivityResourceRecommendIndexBinding>() {

    /**
     * Each pair is a clickable tab container and its title text; the index of a pair is the pager
     * position it selects.
     */
    private val tabs by lazy {
        listOf(
            binding.rlTabCompareBook to binding.tvCompareBook,
            binding.rlTabNewBookRecommend to binding.tvNewBookRecommend,
            binding.rlTabSampleBookRecommend to binding.tvSampleBookRecommend,
            binding.rlTabSupportResource to binding.tvSupportResource
        )
    }
    /**
     * Underlines in the same order as tabs, so tabLines[index] belongs to tabs[index].
     */
    private val tabLines by lazy {
        listOf(binding.vCompareBook, binding.vNewBookRecommend, binding.vSampleBookRecommend, binding.vSupportResource)
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "资源推荐"
        binding.topBar.setLeftBackImgClick { finish() }
        // Order here sets the page for each tab index: position 0 is CompareBookFragment, matching
        // the first tab.
        val fragments = listOf(
            CompareBookFragment(), NewBookRecommendFragment(), SampleBookRecommendFragment(), SupportResourceFragment()
        )
        binding.viewPager.adapter = FragmentPagerAdapter(this, fragments)
        // Keeps the tab row in step with swipes as well as clicks.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setTabItemSelect(position)
            }
        })
        // Setting currentItem triggers onPageSelected above, which then restyles the tabs.
        tabs.forEachIndexed { index, (tab, _) -> tab.setOnClickListener { binding.viewPager.currentItem = index } }
        // Styles the first tab straight away so the row is set before any page-change callback
        // arrives.
        setTabItemSelect(0)
    }

    override fun startObserve() {
    }

    /** The chosen tab gets the theme colour, bold text and its underline; the others are grey. */
    private fun setTabItemSelect(pos: Int) {
        val theme = ContextCompat.getColor(context, R.color.app_color_main_theme)
        val normal = ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99)
        tabs.forEachIndexed { index, (_, title) ->
            title.setTextColor(if (index == pos) theme else normal)
            title.typeface = Typeface.defaultFromStyle(if (index == pos) Typeface.BOLD else Typeface.NORMAL)
            // The underline is not hidden on unselected tabs; it is painted white instead.
            tabLines[index].setBackgroundColor(if (index == pos) theme else ContextCompat.getColor(context, android.R.color.white))
        }
    }
}
