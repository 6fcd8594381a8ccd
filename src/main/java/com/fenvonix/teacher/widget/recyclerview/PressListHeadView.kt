/*
 * Hosts a horizontal ViewPager2 driven by the given PressRecommendPageAdapter, and shows a
 * progress bar for the current page when getItemAllSize() exceeds getPageSize().
 */
package com.fenvonix.teacher.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.databinding.LayoutPressListHeadviewBinding
import com.fenvonix.teacher.adapter.PressRecommendPageAdapter

class PressListHeadView @JvmOverloads constructor(context: Context, pageAdapter: PressRecommendPageAdapter?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        val binding = LayoutPressListHeadviewBinding.inflate(LayoutInflater.from(context), this, false)
        binding.viewPage.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPage.adapter = pageAdapter
        binding.viewPage.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // With no adapter the callback does nothing, and the bar keeps its layout
                // visibility.
                if (pageAdapter == null) return
                if(pageAdapter.getItemAllSize() <= pageAdapter.getPageSize()){
                   binding.progressView.isVisible = false
                }else{
                    binding.progressView.isVisible = true
                    // Integer percent of pages reached: page index 1 of 4 gives 2 * 100 / 4 = 50,
                    // and index 0 of 3 gives 33.
                    binding.progressView.progress = (position+1) * 100/pageAdapter.itemCount
                }
            }
        })
        addView(binding.root)
    }
}
