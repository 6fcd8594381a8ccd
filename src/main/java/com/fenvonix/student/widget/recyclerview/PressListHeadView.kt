/*
 * Inflates a header that holds a horizontal ViewPager2 and a line progress bar, and binds the
 * given page adapter to the pager. On each page selection it either hides the bar or sets it to
 * how far through the pages the user is.
 */
package com.fenvonix.student.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.cxui.progress.LineProgressBarView
import com.fenvonix.student.R
import com.fenvonix.student.adapter.press.PressRecommendPageAdapter

class PressListHeadView @JvmOverloads constructor(context: Context, pageAdapter: PressRecommendPageAdapter?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_press_list_headview, this)


        val viewPage = inflate.findViewById<ViewPager2>(R.id.viewPage)
        val progressView = inflate.findViewById<LineProgressBarView>(R.id.progressView)

        viewPage.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        viewPage.adapter = pageAdapter

        viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With a null adapter nothing changes; when itemAllSize is at most pageSize the
                // bar is hidden.
                pageAdapter?.apply {
                    if (itemAllSize <= pageSize) {
                        progressView.visibility = GONE
                    } else {
                        progressView.visibility = VISIBLE
                        // Progress is a whole-number percentage: index 1 of 4 pages gives (1 + 1)
                        // * 100 / 4 = 50, and the last page gives 100.
                        progressView.setProgress((position + 1) * 100 / getItemCount())
                    }
                }
            }
        })

    }
}
