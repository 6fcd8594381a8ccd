/*
 * Compound view inflating layout_press_new_book_recommend, which wires a ViewPager2 and an
 * OvalIndicator to a PressNewBookRecommendPageAdapter and reports each page's books to an exposure
 * listener. setPageAdapter must be called to fill the pager, and each call rebuilds the pager
 * setup; the listener may be set before or after, since it is read on each report.
 */
package com.fenvonix.teacher.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.LayoutPressNewBookRecommendBinding
import com.fenvonix.teacher.adapter.PressNewBookRecommendPageAdapter
import com.drarero.model.PressBookItemBean

class PressNewBookRecommendPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    fun interface OnPageBookExposureListener {
        fun onPageBooksExposed(books: List<PressBookItemBean>)
    }

    private var binding: LayoutPressNewBookRecommendBinding? = null
    private var pageAdapter: PressNewBookRecommendPageAdapter? = null
    private var pageBookExposureListener: OnPageBookExposureListener? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        binding = LayoutPressNewBookRecommendBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_press_new_book_recommend, this)
        )
    }

    fun setOnPageBookExposureListener(listener: OnPageBookExposureListener?) {
        pageBookExposureListener = listener
    }

    fun setPageAdapter(adapter: PressNewBookRecommendPageAdapter) {
        this.pageAdapter = adapter
        initPage()
    }

    private fun initPage() {
        binding?.viewPage?.apply {
            // Removes the callback from an earlier setPageAdapter call so page changes do not
            // report through stacked callbacks.
            pageChangeCallback?.let(::unregisterOnPageChangeCallback)
            orientation = RecyclerView.HORIZONTAL
            adapter = pageAdapter
            binding?.ovalIndicator?.setupWithViewPager(this)
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    notifyPageBookExposure(position)
                }
            }
            registerOnPageChangeCallback(callback)
            // Posted so the page shown when the message queue runs is reported once, without
            // waiting for a swipe.
            post {
                notifyPageBookExposure(currentItem)
            }
            pageChangeCallback = callback
        }
    }

    private fun notifyPageBookExposure(pageIndex: Int) {
        // Negative indexes and pages with no books, or no adapter, report nothing, so the listener
        // only ever receives a non-empty list.
        if (pageIndex < 0) return
        val books = pageAdapter?.getPageBooks(pageIndex).orEmpty()
        if (books.isEmpty()) return
        pageBookExposureListener?.onPageBooksExposed(books)
    }

    fun collectCurrentPageBooks(): List<PressBookItemBean> {
        // Returns an empty list while there is no binding or adapter.
        val pageIndex = binding?.viewPage?.currentItem ?: return emptyList()
        return pageAdapter?.getPageBooks(pageIndex).orEmpty()
    }
}
