/*
 * A two-page evaluation screen in which a ViewPager2 holds two fragments and two text tabs above
 * it switch between them. However a page gets chosen, whether by swiping or by tapping a tab,
 * setSelectedFragment makes the chosen tab bold with black_cc and the other tab plain with
 * black_99. Outside code can call setNeedEvaluationCount to add a count to the first tab's label.
 */
package com.fenvonix.student.ui.student.evaluation

import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.fenvonix.student.databinding.ActivityAllEvaluationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllEvaluationActivity : Hilt_AllEvaluationActivity<ActivityAllEvaluationBinding>() {

    /**
     * The list order fixes the page indexes. Index 0 is NeedEvaluationFragment and index 1 is
     * HaveEvaluationFragment, and the tab click handlers and setSelectedFragment rely on these
     * numbers.
     */
    private val fragments = arrayListOf<Fragment>(
        NeedEvaluationFragment.newInstance(),
        HaveEvaluationFragment.newInstance()
    )

    private val fragmentAdapter = FragmentPagerAdapter(this, fragments)

    override fun startObserve() {

    }

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish();
        }

        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.currentItem = 0
        // This callback keeps the tab styling in step with pages the user reaches by swiping,
        // since the click handlers only cover taps.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })

        binding.tvHaveEvaluation.setOnClickListener {
            // The style is set here directly as well as through the page callback, so it may be
            // applied twice with the same result.
            binding.viewPager.setCurrentItem(1, true)
            setSelectedFragment(1)
        }
        binding.tvNeedEvaluation.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            setSelectedFragment(0)
        }
    }

    /**
     * Only 0 counts as the first tab. Any other position, including values past the last page,
     * gets the second tab's styling.
     */
    private fun setSelectedFragment(pos: Int) {
        if (pos == 0) {
            binding.tvNeedEvaluation.run {
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.fenvonix.student.R.color.black_cc
                    )
                )
            }
            binding.tvHaveEvaluation.run {
                typeface = Typeface.DEFAULT
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.fenvonix.student.R.color.black_99
                    )
                )
            }
        } else {
            binding.tvNeedEvaluation.run {
                typeface = Typeface.DEFAULT
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.fenvonix.student.R.color.black_99
                    )
                )
            }
            binding.tvHaveEvaluation.run {
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.fenvonix.student.R.color.black_cc
                    )
                )
            }
        }
    }

    /**
     * A count of 0 shows the bare label. A count of 3 shows the label, two spaces, then "(3)".
     */
    fun setNeedEvaluationCount(count: Int) {
        val str = if (count == 0)
            "待评价"
        else
            "待评价  ($count)"
        binding.tvNeedEvaluation.text = str
    }

}
