/*
 * Shows a textbook's catalog, which arrives as HTML, from the view model shared with the host
 * activity. startObserve watches bookDetailsData and shows a placeholder message when the catalog
 * is empty. Otherwise a view-lifecycle coroutine calls loadRichText, which parses the HTML on the
 * IO dispatcher and fetches each embedded image there through Glide.
 */
package com.fenvonix.teacher.ui.book.paper

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.fenvonix.student.databinding.FragmentBookDetailCatalogBinding
import com.drarero.base.binding.PageName
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@PageName("教材详情-教材目录")
@AndroidEntryPoint
class BookDetailCatalogFragment :
    Hilt_BookDetailCatalogFragment<FragmentBookDetailCatalogBinding>() {

    /**
     * Scoped to the host activity, so this fragment reads the same BookDetailsViewModel instance
     * that the activity fills.
     */
    private val vm by activityViewModels<BookDetailsViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(): BookDetailCatalogFragment {
            return BookDetailCatalogFragment()
        }
    }

    override fun startObserve() {
        vm.bookDetailsData.observe(viewLifecycleOwner) {
            // Only a successful result touches the view; a null success leaves the current text as
            // it is.
            it.success?.let {
                if (it.list.catalog.isEmpty()) {
                    binding.tvBookCatalogDetails.text = ("当前教材暂无目录")
                } else {
                    // The view lifecycle scope cancels this coroutine when the view is destroyed,
                    // so it cannot write to a released binding.
                    viewLifecycleOwner.lifecycleScope.launch {
                        binding.tvBookCatalogDetails.text = (loadRichText(it.list.catalog))
                    }
                }
            }
        }
    }

    private suspend fun loadRichText(catalog: String): Spanned {
        // Context is read here, before switching threads, because requireContext throws once the
        // fragment is detached.
        val context = requireContext()
        return withContext(Dispatchers.IO) {
            val imageGetter = Html.ImageGetter { source ->
                val drawable: Drawable
                drawable = try {
                    // submit().get() blocks the calling thread until the image is ready, which is
                    // why this getter runs inside the IO context.
                    Glide.with(context).load(source).submit()
                        .get()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    // Returning null for a failed image lets fromHtml go on parsing without that
                    // image.
                    return@ImageGetter null
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    return@ImageGetter null
                }
                // A Drawable's bounds start empty, so without this call the image would draw at
                // zero size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                drawable
            }
            HtmlCompat.fromHtml(
                catalog,
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                imageGetter,
                null
            )
        }
    }

    override fun initView() {
    }

}
