/*
 * Shows a book's catalog as HTML-formatted text in a single TextView. It shares the
 * activity-scoped OnlyShowBookDetailsViewModel with the other book-details fragment and observes
 * its data, while the visible text comes from setData, which is called from outside.
 */
package com.fenvonix.student.ui.activity.book

import android.text.Html
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import com.drarero.model.BookDetailsListBean
import com.fenvonix.student.databinding.FragmentBookDetailsDirectoryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookDetailsDirectoryFragment : Hilt_BookDetailsDirectoryFragment<FragmentBookDetailsDirectoryBinding>() {

    companion object {
        fun newInstance(): BookDetailsDirectoryFragment = BookDetailsDirectoryFragment()
    }

    private val vm: OnlyShowBookDetailsViewModel by activityViewModels()

    override fun initView() {

    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let { data ->
                // The parsed catalog is not used; the text is set through setData
                HtmlCompat.fromHtml(data.list.catalog, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    /**
     * Reads binding, so it may only be called once the fragment's view exists; the catalog string
     * is parsed as HTML before display.
     */
    fun setData(data: BookDetailsListBean) {
        binding.tvDir.text = Html.fromHtml(data.catalog)
    }
}
