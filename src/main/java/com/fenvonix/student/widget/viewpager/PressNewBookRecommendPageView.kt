/*
 * Compound view that inflates its recommendation layout into itself. Once it is given an adapter,
 * it shows the pages in a horizontal ViewPager2 and links the oval indicator to follow the current
 * page.
 */
package com.fenvonix.student.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.fenvonix.student.R
import com.fenvonix.student.adapter.PressNewBookRecommendPageAdapter
import com.fenvonix.student.databinding.LayoutPressNewBookRecommendBinding

class PressNewBookRecommendPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: LayoutPressNewBookRecommendBinding? = null

    init {
        // Inflating with this as root attaches the layout and returns this view, which the binding
        // is then bound against. binding is set here so that initPage can dereference it.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_press_new_book_recommend, this)
        binding = LayoutPressNewBookRecommendBinding.bind(view)
    }

    private var pageAdapter: PressNewBookRecommendPageAdapter? = null

    fun setPageAdapter(adapter: PressNewBookRecommendPageAdapter) {
        this.pageAdapter = adapter
        initPage()
    }

    /**
     * The adapter must be set before setupWithViewPager, because the indicator reads the page
     * count at that moment. Each call registers one more page callback on the same pager.
     */
    private fun initPage() {
        binding!!.viewPage.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding!!.viewPage.adapter = pageAdapter
        binding!!.ovalIndicator.setupWithViewPager(binding!!.viewPage)
    }
}
