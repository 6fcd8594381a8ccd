/*
 * Shows a two-page resource screen: a ViewPager2 holds two child fragments, and two text tabs
 * switch between them. Each tab's click listener restyles both tabs, then moves the pager to the
 * matching page.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewbinding.ViewBinding
import com.fenvonix.student.databinding.FragmentCourseDetailsShareResBinding
import com.drarero.base.binding.BaseBindingFragment
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.feature.epub.R
import com.dylanc.longan.getCompatDrawable
import dagger.hilt.android.AndroidEntryPoint

@PageName("课程详情-资源")
@AndroidEntryPoint
class CourseResourceFragment : Hilt_CourseResourceFragment<FragmentCourseDetailsShareResBinding>() {
    private val vm: CourseCenterCourseDetailViewModel by activityViewModels()
    private var selectType = 1
    /**
     * List order sets the page index: position 0 is the upload page and position 1 the join page,
     * which the tab listeners rely on when calling setCurrentItem.
     */
    internal val fragments: List<BaseBindingFragment<out ViewBinding>> by lazy {
        listOf(
            CourseResourceMyUploadFragment(),
            CourseResourceMyJoinFragment()
        )
    }
    private val viewPagerAdapter by lazy {
        // Built with this fragment, so the pages live in its child FragmentManager and follow its
        // lifecycle.
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Hands back the instance already held in the lazy list for that position.
                return fragments[position]
            }
        }
    }

    override fun startObserve() {

    }

    override fun initView() {
        binding.apply {
            viewPager.adapter = viewPagerAdapter
            // Selected tab gets bold white text on the blue rounded background; the other tab
            // drops its background and returns to default grey text.
            tvMyUpload.setOnClickListener {
                tvMyJoin.background = null
                tvMyJoin.typeface = Typeface.DEFAULT
                tvMyJoin.setTextColor(currentContext.color(R.color.grey_color))
                tvMyUpload.background =
                    currentContext.getCompatDrawable(com.fenvonix.student.R.drawable.bg_round_corner_blue_16dp)
                tvMyUpload.setTextColor(currentContext.color(com.just.agentweb.R.color.white))
                tvMyUpload.typeface = Typeface.DEFAULT_BOLD
                // selectType 1 pairs with page 0 here, and 2 pairs with page 1 below.
                selectType = 1
                viewPager.setCurrentItem(0)
            }
            tvMyJoin.setOnClickListener {
                tvMyUpload.typeface = Typeface.DEFAULT
                tvMyUpload.setTextColor(currentContext.color(R.color.grey_color))
                tvMyUpload.background = null
                tvMyJoin.setTextColor(currentContext.color(com.just.agentweb.R.color.white))
                tvMyJoin.typeface = Typeface.DEFAULT_BOLD
                tvMyJoin.background = currentContext.getCompatDrawable(com.fenvonix.student.R.drawable.bg_round_corner_blue_16dp)
                selectType = 2
                viewPager.setCurrentItem(1)
            }
        }

    }
}
