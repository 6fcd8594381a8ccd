/*
 * Hosts the pending and finished evaluation lists as two pages of a ViewPager2 and keeps the two
 * tab labels styled to match the visible page. Swipes reach setSelectedFragment through the
 * page-change callback, while label taps move the pager and restyle directly.
 * setNeedEvaluationCount lets other code put a count on the pending label.
 */
package com.fenvonix.student.ui.activity.student.evaluation

import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.BaseActivity
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.databinding.ActivityAllEvaluationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllEvaluationActivity: Hilt_AllEvaluationActivity<ActivityAllEvaluationBinding>() {


    /**
     * Order matters: index 0 is the pending list and index 1 the finished list, matching the
     * positions used by the label taps and setSelectedFragment.
     */
    private val fragments = arrayListOf<Fragment>(
        NeedEvaluationFragment.newInstance(),
        HaveEvaluationFragment.newInstance()
    )

    /**
     * Built when the activity is constructed, so the pager gets this adapter with both fragments
     * already in it.
     */
    private val fragmentAdapter: FragmentPagerAdapter = FragmentPagerAdapter(this, fragments)

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }

        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.setCurrentItem(0)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })


        binding.tvHaveEvaluation.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            // Restyling here as well covers a tap on the page already shown, where the pager
            // reports no new selection. A second call with the same position changes nothing.
            setSelectedFragment(1)
        }

        binding.tvNeedEvaluation.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            setSelectedFragment(0)
        }
    }

    /**
     * Position 0 bolds the pending label in black_cc and greys the other in black_99. Any other
     * position, not only 1, gives the reverse.
     */
    private fun setSelectedFragment(pos : Int){
        if (pos == 0){
            binding.tvNeedEvaluation.apply {
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(ContextCompat.getColor(context, R.color.black_cc))
            }
            binding.tvHaveEvaluation.apply {
                typeface = Typeface.DEFAULT
                setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
        }else{
            binding.tvNeedEvaluation.apply {
                typeface = Typeface.DEFAULT
                setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
            binding.tvHaveEvaluation.apply {
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(ContextCompat.getColor(context, R.color.black_cc))
            }
        }
    }

    fun setNeedEvaluationCount(count: Int){
        // A count of 3 gives the label followed by two spaces and (3). A count of 0 gives the bare
        // label.
        val text = if (count == 0) "待评价" else "待评价  ($count)"
        binding.tvNeedEvaluation.text = text
    }

    override fun startObserve() {

    }
}
