/*
 * Renders a textbook's catalog HTML into a text view, or a fixed message when the catalog is
 * empty. The HTML is parsed on the IO dispatcher because the image getter blocks on Glide for
 * every inline image.
 */
package com.fenvonix.student.ui.book.paper

import android.text.Html

import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.fenvonix.student.base.fragment.BaseVmFragment
import com.fenvonix.student.databinding.FragmentBookDetailCatalogBinding
import com.drarero.interface1.PageName

import java.util.concurrent.ExecutionException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@PageName("教材详情-教材目录")
class BookDetailCatalogFragment : BaseVmFragment<FragmentBookDetailCatalogBinding>() {
    override fun startObserve() {

    }

    override fun initView() {

    }

    fun setData(catalog: String) {
        // Only the exact empty string takes this branch; whitespace-only text is still parsed as
        // HTML.
        if (catalog == "") {
            binding.tvBookCatalogDetails.text = "当前教材暂无目录"
            return
        }
        lifecycleScope.launch {
            // The assignment runs after withContext returns, so it happens back on the lifecycle
            // scope's main dispatcher.
            binding.tvBookCatalogDetails.text = loadRichText(catalog)
        }
    }

    // Parses the catalog HTML off the main thread, loading inline images through Glide.
    private suspend fun loadRichText(str: String) = withContext(Dispatchers.IO) {
        val imageGetter = Html.ImageGetter {
            try {
                // get() blocks until the image loads; the bounds use the intrinsic size so the
                // drawable is drawn unscaled.
                Glide.with(requireContext()).load(it).submit().get().apply {
                    setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
                }
            } catch (e: ExecutionException) {
                e.printStackTrace()
                // A failed image yields null instead of aborting the whole parse.
                null
            } catch (e: InterruptedException) {
                e.printStackTrace()
                null
            }
        }
        return@withContext HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_COMPACT, imageGetter, null)
    }

    companion object {
        @JvmStatic
        fun newInstance() = BookDetailCatalogFragment()
    }
}
