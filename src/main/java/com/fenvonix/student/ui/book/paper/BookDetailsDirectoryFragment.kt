/*
 * Renders a textbook's HTML catalog as styled text in a text view. The view model is scoped to the
 * host activity, so this fragment sees the same data as the other screens there. The text view is
 * filled only when a caller passes a book to setData.
 */
package com.fenvonix.student.ui.book.paper

import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import com.drarero.model.BookDetailsListBean
import com.fenvonix.student.databinding.FragmentBookDetailsDirectoryBinding
import com.drarero.interface1.PageName
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("教材详情-教材目录")
class BookDetailsDirectoryFragment : Hilt_BookDetailsDirectoryFragment<FragmentBookDetailsDirectoryBinding>() {

    companion object {
        fun newInstance(): BookDetailsDirectoryFragment {
            return BookDetailsDirectoryFragment()
        }
    }

    /**
     * Scoped to the activity, so this is the same instance that sibling fragments observe.
     */
    private val vm: OnlyShowBookDetailsViewModel by activityViewModels()

    override fun startObserve() {
        vm.data.observe(this) {
            // The catalog is parsed here but not shown; the view is filled through setData
            it.success?.let { success ->
                HtmlCompat.fromHtml(success.list.catalog, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    override fun initView() = Unit

    fun setData(data: BookDetailsListBean) {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        binding.tvDir.text = HtmlCompat.fromHtml(data.catalog, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}
